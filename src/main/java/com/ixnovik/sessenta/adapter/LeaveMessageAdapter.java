/*
 * Lists board posts one line each as nick, a full-width colon and content, so nick A with content
 * hi shows A：hi.
 */
package com.ixnovik.sessenta.adapter;

import android.content.Context;

import com.ixnovik.sessenta.entity.CA_CircleListRespone;

import java.util.List;

public class LeaveMessageAdapter extends TextAdapter<CA_CircleListRespone> {
    public LeaveMessageAdapter(Context context, List<CA_CircleListRespone> list) {
        super(context, list);
    }

    @Override
    String text(CA_CircleListRespone item) {
        return item.getNick() + "：" + item.getContent();
    }
}
