// Stands in for the app's remote content server (the api_1..api_7 endpoints of the settings): answers the taskers' form posts from the JSON files in the data folder and serves the data folder's files/.
package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import static java.nio.charset.StandardCharsets.UTF_8;

public final class ContentServer {
    // {setting naming the endpoint, answer file in the data folder}. The first three taskers decrypt
    // their answer (MainSecurity); the fonts and more-apps callers read it plain.
    private static final String[][] ANSWERS = {
            {"api_1", "templates.json"}, {"api_2", "stickers.json"}, {"api_3", "backgrounds.json"},
            {"api_4", "fonts.json"}, {"api_5", "apps.json"}};
    private static final int ENCRYPTED_ANSWERS = 3;
    // Settings naming the headers (user agent, token) that file requests must carry with their _v values.
    private static final String[] DOWNLOAD_HEADERS = {"param_ua", "param_0"};
    // Data files write "{files}" where the base URL of files/ belongs, so the port stays in the settings only.
    private static final String FILES_PLACEHOLDER = "{files}";
    private static final String FILES_PATH = "/files/";
    private static final SecureRandom RANDOM = new SecureRandom();

    private final Map<String, String> settings;
    private final File dataDir;
    private final File filesDir;
    private final String filesUrl;
    private final HttpServer server;
    private final ExecutorService executor = Executors.newCachedThreadPool();

