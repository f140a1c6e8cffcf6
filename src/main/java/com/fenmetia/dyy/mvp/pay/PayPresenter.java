/*
 * Drives a checkout screen: it previews a product and picks a delivery address, checks and saves
 * orders, fetches the pay issue list for an order, starts payment and fetches empty-card data.
 * Every request returns without calling the view when no view is attached, and reports a login
 * error when there is no current user. Otherwise it calls PayModel with the user's code and passes
 * the stream through RxScheduler's composer and the view's bindAutoDispose. A retCode of "00" goes
 * to the matching view callback; any other code becomes an error carrying retMsg, and stream
 * failures also reach onError. requestType and requestPay take an order number, such as the one
 * onSave delivers.
 */
package com.fenmetia.dyy.mvp.pay;

import com.fenmetia.dyy.application.DuuApplication;
import com.fenmetia.dyy.base.BasePresenter;
import com.fenmetia.dyy.bean.PaySaveBean;
import com.fenmetia.dyy.bean.UserAddressBean;
import com.fenmetia.dyy.dao.User;
import com.fenmetia.dyy.net.RxScheduler;

import java.util.ArrayList;
import java.util.List;

//可页面展示的支付信息请求  预览
public class PayPresenter extends BasePresenter<PayContract.View> implements PayContract.Presenter {

    /**
     * Created in the constructor and shared by every request, so it is never null while the
     * presenter is in use.
     */
    private PayModel model;

    public PayPresenter() {
        model = new PayModel();
    }

    @Override
    public void requestPreview(String goodsNo, String productNo) {
        // Without an attached view no callback could be delivered, so the request is dropped and
        // nothing is reported.
        if (!isViewAttached()) {
            return;
        }
        // The current user's code is sent with every model call, so no request is made until a
        // user is available.
        User user = DuuApplication.getInstance().getCurrentUser();
        if(user == null) {
            //账户不存在 未登录
            mView.onError(new Throwable("请先登录"));
            return;
        }

        // The stream is composed with RxScheduler's thread composer and bound to the view through
        // bindAutoDispose before subscribing, so its lifetime follows the view rather than this
        // presenter.
        model.preview(user.getUserCode(), goodsNo, productNo)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(payPreviewBean -> {
                    // Only "00" counts as success; any other code turns the server's retMsg into
                    // the error shown by the view.
                    if (payPreviewBean.getRetCode().equals("00")) {
                        // A success without products is still reported as an error, because the
                        // preview is built from the first product.
                        if(payPreviewBean.getProductInfoList() == null || payPreviewBean.getProductInfoList().isEmpty()) {
                            mView.onError(new Throwable("产品信息不存在"));
                            return;
                        }
                        // Only the first product is shown, together with resUrl, and it is sent
                        // before the address is worked out, so the view gets onPreview before any
                        // onAddressDefault.
                        mView.onPreview(payPreviewBean.getProductInfoList().get(0), payPreviewBean.getResUrl());
                        //获取地址
                        UserAddressBean mAddress = null;
                        // The saved delivery addresses come nested inside the user info of the
                        // same preview response.
                        List<UserAddressBean> list = payPreviewBean.getUserInfo().getUserData().getReceiptReceiverData();
                        //有地址添加默认地址 首个为默认地址，若有为1的则为1
                        if (list != null && !list.isEmpty()) {
                            // The first entry whose isDefault is "1" wins and the loop stops
                            // there; a null isDefault is skipped rather than compared.
                            for (UserAddressBean address : list) {
                                if (address.getIsDefault() != null && address.getIsDefault().equals("1")) {
                                    mAddress = address;
                                    break;
                                }
                            }
                        }
                        // With no entry marked default, the first address is used: flags [null,
                        // "0"] choose the first entry, while ["0", "1"] choose the second.
                        if (mAddress == null && list != null && !list.isEmpty()) {
                            mAddress = list.get(0);
                        }
                        // A null or empty list leaves mAddress null, so onAddressDefault is not
                        // called at all.
                        if (mAddress != null) {
                            mView.onAddressDefault(mAddress);
                        }
                    } else {
                        mView.onError(new Throwable(payPreviewBean.getRetMsg()));
                    }
                }, throwable -> mView.onError(throwable));
    }

