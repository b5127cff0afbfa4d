/*
 * Stateless static helpers for the UI and the device. They rewrite content addresses onto the
 * configured content host, parse HTML on any API level and swap ASCII digits for the digits of the
 * saved app language. They also report the device id, maker, model, network and screen size, and
 * hide the soft keyboard. convertNumbers reads the LANG key that AppUtility.setAppLanguage and
 * restoreToDefaultLang write, so its output follows the last saved language.
 */
package com.bribenix.utilities.common;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.bribenix.R;
import com.bribenix.application.App;

import java.util.HashMap;
import java.util.Map;

public class CommonUtility {
    /**
     * The address of a content file (PDF, report page, thumbnail) with its scheme and host
     * replaced by the setting content_url: "https://files.example/reports/A.pdf" becomes
     * content_url + "reports/A.pdf".
     */
    public static String contentUrl(String url) {
        return url.replaceFirst("^https?://[^/]+/", App.getInstance().getString(R.string.content_url));
    }

    @SuppressWarnings("deprecation")
    public static Spanned fromHtml(String html) {
        Spanned result;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            result = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
        } else {
            result = Html.fromHtml(html);
        }
        return result;
    }

    /**
     * Returns the text with each ASCII digit 0 to 9 replaced by the matching digit of the saved
     * app language, or unchanged when that language has no table.
     */
    public static String convertNumbers(String question, Context ctx) {

        // Preferences are read through the application context, and any caller context reaches the
        // same LANGUAGE store.
        Context context = ctx.getApplicationContext();
        SharedPreferences sharedPreferences = context.getSharedPreferences("LANGUAGE", Context.MODE_PRIVATE);
        // An unset language reads as an empty string, which falls to the default branch and leaves
        // the text as it was.
        String applanguage = sharedPreferences.getString("LANG", "");
        Log.e("App Lang", "App Lang" + applanguage);
        Map<String, String> numbers;
        switch (applanguage) {
            // Hindi and Marathi share one table, and Urdu and Sindhi share another.
            case "hi":
                numbers = new HashMap<>();
                numbers.put("1", "१");
                numbers.put("2", "२");
                numbers.put("3", "३");
                numbers.put("4", "४");
                numbers.put("5", "५");
                numbers.put("6", "६");
                numbers.put("7", "७");
                numbers.put("8", "८");
                numbers.put("9", "९");
                numbers.put("0", "०");
                // The order of the HashMap entries does not matter, since no replacement character
                // is an ASCII digit and so none is replaced a second time. For example, "Q10"
                // becomes "Q" followed by the mapped 1 and the mapped 0.
                for (Map.Entry<String, String> entry : numbers.entrySet()) {
                    question = question.replace(entry.getKey(), entry.getValue());
                }
                return question;
            case "gu":
                numbers = new HashMap<>();
                numbers.put("1", "૧");
                numbers.put("2", "૨");
                numbers.put("3", "૩");
                numbers.put("4", "૪");
                numbers.put("5", "૫");
                numbers.put("6", "૬");
                numbers.put("7", "૭");
                numbers.put("8", "૮");
                numbers.put("9", "૯");
                numbers.put("0", "૦");
                for (Map.Entry<String, String> entry : numbers.entrySet()) {
                    question = question.replace(entry.getKey(), entry.getValue());
                }
                return question;
            case "kn":
                numbers = new HashMap<>();
                numbers.put("1", "೧");
                numbers.put("2", "೨");
                numbers.put("3", "೩");
                numbers.put("4", "೪");
                numbers.put("5", "೫");
                numbers.put("6", "೬");
                numbers.put("7", "೭");
                numbers.put("8", "೮");
                numbers.put("9", "೯");
                numbers.put("0", "೦");
                for (Map.Entry<String, String> entry : numbers.entrySet()) {
                    question = question.replace(entry.getKey(), entry.getValue());
                }
                return question;

            case "te":

                numbers = new HashMap<>();
                numbers.put("1", "౧");
                numbers.put("2", "౨");
                numbers.put("3", "౩");
                numbers.put("4", "౪");
                numbers.put("5", "౫");
                numbers.put("6", "౬");
                numbers.put("7", "౭");
                numbers.put("8", "౮");
                numbers.put("9", "౯");
                numbers.put("0", "౦");
                for (Map.Entry<String, String> entry : numbers.entrySet()) {
                    question = question.replace(entry.getKey(), entry.getValue());
                }
                return question;

            case "ur":

                Log.e("Urdu Numbers ", "Urdu Numbers");

                numbers = new HashMap<>();
                numbers.put("1", "۱");
                numbers.put("2", "۲");
                numbers.put("3", "۳");
                numbers.put("4", "۴");
                numbers.put("5", "۵");
                numbers.put("6", "۶");
                numbers.put("7", "۷");
                numbers.put("8", "۸");
                numbers.put("9", "۹");
                numbers.put("0", "۰");
                for (Map.Entry<String, String> entry : numbers.entrySet()) {
                    question = question.replace(entry.getKey(), entry.getValue());
                }
                return question;
            case "sd":
                numbers = new HashMap<>();
                numbers.put("1", "۱");
                numbers.put("2", "۲");
                numbers.put("3", "۳");
                numbers.put("4", "۴");
                numbers.put("5", "۵");
                numbers.put("6", "۶");
                numbers.put("7", "۷");
                numbers.put("8", "۸");
                numbers.put("9", "۹");
                numbers.put("0", "۰");
                for (Map.Entry<String, String> entry : numbers.entrySet()) {
                    question = question.replace(entry.getKey(), entry.getValue());
                }
                return question;
            case "mr":
                numbers = new HashMap<>();
                numbers.put("1", "१");
                numbers.put("2", "२");
                numbers.put("3", "३");
                numbers.put("4", "४");
                numbers.put("5", "५");
                numbers.put("6", "६");
                numbers.put("7", "७");
                numbers.put("8", "८");
                numbers.put("9", "९");
                numbers.put("0", "०");
                for (Map.Entry<String, String> entry : numbers.entrySet()) {
                    question = question.replace(entry.getKey(), entry.getValue());
                }
                return question;
            // Languages without a table, such as "en", return the text untouched.
            default:
                break;

        }
        return question;

    }

    /**
     * The annotation silences the lint warning about reading a hardware identifier; the value
     * comes from Settings.Secure.
     */
    @SuppressLint("HardwareIds")
    public static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);
    }

    public static String getDeviceBrand() {
        return Build.MANUFACTURER;
    }

    public static String getDeviceModel() {
        // Joins the model name and the OS release with a slash, as MODEL/RELEASE.
        return Build.MODEL + "/" + Build.VERSION.RELEASE;
    }

    public static String getDeviceNetworkTypeWithProvider(Context context) {
        ConnectivityManager mConnectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // The carrier stays empty when there is no telephony service, which gives a result such as
        // "WIFI/".
        String carrierName = "";
        if (manager != null) {
            carrierName = manager.getNetworkOperatorName();
        }
        if (mConnectivityManager != null) {
            // getActiveNetworkInfo describes the default network, and its getTypeName gives names
            // such as WIFI or MOBILE.
            NetworkInfo activeNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
            // No active network, or no connectivity service, gives an empty string rather than a
            // type.
            if (activeNetworkInfo == null) {
                return "";
            }
            return activeNetworkInfo.getTypeName() + "/" + carrierName;
        }
        return "";
    }

    public static int getDeviceWidth(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point size = new Point();
        // getSize reports the area available to the app in pixels. That area may leave out system
        // bars, so it can be smaller than the physical screen.
        display.getSize(size);
        return size.x;
    }

    /**
     * Same lookup as getDeviceWidth, but returns the vertical size.
     */
    public static int getDeviceHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        return size.y;
    }

    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity
                .getSystemService(Activity.INPUT_METHOD_SERVICE);
        //Find the currently focused view, so we can grab the correct window token from it.
        View view = activity.getCurrentFocus();
        //If no view currently has focus, create a new one, just so we can grab a window token from it
        if (view == null) {
            view = new View(activity);
        }
        // The input method manager may be null, and then nothing is hidden.
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

}
