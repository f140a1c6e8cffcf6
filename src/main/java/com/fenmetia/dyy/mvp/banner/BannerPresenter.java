/*
 * Requests banner data when a view is attached. On a "00" reply it hands pieces of the same bean
 * to three view callbacks in order, while other codes and transport failures both end in onError.
 */
package com.fenmetia.dyy.mvp.banner;

import com.orhanobut.logger.Logger;
import com.fenmetia.dyy.base.BasePresenter;
import com.fenmetia.dyy.net.RxScheduler;

public class BannerPresenter extends BasePresenter<BannerContract.View> implements BannerContract.Presenter
{

    private BannerModel model = new BannerModel();

    @Override
    public void requestBanner()
    {
        if(!isViewAttached()) return;

        model.fetchBanner()
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    if(bean.getRetCode().equals("00"))
                    {
                        // All three callbacks get the same resource URL, and onMidBanner and
                        // onShow99CityDialog get the same style info, so the view decides how each
                        // one uses them.
                        mView.onBanner(bean.getBaseBroadcastPicList(), bean.getResUrl());

                        mView.onMidBanner(bean.getStyleInfo(), bean.getResUrl());

                        mView.onShow99CityDialog(bean.getStyleInfo(), bean.getResUrl());
                    }else {
                        mView.onError(new Throwable(bean.getRetMsg()));
                    }

                }, throwable -> {
                    Logger.e(throwable.getMessage());
                    mView.onError(throwable);
                });
    }
}
