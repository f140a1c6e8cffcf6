/*
 * Maps a card right's two-digit state code to the Chinese status label shown for it.
 */
package com.fenmetia.dyy.util;

public class DuuDataUtil {

    /**
     * The label of a card right's state code; an unknown code gives "".
     */
    public static String getCardStatus(String rightState) {
        if (rightState == null) {
            return "";
        }
        // Matching is exact, so "2" or " 02" fall to the default. Codes 02 and 07 share a label,
        // and 03 and 04 have none.
        switch (rightState) {
            case "00":
                return "待激活";
            case "01":
                return "未激活";
            case "02":
                return "已激活";
            case "05":
                return "使用中";
            case "06":
                return "已过期";
            case "07":
                return "已激活";
            case "08":
                return "已解绑";
            default:
                return "";
        }
    }
}
