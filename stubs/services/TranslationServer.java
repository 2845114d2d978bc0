// Stand-in for the online translation service that TransFragment calls: an HTTP server on 127.0.0.1 that translates word by word from the run's table.
package services;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.net.URLStreamHandler;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TranslationServer {

    /** The service's path; https requests to it go to the server that runs, whatever the host. */
    public static final String PATH = "/translate_a/single";

    /** The running server's port, kept where every class loader's copy of the redirect sees it. */
    private static final String PORT = "stand-in.translation.port";
    private static TranslationServer running;
    private static URL defaultHttps;

    /** The query parameters of each request, in order. */
    public final List<Map<String, String>> requests = new CopyOnWriteArrayList<>();
    private final Map<String, Map<String, String>> table;
    private final HttpServer server;

    /** Starts the service on a free local port; table maps a target language to word translations. */
    public static synchronized TranslationServer start(Map<String, Map<String, String>> table) throws IOException {
        redirect();
        if (running != null) {
            running.stop();
        }
        running = new TranslationServer(table);
        return running;
    }

    private TranslationServer(Map<String, Map<String, String>> table) throws IOException {
        this.table = table;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext(PATH, this::handle);
        server.start();
        System.setProperty(PORT, String.valueOf(server.getAddress().getPort()));
    }

    public void stop() {
        server.stop(0);
        if (running == this) {
            running = null;
            System.clearProperty(PORT);
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        requests.add(query);
        Map<String, String> words = table.get(query.get("tl"));
        String text = query.get("q");
        byte[] body;
        int status;
        if (words == null || text == null) {
            status = 400;
            body = "Bad Request".getBytes(StandardCharsets.UTF_8);
        } else {
            status = 200;
            body = translate(words, text).toString().getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** The service's answer: [[[translated, original, null, null, 1], ...]], one segment per word. */
    private static JSONArray translate(Map<String, String> words, String text) {
        JSONArray segments = new JSONArray();
        Matcher matcher = Pattern.compile("(\\S+)(\\s*)").matcher(text);
        while (matcher.find()) {
            String word = matcher.group(1);
            String translated = words.get(word.toLowerCase(Locale.ROOT));
            if (translated == null) {
                translated = word;
            } else if (Character.isUpperCase(word.charAt(0))) {
                translated = translated.substring(0, 1).toUpperCase(Locale.ROOT) + translated.substring(1);
            }
            segments.put(new JSONArray().put(translated + matcher.group(2)).put(matcher.group())
                    .put(JSONObject.NULL).put(JSONObject.NULL).put(1));
        }
        return new JSONArray().put(segments);
    }

    /** Once per JVM: https URLs of the service's path open a connection to the running server. */
    private static void redirect() throws MalformedURLException {
        // URL.setURLStreamHandlerFactory throws an Error once a factory is set, so this returns if
        // any class loader's copy has already set it.
        if (defaultHttps != null || System.getProperty(PORT + ".redirected") != null) {
            return;
        }
        System.setProperty(PORT + ".redirected", "true");
        // This is made before the factory is set, so it keeps the JDK's https handler; other https
        // URLs are rebuilt on it and bypass this redirect.
        defaultHttps = new URL("https://localhost/");
        URL.setURLStreamHandlerFactory(protocol -> !"https".equals(protocol) ? null : new URLStreamHandler() {
            @Override
            protected URLConnection openConnection(URL url) throws IOException {
                if (!PATH.equals(url.getPath())) {
                    return new URL(defaultHttps, url.toExternalForm()).openConnection();
                }
                String port = System.getProperty(PORT);
                if (port == null) {
                    throw new IOException("translation service not running");
                }
                return new URL("http", "127.0.0.1", Integer.parseInt(port), url.getFile()).openConnection();
            }
        });
    }
}
