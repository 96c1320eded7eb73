package com.lanrotro.log;

import android.text.TextUtils;

public class KLogUtil {
    /**
     * Checks if the string is null, empty, or just whitespace.
     *
     * @param string string to be checked
     * @return <code>true</code> if the string is blank or <code>false</code> otherwise
     */
    public static boolean isBlank(String string) {
        // Null, empty, and whitespace-only strings, such as a lone newline or tab, all count as
        // blank.
        return TextUtils.isEmpty(string) || string.equals("\n") || string.equals("\t")
                || TextUtils.isEmpty(string.trim());
    }

    // 空实现
    public static void setLoggingActive(String tag, boolean setting) {
    }
}
