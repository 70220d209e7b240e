/*
 * Builds an AlertDialog in steps: the constructor configures the builder, builder() creates the
 * dialog and show() displays it, so show() needs builder() to have run.
 */
package com.ixnovik.sessenta.dialog;

import android.app.AlertDialog;
import android.content.Context;

/** The update prompt: the text and one button; cancelable only when asked. */
public class DialogLoadBean {
    private final AlertDialog.Builder builder;
    private AlertDialog dialog;

    public DialogLoadBean(Context context, String text, boolean cancelable, OnClickListener listener) {
        builder = new AlertDialog.Builder(context).setMessage(text).setCancelable(cancelable)
                .setPositiveButton("立即更新", (d, which) -> listener.onClick());
    }

    public DialogLoadBean builder() {
        dialog = builder.create();
        return this;
    }

    public void show() {
        dialog.show();
    }

    public interface OnClickListener {
        void onClick();
    }
}
