/*
 * Holds an int type and an optional UserAddressBean; the one-argument constructor leaves the bean
 * null.
 */
package com.fenmetia.dyy.event;

import com.fenmetia.dyy.bean.UserAddressBean;

public class AddressEvent {

    /**
     * Type_Default is 1 and Type_Update is 0; the constructors accept any int and never check it
     * against these.
     */
    public static final int Type_Default = 1;
    public static final int Type_Update = 0;

    private int type;
    private UserAddressBean addressBean;

    public AddressEvent(int type) {
        this.type = type;
    }

    public AddressEvent(int type, UserAddressBean addressBean) {
        this.type = type;
        this.addressBean = addressBean;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public UserAddressBean getAddressBean() {
        return addressBean;
    }

    public void setAddressBean(UserAddressBean addressBean) {
        this.addressBean = addressBean;
    }
}
