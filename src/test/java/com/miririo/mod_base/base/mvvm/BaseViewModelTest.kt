/*
 * Exercises BaseViewModel's launch helpers with user 7 signed in. launch runs one job per key and
 * drops new launches for a busy key until its finish has run. A fail handler replaces posting the
 * message to showMsg. launchOnlyResult unwraps a BaseResponse into data or a ResponseThrowable and
 * drives showLoading. The local variants run on their repository's Room query thread, and
 * waitUntil covers work finished off the main thread.
 */
package com.miririo.mod_base.base.mvvm

import android.os.Looper
import com.miririo.lib_repository.UserRepository
import com.miririo.mod_base.UserCenter
import com.miririo.mod_base.bean.UserInfoBean
import com.miririo.mod_base.http.error.BaseResponse
import com.miririo.mod_base.http.error.ResponseThrowable
import com.miririo.waitUntil
import java.util.concurrent.CompletableFuture
import kotlinx.coroutines.CompletableDeferred
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BaseViewModelTest {
    private val viewModel = BaseViewModel()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Signs in before each test, so the user repository is a non-guest one.
     */
    @Before
    fun signIn() = UserCenter.setUserInfo(UserInfoBean(7, "token"))

    @Test
    fun launchDropsARunningKeyUntilFinishHasRun() {
        val release = CompletableDeferred<Unit>()
        var runs = 0
        // finish relaunches the same key and is still dropped, so the key is freed only after
        // finish returns.
        viewModel.launch("key", action = { runs++; release.await() }, finish = {
            viewModel.launch("key", action = { runs += 100 })
        })
        // Dropped, because the first launch for key is still suspended on release.
        viewModel.launch("key", action = { runs += 10 })
        idle()
        release.complete(Unit)
        idle()
        assertEquals(1, runs)

        // Runs, because the key is free once finish has returned.
        viewModel.launch("key", action = { runs++ })
        idle()
        assertEquals(2, runs)
    }

    @Test
    fun failHandlerReplacesShowMsg() {
        var error: ErrorResponse? = null
        // A thrown exception reaches fail as an ErrorResponse with status 1000 and the exception's
        // message, and showMsg stays unset.
        viewModel.launch(action = { throw IllegalStateException("boom") }, fail = { error = it })
        idle()
        assertEquals(1000, error!!.status)
        assertEquals("boom", error!!.message)
        assertNull(viewModel.showMsg.value)

        viewModel.launch(action = { throw IllegalStateException("bang") })
        idle()
        assertEquals("bang", viewModel.showMsg.value)
    }

    @Test
    fun launchOnlyResultGivesDataOrTheMappedError() {
        val loading = mutableListOf<Boolean>()
        viewModel.showLoading.observeForever { loading += it }
        var data: String? = null
        var completes = 0
        val gate = CompletableDeferred<Unit>()
        // The gate keeps the request pending, so the loading state is seen before the request
        // ends.
        viewModel.launchOnlyResult<String>({ gate.await(); BaseResponse(200, "ok", "payload") }, { data = it }, complete = { completes++ })
        idle()
        assertEquals(listOf(true), loading)
        gate.complete(Unit)
        waitUntil { completes == 1 }
        assertEquals("payload", data)
        // showLoading went true at the start and false after completion.
        assertEquals(listOf(true, false), loading)

        var error: ResponseThrowable? = null
        // A non-200 status becomes a ResponseThrowable with that code, and the success block never
        // runs. The message still goes to showMsg despite the error handler, and with isShowDialog
        // false showLoading is left untouched.
        viewModel.launchOnlyResult<String>({ BaseResponse(4001, "签名错误", null) }, { data = "called" }, { error = it },
            { completes++ }, isShowDialog = false)
        waitUntil { completes == 2 }
        assertEquals(4001, error!!.code)
        assertEquals("签名错误", viewModel.showMsg.value)
        assertEquals("payload", data)
        assertEquals(listOf(true, false), loading)
    }

    private fun databaseThread(repository: UserRepository) =
        CompletableFuture.supplyAsync({ Thread.currentThread().name }, repository.database().queryExecutor).get()

    @Test
    fun localLaunchesRunOnTheirUsersDatabaseThread() {
        var user: Pair<UserRepository, String>? = null
        var guest: Pair<UserRepository, String>? = null
        // Each block gets its repository and records the thread it ran on.
        viewModel.launchFromLocalOnlyResult({ it to Thread.currentThread().name }, { user = it })
        viewModel.launchFromLocalDefaultUserOnlyResult({ it to Thread.currentThread().name }, { guest = it })
        waitUntil { user != null && guest != null }

        assertFalse(user!!.first.isGuest())
        assertTrue(guest!!.first.isGuest())
        // Each block ran on its own repository's database thread.
        assertEquals(databaseThread(user!!.first), user!!.second)
        assertEquals(databaseThread(guest!!.first), guest!!.second)
        // withRepository and withDefaultRepository hand out the same repositories the local
        // launches used.
        assertEquals(user!!.first, viewModel.withRepository { it })
        assertEquals(guest!!.first, viewModel.withDefaultRepository { it })
        // Local launches leave showLoading at false.
        assertEquals(false, viewModel.showLoading.value)
    }
}
