/*
 * Robolectric tests of MainActivity. It stores contact 10086 only once across launches and
 * switches tabs and titles from the drawer and the tab icons. It signs out through settings back
 * to login, and it empties the myCache folder when it starts.
 */
package com.ixnovik.sessenta;

import static com.ixnovik.sessenta.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.Gravity;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.ixnovik.sessenta.activity.*;
import com.ixnovik.sessenta.base.MyApplication;
import com.ixnovik.sessenta.data.UserBeanDao;
import com.ixnovik.sessenta.fragment._RectangleFragment;
import com.ixnovik.sessenta.model.UserModel;

import java.io.File;
import java.util.concurrent.TimeUnit;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class MainTest {
    @Test
    public void storesTheSystemContactOnce() {
        long me = signIn();
        Robolectric.setupActivity(MainActivity.class);
        assertNull(ShadowAlertDialog.getLatestAlertDialog()); // no backend: backState 0, no update prompt
        Robolectric.setupActivity(MainActivity.class);
        // After two launches there is still one row for 10086, and the only conversation carries
        // the signed-in user's id.
        assertEquals(1, db().getUserBeanDao().queryBuilder().where(UserBeanDao.Properties.UserId.eq(10086)).count());
        assertEquals(me, db().getConversationBeanDao().queryBuilder().unique().getId());
    }

    @Test
    public void tabsInTheDrawer() {
        signIn();
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        DrawerLayout drawer = main.findViewById(R.id.drawerLayout);
        click(main, R.id.nav_left);
        // Idling one 16 ms frame runs the posted slide step before the forced scroll.
        ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
        drawer.computeScroll(); // the drawer slides only while drawn
        assertTrue(drawer.isDrawerVisible(Gravity.LEFT));

        click(main, R.id.iv_rectangle);
        assertEquals("发起合种", text(main, R.id.nav_title));
        // Each fragment is shown exactly when it is the rectangle tab's fragment, so every other
        // tab is hidden.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            assertEquals(f instanceof _RectangleFragment, !f.isHidden());
        }
        assertTrue(main.findViewById(R.id.iv_rectangle).isSelected());
        assertFalse(main.findViewById(R.id.iv_door).isSelected());
        click(main, R.id.nav_left);
        assertEquals("沙漠", text(main, R.id.nav_title));

        click(main, R.id.iv_my);
        assertEquals("Tom", text(main, R.id.nav_title));
        Intent request = new Intent();
        main.startActivityForResult(request, 1);
        // receiveResult matches request 1 by its intent and delivers result code 11, after which
        // the title is expected to be back on the earlier one.
        shadowOf(main).receiveResult(request, 11, null);
        assertEquals("沙漠", text(main, R.id.nav_title));
    }

    @Test
    public void settingsSignOut() {
        signIn();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        click(controller.get(), R.id.iv_my);
        // nav_right on the my tab opens settings, and the test builds Se_SetActivity from that
        // started intent.
        click(controller.get(), R.id.nav_right);
        Se_SetActivity set = Robolectric.buildActivity(Se_SetActivity.class, started(Se_SetActivity.class)).setup().get();
        click(set, R.id.bt_signout);
        // newIntent hands the sign-out intent to the same MainActivity, as CLEAR_TOP with
        // SINGLE_TOP would, and that must clear the user and open login.
        controller.newIntent(started(MainActivity.class));
        assertNull(UserModel.getInstance().getUser());
        started(Se_LoginActivity.class);
    }

    @Test
    public void resumeClearsMyCache() throws Exception {
        signIn();
        File nested = new File(MyApplication.getInstance().getCacheDir(), "myCache/a");
        // Builds cache/myCache/a/b.txt, a nested tree, so removing it must recurse.
        assertTrue(nested.mkdirs() && new File(nested, "b.txt").createNewFile());
        Robolectric.buildActivity(MainActivity.class).setup();
        // The parent of a is myCache, so the whole folder must be gone.
        assertFalse(nested.getParentFile().exists());
    }
}
