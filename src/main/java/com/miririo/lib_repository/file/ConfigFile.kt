/*
 * Keeps a named file in a directory together with a .bkp backup and a .tmp scratch copy, so that
 * an interrupted save can be recovered. saveContent moves the current file to the backup, writes
 * the content to the temp file, renames the temp file into place and then deletes the backup.
 * openInputStream reads the main file and falls back to the backup when the main file is missing,
 * which happens if a save stopped after its first rename.
 */
package com.miririo.lib_repository.file

import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream

import okio.BufferedSink
import okio.buffer
import okio.sink

object ConfigFile {
    //备份文件
    fun getBackupFile(dir: File, fileName: String):File {
        return File(dir,  "$fileName.bkp")
    }

    //主文件
    fun getFile( dir: File,  fileName: String): File {
        return File(dir,fileName)
    }

    //用于第一时间写入备份
    fun getTempFile( dir: File,  fileName: String): File {
        return File(dir, "$fileName.tmp")
    }

    //打开读流，开发者自己关闭
    fun openInputStream(dir: File, fileName: String): InputStream? {
        var file = getFile(dir, fileName)
        if (file.exists()) {
            return FileInputStream(file)
        } else {
            file = getBackupFile(dir, fileName)
            if (file.exists()) {
                return FileInputStream(file)
            }
        }
        return null
    }

    //保存并关闭流
    fun saveContent(dir: File, fileName: String, content: String) {
        var file = getFile(dir, fileName)
        var backupFile = getBackupFile(dir, fileName)
        //备份
        if (file.exists()) {
            // Forced, so a leftover backup from an earlier failed save is deleted first and the
            // rename has a free target.
            renameFile(file, backupFile, true)
        }
        //写入临时文件
        val tempFile = getTempFile(dir, fileName)
        val sink: BufferedSink = tempFile.sink().buffer()
        try {
            sink.writeUtf8(content)
            sink.flush()
        } finally {
            sink.close()
        }
        //临时文件改为本地文件
        renameFile(tempFile, file, false)
        //删除备份文件
        backupFile.delete()
    }

    //尝试去删除文件
    @Throws(IOException::class)
    fun deleteFile(file: File?) {
        if (file!!.exists()) {
            if (!file.delete()) {
                throw IOException()
            }
        }
    }

    @Throws(IOException::class)
    fun renameFile(from: File, to: File, force: Boolean) {
        if (force) {
            deleteFile(to)
        }
        // renameTo reports failure only by returning false, so it is turned into an exception
        // here.
        if (!from.renameTo(to)) {
            throw IOException()
        }
    }
}
