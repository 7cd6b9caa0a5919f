/*
 * Static helpers that turn instants into display text and back, step month and day labels, and
 * render second or millisecond durations as readable text. Instants come in two units: some
 * methods take or return epoch milliseconds and others Unix seconds (milliseconds / 1000), so
 * callers must pass the unit each method expects. Text goes through SimpleDateFormat patterns,
 * with a new formatter built on each call, and is read in the default time zone unless a method
 * sets UTC. Month navigation works on "MMMM yyyy" labels: setCurrentYearAndMonth makes one,
 * setPrevious/NextYearAndMonth step it, and the getTimeStampOf/getUnixTimeStampOf methods turn it
 * into that month's bounds.
 */
package com.ralrerel.iocl.utils;

import android.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import org.joda.time.DateTime;

public class DateUtils {

    private static final String TAG = "DateUtils";

    /**
     * Formats an epoch-millisecond instant as a 24-hour clock time in the default zone, so 2:05 PM
     * local time becomes "14:05".
     */
    public static String formatTime(long timestamp) {
        return new SimpleDateFormat("HH:mm", Locale.ENGLISH).format(timestamp);
    }

    /**
     * Formats the same instant as a 12-hour time with a marker, such as "2:05 PM". The English
     * locale keeps the marker as AM/PM whatever the device language is.
     */
    public static String formatTimeWithMarker(long timestamp) {
        return new SimpleDateFormat("h:mm a", Locale.ENGLISH).format(timestamp);
    }

    /**
     * Gets the local hour, 0–23, by formatting with the one-letter "H" pattern and parsing the
     * text back into an int. getMinute below does the same for 0–59.
     */
    public static int getHourOfDay(long timestamp) {
        return Integer.valueOf(new SimpleDateFormat("H", Locale.ENGLISH).format(timestamp));
    }

    public static int getMinute(long timestamp) {
        return Integer.valueOf(new SimpleDateFormat("m", Locale.ENGLISH).format(timestamp));
    }


    //Timestamp to date
    public static String convertTimeStampToDate(long timeStamp) {
        // The input is epoch milliseconds. No Locale is passed, so the AM/PM text follows the
        // default locale, as in the other formatters of this group that omit one.
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy h:mm:ss a");
        return format.format(timeStamp);
    }

    public static String convertTimeStampToReadableDate(long timeStamp) {
        // Gives the abbreviated month, an unpadded day, the year and a 12-hour time without
        // seconds.
        SimpleDateFormat format = new SimpleDateFormat("MMM d yyyy h:mm a");
        return format.format(timeStamp);
    }

    //Timestamp to date
    public static String convertTimeStampToDateWithoutSecond(long timeStamp) {
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy h:mm a");
        return format.format(timeStamp);
    }

    //convert utc timestamp to date
    public static String convertUnixTimeStampToDateWithoutSecond(long timeStamp) {
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy h:mm a");
        // The argument is Unix seconds. Multiplying by 1000 gives the milliseconds that
        // SimpleDateFormat works on, and the long literal keeps the product in long arithmetic.
        return format.format(timeStamp * 1000L);
    }


    public static String convertUnixTimeStampToDateForDayWiseReports(long timeStamp) {
        // Gives a date-only label for report rows. The pattern has no space after the comma.
        SimpleDateFormat format = new SimpleDateFormat("MMM d,yyyy");
        return format.format(timeStamp * 1000L);
    }

    //convert utc timestamp to date
    public static String convertUnixTimeStampToDateWithSecond(long timeStamp) {
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy h:mm:ss a");
        return format.format(timeStamp * 1000L);
    }

    public static String compareUnixTimeStampToTodayDate(long timeStamp) {
        try {
            // The argument is Unix seconds. It is measured against the current instant, so a past
            // timestamp gives a positive difference and a future one gives negative parts.
            Date startDate = new Date(timeStamp * 1000L);
            Date endDate = Calendar.getInstance().getTime();
            SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy h:mm a");
            long different = endDate.getTime() - startDate.getTime();

            System.out.println("startDate : " + format.format(startDate));
            System.out.println("endDate : " + format.format(endDate));
            System.out.println("different : " + different);

            // The difference is split into whole days, then the hours, minutes and seconds left
            // over. For example, 93,780,000 ms gives days 1, hours 2 (7,380,000 / 3,600,000), mins
            // 3 and sec 0, which returns "1 days, 2 hours, 3 minutes".
            int days = (int) (different / (1000 * 60 * 60 * 24));
            int hours = (int) (different % (1000L * 60 * 60 * 24) / (1000 * 60 * 60));
            int mins = (int) (different % (1000L * 60 * 60) / (1000 * 60));
            int sec = (int) (different % (1000L * 60) / 1000);
            System.out.printf(
                    "%d days, %d hours, %d minutes, %d seconds%n",
                    days,
                    hours,
                    mins,
                    sec);

            // The branch picks the largest non-zero parts. With days present, minutes are shown
            // only when hours are also non-zero, so 2 days and 5 minutes prints "2 days". Seconds
            // appear only when days, hours and minutes are all zero. The hours-only and
            // seconds-only strings begin with a space.
            if (days != 0) {
                if (hours != 0) {
                    if (mins != 0) {
                        return String.format("%d days, %d hours, %d minutes", days, hours, mins);
                    } else {
                        return String.format("%d days, %d hours", days, hours);
                    }
                } else {
                    return String.format("%d days", days);
                }
            } else {
                if (hours != 0) {
                    if (mins != 0) {
                        return String.format("%d hours, %d minutes", hours, mins);
                    } else {
                        return String.format(" %d hours", hours);
                    }
                } else {
                    if (mins != 0) {
                        return String.format("%d minutes", mins);
                    } else {
                        return String.format(" %d seconds", sec);
                    }
                }
            }
        } catch (Exception exception) {
            return "";
        }
    }

