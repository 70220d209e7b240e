/*
 * fetch() stores the backend's data string, and config() lets Gson fill these fields from the
 * latest stored copy by field name on every call.
 */
package com.ixnovik.sessenta.uitil;

import android.content.SharedPreferences;

import com.ixnovik.sessenta.base.MyApplication;
import com.ixnovik.sessenta.ym_network.NetWordResult;
import com.ixnovik.sessenta.ym_network.NetWorkCallBack;
import com.ixnovik.sessenta.ym_network.request.NetWorkRequest;

/**
 * The remote config: fetched from the backend when the app starts and kept in SharedPreferences,
 * so config() answers at once; zeros and nulls until a fetch succeeds.
 */
public class ConfigUtil {
    /**
     * The fields match the JSON keys backState, backFace, forceState and face; a key missing from
     * the JSON leaves its field at 0 or null.
     */
    private int backState;
    private String backFace;
    private int forceState;
    private String face;

    private static SharedPreferences prefs() {
        return MyApplication.getInstance().getSharedPreferences("config", 0);
    }

    public static ConfigUtil config() {
        String json = prefs().getString("config", null);
        // Returns a new object on each call, so a later fetch shows up in the next call without a
        // restart.
        return json == null ? new ConfigUtil() : CA_GsonUtil.GsonToBean(json, ConfigUtil.class);
    }

    public static void fetch() {
        NetWorkRequest.getConfig(new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onBegin() {
            }

            @Override
            public void onSuccess(NetWordResult result) {
                // Stores the data part as raw JSON text; parsing waits until config() is called.
                prefs().edit().putString("config", result.getData()).apply();
            }

            // Failures are ignored, which leaves any earlier stored config in place.
            @Override
            public void onFail(NetWordResult result, String msg) {
            }

            @Override
            public void onEnd() {
            }
        }));
    }

    public int getBackState() {
        return backState;
    }

    public String getBackFace() {
        return backFace;
    }

    public int getForceState() {
        return forceState;
    }

    public String getFace() {
        return face;
    }
}
