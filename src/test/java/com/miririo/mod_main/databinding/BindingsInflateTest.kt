/*
 * Inflates seven generated view binding classes of the module and checks that each has a root
 * view, and that three fields have their exact custom text view classes. A layout whose ids or
 * view types drift from its binding fails at its inflate call, before any assertion.
 */
package com.miririo.mod_main.databinding

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import com.miririo.lib_core.widget.FontTextView
import com.miririo.mod_base.widgets.MediumBoldTextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** bind() throws on a missing id or a view of another type, so each inflate checks its layout. */
@RunWith(RobolectricTestRunner::class)
class BindingsInflateTest {
    @Test
    fun sevenBindingsInflateTheirLayouts() {
        // The application context is wrapped in an AppCompat light theme so that theme attributes
        // referenced by the layouts resolve during inflation.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), androidx.appcompat.R.style.Theme_AppCompat_Light)
        val inflater = LayoutInflater.from(context)

        val agree = DialogAgreeBinding.inflate(inflater)
        val freeMinute = DialogGetFreeMinuteBinding.inflate(inflater)
        val seekbar = CustomSeekbarControllerBinding.inflate(inflater)
        // Comparing javaClass with equals rejects subclasses, so each field must be exactly the
        // named class.
        assertEquals(FontTextView::class.java, agree.noticeContentTv.javaClass)
        assertEquals(FontTextView::class.java, freeMinute.minuteText.javaClass)
        assertEquals(MediumBoldTextView::class.java, seekbar.leftText.javaClass)

        listOf(
            agree, freeMinute, seekbar,
            DialogBindPhoneBinding.inflate(inflater),
            DialogEditRemarkBinding.inflate(inflater),
            DialogExportUserInfoBinding.inflate(inflater),
            CustomLayoutMainBottomTabBinding.inflate(inflater),
        ).forEach { assertNotNull(it.root) }
    }
}
