/*
 * Holds an int type and an optional UserPaperBean; the one-argument constructor leaves the bean
 * null.
 */
package com.fenmetia.dyy.event;

import com.fenmetia.dyy.bean.UserPaperBean;

public class PaperEvent {

    /**
     * Type_Default is 1 and Type_Update is 0, the same values as the other event types; the
     * constructors never check the given type against them.
     */
    public static final int Type_Default = 1;
    public static final int Type_Update = 0;

    private int type;
    private UserPaperBean paperBean;

    public PaperEvent(int type) {
        this.type = type;
    }

    public PaperEvent(int type, UserPaperBean paperBean) {
        this.type = type;
        this.paperBean = paperBean;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public UserPaperBean getPaperBean() {
        return paperBean;
    }

    public void setPaperBean(UserPaperBean paperBean) {
        this.paperBean = paperBean;
    }
}
