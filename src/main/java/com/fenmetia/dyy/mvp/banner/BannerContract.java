/*
 * Declares the banner feature: the Model fetches one goods-list reply, the Presenter requests it,
 * and the View receives its broadcast pictures, style info and resource URL through separate
 * callbacks, or an error.
 */
package com.fenmetia.dyy.mvp.banner;

import com.fenmetia.dyy.base.BaseView;
import com.fenmetia.dyy.bean.GoodsListBean;

import io.reactivex.Flowable;

import java.util.List;

public interface BannerContract
{

    interface Model{
        Flowable<GoodsListBean> fetchBanner();
    }

    interface Presenter{
        void requestBanner();
    }

    interface View extends BaseView{
        void onBanner(List<GoodsListBean.BaseBroadcastPicListBean> list, String url);

        void onError(Throwable throwable);

        void onMidBanner(GoodsListBean.StyleInfo info, String url);

        void onShow99CityDialog(GoodsListBean.StyleInfo info, String picUrl);
    }

}
