/*
 * Drives two screens under Robolectric and checks what they show and return: each is opened with
 * an Intent whose "type" extra picks its variant, the agreement screen's title and two text views
 * are read back as one string, and the editor is filled and submitted through its sign button so
 * the result it sets can be read.
 */
package com.ixnovik.sessenta;

import static com.ixnovik.sessenta.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;

import com.ixnovik.sessenta.activity.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    private <T extends Activity> T open(Class<T> screen, int type) {
        // setup() takes the activity through create, start and resume, so its views exist before
        // the test reads them.
        return Robolectric.buildActivity(screen, new Intent().putExtra("type", type)).setup().get();
    }

    private String agreement(int type) {
        Activity screen = open(Se_AgreementActivity.class, type);
        // Joins the title with the two visibility flags, so a single string comparison checks all
        // three at once.
        return text(screen, R.id.nav_title) + (screen.findViewById(R.id.tv_privace).getVisibility() == View.VISIBLE)
                + (screen.findViewById(R.id.tv_agree).getVisibility() == View.VISIBLE);
    }

    @Test
    public void agreementShowsTheTextOfItsType() {
        assertEquals("隐私政策truefalse", agreement(Se_AgreementActivity.PRIVACY));
        assertEquals("用户协议falsetrue", agreement(Se_AgreementActivity.AGREEMENT));
    }

    @Test
    public void editorReturnsTheTextUnderItsResultCode() {
        Se_EditAcivity content = open(Se_EditAcivity.class, 2);
        assertEquals("活动内容", text(content, R.id.nav_title));
        click(content, R.id.bt_sign);
        // Submitting while the text is still empty leaves the screen open.
        assertFalse(content.isFinishing());
        type(content, R.id.edit_text, "植树");
        click(content, R.id.bt_sign);
        assertEquals(6, shadowOf(content).getResultCode());
        assertEquals("植树", shadowOf(content).getResultIntent().getStringExtra("data"));

        Se_EditAcivity count = open(Se_EditAcivity.class, 4);
        assertEquals(InputType.TYPE_CLASS_NUMBER, ((EditText) count.findViewById(R.id.edit_text)).getInputType());
        type(count, R.id.edit_text, "12");
        click(count, R.id.bt_sign);
        assertEquals(12, shadowOf(count).getResultCode());
    }
}
