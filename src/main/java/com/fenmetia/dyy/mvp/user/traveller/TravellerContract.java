/*
 * Declares the Model, View and Presenter roles for managing a user's travellers, with every Model
 * call returning the server's UserBaseInfoBean reply.
 */
package com.fenmetia.dyy.mvp.user.traveller;

import com.fenmetia.dyy.base.BaseView;
import com.fenmetia.dyy.bean.UserBaseInfoBean;
import com.fenmetia.dyy.bean.UserTravellerBean;

import io.reactivex.Flowable;

import java.util.List;

public interface TravellerContract {

    interface Model {
        Flowable<UserBaseInfoBean> fetchTraveller();

        Flowable<UserBaseInfoBean> insertTraveller(UserTravellerBean bean);

        Flowable<UserBaseInfoBean> updateTraveller(UserTravellerBean bean);

        Flowable<UserBaseInfoBean> deleteTraveller(UserTravellerBean bean);
    }

    interface View extends BaseView {
        void onError(Throwable throwable);

        /**
         * Called with the full traveller list after a fetch; the presenter substitutes an empty
         * list for null.
         */
        void onTravellerSelect(List<UserTravellerBean> data);

        void onTravellerInsert();

        void onTravellerUpdate();

        void onTravellerDelete();

        void onTravellerDefault(UserTravellerBean bean);
    }

    interface Presenter {
        void requestTraveller();

        void insertTraveller(UserTravellerBean bean);

        void updateTraveller(UserTravellerBean bean);

        /**
         * Takes only the record number; the presenter builds the bean the Model needs.
         */
        void deleteTraveller(String recodeNo);

        void requestDefault();

        void setDefault(UserTravellerBean bean);
    }
}
