// Stand-in for getActivity MultiLanguages (com.hjq.language), which no Maven registry serves: keeps the
// app's chosen locale and applies it to each context it attaches.
package com.hjq.language;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.LocaleList;
import java.util.Locale;

public final class MultiLanguages {

    private static final String PREFS = "language_setting";
    private static final String KEY = "key_language";

    private MultiLanguages() {
    }

    public static void init(Application application) {
    }

    /** Returns {@code context} with the chosen locale applied, or {@code context} itself when none is chosen. */
    public static Context attach(Context context) {
        if (context == null) return null;
        String tag = prefs(context).getString(KEY, null);
        if (tag == null) return context;
        Configuration config = new Configuration(context.getResources().getConfiguration());
        Locale locale = Locale.forLanguageTag(tag);
        config.setLocales(new LocaleList(locale));
        return context.createConfigurationContext(config);
    }

    /** Saves {@code locale} as the app's language; true when it differs from the one in use. */
    public static boolean setAppLanguage(Context context, Locale locale) {
        boolean changed = !locale.equals(getAppLanguage(context));
        prefs(context).edit().putString(KEY, locale.toLanguageTag()).apply();
        return changed;
    }

    /** Forgets the chosen language, so the system's applies again; true when that changes the one in use. */
    public static boolean clearAppLanguage(Context context) {
        boolean changed = !getSystemLanguage(context).equals(getAppLanguage(context));
        prefs(context).edit().remove(KEY).apply();
        return changed;
    }

    public static Locale getAppLanguage(Context context) {
        String tag = prefs(context).getString(KEY, null);
        return tag != null ? Locale.forLanguageTag(tag) : getSystemLanguage(context);
    }

    public static Locale getSystemLanguage(Context context) {
        return context.getApplicationContext().getResources().getConfiguration().getLocales().get(0);
    }

    private static SharedPreferences prefs(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        return app.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
