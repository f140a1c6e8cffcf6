/*
 * Declares the profile screen's MVP roles: the Presenter starts a load or save, the Model returns
 * server calls as Flowables, and the View gets results or errors.
 */
package com.fenmetia.dyy.mvp.user.userInfo;

import com.fenmetia.dyy.base.BaseView;
import com.fenmetia.dyy.bean.UserBaseInfoBean;
import com.fenmetia.dyy.net.req.UserInfoReq;

import io.reactivex.Flowable;

public interface UserInfoContract {

    interface View extends BaseView{
        @Override
        void onError(Throwable throwable);
        /**
         * imgBaseUrl receives the response's resUrl; the nickname may already hold the member
         * phone instead.
         */
        void onUserInfo(String imgBaseUrl, UserBaseInfoBean.UserInfoBean.UserDataBean user);
        void onUserSave();
    }

    interface Presenter{
        void requestUserInfo();
        void save(String nickName,String birthDate,String sex,String name,String email,String headImgUrl);
    }

    interface Model{
        Flowable<UserBaseInfoBean> fetchUserInfo();
        Flowable<UserBaseInfoBean> saveUserInfo(UserInfoReq userInfoReq);
    }
}
