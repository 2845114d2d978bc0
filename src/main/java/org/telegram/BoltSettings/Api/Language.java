package org.telegram.BoltSettings.Api;

import java.util.Locale;

/**
 * The languages the translator can translate into, by the codes the translation service takes.
 */
public class Language {

    private static Language instance;

    /**
     * The codes are hyphenated tags, the form Locale.forLanguageTag reads, so getNameLanguage can
     * name each one.
     */
    public final String[] codes = {
            "af", "ar", "az", "be", "bg", "bn", "ca", "cs", "da", "de", "el", "en", "es", "et", "fa",
            "fi", "fr", "he", "hi", "hr", "hu", "hy", "id", "it", "ja", "ka", "kk", "ko", "lt", "lv",
            "ms", "nl", "no", "pl", "pt", "ro", "ru", "sk", "sl", "sq", "sr", "sv", "sw", "ta", "th",
            "tr", "uk", "ur", "uz", "vi", "zh-CN", "zh-TW"
    };

    public static Language getInstance() {
        if (instance == null) {
            instance = new Language();
        }
        return instance;
    }

    /** The name of the language with this code in the device's language, e.g. "German" for "de". */
    public String getNameLanguage(String code) {
        // "zh-CN" and "zh-TW" parse as language plus region, so they get different names. Names
        // follow the default locale at call time.
        return Locale.forLanguageTag(code).getDisplayName();
    }
}
