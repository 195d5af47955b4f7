/*
 * Stand-in for the rest of Baidu's oCPX conversion SDK "BaiduAction" (com.baidu.mobads.action),
 * written for this project: one conversion action the app logged (time in seconds, type, params).
 */
package com.baidu.mobads.action;

import org.json.JSONObject;

public class ActionEvent {
    private final long actionTime;
    private final String actionType;
    private final JSONObject actionParam;

    public ActionEvent(String actionType, JSONObject actionParam) {
        this.actionTime = System.currentTimeMillis() / 1000;
        this.actionType = actionType;
        this.actionParam = actionParam;
    }

    public long getActionTime() {
        return actionTime;
    }

    public String getActionType() {
        return actionType;
    }

    public JSONObject getActionParam() {
        return actionParam;
    }
}
