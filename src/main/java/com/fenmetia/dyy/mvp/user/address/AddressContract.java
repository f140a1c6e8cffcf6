/*
 * Declares fetching and editing the user's receipt addresses. Each of the model's four calls
 * returns a UserBaseInfoBean. The presenter adds setDefault and a delete by record number, and
 * reports to the view through one callback per operation plus onError.
 */
package com.fenmetia.dyy.mvp.user.address;

import com.fenmetia.dyy.base.BaseView;
import com.fenmetia.dyy.bean.UserAddressBean;
import com.fenmetia.dyy.bean.UserBaseInfoBean;

import io.reactivex.Flowable;

import java.util.List;

public interface AddressContract {

    public interface Model {

        Flowable<UserBaseInfoBean> fetchAddress();

        Flowable<UserBaseInfoBean> insertAddress(UserAddressBean addressBean);

        Flowable<UserBaseInfoBean> updateAddress(UserAddressBean addressBean);

        Flowable<UserBaseInfoBean> deleteAddress(UserAddressBean addressBean);
    }

    public interface View extends BaseView {

        @Override
        void onError(Throwable e);

        /**
         * Receives the fetched list; the presenter passes an empty list rather than null when
         * there are none.
         */
        void onAddressSelect(List<UserAddressBean> address);

        void onAddressInsert();

        void onAddressUpdate();

        void onAddressDelete();
    }

    public interface Presenter {

        void requestAddress();

        void insertAddress(UserAddressBean address);

        void updateAddress(UserAddressBean address);

        void deleteAddress(String recodeNo);

        void setDefault(UserAddressBean address);

    }

}
