/*
 * onTextChanged stays abstract, so an implementer that leaves it out fails to compile, while the
 * before and after callbacks quietly do nothing.
 */
package com.torvinor.ui.interfaces

import android.text.Editable
import android.text.TextWatcher

/**
 * TextWatcher where only onTextChanged has to be overridden.
 */
interface MyTextWatcher : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun afterTextChanged(s: Editable?) {}
}
