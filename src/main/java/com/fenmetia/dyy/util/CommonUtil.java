/*
 * Turns raw order values into display text: prices in fen, compact creation timestamps and
 * countdown seconds. The methods are static and keep no state.
 */
package com.fenmetia.dyy.util;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class CommonUtil {

    /**
     * A price in fen as yuan with two decimals, e.g. 1250 gives "12.50" and 5 gives "0.05". The
     * callers put the currency sign or "元" around it.
     */
    public static String getFormedPrice(int price) {
        // A scale of 2 moves the decimal point two places with no floating-point rounding; a
        // negative price also works, e.g. -150 gives "-1.50".
        return BigDecimal.valueOf(price, 2).toPlainString();
    }

    /**
     * An order's creation time, sent as yyyyMMddHHmmss, as yyyy-MM-dd HH:mm:ss. Any other text is
     * shown as it came.
     */
    public static String getFuckOrderTime(String createTime) {
        try {
            // Both formatters are built on each call because SimpleDateFormat is not thread-safe.
            // parse reads only a leading match, so trailing extra characters are ignored rather
            // than rejected.
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
                    .format(new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).parse(createTime));
        } catch (ParseException e) {
            return createTime;
        }
    }

    /**
     * The time left to pay as " mm:ss", e.g. 775 gives " 12:55"; time already up gives " 00:00".
     */
    public static String getOrderLeftTime(int seconds) {
        // Minutes are not capped at 59, so 3725 gives " 62:05".
        int left = Math.max(0, seconds);
        return String.format(Locale.CHINA, " %02d:%02d", left / 60, left % 60);
    }
}
