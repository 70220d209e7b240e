/*
 * Keeps the running Application in a static field and opens the single greenDAO session on
 * sessenta.db that the rest of the app shares.
 */
package com.ixnovik.sessenta.base;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixnovik.sessenta.bean.DaoMaster;
import com.ixnovik.sessenta.bean.DaoSession;
import com.ixnovik.sessenta.uitil.ConfigUtil;

public class MyApplication extends Application {
    private static MyApplication instance;
    private DaoSession daoSession;

    @Override
    public void onCreate() {
        super.onCreate();
        // This is set first because ConfigUtil.fetch() reads resources and preferences through
        // getInstance().
        instance = this;
        ARouter.init(this);
        // DevOpenHelper drops and recreates all tables when the schema version rises.
        daoSession = new DaoMaster(new DaoMaster.DevOpenHelper(this, "sessenta.db").getWritableDb()).newSession();
        ConfigUtil.fetch();
    }

    public static MyApplication getInstance() {
        return instance;
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }
}
