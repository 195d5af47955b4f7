/*
 * Stand-in for the rest of Baidu's oCPX conversion SDK "BaiduAction" (com.baidu.mobads.action),
 * written for this project: string helpers: emptiness, Base64 of bytes, and the device's CUID (a
 * hash of its Android ID).
 */
package com.baidu.mobads.action.util;

import android.content.Context;
import android.provider.Settings;

import java.util.Base64;

public class StringUtil {
    public static boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }

    public static String encode(byte[] data) {
        return Base64.getEncoder().encodeToString(data);
    }

    public static String getCuid(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return isEmpty(androidId) ? "" : CryptoUtil.hash(androidId).toUpperCase();
    }
}
