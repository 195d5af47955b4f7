/*
 * Stand-in for the rest of Baidu's oCPX conversion SDK "BaiduAction" (com.baidu.mobads.action),
 * written for this project: the SDK's entry points. They keep the settings in the SdkSession,
 * register the committed AppLifecycleObserver, and logAction queues the action; the session builds
 * the encrypted, signed report from it with the committed ActionPayload. Nothing is sent: no Baidu
 * server is reached from this build.
 */
package com.baidu.mobads.action;

import android.app.Application;
import android.content.Context;

import com.baidu.mobads.action.util.Logger;
import com.baidu.mobads.action.util.StringUtil;

import org.json.JSONObject;

public class BaiduAction {
    private BaiduAction() {
    }

    public static void init(Context context, long userActionSetId, String appSecretKey) {
        SdkSession session = SdkSession.getInstance();
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        boolean first = !session.isInitialized();
        session.init(app, userActionSetId, appSecretKey);
        if (first && app instanceof Application) {
            ((Application) app).registerActivityLifecycleCallbacks(new AppLifecycleObserver(session));
        }
        Logger.log("BaiduAction init, user action set " + userActionSetId);
    }

    /** Days after activation within which conversions are attributed. */
    public static void setActivateInterval(Context context, int days) {
        SdkSession.getInstance().activateIntervalMillis = days * 24L * 3600 * 1000;
    }

    public static void setPrintLog(boolean printLog) {
        Logger.printLog = printLog;
    }

    /** true: report only on Wi-Fi. */
    public static void enableNetworkType(boolean wifiOnly) {
        SdkSession.getInstance().wifiOnly = wifiOnly;
    }

    /** true: read the clipboard for attribution clues (not done by this stand-in). */
    public static void enableClip(boolean enable) {
        SdkSession.getInstance().clipEnabled = enable;
    }

    /** 1: the user accepted the privacy policy, so the OAID may be used; 0: it may not. */
    public static void setPrivacyStatus(int status) {
        SdkSession.getInstance().privacyStatus = status;
    }

    public static void setOaid(String oaid) {
        SdkSession session = SdkSession.getInstance();
        session.oaid = oaid;
        session.oaidSource = StringUtil.isEmpty(oaid) ? 0 : 1;
    }

    public static void enableMarketReferrer(boolean enable) {
        SdkSession.getInstance().referrerEnabled = enable;
    }

    public static void logAction(String actionType, JSONObject actionParam) {
        if (StringUtil.isEmpty(actionType)) return;
        Logger.log("logAction " + actionType + " " + actionParam);
        SdkSession.getInstance().log(new ActionEvent(actionType, actionParam));
    }
}
