/*
 * Shows the settings screen under the ARouter path /app/set with a back arrow in its bar. Its
 * sign-out button returns to MainActivity and closes this screen.
 */
package com.ixnovik.sessenta.activity;

import android.content.Intent;
import android.os.Bundle;

import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixnovik.sessenta.R;
import com.ixnovik.sessenta.bean.BaseActivity;

/** Settings: signing out brings MainActivity back with "singout", which signs out there. */
@Route(path = "/app/set")
public class Se_SetActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set);
        // A right icon of -1 shows no image, which is why onclickRight does nothing.
        initNavigationBar(R.mipmap.back, "设置", -1, R.color.colorbarback, 1);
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

    @OnClick(R.id.bt_signout)
    public void onClick() {
        // CLEAR_TOP with SINGLE_TOP finishes the activities above an existing MainActivity and
        // hands it this intent through onNewIntent instead of creating a new instance.
        startActivity(new Intent(this, MainActivity.class).putExtra("singout", true)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
        finish();
    }
}
