/*
 * Tests ProxyTools: proxies read from a remote-config JSON file at app start, the choice of the
 * next proxy on change, the three-second limit on unforced changes, and the removal of unavailable
 * proxies. Proxies are added to SharedConfig.proxyList with a fixed ping and availability. The
 * tests then check SharedConfig.currentProxy, the saved global settings and ConnectionsManager's
 * proxy fields.
 */
package org.telegram.BoltSettings.MyProxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.telegram.TestSupport;
import org.telegram.messenger.MessagesController;
import org.telegram.messenger.SharedConfig;
import org.telegram.tgnet.ConnectionsManager;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ProxyToolsTest {

    @Before
    public void newProcess() throws ReflectiveOperationException {
        // ProxyTools keeps its instance, context and preferences in static fields; nulling them by
        // reflection gives each test a fresh instance, as a new process would.
        for (String name : new String[]{"proxyTools", "_context", "pref", "editor"}) {
            Field field = ProxyTools.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        }
    }

    @After
    public void noRemoteConfig() {
        // Removed so later tests do not read this test's config file.
        System.clearProperty("flurry.config");
    }

    @Test
    public void remoteConfigProxiesReachTheProxyListAtStart() throws Exception {
        File file = File.createTempFile("remote-config", ".json");
        file.deleteOnExit();
        // The proxies value is a JSON array inside a string, with four entries: a full proxy, one
        // with only a port, a bare string, and one with user and password but no port. Only the
        // two with an address become proxies.
        Files.write(file.toPath(), ("{\"proxies\": \"[{\\\"a\\\": \\\"127.0.0.11\\\", \\\"p\\\": 443, \\\"s\\\": \\\"ee01\\\"},"
                + " {\\\"p\\\": 8080}, \\\"text\\\", {\\\"a\\\": \\\"127.0.0.12\\\", \\\"u\\\": \\\"bob\\\", \\\"pw\\\": \\\"pw\\\"}]\"}")
                .getBytes(StandardCharsets.UTF_8));
        System.setProperty("flurry.config", file.getPath());

        TestSupport.start();
        TestSupport.idle();

        assertEquals(2, SharedConfig.proxyList.size());
        SharedConfig.ProxyInfo first = SharedConfig.proxyList.get(0);
        SharedConfig.ProxyInfo second = SharedConfig.proxyList.get(1);
        assertEquals(Arrays.asList("127.0.0.11", 443, "", "", "ee01", true, "Messenger_Server"),
                Arrays.asList(first.address, first.port, first.username, first.password, first.secret, first.limit, first.name));
        // A missing port defaults to 1080 and a missing secret to an empty string.
        assertEquals(Arrays.asList("127.0.0.12", 1080, "bob", "pw", ""),
                Arrays.asList(second.address, second.port, second.username, second.password, second.secret));
    }

    @Test
    public void changePicksTheFastestAvailableProxyNotInUse() {
        SharedConfig.ProxyInfo slow = proxy("slow", 300, true);
        SharedConfig.ProxyInfo current = proxy("current", 10, true);
        SharedConfig.ProxyInfo down = proxy("down", 5, false);
        SharedConfig.ProxyInfo fast = proxy("fast", 40, true);
        SharedConfig.currentProxy = current;

        // Worked: down is unavailable and current is in use, leaving slow at 300 and fast at 40,
        // so fast wins.
        ProxyTools.getInstance().change("test", true);

        assertSame(fast, SharedConfig.currentProxy);
        // The choice is saved to the global settings and pushed to ConnectionsManager.
        SharedPreferences settings = MessagesController.getGlobalMainSettings();
        assertEquals("fast", settings.getString("proxy_ip", null));
        assertTrue(settings.getBoolean("proxy_enabled", false));
        assertTrue(ConnectionsManager.proxyEnabled);
        assertEquals("fast", ConnectionsManager.proxyAddress);

        // Now fast is in use, so of slow at 300 and current at 10 the choice is current.
        ProxyTools.getInstance().change("test", true);
        assertSame(current, SharedConfig.currentProxy);
    }

    @Test
    public void changeTakesARandomProxyWhenNoneIsAvailable() {
        SharedConfig.ProxyInfo only = proxy("only", 10, false);

        // With no available proxy the pick is random, and a one-entry list makes the outcome
        // fixed.
        ProxyTools.getInstance().change("test", true);

        assertSame(only, SharedConfig.currentProxy);
        assertEquals("only", ConnectionsManager.proxyAddress);
    }

    @Test
    public void aSecondChangeWithinThreeSecondsOnlyCountsDown() {
        SharedConfig.ProxyInfo first = proxy("first", 10, true);
        SharedConfig.ProxyInfo second = proxy("second", 20, true);

        ProxyTools.getInstance().change("test");
        // The immediate repeat without the force flag leaves first, the faster of the two, in
        // place.
        ProxyTools.getInstance().change("test");

        assertSame(first, SharedConfig.currentProxy);
        assertEquals(-1, ProxyTools.proxyRefreshCountDown(0));
        // Passing true goes through anyway and moves from first to second, the only other
        // available proxy.
        ProxyTools.getInstance().change("test", true);
        assertSame(second, SharedConfig.currentProxy);
    }

    @Test
    public void clearInactiveProxiesKeepsTheAvailableOnes() {
        SharedConfig.ProxyInfo up = proxy("up", 10, true);
        SharedConfig.currentProxy = proxy("down", 20, false);
        proxy("down too", 30, false);

        // The unavailable current proxy is removed too, so currentProxy is cleared.
        ProxyTools.getInstance().clearInactiveProxies();

        assertEquals(Arrays.asList(up), SharedConfig.proxyList);
        assertNull(SharedConfig.currentProxy);
    }

    private static SharedConfig.ProxyInfo proxy(String address, long ping, boolean available) {
        // The object returned by addProxy is the one held in the list, so the ping and
        // availability set here are what change sees, and assertSame can compare against it.
        SharedConfig.ProxyInfo info = SharedConfig.addProxy(new SharedConfig.ProxyInfo(address, 443, "", "", "", false, address));
        info.ping = ping;
        info.available = available;
        return info;
    }
}
