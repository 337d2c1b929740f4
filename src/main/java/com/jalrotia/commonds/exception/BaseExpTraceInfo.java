/*
 * Mutable holder for the class name, message, system time and trace id of an exception, all kept
 * as strings. Equality, hashing and the text form all read the four fields through their getters,
 * so two instances with equal fields compare equal and hash alike.
 */
package com.jalrotia.commonds.exception;

/**
 * <code>Exception</code>追踪、溯源信息
 *
 */
public class BaseExpTraceInfo {
    
    /**
     * exp类名
     */
    private String expClassName;
    
    /**
     * exp信息
     */
    private String expMessage;
    
    /**
     * 系统时间
     */
    private String systemTime;
    
    /**
     * traceId
     */
    private String traceId;
    
    /**
     * Instantiates a new base exp info.
     */
    public BaseExpTraceInfo() {
    }
    
    public String getExpClassName() {
        return this.expClassName;
    }
    
    public String getExpMessage() {
        return this.expMessage;
    }
    
    public String getSystemTime() {
        return this.systemTime;
    }
    
    public String getTraceId() {
        return this.traceId;
    }
    
    public void setExpClassName(String expClassName) {
        this.expClassName = expClassName;
    }
    
    public void setExpMessage(String expMessage) {
        this.expMessage = expMessage;
    }
    
    public void setSystemTime(String systemTime) {
        this.systemTime = systemTime;
    }
    
    public void setTraceId(String traceId) {
        this.traceId = traceId;
    }
    
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof BaseExpTraceInfo)) {
            return false;
        }
        BaseExpTraceInfo other = (BaseExpTraceInfo) o;
        // Asking the other side lets a subclass override canEqual to refuse equality with a plain
        // instance, so a.equals(b) and b.equals(a) agree.
        if (!other.canEqual(this)) {
            return false;
        }
        // Each field is compared null-safely: two nulls match, one null against a value does not.
        Object thisExpClassName = getExpClassName(), otherExpClassName = other.getExpClassName();
        if (thisExpClassName == null) {
            if (otherExpClassName != null) {
                return false;
            }
        } else if (!thisExpClassName.equals(otherExpClassName)) {
            return false;
        }
        Object thisExpMessage = getExpMessage(), otherExpMessage = other.getExpMessage();
        if (thisExpMessage == null) {
            if (otherExpMessage != null) {
                return false;
            }
        } else if (!thisExpMessage.equals(otherExpMessage)) {
            return false;
        }
        Object thisSystemTime = getSystemTime(), otherSystemTime = other.getSystemTime();
        if (thisSystemTime == null) {
            if (otherSystemTime != null) {
                return false;
            }
        } else if (!thisSystemTime.equals(otherSystemTime)) {
            return false;
        }
        Object thisTraceId = getTraceId(), otherTraceId = other.getTraceId();
        if (thisTraceId == null) {
            // Once the first three fields match, the last field decides the result directly.
            return otherTraceId == null;
        } else {
            return thisTraceId.equals(otherTraceId);
        }
    }
    
    /**
     * Accepts any BaseExpTraceInfo, including subclasses, unless a subclass overrides it.
     */
    protected boolean canEqual(Object other) {
        return other instanceof BaseExpTraceInfo;
    }
    
    @Override
    public int hashCode() {
        // Folds each field as result * 59 + hash, with 43 for a null field; with all four null the
        // steps are 1, 102, 6061, 357642, 21100921.
        int PRIME = 59;
        int result = 1;
        Object expClassName = getExpClassName();
        result = result * PRIME + (expClassName == null ? 43 : expClassName.hashCode());
        Object expMessage = getExpMessage();
        result = result * PRIME + (expMessage == null ? 43 : expMessage.hashCode());
        Object systemTime = getSystemTime();
        result = result * PRIME + (systemTime == null ? 43 : systemTime.hashCode());
        Object traceId = getTraceId();
        result = result * PRIME + (traceId == null ? 43 : traceId.hashCode());
        return result;
    }
    
    @Override
    public String toString() {
        // Null fields print as the text null.
        return "BaseExpTraceInfo(expClassName=" + getExpClassName() + ", expMessage=" + getExpMessage() + ", systemTime=" + getSystemTime() + ", traceId=" + getTraceId() + ")";
    }
}
