/*
 * Lets Room store Date fields as epoch-millisecond Long values and read them back; null maps to
 * null in both directions.
 */
package com.zennerel.force.db;

import androidx.room.TypeConverter;

import java.util.Date;

public class DateConverter {
  @TypeConverter
  public static Long fromDate(Date date) {
    return date == null ? null : date.getTime();
  }

  @TypeConverter
  public static Date toDate(Long millis) {
    return millis == null ? null : new Date(millis);
  }
}
