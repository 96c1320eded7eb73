/*
 * Runs the text and EditText extension helpers under Robolectric on a hosted activity and checks
 * their visible effects. It covers clear-button visibility and click timing, length limits, button
 * guards, empty-field toasts, input types, keyword colouring, indentation, spannable building,
 * compound drawables, and HTML images loaded through Glide. The shared edit field is set as the
 * activity's content view, so it is in a window when its focus and soft-input state are checked.
 * Timed behaviour is driven by idle with virtual milliseconds, and the HTML test waits for the
 * background image load before it checks bounds.
 */
package com.torvinor.ui.ktx

import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.text.Html
import android.text.InputType
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.*
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import com.bumptech.glide.Glide
import com.miririo.waitUntil
import com.torvinor.ui.host
import com.torvinor.ui.idle
import java.io.File
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class TextKtTest {
    private val activity = host()
    private val edit = EditText(activity).also { activity.setContentView(it) }

    /**
     * Lists every span of the given type as start..end. An IntRange includes its end while a span
     * end is exclusive, so 0..2 means characters 0 and 1.
     */
    private fun Spanned.ranges(type: Class<*>) = getSpans(0, length, type).map { getSpanStart(it)..getSpanEnd(it) }

    @Test
    fun clearViewFollowsTextAndClearsWithA600msGuard() {
        val clear = View(activity)
        val seen = mutableListOf<String>()
        // A lone space is set before the clear view is attached, so the next assert shows that
        // blank text keeps the clear view gone.
        edit.setText(" ")
        edit.addClearView(clear) { seen += it }
        assertEquals(View.GONE, clear.visibility)
        edit.setText("ab")
        assertEquals(View.VISIBLE, clear.visibility)
        clear.performClick()
        idle()
        assertEquals(listOf("", View.GONE), listOf(edit.getTextString(), clear.visibility))
        edit.setText("c")
        clear.performClick()
        // Advances 600 ms, so the next click falls outside the guard window the test is named for.
        // The click just before it followed the first clear with no virtual time passing.
        idle(600)
        clear.performClick()
        idle()
        // The expected list holds the texts that follow the attachment: "ab", the first clear,
        // "c", and a final clear. The " " set before addClearView is not reported.
        assertEquals(listOf("ab", "", "c", ""), seen)
    }

    @Test
    fun editTextInputHelpers() {
        val events = mutableListOf<String>()
        // "abcdef" exceeds the limit of 5. The overflow callback fires first, then the text
        // callback receives "abcde" twice, and the cursor ends at position 5.
        edit.addTextLengthLimit(5, { events += it }, { events += "overflow" })
        edit.setText("abcdef")
        assertEquals(listOf("overflow", "abcde", "abcde", 5), events + listOf(edit.getTextString(), edit.selectionStart))

        val other = EditText(activity)
        val button = TextView(activity)
        // The button stays disabled while any guarded field is empty. With edit already holding
        // "abcde", it turns enabled only once other gets text, and clearing other disables it
        // again.
        button.addGuard(edit, other)
        assertFalse(button.isEnabled)
        other.setText("2")
        assertTrue(button.isEnabled)
        clearAll(other)
        assertFalse(button.isEnabled)

        edit.hint = "name"
        clearAll(edit)
        // For an empty field, checkIsNullAndToast returns true and shows the field's hint, here
        // "name", as a toast.
        assertTrue(edit.isEmpty() && edit.checkIsNullAndToast())
        assertEquals("name", ShadowToast.getTextOfLatestToast())
        edit.setText("x")
        assertFalse(edit.checkIsNullAndToast())

        // true selects the visible-password variation and false selects the hidden one, and both
        // keep TYPE_CLASS_TEXT.
        edit.changePasswordStatus(true)
        assertEquals(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, edit.inputType)
        edit.changePasswordStatus(false)
        assertEquals(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD, edit.inputType)

        // When the matching IME action runs, the listener receives the field's current text, "x".
        edit.addEditorActionListener(EditorInfo.IME_ACTION_SEARCH) { events += "search:$it" }
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        assertEquals("search:x", events.last())
        edit.showKeyBoard()
        assertTrue(edit.hasFocus() && shadowOf(activity.getSystemService(InputMethodManager::class.java)).isSoftInputVisible)
    }

    @Test
    fun textViewStylingHelpers() {
        val tv = TextView(activity)
        tv.text = "aaa b aa"
        // Matches do not overlap. In "aaa b aa" only 0..2 and 6..8 are coloured, never 1..3.
        tv.dyeByKeyword("aa", Color.RED)
        assertEquals(listOf(0..2, 6..8), (tv.text as Spanned).ranges(ForegroundColorSpan::class.java))
        tv.text = "  ab  "
        // The surrounding spaces are trimmed, and a LeadingMarginSpan gives the first line a
        // margin of 10.
        tv.addIndent(10, 2)
        assertEquals("ab", tv.text.toString())
        assertEquals(10, (tv.text as Spanned).getSpans(0, 2, LeadingMarginSpan::class.java)[0].getLeadingMargin(true))
        tv.text = "ＡＢ　！"
        tv.toHalfWidth()
        assertEquals("AB !", tv.text)

        var clicked = false
        // Segments are joined in order, so "x" covers 0..1 and the click span covers "yz" at 1..3.
        // setSpannableString is expected to set LinkMovementMethod, which text clicks need.
        tv.setSpannableString(SpannableParam("x").addForegroundColorSpan(Color.RED), SpannableParam("yz").addClickSpan { clicked = true })
        val text = tv.text as Spanned
        assertEquals(listOf("xyz", listOf(0..1)), listOf(text.toString(), text.ranges(ForegroundColorSpan::class.java)))
        assertTrue(tv.movementMethod is LinkMovementMethod)
        // Invokes the click span directly instead of simulating a touch.
        text.getSpans(1, 3, MyClickSpan::class.java).single().onClick(tv)
        assertTrue(clicked)
        // The builder's own text "ignored" is replaced, not kept. The result is "pq", with bold
        // only on 1..2.
        val built = SpannableStringBuilder("ignored").addSpans(SpannableParam("p"), SpannableParam("q").addStyleSpan(Typeface.BOLD))
        assertEquals(listOf("pq", listOf(1..2)), listOf(built.toString(), built.ranges(StyleSpan::class.java)))
        // An image-only segment with no text gets placeholder text under its image; segments keep their own text.
        val star = activity.getDrawable(android.R.drawable.star_on)!!
        val image = SpannableParam("ab").addImageSpan(star)
        tv.setSpannableString(SpannableParam("").addImageSpan(star), image)
        // The empty segment receives two placeholder characters at 0..2, and "ab" follows at 2..4,
        // each under its own ImageSpan.
        assertEquals(listOf(0..2, 2..4), (tv.text as Spanned).ranges(ImageSpan::class.java).sortedBy { it.first })
        assertEquals(listOf(0..2), SpannableStringBuilder().addSpans(SpannableParam("").addImageSpan(star)).ranges(ImageSpan::class.java))
        // Adding the image span leaves the segment's content as "ab".
        assertEquals("ab", image.content)
        tv.showPassword()
        assertEquals(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, tv.inputType)

        // Only the right slot is filled. Its bounds match its intrinsic width, and the padding of
        // 4 becomes the compound drawable padding.
        tv.setDrawables(rightImage = android.R.drawable.star_on, drawablePadding = 4)
        val right = tv.compoundDrawables[2]
        assertEquals(listOf(right.intrinsicWidth, 4), listOf(right.bounds.width(), tv.compoundDrawablePadding))
        // A call with no arguments keeps the existing right drawable instead of clearing it.
        tv.setDrawables()
        assertSame(right, tv.compoundDrawables[2])
    }

    @Test
    fun htmlImagesLoadBeforeLayoutAndTheirClicksReachTheListener() {
        val tv = TextView(activity)
        // The module's own PNG is reached through a file URI, so Glide can load it without a
        // network.
        val png = Uri.fromFile(File("src/main/res/drawable-xxhdpi/avatar_default.png").absoluteFile).toString()
        val clicks = mutableListOf<String>()
        // URLImageGator supplies the drawable for each img tag, and URLTagHandler puts a click
        // span over the image that reports its src.
        val html = Html.fromHtml("<p>a<img src=\"$png\">b</p>", Html.FROM_HTML_MODE_LEGACY, URLImageGator(tv), URLTagHandler { clicks += it })
        val image = html.getSpans(0, html.length, ImageSpan::class.java).single()
        html.getSpans(html.getSpanStart(image), html.getSpanEnd(image), MyClickSpan::class.java).single().onClick(tv)
        assertEquals(listOf(png), clicks)
        // The ImageSpan holds a URLDrawableWrapper, whose delegate is set once the image has
        // loaded.
        val drawable = image.drawable as URLDrawableWrapper
        try {
            waitUntil { drawable.delegate != null }
        } finally {
            // Releases Glide's singleton even if the wait times out, so later tests start with a
            // fresh instance.
            Glide.tearDown()
        }
        // Non-empty bounds after the load mean the text can be laid out around the image.
        assertFalse(drawable.bounds.isEmpty)
    }
}
