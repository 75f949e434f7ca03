/*
 * Stands for the app's backend (the api, log and file_upload hosts and the device-fingerprint
 * service), which can't be had here: a small working server with the same paths, answers and
 * rules (the project's API notes), its state in memory, seeded from apiserver/seed.json on the class
 * path (stubs/api-server/data).
 *
 * In the tests: ApiServer server = ApiServer.start(); ... server.url() ... server.log() ... server.stop();
 * Alone:
 *   javac -d /tmp/apisrv-out -cp gson-2.8.9.jar $(find stubs/api-server/src -name '*.java')
 *   java -cp /tmp/apisrv-out:stubs/api-server/data:gson-2.8.9.jar apiserver.ApiServer [port]
 * It prints its URL; SMS codes appear in its log ("sms mobile=... sendType=... code=1234").
 */
package apiserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.GZIPInputStream;

import javax.imageio.ImageIO;

public final class ApiServer {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer http;
    private final ExecutorService executor;
    private final String url;
    private final Backend backend;
    private final List<String> log = Collections.synchronizedList(new ArrayList<>());
    private volatile String failing;

    private ApiServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        url = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        backend = new Backend(readSeed(), url, this::log);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "api-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::exchange);
        http.start();
    }

    /** Starts on a free loopback port with a fresh state from the seed. */
    public static ApiServer start() {
        try {
            return new ApiServer(0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** "http://127.0.0.1:PORT/": the base URL of the api, log and file_upload domains. */
    public String url() {
        return url;
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** Everything the server printed so far, oldest first: requests, SMS codes, events, uploads. */
    public List<String> log() {
        return List.copyOf(log);
    }

    /**
     * Until fail(null), requests whose log line starts with request ("GET /video/recommend?currentPage=2")
     * answer HTTP 500, as a failing backend does.
     */
    public void fail(String request) {
        failing = request;
    }

    /** The events stored by log/record, oldest first. */
    public List<JsonObject> events() {
        return backend.events();
    }

    public static void main(String[] args) throws Exception {
        ApiServer server = new ApiServer(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("api-server listening at " + server.url());
        Thread.currentThread().join();
    }

    private void log(String line) {
        log.add(line);
        System.out.println("[api-server] " + line);
    }

    private static String readSeed() throws IOException {
        try (InputStream in = ApiServer.class.getResourceAsStream("/apiserver/seed.json")) {
            if (in == null) {
                throw new IOException("apiserver/seed.json is not on the class path (stubs/api-server/data)");
            }
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    // ---- requests ----

    /** One request: method, path without the leading '/', query, body and the accessToken of publicParam. */
    record Req(String method, String path, Map<String, String> query, byte[] body, String contentType, String token) {
        String query(String name) {
            return query.get(name);
        }

        int intQuery(String name, int otherwise) {
            try {
                return Integer.parseInt(query.get(name).trim());
            } catch (RuntimeException e) {
                return otherwise;
            }
        }

        /** The JSON body; an empty body is an empty object. */
        JsonObject json() {
            String text = new String(body, StandardCharsets.UTF_8).trim();
            try {
                return text.isEmpty() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
            } catch (RuntimeException e) {
                throw new Backend.ApiError(Backend.BAD_INPUT, "请求不是JSON对象");
            }
        }

        /** A field of the JSON body as text (objects as JSON), or null. */
        String str(String name) {
            JsonElement e = json().get(name);
            return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }
    }

    private static String tokenOf(String publicParam) {
        try {
            JsonElement token = JsonParser.parseString(publicParam).getAsJsonObject().get("accessToken");
            return token == null || token.isJsonNull() || token.getAsString().isEmpty() ? null : token.getAsString();
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** An answer: ResultDTO. */
    record Result(int code, boolean success, Object data, String msg) {}

    private void exchange(HttpExchange ex) throws IOException {
        try {
            String method = ex.getRequestMethod();
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            byte[] body = ex.getRequestBody().readAllBytes();
            if ("gzip".equalsIgnoreCase(ex.getRequestHeaders().getFirst("Content-Encoding"))) {
                body = new GZIPInputStream(new ByteArrayInputStream(body)).readAllBytes();
            }
            String query = ex.getRequestURI().getRawQuery();
            String line = method + " /" + path + (query == null ? "" : "?" + query);
            log(line);
            if (failing != null && line.startsWith(failing)) {
                send(ex, 500, "text/plain; charset=utf-8", "failing".getBytes(StandardCharsets.UTF_8));
                return;
            }
            Req r = new Req(method, path, parseQuery(query), body, ex.getRequestHeaders().getFirst("Content-Type"),
                    tokenOf(ex.getRequestHeaders().getFirst("publicParam")));
            if (path.startsWith("web/") || path.equals("web")) {
                String title = escape("/" + path);
                send(ex, 200, "text/html; charset=utf-8", ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title
                        + "</title></head><body><h1>" + title + "</h1></body></html>").getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("files/") && (method.equals("GET") || method.equals("HEAD"))) {
                Backend.Upload file = backend.file(path);
                if (file == null) {
                    send(ex, 404, "text/plain; charset=utf-8", ("no file /" + path).getBytes(StandardCharsets.UTF_8));
                } else {
                    send(ex, 200, file.contentType(), file.bytes());
                }
            } else if (path.equals("log/device/fingerprint")) {
                if (!method.equals("POST") || body.length == 0) {
                    send(ex, 400, "text/plain; charset=utf-8", "POST the device data".getBytes(StandardCharsets.UTF_8));
                    return;
                }
                send(ex, 200, "text/plain; charset=utf-8", backend.fingerprint(body).getBytes(StandardCharsets.UTF_8));
            } else {
                answer(ex, r);
            }
        } catch (RuntimeException e) {
            log("error " + e);
            send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    /** An API call: {code, success, data, msg}, code 0 on success. */
    private void answer(HttpExchange ex, Req r) throws IOException {
        Result result;
        try {
            boolean upload = r.method().equals("POST") && r.path().equals("oss-api/file/upload");
            result = new Result(0, true, upload ? upload(r) : backend.handle(r), "");
        } catch (Backend.ApiError e) {
            log("answer code=" + e.code + " msg=" + e.getMessage());
            result = new Result(e.code, false, null, e.getMessage());
        }
        byte[] json = GSON.toJson(result).getBytes(StandardCharsets.UTF_8);
        send(ex, result.code() == 404 ? 404 : 200, "application/json; charset=utf-8", json);
    }

    private Backend.FileUpload upload(Req r) {
        Map<String, Part> parts = multipart(r.body(), r.contentType());
        Part file = parts.get("file");
        Backend.check(file != null, Backend.BAD_INPUT, "缺少文件");
        Part extData = parts.get("extData");
        String ext = extData == null ? null : new String(extData.bytes(), StandardCharsets.UTF_8);
        return backend.upload(file.fileName(), file.bytes(), ext);
    }

    private static void send(HttpExchange ex, int status, String contentType, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", contentType);
        boolean head = ex.getRequestMethod().equals("HEAD");
        ex.sendResponseHeaders(status, head ? -1 : bytes.length == 0 ? -1 : bytes.length);
        if (!head && bytes.length > 0) {
            ex.getResponseBody().write(bytes);
        }
    }

    private static Map<String, String> parseQuery(String raw) {
        Map<String, String> query = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String name = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                query.putIfAbsent(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }
        return query;
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    // ---- multipart/form-data ----

    record Part(String fileName, byte[] bytes) {}

    private static final Pattern BOUNDARY = Pattern.compile("boundary=\"?([^\";]+)\"?");
    private static final Pattern NAME = Pattern.compile("[;\\s]name=\"([^\"]*)\"");
    private static final Pattern FILE_NAME = Pattern.compile("filename=\"([^\"]*)\"");

    /** The parts of a multipart body by name. ISO-8859-1 maps bytes to chars one to one. */
    static Map<String, Part> multipart(byte[] body, String contentType) {
        Matcher b = BOUNDARY.matcher(contentType == null ? "" : contentType);
        Backend.check(b.find(), Backend.BAD_INPUT, "需要multipart/form-data");
        String text = new String(body, StandardCharsets.ISO_8859_1), delimiter = "\r\n--" + b.group(1);
        Map<String, Part> parts = new LinkedHashMap<>();
        for (String part : ("\r\n" + text).split(Pattern.quote(delimiter))) {
            int headersEnd = part.indexOf("\r\n\r\n");
            if (part.startsWith("--") || headersEnd < 0) {
                continue; // the preamble, or the end after the closing delimiter
            }
            String headers = new String(part.substring(0, headersEnd).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
            Matcher name = NAME.matcher(headers), fileName = FILE_NAME.matcher(headers);
            if (name.find()) {
                byte[] content = part.substring(headersEnd + 4).getBytes(StandardCharsets.ISO_8859_1);
                parts.put(name.group(1), new Part(fileName.find() ? fileName.group(1) : null, content));
            }
        }
        return parts;
    }

    /** A width x height PNG of one colour (0xRRGGBB), so image loaders have something real to decode. */
    static byte[] png(int width, int height, int rgb) {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }
}
