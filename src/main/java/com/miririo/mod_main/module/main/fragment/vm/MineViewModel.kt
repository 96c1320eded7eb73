/*
 * Holds the profile screen's state. Two private MutableLiveData keep the latest personal info and
 * a refresh-finished signal, and same-named functions expose them only as read-only LiveData.
 * loadUserInfo is the only writer. It reads UserCenter's current user on each call, so every
 * request uses whichever user UserCenter holds at that moment.
 */
package com.miririo.mod_main.module.main.fragment.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.miririo.mod_base.UserCenter
import com.miririo.mod_base.base.mvvm.BaseViewModel
import com.miririo.mod_base.bean.PersonalInfoBean
import com.miririo.mod_base.utils.MD5Util
import com.miririo.mod_main.api.UserRepository

class MineViewModel : BaseViewModel() {
    /**
     * Nullable because the success path posts whatever the request returned, null included.
     */
    private val personalInfoData = MutableLiveData<PersonalInfoBean?>()
    /**
     * Only ever posted true, and only from the failure path; a successful load signals only
     * through personalInfoData.
     */
    private val refreshFinishedData = MutableLiveData<Boolean>()

    fun personalInfoData(): LiveData<PersonalInfoBean?> = personalInfoData

    fun refreshFinishedData(): LiveData<Boolean> = refreshFinishedData

    /**
     * Fetches the personal info and puts it into UserCenter before posting it; a failure only ends
     * the refresh (and shows its message).
     */
    fun loadUserInfo() {
        // With isShowDialog false, no loading state is posted. As BaseViewModelTest shows, a
        // failure's message still reaches showMsg alongside the failure lambda.
        launchOnlyResult(
            {
                // The map holds just user_id and token, and getPersonalInfo receives the value
                // MD5Util.sign derives from it.
                val map = HashMap<String, Any>()
                map["user_id"] = UserCenter.userInfo().user_id
                map["token"] = UserCenter.userInfo().token
                UserRepository.instance().getPersonalInfo(MD5Util.sign(map))
            },
            {
                // UserCenter is updated before the value is posted, so code reading UserCenter
                // from an observer sees the new info. A null result is still posted but leaves
                // UserCenter untouched.
                it?.let { info -> UserCenter.setPersonalInfo(info) }
                personalInfoData.postValue(it)
            },
            {
                refreshFinishedData.postValue(true)
            },
            isShowDialog = false
        )
    }
}
