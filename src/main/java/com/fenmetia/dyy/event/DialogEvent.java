/*
 * Holds two strings, a picture URL and the URL it jumps to, which the only constructor sets
 * together and setters can change afterwards.
 */
package com.fenmetia.dyy.event;

public class DialogEvent {

    private String picUrl;
    private String picJumpUrl;

    public DialogEvent(String picUrl, String picJumpUrl) {
        this.picUrl = picUrl;
        this.picJumpUrl = picJumpUrl;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getPicJumpUrl() {
        return picJumpUrl;
    }

    public void setPicJumpUrl(String picJumpUrl) {
        this.picJumpUrl = picJumpUrl;
    }
}
