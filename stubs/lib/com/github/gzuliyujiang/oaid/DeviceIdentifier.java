/*
 * Stand-in for Android_CN_OAID (com.github.gzuliyujiang.oaid), written for this project: there is
 * no OAID service here (no MSA, HMS or vendor provider), so getOAID answers as on a device without
 * one: an empty string.
 */
package com.github.gzuliyujiang.oaid;

import android.content.Context;

public final class DeviceIdentifier {
    private DeviceIdentifier() {
    }

    public static String getOAID(Context context) {
        return "";
    }
}
