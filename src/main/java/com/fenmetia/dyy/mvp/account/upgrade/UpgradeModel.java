/*
 * Forwards the UpgradeReq unchanged to the fetchVersion API call and returns its Flowable for the
 * presenter to schedule and subscribe.
 */
package com.fenmetia.dyy.mvp.account.upgrade;

import com.fenmetia.dyy.bean.UpgradeBean;
import com.fenmetia.dyy.net.RetrofitClient;
import com.fenmetia.dyy.net.req.UpgradeReq;

import io.reactivex.Flowable;

public class UpgradeModel implements UpgradeContract.Model {
    @Override
    public Flowable<UpgradeBean> getAppVersion(UpgradeReq req) {
        return RetrofitClient.getInstance().getApi().fetchVersion(req);
    }
}
