package com.elveza.android.fund.util;

import android.content.Context;
import android.text.format.Time;

import java.util.Calendar;
import java.util.HashMap;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Converts Hong Kong wall-clock time into trading-clock strings and market session checks. Once
 * setBaseDate has run, every reader takes the date from baseMillis and the time of day from the
 * device clock shifted by offsetMillis.
 */
public class MarketTimeUtil {

    // Offset of the base time from device time (in milliseconds)
    private static long offsetMillis = 0;
    // Base date (midnight) in milliseconds
    private static long baseMillis = 0;
    // Whether a base date/time has been applied
    private static boolean offsetApplied = false;
    // Market data cache
    private static HashMap<String, String[]> cache = null;

    // Market codes; the tables below are aligned with this order
    private static final String[] marketCodes = {
        "HK", "DJIA", "NDX", "SP5I", "TSX", "BVSP", "HSI", "HSCEI", "HSAHP", "TWII",
        "N225", "NHI", "STI", "YNI", "MGI", "AUSI", "FCHI", "FTSE", "GDAXI", "AEX",
        "SSMI", "BELI", "UDI"
    };

    // Per-market rule values; null where a market has none
    private static final byte[][] marketDayTypes = {
        null,                               // HK
        {3, 2, 11, 1},                      // DJIA
        {3, 2, 11, 1},                      // NDX
        {3, 2, 11, 1},                      // SP5I
        {3, 2, 11, 1},                      // TSX
        {10, 3, 2, 2},                      // BVSP
        null,                               // HSI
        null,                               // HSCEI
        null,                               // HSAHP
        null,                               // TWII
        null,                               // N225
        null,                               // NHI
        null,                               // STI
        null,                               // YNI
        null,                               // MGI
        {10, 1, 4, 1},                      // AUSI
        {3, 0, 10, 0},                      // FCHI
        {3, 0, 10, 0},                      // FTSE
        {3, 0, 10, 0},                      // GDAXI
        {3, 0, 10, 0},                      // AEX
        {3, 0, 10, 0},                      // SSMI
        {3, 0, 10, 0},                      // BELI
        null                                // UDI
    };

    // Standard trading hours per market: pairs of [open, close]
    private static final String[][] sessionTable = {
        {"093000", "120000", "130000", "160000"},       // HK
        {"213000", "235959", "000000", "040000"},       // DJIA
        {"213000", "235959", "000000", "040000"},       // NDX
        {"213000", "235959", "000000", "040000"},       // SP5I
        {"213000", "235959", "000000", "050000"},       // TSX
        {"210000", "235959", "000000", "041000"},       // BVSP
        {"100000", "123000", "143000", "160000"},       // HSI
        {"100000", "123000", "143000", "160000"},       // HSCEI
        {"100000", "123000", "143000", "160000"},       // HSAHP
        {"090000", "133000"},                            // TWII
        {"080000", "100000", "113000", "140000"},       // N225
        {"080000", "140000"},                            // NHI
        {"090000", "123000", "140000", "170000"},       // STI
        {"103000", "123000", "150000", "175000"},       // YNI
        {"080000", "180000"},                            // MGI
        {"075000", "130000"},                            // AUSI
        {"150000", "233000"},                            // FCHI
        {"150000", "233000"},                            // FTSE
        {"150000", "233000"},                            // GDAXI
        {"150000", "235959"},                            // AEX
        {"150000", "235959"},                            // SSMI
        {"150000", "235959"},                            // BELI
        {"060000", "235959", "000000", "044500"}         // UDI
    };

    // Alternative trading hours per market
    private static final String[][] sessionTableAlt = {
        {"093000", "120000", "130000", "160000"},       // HK
        {"223000", "235959", "000000", "050000"},       // DJIA
        {"223000", "235959", "000000", "050000"},       // NDX
        {"223000", "235959", "000000", "050000"},       // SP5I
        {"223000", "235959", "000000", "060000"},       // TSX
        {"220000", "235959", "000000", "051000"},       // BVSP
        {"100000", "123000", "143000", "160000"},       // HSI
        {"100000", "123000", "143000", "160000"},       // HSCEI
        {"100000", "123000", "143000", "160000"},       // HSAHP
        {"090000", "133000"},                            // TWII
        {"080000", "100000", "113000", "140000"},       // N225
        {"080000", "140000"},                            // NHI
        {"090000", "123000", "140000", "170000"},       // STI
        {"103000", "123000", "150000", "175000"},       // YNI
        {"080000", "180000"},                            // MGI
        {"085000", "140000"},                            // AUSI
        {"160000", "235959", "000000", "003000"},       // FCHI
        {"160000", "235959", "000000", "003000"},       // FTSE
        {"160000", "235959", "000000", "003000"},       // GDAXI
        {"160000", "235959", "000000", "010000"},       // AEX
        {"160000", "235959", "000000", "010000"},       // SSMI
        {"160000", "235959", "000000", "010000"},       // BELI
        {"060000", "235959", "000000", "044500"}         // UDI
    };

