/*
 * Each constant turns its date-time pattern into one DateTimeFormatter when the enum loads, and
 * every method formats or parses through that single formatter. now formats the current moment,
 * the convert2Str overloads format java.time values, and the convert2* parsers read strings back.
 * A pattern fits only the types whose fields it uses, so the constant must be matched to the
 * method. For example, REGULAR_DATE can format a LocalDate but not a LocalTime.
 */
package com.jalrotia.commonds.time;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;

/**
 * 常用format
 */
public enum DateTimeConverter {
    
    /*-----------------------------------COMPACT START-----------------------------------*/
    
    /**
     * 20200524144002669
     */
    COMPACT_DATE_TIME_MILLISECOND("yyyyMMddHHmmssSSS"),
    
    /**
     * 20200524144002
     */
    COMPACT_DATE_TIME("yyyyMMddHHmmss"),
    
    /**
     * 20200524
     */
    COMPACT_DATE("yyyyMMdd"),
    
    /**
     * 202005
     */
    COMPACT_YEAR_MONTH("yyyyMM"),
    
    /**
     * 144002
     */
    COMPACT_TIME("HHmmss"),
    
    /**
     * 1440
     */
    COMPACT_HOUR_MINUTE("HHmm"),
    
    /*-----------------------------------COMPACT END-----------------------------------*/
    
    /*-----------------------------------REGULAR START-----------------------------------*/
    /**
     * 2020-05-24 14:26:23.536
     */
    REGULAR_DATE_TIME_MILLISECOND("yyyy-MM-dd HH:mm:ss.SSS"),
    
    /**
     * 2020-05-24 14:26:23
     */
    REGULAR_DATE_TIME("yyyy-MM-dd HH:mm:ss"),
    
    /**
     * 2020-05-24
     */
    REGULAR_DATE("yyyy-MM-dd"),
    
    /**
     * 2020-05
     */
    REGULAR_YEAR_MONTH("yyyy-MM"),

    /**
     * 14:26:23
     */
    REGULAR_TIME("HH:mm:ss"),

    /**
     * 14:26
     */
    REGULAR_HOUR_MINUTE("HH:mm"),
    /*-----------------------------------REGULAR  END-----------------------------------*/
    
    /*-----------------------------------SLASH START-----------------------------------*/
    /**
     * 2020/05/24 14:26:23.536
     */
    SLASH_DATE_TIME_MILLISECOND("yyyy/MM/dd HH:mm:ss.SSS"),
    
    /**
     * 2020/05/24 14:26:23
     */
    SLASH_DATE_TIME("yyyy/MM/dd HH:mm:ss"),
    
    /**
     * 2020/05/24
     */
    SLASH_DATE("yyyy/MM/dd"),
    
    /**
     * 2020/05
     */
    SLASH_YEAR_MONTH("yyyy/MM"),
    /*-----------------------------------SLASH  END-----------------------------------*/
    
    /*-----------------------------------UTC START-----------------------------------*/
    /**
     * 前端时间标准类型
     * <p>UTC（世界标准时间），2020-05-24T18:26:23.536Z</p>
     *
     */
    UTC_DATE_TIME_MILLISECOND("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"),
    
    /**
     * 常用的前端时间标准类型
     * <p>UTC（世界标准时间），2020-05-24T18:26:23Z</p>
     *
     */
    UTC_DATE_TIME("yyyy-MM-dd'T'HH:mm:ss'Z'"),
    
    /**
     * 20200524_150000
     *
     */
    UNDERLINE_DATE_TIME("yyyyMMdd_HHmmss"),
    ;
    
    /**
     * DateTimeFormatter is immutable and thread-safe, so all threads share this one instance with
     * no locking.
     */
    private final DateTimeFormatter formatter;
    
    DateTimeConverter(String pattern) {
        // ofPattern throws IllegalArgumentException on a malformed pattern, which would make
        // loading the whole enum fail.
        this.formatter = DateTimeFormatter.ofPattern(pattern);
    }
    
    /**
     * 将当前时间转为字符串
     *
     * @return localDateTime转化为指定格式后的字符串
     */
    public String now() {
        // Uses the system default time zone, except for the UTC_* constants, whose quoted 'Z'
        // marks UTC time.
        LocalDateTime now = name().startsWith("UTC_") ? LocalDateTime.now(ZoneOffset.UTC) : LocalDateTime.now();
        // The quoted 'Z' is printed as literal text, so the UTC offset is correct only because the
        // UTC_* constants read the clock in UTC.
        return now.format(formatter);
    }
    
    /**
     * 将str转为LocalDateTime
     *
     * @param dateTime 需要转化的时间
     * @return 转化的时间
     */
    public LocalDateTime convert2DateTime(String dateTime) {
        // Needs both date and time fields, so COMPACT_DATE or REGULAR_TIME throws
        // DateTimeParseException. With the UTC_* constants the 'Z' is only matched as text, and no
        // offset is applied.
        return LocalDateTime.parse(dateTime, formatter);
    }
    
    /**
     * 将str转为LocalDate
     *
     * @param date 需要转化的时间
     * @return 转化的时间
     */
    public LocalDate convert2Date(String date) {
        // Works with any pattern holding year, month and day, and drops any time part.
        // COMPACT_YEAR_MONTH has no day, so it fails.
        return LocalDate.parse(date, formatter);
    }
    
    /**
     * 将str转为LocalTime
     *
     * @param date 需要转化的时间
     * @return 转化的时间
     */
    public LocalTime convert2Time(String date) {
        // Fields left out of the pattern become zero, so REGULAR_HOUR_MINUTE parses "14:26" as
        // 14:26:00. Date-only patterns throw DateTimeParseException.
        return LocalTime.parse(date, formatter);
    }
    
    /**
     * 将LocalDateTime转为对应formatter的字符串
     *
     * @param localDateTime 需要转化的时间
     * @return 转化的时间字符串
     */
    public String convert2Str(LocalDateTime localDateTime) {
        return localDateTime.format(formatter);
    }
    
    /**
     * 将LocalDate转为对应formatter的字符串
     *
     * @param localDate 需要转化的时间
     * @return 转化的时间字符串
     */
    public String convert2Str(LocalDate localDate) {
        // Any pattern with time letters such as HH throws UnsupportedTemporalTypeException here,
        // so only date-only constants such as REGULAR_DATE or SLASH_YEAR_MONTH work.
        return localDate.format(formatter);
    }
    
    /**
     * 将LocalTime转为对应formatter的字符串
     *
     * @param localTime 需要转化的时间
     * @return 转化的时间字符串
     */
    public String convert2Str(LocalTime localTime) {
        // Any pattern with yyyy, MM or dd fails here, so only COMPACT_TIME, COMPACT_HOUR_MINUTE,
        // REGULAR_TIME and REGULAR_HOUR_MINUTE can format a LocalTime.
        return localTime.format(formatter);
    }
    
    /**
     * 将str转为LocalDateTime
     *
     * @param dateTime 需要转化的时间
     * @return 转化的时间
     *
     * @see #convert2DateTime(String)
     * @deprecated 具体转化类型不明确，请使用更为准确的公开方法
     */
    @Deprecated
    public LocalDateTime convert2Obj(String dateTime) {
        // Parses exactly like convert2DateTime, with the same need for both date and time fields.
        return LocalDateTime.parse(dateTime, formatter);
    }

    public DateTimeFormatter getFormatter(){
        // Returns the shared instance itself, which its immutability allows callers to use freely.
        return formatter;
    }
}
