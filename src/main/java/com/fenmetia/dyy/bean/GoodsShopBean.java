/*
 * Bundles the state of one selection: a mode number, three on/off switches, a chosen mode number,
 * a list of net entries, four id strings, one chosen address, one chosen net, two flags and a
 * price string. There is no logic here. Each setter overwrites one field and each getter reads it
 * back. Nothing ties userNetBean to an entry of netList or keeps the flags in step with the
 * objects, so any such consistency is up to callers.
 */
package com.fenmetia.dyy.bean;

import java.util.List;

public class GoodsShopBean {
    /**
     * These four values are candidates for type, but setType accepts any int without checking. A
     * new object reports type 0, the same value as Type_Trans, until it is set.
     */
    public static final int Type_Trans = 0;
    public static final int Type_Auto = 1;
    public static final int Type_ETC = 2;
    public static final int Type_ETC_Right = 3;

    private int type;

    /**
     * The explicit false matches Java's default for boolean fields, so all three switches start
     * off. isAddressInit and isNetInit further down also start false, through that default.
     */
    private boolean isTransEnable = false;
    private boolean isSelfEnable = false;

    private boolean isCardEnable = false;

    /**
     * Starts at 0, which is also the value of Type_Trans above. No code here links selectType to
     * those constants or limits its range.
     */
    private int selectType = 0;

    /**
     * Stored and returned by reference with no copy, so the list can change from either side.
     * Until it is set it reads as null.
     */
    private List<UserNetBean> netList;

    private String strategyAddressId;
    private String strategyNetId;
    private String strategyAutoId;
    private String strategyEmptyCardId;

    private UserAddressBean userAddressBean;
    private UserNetBean userNetBean;

    private boolean isAddressInit;
    private boolean isNetInit;

    /**
     * Kept as a String, so no numeric parsing or rounding happens here. Converting it to a number
     * is left to callers.
     */
    private String addressPrice;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }


    public boolean isTransEnable() {
        return isTransEnable;
    }

    public void setTransEnable(boolean transEnable) {
        isTransEnable = transEnable;
    }

    public boolean isSelfEnable() {
        return isSelfEnable;
    }

    public void setSelfEnable(boolean selfEnable) {
        isSelfEnable = selfEnable;
    }

    public int getSelectType() {
        return selectType;
    }

    public boolean isCardEnable() {
        return isCardEnable;
    }

    public void setCardEnable(boolean cardEnable) {
        isCardEnable = cardEnable;
    }

    public void setSelectType(int selectType) {
        this.selectType = selectType;
    }

    public List<UserNetBean> getNetList() {
        return netList;
    }

    public void setNetList(List<UserNetBean> netList) {
        this.netList = netList;
    }

    public String getStrategyAddressId() {
        return strategyAddressId;
    }

    public void setStrategyAddressId(String strategyAddressId) {
        this.strategyAddressId = strategyAddressId;
    }

    public String getStrategyAutoId() {
        return strategyAutoId;
    }

    public void setStrategyAutoId(String strategyAutoId) {
        this.strategyAutoId = strategyAutoId;
    }

    public String getStrategyEmptyCardId() {
        return strategyEmptyCardId;
    }

    public void setStrategyEmptyCardId(String strategyEmptyCardId) {
        this.strategyEmptyCardId = strategyEmptyCardId;
    }

    public String getStrategyNetId() {
        return strategyNetId;
    }

    public void setStrategyNetId(String strategyNetId) {
        this.strategyNetId = strategyNetId;
    }

    public UserAddressBean getUserAddressBean() {
        return userAddressBean;
    }

    public void setUserAddressBean(UserAddressBean userAddressBean) {
        this.userAddressBean = userAddressBean;
    }

    public UserNetBean getUserNetBean() {
        return userNetBean;
    }

    public void setUserNetBean(UserNetBean userNetBean) {
        this.userNetBean = userNetBean;
    }

    public boolean isAddressInit() {
        return isAddressInit;
    }

    public void setAddressInit(boolean addressInit) {
        isAddressInit = addressInit;
    }

    public boolean isNetInit() {
        return isNetInit;
    }

    public void setNetInit(boolean netInit) {
        isNetInit = netInit;
    }

    public String getAddressPrice() {
        return addressPrice;
    }

    public void setAddressPrice(String addressPrice) {
        this.addressPrice = addressPrice;
    }
}
