/*
 * Robolectric tests against a local HTTP stub that is started once per class. They cover the
 * update prompt that downloads the package and opens the installer, and the board that lists posts
 * and routes a message to ExamineActivity. They also cover the board's error toast while the stub
 * is stopped, and ExamineActivity storing each Dynamic as a row.
 */
package com.ixnovik.sessenta;

import static com.ixnovik.sessenta.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixnovik.sessenta.activity.*;
import com.ixnovik.sessenta.base.MyApplication;
import com.ixnovik.sessenta.bean.Dynamic;
import com.ixnovik.sessenta.data.DynamicBean;
import com.ixnovik.sessenta.uitil.ConfigUtil;
import com.sun.net.httpserver.HttpServer;

import java.nio.file.Files;
import java.nio.file.Paths;

import okio.Okio;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import stubs.Backend;

@RunWith(RobolectricTestRunner.class)
public class BackendTest {
    private static HttpServer server;

    @BeforeClass
    public static void startBackend() throws Exception {
        // One server serves every test; the down test restarts it and reassigns server so that
        // stopBackend stops the live one.
        server = Backend.start();
    }

    @AfterClass
    public static void stopBackend() {
        server.stop(0);
    }

    @Test
    public void updatePromptDownloadsAndOpensTheInstaller() throws Exception {
        signIn();
        // The config fetch starts in MyApplication.onCreate, so the test polls until its result is
        // stored before it opens MainActivity.
        await(() -> ConfigUtil.config().getBackState() == 1); // fetched when the app started
        Robolectric.setupActivity(MainActivity.class);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("发现新版本 1.0.3，是否更新？", shadowOf(dialog).getMessage().toString());
        assertTrue(shadowOf(dialog).isCancelable()); // forceState 0

        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Polls because the download runs on OkHttp's thread and the install is posted back to the
        // main looper.
        await(() -> shadowOf(MyApplication.getInstance()).peekNextStartedActivity() != null);
        Intent install = nextStarted();
        assertEquals("application/vnd.android.package-archive", install.getType());
        byte[] got = Okio.buffer(Okio.source(MyApplication.getInstance().getContentResolver()
                .openInputStream(install.getData()))).readByteArray();
        // Reading back through the content URI and comparing with the stub's file shows that the
        // FileProvider serves the downloaded bytes unchanged.
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/app.apk")), got);
    }

    @Test
    public void boardListsPostsAndSendsToExamine() throws Exception {
        signIn();
        Se_LeaveMessageActivity board = Robolectric.setupActivity(Se_LeaveMessageActivity.class);
        RecyclerView list = board.findViewById(R.id.rv_lmb);
        await(() -> list.getAdapter() != null);
        // Expects 30 rows once the asynchronous list request has filled the adapter.
        assertEquals(30, list.getAdapter().getItemCount());

        click(board, R.id.iv_send_bottom);
        assertEquals("发送内容不能为空！", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());
        type(board, R.id.et, "你好");
        click(board, R.id.iv_send_bottom);
        // A sent message clears the field and routes to ExamineActivity with type 2 and a Dynamic
        // that holds the text.
        assertEquals("", text(board, R.id.et));
        Intent route = started(ExamineActivity.class);
        assertEquals(2, route.getIntExtra("type", 0));
        assertEquals("你好", ((Dynamic) route.getSerializableExtra("dynamic")).getContent());
    }

    @Test
    public void boardWithTheBackendDownSaysSo() throws Exception {
        // Stopping the stub makes the board's request fail, so the network-error toast appears;
        // the finally block restarts the stub for the remaining tests.
        server.stop(0);
        try {
            signIn();
            Robolectric.setupActivity(Se_LeaveMessageActivity.class);
            await(() -> "网络异常！".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            server = Backend.start();
        }
    }

    @Test
    public void examineStoresEachDynamic() {
        Dynamic dynamic = new Dynamic();
        dynamic.setId(42);
        dynamic.setContent("留言");
        dynamic.setTime("12月");
        dynamic.setType(48);
        dynamic.setDate("2026-12-17");
        // Two passes use the same Dynamic, and the count rises to 1, then 2, so a repeated id adds
        // a row rather than replacing one.
        for (int i = 1; i <= 2; i++) {
            ARouter.getInstance().build("/app/exmin").withInt("type", 2).withSerializable("dynamic", dynamic).navigation();
            // ARouter's navigation records the intent, and building ExamineActivity from it feeds
            // the type and dynamic extras to its injected fields.
            ExamineActivity examine = Robolectric.buildActivity(ExamineActivity.class, started(ExamineActivity.class)).setup().get();
            assertEquals("留言", text(examine, R.id.nav_title));
            assertEquals(i, db().getDynamicBeanDao().count());
        }
        DynamicBean row = db().getDynamicBeanDao().loadAll().get(1);
        // Joins the second row's fields into one string to compare: id 42, then the content, the
        // time, types 48 and the date.
        assertEquals("42留言12月482026-12-17", row.getId() + row.getContent() + row.getTime() + row.getTypes() + row.getDate());
    }
}
