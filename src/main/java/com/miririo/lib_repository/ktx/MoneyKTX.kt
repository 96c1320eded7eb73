package com.miririo.lib_repository.ktx

import java.math.BigDecimal
import java.util.Calendar

/**
 * 计算两个时间戳之间相差的自然天数
 */
fun Long.daysBetween(toTime: Long): Long {
    val startCal = Calendar.getInstance()
    startCal.timeInMillis = this
    startCal[Calendar.HOUR_OF_DAY] = 0
    startCal[Calendar.MINUTE] = 0
    startCal[Calendar.SECOND] = 0
    startCal[Calendar.MILLISECOND] = 0

    val endCal = Calendar.getInstance()
    endCal.timeInMillis = toTime
    endCal[Calendar.HOUR_OF_DAY] = 0
    endCal[Calendar.MINUTE] = 0
    endCal[Calendar.SECOND] = 0
    endCal[Calendar.MILLISECOND] = 0

    // Both times are cut to local midnight, so 23:00 to 01:00 the next day counts as 1. Rounding
    // keeps a day that daylight saving time makes 23 hours long.
    return Math.round((endCal.timeInMillis - startCal.timeInMillis) / (24 * 60 * 60 * 1000.0))
}

/**
 * 解析金额字符串为分
 */
fun String.parseCents(): Int {
    return try {
        // Extra decimals are truncated ("1.999" gives 199), and unparsable text gives 0.
        this.toBigDecimal().multiply(BigDecimal(100)).toInt()
    } catch (e: Exception) {
        0
    }
}

/**
 * 格式化分为金额字符串
 */
fun Int.formatMoney(includeSymbol: Boolean = false): String {
    val symbol = if (includeSymbol) "￥" else ""
    // For example, 12345 with the symbol gives "￥123.45". The default locale decides the decimal
    // mark.
    return symbol + String.format("%.2f", this.toDouble() / 100)
}
