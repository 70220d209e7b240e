/*
 * Holds one dynamic's id, image url, content, time, type and date as plain fields read through
 * getters.
 */
package com.ixnovik.sessenta.bean;

import java.io.Serializable;

/**
 * Being Serializable lets it travel as an intent extra, as the tests pass it to ExamineActivity.
 */
public class Dynamic implements Serializable {
    private long id;
    private String imgeurl;
    private String content;
    private String time;
    private int type;
    private String date;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getImgeurl() {
        return imgeurl;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    /**
     * Prints every field, with a null shown as null, for example Dynamic{id=42, imgeurl=null,
     * ...}.
     */
    @Override
    public String toString() {
        return "Dynamic{id=" + id + ", imgeurl=" + imgeurl + ", content=" + content + ", time=" + time
                + ", type=" + type + ", date=" + date + "}";
    }
}
