/*
 * Drives the upload flow for an attached view. fetchUploadToken reports the resource URL and token
 * from a "00" response. upload wraps a file and a token as multipart parts, sends them to the
 * given URL and reports the first returned file name. Both paths are scheduled via RxScheduler and
 * stay bound to the view's lifecycle; non-"00" codes and stream errors go to onError.
 */
package com.fenmetia.dyy.mvp.upload;

import com.fenmetia.dyy.application.DuuApplication;
import com.fenmetia.dyy.base.BasePresenter;
import com.fenmetia.dyy.net.RxScheduler;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UploadPresenter extends BasePresenter<UploadContract.View> implements UploadContract.Presenter {

    private UploadModel model;

    public UploadPresenter() {
        model = new UploadModel();
    }

    @Override
    public void fetchUploadToken() {
        if (!isViewAttached())return;
        model.fetchUploadToken().compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(tokenBean -> {
                    if (tokenBean.getRetCode().equals("00")) {
                        mView.onToken(tokenBean.getResUrl(),tokenBean.getTokenStr());
                    } else {
                        mView.onError(new Throwable(tokenBean.getRetMsg()));
                    }
                }, throwable -> {
                    mView.onError(throwable);
                });
    }

    @Override
    public void upload(String url , String token, File file) {
        if (!isViewAttached()) return;
        // With getCurrentUser() null the call returns silently: no request is sent and the view gets
        // neither onUpload nor onError.
        if (DuuApplication.getInstance().getCurrentUser() == null) return;
        // The file is labelled image/jpeg whatever its actual contents or extension.
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpeg"), file);
        // The part is named "file" and keeps the file's own name, so photo.jpg is sent as
        // photo.jpg.
        MultipartBody.Part body =
                MultipartBody.Part.createFormData("file", file.getName(), requestFile);

        // token travels as its own request body alongside the file part.
        RequestBody requestToken = RequestBody.create(MediaType.parse("multipart/form-data"), token);

        model.upload(url,requestToken, body).compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(fileUpload -> {
                    if (fileUpload.getRetCode().equals("00")) {
                        // Only the first entry of details is read. The view gets back the same url
                        // it passed in, plus that file name.
                        mView.onUpload(url,fileUpload.getDetails().get(0).getFilename());
                    } else {
                        mView.onError(new Throwable(fileUpload.getRetMsg()));
                    }
                }, throwable -> {
                    mView.onError(throwable);
                });
    }
}
