/*
 * Handles address requests for an attached view. Each method gets a Flowable from an AddressModel,
 * schedules it via RxScheduler and binds it to the view's lifecycle. A "00" retCode maps to the
 * matching view callback, and anything else goes to onError with retMsg. Delete and set-default
 * are expressed as edits to an address bean rather than as separate request types.
 */
package com.fenmetia.dyy.mvp.user.address;

import com.fenmetia.dyy.base.BasePresenter;
import com.fenmetia.dyy.bean.UserAddressBean;
import com.fenmetia.dyy.net.RxScheduler;

import java.util.ArrayList;
import java.util.List;

public class AddressPresenter extends BasePresenter<AddressContract.View> implements AddressContract.Presenter {

    private AddressModel model;

    public AddressPresenter() {
        this.model = new AddressModel();
    }

    @Override
    public void requestAddress() {
        // Returns without any callback when no view is attached.
        if (!isViewAttached())return;
        model.fetchAddress().compose(RxScheduler.Flo_io_main())      //安排工作在io线程，回调在主线程
                .as(mView.bindAutoDispose())
                .subscribe(userBaseInfo -> {
                    if (userBaseInfo.getRetCode().equals("00")){
                        // The list sits three levels deep in the response. A null list is turned
                        // into an empty one, so on this path the view never receives null.
                        List<UserAddressBean> addressList = userBaseInfo.getUserInfo().getUserData().getReceiptReceiverData();
                        if (addressList == null || addressList.isEmpty()) {
                            mView.onAddressSelect(new ArrayList<>());
                        } else {
                            mView.onAddressSelect(addressList);
                        }
                    } else {
                        mView.onError(new Throwable(userBaseInfo.getRetMsg()));
                    }
                }, throwable -> {
                    mView.onError(throwable);
                });
    }

    @Override
    public void insertAddress(UserAddressBean address) {
        if (!isViewAttached())return;
        model.insertAddress(address).compose(RxScheduler.Flo_io_main())      //安排工作在io线程，回调在主线程
                .as(mView.bindAutoDispose())
                .subscribe(userBaseInfo -> {
                    if (userBaseInfo.getRetCode().equals("00")){
                        // Insert, update and delete report success with no payload, so the view
                        // has to call requestAddress to see the changed list.
                        mView.onAddressInsert();
                    }else {
                        mView.onError(new Throwable(userBaseInfo.getRetMsg()));
                    }
                }, throwable -> {
                    mView.onError(throwable);
                });
    }

    @Override
    public void updateAddress(UserAddressBean address) {
        if (!isViewAttached())return;
        model.updateAddress(address).compose(RxScheduler.Flo_io_main())      //安排工作在io线程，回调在主线程
                .as(mView.bindAutoDispose())
                .subscribe(userBaseInfo -> {
                    if (userBaseInfo.getRetCode().equals("00")){
                        mView.onAddressUpdate();
                    }else {
                        mView.onError(new Throwable(userBaseInfo.getRetMsg()));
                    }
                }, throwable -> {
                    mView.onError(throwable);
                });
    }

    @Override
    public void deleteAddress(String recodeNo) {
        if (!isViewAttached())return;
        // A fresh bean carries only the record number and isDelete "1"; no other address fields
        // are filled in.
        UserAddressBean address = new UserAddressBean();
        address.setRecodeNo(recodeNo);
        address.setIsDelete("1");
        model.deleteAddress(address).compose(RxScheduler.Flo_io_main())      //安排工作在io线程，回调在主线程
                .as(mView.bindAutoDispose())
                .subscribe(userBaseInfo -> {
                    if (userBaseInfo.getRetCode().equals("00")){
                        mView.onAddressDelete();
                    }else {
                        mView.onError(new Throwable(userBaseInfo.getRetMsg()));
                    }
                }, throwable -> {
                    mView.onError(throwable);
                });
    }

    @Override
    public void setDefault(UserAddressBean address) {
        if (!isViewAttached())return;
        // This changes the caller's own bean before sending, so isDefault stays "1" on that object
        // even if the request fails.
        address.setIsDefault("1");
        // Reuses updateAddress, so the request carries the whole bean along with the current
        // user's code.
        model.updateAddress(address).compose(RxScheduler.Flo_io_main())      //安排工作在io线程，回调在主线程
                .as(mView.bindAutoDispose())
                .subscribe(userBaseInfo -> {
                    // There is no success callback: on retCode "00" the view hears nothing, and
                    // only failures reach onError.
                    if (!userBaseInfo.getRetCode().equals("00")){
                        mView.onError(new Throwable(userBaseInfo.getRetMsg()));
                    }
                }, throwable -> {
                    mView.onError(throwable);
                });
    }
}
