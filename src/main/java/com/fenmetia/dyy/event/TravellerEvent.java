/*
 * Holds an int type and an optional UserTravellerBean; building it with only a type leaves the
 * bean null, so readers must check it before use.
 */
package com.fenmetia.dyy.event;

import com.fenmetia.dyy.bean.UserTravellerBean;

public class TravellerEvent {

    /**
     * Type_Default is 1 and Type_Update is 0; any other int is accepted unchecked.
     */
    public static final int Type_Default = 1;
    public static final int Type_Update = 0;

    private int type;
    private UserTravellerBean travellerBean;

    public TravellerEvent(int type) {
        this.type = type;
    }

    public TravellerEvent(int type, UserTravellerBean travellerBean) {
        this.type = type;
        this.travellerBean = travellerBean;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public UserTravellerBean getTravellerBean() {
        return travellerBean;
    }

    public void setTravellerBean(UserTravellerBean travellerBean) {
        this.travellerBean = travellerBean;
    }
}
