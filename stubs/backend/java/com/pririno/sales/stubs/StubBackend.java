package com.pririno.sales.stubs;

import android.content.ContentProvider;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Looper;

import com.pririno.sales.retrofit.ServerSetting;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/**
 * Stand-in for the app's backend, which cannot be had here (a plain stand-in, not the real server).
 * A small HTTP server on a loopback port: a request answers with the file that the data folder holds for
 * the last segment of its path, i.e. the ApiService method name: {@code <dataDir>/<name>.json} (a name with
 * a dot, such as a PDF, is served as the file itself); a name with no file answers 404. Every request is
 * recorded (method, path, name, and its query, form and multipart fields, or the raw body for a JSON
 * body) for a run or test to read. {@link #start()} sets the {@code sales.base.url} property
 * ({@link ServerSetting}), so every REST client of the app, and any fixed URL mapped through it, reaches
 * this server; {@link #close()} clears it.
 * <p>
 * In a Robolectric test: {@code try (StubBackend backend = new StubBackend(dataDir).start()) { ... }},
 * then drive the screen and wait with {@link #settle(BooleanSupplier)}, which runs the main looper
 * (where the clients deliver their callbacks) until the condition holds.
 * Standalone: {@code main(dataDir [port])}.
 */
public class StubBackend implements AutoCloseable {

    /** One request as the server got it. */
    public static class Request {
        public final String method;
        public final String path;
        public final String name;
        /** Query, form and multipart fields in the order sent (a file part holds its file name). */
        public final Map<String, List<String>> fields = new LinkedHashMap<>();
        /** The body when it is neither form nor multipart (e.g. JSON), else "". */
        public String body = "";

        Request(String method, String path, String name) {
            this.method = method;
            this.path = path;
            this.name = name;
        }

        /** First value of a field, or null. */
        public String field(String key) {
            List<String> values = fields.get(key);
            return values == null || values.isEmpty() ? null : values.get(0);
        }

        void add(String key, String value) {
            fields.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
        }

        @Override
        public String toString() {
            return method + " " + path + " " + fields + (body.isEmpty() ? "" : " " + body);
        }
    }

    private static final Pattern BOUNDARY = Pattern.compile("boundary=\"?([^\";]+)\"?");
    private static final Pattern PART_NAME = Pattern.compile("\\bname=\"([^\"]*)\"");
    private static final Pattern FILE_NAME = Pattern.compile("\\bfilename=\"([^\"]*)\"");

    /** MockWebServer's own per-request log, kept quiet (held here so the level is not lost). */
    private static final Logger SERVER_LOG = Logger.getLogger(MockWebServer.class.getName());

    private final File dataDir;
    private final MockWebServer server = new MockWebServer();
    private final List<Request> requests = new CopyOnWriteArrayList<>();

