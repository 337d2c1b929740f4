/*
 * Checks that CHINESE_PATTERN finds a CJK character or full-width punctuation after ASCII text,
 * and finds nothing in ASCII-only punctuation.
 */
package com.jalrotia.commonds.constants;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class PatternConstantTest {
    
    @Test
    void findsChineseCharactersAndFullWidthPunctuation() {
        for (String text : new String[] {"中", "，", "！", "。", "《", "【", "“", "…"}) {
            assertTrue(PatternConstant.CHINESE_PATTERN.matcher("ab" + text).find(), text);
        }
        assertFalse(PatternConstant.CHINESE_PATTERN.matcher("abc, .!?()[]{}-_\"'").find());
    }
}
