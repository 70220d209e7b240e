/*
 * Receives a type and a Dynamic as route parameters and sets the navigation bar title from the
 * type. On creation it copies the Dynamic's fields into a new DynamicBean and inserts it into the
 * local database through the application's DaoSession. The back button only finishes the activity.
 */
package com.ixnovik.sessenta.activity;

import android.os.Bundle;
import android.util.Log;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;

import com.ixnovik.sessenta.R;
import com.ixnovik.sessenta.base.MyApplication;
import com.ixnovik.sessenta.bean.BaseActivity;
import com.ixnovik.sessenta.bean.DaoSession;
import com.ixnovik.sessenta.bean.Dynamic;
import com.ixnovik.sessenta.data.DynamicBean;

@Route(path = "/app/exmin")
public class ExamineActivity extends BaseActivity {


    @Autowired
    int type;
    @Autowired
    Dynamic dynamic;
    private DaoSession daoSession;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_examine);
        init();
    }


    private void init(){
        // Only types 1 and 2 call initNavigationBar here; any other type skips it.
        switch (type){
            case 1:
                initNavigationBar(R.mipmap.back,"发布活动",-1,R.color.colorbarback,1);
                break;
            case 2:
                initNavigationBar(R.mipmap.back,"留言",-1,R.color.colorbarback,1);
                break;
        }
        setOnclicklistener(new onNaviationlistener() {
            @Override
            public void onclickLeft() {
                finish();
            }

            @Override
            public void onclickRight() {

            }
        });
        daoSession = MyApplication.getInstance().getDaoSession();

       // dynamic must be present, because its getters are called without a null check. The copy is
       // built and inserted once per onCreate, so each creation of this activity inserts another
       // row from the same Dynamic. Its type goes into the bean's types field.
       DynamicBean dynamicBean = new DynamicBean();
       dynamicBean.setId(dynamic.getId());
       dynamicBean.setImgeurl(dynamic.getImgeurl());
       dynamicBean.setContent(dynamic.getContent());
       dynamicBean.setTime(dynamic.getTime());
       dynamicBean.setTypes(dynamic.getType());
       dynamicBean.setDate(dynamic.getDate());
                Log.e("addData--->"," Y="+dynamic.toString() +
                "  T="+dynamicBean.toString());
       daoSession.getDynamicBeanDao().insert(dynamicBean);




    }

}
