/*
 * Declares a two-step file upload. fetchUploadToken yields a target URL and a token to the view's
 * onToken, and those are then passed to upload along with the file; onUpload reports the URL and
 * the stored file name.
 */
package com.fenmetia.dyy.mvp.upload;

import com.fenmetia.dyy.base.BaseView;
import com.fenmetia.dyy.bean.FileTokenBean;
import com.fenmetia.dyy.bean.FileUploadBean;

import io.reactivex.Flowable;

import java.io.File;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public interface UploadContract {

    public interface Model {
        Flowable<FileTokenBean> fetchUploadToken();

        Flowable<FileUploadBean> upload(String url, RequestBody token, MultipartBody.Part body);
    }

    public interface View extends BaseView {
        @Override
        void onError(Throwable e);

        void onToken(String url, String token);

        void onUpload(String url , String fileName);
    }

    public interface Presenter {
        void fetchUploadToken();

        void upload(String url , String token, File file);
    }

}
