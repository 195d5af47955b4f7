/*
 * Stand-in for the rest of Baidu's oCPX conversion SDK "BaiduAction" (com.baidu.mobads.action),
 * written for this project: device values: the SDK's own device id (made once and kept in the app's
 * preferences), the CUID switch and the activation interval.
 */
package com.baidu.mobads.action.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.baidu.mobads.action.SdkSession;

import java.util.UUID;

public class DeviceUtil {
    public static String getBaiduId(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("baidu_action", Context.MODE_PRIVATE);
        String id = prefs.getString("baidu_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("baidu_id", id).apply();
        }
        return id;
    }

    /** 1 when the CUID may be reported. Baidu's server turns it on; there is none here, so 0. */
    public static int getCuidSwitch(Context context) {
        return 0;
    }

    /** The interval set with BaiduAction.setActivateInterval, in milliseconds. */
    public static long getActivateInterval(Context context) {
        return SdkSession.getInstance().getActivateInterval();
    }
}
