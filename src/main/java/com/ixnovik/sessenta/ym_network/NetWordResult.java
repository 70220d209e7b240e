package com.ixnovik.sessenta.ym_network;

import com.google.gson.JsonElement;

/** The backend's answer: {"code":200,"msg":...,"data":...}. */
public class NetWordResult {
    private int code;
    private String msg;
    private JsonElement data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    /** The data as a JSON string. */
    public String getData() {
        return String.valueOf(data);
    }
}
