/*
 * Tests DateTimeConverter constants. Each must parse a string into LocalDateTime, LocalDate or
 * LocalTime and format from them, dropping fields its pattern lacks. The text of now() must parse
 * back to within a minute of the clock. UTC_DATE_TIME must follow UTC whatever the default zone
 * is. A date-only pattern must fail to give a date-time.
 */
package com.jalrotia.commonds.time;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.TimeZone;

import org.junit.jupiter.api.Test;

class DateTimeConverterTest {
    
    @Test
    void parsesAndFormats() {
        LocalDateTime dateTime = LocalDateTime.of(2020, 5, 24, 14, 26, 23);
        assertEquals(dateTime, DateTimeConverter.REGULAR_DATE_TIME.convert2DateTime("2020-05-24 14:26:23"));
        assertEquals(dateTime.toLocalDate(), DateTimeConverter.SLASH_DATE.convert2Date("2020/05/24"));
        assertEquals(LocalTime.of(14, 26, 23), DateTimeConverter.COMPACT_TIME.convert2Time("142623"));
        // Formats 2020-05-24 14:26:23 as date digits, an underscore, then time digits.
        assertEquals("20200524_142623", DateTimeConverter.UNDERLINE_DATE_TIME.convert2Str(dateTime));
        // Formatting keeps only the fields in the pattern: year and month from the date, hour and
        // minute from the time.
        assertEquals("2020-05", DateTimeConverter.REGULAR_YEAR_MONTH.convert2Str(LocalDate.of(2020, 5, 24)));
        assertEquals("14:26", DateTimeConverter.REGULAR_HOUR_MINUTE.convert2Str(LocalTime.of(14, 26, 23)));
        
        LocalDateTime now = DateTimeConverter.COMPACT_DATE_TIME_MILLISECOND.convert2DateTime(DateTimeConverter.COMPACT_DATE_TIME_MILLISECOND.now());
        // Compared within 60 seconds because the clock moves between the two readings.
        assertTrue(Math.abs(ChronoUnit.SECONDS.between(now, LocalDateTime.now())) < 60);
        
        TimeZone zone = TimeZone.getDefault();
        // With the default zone set to UTC+8, a UTC reading that used the local zone would be
        // eight hours off. The finally block restores the zone so later tests are unaffected.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
        try {
            LocalDateTime utc = DateTimeConverter.UTC_DATE_TIME.convert2DateTime(DateTimeConverter.UTC_DATE_TIME.now());
            assertTrue(Math.abs(ChronoUnit.SECONDS.between(utc, LocalDateTime.now(ZoneOffset.UTC))) < 60);
        } finally {
            TimeZone.setDefault(zone);
        }
    }
    
    @Test
    void dateOnlyPatternCannotGiveDateTime() {
        // The text has no time fields, so a LocalDateTime cannot be built from it.
        assertThrows(DateTimeParseException.class, () -> DateTimeConverter.REGULAR_DATE.convert2DateTime("2020-05-24"));
    }
}
