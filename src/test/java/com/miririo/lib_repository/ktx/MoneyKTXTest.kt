/*
 * Checks the money and day helpers. daysBetween counts calendar-day boundaries and is negative
 * when the argument is earlier. parseCents reads a decimal string into whole cents, and
 * formatMoney prints cents as a two-decimal amount.
 */
package com.miririo.lib_repository.ktx

import java.util.Calendar
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Test

class MoneyKTXTest {
    /**
     * Timestamps at a whole hour on given days of one fixed month, in the default time zone.
     */
    private fun at(day: Int, hour: Int) = Calendar.getInstance().apply { set(2024, Calendar.JANUARY, day, hour, 0, 0) }.timeInMillis

    @Test
    fun daysBetweenCountsCalendarDays() {
        // 23:00 to 01:00 the next day counts as 1 though only two hours apart.
        assertEquals(1L, at(10, 23).daysBetween(at(11, 1)))
        assertEquals(0L, at(10, 1).daysBetween(at(10, 23)))
        assertEquals(-5L, at(15, 12).daysBetween(at(10, 12)))
    }

    @Test
    fun centsParseAndFormat() {
        assertEquals(1234, "12.34".parseCents())
        // Extra decimals are dropped, not rounded: 1.999 gives 199, and unparseable text gives 0.
        assertEquals(199, "1.999".parseCents())
        assertEquals(0, "abc".parseCents())

        val locale = Locale.getDefault()
        // Pinned to US so the decimal separator is a dot; restored in finally so other tests keep
        // their locale.
        Locale.setDefault(Locale.US)
        try {
            // true adds the ￥ prefix, and 5 cents prints as 0.05.
            assertEquals("￥123.45", 12345.formatMoney(true))
            assertEquals("0.05", 5.formatMoney())
        } finally {
            Locale.setDefault(locale)
        }
    }
}
