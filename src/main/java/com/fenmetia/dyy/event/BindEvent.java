/*
 * Carries one int type that is fixed when the event is built.
 */
package com.fenmetia.dyy.event;

public class BindEvent {

    private int type;

    public BindEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
