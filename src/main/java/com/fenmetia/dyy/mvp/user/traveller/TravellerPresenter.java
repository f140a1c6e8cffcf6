/*
 * Drives traveller operations from the view through TravellerModel in the same pattern as the
 * invoice presenter: return early when no view is attached, apply the Flo_io_main transformer,
 * bind to the view with bindAutoDispose, treat retCode 00 as success and send any other code's
 * retMsg, or a stream error, to onError. The traveller list is read from
 * userInfo.userData.travelerReceiverData of the user lookup reply and serves both for listing and
 * for picking the default.
 */
package com.fenmetia.dyy.mvp.user.traveller;

import com.fenmetia.dyy.base.BasePresenter;
import com.fenmetia.dyy.bean.UserTravellerBean;
import com.fenmetia.dyy.net.RxScheduler;

import java.util.ArrayList;
import java.util.List;

public class TravellerPresenter extends BasePresenter<TravellerContract.View> implements TravellerContract.Presenter {

    private TravellerModel model = new TravellerModel();

    @Override
    public void requestTraveller() {
        if (!isViewAttached()) return;
        model.fetchTraveller()
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(userBaseInfoBean -> {
                    if (userBaseInfoBean.getRetCode().equals("00")) {
                        // A successful reply must contain userInfo and userData; only the list
                        // itself is checked for null.
                        List<UserTravellerBean> travellerList = userBaseInfoBean.getUserInfo().getUserData().getTravelerReceiverData();
                        // Null and empty are both turned into a fresh empty list so the view never
                        // receives null.
                        if (travellerList == null || travellerList.isEmpty()) {
                            mView.onTravellerSelect(new ArrayList<>());
                        } else {
                            mView.onTravellerSelect(travellerList);
                        }
                    } else {
                        mView.onError(new Throwable(userBaseInfoBean.getRetMsg()));
                    }
                }, throwable -> mView.onError(throwable));
    }

    @Override
    public void insertTraveller(UserTravellerBean bean) {
        if (!isViewAttached()) return;
        model.insertTraveller(bean)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(userBaseInfoBean -> {
                    if (userBaseInfoBean.getRetCode().equals("00")) {
                        mView.onTravellerInsert();
                    } else {
                        mView.onError(new Throwable(userBaseInfoBean.getRetMsg()));
                    }
                }, throwable -> mView.onError(throwable));
    }

    @Override
    public void updateTraveller(UserTravellerBean bean) {
        if (!isViewAttached()) return;
        model.updateTraveller(bean)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(userBaseInfoBean -> {
                    if (userBaseInfoBean.getRetCode().equals("00")) {
                        mView.onTravellerUpdate();
                    } else {
                        mView.onError(new Throwable(userBaseInfoBean.getRetMsg()));
                    }
                }, throwable -> mView.onError(throwable));
    }

    @Override
    public void deleteTraveller(String recodeNo) {
        if (!isViewAttached()) return;
        // A fresh bean carries only the record number and isDelete 1; every other field is left
        // unset in the request.
        UserTravellerBean bean = new UserTravellerBean();
        bean.setRecodeNo(recodeNo);
        bean.setIsDelete("1");
        model.deleteTraveller(bean)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(userBaseInfoBean -> {
                    if (userBaseInfoBean.getRetCode().equals("00")) {
                        mView.onTravellerDelete();
                    } else {
                        mView.onError(new Throwable(userBaseInfoBean.getRetMsg()));
                    }
                }, throwable -> mView.onError(throwable));
    }

    @Override
    public void requestDefault() {
        if (!isViewAttached()) return;
        model.fetchTraveller()
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(userBaseInfoBean -> {
                    if (userBaseInfoBean.getRetCode().equals("00")) {
                        // Default choice, traced: flags 0, 1, 1 give the second traveller; flags
                        // 0, 0 give the first; an empty or null list gives null, so
                        // onTravellerDefault must accept null.
                        List<UserTravellerBean> travellerList = userBaseInfoBean.getUserInfo().getUserData().getTravelerReceiverData();
                        if (travellerList != null && !travellerList.isEmpty()) {
                            for (UserTravellerBean bean : travellerList) {
                                // The marker here is 1, where invoices use Y.
                                if (bean.getIsDefault().equals("1")) {
                                    mView.onTravellerDefault(bean);
                                    // return leaves the whole lambda, which skips the fallback
                                    // below once a flagged traveller is found.
                                    return;
                                }
                            }
                        }
                        // Reached only when nothing is flagged 1, so the first traveller stands in
                        // as default.
                        if (travellerList != null && !travellerList.isEmpty()) {
                            mView.onTravellerDefault(travellerList.get(0));
                        } else {
                            mView.onTravellerDefault(null);
                        }
                    } else {
                        mView.onError(new Throwable(userBaseInfoBean.getRetMsg()));
                    }
                }, throwable -> mView.onError(throwable));
    }

    @Override
    public void setDefault(UserTravellerBean bean) {
        if (!isViewAttached()) return;
        // Mutates the caller's bean before sending, so it reads 1 locally even if the update
        // fails; other travellers' flags are not changed here.
        bean.setIsDefault("1");
        model.updateTraveller(bean)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(userBaseInfoBean -> {
                    // Success gives no callback; the view learns only of failures.
                    if (!userBaseInfoBean.getRetCode().equals("00")) {
                        mView.onError(new Throwable(userBaseInfoBean.getRetMsg()));
                    }
                }, throwable -> mView.onError(throwable));
    }
}
