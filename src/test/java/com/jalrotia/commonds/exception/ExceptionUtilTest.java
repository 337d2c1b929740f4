/*
 * Checks that getStackTraceMessage renders a throwable in the standard Java layout: a header line,
 * "at" frames that include this test method, and a "Caused by" section for the wrapped cause.
 */
package com.jalrotia.commonds.exception;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class ExceptionUtilTest {
    
    @Test
    void printsTraceWithCauses() {
        String trace = ExceptionUtil.getStackTraceMessage(new RuntimeException("outer", new IllegalStateException("inner")));
        assertTrue(trace.startsWith("java.lang.RuntimeException: outer"), trace);
        assertTrue(trace.contains("at com.jalrotia.commonds.exception.ExceptionUtilTest.printsTraceWithCauses"), trace);
        assertTrue(trace.contains("Caused by: java.lang.IllegalStateException: inner"), trace);
    }
}
