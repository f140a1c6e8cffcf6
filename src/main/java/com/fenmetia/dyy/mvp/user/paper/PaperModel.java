/*
 * Builds the request for each invoice operation and hands it to the shared Retrofit API, returning
 * the reply stream without subscribing. Each write request carries a service id and the current
 * user's code read from the application singleton, so a user must be logged in before these write
 * methods are called.
 */
package com.fenmetia.dyy.mvp.user.paper;

import com.fenmetia.dyy.application.DuuApplication;
import com.fenmetia.dyy.bean.PaperBean;
import com.fenmetia.dyy.bean.UserPaperBean;
import com.fenmetia.dyy.net.RetrofitClient;
import com.fenmetia.dyy.net.req.UserPaperOpenReq;
import com.fenmetia.dyy.net.req.UserPaperReq;

import io.reactivex.Flowable;

public class PaperModel implements PaperContract.Model {

    @Override
    public Flowable<PaperBean> fetchPaper() {
        return RetrofitClient.getInstance().getApi().fetchPaper("busi.getInvoice");
    }

    @Override
    public Flowable<PaperBean> insertPaper(UserPaperBean bean) {
        UserPaperReq req = new UserPaperReq();
        req.setServiceId("busi.saveInvoice");
        req.setUserCode(DuuApplication.getInstance().getCurrentUser().getUserCode());
        req.setInvoiceInfo(bean);
        return RetrofitClient.getInstance().getApi().insertPaper(req);
    }

    @Override
    public Flowable<PaperBean> updatePaper(UserPaperBean bean) {
        UserPaperReq req = new UserPaperReq();
        req.setServiceId("busi.updateInvoice");
        req.setUserCode(DuuApplication.getInstance().getCurrentUser().getUserCode());
        req.setInvoiceInfo(bean);
        return RetrofitClient.getInstance().getApi().updatePaper(req);
    }

    @Override
    public Flowable<PaperBean> deletePaper(UserPaperBean bean) {
        UserPaperReq req = new UserPaperReq();
        // The request differs from updatePaper only in the data status set on the bean below and
        // in the API method called.
        req.setServiceId("busi.updateInvoice");
        req.setUserCode(DuuApplication.getInstance().getCurrentUser().getUserCode());
        req.setInvoiceInfo(bean);
        // This changes the caller's bean itself, so that object keeps status 01 after the call
        // returns.
        bean.setDataStatus("01");
        return RetrofitClient.getInstance().getApi().deletePaper(req);
    }

    @Override
    public Flowable<PaperBean> openPaper(String orderNo, String orderItemNo, UserPaperBean bean) {
        UserPaperOpenReq req = new UserPaperOpenReq();
        req.setServiceId("busi.applyInvoice");
        req.setUserCode(DuuApplication.getInstance().getCurrentUser().getUserCode());
        req.setOrderNo(orderNo);
        // the order item number becomes the JSON key of the project name entry
        req.setOrderDetailProjectNameJsonStr("{'orderItemNo':'旅游服务'}".replace("orderItemNo",orderItemNo));
        UserPaperOpenReq.ApplyInvoiceBean invoiceBean = new UserPaperOpenReq.ApplyInvoiceBean();
        invoiceBean.setInvoiceInfo(bean);
        req.setApplyInvoice(invoiceBean);
        return RetrofitClient.getInstance().getApi().openPaper(req);
    }
}
