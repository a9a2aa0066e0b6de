package com.beltera.mcs.model;

import java.io.Serializable;

/**
 * A tip the "tell me more" screen lists: a title (may be empty) and its text. Tips travel to that
 * screen in the intent, so they are serializable.
 */
public class Tip implements Serializable {

    private final String title;
    private final String text;

    public Tip(String title, String text) {
        this.title = title;
        this.text = text;
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }
}
