package com.pririno.sales.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;

import java.util.Locale;

/**
 * Keeps the language the user chose ("en", "hi", "gu" or "mr"; English until one is chosen) and
 * gives each screen a context in that language.
 */
public class LocaleManager {
    private static final String PREF_NAME = "LocaleManager";
    private static final String LANGUAGE = "language";

    public static Context setLocale(Context context) {
        return updateResources(context, context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).getString(LANGUAGE, "en"));
    }

    public static Context setNewLocale(Context context, String language) {
        SharedPreferences.Editor editor = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit();
        editor.putString(LANGUAGE, language).commit();
        return updateResources(context, language);
    }

    private static Context updateResources(Context context, String language) {
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Configuration config = new Configuration(context.getResources().getConfiguration());
        config.setLocale(locale);
        return context.createConfigurationContext(config);
    }
}