    /**
     * Both arguments are Unix seconds. Returns true when timestamp2 is at or after timestamp, so
     * equal values give true.
     */
    public static boolean compareUnixTimeStamp(long timestamp, long timestamp2) {
        boolean value = false;
        try {
            Date startDate = new Date(timestamp * 1000L);
            Date endDate = new Date(timestamp2 * 1000L);

            long different = endDate.getTime() - startDate.getTime();

            if (different >= 0) {
                return true;
            }


        } catch (Exception exception) {
            return value;
        }

        return value;
    }

    /**
     * Shows only the clock time for an instant on today's local date. Any other day shows the full
     * month name with a two-digit day.
     */
    public static String formatDateTime(long timestamp) {
        if (isToday(timestamp))
            return formatTime(timestamp);
        else
            return formatDate(timestamp);
    }

    public static String formatDate(long timestamp) {
        return new SimpleDateFormat("MMMM dd", Locale.ENGLISH).format(timestamp);
    }

    public static boolean isToday(long timestamp) {
        // Two instants fall on the same local calendar day exactly when their "yyyyMMdd" strings
        // match. This avoids working out day boundaries in milliseconds. hasSameDate below uses
        // the same test on two given instants.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd", Locale.ENGLISH);
        String day1 = formatter.format(timestamp);
        String day2 = formatter.format(System.currentTimeMillis());
        return day1.equals(day2);
    }

    public static boolean hasSameDate(long timestamp1, long timestamp2) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd", Locale.ENGLISH);
        String day1 = formatter.format(timestamp1);
        String day2 = formatter.format(timestamp2);
        return day1.equals(day2);
    }

    public static boolean CheckDates(String startDate, String endDate) {
        // Returns true when the start is earlier than or equal to the end after both are parsed as
        // "dd/MM/yyyy h:mm a". Text that fails to parse leaves b false. CheckDatesRoutePlayBack
        // does the same with the two-digit "hh" hour pattern.
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy h:mm a", Locale.ENGLISH);
        boolean b = false;
        try {
            b = dateFormat.parse(startDate).before(dateFormat.parse(endDate))
                    || dateFormat.parse(startDate).equals(dateFormat.parse(endDate));
        } catch (ParseException e) {
        }
        return b;

    }

    public static boolean CheckDatesRoutePlayBack(String startDate, String endDate) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy hh:mm a", Locale.ENGLISH);
        boolean b = false;
        try {
            b = dateFormat.parse(startDate).before(dateFormat.parse(endDate))
                    || dateFormat.parse(startDate).equals(dateFormat.parse(endDate));
        } catch (ParseException e) {
        }
        return b;

    }

    /**
     * Parses "dd/MM/yyyy h:mm a" text in the default zone and returns epoch milliseconds, not Unix
     * seconds.
     */
    public static long convertDateToTimestamp(String selectedDate) {
        long timestamp;
        try {
            SimpleDateFormat formatter2 = new SimpleDateFormat("dd/MM/yyyy h:mm a");
            Date date = formatter2.parse(selectedDate);
            // Dividing by 1000 and multiplying back drops any sub-second part. The
            // minute-precision pattern already leaves that part at zero.
            timestamp = Long.parseLong(Long.toString(date.getTime() / 1000L));
            timestamp = (timestamp * 1000L);
        } catch (ParseException ex) {
            // Unparseable text falls back to the current time, also in milliseconds.
            timestamp = System.currentTimeMillis();
        }
        LogUtils.errorLog("Timestamp:", "Timestamp:" + timestamp);
        return timestamp;
    }


    public static String setCurrentYearAndMonth() {
        String monthAndYear = "";
        //calender class's instance and get current date , month and year from calender
        Calendar c = Calendar.getInstance();
        // Builds a "Month Year" label, the shape the month-stepping and month-bound methods parse.
        // setMonthName maps the zero-based Calendar.MONTH value to its English name.
        int year = c.get(Calendar.YEAR); //current year
        String month_name = setMonthName(c.get(Calendar.MONTH));
        Log.d("Andorid:", "setCurrentYearAndMonth " + month_name + " " + year);
        monthAndYear = month_name + " " + year;
        return monthAndYear;
    }


    public static String setPreviousYearAndMonth() {
        String monthAndYear = "";
        //calender class's instance and get previous month and its year from calender
        Calendar c = Calendar.getInstance();
        // Calendar.add also moves the year when stepping back from January, so January of year Y
        // yields "December Y-1".
        c.add(Calendar.MONTH, -1);
        int year = c.get(Calendar.YEAR);
        String month_name = setMonthName(c.get(Calendar.MONTH));
        Log.d("Andorid:", "setCurrentYearAndMonth " + month_name + " " + year);
        monthAndYear = month_name + " " + year;
        return monthAndYear;
    }

    public static String setPreviousYearAndMonth(String monthAndYear) {
        String month_name = "";
        //calender class's instance
        try {
            // Steps a "MMMM yyyy" label back by one month. Any label that fails to parse makes it
            // return the current month's label instead.
            Date date1 = new SimpleDateFormat("MMMM yyyy", Locale.ENGLISH).parse(monthAndYear);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date1);
            int mon = calendar.get(Calendar.MONTH);

            // months start from zero to eleven
            // for that you will need to reduce month by one
            int year;
            // Calendar months run 0–11. For January (0), mon is lifted to 12 and the year lowered,
            // so mon - 1 lands on 11, December.
            if (mon == 0) {
                mon = mon + 12;
                year = calendar.get(Calendar.YEAR) - 1;
            } else {
                year = calendar.get(Calendar.YEAR);
            }

            month_name = setMonthName(mon - 1);
            LogUtils.errorLog("Andorid:", "setPreviousYearAndMonth " + month_name + " " + year);
            monthAndYear = month_name + " " + year;
        } catch (ParseException e) {
            monthAndYear = setCurrentYearAndMonth();
        }
        return monthAndYear;
    }

    public static String setNextYearAndMonth(String monthAndYear) {
        String month_name = "";
        //calender class's instance
        try {
            // Steps a "MMMM yyyy" label forward by one month, with the same current-month fallback
            // on a parse error.
            Date date1 = new SimpleDateFormat("MMMM yyyy", Locale.ENGLISH).parse(monthAndYear);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date1);
            int mon = calendar.get(Calendar.MONTH);

            // months start from zero to eleven
            // for that you will need to increase month by one
            int year;
            // For December (11), mon becomes -1 and the year is raised, so mon + 1 lands on 0,
            // January.
            if (mon == 11) {
                mon = mon - 12;
                year = calendar.get(Calendar.YEAR) + 1;
            } else {
                year = calendar.get(Calendar.YEAR);
            }

            month_name = setMonthName(mon + 1);
            LogUtils.errorLog("Andorid:", "setNextYearAndMonth " + month_name + " " + year);
            monthAndYear = month_name + " " + year;
        } catch (ParseException e) {
            monthAndYear = setCurrentYearAndMonth();
        }
        return monthAndYear;
    }


    //      Month      Month Number      Numeric Count
