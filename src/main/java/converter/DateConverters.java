/*
 * Converts a Date to and from epoch milliseconds, keeping millisecond precision.
 */
package converter;

import java.util.Date;

/**
 * Stores a Date as its milliseconds since the epoch (create_at, update_at, timestamp); null stays
 * null both ways.
 */
public class DateConverters {
    public Long toTimestamp(Date date) {
        // A Date 1500 ms past the epoch is stored as 1500 and reads back equal.
        return date == null ? null : date.getTime();
    }

    public Date toDate(Long value) {
        return value == null ? null : new Date(value);
    }
}
