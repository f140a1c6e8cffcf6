/*
 * Builds the request object for each payment stage and sends it through the shared Retrofit API,
 * tagging it with a service id that names the server operation and with the caller's userCode.
 * Checking and saving wrap one product in a one-item order list holding one SKU. Depending on the
 * call, that SKU carries one receiver address or one user-info entry. Use dates are today's date
 * as yyyyMMdd, and save appends a six-zero suffix. The three save variants all go through savePay
 * and differ in service id and attachments. Nothing is kept between calls; each call builds a new
 * request.
 */
package com.fenmetia.dyy.mvp.pay;

import com.fenmetia.dyy.bean.EmptyCardBean;
import com.fenmetia.dyy.bean.PayPreviewBean;
import com.fenmetia.dyy.bean.PayResultBean;
import com.fenmetia.dyy.bean.PaySaveBean;
import com.fenmetia.dyy.bean.UserAddressBean;
import com.fenmetia.dyy.net.RetrofitClient;
import com.fenmetia.dyy.net.req.EmptyCardReq;
import com.fenmetia.dyy.net.req.PayPreviewReq;
import com.fenmetia.dyy.net.req.PayReq;
import com.fenmetia.dyy.net.req.PaySaveReq;
import com.fenmetia.dyy.net.req.PayTypeReq;

