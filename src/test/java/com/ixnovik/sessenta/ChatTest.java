/*
 * Robolectric tests of the chat screen. With contact 10086, each sent message is stored, the
 * conversation's last message is updated and reopening reloads the history. A first message to a
 * stored contact refuses empty text and then creates the conversation.
 */
package com.ixnovik.sessenta;

import static com.ixnovik.sessenta.TestSupport.*;
import static org.junit.Assert.*;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.ixnovik.sessenta.activity.*;
import com.ixnovik.sessenta.data.ConversationBean;
import com.ixnovik.sessenta.data.UserBean;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class ChatTest {
    /**
     * The chat screen takes the contact's id from the id extra.
     */
    private Se_ChatActivity open(long id) {
        return Robolectric.buildActivity(Se_ChatActivity.class, new Intent().putExtra("id", id)).setup().get();
    }

    private void send(Se_ChatActivity chat, String text) {
        type(chat, R.id.message_Et, text);
        click(chat, R.id.send_Iv);
    }

    private int listed(Se_ChatActivity chat) {
        return ((RecyclerView) chat.findViewById(R.id.ImageText_rlv)).getAdapter().getItemCount();
    }

    @Test
    public void chatWithTheSystemContact() {
        signIn();
        Robolectric.setupActivity(MainActivity.class); // stores contact 10086 and its conversation
        Se_ChatActivity chat = open(10086);
        assertEquals("系统消息", text(chat, R.id.nav_title));
        send(chat, "你好");
        send(chat, "在吗");
        // Both sends show in the list, and the input is cleared after each one.
        assertEquals(2, listed(chat));
        assertEquals("", text(chat, R.id.message_Et));
        assertEquals(2, db().getChatDataBeanDao().count());
        assertEquals("在吗", db().getConversationBeanDao().queryBuilder().unique().getLastmsg());
        // A fresh screen for the same contact lists both stored messages from the database.
        assertEquals(2, listed(open(10086)));
        // The right nav icon reports the contact and shows a toast.
        click(chat, R.id.nav_right);
        assertEquals("已举报！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void firstMessageToANewContactCreatesItsConversation() {
        long me = signIn();
        UserBean ann = new UserBean();
        ann.setUserId(7);
        ann.setNick("Ann");
        db().getUserBeanDao().insert(ann);
        Se_ChatActivity chat = open(7);
        send(chat, "");
        assertEquals("不能发送空消息!", ShadowToast.getTextOfLatestToast());
        // The refused empty send stores no row.
        assertEquals(0, db().getChatDataBeanDao().count());

        send(chat, "hi");
        ConversationBean conversation = db().getConversationBeanDao().queryBuilder().unique();
        // The new conversation's id is the signed-in user's id, so with me equal to 123 the string
        // reads 123, then 7, then the nick and hi.
        assertEquals(me + "7Annhi", "" + conversation.getId() + conversation.getUserid() + conversation.getNick() + conversation.getLastmsg());
    }
}