//January           0                 1
//February          1                 2
//March             2                 3
//April             3                 4
//May               4                 5
//June              5                 6
//July              6                 7
//August            7                 8
//September         8                 9
//October           9                 10
//November          10                11
//December          11                12
    public static long getTimeStampOfStartDate(String monthAndYear) {


        LogUtils.errorLog("Timestamp:", " getTimeStampOfStartDate" + monthAndYear);
        long timestamp = 0;
        try {
            // The month label is parsed only to find the month. For a Gregorian calendar the
            // actual minimum DAY_OF_MONTH is 1.
            Date date1 = new SimpleDateFormat("MMMM yyyy", Locale.ENGLISH).parse(monthAndYear);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date1);
            int actualMinimum = calendar.getActualMinimum(Calendar.DAY_OF_MONTH);
            // Putting the day in front of the label lets "dd MMMM yyyy" parse to local midnight on
            // the first day of that month. The result is in epoch milliseconds.
            String startDateStr = actualMinimum + " " + monthAndYear;
            LogUtils.errorLog("Current time :", "  " + calendar.getTime());
            SimpleDateFormat formatter = new SimpleDateFormat("dd MMMM yyyy", Locale.ENGLISH);
            Date date = formatter.parse(startDateStr);
            timestamp = Long.parseLong(Long.toString(date.getTime() / 1000L));
            timestamp = (timestamp * 1000L);
        } catch (ParseException e) {
            // An unparseable label falls back to the current time in milliseconds.
            timestamp = System.currentTimeMillis();
        }
        LogUtils.errorLog("Timestamp:", "start Timestamp:" + timestamp);
        return timestamp;
    }


    //      Month      Month Number      Numeric Count
//January           0                 1
//February          1                 2
//March             2                 3
//April             3                 4
//May               4                 5
//June              5                 6
//July              6                 7
//August            7                 8
//September         8                 9
//October           9                 10
//November          10                11
//December          11                12
    public static long getTimeStampOfEndDate(String monthAndYear) {


        LogUtils.errorLog("Timestamp:", " getTimeStampOfEndDate" + monthAndYear);
        long timestamp = 0;
        try {
            Date date1 = new SimpleDateFormat("MMMM yyyy", Locale.ENGLISH).parse(monthAndYear);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date1);
            // getActualMaximum gives the month's length: 28 or 29 for February depending on the
            // year, and 30 or 31 otherwise. With " 11:59 PM" appended, the parse yields 23:59:00
            // local time on the month's last day, returned in milliseconds.
            int actualMaximum = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
            String startDateStr = actualMaximum + " " + monthAndYear + " 11:59 PM";
            SimpleDateFormat formatter = new SimpleDateFormat("dd MMMM yyyy h:mm a", Locale.ENGLISH);
            Date date = formatter.parse(startDateStr);
            timestamp = Long.parseLong(Long.toString(date.getTime() / 1000L));
            timestamp = (timestamp * 1000L);
        } catch (ParseException e) {
            timestamp = System.currentTimeMillis();
        }
        LogUtils.errorLog("Timestamp:", " end Timestamp:" + timestamp);
        return timestamp;
    }


    //      Month      Month Number      Numeric Count
//January           0                 1
//February          1                 2
//March             2                 3
//April             3                 4
//May               4                 5
//June              5                 6
//July              6                 7
//August            7                 8
//September         8                 9
//October           9                 10
//November          10                11
//December          11                12
    public static long getUnixTimeStampOfStartDate(String monthAndYear) {


        LogUtils.errorLog("Timestamp:", " getTimeStampOfStartDate" + monthAndYear);
        long timestamp = 0;
        try {
            Date date1 = new SimpleDateFormat("MMMM yyyy", Locale.ENGLISH).parse(monthAndYear);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date1);
            // Unlike getTimeStampOfStartDate, this returns Unix seconds. The final parse uses a
            // UTC formatter, so the value is midnight UTC on day one of the month.
            calendar.setTimeZone(TimeZone.getTimeZone("UTC"));
            int actualMinimum = calendar.getActualMinimum(Calendar.DAY_OF_MONTH);
            String startDateStr = actualMinimum + " " + monthAndYear;
            LogUtils.errorLog("Current time :", "  " + calendar.getTime());
            SimpleDateFormat formatter = new SimpleDateFormat("dd MMMM yyyy", Locale.ENGLISH);
            formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date date = formatter.parse(startDateStr);
            timestamp = Long.parseLong(Long.toString(date.getTime() / 1000L));
        } catch (ParseException e) {
            // The fallback is also divided into seconds, to match the unit of the success path.
            timestamp = System.currentTimeMillis() / 1000L;
        }
        LogUtils.errorLog("Timestamp:", "start Timestamp:" + timestamp);
        return timestamp;
    }


    //      Month      Month Number      Numeric Count
