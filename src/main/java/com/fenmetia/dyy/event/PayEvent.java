/*
 * Carries one int type, fixed when the event is built.
 */
package com.fenmetia.dyy.event;

public class PayEvent {

    private int type;

    public PayEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
