/*
 * Stores the signed-in user as an id and a nick in the user preferences file; the presence of nick
 * marks someone as signed in.
 */
package com.ixnovik.sessenta.model;

import android.content.SharedPreferences;

import com.ixnovik.sessenta.base.MyApplication;
import com.ixnovik.sessenta.data.User;

/** Keeps the signed-in User in SharedPreferences. */
public class UserModel {
    private static final UserModel INSTANCE = new UserModel();

    public static UserModel getInstance() {
        return INSTANCE;
    }

    private SharedPreferences prefs() {
        // Mode 0 is Context.MODE_PRIVATE.
        return MyApplication.getInstance().getSharedPreferences("user", 0);
    }

    /** null when nobody is signed in. */
    public User getUser() {
        SharedPreferences prefs = prefs();
        return prefs.contains("nick") ? new User(prefs.getLong("id", 0), prefs.getString("nick", null)) : null;
    }

    public void setUser(User user) {
        // apply() updates memory at once and writes to disk later, so getUser() sees the change
        // immediately.
        prefs().edit().putLong("id", user.getId()).putString("nick", user.getNick()).apply();
    }

    public void SignOut() {
        // Clears the whole user file, removing nick, so getUser() then returns null.
        prefs().edit().clear().apply();
    }
}
