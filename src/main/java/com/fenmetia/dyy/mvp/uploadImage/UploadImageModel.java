package com.fenmetia.dyy.mvp.uploadImage;

import com.fenmetia.dyy.bean.UploadImageBean;
import com.fenmetia.dyy.net.RetrofitClient;
import com.fenmetia.dyy.net.req.UploadImageBase64Req;

import io.reactivex.Flowable;

import okhttp3.MultipartBody;

public class UploadImageModel implements UploadImageContract.Model {

    @Override
    public Flowable<UploadImageBean> uploadImage(MultipartBody.Part file) {
        // The multipart upload passes a fixed path on the API's host. The base64 variant uses the
        // API's own route.
        return RetrofitClient.getInstance().getApi().uploadImage("/openCv/getHeadImgUrl",file);
    }

    @Override
    public Flowable<UploadImageBean> uploadImageBase64(UploadImageBase64Req req) {
        return RetrofitClient.getInstance().getApi().upLoadImageBase64(req);
    }
}
