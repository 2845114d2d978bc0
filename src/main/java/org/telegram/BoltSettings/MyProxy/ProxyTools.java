/*
 * Manages the shared proxy list in SharedConfig: it adds proxies from JSON, switches the active
 * proxy and removes unavailable ones, and it reads and writes a few values in the SharedConfig
 * preferences file. A single lazily created instance keeps a timestamp that allows at most one
 * unforced switch every three seconds. change first tries the lowest-ping available proxy other
 * than the current one and falls back to a random pick. setProxy saves the choice, applies it to
 * ConnectionsManager, marks it current and posts proxySettingsChanged.
 */
package org.telegram.BoltSettings.MyProxy;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.telegram.messenger.ApplicationLoader;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.MessagesController;
import org.telegram.messenger.NotificationCenter;
import org.telegram.messenger.R;
import org.telegram.messenger.SharedConfig;
import org.telegram.tgnet.ConnectionsManager;

public class ProxyTools {

    @SuppressLint("StaticFieldLeak")
    private static ProxyTools proxyTools = null;

    public static ProxyTools getInstance() {
        if (proxyTools == null)
            proxyTools = new ProxyTools();
        return proxyTools;
    }

    /**
     * Entries that are not JSON objects are skipped. The change notification is posted once after
     * the loop, not once per entry.
     */
    public void add(JSONArray jsonArray) {
        try {
            for (int i = 0; i < jsonArray.length(); i++) {
                try {
                    JSONObject object = jsonArray.getJSONObject(i);
                    addPosition(object, i);
                } catch (JSONException ignored) {

                }
            }
            NotificationCenter.getGlobalInstance().postNotificationName(NotificationCenter.proxySettingsChanged);
        } catch (Exception ignored) {

        }
    }

