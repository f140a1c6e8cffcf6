/*
 * Holds one banner entry for the banner library: an image path plus an optional goods number and
 * title. Only the path reaches the banner, through getBannerPath. getIndicatorText returns null,
 * so no indicator text is supplied. The no-argument constructor leaves all three fields null.
 */
package com.fenmetia.dyy.pages.main;

import com.pelvivel.banner.loader.BannerEntry;

public class BannerItem  implements BannerEntry {

    public BannerItem() {
    }

    public BannerItem(String path) {
        this.path = path;
    }

    public BannerItem(String path,String goodNo,String title) {
        this.path = path;
        this.goodNo = goodNo;
        this.title = title;
    }

    private String path;
    private String goodNo;//商品编号
    private String title;//商品名称

    public String getGoodNo() {
        return goodNo;
    }

    public void setGoodNo(String goodNo) {
        this.goodNo = goodNo;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String getBannerPath() {
        return path;
    }

    @Override
    public String getIndicatorText() {
        return null;
    }

}
