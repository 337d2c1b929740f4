/*
 * Helpers for throwables: rendering a stack trace to a string, and searching a throwable and its
 * cause chain for a given type.
 */
package com.jalrotia.commonds.exception;

import com.jalrotia.commonds.io.IOUtil;

import java.io.PrintWriter;
import java.io.StringWriter;

public class ExceptionUtil {
    
    /**
     * 获取exp堆栈信息文本形式
     *
     * @param e the e
     * @return the string
     */
    public static String getStackTraceMessage(Throwable e) {
        StringWriter sw = null;
        PrintWriter pw = null;
        try{
            sw = new StringWriter();
            pw = new PrintWriter(sw);
            // 将出错的栈信息输出到printWriter中
            e.printStackTrace(pw);
            pw.flush();
            sw.flush();
            return sw.toString();
        } catch (Exception exception){
            // A null throwable fails inside the try and surfaces here, wrapped in
            // RuntimeException.
            throw new RuntimeException(exception);
        }finally {
            // Runs on success and failure alike.
            IOUtil.close(pw, sw);
        }
    }
    
    @SuppressWarnings("unchecked")
    private <T extends Throwable> T extractThrowable(Throwable throwable, Class<T> toSearchThrowable, int depth){
        if(throwable == null) {
            return null;
        }
        // 如果本身是这个exp直接返回
        if(toSearchThrowable.isAssignableFrom(throwable.getClass())) {
            return (T) throwable;
        }
        // depth counts causes to inspect beyond the throwable itself: with depth 2 it checks the
        // cause and the cause's cause, and returns null if neither matches.
        if(depth <= 0) {
            return null;
        }
        Throwable cause = throwable.getCause();
        T t = null;
        for (int i = 0; i < depth; i++) {
            if(cause == null) {
                break;
            }
            if(toSearchThrowable.isAssignableFrom(cause.getClass())) {
                t = (T)cause;
                break;
            }
            cause = cause.getCause();
        }
        return t;
    }
    
}
