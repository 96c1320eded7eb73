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
    private fun logged() = ShadowLog.getLogsForTag("KLog").map { it.type to it.msg }

    @Test
    fun forcedMessageIsWrittenAndDebugIsDropped() {
        KLog.log("debug line")
        KLog.f("forced line")

        assertEquals(listOf(Log.ASSERT to "forced line"), logged())
    }

    @Test
    fun blankMessagesAreSkipped() {
        assertTrue(listOf(null, "", " ", "\n", "\t", " \n ").all { KLogUtil.isBlank(it) })
        assertFalse(KLogUtil.isBlank(" a "))

        KLog.f(" \n ")
        assertEquals(emptyList<Any>(), logged())
    }

    @Test
    fun longMessagesAreSplitAt4000Characters() {
        val msg = "a".repeat(4000) + "b".repeat(4000) + "c".repeat(1000)
        KLog.f(msg)

        assertEquals(listOf("a".repeat(4000), "b".repeat(4000), "c".repeat(1000)), logged().map { it.second })
    }

    @Test
    fun jsonPrintingSurvivesBadJson() {
        // printJson only builds its lines locally and writes nothing; not throwing is all there is to see.
        listOf("{\"a\":[1,2]}", "[1,2]", "{bad", "[bad", "plain").forEach { JsonLog.printJson("Json", it, "head") }
    }
}
