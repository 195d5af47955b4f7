/*
 * Builds the parts of an outgoing request from the shared SdkSession. toJson turns one ActionEvent
 * into JSON. buildDeviceInfo gathers app, device and network fields into a JSON object.
 * encryptPayload encrypts a JSON body with the session AES key, and buildSignature derives a
 * signature string from that encrypted text plus the session timestamp, config id and key. Every
 * public method except toJson reads SdkSession.getInstance(), so the session must already hold its
 * context and key when they are called.
 */
package com.baidu.mobads.action;

import android.content.Context;

import com.baidu.mobads.action.util.BytesEncoder;
import com.baidu.mobads.action.util.CryptoUtil;
import com.baidu.mobads.action.util.DeviceUtil;
import com.baidu.mobads.action.util.Logger;
import com.baidu.mobads.action.util.StringUtil;
import com.baidu.mobads.action.util.SystemInfo;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import org.json.JSONException;
import org.json.JSONObject;

public class ActionPayload {

    /**
     * Gates the device-info log in buildDeviceInfo. It is cleared after the first log, so the
     * summary is written once unless something sets it back to true.
     */
    public static boolean logEnabled = true;

    /**
     * Serializes the JSON to a string and takes its bytes in the platform default charset. It
     * passes those bytes through BytesEncoder and encrypts the result with the session AES key;
     * any cipher exception propagates to the caller.
     */
    public static String encryptPayload(JSONObject payload) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        return CryptoUtil.encrypt(SdkSession.getInstance().getAesKey(), BytesEncoder.encode(payload.toString().getBytes()));
    }

    public static JSONObject toJson(ActionEvent event) throws JSONException {
        // A null event yields null rather than an exception.
        if (event == null) {
            return null;
        }
        JSONObject eventJson = new JSONObject();
        eventJson.putOpt("action_time", event.getActionTime());
        eventJson.putOpt("action_type", event.getActionType());
        final JSONObject actionParam = event.getActionParam();
        // Lifts outer_action_id out of action_param to the top level of the event JSON, then
        // removes it from the object returned by getActionParam, so that object no longer carries
        // the key after this call.
        if (actionParam != null && actionParam.has("outer_action_id")) {
            eventJson.putOpt("outer_action_id", actionParam.optString("outer_action_id"));
            actionParam.remove("outer_action_id");
        }
        // putOpt skips null values, so a null action_param leaves the key absent instead of
        // writing JSON null.
        eventJson.putOpt("action_param", actionParam);
        return eventJson;
    }

    /**
     * putOpt drops null values, so mapping null or empty input to "" keeps the key present in the
     * device info.
     */
    private static String nullToEmpty(String value) {
        return StringUtil.isEmpty(value) ? "" : value;
    }

    /**
     * 生成签名
     */
    public static String buildSignature(String encryptPayload) {
        SdkSession session = SdkSession.getInstance();
        String payload = CryptoUtil.hash(encryptPayload);
        long timestamp = session.getTimestamp();
        String configId = session.getConfigId();
        String aesKey = StringUtil.encode(session.getAesKey().getEncoded());
        // With H the hash of the encrypted payload, K the encoded key, T the timestamp and C the
        // config id, the result is encode("H,K," + hash(H + T + C + K)), where T is appended as
        // decimal digits.
        String first = payload + "," + aesKey;
        String last = payload + timestamp + configId + aesKey;
        String encryptLast = CryptoUtil.hash(last);
        return CryptoUtil.encode(first + "," +
                encryptLast);
    }

    /**
     * 构建设备信息消息体
     */
    public static JSONObject buildDeviceInfo(final String oaid) throws JSONException {
        Context context = SdkSession.getInstance().getContext();
        String baiduId = DeviceUtil.getBaiduId(context);
        String hashOaid = "";
        String oaidOri = "";
        // The OAID is hashed and encoded only when it is non-empty; otherwise both fields stay "".
        if (!StringUtil.isEmpty(oaid)) {
            hashOaid = CryptoUtil.hash(oaid);
            oaidOri = StringUtil.encode(oaid.getBytes());
        }
        String apkSignature = SystemInfo.getApkSignature(context);
        // The cuid is collected only when the stored switch equals 1; any other value sends "".
        String cuid = DeviceUtil.getCuidSwitch(context) == 1 ? StringUtil.getCuid(context) : "";
        String tp = SystemInfo.getTp();
        String os = "ANDROID";
        String osv = SystemInfo.getOsVersion();
        String pk = SystemInfo.getPackageName();
        String reqIp = SystemInfo.getIp(true);
        String reqIpv6 = SystemInfo.getIp(false);
        long sTime = SystemInfo.getStartTime(context);
        // Treats the interval as milliseconds and divides by 86,400,000 with truncation:
        // 172,800,000 ms gives 2, and 129,600,000 ms (1.5 days) gives 1.
        int activateIntervalInDays = (int) (DeviceUtil.getActivateInterval(context) / (1000 * 3600 * 24));
        String appVersion = SystemInfo.getAppVersion(context);
        String appName = SystemInfo.getAppName(context);
        int appVersionCode = SystemInfo.getAppVersionCode(context);
        String sdkv = SdkVersion.getVersion();
        int sdkvc = SdkVersion.getVersionCode();
        int net = SystemInfo.getNetworkType();
        String marketReferrer = SystemInfo.getMarketReferrer(context);
        JSONObject deviceInfo = new JSONObject();
        deviceInfo.putOpt("baidu_id", baiduId);
        deviceInfo.putOpt("hash_oaid", nullToEmpty(hashOaid));
        deviceInfo.putOpt("oaid_ori", nullToEmpty(oaidOri));
        deviceInfo.putOpt("oaid_source", String.valueOf(SdkSession.getInstance().oaidSource));
        deviceInfo.putOpt("cuid", nullToEmpty(cuid));
        deviceInfo.putOpt("ip", nullToEmpty(reqIp));
        deviceInfo.putOpt("ipv6", nullToEmpty(reqIpv6));
        // Fields from here on skip nullToEmpty, so a null value omits its key.
        deviceInfo.putOpt("tp", tp);
        deviceInfo.putOpt("os", os);
        deviceInfo.putOpt("osv", osv);
        deviceInfo.putOpt("pk", pk);
        deviceInfo.putOpt("app_name", appName);
        deviceInfo.putOpt("app_version", appVersion);
        deviceInfo.putOpt("app_version_code", String.valueOf(appVersionCode));
        deviceInfo.putOpt("sdkv", sdkv);
        deviceInfo.putOpt("sdkvc", sdkvc);
        deviceInfo.putOpt("net", net);
        deviceInfo.putOpt("start_time", sTime);
        deviceInfo.putOpt("activate_interval", activateIntervalInDays);
        deviceInfo.putOpt("apk_signature", apkSignature);
        deviceInfo.putOpt("market_referrer", marketReferrer);
        // When referrer collection is off in the session, the log shows a placeholder, but the
        // JSON still carries whatever getMarketReferrer returned.
        if (logEnabled) {
            Logger.log("设备信息：\r\nBaidu ID：" + deviceInfo.opt("baidu_id") + "\r\n" +
                    "OAID 原文：" + oaid + "\r\n" +
                    "OAID 秘文：" + deviceInfo.opt("hash_oaid") + "\r\n" +
                    "Ip：" + deviceInfo.opt("ip") + "\r\n" +
                    "Ipv6：" + deviceInfo.opt("ipv6") + "\r\n" +
                    "SDK版本：" + deviceInfo.opt("sdkv") + "\r\n" +
                    "系统版本：" + deviceInfo.opt("osv") + "\r\n" +
                    "包名：" + deviceInfo.opt("pk") + "\r\n" +
                    "apk_signature：" + apkSignature + "\r\n" +
                    "cuid：" + deviceInfo.opt("cuid") + "\r\n" +
                    "market_referrer：" + (SdkSession.getInstance().isReferrerCollectionEnabled() ? deviceInfo.opt("market_referrer") : "关闭采集"));

            logEnabled = false;
        }
        return deviceInfo;
    }
}
