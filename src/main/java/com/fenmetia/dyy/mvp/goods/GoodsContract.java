/*
 * Defines the goods-list contract plus the tag strings that select a list; the presenter passes
 * the same tag to the model and back to the view.
 */
package com.fenmetia.dyy.mvp.goods;

import com.fenmetia.dyy.base.BaseView;
import com.fenmetia.dyy.bean.GoodsListBean;

import io.reactivex.Flowable;

import java.util.List;

public interface GoodsContract {
    //热销
    String Tag_Hot = "6666";
    String Tag_Delta_Pass = "CSJ";
    String Tag_ETC = "ETC";
    //推荐
    String Tag_Recommend = "pageRecommend";
    //城市通卡
    String Tag_City_Pass = "citypass";

    interface Model {
        Flowable<GoodsListBean> fetchGoods(String Tag);

        Flowable<GoodsListBean> search(String Tag, String keyword);
    }

    interface Presenter {

        void requestGoods(String Tag);

        void requestSearch(String Tag, String keyword);
    }

    interface View extends BaseView {
        /**
         * Receives the tag of the originating request along with the list and the response's
         * resource URL.
         */
        void onGoods(String Tag, List<GoodsListBean.GoodsInfoListBean> list, String url);

        @Override
        void onError(Throwable throwable);
    }
}
