/*
 * Builds traveller requests and returns the shared Retrofit API's reply streams without
 * subscribing. Reading goes through the general user lookup, while insert, update and delete all
 * send the same service id with the current user's code, differing only in the bean contents and
 * the API method called.
 */
package com.fenmetia.dyy.mvp.user.traveller;

import com.fenmetia.dyy.application.DuuApplication;
import com.fenmetia.dyy.bean.UserBaseInfoBean;
import com.fenmetia.dyy.bean.UserTravellerBean;
import com.fenmetia.dyy.net.RetrofitClient;
import com.fenmetia.dyy.net.req.TravellerReq;

import io.reactivex.Flowable;

public class TravellerModel implements TravellerContract.Model {

    @Override
    public Flowable<UserBaseInfoBean> fetchTraveller() {
        // Travellers are not fetched separately; they arrive inside the user info reply, where the
        // presenter digs them out.
        return RetrofitClient.getInstance().getApi().fetchUserInfo("busi.findUser", false);
    }

    @Override
    public Flowable<UserBaseInfoBean> insertTraveller(UserTravellerBean bean) {
        TravellerReq req = new TravellerReq();
        req.setUserCode(DuuApplication.getInstance().getCurrentUser().getUserCode());
        req.setServiceId("busi.doUpdateTravelerReceiverData");
        req.setUserReceiverData(bean);
        return RetrofitClient.getInstance().getApi().addTraveller(req);
    }

    @Override
    public Flowable<UserBaseInfoBean> updateTraveller(UserTravellerBean bean) {
        TravellerReq req = new TravellerReq();
        req.setUserCode(DuuApplication.getInstance().getCurrentUser().getUserCode());
        req.setServiceId("busi.doUpdateTravelerReceiverData");
        req.setUserReceiverData(bean);
        return RetrofitClient.getInstance().getApi().updateTraveller(req);
    }

    @Override
    public Flowable<UserBaseInfoBean> deleteTraveller(UserTravellerBean bean) {
        TravellerReq req = new TravellerReq();
        req.setUserCode(DuuApplication.getInstance().getCurrentUser().getUserCode());
        req.setServiceId("busi.doUpdateTravelerReceiverData");
        req.setUserReceiverData(bean);
        // The bean must already carry the delete marking; this method adds none, unlike
        // PaperModel.deletePaper.
        return RetrofitClient.getInstance().getApi().deleteTraveller(req);
    }
}
