/*
 * Pins CheckPasswordUtil.checkPasswordRule: a length of 8 to 20 inclusive, at least three of upper
 * case, lower case, digits and symbols, and null refused.
 */
package com.ralmedor.coal.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class CheckPasswordUtilTest {

    @Test
    public void lengthIsEightToTwentyInclusive() {
        // 7, 8, 20 and 21 characters test both length boundaries on each side.
        assertFalse(CheckPasswordUtil.checkPasswordRule("Abc1234"));
        assertTrue(CheckPasswordUtil.checkPasswordRule("Abc12345"));
        assertTrue(CheckPasswordUtil.checkPasswordRule("Abc12345678901234567"));
        assertFalse(CheckPasswordUtil.checkPasswordRule("Abc123456789012345678"));
        assertFalse(CheckPasswordUtil.checkPasswordRule(null));
    }

    @Test
    public void threeOfFourKindsAreNeeded() {
        assertTrue(CheckPasswordUtil.checkPasswordRule("abcdef12!"));
        assertTrue(CheckPasswordUtil.checkPasswordRule("ABCDEF12a"));
        // Lower-case letters and digits are only two kinds, one short of the three needed.
        assertFalse(CheckPasswordUtil.checkPasswordRule("abcdef1234"));
        assertFalse(CheckPasswordUtil.checkPasswordRule("ABCDEFGHij"));
        // space and backslash are no symbols
        assertFalse(CheckPasswordUtil.checkPasswordRule("abcdef12 \\"));
    }
}
