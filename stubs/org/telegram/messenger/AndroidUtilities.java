// Stand-in for the messenger's AndroidUtilities: screen units, the UI thread, fonts and the clipboard.
package org.telegram.messenger;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

public class AndroidUtilities {

    private static final Handler handler = new Handler(Looper.getMainLooper());
    private static final HashMap<String, Typeface> typefaceCache = new HashMap<>();

    public static int dp(float value) {
        if (value == 0) {
            return 0;
        }
        float density = ApplicationLoader.applicationContext.getResources().getDisplayMetrics().density;
        return (int) Math.ceil(density * value);
    }

    public static boolean isTablet() {
        return (ApplicationLoader.applicationContext.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static void runOnUIThread(Runnable runnable) {
        runOnUIThread(runnable, 0);
    }

    public static void runOnUIThread(Runnable runnable, long delay) {
        // The app's own AndroidUtilities always posts to its handler. Here, a zero delay on the
        // main thread runs the task at once, before this call returns.
        if (delay == 0 && Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            handler.postDelayed(runnable, delay);
        }
    }

    public static Typeface getTypeface(String assetPath) {
        synchronized (typefaceCache) {
            Typeface typeface = typefaceCache.get(assetPath);
            if (typeface == null) {
                typeface = Typeface.createFromAsset(ApplicationLoader.applicationContext.getAssets(), assetPath);
                typefaceCache.put(assetPath, typeface);
            }
            return typeface;
        }
    }

    public static void addToClipboard(CharSequence text) {
        ClipboardManager clipboard = (ClipboardManager) ApplicationLoader.applicationContext.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("label", text));
    }
}
