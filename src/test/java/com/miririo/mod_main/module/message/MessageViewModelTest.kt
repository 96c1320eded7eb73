/*
 * Runs MessageViewModel's list, detail and delete calls against the ApiStub server with the seed
 * user signed in. The requests finish asynchronously, so each check first waits on its LiveData.
 * The error test walks through a missing id, a rejected token and a stopped server. Each of these
 * must set errorLiveData to true and put the message into showMsg.
 */
package com.miririo.mod_main.module.message

import com.miririo.mod_base.UserCenter
import com.miririo.mod_base.bean.UserInfoBean
import com.miririo.mod_base.http.error.ERROR
import com.miririo.mod_main.ApiStub
import com.miririo.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * MessageViewModel against the API stand-in, which checks user_id, token and MD5Util's sign.
 */
@RunWith(RobolectricTestRunner::class)
class MessageViewModelTest {
    /**
     * JUnit builds a new instance per test, so every test gets a fresh view model whose LiveData
     * values start null.
     */
    private val viewModel = MessageViewModel()

    @Before
    fun signIn() {
        ApiStub.start()
        UserCenter.setUserInfo(UserInfoBean(ApiStub.USER_ID, ApiStub.TOKEN))
    }

    @After
    fun stop() = ApiStub.stop()

    companion object {
        /**
         * Before the first app is created, so that it reads the stand-in's API_HOST.
         */
        @BeforeClass
        @JvmStatic
        fun pointApiHost() = ApiStub.start()
    }

    @Test
    fun listIsPagedByPageAndPerpage() {
        // Page 2 with 2 per page over three messages holds only id 3, while total stays at the
        // full count of 3.
        viewModel.getMessageList(2, 2)
        waitUntil { viewModel.messageListLiveData.value != null }

        val page = viewModel.messageListLiveData.value!!
        assertEquals(3, page.total)
        assertEquals(listOf(3), page.list.map { it.id })
    }

    @Test
    fun detailIsTheMessageWithTheId() {
        viewModel.getMessageDetail(2)
        waitUntil { viewModel.messageLiveData.value != null }

        assertEquals("t2", viewModel.messageLiveData.value!!.title)
    }

    @Test
    fun deletePostsTheIdAndLaterListsLackIt() {
        // Deletion changes the server's data; the @Before restart restores all three messages for
        // the next test.
        viewModel.deleteMessage(2)
        waitUntil { viewModel.deletedIdLiveData.value != null }
        assertEquals(2, viewModel.deletedIdLiveData.value)

        viewModel.getMessageList(1, 10)
        waitUntil { viewModel.messageListLiveData.value != null }
        assertEquals(listOf(1, 3), viewModel.messageListLiveData.value!!.list.map { it.id })
    }

    @Test
    fun errorCodesAndServerDownSetTheErrorFlag() {
        viewModel.getMessageDetail(99)
        waitUntil { viewModel.errorLiveData.value == true }
        assertEquals("消息不存在", viewModel.showMsg.value)

        // Reset by hand so the next wait only passes on a new failure, not the previous one.
        viewModel.errorLiveData.value = false
        UserCenter.setUserInfo(UserInfoBean(ApiStub.USER_ID, "stale-token"))
        viewModel.getMessageList(1, 10)
        waitUntil { viewModel.errorLiveData.value == true }
        assertEquals("用户已过期", viewModel.showMsg.value)

        viewModel.errorLiveData.value = false
        // With the server stopped, the request cannot connect: showMsg gets the network error text
        // and no deleted id is posted.
        ApiStub.stop()
        viewModel.deleteMessage(1)
        waitUntil { viewModel.errorLiveData.value == true }
        assertEquals(ERROR.NETWORD_ERROR.getValue(), viewModel.showMsg.value)
        assertEquals(null, viewModel.deletedIdLiveData.value)
    }
}
