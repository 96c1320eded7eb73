/*
 * Pretty-prints a JSON object or array with four-space indentation and logs it line by line at
 * debug level, below a header line. Text that is not JSON, or fails to parse, is logged unchanged.
 */
package com.lanrotro.log;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonLog {
    /**
     * 打印Json的时候，由于Json的格式原因需要自己空格换行
     *
     * @param logTag         tag
     * @param text           原本的日志
     * @param headString     类似"★★★★★★★★服务器请求开始★★★★★★★★"
     */
    public static void printJson(String logTag, String text, String headString) {
        String message;
        try {
            // Only a leading { or [ selects parsing, so text with leading whitespace goes out as
            // is.
            if (text.startsWith("{")) {
                JSONObject jsonObject = new JSONObject(text);
                message = jsonObject.toString(4);
            } else if (text.startsWith("[")) {
                JSONArray jsonArray = new JSONArray(text);
                message = jsonArray.toString(4);
            } else {
                message = text;
            }
        } catch (JSONException e) {
            message = text;
        }
        KLogUtil.setLoggingActive(logTag, true);

        //思路，每来一段json日志都加上这个
        message = headString + KLog.LINE_SEPARATOR + message;
        // Splitting lets each line get its own ║ prefix, so the header and every JSON line show as
        // one framed block.
        String[] lines = message.split(KLog.LINE_SEPARATOR);
        for (String line : lines) {
            Log.d(logTag, "║ " + line);
        }
        KLogUtil.setLoggingActive(logTag, false);
    }
}