    // Session boundaries checked by isHkTradingToday
    private static final String[] hkTradingSessions = {"093000", "113000", "130000", "150000"};
    // HK session boundaries
    private static final String[] hkMarketSessions = {"093000", "120000", "130000", "160000"};
    // Overnight session range
    private static final String[] overnightRange = {"213000", "043000"};
    // Alternative overnight session range
    private static final String[] earlyRange = {"103000", "053000"};
    // Market status session boundaries
    private static final String[] marketSessions = {"090000", "093000", "113000", "130000", "151000"};

    /**
     * startDate is yyyyMMdd and startTime is HHmmss. For example, 20240105 and 93000 give a base
     * date of Jan 5 and a base time of 09:30:00.
     */
    public static void setBaseDate(int startDate, int startTime) {
        // Save current HK time for offset calculation
        Time hkTime = getHongKongTime();

        // Parse start date/time
        int[] dateTime = splitDateTime(startDate, startTime);
        int year = dateTime[0];
        int month = dateTime[1];
        int day = dateTime[2];
        int hour = dateTime[3];
        int minute = dateTime[4];
        int second = dateTime[5];

        // Set base date (start of day)
        Time baseDate = new Time("Asia/Hong_Kong");
        // Time.set(day, month, year) takes a zero-based month and gives midnight of that day, so
        // baseMillis is the start of the base date in Hong Kong.
        baseDate.set(day, month - 1, year);
        baseMillis = baseDate.toMillis(true);

        // Set base time for current day
        baseDate.set(second, minute, hour, hkTime.monthDay, hkTime.month, hkTime.year);
        long baseTimeMillis = baseDate.toMillis(true);

        // Calculate offset from device time
        offsetMillis = baseTimeMillis - hkTime.toMillis(true);
        offsetApplied = true;
    }

    /**
     * Split datetime into [year, month, day, hour, minute, second]
     */
    public static int[] splitDateTime(int date, int datetime) {
        // Plain integer division with no range checks. Out-of-range fields are passed straight to
        // Time.set.
        return new int[]{
            date / 10000,      // year
            (date / 100) % 100, // month
            date % 100,        // day
            datetime / 10000,   // hour
            (datetime / 100) % 100, // minute
            datetime % 100     // second
        };
    }

    /**
     * Get formatted time string
     */
    public static String getFormattedTime() {
        Time hkTime = getHongKongTime();

        // Apply time offset if available
        if (offsetApplied) {
            // The shift is applied before formatting, so the time part follows the adjusted clock.
            // Near midnight the shifted time can roll onto another day, but the date part is
            // replaced just below.
            hkTime.set(hkTime.toMillis(true) + offsetMillis);
        }

        // Format time part
        String timePart = hkTime.format2445().substring(8);

        // Reset to base date for date part
        if (offsetApplied) {
            // The date is taken from baseMillis, not from the shifted time, so the date stays
            // fixed at the base date until setBaseDate is called again.
            hkTime.set(baseMillis);
        }

        // Format date part
        String datePart = hkTime.format2445().substring(0, 8);

        // The result is always 15 characters, "yyyyMMddTHHmmss", and the readers below slice it at
        // fixed positions.
        return datePart + timePart;
    }

    /**
     * Get current time in Hong Kong timezone
     */
    public static Time getHongKongTime() {
        Time deviceTime = new Time("Asia/Hong_Kong"); // UTC+8
        deviceTime.setToNow();
        return deviceTime;
    }

    /**
     * Get time string HHMMSS
     */
    public static String getTimeText() {
        // Index 9 skips the date and the "T", which leaves HHmmss.
        return getFormattedTime().substring(9);
    }

