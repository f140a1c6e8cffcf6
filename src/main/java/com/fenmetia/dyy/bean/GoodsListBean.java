/*
 * Parsed reply for a goods list. Besides the return code, message and resUrl, it carries banner
 * pictures, style info whose adInfo list holds pictures with jump URLs, and the goods entries.
 * Each goods entry has its number, its name, minPrice, basic attributes as ValueBean objects and
 * its tag codes. Gson fills every field by its name.
 */
package com.fenmetia.dyy.bean;

import java.util.List;

/**
 * Goods of one tag, with the home page's banner pictures and its style (mid banner) info.
 * minPrice is in cents.
 */
public class GoodsListBean {

    private String retCode;
    private String retMsg;
    private String resUrl;
    /**
     * Each banner has a picture URL, a jump URL and a name; any list here is null when its key is
     * missing.
     */
    private List<BaseBroadcastPicListBean> baseBroadcastPicList;
    private StyleInfo styleInfo;
    private List<GoodsInfoListBean> goodsInfoList;

    public String getRetCode() {
        return retCode;
    }

    public String getRetMsg() {
        return retMsg;
    }

    public String getResUrl() {
        return resUrl;
    }

    public List<BaseBroadcastPicListBean> getBaseBroadcastPicList() {
        return baseBroadcastPicList;
    }

    public StyleInfo getStyleInfo() {
        return styleInfo;
    }

    public List<GoodsInfoListBean> getGoodsInfoList() {
        return goodsInfoList;
    }

    public static class BaseBroadcastPicListBean {

        private String picUrl;
        private String picJumpUrl;
        private String picName;

        public String getPicUrl() { return picUrl; }

        public String getPicJumpUrl() { return picJumpUrl; }

        public String getPicName() { return picName; }
    }

    public static class StyleInfo {

        private List<AdInfo> adInfo;

        /**
         * adInfo can be null or empty, so check it before indexing.
         */
        public List<AdInfo> getAdInfo() { return adInfo; }
    }

    public static class AdInfo {

        private String picUrl;
        private String picJumpUrl;

        public String getPicUrl() { return picUrl; }

        public String getPicJumpUrl() { return picJumpUrl; }
    }

    public static class GoodsInfoListBean {

        private String goodsNo;
        private String goodsName;
        /**
         * Whole cents as an int: 1990 means 19.90, found by dividing by 100; a missing key leaves
         * 0.
         */
        private int minPrice;
        private GoodsBasicAttrBean goodsBasicAttr;
        private List<GoodsTagInfoListBean> goodsTagInfoList;

        public String getGoodsNo() { return goodsNo; }

        public String getGoodsName() { return goodsName; }

        public int getMinPrice() { return minPrice; }

        public GoodsBasicAttrBean getGoodsBasicAttr() { return goodsBasicAttr; }

        public List<GoodsTagInfoListBean> getGoodsTagInfoList() { return goodsTagInfoList; }

        public static class GoodsBasicAttrBean {

            /**
             * Any of these attributes may be null, so reading value needs a null check first.
             */
            private ValueBean goodsMainImgUrl;
            private ValueBean desc;
            private ValueBean attractionLandmark;

            public ValueBean getGoodsMainImgUrl() { return goodsMainImgUrl; }

            public ValueBean getDesc() { return desc; }

            public ValueBean getAttractionLandmark() { return attractionLandmark; }
        }

        public static class GoodsTagInfoListBean {

            private String tagCode;

            public String getTagCode() { return tagCode; }
        }
    }

    /**
     * One attribute of a goods entry; its text is in value.
     */
    public static class ValueBean {

        private String value;

        public String getValue() { return value; }
    }
}
