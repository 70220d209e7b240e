/*
 * Builds each GET URL by appending a path to base_url, calls begin() on the callback, then queues
 * the call on one OkHttpClient that DownloadApk reuses too.
 */
package com.ixnovik.sessenta.ym_network.request;

import com.ixnovik.sessenta.R;
import com.ixnovik.sessenta.base.MyApplication;
import com.ixnovik.sessenta.ym_network.NetWorkCallBack;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/** GET requests to the backend at the base_url string resource. */
public class NetWorkRequest {
    public static final OkHttpClient CLIENT = new OkHttpClient();

    private static void get(String path, NetWorkCallBack callBack) {
        String url = MyApplication.getInstance().getString(R.string.base_url) + path;
        callBack.begin();
        CLIENT.newCall(new Request.Builder().url(url).build()).enqueue(callBack);
    }

    /**
     * The values are ints appended as they are, so page 1, size 30 and type 2 give
     * circle/list?page=1&size=30&type=2.
     */
    public static void getCircleList(int page, int size, int type, NetWorkCallBack callBack) {
        get("circle/list?page=" + page + "&size=" + size + "&type=" + type, callBack);
    }

    public static void getConfig(NetWorkCallBack callBack) {
        get("config", callBack);
    }
}
