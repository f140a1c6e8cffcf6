/*
 * Declares the country-list contract: the model returns a Flowable of CountryCodeBean, the
 * presenter starts the fetch, and the view receives the bean through onCountryCode.
 */
package com.fenmetia.dyy.mvp.countryCode;

import com.fenmetia.dyy.base.BaseView;
import com.fenmetia.dyy.bean.CountryCodeBean;

import io.reactivex.Flowable;

public interface CountryCodeContract {
    interface Model {
        Flowable<CountryCodeBean> getSupportedCountry();
    }

    interface Presenter {
        /**
         * 获取支持的国家和地区
         */
        void getSupportedCountry();
    }

    interface View extends BaseView {
        void onCountryCode(CountryCodeBean countryCodeBean);
    }
}
