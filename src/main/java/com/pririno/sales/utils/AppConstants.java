/*
 * Holds the app's shared constants and static helpers in one class, with nested classes grouping
 * string keys, date patterns, user levels and menu positions. The numeric helpers take server
 * values as text, round them with BigDecimal HALF_UP and return display strings. The growth, share
 * and yield calculators turn zero divisors and non-finite ratios into 0. The time helpers build
 * Calendar instances on a fixed date to compare or subtract clock times. The UI helpers build
 * dialogs, snackbars and a share chooser, hideDrawerMenu sets drawer visibility from a top-level
 * flag and the stored user info, and screenTracking posts a screen visit through RestClient.
 */
package com.pririno.sales.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
import android.view.Gravity;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.pririno.sales.R;
import com.pririno.sales.retrofit.RestClient;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.JsonElement;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Every member, nested classes included, is static, so the class is used without an instance.
 */
public class AppConstants {

    /**
     * This is a mutable static shared across the process, so whichever caller writes last decides
     * what every reader sees.
     */
    public static int POSITION;

    public static boolean isTesting = true;

    private static AlertDialog alertDialog;

    /**
     * checkUserIsFromTop treats the first five levels as top levels and the rest as not. The value
     * of MD is lower case, but comparisons elsewhere use equalsIgnoreCase, so "MD" still matches.
     */
    public static class UserLevel {
        public static final String President = "President";
        public static final String RCoo = "RCoo";
        public static final String CCSMO = "CCSMO";
        public static final String Coo = "Coo";
        public static final String MD = "md";
        public static final String VH = "VH";
        public static final String UH = "UH";
        public static final String BH = "BH";
        public static final String TL = "TL";
        public static final String EX = "EX";
        public static final String EXE = "EXE";
    }

    /**
     * Unlike the fields in UserLevel, these fields are not final, so any code can reassign them at
     * run time.
     */
    public static class ResponseStatus {

        public static String status_success = "success";

        public static String data = "data";

        public static String message = "message";

        public static String result = "result";

        public static String text = "text";

        public static String status = "status";

        public static String status_true = "true";
    }

    /**
     * These are patterns for SimpleDateFormat. hh is the 1–12 clock hour, read together with the a
     * marker for AM or PM, and HH is the 0–23 hour. DATETIME_FORMAT_HISTORY_API1 and
     * DATETIME_FORMAT_HISTORY_API differ only in this letter.
     */
    public static class DateFormats {
        public static String DATETIME_FORMAT_HISTORY_API1 = "dd-MM-yyyy HH:mm:ss";
        public static String DATETIME_FILE = "ddMMyyyy_hh_mm";

        public static String DATE_FORMAT_API = "yyyy-MM-dd";
        public static String DATE_FORMAT_DASH_YYMMDD = "yy-MM-dd";
        /**
         * The T is quoted so that SimpleDateFormat treats it as a literal character between the
         * date part and the time part.
         */
        public static String DATE_API = "yyyy-MM-dd'T'HH:mm:ss";
        public static String MMM = "MMM";
        public static String DATE_FORMAT_TARGET_API = "yyyy-MM";
        public static String DATE_FORMAT_SLASH = "dd/MM/yyyy";
        public static String DATE_FORMAT_SLASH_DDMMYY = "dd/MM/yy";
        public static String DATE_FORMAT_DASH = "dd-MM-yyyy";
        public static String CALENDAR = "MMMM yyyy";


        public static String TIME_FORMAT_12 = "hh:mm a";
        public static String TIME_FORMAT_24 = "HH:mm";

        public static String DATETIME_FORMAT_NOTIFICATION = "dd MMM yyyy hh:mm a";

        public static String DATETIME_RECORDING = "dd-MM-yyyy hh:mm a";

        public static String DATETIME_FORMAT_HISTORY_API = "dd-MM-yyyy hh:mm:ss";
        public static String TIME_FORMAT_12_ss = "hh:mm:ss";
        public static String TIME_FORMAT_24_ss = "HH:mm:ss";

        public static String YYYY = "yyyy";
        public static String YY = "yy";

        public static String DATE_FORMAT_MM_YYYY = "MMM-yyyy";
        public static String DATE_FORMAT_PAGINATION = "MMMM-yyyy";
        /**
         * DATE_FORMAT_DD_MM_YY and DATE_FORMAT_DASH_DDMMYY hold the same pattern, so either one
         * gives identical output.
         */
        public static String DATE_FORMAT_DD_MM_YY = "dd-MM-yy";
        public static String DATE_FORMAT_DASH_DDMMYY = "dd-MM-yy";
        public static String DATE_FORMAT_DD_MMM_YY = "dd-MMM-yy";
        public static String DATE_FORMAT_DD_MMM_YYYY = "dd MMM yyyy";

        public static String DATE_FORMAT_CLIENT_INFO = "dd-MMM";
        /**
         * screenTracking parses both the entry time and the exit time with this pattern, so those
         * strings must use a 24-hour clock with seconds.
         */
        public static String DATE_FORMAT_FROM_API = "yyyy-MM-dd HH:mm:ss";
        public static String DATETIME_FORMAT = "dd/MM/yyyy hh:mm a";


        public static String DATE_FORMAT_TASK_HISTORY = "dd-MMM-yyyy";
        public static String DATE_FORMAT_TASK_HISTORY_1 = "dd-MMM-yy";
        public static String DATE_FORMAT_FROM_API_1 = "yyyy-MM-dd hh:mm:ss a";
        public static String DATE_FORMAT_FROM_API_2 = "dd-MM-yyyy hh:mm:ss a";

    }

    /**
     * LO_LC is LO and LC joined by a comma, so it must change together with them.
     */
    public static class MissingFTDParams {
        public static final String LO_LC = "LOCAL,STATE";
        public static final String GRC = "OTHER STATE";
        public static final String LO = "LOCAL";
        public static final String LC = "STATE";
        public static final String FTD = "FTD";
        public static final String MTD = "MTD";
        public static final String YTD = "YTD";
        public static final String NATIONAL = "NATIONAL";
    }