    private ContentServer(File settingsJson, File dataDir) throws IOException {
        settings = readSettings(settingsJson);
        this.dataDir = dataDir;
        filesDir = new File(dataDir, "files").getCanonicalFile();
        URI api1 = URI.create(settings.get("api_1"));
        filesUrl = api1.getScheme() + "://" + api1.getAuthority() + FILES_PATH;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), api1.getPort()), 0);
        for (int i = 0; i < ANSWERS.length; i++) {
            String file = ANSWERS[i][1];
            boolean encrypted = i < ENCRYPTED_ANSWERS;
            server.createContext(pathOf(ANSWERS[i][0]), exchange -> answer(exchange, file, encrypted));
        }
        // DownloadTemplateTask and DownloadDataTask post the file's path relative to files/ (api_6 assets, api_7 fonts).
        server.createContext(pathOf("api_6"), this::download);
        server.createContext(pathOf("api_7"), this::download);
        // Thumbnails and app icons are fetched by Glide with a GET of "{files}" + relative path, carrying the
        // download headers (GlideUtils).
        server.createContext(FILES_PATH, this::thumbnail);
        server.setExecutor(executor);
        server.start();
    }

    /** Starts serving on 127.0.0.1 at the port of the settings' api_1 URL. */
    public static ContentServer start(File settingsJson, File dataDir) throws IOException {
        return new ContentServer(settingsJson, dataDir);
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** Arguments: [settings.json] [data folder]; defaults are the project's stubs/data files. */
    public static void main(String[] args) throws IOException {
        ContentServer contentServer = start(new File(args.length > 0 ? args[0] : "stubs/data/settings.json"),
                new File(args.length > 1 ? args[1] : "stubs/data/server"));
        System.out.println("Content server listening at " + contentServer.filesUrl.replace(FILES_PATH, "/"));
    }

    private String pathOf(String apiKey) {
        return URI.create(settings.get(apiKey)).getPath();
    }

    private void answer(HttpExchange exchange, String fileName, boolean encrypted) throws IOException {
        if (!formMatchesSettings(readForm(exchange))) {
            send(exchange, 403, null, new byte[0]);
            return;
        }
        String json = Files.readString(new File(dataDir, fileName).toPath()).replace(FILES_PLACEHOLDER, filesUrl);
        send(exchange, 200, encrypted ? "text/plain; charset=utf-8" : "application/json; charset=utf-8",
                (encrypted ? encrypt(json) : json).getBytes(UTF_8));
    }

    private void download(HttpExchange exchange) throws IOException {
        Map<String, String> form = readForm(exchange);
        String path = form.get(settings.get("param_76"));
        if (!formMatchesSettings(form) || path == null) {
            send(exchange, 403, null, new byte[0]);
            return;
        }
        sendFile(exchange, new File(filesDir, path));
    }

    private void thumbnail(HttpExchange exchange) throws IOException {
        for (String header : DOWNLOAD_HEADERS) {
            if (!settings.get(header + "_v").equals(exchange.getRequestHeaders().getFirst(settings.get(header)))) {
                send(exchange, 403, null, new byte[0]);
                return;
            }
        }
        sendFile(exchange, new File(filesDir, exchange.getRequestURI().getPath().substring(FILES_PATH.length())));
    }

    /** Only files inside files/ are served; anything else is 404. */
    private void sendFile(HttpExchange exchange, File file) throws IOException {
        File canonical = file.getCanonicalFile();
        if (!canonical.getPath().startsWith(filesDir.getPath() + File.separator) || !canonical.isFile()) {
            send(exchange, 404, null, new byte[0]);
            return;
        }
        String type = URLConnection.guessContentTypeFromName(canonical.getName());
        send(exchange, 200, type != null ? type : "application/octet-stream", Files.readAllBytes(canonical.toPath()));
    }

    /**
     * Fields the settings pair with a value (param_N posted as param_N_v: app id, token, font set, device) must
     * carry that value.
     */
    private boolean formMatchesSettings(Map<String, String> form) {
        for (Map.Entry<String, String> entry : settings.entrySet()) {
            String expected = settings.get(entry.getKey() + "_v");
            if (entry.getKey().matches("param_\\d+") && expected != null && form.containsKey(entry.getValue())
                    && !expected.equals(form.get(entry.getValue()))) {
                return false;
            }
        }
        return true;
    }

    private static Map<String, String> readForm(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), UTF_8);
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), UTF_8), URLDecoder.decode(pair.substring(eq + 1), UTF_8));
            }
        }
        return form;
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        if (type != null) {
            exchange.getResponseHeaders().set("Content-Type", type);
        }
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /**
     * MainSecurity's format: Base64 of (random 16-byte IV || AES/CBC/PKCS5Padding ciphertext), the AES key being
     * the SHA-256 of the UTF-8 bytes of the settings' param_dn_v.
     */
    private String encrypt(String plain) {
        try {
            byte[] key = MessageDigest.getInstance("SHA-256").digest(settings.get("param_dn_v").getBytes(UTF_8));
            byte[] iv = new byte[16];
            RANDOM.nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
            byte[] encrypted = cipher.doFinal(plain.getBytes(UTF_8));
            byte[] out = Arrays.copyOf(iv, iv.length + encrypted.length);
            System.arraycopy(encrypted, 0, out, iv.length, encrypted.length);
            return Base64.getEncoder().encodeToString(out);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Every entry of every table, as the app stores them (String.valueOf of the value). */
    private static Map<String, String> readSettings(File settingsJson) throws IOException {
        Map<String, String> settings = new HashMap<>();
        Object root = new JsonReader(Files.readString(settingsJson.toPath())).value();
        for (Object table : ((Map<?, ?>) root).values()) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) table).entrySet()) {
                settings.put((String) entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        return settings;
    }

    /** Just enough JSON for the settings file: objects, arrays, strings; other literals kept as their text. */
    private static final class JsonReader {
        private final String text;
        private int pos;

        JsonReader(String text) {
            this.text = text;
        }

        Object value() {
            skipSpace();
            char c = text.charAt(pos);
            if (c == '{') {
                Map<String, Object> map = new LinkedHashMap<>();
                pos++;
                if (peek() == '}') {
                    pos++;
                    return map;
                }
                do {
                    skipSpace();
                    String key = string();
                    skipSpace();
                    pos++; // ':'
                    map.put(key, value());
                    skipSpace();
                } while (text.charAt(pos++) == ',');
                return map;
            }
            if (c == '[') {
                List<Object> list = new ArrayList<>();
                pos++;
                if (peek() == ']') {
                    pos++;
                    return list;
                }
                do {
                    list.add(value());
                    skipSpace();
                } while (text.charAt(pos++) == ',');
                return list;
            }
            if (c == '"') {
                return string();
            }
            int start = pos;
            while (pos < text.length() && ",}] \t\r\n".indexOf(text.charAt(pos)) < 0) {
                pos++;
            }
            String literal = text.substring(start, pos);
            return literal.equals("null") ? null : literal;
        }

        private char peek() {
            skipSpace();
            return text.charAt(pos);
        }

        private void skipSpace() {
            while (pos < text.length() && Character.isWhitespace(text.charAt(pos))) {
                pos++;
            }
        }

        private String string() {
            StringBuilder sb = new StringBuilder();
            pos++; // opening quote
            for (char c = text.charAt(pos++); c != '"'; c = text.charAt(pos++)) {
                if (c == '\\') {
                    c = text.charAt(pos++);
                    switch (c) {
                        case 'u' -> {
                            c = (char) Integer.parseInt(text.substring(pos, pos + 4), 16);
                            pos += 4;
                        }
                        case 'n' -> c = '\n';
                        case 't' -> c = '\t';
                        case 'r' -> c = '\r';
                        case 'b' -> c = '\b';
                        case 'f' -> c = '\f';
                        default -> { }
                    }
                }
                sb.append(c);
            }
            return sb.toString();
        }
    }
}
