package org.telegram.BoltSettings.Api;

import android.app.AlertDialog;
import android.content.Context;

import org.telegram.BoltSettings.BoltConfig;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.R;
import org.telegram.ui.LaunchActivity;

import java.util.TreeMap;

/**
 * Lets the user pick the language the translator translates into.
 */
public class Acreater {

    /** Lists the languages by name; a pick is stored as the target language, then onChosen runs. */
    public static void chooseLang(Context context, LaunchActivity activity, Runnable onChosen) {
        Language language = Language.getInstance();
        // Keying by display name sorts the list by name in String order. If two codes had the same
        // name, only the later code would be kept.
        TreeMap<String, String> byName = new TreeMap<>();
        for (String code : language.codes) {
            byName.put(language.getNameLanguage(code), code);
        }
        String[] names = byName.keySet().toArray(new String[0]);
        new AlertDialog.Builder(context)
                .setTitle(LocaleController.getString("TranslateInto", R.string.TranslateInto))
                .setItems(names, (dialog, which) -> {
                    // The choice is stored before onChosen runs, so the callback already sees the
                    // new target language.
                    BoltConfig.setMTTranslatedLang(byName.get(names[which]));
                    // onChosen may be null. Cancel dismisses the dialog without storing anything
                    // or calling it.
                    if (onChosen != null) {
                        onChosen.run();
                    }
                })
                .setNegativeButton(LocaleController.getString("Cancel", R.string.Cancel), null)
                .show();
    }
}
