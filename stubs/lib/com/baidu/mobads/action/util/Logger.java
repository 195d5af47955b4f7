/*
 * Stand-in for the rest of Baidu's oCPX conversion SDK "BaiduAction" (com.baidu.mobads.action),
 * written for this project: the SDK's debug log (Logcat tag "BaiduAction"), on when the app calls
 * BaiduAction.setPrintLog(true).
 */
package com.baidu.mobads.action.util;

import android.util.Log;

public class Logger {
    public static boolean printLog;

    public static void log(String message) {
        if (printLog) Log.d("BaiduAction", message);
    }
}
