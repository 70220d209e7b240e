/*
 * Adapts OkHttp's Callback to BaseCallBack. begin() fires onBegin before the call is queued, and
 * each answer is parsed into a NetWordResult. deliver() then posts onSuccess or onFail, followed
 * by onEnd, to the main thread.
 */
package com.ixnovik.sessenta.ym_network;

import android.os.Handler;
import android.os.Looper;

import com.ixnovik.sessenta.uitil.CA_GsonUtil;

import org.json.JSONException;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/** Hands OkHttp's answer to a BaseCallBack on the main thread: onSuccess for code 200, else onFail. */
public class NetWorkCallBack implements Callback {
    private final BaseCallBack callBack;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public NetWorkCallBack(BaseCallBack callBack) {
        this.callBack = callBack;
    }

    public void begin() {
        callBack.onBegin();
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // No response arrived, so the result is null and the message is the exception's text.
        deliver(null, String.valueOf(e));
    }

    @Override
    public void onResponse(Call call, Response response) {
        try (Response r = response) {
            // An empty body parses to null, which makes getCode() throw; that case and any
            // malformed JSON land in the catch as a failure.
            NetWordResult result = CA_GsonUtil.GsonToBean(r.body().string(), NetWordResult.class);
            // Code 200 counts as success; any other code passes the server's msg to onFail.
            deliver(result, result.getCode() == 200 ? null : result.getMsg());
        } catch (Exception e) {
            deliver(null, String.valueOf(e));
        }
    }

    /** On the main thread: onSuccess when fail is null, else onFail; then onEnd. */
    private void deliver(final NetWordResult result, final String fail) {
        // Posting to the main looper lets the callbacks touch views.
        handler.post(() -> {
            try {
                if (fail == null) {
                    callBack.onSuccess(result);
                } else {
                    callBack.onFail(result, fail);
                }
            } catch (JSONException e) {
                // A JSONException thrown in onSuccess becomes an onFail call with the same result.
                callBack.onFail(result, e.getMessage());
            }
            callBack.onEnd();
        });
    }

    public interface BaseCallBack {
        void onBegin();

        void onSuccess(NetWordResult result) throws JSONException;

        void onFail(NetWordResult result, String msg);

        void onEnd();
    }
}
