package com.normenex.lib.net;

import me.hgj.jetpackmvvm.network.BaseResponse;

/**
 * The envelope of every server response: {"code": 200, "msg": "...", "data": ...}. Code 200 is
 * the server's success; any other code carries the reason in msg. Java, so that Kotlin reads
 * isSucces and data both as properties and as calls.
 */
public class ApiResponse<T> extends BaseResponse<T> {
    public static final int SUCCESS = 200;

    /**
     * Field names match the JSON keys code, msg and data.
     */
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    @Override
    public boolean isSucces() {
        // Only code 200 counts as success; any other, even another 2xx, is a failure.
        return code == SUCCESS;
    }

    @Override
    public T getResponseData() {
        return data;
    }

    @Override
    public int getResponseCode() {
        return code;
    }

    @Override
    public String getResponseMsg() {
        return msg;
    }
}
