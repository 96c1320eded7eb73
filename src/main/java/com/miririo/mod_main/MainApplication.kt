/*
 * Process start-up wiring; every screen relies on these singletons being ready before it runs.
 */
package com.miririo.mod_main

import android.app.Application
import android.content.pm.PackageManager
import com.miririo.lib_repository.RepositoryModule
import com.miririo.mod_base.UserCenter
import com.miririo.mod_base.router.RouterHelper
import com.miririo.mod_base.utils.ToastUtil
import com.miririo.mod_base.web.H5Activity
import com.miririo.mod_main.dialogs.ControlCloseDialog

/**
 * Sets going what the screens expect: the repository module (API host from the API_HOST setting,
 * which a system property of that name overrides), the user center, the toast context and the
 * routes of the routed screens.
 */
class MainApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        val settings = packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA).metaData
        // The system property wins; otherwise the API_HOST meta-data is used, and !! throws if
        // that is missing.
        val hostAPI = System.getProperty("API_HOST") ?: settings.getString("API_HOST")!!
        // The lambda reads UserCenter only when called, so UserCenter.init on the next line is in
        // time as long as nothing asks for the user id in between.
        RepositoryModule.init(this, hostAPI) { UserCenter.userInfo().user_id }
        UserCenter.init(this)
        ToastUtil.init(this)
        // These paths must match the ones passed to RouterHelper.navigate exactly.
        RouterHelper.instance.register("/base/H5Activity", H5Activity::class.java)
        RouterHelper.instance.register("/main/ControlCloseDialog", ControlCloseDialog::class.java)
    }
}
