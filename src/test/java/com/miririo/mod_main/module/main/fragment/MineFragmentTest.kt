/*
 * Tests the Mine tab of MainActivity against the python server from ApiStub, which each test
 * restarts over the seed data. Signed-in state is set in UserCenter before launch. The tab reads
 * it when built and reloads personal info from the server on pull-to-refresh and on login, pay and
 * refresh events. Navigation is checked through RouterHelper, with a plain activity class
 * registered for each path. The shadow application's started intents then show which path fired.
 */
package com.miririo.mod_main.module.main.fragment

import android.app.Activity
import android.os.Looper
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import com.miririo.mod_base.UserCenter
import com.miririo.mod_base.bean.PersonalInfoBean
import com.miririo.mod_base.bean.UserInfoBean
import com.miririo.mod_base.event.LoginStatusEvent
import com.miririo.mod_base.event.PaySuccessEvent
import com.miririo.mod_base.event.RefreshUserInfoEvent
import com.miririo.mod_base.router.RouterHelper
import com.miririo.mod_main.ApiStub
import com.miririo.mod_main.MainActivity
import com.miririo.mod_main.R
import com.miririo.waitUntil
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import java.time.Duration
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * The Mine tab in the launcher, against the API stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class MineFragmentTest {
    /**
     * A getter, so each use fetches the shadow of the current application instead of keeping the
     * one from construction.
     */
    private val app get() = shadowOf(RuntimeEnvironment.getApplication())
    /**
     * Credentials the server's seed data accepts.
     */
    private val tokenInfo = UserInfoBean(ApiStub.USER_ID, ApiStub.TOKEN)

    @Before
    fun freshData() = ApiStub.start()

    @After
    fun stop() = ApiStub.stop()

    private fun launch(): Activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    private fun Activity.nickname() = findViewById<TextView>(R.id.tv_nickname).text.toString()

    private fun Activity.vipImage() = shadowOf(findViewById<ImageView>(R.id.ivVipOpen).drawable).createdFromResId

    /**
     * Advances the main looper's clock by the given time, running tasks due by then; idleFor(0)
     * runs only work that is already due.
     */
    private fun idleFor(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    @Test
    fun signedOutLoginRowNavigatesToLogin() {
        // Any activity class can stand as the login screen, because only its class name is
        // compared.
        RouterHelper.instance.register("/login/LoginByPhoneActivity", ComponentActivity::class.java)
        val activity = launch()

        activity.findViewById<android.view.View>(R.id.llLogin).performClick()
        // Runs posted work so any start triggered by the click is recorded before it is read.
        idleFor(0)

        assertEquals(ComponentActivity::class.java.name, app.nextStartedActivity.component!!.className)
    }

    @Test
    fun signedInShowsUserCenterData() {
        UserCenter.setUserInfo(tokenInfo)
        // The third argument picks the VIP image: 1 shows the continue image and 0 the open image,
        // as the later refreshUserView shows.
        UserCenter.setPersonalInfo(PersonalInfoBean("Ann", "", 1))
        val activity = launch()

        assertEquals("Ann", activity.nickname())
        assertEquals(R.drawable.mine_vip_continue, activity.vipImage())

        UserCenter.setPersonalInfo(PersonalInfoBean("Ann", "", 0))
        (activity as MainActivity).supportFragmentManager.fragments.filterIsInstance<MineFragment>().single().refreshUserView()
        // refreshUserView re-reads UserCenter without relaunching; single() requires exactly one
        // MineFragment among the activity's fragments.
        assertEquals(R.drawable.mine_vip_open, activity.vipImage())
    }

    @Test
    fun pullToRefreshLoadsPersonalInfoAndFinishes() {
        UserCenter.setUserInfo(tokenInfo)
        val activity = launch()
        val refresh = activity.findViewById<SmartRefreshLayout>(R.id.refresh)

        refresh.autoRefresh()
        // Each poll advances the looper 100 ms, so the UI updates and the end of refreshing get to
        // run while the reply is awaited.
        waitUntil { idleFor(100); activity.nickname() == "Tester" && !refresh.isRefreshing }

        // The nickname loaded from the server is also stored back into UserCenter.
        assertEquals("Tester", UserCenter.currentUser()!!.nickname)
        assertEquals(R.drawable.mine_vip_continue, activity.vipImage())
    }

    @Test
    fun failedRefreshStillFinishesAndShowsTheMessage() {
        // The server rejects this token, yet the refresh must still end, the server's message must
        // be toasted, and the user must be signed out.
        UserCenter.setUserInfo(UserInfoBean(ApiStub.USER_ID, "stale-token"))
        val activity = launch()
        val refresh = activity.findViewById<SmartRefreshLayout>(R.id.refresh)

        refresh.autoRefresh()
        waitUntil { idleFor(100); ShadowToast.getTextOfLatestToast() == "用户已过期" && !refresh.isRefreshing }

        assertNull(UserCenter.currentUser())
    }

    @Test
    fun rowsNavigateToTheirPathsEachWithItsOwnGuard() {
        // Each row maps to its path and a distinct activity class, so the class of the started
        // intent shows which path fired.
        val rows = mapOf(
            R.id.llSetting to ("/setting/SettingActivity" to Activity::class.java),
            R.id.llMessage to ("/message/MessageActivity" to AppCompatActivity::class.java),
            R.id.llFeedback to ("/home/FeedbackActivity" to FragmentActivity::class.java),
            R.id.ivVipOpen to ("/vip/VipCenterActivity" to ComponentActivity::class.java),
        )
        val activity = launch()
        // An unregistered path must start nothing.
        RouterHelper.navigate("/nowhere")
        assertNull("a path without a screen opens nothing", app.nextStartedActivity)
        rows.values.forEach { (path, target) -> RouterHelper.instance.register(path, target) }

        for ((row, route) in rows) {
            activity.findViewById<android.view.View>(row).performClick()
            // The immediate second tap on the same row is swallowed by that row's guard, while the
            // next row's first tap still goes through at once.
            activity.findViewById<android.view.View>(row).performClick()
            idleFor(0)
            assertEquals(route.second.name, app.nextStartedActivity.component!!.className)
        }
        assertNull("second taps inside 600 ms are ignored", app.nextStartedActivity)

        // After 600 ms of looper time the guard on llSetting has lapsed, so a single tap navigates
        // again.
        idleFor(600)
        activity.findViewById<android.view.View>(R.id.llSetting).performClick()
        idleFor(0)
        assertEquals(Activity::class.java.name, app.nextStartedActivity.component!!.className)
    }

    @Test
    fun eventsReloadOrResetTheView() {
        UserCenter.setUserInfo(tokenInfo)
        val activity = launch()

        // A login event makes the tab load personal info from the server.
        EventBus.getDefault().post(LoginStatusEvent(true))
        waitUntil { activity.nickname() == "Tester" }

        UserCenter.setUserInfo(null)
        EventBus.getDefault().post(LoginStatusEvent(false))
        // Checked right after post without waiting, so the reset to the login prompt is done by
        // the time post returns.
        assertEquals(activity.getString(R.string.mine_click_login), activity.nickname())

        // Pay and refresh events each reload the user from the server; the wait ends once
        // UserCenter holds the server's nickname.
        for (event in listOf(PaySuccessEvent(), RefreshUserInfoEvent())) {
            UserCenter.setUserInfo(tokenInfo)
            EventBus.getDefault().post(event)
            waitUntil { UserCenter.currentUser()?.nickname == "Tester" }
        }
    }

    companion object {
        /**
         * Before the first app is created, so that it reads the stand-in's API_HOST.
         */
        @BeforeClass
        @JvmStatic
        fun pointApiHost() = ApiStub.start()
    }
}
