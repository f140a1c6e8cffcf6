/*
 * Wraps a single UserNetBean that stays null until setNetBean is called.
 */
package com.fenmetia.dyy.event;

import com.fenmetia.dyy.bean.UserNetBean;

public class NetEvent {

    private UserNetBean netBean;

    public UserNetBean getNetBean() {
        return netBean;
    }

    public void setNetBean(UserNetBean netBean) {
        this.netBean = netBean;
    }
}
