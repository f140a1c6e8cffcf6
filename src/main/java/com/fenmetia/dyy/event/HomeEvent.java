/*
 * Nothing assigns type here, so getType always returns the default 0.
 */
package com.fenmetia.dyy.event;

public class HomeEvent {

    private int type;

    public int getType() {
        return type;
    }
}
