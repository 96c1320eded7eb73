/*
 * Checks KSSdkInitUtil's one-time initialisation. The first call's privacy flags go into the
 * shared UserDataObtainController, and later calls neither re-run init nor change those flags. The
 * Before hook resets the initialized flag, which the object otherwise keeps across tests.
 */
package com.lanrotro.advertisement.channel.kuaishou

import android.content.Context
import com.kwad.sdk.api.KsAdSDK
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The SDK stand-in makes a new load manager on each successful init, so its identity tells whether init ran. */
@RunWith(RobolectricTestRunner::class)
class KSSdkInitUtilTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * The Holder singleton; its answers show which call's flags were applied.
     */
    private val controller = UserDataObtainController.Holder.getInstance()

    @Before
    fun notInitialized() {
        KSSdkInitUtil.initialized = false
    }

    @Test
    fun initsOnceWithTheFirstCallsFlags() {
        val manager = KSSdkInitUtil.getLoadManager(context, true, false, "app")
        assertNotNull(manager)
        assertTrue(KSSdkInitUtil.initialized)
        // The first call passed true and false, which come back as location reading allowed and
        // installed-package reading refused.
        assertTrue(controller.canReadLocation())
        assertFalse(controller.canReadInstalledPackages())

        assertNotNull(KSSdkInitUtil.createSceneBuilder(context, 7L, false, true, "other"))
        // Neither building a scene builder nor a second initIfNeeded with opposite flags re-runs
        // init, so the manager and both answers stay as first set.
        KSSdkInitUtil.initIfNeeded(context, false, true, "other")
        assertSame(manager, KSSdkInitUtil.getLoadManager(context, false, true, "other"))
        assertTrue(controller.canReadLocation())
        assertFalse(controller.canReadInstalledPackages())
    }

    @Test
    fun emptyAppIdFallsBackToTheConfiguredOne() {
        val before = KSSdkInitUtil.getLoadManager(context, false, false, "app")
        // Forces another init, this time with an empty appId.
        KSSdkInitUtil.initialized = false
        // The stand-in refuses an empty appId and then keeps the old load manager.
        val after = KSSdkInitUtil.getLoadManager(context, false, false, "")
        assertNotNull(after)
        // A different manager shows init succeeded again with the configured appId in place of the
        // empty one, and getLoadManager returns the SDK's current manager.
        assertNotSame(before, after)
        assertSame(after, KsAdSDK.getLoadManager())
    }
}
