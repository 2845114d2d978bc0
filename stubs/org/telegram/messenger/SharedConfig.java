// Stand-in for the messenger's SharedConfig: app-wide settings, the proxy list and the app passcode, kept in the global main settings.
package org.telegram.messenger;

import android.content.SharedPreferences;
import android.util.Base64;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.telegram.tgnet.ConnectionsManager;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Objects;

public class SharedConfig {

    public static int fontSize = 16;
    public static int bubbleRadius = 10;
    public static boolean inappCamera;
    public static boolean pauseMusicOnRecord = true;
    /** Hash of the app passcode; empty when no passcode is set. */
    public static String passcodeHash = "";
    private static String passcodeSalt = "";

    public static ArrayList<ProxyInfo> proxyList = new ArrayList<>();
    public static ProxyInfo currentProxy;

    public static class ProxyInfo {
        public String address;
        public int port;
        public String username;
        public String password;
        public String secret;
        public boolean limit;
        public String name;
        /** Last measured round trip in ms, and whether the last check reached the proxy. */
        public long ping;
        public boolean available;

        public ProxyInfo(String address, int port, String username, String password, String secret, boolean limit, String name) {
            this.address = address;
            this.port = port;
            this.username = username;
            this.password = password;
            this.secret = secret;
            this.limit = limit;
            this.name = name;
        }

        private boolean sameServer(String address, int port, String username, String password, String secret) {
            return Objects.equals(this.address, address) && this.port == port && Objects.equals(this.username, username)
                    && Objects.equals(this.password, password) && Objects.equals(this.secret, secret);
        }
    }

    /** Reads the settings back, as the app does when it starts. */
    public static void loadConfig() {
        SharedPreferences preferences = MessagesController.getGlobalMainSettings();
        fontSize = preferences.getInt("fons_size", 16);
        bubbleRadius = preferences.getInt("bubbleRadius", 10);
        inappCamera = preferences.getBoolean("inappCamera", false);
        pauseMusicOnRecord = preferences.getBoolean("pauseMusicOnRecord", true);
        passcodeHash = preferences.getString("passcodeHash", "");
        passcodeSalt = preferences.getString("passcodeSalt", "");
        proxyList = new ArrayList<>();
        currentProxy = null;
        try {
            JSONArray array = new JSONArray(preferences.getString("proxy_list", "[]"));
            for (int a = 0; a < array.length(); a++) {
                JSONObject o = array.getJSONObject(a);
                proxyList.add(new ProxyInfo(o.optString("address"), o.optInt("port"), o.optString("username"),
                        o.optString("password"), o.optString("secret"), o.optBoolean("limit"), o.optString("name")));
            }
        } catch (JSONException e) {
            FileLog.e(e);
        }
        if (preferences.getBoolean("proxy_enabled", false)) {
            for (ProxyInfo info : proxyList) {
                if (info.sameServer(preferences.getString("proxy_ip", ""), preferences.getInt("proxy_port", 1080), preferences.getString("proxy_user", ""),
                        preferences.getString("proxy_pass", ""), preferences.getString("proxy_secret", ""))) {
                    currentProxy = info;
                }
            }
        }
    }

    public static void toggleInappCamera() {
        inappCamera = !inappCamera;
        MessagesController.getGlobalMainSettings().edit().putBoolean("inappCamera", inappCamera).apply();
    }

    public static void togglePauseMusicOnRecord() {
        pauseMusicOnRecord = !pauseMusicOnRecord;
        MessagesController.getGlobalMainSettings().edit().putBoolean("pauseMusicOnRecord", pauseMusicOnRecord).apply();
    }

    /** Adds the proxy unless one with the same server and credentials is listed; returns the listed one. */
    public static ProxyInfo addProxy(ProxyInfo proxyInfo) {
        for (ProxyInfo info : proxyList) {
            if (info.sameServer(proxyInfo.address, proxyInfo.port, proxyInfo.username, proxyInfo.password, proxyInfo.secret)) {
                return info;
            }
        }
        proxyList.add(proxyInfo);
        saveProxyList();
        return proxyInfo;
    }

    /** Removes the proxy; when it was in use, the app goes back to a direct connection. */
    public static void deleteProxy(ProxyInfo proxyInfo) {
        if (currentProxy == proxyInfo) {
            currentProxy = null;
            MessagesController.getGlobalMainSettings().edit().putBoolean("proxy_enabled", false).apply();
            ConnectionsManager.setProxySettings(false, "", 1080, "", "", "");
        }
        proxyList.remove(proxyInfo);
        saveProxyList();
    }

    private static void saveProxyList() {
        JSONArray array = new JSONArray();
        try {
            for (ProxyInfo info : proxyList) {
                array.put(new JSONObject().put("address", info.address).put("port", info.port).put("username", info.username)
                        .put("password", info.password).put("secret", info.secret).put("limit", info.limit).put("name", info.name));
            }
        } catch (JSONException e) {
            FileLog.e(e);
        }
        MessagesController.getGlobalMainSettings().edit().putString("proxy_list", array.toString()).apply();
    }

    /** Sets the app passcode (an empty one removes it); only a salted hash is stored. */
    public static void setPasscode(String passcode) {
        if (passcode == null || passcode.isEmpty()) {
            passcodeHash = "";
            passcodeSalt = "";
        } else {
            byte[] salt = new byte[16];
            new SecureRandom().nextBytes(salt);
            passcodeSalt = Base64.encodeToString(salt, Base64.NO_WRAP);
            passcodeHash = hash(passcode);
        }
        MessagesController.getGlobalMainSettings().edit().putString("passcodeHash", passcodeHash).putString("passcodeSalt", passcodeSalt).apply();
    }

    /** True when a passcode is set and the typed one is it. */
    public static boolean checkPasscode(String passcode) {
        return passcodeHash.length() != 0 && passcode != null && passcodeHash.equals(hash(passcode));
    }

    /**
     * The salt goes only before the passcode here and the digest is kept as Base64, whereas the
     * messenger salts both sides and compares hex, so hashes from either one do not match the
     * other.
     */
    private static String hash(String passcode) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            digest.update(passcodeSalt.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(digest.digest(passcode.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
