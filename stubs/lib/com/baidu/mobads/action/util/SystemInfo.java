/*
 * Stand-in for the rest of Baidu's oCPX conversion SDK "BaiduAction" (com.baidu.mobads.action),
 * written for this project: facts about the device and the app for a report, all read locally:
 * signing certificate (MD5), model, OS version, package, local addresses, app version and name,
 * first start time, network type.
 */
package com.baidu.mobads.action.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import com.baidu.mobads.action.SdkSession;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.security.MessageDigest;
import java.util.Collections;

public class SystemInfo {
    private static final int NETWORK_NONE = 0;
    private static final int NETWORK_WIFI = 1;
    private static final int NETWORK_MOBILE = 2;
    private static final int NETWORK_OTHER = 3;

    @SuppressWarnings("deprecation")
    public static String getApkSignature(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            if (info.signatures == null || info.signatures.length == 0) return "";
            byte[] digest = MessageDigest.getInstance("MD5").digest(info.signatures[0].toByteArray());
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) hex.append(String.format("%02X", b));
            return hex.toString();
        } catch (Exception e) {
            return "";
        }
    }

    /** The device model. */
    public static String getTp() {
        return Build.MODEL == null ? "" : Build.MODEL;
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE == null ? "" : Build.VERSION.RELEASE;
    }

    public static String getPackageName() {
        Context context = SdkSession.getInstance().getContext();
        return context == null ? "" : context.getPackageName();
    }

    /** The first address of this device's own network interfaces, IPv4 or IPv6; "" when none. */
    public static String getIp(boolean ipv4) {
        try {
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (nif.isLoopback() || !nif.isUp()) continue;
                for (InetAddress address : Collections.list(nif.getInetAddresses())) {
                    if ((address instanceof Inet4Address) == ipv4 && !address.isLinkLocalAddress()) {
                        String host = address.getHostAddress();
                        int scope = host.indexOf('%');
                        return scope < 0 ? host : host.substring(0, scope);
                    }
                }
            }
        } catch (Exception ignored) {
        }
        return "";
    }

    public static String getAppVersion(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (Exception e) {
            return "";
        }
    }

    @SuppressWarnings("deprecation")
    public static int getAppVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            return 0;
        }
    }

    public static String getAppName(Context context) {
        try {
            return String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager()));
        } catch (Exception e) {
            return "";
        }
    }

    /** The referrer the Baidu app store passes on install; no store is present here, so "". */
    public static String getMarketReferrer(Context context) {
        return "";
    }

    /** When the app first ran with the SDK (kept in the app's preferences), in milliseconds. */
    public static long getStartTime(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("baidu_action", Context.MODE_PRIVATE);
        long start = prefs.getLong("start_time", 0);
        if (start == 0) {
            start = System.currentTimeMillis();
            prefs.edit().putLong("start_time", start).apply();
        }
        return start;
    }

    @SuppressWarnings("deprecation")
    public static int getNetworkType() {
        Context context = SdkSession.getInstance().getContext();
        if (context == null) return NETWORK_NONE;
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
            if (info == null || !info.isConnected()) return NETWORK_NONE;
            if (info.getType() == ConnectivityManager.TYPE_WIFI) return NETWORK_WIFI;
            if (info.getType() == ConnectivityManager.TYPE_MOBILE) return NETWORK_MOBILE;
            return NETWORK_OTHER;
        } catch (Exception e) {
            return NETWORK_NONE;
        }
    }
}
