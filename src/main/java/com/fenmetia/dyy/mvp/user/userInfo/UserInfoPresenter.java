/*
 * Loads and saves the user profile for an attached view. Each call goes through UserInfoModel,
 * runs via RxScheduler.Flo_io_main, is bound to the view's auto-dispose scope, and ends in
 * onUserInfo, onUserSave or onError. Both methods return silently when no view is attached, so a
 * detached screen gets no callbacks.
 */
package com.fenmetia.dyy.mvp.user.userInfo;

import android.text.TextUtils;

import com.fenmetia.dyy.application.DuuApplication;
import com.fenmetia.dyy.base.BasePresenter;
import com.fenmetia.dyy.bean.UserBaseInfoBean;
import com.fenmetia.dyy.dao.User;
import com.fenmetia.dyy.net.RxScheduler;
import com.fenmetia.dyy.net.req.UserInfoReq;

public class UserInfoPresenter extends BasePresenter<UserInfoContract.View> implements UserInfoContract.Presenter {

    private UserInfoModel model = new UserInfoModel();

    @Override
    public void requestUserInfo() {

        if(!isViewAttached()){
            return;
        }

        model.fetchUserInfo().compose(RxScheduler.Flo_io_main() )
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    // Only retCode "00" counts as success; other codes reach onError with the
                    // server's retMsg, and stream errors are passed straight through.
                    if(bean.getRetCode().equals("00")){
                        UserBaseInfoBean.UserInfoBean.UserDataBean user = bean.getUserInfo().getUserData();
                        // An empty or null nickname is replaced by the member phone, e.g. nickname
                        // "" with phone p reaches the view as nickname p.
                        if(TextUtils.isEmpty(user.getNickName())){
                            user.setNickName(bean.getUserInfo().getMemberPhone());
                        }
                        mView.onUserInfo(bean.getResUrl(),user);
                    } else {
                        mView.onError(new Throwable(bean.getRetMsg()));
                    }
                },e -> mView.onError(e));
    }

    @Override
    public void save(String nickName, String birthDate, String sex, String name, String email, String headImgUrl) {

        if(!isViewAttached()){
            return;
        }

        // Without a logged-in user there is no userCode for the update, so the save is dropped
        // without any view callback.
        User user = DuuApplication.getInstance().getCurrentUser();

        if(user == null){
            return;
        }

        // The body nests the edited fields under userInfo.userData next to userCode; the model
        // sets its serviceId.
        UserInfoReq req = new UserInfoReq();
        req.setUserCode(user.getUserCode());
        UserInfoReq.UserInfoBean userInfo = new UserInfoReq.UserInfoBean();
        UserInfoReq.UserInfoBean.UserDataBean userData = new UserInfoReq.UserInfoBean.UserDataBean();
        userData.setNickName(nickName);
        userData.setName(name);
        userData.setEmail(email);
        userData.setSex(sex);
        userData.setBirthDate(birthDate);
        userData.setHeadImgUrl(headImgUrl);
        userInfo.setUserData(userData);
        req.setUserInfo(userInfo);

        model.saveUserInfo(req).compose(RxScheduler.Flo_io_main() )
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    if(bean.getRetCode().equals("00")){
                        mView.onUserSave();
                    } else {
                        mView.onError(new Throwable(bean.getRetMsg()));
                    }
                },e -> mView.onError(e));
    }
}
