/*
 * Static helpers for the screen tests: they install a signed-in user, reach the app's database
 * session, drive and read views by id, and pop started Intents. click and await run the main
 * looper, so work posted to it has happened before the test asserts.
 */
package com.ixnovik.sessenta;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.ixnovik.sessenta.base.MyApplication;
import com.ixnovik.sessenta.bean.DaoSession;
import com.ixnovik.sessenta.data.User;
import com.ixnovik.sessenta.model.UserModel;

import java.util.function.BooleanSupplier;

class TestSupport {
    /**
     * Installs user 42 in the shared UserModel and returns that id for tests to compare against.
     */
    static long signIn() {
        UserModel.getInstance().setUser(new User(42, "Tom"));
        return 42;
    }

    static DaoSession db() {
        return MyApplication.getInstance().getDaoSession();
    }

    /** Runs what OkHttp's threads post to the main looper, until done. */
    static void await(BooleanSupplier done) throws InterruptedException {
        // At most 250 rounds of 20 ms, about five seconds, before the final assertion fails.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // also resets ButterKnife's click debouncer
    }

    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static Intent nextStarted() {
        return shadowOf(MyApplication.getInstance()).getNextStartedActivity();
    }

    /**
     * Takes the next started Intent off Robolectric's queue, so each call consumes one, and checks
     * its target class.
     */
    static Intent started(Class<? extends Activity> screen) {
        Intent intent = nextStarted();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }
}
