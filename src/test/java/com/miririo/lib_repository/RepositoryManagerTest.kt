/*
 * Signs in user 7, then checks that RepositoryManager caches one repository per signed-in user,
 * separate from the default one. That user's Room database sits in a per-user folder under the
 * app's files directory.
 */
package com.miririo.lib_repository

import com.miririo.mod_base.UserCenter
import com.miririo.mod_base.bean.UserInfoBean
import java.io.File
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * RepositoryManager as the start sets it going: one repository and Room database per user.
 */
@RunWith(RobolectricTestRunner::class)
class RepositoryManagerTest {
    @Test
    fun eachUserGetsItsOwnRepositoryAndDatabaseFile() {
        val context = RuntimeEnvironment.getApplication()
        val manager = RepositoryManager.getInstance()
        UserCenter.setUserInfo(UserInfoBean(7, "token"))

        val user = manager.getLocalRepository()
        // The same instance on a second call: the repository is cached, not rebuilt.
        assertSame(user, manager.getLocalRepository())
        assertNotSame(user, manager.getLocalDefaultRepository())

        val path = runBlocking {
            // Opening the writable database on the repository's own dispatcher also creates the
            // file checked below.
            withContext(user.dispatcher()) { user.database().openHelper.writableDatabase.path }
        }
        // The folder is named by the signed-in user's id, 7.
        assertEquals(File(context.filesDir, "user/7/app.db").path, path)
        assertTrue(File(path!!).exists())
    }
}
