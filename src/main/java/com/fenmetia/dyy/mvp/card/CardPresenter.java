/*
 * Loads the current user's cards and the EtcRight product list for an attached view, each through
 * the io-to-main schedulers bound to the view's auto-dispose scope. The card fetch reads the user
 * from the application singleton and sends that user's code. Its reply has three outcomes, while
 * the EtcRight reply has two. Transport failures in either are logged and passed to onError.
 */
package com.fenmetia.dyy.mvp.card;

import com.orhanobut.logger.Logger;
import com.fenmetia.dyy.application.DuuApplication;
import com.fenmetia.dyy.base.BasePresenter;
import com.fenmetia.dyy.dao.User;
import com.fenmetia.dyy.net.RxScheduler;

public class CardPresenter extends BasePresenter<CardContract.View> implements CardContract.Presenter
{

    private CardModel model = new CardModel();

    @Override
    public void fetchCard()
    {
        if(!isViewAttached()) return;

        // If getCurrentUser returns null there is no user code to send. The fetch ends silently with no
        // view callback.
        User user = DuuApplication.getInstance().getCurrentUser();
        if(user == null) return;
        model.fetchCard(user.getUserCode())
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(data -> {
                    // Return code "00" delivers the whole bean, "96" calls onLoginCheck instead of
                    // reporting an error, and any other code sends the server message to onError.
                    if(data.getRetCode().equals("00"))
                    {
                        mView.onCard(data);
                    }else if(data.getRetCode().equals("96"))
                    {
                        mView.onLoginCheck();
                    }else {
                        mView.onError(new Throwable(data.getRetMsg()));
                    }

                }, throwable -> {
                    Logger.e(throwable.getMessage());
                    mView.onError(throwable);
                });
    }

    @Override
    public void fetchEtcRight()
    {
        if(!isViewAttached()) return;

        model.fetchEtcRight()
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(data -> {
                   if(data.getRetCode().equals("00"))
                   {
                       // Only the resource URL and product list are passed on, not the whole bean.
                       mView.onEtcRight(data.getResUrl(), data.getProductInfoList());
                   }else {
                       mView.onError(new Throwable(data.getRetMsg()));
                   }

                }, throwable -> {
                    Logger.e(throwable.getMessage());
                    mView.onError(throwable);
                });
    }


}
