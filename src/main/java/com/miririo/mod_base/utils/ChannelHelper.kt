/*
 * Reads the distribution channel from the app's manifest meta-data through the application
 * context.
 */
package com.miririo.mod_base.utils

import android.content.pm.PackageManager
import com.miririo.lib_repository.RepositoryModule

object ChannelHelper {
    /**
     * The distribution channel: the CHANNEL meta-data of the manifest, "" when absent.
     */
    fun getChannel(): String {
        val context = RepositoryModule.getAppContext()
        val info = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
        // metaData is null when the manifest has none, and getString returns null for a missing or
        // non-string value; orEmpty turns both cases into "".
        return info.metaData?.getString("CHANNEL").orEmpty()
    }
}
