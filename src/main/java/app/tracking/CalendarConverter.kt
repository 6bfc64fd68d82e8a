/*
 * Converts between epoch milliseconds and Calendar for Room; rebuilt Calendars use the default
 * time zone and locale.
 */
package app.tracking

import androidx.room.TypeConverter
import java.util.Calendar

class CalendarConverter {

  @TypeConverter
  fun fromMillis(millis: Long): Calendar {
    val calendar = Calendar.getInstance()
    calendar.timeInMillis = millis
    return calendar
  }

  @TypeConverter
  fun toMillis(calendar: Calendar) = calendar.timeInMillis
}
