/*
 * Acts as the Application class and as the app-wide helper object. When the platform calls
 * onCreate, the platform-made instance builds a second SharedObjects around itself; that helper
 * stores the application context in a static field, starts Stetho, vector compat and the
 * Calligraphy font pipeline, and opens the DBSales preference file. Callers reach the helper
 * through getInstance for string and boolean preferences, including the JSON login record. The
 * static methods need no instance and cover connectivity, keyboard, battery, device and version
 * lookups, plus date and financial-year arithmetic built on Calendar and SimpleDateFormat.
 */
package com.pririno.sales.utils;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.BatteryManager;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.multidex.MultiDexApplication;

import com.pririno.sales.R;
import com.pririno.sales.bean.Login;
import com.facebook.stetho.Stetho;
import com.google.firebase.FirebaseApp;
import com.google.gson.Gson;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;
import io.github.inflationx.viewpump.ViewPump;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class SharedObjects extends MultiDexApplication {

    /**
     * Using
     * <i>public static SharedObjects getInstance()</i> method
     * To sharedpreference objects in every place
     */
    private static SharedObjects instance;

    /**
     * Use for getting the context of the application
     */
    public static Context context;

    private static final String TAG = "SharedObjects";

    /**
     * Returns the helper built in onCreate, not the platform-created Application object.
     */
    public static SharedObjects getInstance() {
        return instance;
    }

    public static Context getContext() {
        return context.getApplicationContext();
    }

    // Shared Preferences
    SharedPreferences sharedPreference;
    /**
     * A fresh edit() is taken before every write below, so the editor made in the constructor is
     * only a starting value.
     */
    SharedPreferences.Editor editor;

    // Shared preference file name
    public static int PRIVATE_MODE = 0;
    /**
     * PRIVATE_MODE 0 equals Context.MODE_PRIVATE; both fields are public and mutable, and every
     * preference method reads the file named here.
     */
    public static String PREF_NAME = "DBSales";

    /**
     * The platform uses this constructor to create the Application; it leaves sharedPreference
     * null, so preference calls must go through getInstance rather than this object.
     */
    public SharedObjects() {

    }

    public SharedObjects(Context context) {
        // This writes the static field shared by every instance; initializeStetho reads that
        // field, so the assignment must come before it.
        this.context = context;
        initializeStetho();
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        sharedPreference = context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        editor = sharedPreference.edit();
        // Installs a global inflation interceptor that gives views the roboto_regular asset font
        // by default, with the fontPath attribute overriding it per view.
        ViewPump.init(ViewPump.builder()
                .addInterceptor(new CalligraphyInterceptor(
                        new CalligraphyConfig.Builder()
                                .setDefaultFontPath("fonts/roboto_regular.ttf")
                                .setFontAttrId(R.attr.fontPath)
                                .build()))
                .build());
    }

    @Override
    public void onCreate() {
        // The singleton is assigned before super.onCreate, so getInstance returns null until the
        // platform has run this onCreate. getContext returns the Application itself, not the
        // helper.
        instance = new SharedObjects(this);
        super.onCreate();
        // Firebase's own start-up provider comes in only through a manifest merge; starting it here
        // gives the home screens' FCM token request a default app (a no-op where the provider ran).
        FirebaseApp.initializeApp(this);
    }

    /**
     * Decodes the stored user_info JSON; an empty stored value makes Gson return null, in which
     * case AppConstants.USER_ID is left as it was.
     */
    public Login.Data getUserInfo() {
        Login.Data userObj = new Gson().fromJson(getPreference("user_info"), Login.Data.class);
        if (userObj != null) {
            AppConstants.USER_ID = userObj.getUSER_ID();
        }
        // Parses the JSON a second time, so the caller gets a different object from the one used
        // to set USER_ID.
        return new Gson().fromJson(getPreference("user_info"), Login.Data.class);
    }

    /**
     * Same decoding for the user_info_org key, but with no USER_ID side effect.
     */
    public Login.Data getUserInfoOrg() {
        Login.Data userObj = new Gson().fromJson(getPreference("user_info_org"), Login.Data.class);
        return new Gson().fromJson(getPreference("user_info_org"), Login.Data.class);
    }

    /**
     * commit writes synchronously, so a following getIsCorporate sees the new value.
     */
    public void setIsCorporate(boolean isCorporate1) {
        editor = sharedPreference.edit();
        editor.putBoolean("user_is_corporate", isCorporate1);
        editor.commit();
    }

    public boolean getIsCorporate() {
        return sharedPreference.getBoolean("user_is_corporate", false);
    }

    public void initializeStetho() {
        Stetho.InitializerBuilder initializerBuilder =
                Stetho.newInitializerBuilder(context);
        initializerBuilder.enableWebKitInspector(Stetho.defaultInspectorModulesProvider(context));
        initializerBuilder.enableDumpapp(Stetho.defaultDumperPluginsProvider(context));
        Stetho.initialize(initializerBuilder.build());
    }

    /**
     * Only the presence of an active network is tested.
     */
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm.getActiveNetworkInfo() != null;
    }

    public static void hideKeyboard(View view, Context context) {
        InputMethodManager imm = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }


    /**
     * Registering a null receiver for the sticky battery broadcast returns its last Intent without
     * registering anything; the result is the raw EXTRA_LEVEL value, or -1 when no such Intent
     * exists.
     */
    public static int getBatteryPercentage(Context context) {
        IntentFilter iFilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        Intent batteryStatus = context.registerReceiver(null, iFilter);

        int level = batteryStatus != null ? batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, -1) : -1;
        int scale = batteryStatus != null ? batteryStatus.getIntExtra(BatteryManager.EXTRA_SCALE, -1) : -1;

        return level;
    }

    /**
     * Two-digit padding for date and time parts: 7 gives "07", 12 stays "12".
     */
    public static String pad(int c) {
        if (c >= 10)
            return String.valueOf(c);
        else
            return "0" + String.valueOf(c);
    }

    /**
     * Returns the manifest versionName, or the empty string when the package lookup fails.
     */
    public static String getVersion(Context context) {
        String version = "";
        try {
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            version = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return version;
    }

    public static String getDeviceVersion() {
        String deviceVersion;
        deviceVersion = Build.VERSION.RELEASE;
        return deviceVersion;
    }

    /**
     * When the model already starts with the manufacturer, only the capitalized model is returned;
     * otherwise the capitalized manufacturer, a space and the model.
     */
    public static String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        if (model.startsWith(manufacturer)) {
            return capitalize(model);
        } else {
            return capitalize(manufacturer) + " " + model;
        }
    }

    /**
     * Upper-cases only the first character and returns null or empty input as "".
     */
    private static String capitalize(String s) {
        if (s == null || s.length() == 0) {
            return "";
        }
        char first = s.charAt(0);
        if (Character.isUpperCase(first)) {
            return s;
        } else {
            return Character.toUpperCase(first) + s.substring(1);
        }
    }

    /**
     * Formats the current moment with the given pattern; the comparison methods below re-parse
     * this string so that today has the same precision as the input.
     */
    public static String getTodaysDate(String dateFormat) {
        Calendar calender = Calendar.getInstance();
        SimpleDateFormat date_format = new SimpleDateFormat(dateFormat);
        String todaysDate = date_format.format(calender.getTime());
        return todaysDate;
    }

    /**
     * With "dd/MM/yyyy", "31/12/2023" gives "01/01/2024", because Calendar.add carries across
     * month and year.
     */
    public static String getNextDateByDate(String date, String dateFormatString) {
        SimpleDateFormat sdf = new SimpleDateFormat(dateFormatString);
        Date d = null;
        Calendar calendar = null;
        try {
            d = sdf.parse(date);
            calendar = Calendar.getInstance();
            calendar.setTime(d);
            calendar.add(Calendar.DATE, 1);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        String nextDate;
        nextDate = sdf.format(calendar.getTime());
        return nextDate;
    }

    /**
     * With "dd/MM/yyyy", "01/03/2024" gives "29/02/2024".
     */
    public static String getPrevDateByDate(String date, String dateFormatString) {
        SimpleDateFormat sdf = new SimpleDateFormat(dateFormatString);
        Date d = null;
        Calendar calendar = null;
        try {
            d = sdf.parse(date);
            calendar = Calendar.getInstance();
            calendar.setTime(d);
            calendar.add(Calendar.DATE, -1);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        String prevDate;
        prevDate = sdf.format(calendar.getTime());
        return prevDate;
    }

    /**
     * Returns only the last two digits: 2023 gives "24", so it suits short forms like "2023-24".
     */
    public static String getNextYear(int year) {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.YEAR, year);
        cal.add(Calendar.YEAR, 1);
        return String.valueOf(cal.get(Calendar.YEAR) % 100);
    }

    /**
     * Returns the full year: 2023 gives "2022".
     */
    public static String getPreviousYear(int year) {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.YEAR, year);
        cal.add(Calendar.YEAR, -1);
        return String.valueOf(cal.get(Calendar.YEAR));
    }

    /**
     * Two years back in full: 2023 gives "2021".
     */
    public static String getPrevToPreviousYear(int year) {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.YEAR, year);
        cal.add(Calendar.YEAR, -2);
        return String.valueOf(cal.get(Calendar.YEAR));
    }

    /**
     * Returns 3 for any date after today, the whole number of days since the date for today or
     * earlier, and -1 when the string does not parse.
     */
    public static float getDays(String date) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(AppConstants.DateFormats.DATE_FORMAT_API);
        try {
            if(checkDateisFuture(date)){
                Log.e("Date","Future");
                return 3;
            }else{
                Date mDate = simpleDateFormat.parse(date);
                // Today is re-parsed through the API format, so both values share its precision;
                // with a date-only format, yesterday gives 86400000 ms and so 1.
                long timeDifference = simpleDateFormat.parse(getTodaysDate(AppConstants.DateFormats.DATE_FORMAT_API)).getTime() - mDate.getTime();
                Log.e("Days 1 ", "" + TimeUnit.DAYS.convert(timeDifference, TimeUnit.MILLISECONDS));
                Log.e("Days 1 ", "" + timeDifference / (24 * 60 * 60 * 1000));

                // TimeUnit conversion truncates, so a gap of 2.5 days yields 2.
                return TimeUnit.DAYS.convert(timeDifference, TimeUnit.MILLISECONDS);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * True only when the parsed date is strictly after today at the API format's precision; a date
     * equal to today and an unparsable string both give false.
     */
    public static boolean checkDateisFuture(String date) {
        SimpleDateFormat sdf = new SimpleDateFormat(AppConstants.DateFormats.DATE_FORMAT_API);
        try {
            Date datef = sdf.parse(date);
            Date currentdate = sdf.parse(getTodaysDate(AppConstants.DateFormats.DATE_FORMAT_API));
            if (currentdate.before(datef)) {
                return true;
            }

        } catch (ParseException ex) {
            ex.printStackTrace();
        }
        return false;
    }
    /**
     * Same test with a caller-supplied pattern.
     */
    public static boolean checkDateIsFuture(String date, String dateFormat) {
        SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);
        try {
            Date datef = sdf.parse(date);
            Date currentdate = sdf.parse(getTodaysDate(dateFormat));
            if (currentdate.before(datef)) {
                return true;
            }

        } catch (ParseException ex) {
            ex.printStackTrace();
        }
        return false;
    }

    /**
     * True only when toDate is strictly earlier than fromDate; equal dates and parse failures give
     * false.
     */
    public static boolean checkDateIsFuture(String fromDate, String toDate, String dateFormat) {
        SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);
        try {
            Date datef = sdf.parse(fromDate);
            Date secondDate = sdf.parse(toDate);
            if (secondDate.before(datef)) {
                return true;
            }

        } catch (ParseException ex) {
            ex.printStackTrace();
        }
        return false;
    }

    /**
     * True when the slash-format date is strictly before today; today itself and unparsable input
     * give false.
     */
    public static boolean checkBackDate(String date) {
        SimpleDateFormat sdf = new SimpleDateFormat(AppConstants.DateFormats.DATE_FORMAT_SLASH);
        try {
            Date datef = sdf.parse(date);
            Date currentdate = sdf.parse(getTodaysDate(AppConstants.DateFormats.DATE_FORMAT_SLASH));
            if (datef.before(currentdate)) {
                Log.e("checkBackDate", "true");
                return true;
            }

        } catch (ParseException ex) {
            ex.printStackTrace();
        }
        return false;
    }

    /**
     * Returns null when the string does not match the pattern.
     */
    public static Date getStringToDate(String date, String dateFormatString) {
        SimpleDateFormat sdf = new SimpleDateFormat(dateFormatString);
        Date d = null;
        try {
            d = sdf.parse(date);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return d;
    }

    public static String getNextDate(String dateFormatString) {
        Calendar calender = Calendar.getInstance();
        calender.add(Calendar.DATE, 1);
        SimpleDateFormat date_format = new SimpleDateFormat(dateFormatString);
        String nextDate = date_format.format(calender.getTime());
        return nextDate;
    }

    /**
     * Moves 11 days ahead and then back one year: on 1 Jan 2024 this gives 12 Jan 2023.
     */
    public static String getSeasonLYDate(String dateFormatString) {
        Calendar calender = Calendar.getInstance();
        calender.add(Calendar.DATE, 11);
        calender.add(Calendar.YEAR, -1);
        SimpleDateFormat date_format = new SimpleDateFormat(dateFormatString);
        String seasonLYDate = date_format.format(calender.getTime());
        return seasonLYDate;
    }

    public static String getYesterdayDate(String dateFormatString) {
        Calendar calender = Calendar.getInstance();
        calender.add(Calendar.DATE, -1);
        SimpleDateFormat date_format = new SimpleDateFormat(dateFormatString);
        String yesterdayDate = date_format.format(calender.getTime());
        return yesterdayDate;
    }

    public static String getDateAfterSevenDay(String dateFormatString) {
        Calendar calender = Calendar.getInstance();
        calender.add(Calendar.DATE, 7);

        SimpleDateFormat date_format = new SimpleDateFormat(dateFormatString);
        String nextDate = date_format.format(calender.getTime());
        return nextDate;
    }

    public static String getDateBeforeSevenDay(String dateFormatString) {
        Calendar calender = Calendar.getInstance();
        // Seven days back from now, keeping the current time of day.
        calender.add(Calendar.DATE, -7);
        SimpleDateFormat date_format = new SimpleDateFormat(dateFormatString);
        String dateBeforeSevenDays = date_format.format(calender.getTime());
        return dateBeforeSevenDays;
    }

    public static String getFirstDayOfCurrentMonth(String dateFormatString) {
        Calendar calender = Calendar.getInstance();
        // The actual minimum for DATE is 1, so this is day 1 of the current month at the current
        // time.
        int min = calender.getActualMinimum(Calendar.DATE);

        calender.set(Calendar.DATE, min);
        SimpleDateFormat date_format = new SimpleDateFormat(dateFormatString);
        String firstDay = date_format.format(calender.getTime());
        return firstDay;
    }

    /**
     * One year back; on 29 Feb 2024 Calendar pins the day and gives 28 Feb 2023.
     */
    public static String getLastYearsDate(String dateFormatString) {
        Calendar calender = Calendar.getInstance();
        calender.add(Calendar.YEAR, -1);
        SimpleDateFormat date_format = new SimpleDateFormat(dateFormatString);
        String lastYearsDate = date_format.format(calender.getTime());
        return lastYearsDate;
    }

    /**
     * Financial years start in April: any date in January to March counts under the previous year,
     * so Feb 2024 gives "2023" and May 2024 gives "2024".
     */
    public static String getFinancialYear() {
        int year = Calendar.getInstance().get(Calendar.YEAR);
        int month = Calendar.getInstance().get(Calendar.MONTH) + 1;
        String financialYear = "";
        if (month < 4)
            financialYear = (year - 1) + "";
        else
            financialYear = year + "";
        return financialYear;
    }

    /**
     * Parses the date and applies the April cut-off, so 15/03/2024 gives "2023-24"; parse failure
     * gives "".
     */
    public static String getFinancialYearByDate(String date, String dateFormat) {
        SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);
        try {
            Date d = sdf.parse(date);
            Calendar calender = Calendar.getInstance();
            calender.setTime(d);
            int year = calender.get(Calendar.YEAR);
            int month = calender.get(Calendar.MONTH) + 1;
            if (month < 4)
                year = year - 1;

            return year + "-" + getNextYear(year);

        } catch (ParseException ex) {
            ex.printStackTrace();
        }
        return "";
    }

    /**
     * Spells out both years: Feb 2024 gives "2023-2024" and May 2024 gives "2024-2025".
     */
    public static String getFinancialYearFull() {
        int year = Calendar.getInstance().get(Calendar.YEAR);
        int month = Calendar.getInstance().get(Calendar.MONTH) + 1;
        String nFinancialYear = "";
        if (month < 4)
            nFinancialYear = (year - 1) + "-" + (year);
        else
            nFinancialYear = (year) + "-" + (year + 1);
        return nFinancialYear;
    }

    /**
     * Builds today's date at the given hour and minute plus five; a lenient Calendar rolls an
     * overflowing minute over, so 10:58 gives 11:03 and 23:58 gives 00:03 of the next day.
     */
    public static String getTimeAfter5Mins(String dateFormatString, int hours, int minute) {
        Calendar date = Calendar.getInstance();
        date.setTime(new Date());
        date.set(Calendar.HOUR_OF_DAY, hours);
        date.set(Calendar.MINUTE, minute + 5);
        date.set(Calendar.SECOND, 0);
        date.set(Calendar.MILLISECOND, 0);
        SimpleDateFormat date_format = new SimpleDateFormat(dateFormatString);
        String timeAfter5Mins = date_format.format(date.getTime());
        return timeAfter5Mins;
    }

    /**
     * Returns null when the input does not parse with inputDateFormat.
     */
    public static String convertDateFormat(String date, String inputDateFormat, String outputDateFormat) {
        String outputDate = null;

        SimpleDateFormat sdf = new SimpleDateFormat(inputDateFormat);
        try {
            Date d = sdf.parse(date);
            SimpleDateFormat output = new SimpleDateFormat(outputDateFormat);
            outputDate = output.format(d); // Parsed output Date and set string format

        } catch (ParseException e) {
            e.printStackTrace();
        }

        return outputDate;
    }


    public void setPreference(String key, String value) {
        editor = sharedPreference.edit();
        editor.putString(key, value);
        editor.commit();
    }

    /**
     * Missing keys give ""; any exception, such as the key holding a non-string value, also gives
     * "".
     */
    public String getPreference(String key) {
        try {
            return sharedPreference.getString(key, "");
        } catch (Exception e) {
            return "";
        }
    }


    /**
     * Does nothing when the key is absent.
     */
    public void removeSinglePreference(String key) {
        if (sharedPreference.contains(key)) {
            editor = sharedPreference.edit();
            editor.remove(key);
            editor.commit();
        }
    }

    /**
     * Removes every key in the DBSales file, including the stored login records and the corporate
     * flag.
     */
    public void clear() {
        editor = sharedPreference.edit();
        editor.clear();
        editor.commit();
    }

    /**
     * Year of the financial year's start, formatted with the AppConstants YY pattern; in January
     * to March the previous calendar year is used.
     */
    public static String getCurrentYearYY() {
        Calendar c = Calendar.getInstance(Locale.ENGLISH);
        int year = Calendar.getInstance().get(Calendar.YEAR);
        int month = Calendar.getInstance().get(Calendar.MONTH) + 1;
        if (month < 4)
            year = year - 1;
        c.set(Calendar.YEAR, year);
        SimpleDateFormat dateFormat = new SimpleDateFormat(AppConstants.DateFormats.YY);
        String formattedDate = dateFormat.format(c.getTime());
        Log.e("formattedDate",formattedDate);
        return formattedDate;
    }

    /**
     * Year of the financial year's end: from April the next calendar year is used, otherwise the
     * current one.
     */
    public static String getNextYearYY() {
        Calendar c = Calendar.getInstance();
        int year = Calendar.getInstance().get(Calendar.YEAR);
        int month = Calendar.getInstance().get(Calendar.MONTH) + 1;
        if (month >= 4)
            year = year + 1;
        c.set(Calendar.YEAR, year);
        SimpleDateFormat dateFormat = new SimpleDateFormat(AppConstants.DateFormats.YY);
        String formattedDate = dateFormat.format(c.getTime());
        return formattedDate;
    }

    /**
     * Takes a zero-based month (0 is January); out-of-range numbers give "".
     */
    public static String getMonthShortName(int monthNumber) {
        if (monthNumber >= 0 && monthNumber < 12) {
            try {
                Calendar calendar= Calendar.getInstance();
                // Setting the day to 1 first keeps a day such as the 31st from rolling February
                // into March when the month is set.
                calendar.set(Calendar.DAY_OF_MONTH, 1);
                calendar.set(Calendar.MONTH, monthNumber);

                SimpleDateFormat format = new SimpleDateFormat(AppConstants.DateFormats.MMM);
                format.setCalendar(calendar);
                String monthName = format.format(calendar.getTime());
                return monthName;

            } catch (Exception e) {
                if (e != null) {
                    e.printStackTrace();
                }
            }
        }

        return "";
    }
    public static String getLastDayOfCurrentMonth(String dateFormatString) {
        Calendar calender = Calendar.getInstance();
        // The actual maximum depends on the month, so February 2024 gives 29.
        int max = calender.getActualMaximum(Calendar.DATE);

        calender.set(Calendar.DATE, max);
        SimpleDateFormat date_format = new SimpleDateFormat(dateFormatString);
        String lastDay = date_format.format(calender.getTime());
        return lastDay;
    }

    /**
     * Formats the parsed date with "EEE", the short day name in the default locale.
     */
    public static String getDayNameByDate(String dateInput, String InputFormat) {
        Date date = null;
        SimpleDateFormat sdf = null;
        try {
            sdf = new SimpleDateFormat(InputFormat);
            date = sdf.parse(dateInput);
            sdf = new SimpleDateFormat("EEE");

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return sdf.format(date);
    }

}