    /**
     * Values run from 0 to 5 and then from 7 to 30; no constant here uses 6.
     */
    public static class MenuPosition {
        public static final int HOME = 0;
        public static final int MISSING = 1;
        public static final int DCR = 2;
        public static final int MARKET_SHARE = 3;
        public static final int BUYING_PATTERN = 4;
        public static final int HELP_DESK = 5;
        public static final int CLIENT_INFO = 7;
        public static final int PRODUCT_TEST = 8;
        public static final int MVP = 9;
        public static final int SCHEDULER = 10;
        public static final int TARGET_VS_ACTUAL = 11;
        public static final int IRS_REPORT = 12;
        public static final int NEW_ENTRY = 13;
        public static final int RATE_APPROVAL_STATUS = 14;
        public static final int CLIENT_DOSSIER = 15;
        public static final int VIDEO = 16;
        public static final int MDO_REPORT = 17;
        public static final int CLIENT_CARD = 18;
        public static final int LOCATION = 19;
        public static final int INCENTIVE = 20;
        public static final int CLIENT_AGENCY_BLOCK = 21;
        public static final int RATE_APPROVAL_REQUEST = 22;
        public static final int RATE_CARD = 23;
        public static final int ADVERTISEMENT_DETAILS = 24;
        public static final int PREVIOUS_EVENTS = 25;
        public static final int DATA_COLLECTION = 26;
        public static final int AGENCY_REPORT = 27;
        public static final int CIRCULATION = 28;
        public static final int CLIENT_ACTIVITY = 29;
        public static final int MISSING_NEW = 30;
    }

    /**
     * JSONKEY_MTD_GR_CORP holds a value that starts with CORP_, which its name does not show, so
     * search by the value when tracing where that key is read.
     */
    public static class JsonKeys {
        public static final String JSONKEY_TITLE = "TITLE";
        public static final String JSONKEY_VERTICAL = "VERTICAL";
        public static final String JSONKEY_VERTICAL_GRP = "VERTICAL_GRP";
        public static final String JSONKEY_MTD_CY_CORP = "MTD_CY_CORP";
        public static final String JSONKEY_MTD_GR_CORP = "CORP_MTD_GR_CORP";
        public static final String JSONKEY_MTD_CYACH_CORP = "MTD_CYACH_CORP";

        public static final String JSONKEY_MTD_PROJ = "MTD_PROJ";
        public static final String JSONKEY_MTD_GR = "MTD_GR";
        public static final String JSONKEY_FTM_AOP = "FTM_AOP";
        public static final String JSONKEY_FTM_SOP = "FTM_SOP";
        public static final String JSONKEY_FTM_LY = "FTM_LY";
        public static final String JSONKEY_FTD_LY = "FTD_LY";
        public static final String JSONKEY_FTD_CY = "FTD_CY";
        public static final String JSONKEY_MTD_LY = "MTD_LY";
        public static final String JSONKEY_MTD_CY = "MTD_CY";
        public static final String JSONKEY_PROJ = "PROJ";
        public static final String JSONKEY_ROIH = "ROIH";
        public static final String JSONKEY_GR = "GR";
    }

    public static class BasicAuth {
        public static final String UID = "YOUR_BASIC_AUTH_USER";

        public static final String PWD = "YOUR_BASIC_AUTH_PASSWORD";
    }

    public static boolean isCorporate = false;

    public static String STATUS_LOGIN = "Login";
    public static String STATUS_LOGOUT = "Logout";

    public static String STATUS = "Status";

    public static String TokenFCM = "TokenFCM";

    public static String USER_ID = "USER_ID";

    public static String TOTAL = "TOTAL";

    public static String BLANKS = "Blanks";

    public static String COM_TOTAL = "COM. TOTAL";

    public static String SUB_TOTAL = "SUB. TOTAL";

    /**
     * Both PROM and ACT have quarter and month keys, but only ACT has a year key, FTY_ACT.
     */
    public static class BUSINESS_DATA {

        public static String FTQ1_PROM = "FTQ1_PROM";
        public static String FTQ2_PROM = "FTQ2_PROM";
        public static String FTQ3_PROM = "FTQ3_PROM";
        public static String FTQ4_PROM = "FTQ4_PROM";
        public static String FTM_PROM = "FTM_PROM";

        public static String FTQ1_ACT = "FTQ1_ACT";
        public static String FTQ2_ACT = "FTQ2_ACT";
        public static String FTQ3_ACT = "FTQ3_ACT";
        public static String FTQ4_ACT = "FTQ4_ACT";
        public static String FTM_ACT = "FTM_ACT";
        public static String FTY_ACT = "FTY_ACT";

        public static String LOA_ACT = "LOA_ACT";
        public static String LOA_AVG = "LOA_AVG";
    }

    /**
     * Key=USER_IS_CORPORATE---- is_corporate true --- false
     **/
    public static final String USER_IS_CORPORATE = "user_is_corporate";

    /**
     * Five levels count as top: President, RCoo, CCSMO, Coo and md, each matched ignoring case.
     * VH, UH, BH, TL, EX and EXE return false, as does any unknown level. A null userType throws
     * NullPointerException, so the level passed in must not be null.
     */
    public static boolean checkUserIsFromTop(String userType) {
        return userType.equalsIgnoreCase(UserLevel.President) || userType.equalsIgnoreCase(UserLevel.RCoo) || userType.equalsIgnoreCase(UserLevel.CCSMO) || userType.equalsIgnoreCase(UserLevel.Coo) || userType.equalsIgnoreCase(UserLevel.MD);
    }

    /**
     * A null or empty value returns false before equalsIgnoreCase runs, so a missing market type
     * never throws. "corporate" in any letter case returns true.
     */
    public static boolean checkUserIsFromCorporate(String marketType) {
        return !TextUtils.isEmpty(marketType) && marketType.equalsIgnoreCase("CORPORATE");
    }

