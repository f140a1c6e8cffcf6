/*
 * Sends an image to the server either as a multipart part or in a base64 request, and handles both
 * the same way. The call is skipped if no view is attached; otherwise it is scheduled via
 * RxScheduler and bound to the view's lifecycle. Each response and error is logged, and on retCode
 * "00" the head image URL is passed to the view.
 */
package com.fenmetia.dyy.mvp.uploadImage;

import com.orhanobut.logger.Logger;
import com.fenmetia.dyy.base.BasePresenter;
import com.fenmetia.dyy.net.RxScheduler;
import com.fenmetia.dyy.net.req.UploadImageBase64Req;

import okhttp3.MultipartBody;

public class UploadImagePresenter extends BasePresenter<UploadImageContract.View> implements UploadImageContract.Presenter {

    private UploadImageModel model;

    public UploadImagePresenter() {
        model = new UploadImageModel();
    }

    @Override
    public void uploadImage(MultipartBody.Part file) {
        if (!isViewAttached()) return;
        model.uploadImage(file).compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    Logger.e(bean.toString());
                    if (bean.getRetCode().equals("00")) {
                        mView.onSuccess(bean.getHeadImgUrl());
                    }else {
                        // Any other code yields this fixed message rather than the server's
                        // retMsg.
                        mView.onError(new Throwable("上传失败"));
                    }
                }, throwable -> {
                    // The error message is logged before the throwable itself reaches the view.
                    Logger.e(throwable.getMessage());
                    mView.onError(throwable);
                });
    }

    @Override
    public void uploadImageBase64(UploadImageBase64Req req) {
        if (!isViewAttached()) return;
        model.uploadImageBase64(req).compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    Logger.e(bean.toString());
                    if (bean.getRetCode().equals("00")) {
                        mView.onSuccess(bean.getHeadImgUrl());
                    }else {
                        mView.onError(new Throwable("上传失败"));
                    }
                }, throwable -> {
                    Logger.e(throwable.getMessage());
                    mView.onError(throwable);
                });
    }
}
