/*
 * Checks saving and reading on a temporary folder. Saving twice keeps only the newest content and
 * leaves no other file. Reading falls back to the .bkp copy when the main file is absent and gives
 * null when neither exists.
 */
package com.miririo.lib_repository.file

import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder

class ConfigFileTest {
    @get:Rule
    val tmp = TemporaryFolder()

    /**
     * Null when openInputStream finds no file; use closes the stream after reading.
     */
    private fun read(dir: File) = ConfigFile.openInputStream(dir, "cfg")?.use { it.reader().readText() }

    @Test
    fun savedContentReadsBack() {
        val dir = tmp.root
        ConfigFile.saveContent(dir, "cfg", "first")
        ConfigFile.saveContent(dir, "cfg", "second")

        assertEquals("second", read(dir))
        // Only cfg remains, so saving leaves no extra file such as cfg.bkp behind.
        assertEquals(listOf("cfg"), dir.list()!!.toList())
    }

    @Test
    fun readingFallsBackToBackupCopy() {
        val dir = tmp.root
        assertNull(read(dir))

        File(dir, "cfg.bkp").writeText("old")
        assertEquals("old", read(dir))
    }
}
