/*
 * Checks the log writers through ShadowLog. log writes at DEBUG and f at ASSERT, blank text is
 * dropped, and long messages are split. JsonLog pretty-prints valid JSON under a header, with
 * every line framed by a prefix.
 */
package com.lanrotro.log

import android.util.Log
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class KLogTest {
    /**
     * Priority and message pairs under the KLog tag, in the order written.
     */
    private fun logged() = ShadowLog.getLogsForTag("KLog").map { it.type to it.msg }

    @Test
    fun debugAndForcedMessagesAreWrittenAndBlankOnesSkipped() {
        KLog.log("debug line")
        KLog.log(" ")
        KLog.f("forced line")

        assertEquals(listOf(Log.DEBUG to "debug line", Log.ASSERT to "forced line"), logged())
    }

    @Test
    fun blankMessagesAreSkipped() {
        // Null and whitespace-only strings, newlines and tabs included, count as blank; text with
        // surrounding spaces does not.
        assertTrue(listOf(null, "", " ", "\n", "\t", " \n ").all { KLogUtil.isBlank(it) })
        assertFalse(KLogUtil.isBlank(" a "))

        // Even the forced writer skips blank text.
        KLog.f(" \n ")
        assertEquals(emptyList<Any>(), logged())
    }

    @Test
    fun longMessagesAreSplitAt4000Characters() {
        // 9000 characters come out as 4000, 4000 and 1000, each chunk its own log entry.
        val msg = "a".repeat(4000) + "b".repeat(4000) + "c".repeat(1000)
        KLog.f(msg)

        assertEquals(listOf("a".repeat(4000), "b".repeat(4000), "c".repeat(1000)), logged().map { it.second })
    }

    @Test
    fun jsonIsWrittenLineByLineUnderItsHeader() {
        JsonLog.printJson("Json", "{\"a\":[1,2]}", "head")
        JsonLog.printJson("Json", "{bad", "head")
        JsonLog.printJson("Json", "plain", "head")

        // Valid JSON is re-indented four spaces per level, while text that fails to parse or isn't
        // JSON is logged as given. Every line, header included, is DEBUG with the ║ prefix.
        val lines = listOf("head", "{", "    \"a\": [", "        1,", "        2", "    ]", "}", "head", "{bad", "head", "plain")
        assertEquals(lines.map { Log.DEBUG to "║ $it" }, ShadowLog.getLogsForTag("Json").map { it.type to it.msg })
    }
}