    /**
     * Get date string YYYYMMDD
     */
    public static String getDateText() {
        return getFormattedTime().substring(0, 8);
    }

    /**
     * Get formatted datetime: yyyy/MM/dd HH:mm:ss
     */
    public static String getDateTimeText() {
        Time hkTime = getHongKongTime();

        // Apply time offset if available
        if (offsetApplied) {
            hkTime.set(hkTime.toMillis(true) + offsetMillis);
        }

        // Format time part
        String timePart = hkTime.format("%H:%M:%S");

        // Reset to base date for date part
        if (offsetApplied) {
            // As in getFormattedTime, the date comes from the base date while the time comes from
            // the shifted clock.
            hkTime.set(baseMillis);
        }

        // Format date part
        String datePart = hkTime.format("%Y/%m/%d");

        return datePart + " " + timePart;
    }

    /**
     * Get day of week (0=Sunday, 6=Saturday)
     */
    public static int getWeekdayIndex() {
        Calendar cal = Calendar.getInstance();
        cal.setTimeZone(TimeZone.getTimeZone("Asia/Hong_Kong"));

        // Use base date if set
        if (offsetApplied) {
            // Once a base is set, the weekday follows the base date, not today.
            cal.setTimeInMillis(baseMillis);
        }

        // Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 gives 0
        // to 6.
        return cal.get(Calendar.DAY_OF_WEEK) - 1;
    }

    /**
     * Check if current time is within trading sessions
     * @param sessions array of session boundaries [start1, end1, start2, end2, ...]
     */
    public static boolean isInSessions(String[] sessions) {
        if (sessions == null) {
            return true;
        }

        // The time is compared as an HHmmss integer, so 09:30:00 becomes 93000. Leading zeros drop
        // out, and numeric order matches clock order within a single day.
        int currentTime = Integer.parseInt(getTimeText());

        // sessions must have an even length. An odd length throws ArrayIndexOutOfBoundsException
        // on the last i + 1. Both ends of each range are inclusive.
        for (int i = 0; i < sessions.length; i += 2) {
            int sessionStart = Integer.parseInt(sessions[i]);
            int sessionEnd = Integer.parseInt(sessions[i + 1]);

            if (currentTime >= sessionStart && currentTime <= sessionEnd) {
                return true;
            }
        }

        return false;
    }

    /**
     * Get current session state relative to sessions
     * Returns 0 if within a session (or sessions is null), 1 before the first session
     * or between sessions, 2 otherwise
     */
    public static int getSessionState(String[] sessions) {
        if (sessions == null) {
            return 0;
        }

        int currentTime = Integer.parseInt(getTimeText());

        if (currentTime >= Integer.parseInt(sessions[0])
                && currentTime < Integer.parseInt(sessions[1])) {
            return 1; // Before trading hours
        }

        // Boundary 1 belongs to this range, because the pre-open check above uses an exclusive
        // end.
        if ((currentTime >= Integer.parseInt(sessions[1])
                && currentTime <= Integer.parseInt(sessions[2]))
                || (currentTime >= Integer.parseInt(sessions[3])
                && currentTime <= Integer.parseInt(sessions[4]))) {
            return 0; // Within trading hours
        }

        // Reached only outside every range. Given the earlier checks, this is before boundary 0 or
        // after boundary 4.
        if (currentTime <= Integer.parseInt(sessions[2])
                || currentTime > Integer.parseInt(sessions[3])) {
            return 2; // Outside trading hours
        }

        return 1; // Between sessions (lunch break)
    }

    /**
     * Check if the market is currently trading
     */
    public static boolean isHkTradingToday() {
        // Only the weekday and the time of day are checked. Holidays are not handled.
        int weekday = getWeekdayIndex();

        // Markets are closed on weekends
        if (weekday == 0 || weekday == 6) {
            return false;
        }

        return isInSessions(hkTradingSessions);
    }

    /**
     * Get market session status
     * @return 0 = within session, 1 = before/between sessions, 2 = outside trading hours or weekend
     */
    public static int getSessionStatus() {
        int weekday = getWeekdayIndex();

        // Weekend
        if (weekday == 0 || weekday == 6) {
            return 2;
        }

        return getSessionState(marketSessions);
    }

