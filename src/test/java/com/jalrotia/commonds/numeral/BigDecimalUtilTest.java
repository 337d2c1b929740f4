/*
 * Checks BigDecimalUtil arithmetic on int and String operands: results are strings rounded half-up
 * at the given scale, and assertEquals compares numeric value regardless of scale.
 */
package com.jalrotia.commonds.numeral;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class BigDecimalUtilTest {
    
    @Test
    void roundsHalfUpAtScale() {
        // 10/3 = 3.333… rounds to 3.33.
        assertEquals("3.33", BigDecimalUtil.divide(10, 3, 2));
        // 1/8 = 0.125, and half-up gives 0.13.
        assertEquals("0.13", BigDecimalUtil.divide("1", "8", 2));
        // Without a scale, 1.5 × 2 keeps the natural scale of one digit, so 3.0.
        assertEquals("3.0", BigDecimalUtil.multiply("1.5", "2"));
        assertEquals("0.13", BigDecimalUtil.multiply("0.25", "0.5", 2));
        assertEquals("1.01", BigDecimalUtil.add("1", "0.005", 2));
        // -1 - 0.005 = -1.005; half-up rounds away from zero, so -1.01.
        assertEquals("-1.01", BigDecimalUtil.minus("-1", "0.005", 2));
    }
    
    @Test
    void assertEqualsComparesValues() {
        // 2.0 and 2.00 are equal by value despite different scales, even when one side is an int.
        assertTrue(BigDecimalUtil.assertEquals("2.0", "2.00"));
        assertTrue(BigDecimalUtil.assertEquals(2, "2.00"));
        assertFalse(BigDecimalUtil.assertEquals("2", "2.01"));
    }
}