//January           0                 1
//February          1                 2
//March             2                 3
//April             3                 4
//May               4                 5
//June              5                 6
//July              6                 7
//August            7                 8
//September         8                 9
//October           9                 10
//November          10                11
//December          11                12
    public static long getUnixTimeStampOfEndDate(String monthAndYear) {


        LogUtils.errorLog("Timestamp:", " getTimeStampOfEndDate" + monthAndYear);
        // The current Unix time is read first so that the month end computed below can be capped
        // by it.
        long currentTimestamp = getCurrentTimeStamp();
        long timestamp = 0;
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MMMM yyyy", Locale.ENGLISH);
            // Parsing, the calendar and the final formatter all use UTC. The result is 23:59:00
            // UTC on the month's last day, in Unix seconds.
            simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date date1 = simpleDateFormat.parse(monthAndYear);

            Calendar calendar = Calendar.getInstance();
            calendar.setTimeZone(TimeZone.getTimeZone("UTC"));
            calendar.setTime(date1);

            int actualMaximum = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
            String startDateStr = actualMaximum + " " + monthAndYear + " 11:59 PM";
            SimpleDateFormat formatter = new SimpleDateFormat("dd MMMM yyyy h:mm a", Locale.ENGLISH);
            formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date date = formatter.parse(startDateStr);
            timestamp = Long.parseLong(Long.toString(date.getTime() / 1000L));
            // never later than now
            if (timestamp > currentTimestamp) {
                // For the current month, 23:59 on its last day still lies ahead, so the result
                // becomes the present moment.
                timestamp = currentTimestamp;
            }
        } catch (ParseException e) {
            timestamp = System.currentTimeMillis() / 1000L;
        }
        LogUtils.errorLog("Timestamp:", " end Timestamp:" + timestamp);
        return timestamp;
    }

    public static String getCurrentDateInddMMyyyyFormat() {
        // Create a date string.
        SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
        Date date = new Date();
        return formatter.format(date);
    }

    public static String getDateInRequiredFormat(String daTE) {
        Log.d("dateasd", daTE);
        // Converts "MMM dd, yyyy" text into "dd/MM/yyyy". It returns null when the text doesn't
        // parse, so callers must check for null.
        SimpleDateFormat formatter2 = new SimpleDateFormat("MMM dd, yyyy", Locale.ENGLISH);
        SimpleDateFormat formatter22 = new SimpleDateFormat("dd/MM/yyyy");
        try {
            Date date = formatter2.parse(daTE);
            return formatter22.format(date);
        } catch (ParseException e) {
            return null;
        }
    }

    public static String getCurrentDateInMMMddyyyFormat() {
        // Create a date string.
        SimpleDateFormat formatter = new SimpleDateFormat("MMM dd, yyyy");
        Date date = new Date();
        return formatter.format(date);
    }

    public static String getPreviousDateInMMMddyyyFormat() {
        // Create a date string.
        SimpleDateFormat formatter = new SimpleDateFormat("MMMM dd, yyyy");

        return formatter.format(getMeYesterday());
    }

    private static Date getMeYesterday() {
        // 24 * 60 * 60 * 1000 = 86,400,000 fits in an int. This goes back exactly 24 hours from
        // now, not to the previous calendar midnight.
        return new Date(System.currentTimeMillis() - 24 * 60 * 60 * 1000);
    }

    public static String getCurrentDateAndTimeRoutePlayBack(String daTE) {
        // Converts "dd/MM/yyyy hh:mm a" text into "yyyy-MM-dd HH:mm:00". The digits are not
        // pattern letters, so they print literally as zero seconds: "02:30 PM" becomes "14:30:00".
        // Returns null on a parse error.
        SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy hh:mm a", Locale.ENGLISH);
        SimpleDateFormat formatter2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:00");
        try {
            Date date = formatter.parse(daTE);
            return formatter2.format(date);
        } catch (ParseException e) {
            return null;
        }
    }

    public static String convertTimeStampToDateRouteReplay(String timeStamp) {
        // Takes formatted text, not a number. It parses "dd/MM/yyyy hh:mm a" in the default zone
        // and returns the Unix seconds as a decimal string, or "" when parsing fails.
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy hh:mm a");
        String time = "";
        try {
            time = String.valueOf(format.parse(timeStamp).getTime() / 1000);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return time;
    }

    public static String getCurrentDateAndTime() {
        // Create a date string.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss a", Locale.ENGLISH);
        Date date = new Date();
        return formatter.format(date);
    }

    public static String setCurrentDateAndTime() {
        // Create a date string.
        SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy hh:mm a", Locale.ENGLISH);
        Date date = new Date();
        return formatter.format(date);
    }

    public static String getTodayDateTimeReadable() {
        Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
        //set time
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy hh:mm a");
        //set timezone
        simpleDateFormat.setTimeZone(calendar.getTimeZone());
        return simpleDateFormat.format(calendar.getTime());
    }

    public static String setBackhoursFromCurrentDateAndTime(int hours) {
        // Joda's DateTime starts at now in the default zone. hours = 24 gives about the same clock
        // time yesterday, formatted as "dd/MM/yyyy hh:mm a".
        DateTime dt = new DateTime();
        Date result = dt.minusHours(hours).toDate();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy hh:mm a", Locale.ENGLISH);

        return simpleDateFormat.format(result);
    }


    public static long setBackhoursFromCurrentDateAndTimeTimestamp(int hours) {
        DateTime dt = new DateTime();
        Date result = dt.minusHours(hours).toDate();
        // The same shift as above, returned as Unix seconds.
        return result.getTime() / 1000;
    }

    public static long getCurrentTimeStamp() {
        Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
        // The calendar is created at the current instant, and changing its zone does not move that
        // instant. The result is therefore the current Unix time in seconds.
        // getCurrentTimeStampNonUTC below does the same.
        calendar.setTimeZone(TimeZone.getTimeZone("UTC"));
        return calendar.getTimeInMillis() / 1000;
    }

    public static long getCurrentTimeStampNonUTC() {
        Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
        calendar.setTimeZone(TimeZone.getTimeZone("UTC"));
        return calendar.getTimeInMillis() / 1000;
    }

    public static long getTodayNightTimeStamp() {
        Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
        // The clock fields are set to the start of the current day. The UTC zone is applied after
        // those fields are set and before getTimeInMillis turns them into an instant, in Unix
        // seconds. The NonUTC variant below skips the zone change and resolves the fields in the
        // default zone.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        calendar.setTimeZone(TimeZone.getTimeZone("UTC"));
        return calendar.getTimeInMillis() / 1000;
    }

    public static long getTodayNightTimeStampNonUTC() {
        Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis() / 1000;
    }

    public static long getYesterdayNightTimeStamp() {
        Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
        // A Calendar from getInstance is lenient, so HOUR_OF_DAY -24 counts 24 hours back from
        // today's midnight, giving the midnight that starts the previous day.
        calendar.set(Calendar.HOUR_OF_DAY, -24);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        calendar.setTimeZone(TimeZone.getTimeZone("UTC"));
        return calendar.getTimeInMillis() / 1000;
    }

    public static long getMonthFirstDayNightTimeStamp() {
        Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
        // Day 1 with the time fields zeroed gives the start of the current month's first day.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        calendar.setTimeZone(TimeZone.getTimeZone("UTC"));
        return calendar.getTimeInMillis() / 1000;
    }

    public static long getThisWeekFirstDayTimeStamp() {
        Calendar calendar = Calendar.getInstance();
        // get a calendar instance, which defaults to "now"
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        // clear() leaves these fields at zero, matching the HOUR_OF_DAY set to 0 above.
        calendar.clear(Calendar.MINUTE);
        calendar.clear(Calendar.SECOND);
        calendar.clear(Calendar.MILLISECOND);
        // getFirstDayOfWeek depends on the default locale, Sunday in some and Monday in others, so
        // the week start returned here varies by locale.
        calendar.set(Calendar.DAY_OF_WEEK, calendar.getFirstDayOfWeek());
        calendar.setTimeZone(TimeZone.getTimeZone("UTC"));
        return calendar.getTimeInMillis() / 1000;
    }

    public static long getLastWeekFirstDayTimeStamp() {
        Calendar calendar = Calendar.getInstance();
        // get a calendar instance, which defaults to "now"
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.clear(Calendar.MINUTE);
        calendar.clear(Calendar.SECOND);
        calendar.clear(Calendar.MILLISECOND);
        // Goes back six days from today's midnight. Together with today, the span covers seven
        // calendar days.
        calendar.add(Calendar.DATE, -6);
        calendar.setTimeZone(TimeZone.getTimeZone("UTC"));
        return calendar.getTimeInMillis() / 1000;
    }

    public static String backhoursFromCurrentDateAndTime(int hours) {
        DateTime dt = new DateTime();
        Date result = dt.minusHours(hours).toDate();
        // The 24-hour, year-first form of setBackhoursFromCurrentDateAndTime, with seconds.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);

        return simpleDateFormat.format(result);
    }


    public static String setPreviousYearAndMonthTransaction(String date) {
        String monthAndYear = "";
        //calender class's instance and get current date , month and year from calender
        try {
            // Parses "MMM dd, yyyy" text, moves it back one day and rebuilds the same shape.
            Date date1 = new SimpleDateFormat("MMM dd, yyyy", Locale.ENGLISH).parse(date);
            Calendar c = Calendar.getInstance();
            c.setTime(date1);
            int year = c.get(Calendar.YEAR);
            int month = c.get(Calendar.MONTH);
            int day = c.get(Calendar.DAY_OF_MONTH);
            // The lenient calendar turns day 0 into the last day of the previous month. So "Mar
            // 01, Y" gives "Feb 28, Y" (or 29 in a leap year), and "Jan 01, Y" gives "Dec 31,
            // Y-1".
            c.set(year, month, day - 1);

            int day22 = c.get(Calendar.DAY_OF_MONTH);
            // The day is padded to two digits to match the "dd" pattern of the input, so 7 becomes
            // "07".
            String dayString = day22 < 10 ? "0" + day22 : "" + day22;

            String month_name = theMonth(c.get(Calendar.MONTH));
            monthAndYear = month_name + " " + dayString + ", " + c.get(Calendar.YEAR);
        } catch (ParseException e) {
            // On a parse error, this returns the current "Month Year" label, which is not in the
            // "MMM dd, yyyy" shape of a normal result.
            monthAndYear = setCurrentYearAndMonth();
        }
        return monthAndYear;
    }

    public static String setNextYearAndMonthTransaction(String date) {
        String monthAndYear = "";
        //calender class's instance and get current date , month and year from calender
        try {
            Date date1 = new SimpleDateFormat("MMM dd, yyyy", Locale.ENGLISH).parse(date);
            Calendar c = Calendar.getInstance();
            c.setTime(date1);
            int year = c.get(Calendar.YEAR);
            int month = c.get(Calendar.MONTH);
            int day = c.get(Calendar.DAY_OF_MONTH);
            // A day past the month's end rolls into the next month, so "Dec 31, Y" gives "Jan 01,
            // Y+1".
            c.set(year, month, day + 1);

            int day22 = c.get(Calendar.DAY_OF_MONTH);
            String dayString = day22 < 10 ? "0" + day22 : "" + day22;

            String month_name = theMonth(c.get(Calendar.MONTH));
            monthAndYear = month_name + " " + dayString + ", " + c.get(Calendar.YEAR);
        } catch (ParseException e) {
            monthAndYear = setCurrentYearAndMonth();
        }
        return monthAndYear;
    }


    public static String theMonth(int i) {
        String[] monthNames = {"Jan", "Feb", "Mar", "Apr", "May", "Jun",
                "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};
        // Valid indexes are the zero-based months 0–11. Any other index throws
        // ArrayIndexOutOfBoundsException.
        return monthNames[i];
    }

    public static String setMonthName(int month_name) {
        String s = "";
        // The case values match Calendar.MONTH numbering. An out-of-range value returns "Invalid
        // month" instead of throwing.
        switch (month_name) {
            case 0:
                s = "January";
                break;
            case 1:
                s = "February";
                break;
            case 2:
                s = "March";
                break;
            case 3:
                s = "April";
                break;
            case 4:
                s = "May";
                break;
            case 5:
                s = "June";
                break;
            case 6:
                s = "July";
                break;
            case 7:
                s = "August";
                break;
            case 8:
                s = "September";
                break;
            case 9:
                s = "October";
                break;
            case 10:
                s = "November";
                break;
            case 11:
                s = "December";
                break;
            default:
                s = "Invalid month";
                break;
        }
        return s;
    }

    public static String getCapiitalNameOfMonth(int month_name) {
        String[] monthNames = {"January", "February", "March", "April", "May", "June",
                "July", "August", "September", "October", "November", "December"};
        // Gives full month names for the same 0–11 range as theMonth, and throws on any other
        // index.
        return monthNames[month_name];
    }


    public static int getMonthValue(String month_name) {
        int s = 0;
        // The reverse of setMonthName. The match is case-sensitive on exact English names, and any
        // unknown name gives 0, the same as "January". A null argument throws
        // NullPointerException, because a switch on a null String does.
        switch (month_name) {
            case "January":
                s = 0;
                break;
            case "February":
                s = 1;
                break;
            case "March":
                s = 2;
                break;
            case "April":
                s = 3;
                break;
            case "May":
                s = 4;
                break;
            case "June":
                s = 5;
                break;
            case "July":
                s = 6;
                break;
            case "August":
                s = 7;
                break;
            case "September":
                s = 8;
                break;
            case "October":
                s = 9;
                break;
            case "November":
                s = 10;
                break;
            case "December":
                s = 11;
                break;
            default:
                s = 0;
                break;
        }
        return s;
    }


    public static String convertSecondInHrsAndMinutes(String secondsString) {
        // The parse sits outside the try, so non-numeric text throws NumberFormatException to the
        // caller. For example, 3725 gives "01:02:05". Hours do not wrap at 24, so 90000 gives
        // "25:00:00".
        int seconds = Integer.parseInt(secondsString);
        try {
            int hour = seconds / 3600;
            int minutes = seconds % 3600 / 60;
            seconds = seconds % 60;
            secondsString = String.format("%02d:%02d:%02d", hour, minutes, seconds);
        } catch (Exception e) {

        }
        return secondsString;
    }

    public static String convertSecondToReadableTime(String secondsString) {
        long seconds = Long.parseLong(secondsString);

        try {


            // Each unit is peeled off in turn: the days first, then hours, then minutes from what
            // remains. For example, 90061 gives 1 d, 1 h and 1 m. The remaining second is not
            // shown.
            long days = TimeUnit.SECONDS.toDays(seconds);
            seconds -= TimeUnit.DAYS.toSeconds(days);

            long hours = TimeUnit.SECONDS.toHours(seconds);
            seconds -= TimeUnit.HOURS.toSeconds(hours);

            long minutes = TimeUnit.SECONDS.toMinutes(seconds);
            seconds -= TimeUnit.MINUTES.toSeconds(minutes);

            seconds = TimeUnit.SECONDS.toSeconds(seconds);

            StringBuilder sb = new StringBuilder();

            // Parts that are zero are left out, so an input under 60 seconds returns an empty
            // string.
            if (days != 0) {
                sb.append(days);
                sb.append(" d ");
            }

            if (hours != 0) {
                sb.append(hours);
                sb.append(" h ");
            }

            if (minutes != 0) {
                sb.append(minutes);
                sb.append(" m");
            }

            secondsString = sb.toString();
        } catch (Exception e) {

        }
        return secondsString;
    }


    public static String convertSecondToReadableTime(double seconds) {
        // Only the text before the decimal point of the double's string form is kept, so 3725.9
        // becomes 3725. The fraction is truncated, not rounded.
        long longSeconds = Long.parseLong(checkSecondsHaveDotOrNot(String.valueOf(seconds)));
        if (longSeconds == 0) {
            // Zero needs its own case, because every part below would be skipped and leave an
            // empty string.
            return "0 s";
        }
        try {


            long days = TimeUnit.SECONDS.toDays(longSeconds);
            longSeconds -= TimeUnit.DAYS.toSeconds(days);

            long hours = TimeUnit.SECONDS.toHours(longSeconds);
            longSeconds -= TimeUnit.HOURS.toSeconds(hours);

            long minutes = TimeUnit.SECONDS.toMinutes(longSeconds);
            longSeconds -= TimeUnit.MINUTES.toSeconds(minutes);

            long sec = TimeUnit.SECONDS.toSeconds(longSeconds);

            StringBuilder sb = new StringBuilder();

            if (days != 0) {
                sb.append(days);
                sb.append(" d ");
            }

            if (hours != 0) {
                sb.append(hours);
                sb.append(" h ");
            }

            if (minutes != 0) {
                sb.append(minutes);
                sb.append(" m ");
            }

            // Unlike the String overload, this one shows leftover seconds. 3600 gives "1 h " with
            // a trailing space.
            if (sec != 0) {
                sb.append(sec);
                sb.append(" s");
            }

            // When days, hours and minutes are all present and seconds are zero, "0 s" is
            // appended. For example, 90060 gives "1 d 1 h 1 m 0 s".
            if (days != 0 && hours != 0 && minutes != 0 && sec == 0) {
                sb.append(0);
                sb.append(" s");
            }

            return sb.toString();
        } catch (Exception e) {
            return String.valueOf(seconds);
        }
    }


    public static String convertSecondInHrsAndMinutes(double dSeconds) {
        // Whole seconds as "HH:mm:ss"-style text with hours not wrapped, for example 3725.9 gives
        // "01:02:05".
        long seconds = Long.parseLong(checkSecondsHaveDotOrNot(String.valueOf(dSeconds)));
        String secondsString = "";
        try {
            long hour = seconds / 3600;
            long minutes = seconds % 3600 / 60;
            seconds = seconds % 60;
            secondsString = String.format("%02d:%02d:%02d", hour, minutes, seconds);

            return secondsString;
        } catch (Exception e) {
            return String.valueOf(dSeconds);
        }

    }


    public static String checkSecondsHaveDotOrNot(String seconds_string) {
        if (seconds_string.contains(".")) {
            // split takes a regular expression, so the dot is quoted. An unquoted "." would match
            // every character. "12.5" gives "12", text without a dot is returned unchanged, and
            // ".5" gives "".
            String[] quantity = seconds_string.split(Pattern.quote("."));
            if (quantity.length > 0) {
                seconds_string = quantity[0];
            }
        }
        return seconds_string;
    }

    public static String readableTimeFormat(long callDuration) {
        String str = "";
        // The input is milliseconds. 3,725,000 gives minutes 62 and hours 1, so "1 h 2 m ".
        // 125,000 has hours 0, so "2 m 5 s". 90,000,000 has days 1, so "1 d 1 h".
        long minutes = (callDuration / 1000) / 60;
        long hours = minutes / 60;
        long days = (hours / 24);

        if (days > 0) {
            str = String.valueOf(days) + " d" + " " + String.valueOf(hours % 24) + " h";
        } else if (hours == 0) {
            str = String.valueOf(minutes % 60) + " m" + " " + String.valueOf((callDuration / 1000) % 60) + " s";
        } else {
            str = String.valueOf(hours % 24) + " h" + " " + String.valueOf(minutes % 60) + " m ";
        }
        return str;
    }


    public static boolean printDifference(String startDateString, String endDateString) {
        // The trailing "00" is literal, so both inputs must end in ":00" seconds to parse. A parse
        // error returns false.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:00");
        Date d1 = null;
        Date d2 = null;
        try {
            d1 = format.parse(startDateString);
            d2 = format.parse(endDateString);
        } catch (ParseException e) {
            return false;
        }

        //in milliseconds
        long diff = d2.getTime() - d1.getTime();

        long diffSeconds = diff / 1000 % 60;
        long diffMinutes = diff / (60 * 1000) % 60;
        long diffHours = diff / (60 * 60 * 1000) % 24;
        // 24 * 60 * 60 * 1000 = 86,400,000 still fits in an int, so this divisor stays exact.
        long diffDays = diff / (24 * 60 * 60 * 1000);

        System.out.println("startDate : " + startDateString);
        System.out.println("endDate : " + endDateString);
        System.out.println("different : " + diff);

        System.out.printf(
                "%d days, %d hours, %d minutes, %d seconds%n",
                diffDays,
                diffHours,
                diffMinutes,
                diffSeconds);
        boolean value = false;
        // True when the gap is at most six hours: 5:59 gives true, 6:00 gives true and 6:01 gives
        // false. An end less than a day before the start has zero days and negative hours, so it
        // also gives true.
        if (diffDays == 0) {
            if (diffHours < 6) {
                value = true;
            } else if (diffHours == 6 && diffMinutes == 0) {
                value = true;
            }
        }
        return value;
    }


    public static String addMinuteTOCurrentTIme(double milliSeconds, String currentDate) {
        // The first argument is a duration in milliseconds, split into parts. 90,061,000 gives 1
        // second, 1 minute, 1 hour and 1 day. Anything below one second is dropped.
        int seconds = (int) (milliSeconds / 1000) % 60;
        int minutes = (int) ((milliSeconds / (1000 * 60)) % 60);
        int hours = (int) ((milliSeconds / (1000 * 60 * 60)) % 24);
        int totalDays = (int) ((milliSeconds / (1000 * 60 * 60 * 24)));

        String dateString = null;
        try {
            // The current date must be in "yyyy-MM-dd HH:mm:ss.SSS" form. The shifted time is
            // returned without milliseconds, or null if parsing fails.
            Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.ENGLISH).parse(currentDate);
            System.out.println(date);

            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            cal.add(Calendar.SECOND, seconds % 60);
            cal.add(Calendar.HOUR_OF_DAY, hours % 24);
            cal.add(Calendar.MINUTE, minutes % 60);
            cal.add(Calendar.DAY_OF_MONTH, totalDays);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);

            dateString = sdf.format(cal.getTime());

            LogUtils.errorLog("checjn", dateString);
        } catch (ParseException e) {

        }
        return dateString;
    }

    public static String formateDateAndTimeWithRemoveSSS(String currentDate) {
        // Rewrites "yyyy-MM-dd HH:mm:ss.SSS" text without the millisecond part, returning null
        // when it doesn't parse.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.ENGLISH);
        String dateString = null;
        try {
            Date date = sdf.parse(currentDate);
            sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
            dateString = sdf.format(date);
        } catch (ParseException e) {
        }
        return dateString;
    }


    //difference between both date strings
    public static String timeDifference(String startDateString, String endDateString) {

        String result = "";
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date d1 = null;
            Date d2 = null;
            try {
                // A parse error leaves d1 or d2 null. The getTime call below then throws, the
                // outer catch handles it, and an empty string is returned.
                d1 = format.parse(startDateString);
                d2 = format.parse(endDateString);
            } catch (ParseException e) {

            }

            //in milliseconds
            long diff = d2.getTime() - d1.getTime();

            int diffSeconds = (int) (diff / 1000 % 60);
            int diffMinutes = (int) (diff / (60 * 1000) % 60);
            int diffHours = (int) (diff / (60 * 60 * 1000) % 24);
            int diffDays = (int) (diff / (24 * 60 * 60 * 1000));

            System.out.println("startDate : " + startDateString);
            System.out.println("endDate : " + endDateString);
            System.out.println("different : " + diff);

            System.out.printf(
                    "%d days, %d hours, %d minutes, %d seconds%n",
                    diffDays,
                    diffHours,
                    diffMinutes,
                    diffSeconds);
            // Days are computed but are not part of the string, so a 25-hour gap formats as
            // "01:00:00". An end before the start gives negative fields.
            result = String.format("%02d:%02d:%02d", diffHours, diffMinutes, diffSeconds);
        } catch (Exception e) {

        }
        return result;

    }

    public static boolean showhrsLessThenOne(String newDurationTEXT) {
        boolean value = false;
        try {

            // When the text has no colon, split returns the whole text as the hour part.
            String[] hrsString = newDurationTEXT.split(":");
            String hrs = hrsString[0];
            // True when the hour part is "00" or the text is exactly "01:00:00", so "01:45:00" is
            // false. A null argument lands in the catch and returns false.
            if (hrs.equalsIgnoreCase("00")) {
                value = true;
            } else if (newDurationTEXT.equalsIgnoreCase("01:00:00")) {
                value = true;
            }
        } catch (Exception e) {

        }
        return value;
    }


    public static String getValidityDate(String validity) {
        String valitityDate = "";
        try {
            // The validity counts today as its first day, so "1" gives today's date and "30" gives
            // the date 29 days ahead. Non-numeric text gives "".
            int numberOfDays = Integer.parseInt(validity) - 1;
            Calendar cal = Calendar.getInstance();
            cal.add(Calendar.DAY_OF_YEAR, numberOfDays);
            Date date500 = cal.getTime();
            SimpleDateFormat df;
            df = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);
            valitityDate = df.format(date500);
        } catch (Exception e) {

        }
        return valitityDate;
    }

    public static String getDaysbetweenTwoDates(String dateValue) {

        // Formatting today and parsing it back gives local midnight, so both instants below are
        // midnights and the division counts whole days.
        String startDateString = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).format(new Date());
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");
        Date d1 = null;
        Date d2 = null;
        try {
            d1 = format.parse(startDateString);
            d2 = format.parse(dateValue);
        } catch (ParseException e) {
            return "0";
        }

        //in milliseconds
        long diff = d2.getTime() - d1.getTime();

        int diffDays = (int) (diff / (24 * 60 * 60 * 1000));
        // Adding 1 counts both ends of the span: today gives "1", tomorrow "2" and yesterday "0".
        // An unparseable date gives "0".
        return String.valueOf(diffDays + 1);
    }

    public static String getReadableTimeForAnalytics(Integer hour) {
        String value;
        // Maps hours 0–23 to one-hour range labels. Any other number is returned as plain digits.
        // A null Integer throws NullPointerException when the switch unboxes it.
        switch (hour) {
            case 0:
                value = "12 AM - 1 AM";
                break;
            case 1:
                value = "1 AM - 2 AM";
                break;
            case 2:
                value = "2 AM - 3 AM";
                break;
            case 3:
                value = "3 AM - 4 AM";
                break;
            case 4:
                value = "4 AM - 5 AM";
                break;
            case 5:
                value = "5 AM - 6 AM";
                break;
            case 6:
                value = "6 AM - 7 AM";
                break;
            case 7:
                value = "7 AM - 8 AM";
                break;
            case 8:
                value = "8 AM - 9 AM";
                break;
            case 9:
                value = "9 AM - 10 AM";
                break;
            case 10:
                value = "10 AM - 11 AM";
                break;
            case 11:
                value = "11 AM - 12 PM";
                break;
            case 12:
                value = "12 PM - 1 PM";
                break;
            case 13:
                value = "1 PM - 2 PM";
                break;
            case 14:
                value = "2 PM - 3 PM";
                break;
            case 15:
                value = "3 PM - 4 PM";
                break;
            case 16:
                value = "4 PM - 5 PM";
                break;
            case 17:
                value = "5 PM - 6 PM";
                break;
            case 18:
                value = "6 PM - 7 PM";
                break;
            case 19:
                value = "7 PM - 8 PM";
                break;
            case 20:
                value = "8 PM - 9 PM";
                break;
            case 21:
                value = "9 PM - 10 PM";
                break;
            case 22:
                value = "10 PM - 11 PM";
                break;
            case 23:
                value = "11 PM - 12 AM";
                break;
            default:
                value = String.valueOf(hour);
                break;
        }
        return value;
    }


    public static String removeThAndParseDateForAnalytics(String date) {
        try {
            // Strips every "st", "nd", "rd" and "th" anywhere in the text, so "5th" becomes "5",
            // and then parses "dd MMM yyyy". It returns "dd/MM/yy", or null on a parse error.
            date = date.replace("st", "").replace("nd", "").replace("rd", "").replace("th", "");

            SimpleDateFormat formatter2 = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);
            SimpleDateFormat formatter22 = new SimpleDateFormat("dd/MM/yy");
            Date date1 = formatter2.parse(date);
            return formatter22.format(date1);
        } catch (ParseException e) {
            return null;
        }

    }


    /**
     * The argument is Unix seconds. The result is a 12-hour date and time in the default zone.
     */
    public static String getReadableDateFromTimeStamp(long unixSeconds) {
        // convert seconds to milliseconds
        Date date = new Date(unixSeconds * 1000L);

// format of the date
        SimpleDateFormat jdf = new SimpleDateFormat("dd/MM/yyyy h:mm a");
        return jdf.format(date);
    }

    public static String removeThAndParseDateForAnalytics2(String date) {
        try {
            // Same as the first version, but commas are also removed before parsing. The input
            // includes a time of day, which is parsed but not kept, because the output shows only
            // "dd/MM/yy".
            date = date.replace("st", "").replace("nd", "").replace("rd", "").replace("th", "")
                    .replace(",", "");

            SimpleDateFormat formatter2 = new SimpleDateFormat("dd MMM yyyy hh:mm:ss aa", Locale.ENGLISH);
            SimpleDateFormat formatter22 = new SimpleDateFormat("dd/MM/yy");
            Date date1 = formatter2.parse(date);
            return formatter22.format(date1);
        } catch (ParseException e) {
            return null;
        }

    }


}
