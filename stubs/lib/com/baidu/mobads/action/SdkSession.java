/*
 * Stand-in for the rest of Baidu's oCPX conversion SDK "BaiduAction" (com.baidu.mobads.action),
 * written for this project: the SDK's state (settings, the session's start time and AES key,
 * foreground/background) and the session steps the committed AppLifecycleObserver drives. Logged
 * actions wait here until the SDK is initialised; then each batch is turned into the report the SDK
 * would upload (device info, AES-encrypted body, signature, built by the committed ActionPayload)
 * and dropped, since nothing is sent from this build.
 */
package com.baidu.mobads.action;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.action.util.Logger;

import org.json.JSONArray;
import org.json.JSONObject;

import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.KeyGenerator;

public class SdkSession {
    /** A session ends after half an hour in the background. */
    private static final long SESSION_TIMEOUT_MILLIS = 30 * 60 * 1000L;
    private static final SdkSession INSTANCE = new SdkSession();

    private Context context;
    private String configId;
    private String appSecretKey;
    private Key aesKey;
    private long timestamp;
    private long backgroundSince;
    private final List<ActionEvent> pending = new ArrayList<>();

    /** 0: no OAID, 1: OAID given by the app. */
    public int oaidSource;
    public boolean inForeground;
    String oaid;
    int privacyStatus;
    boolean wifiOnly;
    boolean clipEnabled;
    boolean referrerEnabled;
    long activateIntervalMillis;

    public static SdkSession getInstance() {
        return INSTANCE;
    }

    synchronized void init(Context context, long userActionSetId, String appSecretKey) {
        this.context = context;
        this.configId = String.valueOf(userActionSetId);
        this.appSecretKey = appSecretKey;
        prepare();
        flush();
    }

    boolean isInitialized() {
        return context != null;
    }

    public synchronized Key getAesKey() {
        if (aesKey == null) aesKey = newAesKey();
        return aesKey;
    }

    private static Key newAesKey() {
        try {
            KeyGenerator generator = KeyGenerator.getInstance("AES");
            generator.init(128);
            return generator.generateKey();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getConfigId() {
        return configId;
    }

    public Context getContext() {
        return context;
    }

    /** Set with BaiduAction.setActivateInterval, in milliseconds. */
    public long getActivateInterval() {
        return activateIntervalMillis;
    }

    public boolean isReferrerCollectionEnabled() {
        return referrerEnabled && privacyStatus == 1;
    }

    /** Makes sure the session has its start time and key before a step runs. */
    public synchronized void prepare() {
        if (timestamp == 0) timestamp = System.currentTimeMillis();
        getAesKey();
    }

    /** A new session: new start time and key, then the waiting actions are reported. */
    public synchronized void onSessionStart() {
        timestamp = System.currentTimeMillis();
        aesKey = newAesKey();
        backgroundSince = 0;
        Logger.log("session start " + timestamp);
        flush();
    }

    public synchronized void onEnterBackground() {
        backgroundSince = System.currentTimeMillis();
    }

    public void afterEnterBackground() {
        flush();
    }

    public synchronized boolean isBackgroundTaskEnabled() {
        return !pending.isEmpty();
    }

    public void runBackgroundTask() {
        flush();
    }

    /** Tracking reads the clipboard for attribution clues; this stand-in does not. */
    public boolean shouldTrackActivity() {
        return false;
    }

    public void trackActivity(Activity activity) {
        Logger.log("track " + activity.getClass().getSimpleName());
    }

    public synchronized boolean isSessionExpired() {
        return backgroundSince > 0 && System.currentTimeMillis() - backgroundSince > SESSION_TIMEOUT_MILLIS;
    }

    public synchronized void resumeSession() {
        backgroundSince = 0;
        Logger.log("session resumed " + timestamp);
    }

    synchronized void log(ActionEvent event) {
        pending.add(event);
        flush();
    }

    private synchronized void flush() {
        if (!isInitialized() || pending.isEmpty()) return;
        try {
            JSONArray actions = new JSONArray();
            for (ActionEvent event : pending) actions.put(ActionPayload.toJson(event));
            JSONObject body = new JSONObject();
            body.put("actions", actions);
            body.put("device_info", ActionPayload.buildDeviceInfo(privacyStatus == 1 ? oaid : ""));
            String payload = ActionPayload.encryptPayload(body);
            String signature = ActionPayload.buildSignature(payload);
            Logger.log(actions.length() + " action(s) ready for user action set " + configId
                    + ", signature " + signature + "; not sent (no Baidu server here)");
        } catch (Exception e) {
            Logger.log("report not built: " + e);
        }
        pending.clear();
    }
}