    // Screen Tracking
    public static void screenTracking(String userId, String screenName, String entryTime, String exitTime, String type, Context context) {
        // Nothing is sent when there is no network connection, and the visit is dropped rather
        // than kept for later.
        if (SharedObjects.isNetworkConnected(context)) {
            Log.e("screenTracking", "called");
            String diff = "";

            // Entry and exit must both follow yyyy-MM-dd HH:mm:ss. If either fails to parse, the
            // exception is only printed and diff stays empty, but the request below still goes out
            // with that empty duration.
            SimpleDateFormat formatter = new SimpleDateFormat(DateFormats.DATE_FORMAT_FROM_API);
            Date startDate = null, endDate = null;

            // Parse equivalent Date for String
            try {
                startDate = formatter.parse(entryTime);
                endDate = formatter.parse(exitTime);

                //milliseconds
                long different = endDate.getTime() - startDate.getTime();
                // diff is the duration in milliseconds, as decimal text. Entry and exit one minute
                // thirty seconds apart give "90000", and an exit before the entry gives a negative
                // number.
                diff = String.valueOf(different);

                Log.e("Diff", diff);

            } catch (ParseException e) {
                e.printStackTrace();
            }

            // The call runs asynchronously and both callbacks are empty, so the caller never
            // learns whether tracking succeeded, and a failure leaves no trace.
            RestClient.get().screenTracking(userId, screenName, entryTime, exitTime, type, diff).enqueue(new Callback<JsonElement>() {
                @Override
                public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                }

                @Override
                public void onFailure(Call<JsonElement> call, Throwable t) {

                }
            });
        }

    }

    /**
     * matches() requires the whole text to fit Android's EMAIL_ADDRESS pattern, so leading or
     * trailing spaces make the check fail.
     */
    public static boolean isValidEmail(CharSequence target) {
        return Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }

    /**
     * setCancelable(false) blocks both the back press and outside taps, so the OK button is the
     * only way to close this dialog.
     */
    public static void showAlertDialog(String Msg, Context context) {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context);
        builder.setMessage(Msg);
        builder.setCancelable(false)
                .setPositiveButton(context.getString(R.string.OK), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        builder.show();
    }

    public static void showOutstandingDialog(Context context, String outStanding, String blockStatus) {
        // Each call builds a fresh Dialog from the CustomDialog style. The transparent window
        // background lets the layout's own shape show. The match-parent width with wrap-content
        // height stretches the dialog across the screen.
        Dialog dialogDate = new Dialog(context, R.style.CustomDialog);
        dialogDate.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogDate.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialogDate.setContentView(R.layout.dialog_client_agency_outstanding);
        // Because the dialog is not cancelable, back presses and outside taps are ignored, and the
        // imgClose listener is the only way to close it.
        dialogDate.setCancelable(false);
        Window window = dialogDate.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();

        wlp.gravity = Gravity.CENTER;
        // This clears the blur flag and sets a strong 0.8 dim behind the dialog;
        // openShowInformation uses 0.4 for a lighter backdrop.
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_BLUR_BEHIND;
        wlp.dimAmount = 0.8f;
        window.setAttributes(wlp);
        dialogDate.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        TextView txtStatus = dialogDate.findViewById(R.id.txtStatus);
        TextView txtOutstanding = dialogDate.findViewById(R.id.txtOutstanding);
        ImageView imgClose = dialogDate.findViewById(R.id.imgClose);

        // Empty text or the literal "null" shows as "-". Anything else goes through
        // convertValuesWithTwoDec, so "12345.678" shows as "12345.68", "0.00" as "0", and "5000"
        // stays "5000". Non-numeric text that contains a dot throws NumberFormatException there.
        if (TextUtils.isEmpty(outStanding) || outStanding.equalsIgnoreCase("null")) {
            outStanding = "-";
        } else {
            outStanding = convertValuesWithTwoDec(outStanding);
        }

        // Only the word Unblock, in any letter case, turns green. Any other non-empty status, such
        // as "Block", turns red. An empty status shows "-" in the normal text color.
        if (!TextUtils.isEmpty(blockStatus)) {
            if (blockStatus.equalsIgnoreCase("Unblock")) {
                txtStatus.setTextColor(ContextCompat.getColor(context, R.color.green));
            } else {
                txtStatus.setTextColor(ContextCompat.getColor(context, R.color.red));
            }
        } else {
            txtStatus.setTextColor(ContextCompat.getColor(context, R.color.primaryTextColor));
            blockStatus = "-";
        }

        txtStatus.setText(blockStatus);

        txtOutstanding.setText(outStanding);

        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogDate.dismiss();
            }
        });

        // Each call creates its own dialog, so repeated calls stack separate dialogs rather than
        // reusing one.
        if (!dialogDate.isShowing()) {
            dialogDate.show();
        }
    }

    /**
     * This will show a snackBar message to user with action button OK
     */
    public static void showSnackBar(Context context, String err_msg, View container) {
        // LENGTH_INDEFINITE keeps the message up until OK is tapped or another snackbar replaces
        // it. The click listener can dismiss the snackbar because snackBar is final and captured.
        final Snackbar snackBar = Snackbar.make(container, err_msg, Snackbar.LENGTH_INDEFINITE);
        snackBar.setAction(context.getResources().getString(R.string.OK), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                snackBar.dismiss();
            }
        });
        snackBar.show();
    }

    public static void showSnackBarAutoHide(Context context, String err_msg, View container) {
        // This works like showSnackBar but uses LENGTH_SHORT, so the snackbar hides by itself
        // after a short time and OK only closes it sooner.
        final Snackbar snackBar = Snackbar.make(container, err_msg, Snackbar.LENGTH_SHORT);
        snackBar.setAction(context.getResources().getString(R.string.OK), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                snackBar.dismiss();
            }
        });
        snackBar.show();
    }

    /**
     * A value that is not a number, for example "-" or empty, counts as 0.
     */
    public static double parseValue(String value) {
        // Double.parseDouble trims surrounding whitespace and also accepts exponent forms, so "
        // 1e3 " returns 1000.
        try {
            return Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** An empty amount, or the text "null" that the server sends for one, counts as 0. */
    public static double parseAmount(String value) {
        // Any other non-numeric text, such as "-" or "N/A", still reaches Double.parseDouble and
        // throws NumberFormatException, unlike parseValue, which returns 0 for it.
        return TextUtils.isEmpty(value) || value.equalsIgnoreCase("null") ? 0 : Double.parseDouble(value);
    }

    public static double roundTwoDecimals(double d) {
        // Building the BigDecimal from the string form of d keeps the digits that Double.toString
        // prints, so 2.675 rounds to 2.68; built from the double itself, it would see the binary
        // value just below and give 2.67. NaN or an infinite d has no decimal form and throws
        // NumberFormatException.
        return new BigDecimal("" + d).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * Text without a dot is returned unchanged, so "1200" stays "1200" and even non-numeric text
     * such as "-" comes back as it is.
     */
    public static String convertValues(String value) {
        if (!TextUtils.isEmpty(value)) {
            // Only text with a dot is rounded, to two places HALF_UP: "12.345" gives "12.35",
            // "-1.005" gives "-1.01", and "7.1" is padded to "7.10". Non-numeric text that
            // contains a dot throws NumberFormatException.
            if (value.contains(".")) {
                // Convert value to Double
                if (value.equalsIgnoreCase("0.000") || value.equalsIgnoreCase("0.00") || value.equalsIgnoreCase("0.0")) {
                    value = "0";
                } else {
                    value = new BigDecimal(value).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
                }
            }
        } else {
            // Null and empty input both become "0", so this method never returns null.
            value = "0";
        }

        return value;
    }

    /**
     * Decimal text becomes a whole number once its size reaches the 0.982 threshold and otherwise
     * keeps two decimal places. Text without a dot is returned unchanged.
     */
    public static String convertValuesWithoutDec(String value) {

        if (!TextUtils.isEmpty(value)) {
            if (value.contains(".")) {
                // Convert value to Double
                double values = Double.parseDouble(value);
                // A parsed value of zero returns "0" whatever its spelling, so "0.0", "0.0000" and
                // "-0.0" all give "0".
                if (values != 0) {
                    // Magnitudes of 0.982 and above round HALF_UP to a whole number: "12.6" gives
                    // "13", "-2.5" gives "-3", and "0.99" gives "1". Anything smaller keeps two
                    // places, so "0.98" stays "0.98" and "0.5" becomes "0.50".
                    if (values >= 0.982 || values <= -0.982) {
                        value = new BigDecimal(value).setScale(0, BigDecimal.ROUND_HALF_UP).toPlainString();
                    } else if (values <= 0.982 || values >= -0.982) {
                        value = new BigDecimal(value).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
                    }
                } else {
                    value = "0";
                }

            }
        } else {
            value = "0";
        }

        return value;
    }

    /**
     * Either branch below rounds HALF_UP to one place, so "2.345" gives "2.3", "0.05" gives "0.1"
     * and "0.04" gives "0.0". Zero in any spelling gives "0", and text without a dot is returned
     * unchanged.
     */
    public static String convertValuesWithOneDec(String value) {

        if (!TextUtils.isEmpty(value)) {
            if (value.contains(".")) {
                // Convert value to Double
                double values = Double.parseDouble(value);
                if (values != 0) {
                    if (values >= 0.982 || values <= -0.982) {
                        value = new BigDecimal(value).setScale(1, BigDecimal.ROUND_HALF_UP).toPlainString();
                    } else if (values <= 0.982 || values >= -0.982) {
                        value = new BigDecimal(value).setScale(1, BigDecimal.ROUND_HALF_UP).toPlainString();
                    }
                } else {
                    value = "0";
                }

            }
        } else {
            value = "0";
        }

        return value;
    }

    /**
     * Either branch rounds decimal text HALF_UP to two places, so "12.345" gives "12.35" and "0.5"
     * gives "0.50". "0.001" gives "0.00", because only a value that parses to exactly zero becomes
     * "0".
     */
    public static String convertValuesWithTwoDec(String value) {

        if (!TextUtils.isEmpty(value)) {
            if (value.contains(".")) {
                // Convert value to Double
                double values = Double.parseDouble(value);
                if (values != 0) {
                    if (values >= 0.982 || values <= -0.982) {
                        value = new BigDecimal(value).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
                    } else if (values <= 0.982 || values >= -0.982) {
                        value = new BigDecimal(value).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
                    }
                } else {
                    value = "0";
                }

            }
        } else {
            value = "0";
        }

        return value;
    }

    /**
     * This applies the same rule with four places: "3.14159" gives "3.1416" and "2.5" gives
     * "2.5000". Zero in any spelling gives "0", and text without a dot, such as "42", is returned
     * unchanged.
     */
    public static String convertValuesWithFourDec(String value) {

        if (!TextUtils.isEmpty(value)) {
            if (value.contains(".")) {
                // Convert value to Double
                double values = Double.parseDouble(value);
                if (values != 0) {
                    if (values >= 0.982 || values <= -0.982) {
                        value = new BigDecimal(value).setScale(4, BigDecimal.ROUND_HALF_UP).toPlainString();
                    } else if (values <= 0.982 || values >= -0.982) {
                        value = new BigDecimal(value).setScale(4, BigDecimal.ROUND_HALF_UP).toPlainString();
                    }
                } else {
                    value = "0";
                }

            }
        } else {
            value = "0";
        }

        return value;
    }

    /**
     * Math.round rounds halves toward positive infinity, so "2.5" gives "3" but "-2.5" gives "-2",
     * whereas roundDecimals gives "-3". Text without a dot is returned unchanged, and empty or
     * null gives "0".
     */
    public static String roundDecimalToInt(String value) {
        if (!TextUtils.isEmpty(value)) {
            if (value.contains(".")) {
                // Convert value to Double
                double values = Double.parseDouble(value);
                value = String.valueOf(Math.round(values));
            }

        } else {
            value = "0";
        }

        return value;
    }

    /**
     * HALF_UP on the decimal text rounds halves away from zero: 2.5 gives "3", -2.5 gives "-3" and
     * 24.99 gives "25". NaN or infinity throws NumberFormatException from the BigDecimal
     * constructor.
     */
    public static String roundDecimals(double d) {
        return new BigDecimal("" + d).setScale(0, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    /**
     * Returns the percent change from lastValue to currValue, rounded HALF_UP to a whole number.
     * For example, 150 against 120 is 30/120 = 0.25, giving 25, and 100 against 300 is -66.67,
     * giving -67. A current value of zero or below returns 0, and a positive current value against
     * a last value of zero or below returns 100.
     */
    public static int calculateGrowth(double currValue, double lastValue) {
        double growth = 0.00;
        if (currValue > 0) {
            if (lastValue > 0) {
                double growthValue = ((currValue - lastValue) / lastValue);
                try {
                    // A non-finite ratio returns 0 instead of passing Infinity or NaN to
                    // roundDecimals, whose BigDecimal constructor would throw on them.
                    if (Double.isInfinite(growthValue)) {
                        growth = 0;
                        return (int) growth;
                    }

                    if (Double.isNaN(growthValue)) {
                        return 0;
                    }
                } catch (ArithmeticException e) {
                    growth = 0;
                    return (int) growth;
                }

                double convertGrowth = growthValue * 100;

                Log.e("growth", "" + convertGrowth);

                // Rounding happens on the decimal text inside roundDecimals, so parsing it back
                // gives a whole double such as 25.0, and the int cast at the end loses nothing.
                growth = Double.parseDouble(roundDecimals(convertGrowth));

                Log.e("convertGrowth", "" + growth);
            } else {
                growth = 100;
            }

        }

        return (int) growth;
    }

    /**
     * Handles the same cases as calculateGrowth but keeps two decimals through roundTwoDecimals:
     * 100 against 300 gives -66.67, 150 against 120 gives 25.0, and a positive current value
     * against a last value of zero or below gives 100.0.
     */
    public static double calculateGrowthDouble(double currValue, double lastValue) {
        double growth = 0.00;
        if (currValue > 0) {
            if (lastValue > 0) {
                double growthValue = ((currValue - lastValue) / lastValue);
                try {
                    if (Double.isInfinite(growthValue)) {
                        growth = 0;
                        return (int) growth;
                    }

                    if (Double.isNaN(growthValue)) {
                        return 0;
                    }
                } catch (ArithmeticException e) {
                    growth = 0;
                    return (int) growth;
                }

                double convertGrowth = growthValue * 100;

                growth = roundTwoDecimals(convertGrowth);
            } else {
                growth = 100;
            }

        }
        return growth;
    }

    //Market Share Percentage
    public static int calculateMSPerDB(double dbValue, double clusterValue) {
        // A zero clusterValue gives Infinity, or NaN when dbValue is also zero; the checks below
        // return 0 for both cases.
        double finalDivideValue = (dbValue / clusterValue);
        try {
            if (Double.isInfinite(finalDivideValue)) {
                return 0;
            }

            if (Double.isNaN(finalDivideValue)) {
                return 0;
            }
        } catch (ArithmeticException e) {
            return 0;
        }
        // The ratio is scaled to percent and rounded HALF_UP through roundDecimals before the int
        // cast. For example, 45 of 180 is 0.25, giving 25, and 1 of 3 is 33.33, giving 33.
        // Negative inputs pass through, so -45 of 180 gives -25.
        double valueInPercent = finalDivideValue * 100;

        return (int) Double.parseDouble(roundDecimals(valueInPercent));
    }

    // yield
    public static String calculateYield(double achValue, double adSpaceValue) {
        // A zero adSpaceValue gives Infinity or NaN rather than an exception, and the checks below
        // turn both into "0".
        double yieldValue = (achValue / adSpaceValue);

        try {
            if (Double.isNaN(yieldValue)) {
                return "0";
            }

            if (Double.isInfinite(yieldValue)) {
                return "0";
            }

            // Only a positive finite yield is shown; zero or a negative value returns "0". A
            // positive value goes through String.valueOf and then convertValues, so 5000 over 2000
            // is "2.5", shown as "2.50", and 6000 over 2000 is "3.0", shown as "3.00". A tiny
            // ratio prints in exponent form, such as "1.0E-5", which BigDecimal still reads,
            // giving "0.00".
            if (yieldValue <= 0.00) {
                return "0";
            } else {
                if (yieldValue > 0) {
                    return convertValues(String.valueOf(yieldValue));
                }
            }
        } catch (ArithmeticException e) {
            return "0";
        }

        return "0";
    }

    /**
     * This method checks whether the given hour and minute on the given date fall
     * between 22:00 of that date and 09:00 of the next day
     * Note: hour should be in 24 hour format only
     */
    public static boolean checkTimeBetween(int startHour, int startMinute, String currDate) {
        // currDate must be in dd/MM/yyyy form, because it is split on "/" and read as day, month
        // and year by position; any other shape throws while parsing or indexing.
        String nextDateByDate = SharedObjects.getNextDateByDate(currDate, AppConstants.DateFormats.DATE_FORMAT_SLASH);

        SimpleDateFormat datePartFormat = new SimpleDateFormat("hh:mm a");

        String[] todaysDate = currDate.split("/");
        String[] tomorrowDate = nextDateByDate.split("/");

        // All three calendars take the same day, month and year fields and have seconds and
        // milliseconds cleared. The comparison at the end therefore depends only on the hours and
        // minutes, plus the extra day added to the end time.
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.DAY_OF_MONTH, Integer.parseInt(todaysDate[0]));
        cal.set(Calendar.MONTH, Integer.parseInt(todaysDate[1]));
        cal.set(Calendar.YEAR, Integer.parseInt(todaysDate[2]));
        cal.set(Calendar.HOUR_OF_DAY, 22);
        cal.set(Calendar.MINUTE, 00);
        cal.set(Calendar.SECOND, 00);

        cal.set(Calendar.MILLISECOND, 0);

        Date startDate = new Date(cal.getTimeInMillis());
        String startDatePart = datePartFormat.format(startDate);

        Calendar cal1 = Calendar.getInstance();
        cal1.set(Calendar.DAY_OF_MONTH, Integer.parseInt(todaysDate[0]));
        cal1.set(Calendar.MONTH, Integer.parseInt(todaysDate[1]));
        cal1.set(Calendar.YEAR, Integer.parseInt(todaysDate[2]));
        cal1.set(Calendar.HOUR_OF_DAY, 9);
        cal1.set(Calendar.MINUTE, 00);
        cal1.set(Calendar.SECOND, 00);

        // Adding one day after setting 09:00 moves the end to 09:00 on the following day, and add
        // rolls over month and year boundaries.
        cal1.add(Calendar.DATE, 1);
        cal1.set(Calendar.MILLISECOND, 0);

        Date endDate = new Date(cal1.getTimeInMillis());

        // The time being tested sits on currDate itself. With strict after and before checks, only
        // times after 22:00 on that date fall inside: 23:30 is true, while 22:00 exactly, 02:00
        // and 08:59 are false. Calendar is lenient by default, so an hour of 25 rolls to 01:00 the
        // next day and counts as inside.
        Calendar cal2 = Calendar.getInstance();
        cal2.set(Calendar.DAY_OF_MONTH, Integer.parseInt(todaysDate[0]));
        cal2.set(Calendar.MONTH, Integer.parseInt(todaysDate[1]));
        cal2.set(Calendar.YEAR, Integer.parseInt(todaysDate[2]));
        cal2.set(Calendar.HOUR_OF_DAY, startHour);
        cal2.set(Calendar.MINUTE, startMinute);
        cal2.set(Calendar.SECOND, 00);

        cal2.set(Calendar.MILLISECOND, 0);
        Date currentDate = new Date(cal2.getTimeInMillis());

        // The hh:mm a formatter is used only to log the three times.
        Log.e("DateStartEnd", startDatePart + " - " + datePartFormat.format(endDate) + " - " + datePartFormat.format(currentDate));
        Log.e("Date StartEnd", startDate + " - " + endDate  + " - " + currentDate);

        if (currentDate.after(startDate) && currentDate.before(endDate)) {
            Log.e("Date", "true");
            return true;
        } else {
            Log.e("Date", "false");
            return false;
        }
    }

    /**
     * This method gets two time and returns difference in minutes between time
     */
    public static long checkTimeDiffernce(int sHours, int sMinutes, int cHours, int cMinutes) {
        // Both times are placed on today's date with seconds and milliseconds cleared, and the
        // result is end minus start in whole minutes. For example, 9:30 to 11:15 gives 105, and
        // 11:15 to 9:30 gives -105 rather than wrapping past midnight.
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date());
        cal.set(Calendar.HOUR_OF_DAY, sHours);
        cal.set(Calendar.MINUTE, sMinutes);
        cal.set(Calendar.SECOND, 00);
        cal.set(Calendar.MILLISECOND, 0);

        Date startDate = new Date(cal.getTimeInMillis());

        Calendar cal1 = Calendar.getInstance();
        cal1.setTime(new Date());
        cal1.set(Calendar.HOUR_OF_DAY, cHours);
        cal1.set(Calendar.MINUTE, cMinutes);
        cal1.set(Calendar.SECOND, 00);
        cal1.set(Calendar.MILLISECOND, 0);

        Date endDate = new Date(cal1.getTimeInMillis());

        long diffInMinutes = getDifferenceInMinutes(startDate, endDate);

        return diffInMinutes;
    }

    /**
     * Difference in minutes between two dates
     */
    private static long getDifferenceInMinutes(Date startDate, Date endDate) {
        //milliseconds
        long different = endDate.getTime() - startDate.getTime();

        // Integer division truncates toward zero, so 90,000 ms gives 1 and -90,000 ms gives -1.
        // Both callers clear seconds and milliseconds, so their differences come out as whole
        // minutes.
        long secondsInMilli = 1000;
        long minutesInMilli = secondsInMilli * 60;

        long elapsedMinutes = different / minutesInMilli;

        Log.e("minutes", elapsedMinutes + "");
        return elapsedMinutes;
    }

    /**
     * It will give Status Name according to status Id
     */
    public static String getStatusName(String status) {
        // Each code is checked in its own if, and the codes are distinct, so at most one of them
        // matches. Digit codes must match exactly, while letter codes ignore case: "P" and "p"
        // both give Planned, and "cl" is compared whole, so it never matches "c". Unknown codes
        // return an empty string, and a null status throws NullPointerException.
        String statusType = "";
        if (status.equals("1")) {
            statusType = "New";
        }
        // A digit code and a letter code can lead to the same name: 3 and e both give Escalation,
        // 5 and c give Cancel, 7 and f give Follow Up, and 8 and cl give Closed.
        if (status.equals("3")) {
            statusType = "Escalation";
        }
        if (status.equals("5")) {
            statusType = "Cancel";
        }
        if (status.equals("6")) {
            statusType = "Client/Agency Denied";
        }
        if (status.equals("7")) {
            statusType = "Follow Up";
        }

        if (status.equals("8")) {
            statusType = "Closed";
        }
        if (status.equalsIgnoreCase("p")) {
            statusType = "Planned";
        }

        if (status.equalsIgnoreCase("f")) {
            statusType = "Follow Up";
        }

        if (status.equalsIgnoreCase("cl")) {
            statusType = "Closed";
        }

        if (status.equalsIgnoreCase("e")) {
            statusType = "Escalation";
        }

        if (status.equalsIgnoreCase("c")) {
            statusType = "Cancel";
        }

        return statusType;
    }

    /**
     * @return true if status is 5, 8, "cl" or "c" (Cancel / Closed), false for any other status
     */
    public static boolean isStatusCloseOrCancel(String status) {
        // These are the codes that getStatusName names Cancel or Closed, so the two methods agree.
        // Letter codes ignore case, and a null status throws NullPointerException.
        boolean isStatusCloseCancel = false;
        if (status.equals("5")) {
            isStatusCloseCancel = true;
        }

        if (status.equals("8")) {
            isStatusCloseCancel = true;
        }

        if (status.equalsIgnoreCase("cl")) {
            isStatusCloseCancel = true;
        }


        if (status.equalsIgnoreCase("c")) {
            isStatusCloseCancel = true;
        }

        return isStatusCloseCancel;
    }

    /**
     * This method gets string value and convert string to string with one decimal place
     */
    public static String convertValuesUptoOne(String value) {
        // Unlike convertValues, zero is not collapsed here, so "0.00" gives "0.0". "3.14159" gives
        // "3.1" and "2.25" gives "2.3". Text without a dot is returned unchanged, and empty or
        // null gives "0".
        if (!TextUtils.isEmpty(value)) {
            if (value.contains(".")) {
                // Convert value to Double
                value = new BigDecimal(value).setScale(1, BigDecimal.ROUND_HALF_UP).toPlainString();
            }
        } else {
            value = "0";
        }

        return value;
    }

    /**
     * This method gets string value and returns true if string contains only digits else false
     */
    public static boolean onlyDigits(String str) {
        // Regex to check string contains only digits
        String regex = "[0-9]+";

        // Compile the ReGex
        Pattern p = Pattern.compile(regex);

        // If the string is null return false
        if (str == null) {
            // The + needs at least one digit, so an empty string is false. Signs, spaces and
            // decimal points also fail, so "-5" and "1.0" are false while "007" is true.
            return false;
        }

        // Find match between given string and regular expression using Pattern.matcher()
        Matcher m = p.matcher(str);

        // Return if the string matched the RegEx
        return m.matches();
    }

    /**
     * This method gets price and return formatted price
     */
    public static String getFormattedPrice(String price) {
        //Creating the instance of NumberFormat
        NumberFormat formatter = NumberFormat.getCurrencyInstance(new Locale("en", "IN"));
        //Setting maximum fraction digits
        formatter.setMaximumFractionDigits(0);
        //Formatting the amount without appending zeros and decimal point
        String amount = formatter.format(Integer.parseInt(price));
        //Return the amount formated amount value

        String symbol = ((DecimalFormat) formatter).getDecimalFormatSymbols().getCurrencySymbol();
        // The amount was formatted as en-IN currency with no fraction digits; removing the
        // currency symbol and trimming leaves only the grouped digits. price must be whole-number
        // text within int range, so "12.5", empty text or a larger value throws
        // NumberFormatException.
        String formatterPrice = amount.replace(symbol, "").trim();
        return formatterPrice;
    }


    /**
     * Divides the MOP value by 100000 and returns it formatted
     */
    public static String calculateMOP(double mopValue) {
        // For example, 250000 gives 2.5, printed as "2.5" and formatted by convertValues as
        // "2.50", and 300000 gives "3.00". 0 gives "0.0", which convertValues turns into "0".
        // Small values print in exponent form, such as 5.0E-4 for 50, and come out as "0.00".
        double finalDivideValue1 = (mopValue / 100000);
        try {
            // An infinite input stays infinite after the division and returns "0" here.
            if (Double.isInfinite(finalDivideValue1)) {
                return "0";
            }
        } catch (ArithmeticException e) {
            return "0";
        }

        return convertValues(finalDivideValue1 + "");
    }

    /**
     * This method gets two time and returns difference in minutes between time
     */
    public static long checkTimeDifference(int sHours, int sMinutes, int cHours, int cMinutes) {
        // This has the same result as checkTimeDiffernce. Both times sit on today's date, so 22:00
        // to 01:00 gives -1260 rather than wrapping to the next day.
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date());
        cal.set(Calendar.HOUR_OF_DAY, sHours);
        cal.set(Calendar.MINUTE, sMinutes);
        cal.set(Calendar.SECOND, 00);
        cal.set(Calendar.MILLISECOND, 0);

        Date startDate = new Date(cal.getTimeInMillis());

        Calendar cal1 = Calendar.getInstance();
        cal1.setTime(new Date());
        cal1.set(Calendar.HOUR_OF_DAY, cHours);
        cal1.set(Calendar.MINUTE, cMinutes);
        cal1.set(Calendar.SECOND, 00);
        cal1.set(Calendar.MILLISECOND, 0);

        Date endDate = new Date(cal1.getTimeInMillis());

        long diffInMinutes = getDifferenceInMinutes(startDate, endDate);

        return diffInMinutes;
    }

    /**
     * This method gets bitmap to rotate the image
     */
    public static Bitmap rotateImage(Bitmap src, float degree) {
        // create new matrix object
        Matrix matrix = new Matrix();
        // setup rotation degree
        matrix.postRotate(degree);
        // return new bitmap rotated using matrix
        return Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), matrix, true);
    }

    /**
     * This method takes Information string as input and shows a button to dismiss dialog
     */
    public static void openShowInformation(Context mContext, String Info) {
        // Uses the same window setup as showOutstandingDialog but with the default dialog theme, a
        // lighter 0.4 dim and the keyboard kept hidden. The dialog is not cancelable, so btnCancel
        // is the only way to close it.
        final Dialog dialog = new Dialog(mContext);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_business_info);
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();

        wlp.gravity = Gravity.CENTER;
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_BLUR_BEHIND;
        wlp.dimAmount = 0.4f;
        window.setAttributes(wlp);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        TextView txtBusiness = dialog.findViewById(R.id.txtInfo);
        Button btnCancel = dialog.findViewById(R.id.btnCancel);

        txtBusiness.setText(Info);

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        if (!dialog.isShowing()) {
            dialog.show();

        }
    }

    /**
     * This method gets string Message to share with other applications supported on device
     */
    public static void shareText(Context mContext, String shareText) {
        // Wraps an ACTION_SEND text/plain intent in a chooser titled with the app name, so the
        // user picks the target app every time instead of using a saved default.
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, shareText);
        sendIntent.setType("text/plain");
        mContext.startActivity(Intent.createChooser(sendIntent, mContext.getString(R.string.app_name)));
    }

    /**
     * This method sets the visibility of the Navigation Drawer Menu items and header icons
     */
    public static void hideDrawerMenu(NavigationView navigationView, boolean isTop, Context context) {
        // getUserInfo is read several times below, and its USER_LEVEL must not be null, because it
        // goes straight to checkUserIsFromTop, which throws on null.
        SharedObjects sharedObjects = new SharedObjects(context);
        // findItem returns null for an id that is not in this menu, so every item id used below
        // must exist in the drawer menu, or setVisible throws.
        Menu nav_Menu = navigationView.getMenu();
        nav_Menu.findItem(R.id.nav_home).setVisible(true);

        View hView = navigationView.getHeaderView(0);
        ImageView imgGlobalSearch = hView.findViewById(R.id.imgGlobalSearch);
        ImageView imgGlobalLanguage = hView.findViewById(R.id.imgGlobalLanguage);

        // The language icon is hidden first and shown again only in the non-top branch.
        imgGlobalLanguage.setVisibility(View.GONE);

        // The top view shows the missing, scheduler, DCR report, market share, IRS report, client
        // dossier and incentive calculator items, and hides the search and language icons.
        if (isTop) {
            imgGlobalSearch.setVisibility(View.GONE);
            imgGlobalLanguage.setVisibility(View.GONE);

            nav_Menu.findItem(R.id.nav_missing).setVisible(true);
            nav_Menu.findItem(R.id.nav_missing_new).setVisible(false);

            nav_Menu.findItem(R.id.nav_scheduler).setVisible(true);
            nav_Menu.findItem(R.id.nav_mvp).setVisible(false);
            nav_Menu.findItem(R.id.nav_dcr_report).setVisible(true);
            nav_Menu.findItem(R.id.nav_buying_pattern).setVisible(false);
            nav_Menu.findItem(R.id.nav_market_share).setVisible(true);
            nav_Menu.findItem(R.id.nav_client_info).setVisible(false);
            nav_Menu.findItem(R.id.nav_irs_report).setVisible(true);
            // In either branch, the admin console item appears only when IS_MULTIPLE_ACCESS is "Y"
            // in any letter case; an empty or any other value hides it.
            if (!TextUtils.isEmpty(sharedObjects.getUserInfo().getIS_MULTIPLE_ACCESS()) && sharedObjects.getUserInfo().getIS_MULTIPLE_ACCESS().equalsIgnoreCase("Y")) {
                nav_Menu.findItem(R.id.nav_profile_admin_console).setVisible(true);
            } else {
                nav_Menu.findItem(R.id.nav_profile_admin_console).setVisible(false);
            }


            nav_Menu.findItem(R.id.nav_dcr).setVisible(false);

            nav_Menu.findItem(R.id.nav_rate_approval_status).setVisible(false);
            nav_Menu.findItem(R.id.nav_client_dossier).setVisible(true);
            nav_Menu.findItem(R.id.nav_db_design_studio).setVisible(false);
            nav_Menu.findItem(R.id.nav_mdo_report).setVisible(false);
            nav_Menu.findItem(R.id.nav_other_activity_approval).setVisible(false);
            nav_Menu.findItem(R.id.nav_client_card).setVisible(false);
            nav_Menu.findItem(R.id.nav_location_agency_client).setVisible(false);

            nav_Menu.findItem(R.id.nav_incentive_calculator).setVisible(true);
            nav_Menu.findItem(R.id.nav_rate_card).setVisible(false);
            nav_Menu.findItem(R.id.nav_client_agency_block_status).setVisible(false);
            nav_Menu.findItem(R.id.nav_advertisement_details).setVisible(false);
            nav_Menu.findItem(R.id.nav_previous_events).setVisible(false);
            nav_Menu.findItem(R.id.nav_data_collection).setVisible(false);
            nav_Menu.findItem(R.id.nav_agency_report).setVisible(false);
            nav_Menu.findItem(R.id.nav_client_activity).setVisible(false);
            nav_Menu.findItem(R.id.nav_circulation).setVisible(false);
        } else {
            // The non-top view shows the search and language icons and items such as DCR, buying
            // pattern, rate approval status, client card, rate card, block status, agency report
            // and client activity.
            imgGlobalSearch.setVisibility(View.VISIBLE);
            imgGlobalLanguage.setVisibility(View.VISIBLE);
            nav_Menu.findItem(R.id.nav_missing).setVisible(true);
            nav_Menu.findItem(R.id.nav_dcr).setVisible(true);
            nav_Menu.findItem(R.id.nav_buying_pattern).setVisible(true);
            nav_Menu.findItem(R.id.nav_market_share).setVisible(true);
            nav_Menu.findItem(R.id.nav_client_info).setVisible(false);
            nav_Menu.findItem(R.id.nav_mvp).setVisible(false);
            if (!TextUtils.isEmpty(sharedObjects.getUserInfo().getIS_MULTIPLE_ACCESS()) && sharedObjects.getUserInfo().getIS_MULTIPLE_ACCESS().equalsIgnoreCase("Y")) {
                nav_Menu.findItem(R.id.nav_profile_admin_console).setVisible(true);
            } else {
                nav_Menu.findItem(R.id.nav_profile_admin_console).setVisible(false);
            }
            nav_Menu.findItem(R.id.nav_scheduler).setVisible(false);

            // All three branches hide the DCR report item, so in this view it is hidden for every
            // level.
            if (!TextUtils.isEmpty(sharedObjects.getUserInfo().getUSER_LEVEL()) && sharedObjects.getUserInfo().getUSER_LEVEL().equalsIgnoreCase(UserLevel.President)) {
                nav_Menu.findItem(R.id.nav_dcr_report).setVisible(false);
            } else if (!TextUtils.isEmpty(sharedObjects.getUserInfo().getUSER_LEVEL()) && sharedObjects.getUserInfo().getUSER_LEVEL().equalsIgnoreCase(UserLevel.MD)) {
                nav_Menu.findItem(R.id.nav_dcr_report).setVisible(false);
            } else {
                nav_Menu.findItem(R.id.nav_dcr_report).setVisible(false);
            }
            nav_Menu.findItem(R.id.nav_irs_report).setVisible(true);
            nav_Menu.findItem(R.id.nav_rate_approval_status).setVisible(true);
            nav_Menu.findItem(R.id.nav_client_dossier).setVisible(false);
            nav_Menu.findItem(R.id.nav_db_design_studio).setVisible(true);
            // Top-level users in this view see the MDO report but not the incentive calculator,
            // and other users see the reverse; the new missing item is hidden either way.
            if (checkUserIsFromTop(sharedObjects.getUserInfo().getUSER_LEVEL())) {
                nav_Menu.findItem(R.id.nav_mdo_report).setVisible(true);
                nav_Menu.findItem(R.id.nav_incentive_calculator).setVisible(false);
                nav_Menu.findItem(R.id.nav_missing_new).setVisible(false);
            } else {
                nav_Menu.findItem(R.id.nav_mdo_report).setVisible(false);
                nav_Menu.findItem(R.id.nav_incentive_calculator).setVisible(true);
                nav_Menu.findItem(R.id.nav_missing_new).setVisible(false);
            }
            nav_Menu.findItem(R.id.nav_other_activity_approval).setVisible(false);
            nav_Menu.findItem(R.id.nav_client_card).setVisible(true);
            nav_Menu.findItem(R.id.nav_location_agency_client).setVisible(false);
            nav_Menu.findItem(R.id.nav_rate_card).setVisible(true);
            nav_Menu.findItem(R.id.nav_client_agency_block_status).setVisible(true);
            nav_Menu.findItem(R.id.nav_advertisement_details).setVisible(false);
            nav_Menu.findItem(R.id.nav_previous_events).setVisible(false);
            nav_Menu.findItem(R.id.nav_data_collection).setVisible(false);
            nav_Menu.findItem(R.id.nav_agency_report).setVisible(true);
            nav_Menu.findItem(R.id.nav_client_activity).setVisible(true);
            nav_Menu.findItem(R.id.nav_circulation).setVisible(false);
        }

        // These five items are set after both branches, so their visibility does not depend on
        // isTop.
        nav_Menu.findItem(R.id.nav_help_desk).setVisible(true);
        nav_Menu.findItem(R.id.nav_product_test).setVisible(true);
        nav_Menu.findItem(R.id.nav_season_idea).setVisible(false);
        nav_Menu.findItem(R.id.nav_logout).setVisible(true);
    }

    /**
     * Returns a color resource id, not a color value, so the result still has to be resolved, for
     * example through ContextCompat.getColor. Levels 1 to 8 map to level1 to level8; 0, negative
     * levels and anything above 8 fall back to level0.
     */
    public static int getColorByLevel(int level) {
        int color = R.color.level0;
        switch (level) {
            case 1:
                color = R.color.level1;
                break;
            case 2:
                color = R.color.level2;
                break;
            case 3:
                color = R.color.level3;
                break;
            case 4:
                color = R.color.level4;
                break;
            case 5:
                color = R.color.level5;
                break;
            case 6:
                color = R.color.level6;
                break;
            case 7:
                color = R.color.level7;
                break;
            case 8:
                color = R.color.level8;
                break;
        }
        return color;
    }

    /**
     * Every value here is distinct, so any two of these constants can be used side by side as keys
     * without one overwriting the other.
     */
    public static final String
            IMAGE_DIRECTORY_NAME = "DBSalesApp",
            APP_ENVIRONMENT = "app_environment",
            INTENT_DATE_FUTURE = "FutureDate",
            INTENT_DATE_NO_RESTRICTION = "NoRestriction",
            //--------------- type------------//
            INTENT_TYPE = "type",
            INTENT_FROM = "from",
            INTENT_TO = "to",
            INTENT_CoPe_DOB = "CoPeDOB",
            INTENT_CoPe_DOB_R1 = "CoPeDOBR1",
            INTENT_CoPe_DOB_R2 = "CoPeDOBR2",
            INTENT_SELECTED_FROM_DATE = "SelectedFromDate",
            INTENT_ARR_DATE_POSITION = "ArrDatePosition",
            INTENT_SELECTED_DATE = "SelectedDate",
            INTENT_DATE_MINUS = "INTENT_DATE_MINUS",
            INTENT_DATE_MINUS_MEETING = "INTENT_DATE_MINUS_MEETING",

            USER_INFO_ORG = "user_info_org",
            USER_INFO = "user_info",
            USER_IMG = "user_img",
            VIDEO_ID = "VideoID",
            INTENT_BEAN_GEO_TAG = "GeoTagData",
            INTENT_BEAN = "Data",
            INTENT_CLIENT = "Client",
            INTENT_MARKET_TYPE = "MarketType",
            INTENT_NOTIFICATION = "Notification",
            ENTRY_TIME = "EntryTime",
            TODAYS_DATE = "TODAYS_DATE",
            INTENT_MISSING_DATE = "missing_date";


    /**
     * Use In Bundle while sending intent
     */
    public static final int INTENT_FROM_DATE = 0,
            SELECT_FILE_GALLERY = 11,
            REQUEST_CODE_TAKE_PICTURE = 33,
            INTENT_TO_DATE = 1,
            INTENT_FROM_NEW_DATE = 2,
            INTENT_FROM_DATE_EXTRA_ACTIVITY = 3,
            INTENT_CP_DOB = 4,
            INTENT_CP_DOB_R1 = 5,
            INTENT_CP_DOB_R2 = 6,
            INTENT_MISSING_DATE_S = 7;
}
