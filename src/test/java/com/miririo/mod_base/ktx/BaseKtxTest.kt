/*
 * Exercises the ktx extensions on a Robolectric AppCompatActivity whose only content is an
 * EditText. It covers the theme lookup, showing a Snackbar, the running-service check, single-line
 * submit, showing the keyboard and keyboard height. Shadows of ActivityManager and
 * InputMethodManager provide the system state these extensions query and observe.
 */
package com.miririo.mod_base.ktx

import android.app.ActivityManager
import android.content.ComponentName
import android.content.Context
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.snackbar.Snackbar
import com.miririo.mod_base.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BaseKtxTest {
    /**
     * JUnit makes a new instance for each test, so every test gets a fresh activity. The EditText
     * is set as the content view so it is attached and can take focus.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    private val editText = EditText(activity).also { activity.setContentView(it) }

    @Test
    fun appThemeAndSnackbar() {
        assertEquals(R.style.LightAppTheme, activity.getAppTheme())

        val snackbar = Snackbar.make(editText, "hi", Snackbar.LENGTH_SHORT)
        snackbar.showSnackbar()
        assertTrue(snackbar.isShownOrQueued)
    }

    @Test
    fun serviceRunningMatchesTheExactClassName() {
        val manager = activity.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Seeds the shadow with exactly one running service. The full class name matches, but a
        // prefix of it and an empty string must not, so the comparison is exact.
        shadowOf(manager).setServices(listOf(ActivityManager.RunningServiceInfo().apply {
            service = ComponentName(activity, "com.miririo.RemoteService")
        }))

        assertTrue(activity.isServiceRunning("com.miririo.RemoteService"))
        assertFalse(activity.isServiceRunning("com.miririo.Remote"))
        assertFalse(activity.isServiceRunning(""))
    }

    @Test
    fun singleLineSubmitAndKeyboard() {
        val keyboard = shadowOf(activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        val submitted = mutableListOf<String>()
        // Only IME_ACTION_SEARCH is bound, so editor actions with any other id must not submit.
        editText.bindSingleLineSubmit(EditorInfo.IME_ACTION_SEARCH) { submitted += it }

        editText.showKeyboard()
        assertTrue(editText.hasFocus())
        assertTrue(keyboard.isSoftInputVisible)

        editText.setText("  remote  ")
        // DONE is ignored and SEARCH submits once, delivering the text trimmed of its surrounding
        // spaces.
        editText.onEditorAction(EditorInfo.IME_ACTION_DONE)
        editText.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        assertEquals(listOf("remote"), submitted)

        var height: Int? = null
        editText.observeKeyboardHeight(activity) { height = it }
        // Dispatches one global layout pass by hand, so the listener that observeKeyboardHeight
        // registered runs once.
        editText.viewTreeObserver.dispatchOnGlobalLayout()
        // With the keyboard hidden the window reaches the visible bottom.
        assertEquals(0, height)
    }
}
