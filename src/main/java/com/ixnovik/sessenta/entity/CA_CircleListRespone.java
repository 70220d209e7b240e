/*
 * One post with a nick and content, readable through getters but never set here.
 */
package com.ixnovik.sessenta.entity;

public class CA_CircleListRespone {
    private String nick;
    private String content;

    public String getNick() {
        return nick;
    }

    public String getContent() {
        return content;
    }
}
