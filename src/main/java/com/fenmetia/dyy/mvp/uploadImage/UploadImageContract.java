/*
 * Declares two ways to upload an image: as a multipart part or as a base64 request body. Both
 * model calls yield an UploadImageBean, and the view gets either the resulting head image URL or
 * an error.
 */
package com.fenmetia.dyy.mvp.uploadImage;

import com.fenmetia.dyy.base.BaseView;
import com.fenmetia.dyy.bean.UploadImageBean;
import com.fenmetia.dyy.net.req.UploadImageBase64Req;

import io.reactivex.Flowable;

import okhttp3.MultipartBody;

public interface UploadImageContract {

    public interface View extends BaseView {

        @Override
        void onError(Throwable e);

        void onSuccess(String headImgUrl);

    }

    public interface Model {

        Flowable<UploadImageBean> uploadImage(MultipartBody.Part file);

        Flowable<UploadImageBean> uploadImageBase64(UploadImageBase64Req req);
    }

    public interface Presenter {
        void uploadImage(MultipartBody.Part file);

        void uploadImageBase64(UploadImageBase64Req req);
    }

}
