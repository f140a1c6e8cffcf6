/*
 * Checks the ID-number check digit (a final X passes in either case, a wrong digit fails) and
 * fen-to-yuan price text, with 1250 giving "12.50".
 */
package com.fenmetia.dyy.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class UtilTest {

    @Test
    public void idCardCheckDigit() {
        assertTrue(IdCardUtil.isValid("11010519491231002X"));
        assertTrue(IdCardUtil.isValid("11010519491231002x"));
        assertFalse(IdCardUtil.isValid("110105194912310021"));
    }

    @Test
    public void priceInFenShowsAsYuan() {
        assertEquals("12.50", CommonUtil.getFormedPrice(1250));
        assertEquals("0.05", CommonUtil.getFormedPrice(5));
    }
}
