/*
 * Supplies the SDK version name and code sent in device info, filling each static on first access;
 * null and -1 mark the unset state.
 */
package com.baidu.mobads.action;

public class SdkVersion {
    private static String version;
    private static int versionCode = -1;

    public static String getVersion() {
        if (version == null) {
            version = "2.7.0";
        }
        return version;
    }

    public static int getVersionCode() {
        if (versionCode == -1) {
            versionCode = 22;
        }
        return versionCode;
    }
}
