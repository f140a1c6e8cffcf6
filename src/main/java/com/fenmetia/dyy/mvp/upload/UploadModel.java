/*
 * Gets upload tokens through the shared API with a fixed service id. The file itself is sent
 * through an API built by getBaseApi for the caller's URL, so the upload goes to whatever base URL
 * the caller supplies.
 */
package com.fenmetia.dyy.mvp.upload;

import com.fenmetia.dyy.bean.FileTokenBean;
import com.fenmetia.dyy.bean.FileUploadBean;
import com.fenmetia.dyy.net.RetrofitClient;

import io.reactivex.Flowable;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UploadModel implements UploadContract.Model {

    @Override
    public Flowable<FileTokenBean> fetchUploadToken() {
        return RetrofitClient.getInstance().getApi().fetchUploadToken("app.doGetUploadToken");
    }

    @Override
    public Flowable<FileUploadBean> upload(String url, RequestBody token, MultipartBody.Part body) {
        return RetrofitClient.getInstance().getBaseApi(url).uploadFile(token,body);
    }
}
