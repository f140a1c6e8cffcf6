/*
 * Holds a fixed int type that receivers read to tell the two cases apart.
 */
package com.fenmetia.dyy.event;

/**
 * type 0: logged in; type 1: logged out or the login was lost.
 */
public class LoginEvent {

    private int type;

    public LoginEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
