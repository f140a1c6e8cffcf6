/*
 * Issues the two profile calls through the shared Retrofit API, naming the server operation by
 * serviceId: busi.findUser with isSkip false to load, and busi.updateUser to save.
 */
package com.fenmetia.dyy.mvp.user.userInfo;

import com.fenmetia.dyy.bean.UserBaseInfoBean;
import com.fenmetia.dyy.net.RetrofitClient;
import com.fenmetia.dyy.net.req.UserInfoReq;

import io.reactivex.Flowable;

public class UserInfoModel implements UserInfoContract.Model {
    @Override
    public Flowable<UserBaseInfoBean> fetchUserInfo() {
        return RetrofitClient.getInstance().getApi().fetchUserInfo("busi.findUser",false);
    }

    @Override
    public Flowable<UserBaseInfoBean> saveUserInfo(UserInfoReq userInfoReq) {
        // Overwrites any serviceId the caller set on the request object.
        userInfoReq.setServiceId("busi.updateUser");
        return RetrofitClient.getInstance().getApi().saveUserInfo(userInfoReq);
    }
}
