/*
 * A base ViewModel that runs work in coroutines and reports progress and errors to the UI through
 * two LiveData fields: showLoading for the loading state and showMsg for error text. launch skips
 * a key whose job is still tracked in a lazily created CombineJobs registry, and runs its work in
 * uiScope, which onCleared cancels. The repository helpers get a UserRepository from
 * RepositoryManager and run the block on that repository's threadScope. They then call success
 * back on viewModelScope. launchOnlyResult runs a network-style block on Dispatchers.IO and treats
 * a failed IBaseResponse like any thrown error.
 */
package com.miririo.mod_base.base.mvvm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.miririo.lib_repository.RepositoryManager
import com.miririo.lib_repository.UserRepository
import com.miririo.lib_repository.core.CombineJobs
import com.miririo.mod_base.http.error.ExceptionHandle
import com.miririo.mod_base.http.error.IBaseResponse
import com.miririo.mod_base.http.error.ResponseThrowable
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

open class BaseViewModel : ViewModel() {
    val TAG = javaClass.simpleName
    val showLoading = MutableLiveData<Boolean>()

    val showMsg = MutableLiveData<String?>()

    /**
     * A SupervisorJob keeps one failing child coroutine from cancelling its siblings or the whole
     * uiScope.
     */
    private val viewModelJob = SupervisorJob()
    private val uiScope = CoroutineScope(Dispatchers.Main + viewModelJob)

    override fun onCleared() {
        super.onCleared()
        // Only uiScope needs cancelling here, because ViewModel cancels viewModelScope itself when
        // it is cleared.
        viewModelJob.cancel()
    }

    private val combineJobs: CombineJobs by lazy {
        CombineJobs()
    }


    /**
     * 統一使用key啟動協程（Coroutine），避免重複請求
     * [finish] 協程結束時呼叫
     * [fail] 失敗時呼叫，未提供時以 showMsg 顯示錯誤訊息
     */
    fun launch(
        key: String = UUID.randomUUID().toString(),
        action: suspend () -> Unit,
        finish: (suspend () -> Unit)? = null,
        fail: (suspend (ErrorResponse) -> Unit)? = null
    ) {
        // A second call with a key whose job is still running is dropped silently. The default key
        // is a random UUID, so this check only removes duplicates when the caller passes its own
        // key.
        if (combineJobs.isJobDone(key).not()) {
            return
        }
        val job = uiScope.launch {
            try {
                action()
            } catch (e: Exception) {
                val err = ErrorHandler.handle(e)
                if (fail != null) {
                    fail(err)
                } else {
                    showMsg.postValue(err.message)
                }
            } finally {
                // finish runs before the key is removed, so a repeat launch with the same key made
                // during finish is still rejected.
                finish?.invoke()
                combineJobs.removeJob(key)
            }
        }
        // The job is registered only after uiScope.launch returns, and the finally block above
        // removes it again.
        combineJobs.addJob(key, job)
    }


    /**
     * 使用defaultRepository关联协程流操作，返回单个结果
     */
    fun <T> launchFromLocalDefaultUserOnlyResult(
        block: (UserRepository) -> T,
        success: (T) -> Unit,
        complete: () -> Unit = { },
        isShowDialog: Boolean = true
    ) {
        if (isShowDialog) {
            // LiveData.value may only be set on the main thread, so this helper and
            // launchFromLocalOnlyResult must be called from it.
            showLoading.value = true
        }
        viewModelScope.launch {
            var localRepository = RepositoryManager.getInstance().getLocalDefaultRepository()
            try {
                // block runs on the repository's own context, and success then resumes on
                // viewModelScope's main dispatcher.
                var data = withContext(localRepository.threadScope()) {
                    block(localRepository)
                }
                success(data)
            } catch (e: Exception) {
                // 失敗時不做處理
            } finally {
                if (isShowDialog) {
                    showLoading.value = false
                }
                complete()
            }
        }
    }


    /**
     * 使用userRepository关联协程流操作，返回单个结果
     */
    fun <T> launchFromLocalOnlyResult(
        block: (UserRepository) -> T,
        success: (T) -> Unit,
        complete: () -> Unit = { },
        isShowDialog: Boolean = true
    ) {
        if (isShowDialog) {
            showLoading.value = true
        }
        viewModelScope.launch {
            var localRepository = RepositoryManager.getInstance().getLocalRepository()
            try {
                var data = withContext(localRepository.threadScope()) {
                    block(localRepository)
                }
                success(data)
            } catch (e: Exception) {
            } finally {
                if (isShowDialog) {
                    showLoading.value = false
                }
                complete()
            }
        }
    }

    /**
     * 執行 block 並校驗 IBaseResponse，成功時回傳 data，失敗時轉為 ResponseThrowable
     */
    fun <T> launchOnlyResult(
        block: suspend CoroutineScope.() -> IBaseResponse<T?>,
        success: (T?) -> Unit,
        error: (ResponseThrowable) -> Unit = {},
        complete: () -> Unit = { },
        isShowDialog: Boolean = true,
        isShowErrorToast: Boolean = true,
    ) {
        if (isShowDialog) {
            // postValue is used here, so this method can be called from any thread.
            showLoading.postValue(true)
        }
        viewModelScope.launch {
            try {
                val result = withContext(Dispatchers.IO) {
                    val response = block()

                    // An unsuccessful response is thrown inside withContext, so the catch below
                    // handles it the same way as a network exception.
                    if (!response.isSuccess()) {
                        throw ResponseThrowable(response.code(), response.msg())
                    }

                    response.data()
                }


                success(result)

            } catch (e: Throwable) {
                // All Throwables are caught and converted by ExceptionHandle, so error always
                // receives a ResponseThrowable. With isShowErrorToast true, its errMsg is also
                // posted to showMsg.
                val exception = ExceptionHandle.handleException(e)
                error(exception)
                if (isShowErrorToast) {
                    showMsg.postValue(exception.errMsg)
                }
            } finally {
                if (isShowDialog) {
                    showLoading.postValue(false)
                }
                // complete runs after either success or error, once the loading flag has been
                // posted false.
                complete()
            }
        }
    }


    /**
     * 以預設使用者的 UserRepository 執行 block 並回傳結果
     */
    fun <T> withDefaultRepository(block: (repo: UserRepository) -> T): T {
        // 取得預設使用者的 UserRepository 實例
        val repo = RepositoryManager.getInstance().getLocalDefaultRepository()
        // 執行使用者傳入的 block，並回傳結果
        return block(repo)
    }

    /**
     * 以 UserRepository 執行 block 並回傳結果
     */
    fun <T> withRepository(block: (repo: UserRepository) -> T): T {
        // 取得 UserRepository 實例
        val repo = RepositoryManager.getInstance().getLocalRepository()
        // 執行使用者傳入的 block，並回傳結果
        return block(repo)
    }
}
