/*
 * Validates mainland resident ID numbers by their format and check digit.
 */
package com.fenmetia.dyy.util;

public class IdCardUtil {

    /**
     * One weight per position of the first 17 digits. CHECK_DIGITS is indexed by the weighted sum
     * mod 11.
     */
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String CHECK_DIGITS = "10X98765432";

    /**
     * True for an 18-character resident ID number whose last character is the check digit of the
     * first 17 (ISO 7064 MOD 11-2; X stands for 10, either case).
     */
    public static boolean isValid(String id) {
        // Also rejects 15-digit numbers, and any letter other than X in the last place.
        if (!id.matches("\\d{17}[0-9Xx]")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * WEIGHTS[i];
        }
        // For example, a weighted sum of 189 gives 189 % 11 = 2, so the last character must be X
        // or x.
        return CHECK_DIGITS.charAt(sum % 11) == Character.toUpperCase(id.charAt(17));
    }
}
