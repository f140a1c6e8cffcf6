/*
 * Declares the payment screen's MVP contract: order-type codes and pay-channel codes as strings, a
 * Model whose calls return Flowable server replies, a View with one callback per reply, and a
 * Presenter that mirrors the Model. The Model covers previewing a product, checking an order and
 * saving it in three variants, looking up pay types for a saved order number, paying that order,
 * and fetching unbound cards. Saving and the pay-type lookup both return PaySaveBean, which fits
 * onSave and onPayType both receiving an order number and a list of types.
 */
package com.fenmetia.dyy.mvp.pay;

import com.fenmetia.dyy.base.BaseView;
import com.fenmetia.dyy.bean.EmptyCardBean;
import com.fenmetia.dyy.bean.PayPreviewBean;
import com.fenmetia.dyy.bean.PayResultBean;
import com.fenmetia.dyy.bean.PaySaveBean;
import com.fenmetia.dyy.bean.UserAddressBean;

import io.reactivex.Flowable;

import java.util.List;

public interface PayContract {
    //非限行  CSJ_PASS   限行    PASS  周期 APPOINTMENT   普通 ORDINARY   etc   ETC    保险 ETC_RIGHT
    String Type_DELTA_PASS = "CSJ_PASS";
    String TYPE_CITY_PASS = "PASS";
    String Type_APPOINTMENT = "APPOINTMENT";
    String Type_ORDINARY = "ORDINARY";
    String Type_ETC = "ETC";
    String Type_ETC_RIGHT = "ETC_RIGHT";

    /**
     * Payment channel codes, a separate set from the order types above.
     */
    String Type_Pay_Union = "UnionPay";//银联
    String Type_Pay_Wx = "wx";//微信
    String Type_Pay_Ali = "ali";//支付宝

    interface Model{
        Flowable<PayPreviewBean> preview(String userCode , String goodsNo , String productNo);
        /**
         * check and save take the same arguments; address may be null, in which case PayModel
         * sends no receiver data, and codeList is sent as the item's right code list.
         */
        Flowable<PaySaveBean> check(String userCode , String orderType , String productNo , int buyNumber , String skuNo , String strategyInfoId , UserAddressBean address , List<String> codeList);
        Flowable<PaySaveBean> save(String userCode , String orderType , String productNo , int buyNumber , String skuNo , String strategyInfoId , UserAddressBean address , List<String> codeList);
        /**
         * This variant carries the user's name, id, card number and phone instead of an address
         * and code list.
         */
        Flowable<PaySaveBean> saveEtcRight(String userCode , String orderType , String productNo , int buyNumber , String skuNo , String strategyInfoId , String name , String id , String etcCardNo ,String phone);
        /**
         * This variant carries rightCode and rightDtlCode, which PayModel places on the top-level
         * request.
         */
        Flowable<PaySaveBean> saveEtc(String userCode , String orderType , String productNo , int buyNumber , String skuNo , String strategyInfoId , String rightCode , String rightDtlCode);
        Flowable<PaySaveBean> fetchPayType(String userCode , String orderNo);
        Flowable<PayResultBean> pay(String userCode , String orderNo , String payIssue);
        Flowable<EmptyCardBean> fetchEmptyCard(String userCode);
    }

    interface View extends BaseView {
        @Override
        void onError(Throwable throwable);
        void onPreview(PayPreviewBean.ProductInfoListBean product , String resUrl);
        void onCheck();
        void onPayType(String orderNo , List<String> type);
        void onPay(String url);
        void onSave(String orderNo , List<String> type);
        void onEmptyCard(EmptyCardBean bean);
        void onAddressDefault(UserAddressBean address);
    }

    /**
     * Unlike the Model, these methods take no userCode, so the implementing presenter has to
     * provide one.
     */
    interface Presenter{
        void requestPreview(String goodsNo , String productNo);
        void requestCheck(String orderType , String productNo , int buyNumber , String skuNo , String strategyInfoId , UserAddressBean address , List<String> codeList);
        void requestSave(String orderType , String productNo , int buyNumber , String skuNo , String strategyInfoId , UserAddressBean address , List<String> codeList);
        /**
         * These two take no orderType, unlike their Model counterparts, so the implementation
         * chooses it.
         */
        void requestSaveEtcRight(String productNo , int buyNumber , String skuNo , String strategyInfoId , String name , String id , String etcCardNo , String phone);
        void requestSaveEtc(String productNo , int buyNumber , String skuNo , String strategyInfoId , String rightCode , String rightDtlCode);
        void requestType(String orderNo);
        void requestPay(String orderNo , String type);
        void fetchEmptyCard();
    }
}