    /**
     * Key a is required, and an entry without it is skipped. p defaults to port 1080 and u to an
     * empty user; pw and s stay empty when missing or empty. For example, {"a":"host","p":443}
     * gives host:443 with empty user, password and secret.
     */
    public void addPosition(JSONObject o, int position) {
        try {

            String pw = "";
            String secret = "";


            if (o.has("pw") && !o.getString("pw").isEmpty())
                pw = o.getString("pw");

            if (o.has("s") && !o.getString("s").isEmpty())
                secret = o.getString("s");

            String server = o.getString("a");

            int port = 1080;
            if (o.has("p")) {
                port = o.getInt("p");
            }

            String username = "";
            if (o.has("u")) {
                username = o.getString("u");
            }

            // Every proxy added here gets the same name: a localized string followed by _Server.
            SharedConfig.ProxyInfo info = new SharedConfig.ProxyInfo(server, port, username, pw, secret, true, LocaleController.getString("yeneAppNew", R.string.yeneAppNew) + "_Server");
            addInfo(info);
        } catch (JSONException ignored) {

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void addInfo(SharedConfig.ProxyInfo info) {

        SharedConfig.addProxy(info);

    }

    @SuppressLint("StaticFieldLeak")
    private static Context _context;
    /**
     * Time in ms until which unforced change calls are held back. 0 lets the first call through.
     */
    private long cache = 0;

    private static SharedPreferences pref;
    private static SharedPreferences.Editor editor;
    @SuppressLint("CommitPrefEdits")
    private static void setupSetting() {
        if (pref == null) {
            if (_context == null) {
                _context = ApplicationLoader.applicationContext;
            }
            pref = _context.getSharedPreferences("SharedConfig", Context.MODE_PRIVATE);
            editor = pref.edit();
        }
    }

    /**
     * Written with commit, so the value is on disk when this method returns.
     */
    public static void proxyRefreshCountDown(int index,int value) {
        setupSetting();
        editor.putInt("proxyRefreshCountDown"+index, value);
        editor.commit();
    }

    public static int proxyRefreshCountDown(int index) {
        setupSetting();
        // A missing value reads as 0 for index 0 and as 10 for any other index.
        return pref.getInt("proxyRefreshCountDown"+index, index==0? 0:10);
    }



    public void change(String from) {
        change(from, false);
    }

    /**
     * force skips the three-second limit and does not touch the timestamp. In both cases, if no
     * ping candidate is found, a random proxy is chosen.
     */
    public void change(String from, boolean force) {

        if (force) {
            if (changeByPing())
                return;
        } else {

            Calendar calendar = Calendar.getInstance();
            long currentTime = calendar.getTimeInMillis();

            // For example, a call at t=1000 ms sets the limit to 4000. A call at 2500 only lowers
            // countdown 0 by one and returns without switching.
            if (cache > currentTime) {
                int countDown=proxyRefreshCountDown(0);
                proxyRefreshCountDown(0,--countDown);
                return;
            }

            calendar.add(Calendar.SECOND, 3);
            cache = calendar.getTimeInMillis();

            if (changeByPing())
                return;

        }

        try {
            Random rand = new Random();
            // An empty list makes nextInt throw, and the exception is caught, so nothing changes.
            // The random pick may be the current proxy or an unavailable one.
            int n = rand.nextInt(SharedConfig.proxyList.size());

            SharedConfig.ProxyInfo proxy = SharedConfig.proxyList.get(n);
            setProxy(proxy);
        } catch (Exception ignored) {
        }
    }

    private void setProxy(SharedConfig.ProxyInfo proxy) {
        try {

            SharedPreferences preferences = MessagesController.getGlobalMainSettings();
            SharedPreferences.Editor edit = preferences.edit();

            edit.putString("proxy_ip", proxy.address);
            edit.putString("proxy_pass", proxy.password);
            edit.putString("proxy_user", proxy.username);
            edit.putInt("proxy_port", proxy.port);
            edit.putString("proxy_secret", proxy.secret);
            edit.putBoolean("proxy_limit", proxy.limit);
            edit.putString("proxy_name", proxy.name);
            edit.putBoolean("proxy_enabled", true);

            // The connection switches here, while the preferences are written asynchronously by
            // apply. Any exception, such as one from a null proxy, stops the switch without
            // notice.
            ConnectionsManager.setProxySettings(true, proxy.address, proxy.port, proxy.username, proxy.password, proxy.secret);
            edit.apply();

            SharedConfig.currentProxy = proxy;
            NotificationCenter.getGlobalInstance().postNotificationName(NotificationCenter.proxySettingsChanged);
        } catch (Exception ignored) {
        }
    }

    private boolean changeByPing() {
        try {
            // Sorts by ping, lowest first; equal pings keep their order.
            Collections.sort(SharedConfig.proxyList, (x, y) -> Long.compare(x.ping, y.ping));

            // The sort reorders the shared list itself. For example, with pings 300, 120 and 80
            // and the 80 proxy current, the 120 proxy is chosen, because the in-use check compares
            // references.
            for (SharedConfig.ProxyInfo info : SharedConfig.proxyList) {
                boolean isInUse = SharedConfig.currentProxy != null && SharedConfig.currentProxy == info;

                if (info.available && !isInUse) {
                    setProxy(info);
                    return true;
                }
            }
        } catch (Exception ignored) {
        }
        return false;
    }

    public void clearInactiveProxies() {
        try {
            if (SharedConfig.proxyList.size() == 0) {
                return;
            }
            // Removal happens in a second loop, so the list being walked is not changed during the
            // first loop.
            ArrayList<SharedConfig.ProxyInfo> proxiesToRemove = new ArrayList<>();
            for (SharedConfig.ProxyInfo info : SharedConfig.proxyList) {
                if (!info.available) {
                    proxiesToRemove.add(info);
                }
            }
            for (SharedConfig.ProxyInfo info : proxiesToRemove) {
                SharedConfig.deleteProxy(info);
            }
            if (proxiesToRemove.size() > 0) {
                NotificationCenter.getGlobalInstance().postNotificationName(NotificationCenter.proxySettingsChanged);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Saved with apply, unlike the countdown, so the write finishes in the background.
     */
    public static void nativeAdmobSavedCacheTime(long value) {
        setupSetting();
        editor.putLong("nativeAdmobSavedCacheTime", value);
        editor.apply();
    }

    /**
     * A missing saved time reads as 0, and a missing cache time below reads as 1.
     */
    public static long nativeAdmobSavedCacheTime() {
        setupSetting();
        return pref.getLong("nativeAdmobSavedCacheTime", 0);
    }

    public static int nativeAdmobCacheTime() {
        setupSetting();
        return pref.getInt("nativeAdmobCacheTime", 1);
    }

}