    public StubBackend(File dataDir) {
        this.dataDir = dataDir;
        SERVER_LOG.setLevel(Level.WARNING);
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest recorded) {
                return answer(recorded);
            }
        });
    }

    /**
     * Under Robolectric (tests, StartApp): starts on a free loopback port, points the app's clients at it
     * and does the host's part of the app start that Robolectric leaves out (see {@link #createProviders()}).
     */
    public StubBackend start() throws Exception {
        start(0);
        createProviders();
        return this;
    }

    /**
     * Creates each content provider that the app's manifest declares (e.g. Picasso's, which gives
     * Picasso its context), as Android does at app start; Robolectric 4.18.1 has this step switched off.
     */
    private static void createProviders() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS);
        for (ProviderInfo provider : info.providers) {
            Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class)).create(provider);
        }
    }

    public StubBackend start(int port) throws IOException {
        server.start(InetAddress.getLoopbackAddress(), port);
        System.setProperty(ServerSetting.PROPERTY, url());
        return this;
    }

    public String url() {
        return server.url("/").toString();
    }

    public File dataDir() {
        return dataDir;
    }

    /** Writes {@code <dataDir>/<name>.json}, the answer to later requests for that name. */
    public StubBackend put(String name, String json) throws IOException {
        dataDir.mkdirs();
        Files.write(new File(dataDir, name + ".json").toPath(), json.getBytes(StandardCharsets.UTF_8));
        return this;
    }

    public List<Request> requests() {
        return Collections.unmodifiableList(requests);
    }

    /** The requests for one name, oldest first. */
    public List<Request> requests(String name) {
        List<Request> list = new ArrayList<>();
        for (Request request : requests) {
            if (request.name.equals(name)) list.add(request);
        }
        return list;
    }

    /** The latest request for one name, or null. */
    public Request last(String name) {
        List<Request> list = requests(name);
        return list.isEmpty() ? null : list.get(list.size() - 1);
    }

    /**
     * Runs the Android main looper (where the REST callbacks arrive) until done holds or 10 s pass;
     * returns whether it holds. Only under Robolectric.
     */
    public static boolean settle(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return true;
            if (System.currentTimeMillis() > end) return false;
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
    }

    @Override
    public void close() throws IOException {
        // Runs what the screens left posted (e.g. ButterKnife's click debouncer re-enabling clicks), so the
        // next test does not start with clicks switched off.
        shadowOf(Looper.getMainLooper()).idle();
        if (url().equals(System.getProperty(ServerSetting.PROPERTY))) {
            System.clearProperty(ServerSetting.PROPERTY);
        }
        server.shutdown();
    }

    private MockResponse answer(RecordedRequest recorded) {
        HttpUrl url = recorded.getRequestUrl();
        List<String> segments = url.pathSegments();
        String name = segments.isEmpty() ? "" : segments.get(segments.size() - 1);
        Request request = new Request(recorded.getMethod(), url.encodedPath(), name);
        for (String key : url.queryParameterNames()) {
            for (String value : url.queryParameterValues(key)) request.add(key, value);
        }
        readBody(recorded, request);
        requests.add(request);

        File file = new File(dataDir, name.contains(".") ? name : name + ".json");
        if (name.isEmpty() || !file.isFile()) {
            return new MockResponse().setResponseCode(404);
        }
        try {
            Buffer body = new Buffer().write(Files.readAllBytes(file.toPath()));
            return new MockResponse().setHeader("Content-Type", contentType(file.getName())).setBody(body);
        } catch (IOException e) {
            return new MockResponse().setResponseCode(500);
        }
    }

    private static String contentType(String fileName) {
        if (fileName.endsWith(".json")) return "application/json; charset=utf-8";
        if (fileName.endsWith(".pdf")) return "application/pdf";
        if (fileName.endsWith(".png")) return "image/png";
        return "application/octet-stream";
    }

    private static void readBody(RecordedRequest recorded, Request request) {
        String type = recorded.getHeader("Content-Type");
        byte[] bytes = recorded.getBody().readByteArray();
        if (bytes.length == 0) return;
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            for (String pair : new String(bytes, StandardCharsets.UTF_8).split("&")) {
                if (pair.isEmpty()) continue;
                int eq = pair.indexOf('=');
                request.add(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
            }
        } else if (type != null && type.startsWith("multipart/")) {
            Matcher boundary = BOUNDARY.matcher(type);
            if (boundary.find()) readParts(new String(bytes, StandardCharsets.ISO_8859_1), "--" + boundary.group(1), request);
        } else {
            request.body = new String(bytes, StandardCharsets.UTF_8);
        }
    }

    private static void readParts(String body, String delimiter, Request request) {
        for (String part : body.split(Pattern.quote(delimiter))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String headers = part.substring(0, split);
            Matcher name = PART_NAME.matcher(headers);
            if (!name.find()) continue;
            Matcher fileName = FILE_NAME.matcher(headers);
            String content = part.substring(split + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            request.add(name.group(1), fileName.find() ? fileName.group(1)
                    : new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (IOException e) {
            return s;
        }
    }

    /** Runs the stand-in alone: {@code StubBackend <dataDir> [port]}; prints its URL and serves until killed. */
    public static void main(String[] args) throws Exception {
        StubBackend backend = new StubBackend(new File(args.length > 0 ? args[0] : "stubs/data"))
                .start(args.length > 1 ? Integer.parseInt(args[1]) : 0);
        System.out.println("Backend stand-in at " + backend.url() + " serving " + backend.dataDir().getAbsolutePath());
        Thread.currentThread().join();
    }
}
