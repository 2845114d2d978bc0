package org.telegram.messenger;

import android.app.Application;
import android.content.Context;

import org.telegram.BoltSettings.MyProxy.FlurryHelper;
import org.telegram.BoltSettings.MyStorage;

/**
 * The application: keeps the application context that the settings module reads, and starts
 * what the module expects to run at start-up.
 */
public class ApplicationLoader extends Application {

    /**
     * volatile so a thread other than the main one sees the context once it is set.
     */
    public static volatile Context applicationContext;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before anything else starts here, so whatever reads it during start-up finds it set.
        applicationContext = getApplicationContext();
        SharedConfig.loadConfig();
        MyStorage.init(applicationContext);
        new FlurryHelper().initialize(applicationContext);
    }
}
