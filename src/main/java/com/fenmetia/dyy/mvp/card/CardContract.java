/*
 * Declares the card feature: the Model fetches the user's cards by user code and a separate
 * EtcRight list, and the Presenter triggers both. The View receives each result, a login-check
 * signal or an error.
 */
package com.fenmetia.dyy.mvp.card;

import com.fenmetia.dyy.base.BaseView;
import com.fenmetia.dyy.bean.EtcRightBean;
import com.fenmetia.dyy.bean.MyCardBean;

import io.reactivex.Flowable;

import java.util.List;

public interface CardContract
{

    interface View extends BaseView
    {
        void onCard(MyCardBean bean);

        void onLoginCheck();

        void onError(Throwable throwable);

        void onEtcRight(String url, List<EtcRightBean.ProductInfoListBean> list);
    }

    interface Presenter
    {
        void fetchCard();

        void fetchEtcRight();
    }

    interface Model
    {
        Flowable<MyCardBean> fetchCard(String userCode);

        Flowable<EtcRightBean> fetchEtcRight();
    }

}
