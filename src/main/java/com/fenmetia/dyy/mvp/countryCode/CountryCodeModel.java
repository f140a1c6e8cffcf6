/*
 * Supplies the country-list stream by calling the shared RetrofitClient API with the fixed string
 * "busi.getArea", and returns it for the presenter to subscribe to.
 */
package com.fenmetia.dyy.mvp.countryCode;

import com.fenmetia.dyy.bean.CountryCodeBean;
import com.fenmetia.dyy.net.RetrofitClient;

import io.reactivex.Flowable;

public class CountryCodeModel implements CountryCodeContract.Model {
    @Override
    public Flowable<CountryCodeBean> getSupportedCountry() {
        return RetrofitClient.getInstance().getApi().getSupportedCountry("busi.getArea");
    }
}
