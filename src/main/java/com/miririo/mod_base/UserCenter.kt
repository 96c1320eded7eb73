/*
 * Stores login data and personal info as JSON strings in the user_center preferences file, and
 * exposes the separate app_settings file. init must run before any other call, since both stores
 * are lateinit. Reads parse the stored JSON with Gson on every call and keep no cache. Because
 * apply updates the in-memory preferences at once, the next read already sees a write.
 */
package com.miririo.mod_base

import android.content.Context
import android.content.SharedPreferences
import com.miririo.mod_base.bean.PersonalInfoBean
import com.miririo.mod_base.bean.UserInfoBean
import com.torvinor.ui.ktx.mGson
import com.torvinor.ui.ktx.toJsonStr

/**
 * The signed-in user's login data and personal info, kept in SharedPreferences across starts.
 */
class UserCenter private constructor() {
    /**
     * Only init assigns it, on the single shared instance.
     */
    lateinit var appSettings: SharedPreferences
        private set

    companion object {
        private const val KEY_USER_INFO = "user_info"
        private const val KEY_PERSONAL_INFO = "personal_info"

        val instance = UserCenter()

        private lateinit var store: SharedPreferences

        fun init(context: Context) {
            store = context.getSharedPreferences("user_center", Context.MODE_PRIVATE)
            instance.appSettings = context.getSharedPreferences("app_settings", Context.MODE_PRIVATE)
        }

        /**
         * Absent login data reads as UserInfoBean(), with user_id 0 and token "", so callers never
         * get null.
         */
        fun userInfo(): UserInfoBean = read(KEY_USER_INFO, UserInfoBean::class.java) ?: UserInfoBean()

        fun currentUser(): PersonalInfoBean? = read(KEY_PERSONAL_INFO, PersonalInfoBean::class.java)

        /**
         * Signed in means the stored token is non-empty.
         */
        fun isLogin(): Boolean = userInfo().token.isNotEmpty()

        /**
         * With no personal info, null == 1 is false, so the user reads as not VIP.
         */
        fun isVipContinue(): Boolean = currentUser()?.is_vip == 1

        /**
         * Called by the sign-in screen with the login data, or with null on sign-out; either way the
         * old personal info is dropped.
         */
        fun setUserInfo(userInfo: UserInfoBean?) {
            // putString with a null value removes the key, so after sign-out userInfo() falls back
            // to the empty bean and isLogin() turns false.
            store.edit().putString(KEY_USER_INFO, userInfo?.toJsonStr()).remove(KEY_PERSONAL_INFO).apply()
        }

        fun setPersonalInfo(personalInfo: PersonalInfoBean) {
            store.edit().putString(KEY_PERSONAL_INFO, personalInfo.toJsonStr()).apply()
        }

        /**
         * A stored string that is not valid JSON for the type makes Gson throw here.
         */
        private fun <T> read(key: String, type: Class<T>): T? =
            store.getString(key, null)?.let { mGson.fromJson(it, type) }
    }
}
