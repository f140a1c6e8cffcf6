/*
 * Builds the address requests against the shared API. Fetching uses the findUser service. Insert,
 * update and delete each wrap the given address in an AddressReq with the current user's code and
 * the same receipt-receiver service id, and differ only in which API method sends it.
 */
package com.fenmetia.dyy.mvp.user.address;

import com.fenmetia.dyy.application.DuuApplication;
import com.fenmetia.dyy.bean.UserAddressBean;
import com.fenmetia.dyy.bean.UserBaseInfoBean;
import com.fenmetia.dyy.net.RetrofitClient;
import com.fenmetia.dyy.net.req.AddressReq;

import io.reactivex.Flowable;

public class AddressModel implements AddressContract.Model{

    @Override
    public Flowable<UserBaseInfoBean> fetchAddress() {
        // The false flag is passed as is to fetchUserInfo; the address list comes back nested
        // inside the user info.
        return RetrofitClient.getInstance().getApi().fetchUserInfo("busi.findUser",false);
    }

    @Override
    public Flowable<UserBaseInfoBean> insertAddress(UserAddressBean addressBean) {
        AddressReq req = new AddressReq();
        // Requires getCurrentUser() to be non-null. The user code is read afresh on every call.
        req.setUserCode(DuuApplication.getInstance().getCurrentUser().getUserCode());
        req.setServiceId("busi.doUpdateReceiptReceiverData");
        req.setReceiptReceiverData(addressBean);
        return RetrofitClient.getInstance().getApi().addAddress(req);
    }

    @Override
    public Flowable<UserBaseInfoBean> updateAddress(UserAddressBean addressBean) {
        AddressReq req = new AddressReq();
        req.setUserCode(DuuApplication.getInstance().getCurrentUser().getUserCode());
        req.setServiceId("busi.doUpdateReceiptReceiverData");
        req.setReceiptReceiverData(addressBean);
        return RetrofitClient.getInstance().getApi().updateAddress(req);
    }

    @Override
    public Flowable<UserBaseInfoBean> deleteAddress(UserAddressBean addressBean) {
        AddressReq req = new AddressReq();
        // Delete sends the same request shape as update; the deletion itself is marked inside the
        // address bean by the presenter.
        req.setUserCode(DuuApplication.getInstance().getCurrentUser().getUserCode());
        req.setServiceId("busi.doUpdateReceiptReceiverData");
        req.setReceiptReceiverData(addressBean);
        return RetrofitClient.getInstance().getApi().deleteAddress(req);
    }
}
