// Stand-in for the messenger's LocaleController: strings come from the app's resources (no language pack here).
package org.telegram.messenger;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class LocaleController {

    /**
     * Unlike the messenger's version, this ignores the key.
     */
    public static String getString(String key, int res) {
        return ApplicationLoader.applicationContext.getString(res);
    }

    public static String formatString(String key, int res, Object... args) {
        return String.format(Locale.US, getString(key, res), args);
    }

    /** Formats a unix time in seconds as its date and time. */
    public static String formatLocationUpdateDate(long date) {
        return new SimpleDateFormat("MMM d, HH:mm", Locale.US).format(new Date(date * 1000L));
    }
}
