package com.bribenix.utilities.common;

import android.content.Context;
import android.content.res.Configuration;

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
     * Makes the language the default and returns a context whose resources are in it. The given
     * context's own resources are left as they are: they may be shared with other contexts.
     */
    public static Context setLocale(Context context, String language) {
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        return context.createConfigurationContext(configuration);
    }
}
