/*
 * Per-user file paths: getUserDir makes sure filesDir/user/<id> exists, and getDatabaseFile names
 * app.db inside it, so user 42 gives filesDir/user/42/app.db.
 */
package com.miririo.lib_repository

import android.content.Context
import java.io.File

/**
 * Each user's files live in their own directory under the app's files dir.
 */
object AppFileManager {
    fun getUserDir(context: Context, userId: Long): File {
        val dir = File(context.filesDir, "user/$userId")
        dir.mkdirs()
        return dir
    }

    fun getDatabaseFile(context: Context, userId: Long): File = File(getUserDir(context, userId), "app.db")
}
