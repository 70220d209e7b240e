/*
 * Shows either the privacy text or the agreement text from one layout. The injected type chooses
 * which view is visible and what the bar title is, and the back button finishes the activity.
 */
package com.ixnovik.sessenta.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;

import com.ixnovik.sessenta.R;
import com.ixnovik.sessenta.bean.BaseActivity;

public class Se_AgreementActivity extends BaseActivity {

    /**
     * initView compares type against these two values only, so callers must pass 257 or 514 to get
     * either text selected.
     */
    public static final int PRIVACY = 257;
    public static final int AGREEMENT = 514;
    @Autowired
    int type;
    @BindView(R.id.tv_agree)
     TextView AgreeTv;
    @BindView(R.id.tv_privace)
    TextView PrivaceTv;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agreement);
        initView();
        init();
    }
    private void init() {
        setOnclicklistener(new onNaviationlistener() {
            @Override
            public void onclickLeft() {
                finish();
            }

            @Override
            public void onclickRight() {

            }
        });
    }


    private void initView() {
        // PRIVACY selects the privacy policy and AGREEMENT selects the user agreement. Any other
        // type leaves both views as they are in the layout and the bar untitled.
        if (type == PRIVACY){
            initNavigationBar(R.mipmap.back,"隐私政策",-1,R.color.colorbarback,1);
            PrivaceTv.setVisibility(View.VISIBLE);
            AgreeTv.setVisibility(View.GONE);
        }
        if (type == AGREEMENT){
            initNavigationBar(R.mipmap.back,"用户协议",-1,R.color.colorbarback,1);
            PrivaceTv.setVisibility(View.GONE);
            AgreeTv.setVisibility(View.VISIBLE);
        }
    }
}