    /**
     * Sends the same order fields as requestSave to the model's check call; success carries no
     * data back, only the onCheck signal.
     */
    @Override
    public void requestCheck(String orderType, String productNo,int buyNumber,String skuNo,String strategyInfoId,
                             UserAddressBean address ,List<String> codeList) {
        if (!isViewAttached()) {
            return;
        }
        User user = DuuApplication.getInstance().getCurrentUser();
        if(user == null) {
            //账户不存在 未登录
            mView.onError(new Throwable("请先登录"));
            return;
        }

        model.check(user.getUserCode(), orderType, productNo,buyNumber,skuNo,strategyInfoId, address, codeList)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(payCheckBean -> {
                    if (payCheckBean.getRetCode().equals("00")) {
                        mView.onCheck();
                    } else {
                        mView.onError(new Throwable(payCheckBean.getRetMsg()));
                    }
                }, throwable -> mView.onError(throwable));
    }

    /**
     * Creates the order; on success the view gets the new order number and the pay issue codes
     * that come with it.
     */
    @Override
    public void requestSave(String orderType, String productNo, int buyNumber, String skuNo, String strategyInfoId,
                            UserAddressBean address, List<String> codeList) {
        if (!isViewAttached()) {
            return;
        }
        User user = DuuApplication.getInstance().getCurrentUser();
        if(user == null) {
            //账户不存在 未登录
            mView.onError(new Throwable("请先登录"));
            return;
        }
        model.save(user.getUserCode(), orderType, productNo, buyNumber, skuNo, strategyInfoId, address, codeList)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(paySaveBean -> {
                    if (paySaveBean.getRetCode().equals("00")) {
                        // Pay issue codes are collected in the order the server lists them; the
                        // same mapping is repeated in both ETC saves and in requestType.
                        List<String> typeList = new ArrayList<>();
                        for (PaySaveBean.PayTypeInfoBean.PayIssueMchntInfoListBean bean : paySaveBean.getPayTypeInfo().getPayIssueMchntInfoList()) {
                            typeList.add(bean.getPayIssue());
                        }
                        mView.onSave(paySaveBean.getOrderNo(), typeList);
                    } else {
                        mView.onError(new Throwable(paySaveBean.getRetMsg()));
                    }
                }, throwable -> mView.onError(throwable));
    }

    /**
     * The type is fixed to "ETC_RIGHT". The id is upper-cased before sending, so id
     * must not be null. Success goes to onSave, as in requestSave.
     */
    @Override
    public void requestSaveEtcRight(String productNo, int buyNumber, String skuNo, String strategyInfoId, String name,String id, String etcCardNo,String phone) {
        if (!isViewAttached()) {
            return;
        }
        User user = DuuApplication.getInstance().getCurrentUser();
        if(user == null) {
            //账户不存在 未登录
            mView.onError(new Throwable("请先登录"));
            return;
        }

        // Unlike requestSave, no address or code list is sent; the holder's name, etcCardNo and
        // phone are passed on unchanged.
        model.saveEtcRight(user.getUserCode(), PayContract.Type_ETC_RIGHT, productNo, buyNumber, skuNo,strategyInfoId,name,id.toUpperCase(),etcCardNo,phone)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(paySaveBean -> {
                    if (paySaveBean.getRetCode().equals("00")) {
                        List<String> typeList = new ArrayList<>();
                        for (PaySaveBean.PayTypeInfoBean.PayIssueMchntInfoListBean bean : paySaveBean.getPayTypeInfo().getPayIssueMchntInfoList()) {
                            typeList.add(bean.getPayIssue());
                        }
                        mView.onSave(paySaveBean.getOrderNo(), typeList);
                    } else {
                        mView.onError(new Throwable(paySaveBean.getRetMsg()));
                    }
                }, throwable -> mView.onError(throwable));
    }

