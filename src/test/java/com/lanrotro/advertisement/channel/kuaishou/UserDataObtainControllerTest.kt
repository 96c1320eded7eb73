/*
 * Checks that create installs the Holder's singleton. Its first six queries answer with the first
 * flag and the installed-packages query with the second. setPersonalInfoAllowed changes only the
 * six.
 */
package com.lanrotro.advertisement.channel.kuaishou

import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

class UserDataObtainControllerTest {
    @Test
    fun answersWithTheFlagsItWasGiven() {
        // The two mixed pairs, so each flag is seen in both states and the two can't be confused.
        for ((r, a) in listOf(true to false, false to true)) {
            val controller = UserDataObtainController.create(r, a)
            assertSame(UserDataObtainController.Holder.getInstance(), controller)
            assertEquals(listOf(r, r, r, r, r, r, a), answers(controller))

            controller.setPersonalInfoAllowed(!r)
            assertEquals(listOf(!r, !r, !r, !r, !r, !r, a), answers(controller))
        }
    }

    private fun answers(c: UserDataObtainController) = listOf(
        c.canReadLocation(), c.canUsePhoneState(), c.canUseMacAddress(), c.canUseNetworkState(),
        c.canUseOaid(), c.canUseStoragePermission(), c.canReadInstalledPackages()
    )
}
