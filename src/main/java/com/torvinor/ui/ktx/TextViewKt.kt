/*
 * Styling helpers for TextView and SpannableStringBuilder: paint-flag toggles, margins, compound
 * drawables, password input types, keyword coloring, full-width conversion and an enable guard
 * driven by EditText fields. The two builders turn each SpannableParam into a segment whose spans
 * cover it entirely and append the segments in order, so no style spills into the next one.
 * Helpers that rebuild text from getContent or toString drop existing spans.
 */
package com.torvinor.ui.ktx

import android.graphics.Paint
import android.text.InputType
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.text.style.LeadingMarginSpan
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

import com.torvinor.ui.interfaces.MyTextWatcher

/**
 * 防错（文本框全都输入非空内容时目标控件才可用）
 */
fun TextView.addGuard(vararg editText: EditText) {
    // Starts disabled whenever at least one field is passed; after that the state changes only on
    // text edits.
    this.isEnabled = editText.isEmpty()
    editText.forEach {
        it.addTextChangedListener(object : MyTextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Re-evaluated from scratch on each edit in any field: enable first, then disable
                // if any field reports empty, so the result reflects all fields, not just the
                // edited one.
                this@addGuard.isEnabled = true
                editText.forEach { editText ->
                    if (editText.isEmpty()) {
                        this@addGuard.isEnabled = false
                    }
                }
            }
        })
    }
}

/**
 * 缩进
 */
fun TextView.addIndent(marginFirstLine: Int, marginNextLines: Int) {
    // Uses trimmed plain text, so surrounding whitespace and existing spans are dropped; the
    // margins are in pixels and cover every paragraph.
    val content = getContent()
    val spannableString = SpannableString(content)
    spannableString.setSpan(
        LeadingMarginSpan.Standard(marginFirstLine, marginNextLines),
        0, content.length,
        Spannable.SPAN_INCLUSIVE_INCLUSIVE
    )
    text = spannableString
}

/**
 * 增加中划线
 */
fun TextView.addMiddleLine() {
    // Other paint flags, such as anti-aliasing, are kept.
    paint.flags = paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
}

/**
 * 增加中划线并开启抗锯齿
 */
fun TextView.addMiddleLineAndEmphasize() {
    paint.flags = paint.flags or Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
}

/**
 * 拼接各段带样式的文本，返回值为最终文本内容
 */
