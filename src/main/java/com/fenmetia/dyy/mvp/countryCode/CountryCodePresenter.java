/*
 * Fetches the country list through CountryCodeModel and hands successful results to the attached
 * view, tying each new subscription to that view.
 */
package com.fenmetia.dyy.mvp.countryCode;

import com.orhanobut.logger.Logger;
import com.fenmetia.dyy.base.BasePresenter;
import com.fenmetia.dyy.net.RxScheduler;

public class CountryCodePresenter extends BasePresenter<CountryCodeContract.View> implements CountryCodeContract.Presenter {

    private CountryCodeModel model = new CountryCodeModel();

    @Override
    public void getSupportedCountry() {
        // With no view attached, nothing is requested, because both callbacks use mView.
        if (!isViewAttached()) return;
        model.getSupportedCountry()
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(countryCodeBean -> {
                    Logger.e(countryCodeBean.toString());
                    // Only retCode "00" reaches onCountryCode; any other code is only logged
                    // above, and the view gets no callback.
                    if (countryCodeBean.getRetCode().equals("00")){
                        mView.onCountryCode(countryCodeBean);
                    }
                }, throwable -> {
                    Logger.e(throwable.getMessage());
                    mView.onError(throwable);
                });
    }
}