    /**
     * The type is fixed to "ETC" and rightDtlCode is sent exactly as given, with no case change.
     * Success goes to onSave, as in requestSave.
     */
    @Override
    public void requestSaveEtc(String productNo, int buyNumber, String skuNo, String strategyInfoId, String rightCode, String rightDtlCode) {
        if (!isViewAttached()) {
            return;
        }
        User user = DuuApplication.getInstance().getCurrentUser();
        if(user == null) {
            //账户不存在 未登录
            mView.onError(new Throwable("请先登录")); 
            return;
        }

        // Only the product fields and the two right codes are sent, with no address, code list or
        // holder details.
        model.saveEtc(user.getUserCode(), PayContract.Type_ETC, productNo, buyNumber, skuNo,strategyInfoId,rightCode,rightDtlCode)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(paySaveBean -> {
                    if (paySaveBean.getRetCode().equals("00")) {
                        List<String> typeList = new ArrayList<>();
                        for (PaySaveBean.PayTypeInfoBean.PayIssueMchntInfoListBean bean : paySaveBean.getPayTypeInfo().getPayIssueMchntInfoList()) {
                            typeList.add(bean.getPayIssue());
                        }
                        mView.onSave(paySaveBean.getOrderNo(), typeList);
                    } else {
                        mView.onError(new Throwable(paySaveBean.getRetMsg()));
                    }
                }, throwable -> mView.onError(throwable));
    }

    /**
     * Fetches the pay issue list again for an order number obtained earlier; the list is built the
     * same way as after a save but is delivered through onPayType, not onSave.
     */
    @Override
    public void requestType(String orderNo) {
        if (!isViewAttached()) {
            return;
        }
        User user = DuuApplication.getInstance().getCurrentUser();
        if(user == null) {
            //账户不存在 未登录
            mView.onError(new Throwable("请先登录"));
            return;
        }

        model.fetchPayType(user.getUserCode(), orderNo)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(paySaveBean -> {
                    if (paySaveBean.getRetCode().equals("00")) {
                        List<String> typeList = new ArrayList<>();
                        for (PaySaveBean.PayTypeInfoBean.PayIssueMchntInfoListBean bean : paySaveBean.getPayTypeInfo().getPayIssueMchntInfoList()) {
                            typeList.add(bean.getPayIssue());
                        }
                        mView.onPayType(paySaveBean.getOrderNo(), typeList);
                    } else {
                        mView.onError(new Throwable(paySaveBean.getRetMsg()));
                    }
                }, throwable -> mView.onError(throwable));
    }

    /**
     * payType is sent as given and is not checked here against the codes delivered by onSave or
     * onPayType.
     */
    @Override
    public void requestPay(String orderNo, String payType) {
        if (!isViewAttached()) {
            return;
        }
        User user = DuuApplication.getInstance().getCurrentUser();
        if(user == null) {
            //账户不存在 未登录
            mView.onError(new Throwable("请先登录"));
            return;
        }

        model.pay(user.getUserCode(), orderNo, payType)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(payResultBean -> {
                    // On success only the URL field of the response reaches the view.
                    if (payResultBean.getRetCode().equals("00")) {
                        mView.onPay(payResultBean.getUrl());
                    } else {
                        mView.onError(new Throwable(payResultBean.getRetMsg()));
                    }
                }, throwable -> mView.onError(throwable));
    }

    /**
     * Needs nothing beyond the user code, and on success hands the whole response bean to
     * onEmptyCard rather than selected fields.
     */
    @Override
    public void fetchEmptyCard() {
        if (!isViewAttached()) {
            return;
        }
        User user = DuuApplication.getInstance().getCurrentUser();
        if(user == null) {
            //账户不存在 未登录
            mView.onError(new Throwable("请先登录"));
            return;
        }

        model.fetchEmptyCard(user.getUserCode())
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(emptyCardBean -> {
                    if (emptyCardBean.getRetCode().equals("00")) {
                        mView.onEmptyCard(emptyCardBean);
                    } else {
                        mView.onError(new Throwable(emptyCardBean.getRetMsg()));
                    }
                }, throwable -> mView.onError(throwable));
    }

}
