package com.ralmedor.coal.utils;

/**
 * Posted on the "update_list" tag after a report is saved (1) or checked (2).
 */
public class MessageEvent {

    private int id;

    public MessageEvent(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
