/*
 * Converts date and time text between the formats used across the app and builds date strings from
 * the device clock. Most converters parse with one SimpleDateFormat pattern and format with
 * another. Both formatters are created per call in the default locale and time zone, so no
 * formatter is shared between threads. On a ParseException they print the stack trace and return
 * an empty string, or 0 for the numeric getters. Other helpers slice fixed character positions out
 * of compact strings such as yyyyMMddHHmmss. Duration text is assembled from localized unit
 * strings read through the given Context.
 */
package com.jalrolix.vtrackingv2.utils;

import android.content.Context;
import android.util.Log;

import com.jalrolix.vtrackingv2.R;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateTimeUtil {
    /**
     * Pattern with a literal T between date and time, for callers that exchange timestamps in that
     * shape. The field is public and not final, so any class can reassign it.
     */
    public static String DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss";

    public static String convertVTrackingTime(String vTime) {
        String strDateReturn = "";
        // Null, blank or trimmed input shorter than 14 characters, the length of yyyyMMddHHmmss,
        // returns "" without attempting a parse.
        if (vTime == null || "".equals(vTime.trim()) || vTime.trim().length() < 14) {
            return "";
        } else {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
            SimpleDateFormat simpleDateFormatReturn = new SimpleDateFormat("HH:mm:ss dd-MM-yyyy");
            try {
                // Turns yyyyMMddHHmmss into HH:mm:ss dd-MM-yyyy. SimpleDateFormat.parse reads only
                // as much of the text as the pattern needs, so characters after the seconds are
                // ignored.
                strDateReturn = simpleDateFormatReturn.format(simpleDateFormat.parse(vTime));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        return strDateReturn;
    }

    public static String convertVTrackingTimeV1(String vTime) {
        String strDateReturn = "";
        // Same 14-character guard as convertVTrackingTime; only the output pattern differs.
        if (vTime == null || "".equals(vTime.trim()) || vTime.trim().length() < 14) {
            return "";
        } else {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
            SimpleDateFormat simpleDateFormatReturn = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
            try {
                // Turns yyyyMMddHHmmss into dd/MM/yyyy HH:mm:ss; a parse failure leaves the result
                // as "".
                strDateReturn = simpleDateFormatReturn.format(simpleDateFormat.parse(vTime));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        return strDateReturn;
    }

    public static String convertDateString(String vTime) {
        String strDateReturn = "";

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
        SimpleDateFormat simpleDateFormatReturn = new SimpleDateFormat("HH:mm:ss dd-MM-yyyy ");
        try {
            // Reorders dd/MM/yyyy HH:mm:ss into time-first text. The output pattern ends in a
            // space, so every result carries one trailing space.
            strDateReturn = simpleDateFormatReturn.format(simpleDateFormat.parse(vTime));
        } catch (ParseException e) {
            e.printStackTrace();
        }


        return strDateReturn;
    }

    public static String convertDateLostSignal(String vTime) {
        String strDateReturn = "";

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
        SimpleDateFormat simpleDateFormatReturn = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
        try {
            // Input and output patterns are identical, so this normalizes rather than converts.
            // Parsing is lenient by default, so an out-of-range field rolls into the next unit and
            // any text after the seconds is dropped.
            strDateReturn = simpleDateFormatReturn.format(simpleDateFormat.parse(vTime));
        } catch (ParseException e) {
            e.printStackTrace();
        }


        return strDateReturn;
    }

    public static String convertReportDateString(String vTime) {
        String strDateReturn = "";

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy");
        SimpleDateFormat simpleDateFormatReturn = new SimpleDateFormat("dd/MM/yyyy");
        try {
            // Swaps the dash separators of dd-MM-yyyy for slashes, going through a Date rather
            // than a string replace.
            strDateReturn = simpleDateFormatReturn.format(simpleDateFormat.parse(vTime));
        } catch (ParseException e) {
            e.printStackTrace();
        }


        return strDateReturn;
    }

    public static String convertPaymentDate(String vTime) {
        String strDateReturn = "";

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");
        SimpleDateFormat simpleDateFormatReturn = new SimpleDateFormat("dd-MM-yyyy");
        try {
            // The reverse of convertReportDateString: dd/MM/yyyy becomes dd-MM-yyyy.
            strDateReturn = simpleDateFormatReturn.format(simpleDateFormat.parse(vTime));
        } catch (ParseException e) {
            e.printStackTrace();
        }


        return strDateReturn;
    }


    public static String convertSupervisorDateString(String vTime) {
        String strDateReturn = "";

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        SimpleDateFormat simpleDateFormatReturn = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {

            // Unlike the two convertVTrackingTime methods, there is no length or blank guard here,
            // so short or empty input goes straight to the parser and ends in "".
            strDateReturn = simpleDateFormatReturn.format(simpleDateFormat.parse(vTime));

        } catch (ParseException e) {
            e.printStackTrace();
        }


        return strDateReturn;
    }

    public static String convertPaymentDateString(String vTime) {
        String strDateReturn = "";

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm");
        SimpleDateFormat simpleDateFormatReturn = new SimpleDateFormat("dd/MM/yyyy HH:mm");
        try {
            // Round-trips dd/MM/yyyy HH:mm through a Date, normalizing the text in the same way as
            // convertDateLostSignal.
            strDateReturn = simpleDateFormatReturn.format(simpleDateFormat.parse(vTime));
        } catch (ParseException e) {
            e.printStackTrace();
        }


        return strDateReturn;
    }

    public static String convertNotiDateString(String vTime) {
        String strDateReturn = "";

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm");
        SimpleDateFormat simpleDateFormatReturn = new SimpleDateFormat("HH:mm  |  dd/MM/yyyy ");
        try {
            // Output puts the time first, with two spaces around the bar and a trailing space.
            strDateReturn = simpleDateFormatReturn.format(simpleDateFormat.parse(vTime));
        } catch (ParseException e) {
            e.printStackTrace();
        }


        return strDateReturn;
    }


    public static String convertPackageDateString(String vTime) {
        String strDateReturn = "";

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");
        SimpleDateFormat simpleDateFormatReturn = new SimpleDateFormat("dd - MM - yyyy");
        try {
            // Output spaces out the dashes, so dd/MM/yyyy becomes "dd - MM - yyyy".
            strDateReturn = simpleDateFormatReturn.format(simpleDateFormat.parse(vTime));
        } catch (ParseException e) {
            e.printStackTrace();
        }


        return strDateReturn;
    }


    /**
     * Measures the time from a fixed reference instant parsed below to now and splits it into
     * days, hours, minutes and seconds.
     */
    public static String calculateTime(String vTime) {

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date oldDate = sdf.parse("2018-07-25 17:00:00");
            System.out.println(oldDate);

            Date currentDate = new Date();

            // Each unit is derived by whole division from the one below. For a difference of 90061
            // s this gives seconds 90061, minutes 1501, hours 25 and days 1.
            long diff = currentDate.getTime() - oldDate.getTime();
            long seconds = diff / 1000;
            long minutes = seconds / 60;
            long hours = minutes / 60;
            long days = hours / 24;

            if (oldDate.before(currentDate)) {

                Log.e("oldDate", "is previous date");
                Log.e("Difference: ", " seconds: " + seconds + " minutes: " + minutes
                        + " hours: " + hours + " days: " + days);


                // Remainders turn the totals into clock parts. With the numbers above,
                // 90061-1501*60 gives 1 s, 1501-25*60 gives 1 min and 25-1*24 gives 1 h, so the
                // text reads 1 s, 1 min, 1 h, 1 day.
                return " seconds: " + (seconds - (minutes * 60)) + " minutes: " + (minutes - (hours * 60)) + " hours: " + (hours - (days * 24)) + " days: " + days;

            }

        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Reached when the reference is not before now or the reference fails to parse.
        return "";
    }


    public static String getDayMonth(String strTime) {
        if (strTime == null || "".equals(strTime.trim())) {
            return "";
        }
        // Assumes day and month sit at positions 0-1 and 3-4, as in dd/MM/yyyy, which yields
        // "dd/MM". Non-blank input shorter than 5 characters throws
        // StringIndexOutOfBoundsException.
        return strTime.substring(0, 2) + "/" + strTime.substring(3, 5);
    }

    public static String getYear(String str) {
        if (str == null || "".equals(str.trim())) {
            return "";
        }
        // Takes characters 6 to 9, the year in dd/MM/yyyy. Non-blank input shorter than 10
        // characters throws.
        return str.substring(6, 10);
    }


    /**
     * Returns epoch milliseconds for local midnight of a dd/MM/yyyy date, or 0L when the text does
     * not parse.
     */
    public static Long convertDateToTimeStamp(Context context, String dateString) {
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        Date date = null;
        try {

            date = sdf.parse(dateString);

        } catch (ParseException e) {
            e.printStackTrace();
            return 0L;
        }
        return date.getTime();
    }

    /**
     * Year field of a dd/MM/yyyy date in the default calendar; 0 on a parse failure.
     */
    public static int getYearFromString(String dateString) {
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        int year = 0;
        try {

            Date date = sdf.parse(dateString);

            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            year = calendar.get(Calendar.YEAR);


        } catch (ParseException e) {
            e.printStackTrace();
        }
        return year;
    }

    public static int getMonthFromString(String dateString) {
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        int month = 0;
        try {

            Date date = sdf.parse(dateString);

            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            // Calendar.MONTH is zero-based, so January gives 0. A failed parse also returns 0, the
            // same value as January.
            month = calendar.get(Calendar.MONTH);


        } catch (ParseException e) {
            e.printStackTrace();
        }
        return month;
    }

    public static int getDayFromString(String dateString) {
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        int day = 0;
        try {

            Date date = sdf.parse(dateString);

            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            day = calendar.get(Calendar.DAY_OF_MONTH);


        } catch (ParseException e) {
            e.printStackTrace();
        }
        return day;
    }

    public static int getHourFromString(String dateString) {
        // An HH:mm parse yields an instant on the epoch day in the default zone. Reading it back
        // through a Calendar in the same zone returns the hour as typed.
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        int hour = 0;
        try {

            Date date = sdf.parse(dateString);

            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            hour = calendar.get(Calendar.HOUR_OF_DAY);


        } catch (ParseException e) {
            e.printStackTrace();
        }
        return hour;
    }

    public static int getMinuteFromString(String dateString) {
        // Same approach as getHourFromString, reading the MINUTE field instead.
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        int minute = 0;
        try {

            Date date = sdf.parse(dateString);

            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            minute = calendar.get(Calendar.MINUTE);


        } catch (ParseException e) {
            e.printStackTrace();
        }
        return minute;
    }

    /**
     * Formats a duration given in seconds. It shows minutes alone under an hour, hours and minutes
     * under a day, days and hours up to 30 days, and days alone beyond that.
     */
    public static String convertDurationToTime(Context context, double time) {
        String strTime = "";
        String strTimeDay = "";
        String strTimeHour = "";
        String strTimeMinute = "";

        // Whole days by truncation; 90061 s gives day 1.
        int day = (int) (time / 24 / 3600);
        if (day == 0) {
            strTimeDay = "00";
        } else if (day < 10) {
            strTimeDay = "0" + day;
        } else if (day >= 10) {
            strTimeDay = day + "";
        }
        // The cast applies to time % 86400 before the integer division, so 90061 s gives 3661 /
        // 3600 = 1 hour.
        int hour = (int) (time % 86400) / 3600;

        if (hour == 0) {
            strTimeHour = "00";
        } else if (hour < 10) {
            strTimeHour = "0" + hour;
        } else if (hour >= 10) {
            strTimeHour = hour + "";
        }
        // Seconds left after removing whole days and hours, in whole minutes. 90061-86400-3600 =
        // 61 gives minute 1, and leftover seconds are dropped.
        int minute = ((int) (time - (24 * 3600 * day) - (3600 * hour))) / 60;
        if (minute == 0) {
            strTimeMinute = "00";
        }
        // This test runs even when minute is 0 and yields the same "00", so the padding always
        // comes out two digits.
        if (minute < 10) {
            strTimeMinute = "0" + minute;
        } else if (minute >= 10) {
            strTimeMinute = minute + "";
        }
        if (day == 0 && hour == 0) {
            strTime = strTimeMinute + " " + context.getResources().getString(R.string.minute);
        } else {
            if (day == 0) {
                strTime = strTimeHour + " " + context.getResources().getString(R.string.hour) + " " + strTimeMinute + " " + context.getResources().getString(R.string.minute);
            } else {
                // The 1-to-30-day branch omits minutes. 90061 s therefore renders as "01 <day> 01
                // <hour>", with each unit taken from string resources.
                if (day > 0 && day <= 30) {
                    strTime = strTimeDay + " " + context.getResources().getString(R.string.day) + " " + strTimeHour + " " + context.getResources().getString(R.string.hour);
                } else if (day > 30) {
                    strTime = strTimeDay + " " + context.getResources().getString(R.string.day);
                } else {
                    // Only a negative duration, which makes day negative, reaches this branch with
                    // its fixed d/h/m suffixes.
                    strTime = strTimeDay + "d " + strTimeHour + "h " + strTimeMinute + "m";
                }
            }
        }
        return strTime;
    }


    public static String getDateJourney(String str, String separator) {
        String strTime = "";

        try {
            // Reads yyyyMMdd from the start of the string and emits dd, MM and yyyy joined by the
            // separator. Null or input shorter than 8 characters is logged and gives "".
            strTime = str.substring(6, 8) + separator + str.substring(4, 6) + separator + str.substring(0, 4);
        } catch (Exception e) {
            Log.e("Vtracking", "exception", e);
        }


        return strTime;
    }

    public static String getTimeJourney(String str) {
        String strTime = "";
        try {
            // Characters 8-9 and 10-11 become hours and minutes, and everything from index 12 on
            // is appended. A 14-character yyyyMMddHHmmss value yields HH:mm:ss, while longer input
            // carries its extra characters through.
            strTime = str.substring(8, 10) + ":" + str.substring(10, 12) + ":" + str.substring(12);
        } catch (Exception e) {
            Log.e("Vtracking", "exception", e);
        }

        return strTime;
    }

    public static String getTimeJourneyDetail(String str) {
        String strTime = "";
        try {
            // Same slicing as getTimeJourney.
            strTime = str.substring(8, 10) + ":" + str.substring(10, 12) + ":" + str.substring(12);
        } catch (Exception e) {
            Log.e("Vtracking", "exception", e);
        }
        return strTime;
    }

    /**
     * Builds the current local time as dd/MM/yyyy HH:mm with manual zero padding. When isStartTime
     * is set, the time part is replaced by 00:00 to mark the start of today.
     */
    public static String getDateTimeCamera(boolean isStartTime) {
        String strTime = "";
        Calendar cal = Calendar.getInstance();
        Date date = new Date();
        cal.setTime(date);
        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH);
        int day = cal.get(Calendar.DAY_OF_MONTH);
        int hour = cal.get(Calendar.HOUR_OF_DAY);
        int minute = cal.get(Calendar.MINUTE);

        String strDay = "";
        if (day < 10) {
            strDay = "0" + day;
        } else {
            strDay = "" + day;
        }
        String strMonth = "";
        // Calendar.MONTH is zero-based, so 1 is added before padding.
        int m = month + 1;
        if (m < 10) {
            strMonth = "0" + m;
        } else {
            strMonth = "" + m;
        }
        String strHour = "";
        if (hour < 10) {
            strHour = "0" + hour;
        } else {
            strHour = "" + hour;
        }
        String strMinute = "";
        if (minute < 10) {
            strMinute = "0" + minute;
        } else {
            strMinute = "" + minute;
        }

        if (isStartTime) {
            strTime = strDay + "/" + strMonth + "/" + year + " 00:00";
        } else {
            strTime = strDay + "/" + strMonth + "/" + year + " " + strHour + ":" + strMinute;
        }


        return strTime;
    }


    public static String getTimeBackJourney(int backHour) {
        String strTime = "";
        Calendar cal = Calendar.getInstance();
        Date date = new Date();
        // The 60L turns the multiplication into long arithmetic before any overflow. backHour 24
        // goes back 86,400,000 ms, and a negative backHour moves forward.
        Date dateMillis = new Date(date.getTime() - backHour * 60L * 60 * 1000);
        cal.setTime(dateMillis);
        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH);
        int day = cal.get(Calendar.DAY_OF_MONTH);
        int hour = cal.get(Calendar.HOUR_OF_DAY);
        int minute = cal.get(Calendar.MINUTE);

        String strDay = "";
        if (day < 10) {
            strDay = "0" + day;
        } else {
            strDay = "" + day;
        }
        String strMonth = "";
        int m = month + 1;
        if (m < 10) {
            strMonth = "0" + m;
        } else {
            strMonth = "" + m;
        }
        String strHour = "";
        if (hour < 10) {
            strHour = "0" + hour;
        } else {
            strHour = "" + hour;
        }
        String strMinute = "";
        if (minute < 10) {
            strMinute = "0" + minute;
        } else {
            strMinute = "" + minute;
        }

        // Same dd/MM/yyyy HH:mm layout and padding as getDateTimeCamera, applied to the shifted
        // instant.
        strTime = strDay + "/" + strMonth + "/" + year + " " + strHour + ":" + strMinute;

        return strTime;
    }

    public static String convertCameraDateTimeToString(Date time, boolean isConvert) {
        String pattern = "ddMMyyyy HHmm";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
        // A null time falls back to the current instant.
        Date today = time == null ? new Date() : time;
        String str = simpleDateFormat.format(today);
        if (isConvert) {
            // The formatted text ddMMyyyy HHmm is 13 characters. Slices 4-8, 2-4 and 0-2 give
            // yyyy, MM and dd, and 9-11 and 11 on give HH and mm, so the result is yyyyMMdd HH:mm.
            str = "" + str.substring(4, 8) + str.substring(2, 4) + str.substring(0, 2) + " " + str.substring(9, 11) + ":" + str.substring(11);
        }
        return str;
    }

    public static String convertDateToString(Date date, boolean isConvert) {
        String pattern = "ddMMyyyy";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
        Date today = date == null ? new Date() : date;
        String str = simpleDateFormat.format(today);
        if (isConvert) {
            // Moves the year to the front, turning ddMMyyyy into yyyyMMdd.
            str = "" + str.substring(4) + str.substring(2, 4) + str.substring(0, 2);
        }
        return str;
    }

    public static String revertDateString(String date) {
        // Applies the same slicing to caller text. An 8-character ddMMyyyy value comes out as
        // yyyyMMdd, and input shorter than 4 characters throws.
        String str = "" + date.substring(4) + date.substring(2, 4) + date.substring(0, 2);
        return str;
    }

    public static String getTime(String gmtTime) {
        String sourceFormatTime = "dd/MM/yyyy HH:mm:ss";
        String timeFormat = "HH:mm";
        String strTime = "";
        SimpleDateFormat sdf = new SimpleDateFormat(sourceFormatTime);
        SimpleDateFormat sdf1 = new SimpleDateFormat(timeFormat);
        try {

            // Keeps only HH:mm from a dd/MM/yyyy HH:mm:ss value, dropping the seconds.
            strTime = sdf1.format(sdf.parse(gmtTime));

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return strTime;
    }

    public static String getDate(String gmtTime) {

        String sourceFormatDate = "dd/MM/yyyy HH:mm:ss";

        String  dateFormat = "dd-MM-yyyy";

        String strDate = "";
        SimpleDateFormat sdf = new SimpleDateFormat(sourceFormatDate);

        SimpleDateFormat sdf2 = new SimpleDateFormat(dateFormat);

        try {

            // Keeps only the date from dd/MM/yyyy HH:mm:ss and writes it with dashes.
            strDate = sdf2.format(sdf.parse(gmtTime));

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return strDate;

    }
    public static String getCameraTime(String gmtTime) {
        String sourceFormatTime = "yyyy-MM-dd HH:mm:ss";
        String timeFormat = "HH:mm:ss";
        String strTime = "";
        SimpleDateFormat sdf = new SimpleDateFormat(sourceFormatTime);
        SimpleDateFormat sdf1 = new SimpleDateFormat(timeFormat);
        try {

            // Takes a yyyy-MM-dd HH:mm:ss value and keeps HH:mm:ss.
            strTime = sdf1.format(sdf.parse(gmtTime));

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return strTime;
    }

    public static String getCameraDate(String gmtTime) {

        String sourceFormatDate = "yyyy-MM-dd HH:mm:ss";

        String  dateFormat = "dd/MM/yyyy";

        String strDate = "";
        SimpleDateFormat sdf = new SimpleDateFormat(sourceFormatDate);

        SimpleDateFormat sdf2 = new SimpleDateFormat(dateFormat);

        try {

            // Takes a yyyy-MM-dd HH:mm:ss value and rewrites the date as dd/MM/yyyy.
            strDate = sdf2.format(sdf.parse(gmtTime));

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return strDate;

    }

    public static int convertTimeToSeconds(String time) {
        // Expects at least "H:m". "01:30" gives 3600 + 1800 = 5400, and any seconds part is
        // ignored. Text without a colon throws ArrayIndexOutOfBoundsException, and non-digits
        // throw NumberFormatException.
        int hours = Integer.parseInt(time.split(":")[0]);
        int minutes = Integer.parseInt(time.split(":")[1]);

        return hours * 60 * 60 + minutes * 60;
    }

    public static String getTimeFromSeconds(int time) {
        // Hours are not wrapped at 24: 5400 gives "01:30:00" and 90061 gives "25:01:01".
        int hours = time / 3600;
        int remainingSeconds = time % 3600;
        int minutes = remainingSeconds / 60;
        int seconds = remainingSeconds % 60;
        return (hours < 10 ? "0" + hours : String.valueOf(hours)) + ":" + (minutes < 10 ? "0" + minutes : String.valueOf(minutes)) + ":" + (seconds < 10 ? "0" + seconds : String.valueOf(seconds));
    }

    /**
     * Returns true only on either of two fixed days, and then only within 08:00-12:00 or
     * 14:00-21:00, each start inclusive and end exclusive. Any parse failure returns false.
     */
    public static boolean checkShowPopupReview() {
        Calendar now = Calendar.getInstance();

        DateFormat df = new SimpleDateFormat("dd/MM/yyyy");
        SimpleDateFormat dfDate = new SimpleDateFormat("HH:mm");

        String nowDate = df.format(now.getTime());
        try {
            // Formatting now as dd/MM/yyyy and parsing it back drops the time of day. compareTo
            // against the fixed dates can then test for an exact day match.
            Date mylocalTime = df.parse(nowDate);

            String DATE_FORMAT_START = "05/11/2021";
            Date startTime = df.parse(DATE_FORMAT_START);

            String DATE_FORMAT_END = "12/11/2021";
            Date endTime = df.parse(DATE_FORMAT_END);


            String date = getDateTimeCamera(false);
            String arr[] = date.split(" ");
            // The time of day comes from the second token of getDateTimeCamera(false), so it has
            // minute precision and the same epoch-day base as the window bounds.
            Date timeNow = dfDate.parse(arr[1]);
            Date timeStart = dfDate.parse("08:00");
            Date timeEnd = dfDate.parse("12:00");
            Date timeStart2 = dfDate.parse("14:00");
            Date timeEnd2 = dfDate.parse("21:00");

            if (mylocalTime.compareTo(startTime) == 0 || mylocalTime.compareTo(endTime) == 0) {
                // && binds tighter than ||, so each window is a self-contained start-and-end pair.
                if ((timeNow.compareTo(timeStart) >= 0 && timeNow.compareTo(timeEnd) < 0 || timeNow.compareTo(timeStart2) >= 0 && timeNow.compareTo(timeEnd2) < 0)) {
                    return true;
                } else {
                    return false;
                }

            } else {
                return false;
            }
        } catch (ParseException e) {
            e.printStackTrace();
            return false;
        }

    }
}
