/*
 * An immutable user: a numeric id plus a nick, both fixed at construction.
 */
package com.ixnovik.sessenta.data;

public class User {
    private final long id;
    private final String nick;

    public User(long id, String nick) {
        this.id = id;
        this.nick = nick;
    }

    public long getId() {
        return id;
    }

    public String getNick() {
        return nick;
    }
}
