/*
 * Checks sign-in on the login screen. An empty nick shows a toast, starts nothing and stores no
 * user, while a typed nick is stored through UserModel and MainActivity is started.
 */
package com.ixnovik.sessenta;

import static com.ixnovik.sessenta.TestSupport.*;
import static org.junit.Assert.*;

import com.ixnovik.sessenta.activity.*;
import com.ixnovik.sessenta.model.UserModel;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    @Test
    public void emptyNameIsRefusedAndANameOpensMain() {
        Se_LoginActivity login = Robolectric.setupActivity(Se_LoginActivity.class);
        click(login, R.id.bt_login);
        assertEquals("请输入昵称！", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());
        // No user is stored yet, because nick is still absent from the preferences.
        assertNull(UserModel.getInstance().getUser());

        type(login, R.id.et_name, "Ann");
        click(login, R.id.bt_login);
        assertEquals("Ann", UserModel.getInstance().getUser().getNick());
        started(MainActivity.class);
    }
}