    /**
     * Clear market data cache
     */
    public static void clearCache() {
        // Locking on the class object serialises clearing the cache. Reads of the cache elsewhere
        // would have to lock on the same class object to be covered.
        synchronized (MarketTimeUtil.class) {
            if (cache != null) {
                cache.clear();
                cache = null;
            }
        }
    }

    /**
     * Get date+time timestamp without 'T' and seconds (yyyyMMddHHmm)
     */
    public static String getCompactTimestamp() {
        String formatted = getFormattedTime();
        // The length is taken before "T" is removed, so 15 minus 3 gives 12 characters,
        // yyyyMMddHHmm, and the seconds are dropped.
        return formatted.replace("T", "").substring(0, formatted.length() - 3);
    }

    /**
     * Get formatted date/time string (yyyy-MM-dd HH:mm:ss)
     */
    public static String getFormattedDateTime() {
        String formatted = getFormattedTime().replace("T", "");
        // After "T" is removed the string is 14 digits, yyyyMMddHHmmss, which is sliced into fixed
        // fields.
        return formatted.substring(0, 4) + "-"
                + formatted.substring(4, 6) + "-"
                + formatted.substring(6, 8) + " "
                + formatted.substring(8, 10) + ":"
                + formatted.substring(10, 12) + ":"
                + formatted.substring(12, formatted.length());
    }

    /**
     * 判断是否盘前盘后交易时间
     */
    public static boolean isExtendedTradingTime(android.content.Context context) {
        PrefsHelper prefsHelper = new PrefsHelper();
        // The stored value is JSON holding "distance" (server minus device time, in ms) and
        // "IsTradeDay". If it is missing or malformed, the distance is 0 and the day counts as a
        // trading day.
        String timeStr = prefsHelper.getString(context, "server_time_dis");
        Long disTime = 0L;
        boolean isTradeDay = true;
        if (timeStr != null && timeStr.length() > 0) {
            try {
                JSONObject object = new JSONObject(timeStr);
                disTime = object.optLong("distance", 0L);
                isTradeDay = object.optBoolean("IsTradeDay", true);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        Long datetime = disTime + System.currentTimeMillis();
        Calendar date = Calendar.getInstance(TimeZone.getTimeZone("Asia/Hong_Kong"));
        date.setTimeInMillis(datetime);
        // Hours are read in Hong Kong time. The window is 09:15 up
        // to, but not including, 16:00.
        boolean isInExtendedTime = isTradeDay && ((date.get(Calendar.HOUR_OF_DAY) == 9 && date.get(Calendar.MINUTE) >= 15) || (date.get(Calendar.HOUR_OF_DAY) > 9 && date.get(Calendar.HOUR_OF_DAY) < 16));
        return isInExtendedTime;
    }

    /**
     * 判断是否为常规的交易时间
     */
    public static boolean isRegularTradingTime(android.content.Context context) {
        PrefsHelper prefsHelper = new PrefsHelper();
        String timeStr = prefsHelper.getString(context, "server_time_dis");
        Long disTime = 0L;
        boolean isTradeDay = true;
        if (timeStr != null && timeStr.length() > 0) {
            try {
                JSONObject object = new JSONObject(timeStr);
                disTime = object.optLong("distance", 0L);
                isTradeDay = object.optBoolean("IsTradeDay", true);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        Long datetime = disTime + System.currentTimeMillis();
        Calendar date = Calendar.getInstance(TimeZone.getTimeZone("Asia/Hong_Kong"));
        date.setTimeInMillis(datetime);
        //常规交易时间
        boolean isRegularTradingTime = isTradeDay && ((date.get(Calendar.HOUR_OF_DAY) == 9 && date.get(Calendar.MINUTE) >= 30) || (date.get(Calendar.HOUR_OF_DAY) > 9 && date.get(Calendar.HOUR_OF_DAY) < 15));
        return isRegularTradingTime;
    }

    /**
     * 获取服务器当前时间
     */
    public static long getServerTimeMillis(android.content.Context context) {
        PrefsHelper prefsHelper = new PrefsHelper();
        String timeStr = prefsHelper.getString(context, "server_time_dis");
        Long disTime = 0L;
        if (timeStr != null && timeStr.length() > 0) {
            try {
                JSONObject object = new JSONObject(timeStr);
                disTime = object.optLong("distance", 0L);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // This is an estimate of server time: device time plus the last stored distance, or plain
        // device time if nothing is stored.
        return disTime + System.currentTimeMillis();
    }
}
