/*
 * Checks that equals and hashCode of BaseExpTraceInfo depend on each of its four fields: exception
 * class name, message, system time and trace id. Null values must be handled on either side, and
 * two all-null instances must be equal.
 */
package com.jalrotia.commonds.exception;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import org.junit.jupiter.api.Test;

class BaseExpTraceInfoTest {
    
    /**
     * Fills only the four compared fields, through setters on a no-arg instance.
     */
    private static BaseExpTraceInfo info(String className, String message, String time, String traceId) {
        BaseExpTraceInfo info = new BaseExpTraceInfo();
        info.setExpClassName(className);
        info.setExpMessage(message);
        info.setSystemTime(time);
        info.setTraceId(traceId);
        return info;
    }
    
    @Test
    void equalOnAllFourFields() {
        BaseExpTraceInfo info = info("E", "m", "t", "id");
        assertEquals(info, info("E", "m", "t", "id"));
        assertEquals(info.hashCode(), info("E", "m", "t", "id").hashCode());
        assertEquals(info(null, null, null, null), info(null, null, null, null));
        assertEquals(info(null, null, null, null).hashCode(), info(null, null, null, null).hashCode());
        // Each of these four changes a single field, so each field must take part in equals.
        assertNotEquals(info, info("X", "m", "t", "id"));
        assertNotEquals(info, info("E", "x", "t", "id"));
        assertNotEquals(info, info("E", "m", "x", "id"));
        assertNotEquals(info, info("E", "m", "t", "x"));
        // A null field on either the receiver or the argument must compare unequal rather than
        // throw.
        assertNotEquals(info("E", "m", "t", null), info);
        assertNotEquals(info(null, "m", "t", "id"), info);
    }
}
