package com.bribenix.utilities.common;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * Applies the app language ("en", "hi", "gu") to a context. The chosen language is stored by the
 * callers in LANGUAGE/LANG; onAttach reads it, with Gujarati as the default.
 */
public class LocaleHelper {

    public static Context onAttach(Context context) {
        String lang = context.getSharedPreferences("LANGUAGE", Context.MODE_PRIVATE).getString("LANG", "gu");
        return setLocale(context, lang);
    }

    /**
     * Updates the resources of the given context and returns a context for the same language.
     */
    @SuppressWarnings("deprecation")
    public static Context setLocale(Context context, String language) {
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return context.createConfigurationContext(configuration);
    }
}