fun SpannableStringBuilder.addSpans(vararg items: SpannableParam): SpannableStringBuilder {
    val result = SpannableStringBuilder()
    items.forEach {
        if (it.spans.isEmpty()) {
            result.append(SpannableStringBuilder(it.content))
        } else {
            val holderStr = SpannableStringBuilder(it.content)
            it.spans.forEach { characterStyle ->
                if (characterStyle is ImageSpan) {
                    // An image span needs characters to replace, so an empty segment gets
                    // placeholder text, and the image covers the whole segment.
                    if (holderStr.isEmpty()) holderStr.append("图片")
                    holderStr.setSpan(characterStyle, 0, holderStr.length, 0)
                } else {
                    // Exclusive on both ends, so text appended after this segment does not inherit
                    // the style; append copies the spans into the result.
                    holderStr.setSpan(
                        characterStyle,
                        0,
                        holderStr.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
            result.append(holderStr)
        }
    }
    return result
}

/**
 * 添加下划线
 */
fun TextView.addUnderLine() {
    paint.flags = paint.flags or Paint.UNDERLINE_TEXT_FLAG
}

/**
 * 清除TextView的所有drawable
 */
fun TextView.clearAllDrawables() {
    setCompoundDrawables(null, null, null, null)
}

/**
 * 清除中划线
 */
fun TextView.clearMiddleLine() {
    // Clearing only the strike-through bit leaves underline, bold and anti-alias flags as they
    // were.
    paint.flags = paint.flags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
}

/**
 * 给指定文本加颜色
 */
fun TextView.dyeByKeyword(keyWord: String, @ColorInt color: Int) {
    if (TextUtils.isEmpty(keyWord)) return
    if (!text.contains(keyWord)) return
    val mSpannableStringBuilder = SpannableStringBuilder(text)

    var thisIndex = 0
    do {
        // Searches the current text while spans go on a copy that keeps existing spans. Stepping
        // past each match gives non-overlapping hits: keyword "aa" in "aaaa" colors 0..2 and 2..4,
        // and in "aaa" only 0..2. indexOf returns -1 once no match remains, ending the loop.
        thisIndex = text.indexOf(keyWord, thisIndex)
        if (thisIndex < 0 || thisIndex >= text.length) break
        mSpannableStringBuilder.setSpan(
            ForegroundColorSpan(color),
            thisIndex,
            thisIndex + keyWord.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        thisIndex += keyWord.length
    } while (true)
    text = mSpannableStringBuilder
}

/**
 * 全角变半角（支持SpannableString）
 */
fun TextView.toHalfWidth() {
    // toString drops spans, so the new text is plain.
    val text: String = this.text.toString()

    val c = text.toCharArray()
    for (i in c.indices) {
        if (c[i].code == 12288) {
            c[i] = 32.toChar()
            continue
        }
        // Code 12288 becomes 32, and codes 65281..65374 drop by 65248 into the range 33..126.
        if (c[i].code in 65281..65374) {
            c[i] = (c[i].code - 65248).toChar()
        }
    }
    this.text = String(c)
}

/**
 * 获取TextView的文本内容且去除首尾空格
 */
fun TextView.getContent(): String {
    return text.toString().trim()
}

/**
 * 获取左边距
 */
fun TextView.getLeftMargin(): Int {
    // Throws if layoutParams is null or is not a MarginLayoutParams.
    return (layoutParams as ViewGroup.MarginLayoutParams).leftMargin
}


/**
 * 隐藏密码(不在有效InputType中默认显示)
 */
fun TextView.hidePassword() {
    // Replaces the whole input type, so any other class or flags set earlier are lost.
    this.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
}

/**
 * 设置文字加粗
 */
fun TextView.setBold(isBold: Boolean) {
    this.paint.isFakeBoldText = isBold
}

/***
 * left 是左图标
 * top 是上图标
 * right 是右图标
 * bottom 是下图标
 * 如果没有对应位置的图标，不传值即可
 * drawablePadding 图标与文字的间距
 */
fun TextView.setDrawables(
    @DrawableRes leftImage: Int? = null, @DrawableRes topImage: Int? = null,
    @DrawableRes rightImage: Int? = null, @DrawableRes bottomImage: Int? = null,
    drawablePadding: Int = 0
) {
    val leftDrawable = leftImage?.let { context.getDrawableById(it) }
    val topDrawable = topImage?.let { context.getDrawableById(it) }
    val rightDrawable = rightImage?.let { context.getDrawableById(it) }
    val bottomDrawable = bottomImage?.let { context.getDrawableById(it) }
    // When every drawable resolves to null, returns early, leaving the current drawables and
    // padding untouched.
    if (leftDrawable == null && topDrawable == null && rightDrawable == null && bottomDrawable == null) {
        return
    }
    // setCompoundDrawables draws each drawable at its existing bounds, and a null position clears
    // that side.
    setCompoundDrawables(leftDrawable, topDrawable, rightDrawable, bottomDrawable)
    compoundDrawablePadding = drawablePadding
}

/**
 * 设置左边距
 */
fun TextView.setLeftMargin(value: Int) {
    (layoutParams as ViewGroup.MarginLayoutParams).leftMargin = value
}

/**
 * 拼接各段带样式的文本并设置为TextView的内容
 */
fun TextView.setSpannableString(vararg items: SpannableParam) {
    // Same segment assembly as addSpans, but the result becomes this view's text.
    val result = SpannableStringBuilder()
    items.forEach {
        if (it.spans.isEmpty()) {
            result.append(SpannableStringBuilder(it.content))
        } else {
            val holderStr = SpannableStringBuilder(it.content)
            it.spans.forEach { characterStyle ->
                if (characterStyle is ImageSpan) {
                    if (holderStr.isEmpty()) holderStr.append("图片")
                    holderStr.setSpan(characterStyle, 0, holderStr.length, 0)
                } else {
                    if (characterStyle is ClickableSpan) {
                        // Clickable spans receive touches only through LinkMovementMethod; the
                        // transparent highlight hides the pressed background.
                        movementMethod = LinkMovementMethod.getInstance()
                        highlightColor =
                            ContextCompat.getColor(this.context, android.R.color.transparent)
                    }
                    holderStr.setSpan(
                        characterStyle,
                        0,
                        holderStr.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
            result.append(holderStr)
        }
    }
    text = result
}

/**
 * 显示密码
 */
fun TextView.showPassword() {
    // The visible-password variation shows the characters; like hidePassword, it overwrites the
    // whole input type.
    this.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
}