import io.reactivex.Flowable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class PayModel implements PayContract.Model {

    @Override
    public Flowable<PayPreviewBean> preview(String userCode, String goodsNo, String productNo) {
        PayPreviewReq req = new PayPreviewReq();
        req.setServiceId("busi.previewOrder");
        req.setGoodsNo(goodsNo);
        req.setProductNo(productNo);
        // Locale.CHINA affects only the formatting; the date itself is read from the device clock
        // in its default time zone.
        req.setUseDate(new SimpleDateFormat("yyyyMMdd" , Locale.CHINA).format(Calendar.getInstance().getTime()));
        req.setUserCode(userCode);
        return RetrofitClient.getInstance().getApi().previewPay(req);
    }

    @Override
    public Flowable<PaySaveBean> check(String userCode, String orderType, String productNo, int buyNumber, String skuNo, String strategyInfoId, UserAddressBean address , List<String> codeList) {
        PaySaveReq req = new PaySaveReq();
        req.setServiceId("busi.checkOrder");
        req.setOrderType(orderType);
        List<PaySaveReq.SaveOrderInfoListBean> saveOrderInfoList = new ArrayList<>();
        PaySaveReq.SaveOrderInfoListBean one = new PaySaveReq.SaveOrderInfoListBean();
        one.setProductNo(productNo);
        // The server field is a string, so buyNumber 2 is sent as "2".
        one.setBuyNumber(String.valueOf(buyNumber));
        one.setUseDate(new SimpleDateFormat("yyyyMMdd" , Locale.CHINA).format(Calendar.getInstance().getTime()));
        // codeList is passed through as given, so a null list stays null in the request.
        one.setRightCodeList(codeList);
        List<PaySaveReq.SaveOrderInfoListBean.SkuInfoListBean> skuInfoList = new ArrayList<>();
        PaySaveReq.SaveOrderInfoListBean.SkuInfoListBean oneSku = new PaySaveReq.SaveOrderInfoListBean.SkuInfoListBean();
        oneSku.setSkuNo(skuNo);
        oneSku.setStrategyInfoId(strategyInfoId);
        // With no address the SKU gets no receiver list at all, not an empty one.
        if (address != null){
            List<PaySaveReq.SaveOrderInfoListBean.SkuInfoListBean.ReceiptReceiverDataListBean> receiptReceiverDataList = new ArrayList<>();
            PaySaveReq.SaveOrderInfoListBean.SkuInfoListBean.ReceiptReceiverDataListBean oneReceive = new PaySaveReq.SaveOrderInfoListBean.SkuInfoListBean.ReceiptReceiverDataListBean();
            oneReceive.setReceiverName(address.getReceiverName());
            oneReceive.setReceiverPhone(address.getReceiverPhone());
            // Province, city and area are joined with no separator, then a space comes before the
            // street address; parts "P", "C", "A" and "street" give "PCA street". A null part
            // appears as the text "null" under Java string concatenation.
            oneReceive.setDeliveryAddress(address.getProvince() + address.getCity() + address.getArea() + " " + address.getDeliveryAddress());
            receiptReceiverDataList.add(oneReceive);
            oneSku.setReceiptReceiverDataList(receiptReceiverDataList);
        }
        skuInfoList.add(oneSku);
        one.setSkuInfoList(skuInfoList);
        saveOrderInfoList.add(one);
        req.setSaveOrderInfoList(saveOrderInfoList);
        req.setUserCode(userCode);
        return RetrofitClient.getInstance().getApi().checkPay(req);
    }

    @Override
    public Flowable<PaySaveBean> save(String userCode, String orderType, String productNo, int buyNumber, String skuNo, String strategyInfoId, UserAddressBean address , List<String> codeList) {
        PaySaveReq req = new PaySaveReq();
        req.setServiceId("busi.orderGoods");
        req.setOrderType(orderType);
        List<PaySaveReq.SaveOrderInfoListBean> saveOrderInfoList = new ArrayList<>();
        PaySaveReq.SaveOrderInfoListBean one = new PaySaveReq.SaveOrderInfoListBean();
        one.setProductNo(productNo);
        one.setBuyNumber(String.valueOf(buyNumber));
        // The "000000" suffix makes the value 14 digits, while check and the other save variants
        // send 8.
        one.setUseDate(new SimpleDateFormat("yyyyMMdd" , Locale.CHINA).format(Calendar.getInstance().getTime()) + "000000");
        List<PaySaveReq.SaveOrderInfoListBean.SkuInfoListBean> skuInfoList = new ArrayList<>();
        PaySaveReq.SaveOrderInfoListBean.SkuInfoListBean oneSku = new PaySaveReq.SaveOrderInfoListBean.SkuInfoListBean();
        oneSku.setSkuNo(skuNo);
        oneSku.setStrategyInfoId(strategyInfoId);
        if (address != null){
            List<PaySaveReq.SaveOrderInfoListBean.SkuInfoListBean.ReceiptReceiverDataListBean> receiptReceiverDataList = new ArrayList<>();
            PaySaveReq.SaveOrderInfoListBean.SkuInfoListBean.ReceiptReceiverDataListBean oneReceive = new PaySaveReq.SaveOrderInfoListBean.SkuInfoListBean.ReceiptReceiverDataListBean();
            oneReceive.setReceiverName(address.getReceiverName());
            oneReceive.setReceiverPhone(address.getReceiverPhone());
            oneReceive.setDeliveryAddress(address.getProvince() + address.getCity() + address.getArea() + " " + address.getDeliveryAddress());
            receiptReceiverDataList.add(oneReceive);
            oneSku.setReceiptReceiverDataList(receiptReceiverDataList);
        }
        skuInfoList.add(oneSku);
        one.setSkuInfoList(skuInfoList);
        saveOrderInfoList.add(one);
        req.setSaveOrderInfoList(saveOrderInfoList);
        req.setUserCode(userCode);
        // Setting the code list after the item is already in the request still takes effect,
        // because the list holds a reference to the same object.
        one.setRightCodeList(codeList);
        return RetrofitClient.getInstance().getApi().savePay(req);
    }

    @Override
    public Flowable<PaySaveBean> saveEtcRight(String userCode, String orderType, String productNo, int buyNumber, String skuNo, String strategyInfoId, String name, String id, String etcCardNo, String phone) {
        PaySaveReq req = new PaySaveReq();
        req.setServiceId("busi.orderGoods");
        req.setOrderType(orderType);
        List<PaySaveReq.SaveOrderInfoListBean> saveOrderInfoList = new ArrayList<>();
        PaySaveReq.SaveOrderInfoListBean one = new PaySaveReq.SaveOrderInfoListBean();
        one.setProductNo(productNo);
        one.setBuyNumber(String.valueOf(buyNumber));
        one.setUseDate(new SimpleDateFormat("yyyyMMdd" , Locale.CHINA).format(Calendar.getInstance().getTime()));
        List<PaySaveReq.SaveOrderInfoListBean.SkuInfoListBean> skuInfoList = new ArrayList<>();
        PaySaveReq.SaveOrderInfoListBean.SkuInfoListBean oneSku = new PaySaveReq.SaveOrderInfoListBean.SkuInfoListBean();
        oneSku.setSkuNo(skuNo);
        oneSku.setStrategyInfoId(strategyInfoId);
        List<PaySaveReq.SaveOrderInfoListBean.SkuInfoListBean.UseManInfo> useManInfo = new ArrayList<>();
        PaySaveReq.SaveOrderInfoListBean.SkuInfoListBean.UseManInfo manInfo = new PaySaveReq.SaveOrderInfoListBean.SkuInfoListBean.UseManInfo();
        manInfo.setId(id);
        manInfo.setName(name);
        manInfo.setEtcCardNo(etcCardNo);
        manInfo.setPhone(phone);
        useManInfo.add(manInfo);
        oneSku.setUseManInfo(useManInfo);
        skuInfoList.add(oneSku);
        one.setSkuInfoList(skuInfoList);
        saveOrderInfoList.add(one);
        req.setSaveOrderInfoList(saveOrderInfoList);
        req.setUserCode(userCode);
        return RetrofitClient.getInstance().getApi().savePay(req);
    }

    @Override
    public Flowable<PaySaveBean> saveEtc(String userCode, String orderType, String productNo, int buyNumber, String skuNo, String strategyInfoId, String rightCode, String rightDtlCode) {
        PaySaveReq req = new PaySaveReq();
        req.setServiceId("right.doAddPurchase");
        req.setOrderType(orderType);
        List<PaySaveReq.SaveOrderInfoListBean> saveOrderInfoList = new ArrayList<>();
        PaySaveReq.SaveOrderInfoListBean one = new PaySaveReq.SaveOrderInfoListBean();
        one.setProductNo(productNo);
        one.setBuyNumber(String.valueOf(buyNumber));
        one.setUseDate(new SimpleDateFormat("yyyyMMdd" , Locale.CHINA).format(Calendar.getInstance().getTime()));
        List<PaySaveReq.SaveOrderInfoListBean.SkuInfoListBean> skuInfoList = new ArrayList<>();
        PaySaveReq.SaveOrderInfoListBean.SkuInfoListBean oneSku = new PaySaveReq.SaveOrderInfoListBean.SkuInfoListBean();
        oneSku.setSkuNo(skuNo);
        oneSku.setStrategyInfoId(strategyInfoId);
        skuInfoList.add(oneSku);
        one.setSkuInfoList(skuInfoList);
        saveOrderInfoList.add(one);
        req.setSaveOrderInfoList(saveOrderInfoList);
        req.setUserCode(userCode);
        req.setRightCode(rightCode);
        req.setRightDtlCode(rightDtlCode);
        return RetrofitClient.getInstance().getApi().savePay(req);
    }

    @Override
    public Flowable<PaySaveBean> fetchPayType(String userCode, String orderNo) {
        PayTypeReq req = new PayTypeReq();
        req.setServiceId("busi.toPayOrder");
        req.setOrderNo(orderNo);
        req.setUserCode(userCode);
        return RetrofitClient.getInstance().getApi().fetchPayType(req);
    }

    @Override
    public Flowable<PayResultBean> pay(String userCode, String orderNo, String payIssue) {
        PayReq req = new PayReq();
        req.setServiceId("busi.payOrder");
        req.setOrderNo(orderNo);
        req.setPayIssue(payIssue);
        req.setUserCode(userCode);
        return RetrofitClient.getInstance().getApi().pay(req);
    }

    @Override
    public Flowable<EmptyCardBean> fetchEmptyCard(String userCode) {
        EmptyCardReq req = new EmptyCardReq();
        req.setServiceId("right.doGetNotBindRightSHPass");
        req.setUserCode(userCode);
        return RetrofitClient.getInstance().getApi().fetchEmptyCard(req);
    }
}
