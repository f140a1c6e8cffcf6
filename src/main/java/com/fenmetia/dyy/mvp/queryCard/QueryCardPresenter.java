/*
 * Queries a card for the attached view and sorts the reply into three outcomes: onSuccess for an
 * accepted card state, onFail when a successful reply has no rights, and onError for other states,
 * server error codes or stream failures.
 */
package com.fenmetia.dyy.mvp.queryCard;

import com.orhanobut.logger.Logger;
import com.fenmetia.dyy.base.BasePresenter;
import com.fenmetia.dyy.bean.QueryCardBean;
import com.fenmetia.dyy.net.RxScheduler;
import com.fenmetia.dyy.net.req.QueryCardReq;

public class QueryCardPresenter extends BasePresenter<QueryCardContract.View> implements QueryCardContract.Presenter {

    private QueryCardModel model;

    public QueryCardPresenter() {
        model = new QueryCardModel();
    }

    @Override
    public void queryCard(QueryCardReq queryCardReq) {
        // With no view attached the query is not sent at all.
        if(!isViewAttached()) {
            return;
        }
        model.queryCard(queryCardReq)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(queryCardBean -> {
                    // Every response is logged in full before any check runs.
                    Logger.e(queryCardBean.toString());
                    if(queryCardBean.getRetCode().equals("00")) {
                        // Only the state of the first right decides the outcome; any further
                        // entries are ignored.
                        if(queryCardBean.getRightInfoList() != null && queryCardBean.getRightInfoList().size() > 0) {
                            String rightState = queryCardBean.getRightInfoList().get(0).getRightState();
                            // States "00", "07" and "08" are accepted; any other, for example
                            // "01", is reported as a card that cannot be bound.
                            switch (rightState) {
                                case "00": //权益待激活
                                case "07"://已激活
                                case "08"://已解绑
                                    mView.onSuccess(queryCardBean);
                                    break;
                                default:   //卡片不可绑定
                                    mView.onError(new Throwable("该卡片" + "不可绑定"));
                            }
                        } else {
                            // A success code with a null or empty right list calls onFail, which
                            // carries no message.
                            mView.onFail();
                        }
                    } else {
                        mView.onError(new Throwable(queryCardBean.getRetMsg()));
                    }
                }, throwable -> {
                    // Only the message is logged before the throwable is passed on unchanged.
                    Logger.e(throwable.getMessage());
                    mView.onError(throwable);
                });
    }

}
