package com.ixnovik.sessenta.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixnovik.sessenta.R;
import com.ixnovik.sessenta.bean.BaseActivity;
import com.ixnovik.sessenta.data.User;
import com.ixnovik.sessenta.model.UserModel;

/**
 * Launcher: a plain stand-in for a sign-in service. The nick names the user; its hash is the id,
 * so the same nick finds its own history again.
 */
public class Se_LoginActivity extends BaseActivity {
    @BindView(R.id.et_name)
    EditText etName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
    }

    @OnClick(R.id.bt_login)
    public void onClick() {
        String nick = etName.getText().toString().trim();
        if (nick.equals("")) {
            Toast.makeText(this, "请输入昵称！", Toast.LENGTH_SHORT).show();
            return;
        }
        UserModel.getInstance().setUser(new User(nick.hashCode() & 0xffffffffL, nick));
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
