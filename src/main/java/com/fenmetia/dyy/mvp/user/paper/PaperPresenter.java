/*
 * Runs each invoice operation from the view through PaperModel and turns the server reply into a
 * view callback. Every method returns at once when no view is attached, applies the Flo_io_main
 * scheduler transformer, binds the subscription to the view with bindAutoDispose, and treats only
 * retCode 00 as success; any other code becomes onError carrying the server's retMsg, and a stream
 * error is passed to onError unchanged. requestPaper and requestDefault call the same fetch and
 * differ only in what they report.
 */
package com.fenmetia.dyy.mvp.user.paper;

import com.fenmetia.dyy.base.BasePresenter;
import com.fenmetia.dyy.bean.UserPaperBean;
import com.fenmetia.dyy.net.RxScheduler;

public class PaperPresenter extends BasePresenter<PaperContract.View> implements PaperContract.Presenter {

    /**
     * The model keeps no fields, so every call builds its request afresh.
     */
    private PaperModel model = new PaperModel();

    @Override
    public void requestPaper() {
        if (!isViewAttached()) return;
        model.fetchPaper()
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(paperResultsBean -> {
                    if (paperResultsBean.getRetCode().equals("00")) {
                        // The list is passed on as returned and may be null; no filtering happens
                        // here.
                        mView.onPaperFetch(paperResultsBean.getUserInvoiceInfoList());
                    } else {
                        mView.onError(new Throwable(paperResultsBean.getRetMsg()));
                    }
                }, throwable -> mView.onError(throwable));
    }

    @Override
    public void insertPaper(UserPaperBean bean) {
        if (!isViewAttached()) return;
        model.insertPaper(bean)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(paperResultsBean -> {
                    if (paperResultsBean.getRetCode().equals("00")) {
                        mView.onPaperInsert();
                    } else {
                        mView.onError(new Throwable(paperResultsBean.getRetMsg()));
                    }
                }, throwable -> mView.onError(throwable));
    }

    @Override
    public void updatePaper(UserPaperBean bean) {
        if (!isViewAttached()) return;
        model.updatePaper(bean)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(paperResultsBean -> {
                    if (paperResultsBean.getRetCode().equals("00")) {
                        mView.onPaperUpdate();
                    } else {
                        mView.onError(new Throwable(paperResultsBean.getRetMsg()));
                    }
                }, throwable -> mView.onError(throwable));
    }

    @Override
    public void deletePaper(UserPaperBean bean) {
        if (!isViewAttached()) return;
        model.deletePaper(bean)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(paperResultsBean -> {
                    if (paperResultsBean.getRetCode().equals("00")) {
                        mView.onPaperDelete();
                    } else {
                        mView.onError(new Throwable(paperResultsBean.getRetMsg()));
                    }
                }, throwable -> mView.onError(throwable));
    }

    @Override
    public void requestDefault() {
        if (!isViewAttached()) return;
        model.fetchPaper()
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(paperResultsBean -> {
                    // Only the first record whose isDefault equals Y is reported; for flags N, Y,
                    // Y the view gets the second record once and the loop stops.
                    if (paperResultsBean.getRetCode().equals("00")) {
                        // A null list, an empty list, or a list with no Y flag all end without any
                        // view callback, so the view hears nothing.
                        if (paperResultsBean.getUserInvoiceInfoList() != null) {
                            for (UserPaperBean paper : paperResultsBean.getUserInvoiceInfoList()) {
                                // The null check comes first so records without a flag are skipped
                                // instead of failing on equals.
                                if (paper.getIsDefault() != null && paper.getIsDefault().equals("Y")) {
                                    mView.onPaperDefault(paper);
                                    break;
                                }
                            }
                        }
                    } else {
                        mView.onError(new Throwable(paperResultsBean.getRetMsg()));
                    }
                }, throwable -> mView.onError(throwable));
    }

    @Override
    public void setDefault(UserPaperBean bean) {
        if (!isViewAttached()) return;
        // The flag is set on the caller's own object before the request, so it reads Y locally
        // even if the server rejects the change.
        bean.setIsDefault("Y");
        model.updatePaper(bean)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(paperResultsBean -> {
                    // Success produces no callback; only a non-00 code or a stream error reaches
                    // the view.
                    if (!paperResultsBean.getRetCode().equals("00")) {
                        mView.onError(new Throwable(paperResultsBean.getRetMsg()));
                    }
                }, throwable -> mView.onError(throwable));
    }

    @Override
    public void openPaper(String orderNo, String orderItemNo, UserPaperBean bean) {
        if (!isViewAttached()) return;
        // orderNo and orderItemNo go straight into the apply request; PaperModel.openPaper shows
        // how the item number shapes the project name JSON.
        model.openPaper(orderNo, orderItemNo, bean)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(paperResultsBean -> {
                    if (paperResultsBean.getRetCode().equals("00")) {
                        mView.onOpenPaper();
                    } else {
                        mView.onError(new Throwable(paperResultsBean.getRetMsg()));
                    }
                }, throwable -> mView.onError(throwable));
    }
}
