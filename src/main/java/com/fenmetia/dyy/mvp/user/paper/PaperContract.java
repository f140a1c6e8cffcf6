/*
 * Declares the three roles of the invoice screen: the Model returns a Flowable of the server's
 * PaperBean reply for each call, the Presenter drives those calls, and the View receives one
 * callback per successful operation or onError with the failure.
 */
package com.fenmetia.dyy.mvp.user.paper;

import com.fenmetia.dyy.base.BaseView;
import com.fenmetia.dyy.bean.PaperBean;
import com.fenmetia.dyy.bean.UserPaperBean;

import io.reactivex.Flowable;

import java.util.List;

public interface PaperContract {

    interface Model {

        Flowable<PaperBean> fetchPaper();

        Flowable<PaperBean> insertPaper(UserPaperBean bean);

        Flowable<PaperBean> updatePaper(UserPaperBean bean);

        Flowable<PaperBean> deletePaper(UserPaperBean bean);

        Flowable<PaperBean> openPaper(String orderNo, String orderItemNo, UserPaperBean bean);
    }

    interface View extends BaseView {

        void onError(Throwable throwable);

        void onPaperInsert();

        void onPaperUpdate();

        void onPaperDelete();

        void onPaperFetch(List<UserPaperBean> data);

        /**
         * Receives the first record the server marks as default; it is not called when no record
         * is marked.
         */
        void onPaperDefault(UserPaperBean data);

        void onOpenPaper();
    }

    interface Presenter {

        void requestPaper();

        void insertPaper(UserPaperBean bean);

        void updatePaper(UserPaperBean bean);

        void deletePaper(UserPaperBean bean);

        void requestDefault();

        void setDefault(UserPaperBean bean);

        void openPaper(String orderNo, String orderItemNo, UserPaperBean bean);
    }
}
