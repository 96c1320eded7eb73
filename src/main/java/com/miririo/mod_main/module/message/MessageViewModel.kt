/*
 * Loads a paged message list and a single message's detail, and deletes a message, for the user in
 * UserCenter, publishing results through LiveData. Each request builds a parameter map with
 * user_id and token, passes it through MD5Util.sign and hands it to UserRepository inside
 * launchOnlyResult. The second block posts the result and the third posts true to errorLiveData,
 * which all three requests share.
 */
package com.miririo.mod_main.module.message

import androidx.lifecycle.MutableLiveData
import com.miririo.mod_base.UserCenter
import com.miririo.mod_base.base.mvvm.BaseViewModel
import com.miririo.mod_base.bean.BaseListBean
import com.miririo.mod_base.utils.MD5Util
import com.miririo.mod_main.api.UserRepository
import com.miririo.mod_main.bean.MessageBean

/**
 * 消息列表、详情与删除VM
 */
class MessageViewModel : BaseViewModel() {

    /**
     * The repository instance is only obtained when the first request runs.
     */
    private val userRepository: UserRepository by lazy { UserRepository.instance() }
    val messageListLiveData: MutableLiveData<BaseListBean<MessageBean>> by lazy { MutableLiveData<BaseListBean<MessageBean>>() }
    val messageLiveData: MutableLiveData<MessageBean> by lazy { MutableLiveData<MessageBean>() }
    val errorLiveData: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }
    /**
     * Holds the id that was passed to deleteMessage, not anything returned by the server.
     */
    val deletedIdLiveData: MutableLiveData<Int> by lazy { MutableLiveData<Int>()}

    fun getMessageList(page: Int, pageSize: Int) {
        launchOnlyResult(
            {
                val map = HashMap<String, Any>()
                map["user_id"] = UserCenter.userInfo().user_id
                map["token"] = UserCenter.userInfo().token
                // page and pageSize go out unchanged under the keys page and perpage, with no
                // range check here.
                map["page"] = page
                map["perpage"] = pageSize
                userRepository.getMessageList(MD5Util.sign(map))
            },
            {
                // postValue can be called off the main thread; if several values are posted before
                // delivery, observers see only the last.
                messageListLiveData.postValue(it)
            },
            {
                errorLiveData.postValue(true)
            },
            isShowDialog = false
        )
    }

    fun deleteMessage(id: Int) {
        launchOnlyResult(
            {
                val map = HashMap<String, Any>()
                map["user_id"] = UserCenter.userInfo().user_id
                map["token"] = UserCenter.userInfo().token
                map["id"] = id
                userRepository.deleteMessage(MD5Util.sign(map))
            },
            {
                // Posts the captured argument id and ignores the repository's result, so the view
                // can remove that item itself.
                deletedIdLiveData.postValue(id)
            },
            {
                errorLiveData.postValue(true)
            },
            isShowDialog = true
        )
    }

    fun getMessageDetail(id: Int) {
        launchOnlyResult({
                val map = HashMap<String, Any>()
                map["user_id"] = UserCenter.userInfo().user_id
                map["token"] = UserCenter.userInfo().token
                map["id"] = id
                userRepository.getMessageDetail(MD5Util.sign(map))
            },
            {
                messageLiveData.postValue(it)
            },
            {
                errorLiveData.postValue(true)
            },
            isShowDialog = true
        )
    }

}
