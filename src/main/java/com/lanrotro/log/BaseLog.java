/*
 * Cuts long messages into chunks of MAX_LOG_LENGTH characters and passes each to logAssert, which
 * writes only ERROR-level messages, through Log.wtf.
 */
package com.lanrotro.log;

import android.util.Log;

public class BaseLog {
    public final static int MAX_LOG_LENGTH = 4000;

    public static void printLongLog(int level, String tag, String msg) {
        final int len = msg.length();
        // For 9500 characters, p = 2: chunks 0–4000 and 4000–8000 are logged, then 8000–9500. At
        // exactly 8000 characters, the final chunk is empty.
        final int p = len / MAX_LOG_LENGTH;
        if (p > 0) {
            int start = 0;
            for (int i = 0; i < p; i++, start += MAX_LOG_LENGTH) {
                logAssert(level, tag, msg.substring(start, start + MAX_LOG_LENGTH));
            }
            logAssert(level, tag, msg.substring(start, len));
        } else {
            logAssert(level, tag, msg);
        }
    }

    public static void logAssert(int level, String tag, String msg) {
        if (level == Log.ERROR) Log.wtf(tag, msg);
    }
}
