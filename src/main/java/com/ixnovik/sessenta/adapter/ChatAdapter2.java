/*
 * Lists chat records one text line each, showing each record's msg; a null msg leaves the line
 * blank.
 */
package com.ixnovik.sessenta.adapter;

import android.content.Context;

import com.ixnovik.sessenta.data.ChatDataBean;

import java.util.List;

public class ChatAdapter2 extends TextAdapter<ChatDataBean> {
    public ChatAdapter2(Context context, List<ChatDataBean> list) {
        super(context, list);
    }

    @Override
    String text(ChatDataBean item) {
        return item.getMsg();
    }
}
