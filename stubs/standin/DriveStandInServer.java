// Stand-in for Google Drive (the Drive v3 REST service, which can't be had here): a small HTTP server on 127.0.0.1 that keeps files in memory for the served Drive client.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.GZIPInputStream;

/**
 * Serves what the Drive v3 client sends for the app-data folder: files.list (spaces, fields),
 * files.create and files.update with content (resumable upload), files.get with alt=media (ranges
 * too) and files.delete. Every request needs a bearer token. Start it with {@link #start(int)}:
 * that sets the system property {@link #ROOT_URL_PROPERTY} to its root URL, which the app passes
 * to {@code Drive.Builder.setRootUrl}; {@link #stop()} clears it again.
 */
public final class DriveStandInServer {
    /** The system property that holds the Drive root URL the app uses (Drive's own when unset). */
    public static final String ROOT_URL_PROPERTY = "clipboard.drive.rootUrl";

    private static final String FILES = "/drive/v3/files";
    private static final String UPLOAD = "/upload/drive/v3/files";
    private static final Set<String> DEFAULT_FIELDS = new HashSet<>(Arrays.asList("kind", "id", "name", "mimeType"));
    private static final Pattern CONTENT_RANGE = Pattern.compile("bytes (?:(\\d+)-(\\d+)|\\*)/(\\d+|\\*)");
    private static final Pattern RANGE = Pattern.compile("bytes=(\\d+)-(\\d*)");

    private static final class StoredFile {
        String id;
        String name;
        String mimeType;
        List<String> parents = new ArrayList<>();
        byte[] content = new byte[0];
        long createdTime;
    }

    private static final class Upload {
        String fileId;
        JsonObject metadata;
        String mimeType;
        ByteArrayOutputStream received = new ByteArrayOutputStream();
    }

    /**
     * Files live only in this map, so every file is lost when the process ends, unlike Drive,
     * which keeps them.
     */
    private final Map<String, StoredFile> files = new LinkedHashMap<>();
    private final Map<String, Upload> uploads = new HashMap<>();
    private final HttpServer server;
    private final ExecutorService executor;

    private DriveStandInServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread thread = new Thread(r, "drive-stand-in");
            thread.setDaemon(true);
            return thread;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
    }

    /** Starts a server on 127.0.0.1 (port 0 takes a free one) and points the app's Drive root URL at it. */
    public static DriveStandInServer start(int port) throws IOException {
        DriveStandInServer driveServer = new DriveStandInServer(port);
        driveServer.server.start();
        System.setProperty(ROOT_URL_PROPERTY, driveServer.getRootUrl());
        return driveServer;
    }

    public String getRootUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** Names of the files kept in the app-data folder. */
    public synchronized List<String> fileNames() {
        List<String> names = new ArrayList<>();
        for (StoredFile file : files.values()) {
            if (file.parents.contains("appDataFolder")) {
                names.add(file.name);
            }
        }
        return names;
    }

    public void stop() {
        if (getRootUrl().equals(System.getProperty(ROOT_URL_PROPERTY))) {
            System.clearProperty(ROOT_URL_PROPERTY);
        }
        server.stop(0);
        executor.shutdownNow();
    }

    /** Runs the server until the process ends: {@code java standin.DriveStandInServer [port]}. */
    public static void main(String[] args) throws IOException {
        DriveStandInServer driveServer = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Drive stand-in at " + driveServer.getRootUrl() + " (set -D" + ROOT_URL_PROPERTY + "=" + driveServer.getRootUrl() + ")");
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String method = exchange.getRequestMethod();
            String override = exchange.getRequestHeaders().getFirst("X-HTTP-Method-Override");
            if (override != null) {
                method = override;
            }
            String path = exchange.getRequestURI().getPath();
            Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
            String auth = exchange.getRequestHeaders().getFirst("Authorization");
            // Any non-empty bearer token is accepted here, while Drive checks the token and
            // answers 401 for one it does not accept.
            if (auth == null || !auth.startsWith("Bearer ") || auth.length() <= "Bearer ".length()) {
                sendError(exchange, 401, "Request is missing required authentication credential.");
            } else if (path.equals(FILES) && method.equals("GET")) {
                list(exchange, query);
            } else if (path.equals(UPLOAD) && method.equals("PUT") && query.containsKey("upload_id")) {
                receive(exchange, query);
            } else if ((path.equals(UPLOAD) && method.equals("POST")) || (path.startsWith(UPLOAD + "/") && method.equals("PATCH"))) {
                String fileId = path.equals(UPLOAD) ? null : path.substring(UPLOAD.length() + 1);
                beginUpload(exchange, query, fileId);
            } else if (path.startsWith(FILES + "/") && method.equals("GET") && "media".equals(query.get("alt"))) {
                download(exchange, path.substring(FILES.length() + 1));
            } else if (path.startsWith(FILES + "/") && method.equals("DELETE")) {
                delete(exchange, path.substring(FILES.length() + 1));
            } else {
                sendError(exchange, 404, "Not found: " + method + " " + path);
            }
        } catch (RuntimeException e) {
            sendError(exchange, 400, String.valueOf(e.getMessage()));
        } finally {
            exchange.close();
        }
    }

    /**
     * Every stored file in the requested spaces comes back in one response: q, pageSize and
     * pageToken are ignored and no nextPageToken is ever sent, unlike Drive's paged files.list.
     */
    private void list(HttpExchange exchange, Map<String, String> query) throws IOException {
        Set<String> spaces = new HashSet<>(Arrays.asList(query.getOrDefault("spaces", "drive").split(",")));
        Set<String> fields = fieldSet(query.get("fields"), true);
        JsonArray array = new JsonArray();
        synchronized (this) {
            for (StoredFile file : files.values()) {
                String space = file.parents.contains("appDataFolder") ? "appDataFolder" : "drive";
                if (spaces.contains(space)) {
                    array.add(toJson(file, fields));
                }
            }
        }
        // The body holds only files, without the kind and incompleteSearch that Drive adds by
        // default.
        JsonObject body = new JsonObject();
        body.add("files", array);
        send(exchange, 200, body);
    }

    // Opens a resumable upload (create, or update when fileId is set); the content follows in PUTs.
    private void beginUpload(HttpExchange exchange, Map<String, String> query, String fileId) throws IOException {
        // Only resumable uploads are accepted; Drive also takes uploadType=media and multipart,
        // which get 400 here.
        if (!"resumable".equals(query.get("uploadType"))) {
            sendError(exchange, 400, "Unsupported uploadType: " + query.get("uploadType"));
            return;
        }
        if (fileId != null && find(fileId) == null) {
            sendError(exchange, 404, "File not found: " + fileId);
            return;
        }
        String text = new String(readBody(exchange), StandardCharsets.UTF_8).trim();
        Upload upload = new Upload();
        upload.fileId = fileId;
        upload.metadata = text.isEmpty() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
        upload.mimeType = exchange.getRequestHeaders().getFirst("X-Upload-Content-Type");
        String uploadId = UUID.randomUUID().toString().replace("-", "");
        synchronized (this) {
            uploads.put(uploadId, upload);
        }
        String fields = query.get("fields");
        exchange.getResponseHeaders().set("Location", getRootUrl() + UPLOAD.substring(1) + "?uploadType=resumable&upload_id=" + uploadId
                + (fields != null ? "&fields=" + URLEncoder.encode(fields, "UTF-8") : ""));
        exchange.sendResponseHeaders(200, -1);
    }

    private void receive(HttpExchange exchange, Map<String, String> query) throws IOException {
        String uploadId = query.get("upload_id");
        Upload upload;
        synchronized (this) {
            upload = uploads.get(uploadId);
        }
        if (upload == null) {
            sendError(exchange, 404, "No such upload: " + uploadId);
            return;
        }
        byte[] chunk = readBody(exchange);
        long total = -1;
        String contentRange = exchange.getRequestHeaders().getFirst("Content-Range");
        if (contentRange != null) {
            Matcher matcher = CONTENT_RANGE.matcher(contentRange.trim());
            if (!matcher.matches()) {
                sendError(exchange, 400, "Bad Content-Range: " + contentRange);
                return;
            }
            if (matcher.group(1) != null && Long.parseLong(matcher.group(1)) != upload.received.size()) {
                sendError(exchange, 400, "Chunk does not start at " + upload.received.size());
                return;
            }
            total = matcher.group(3).equals("*") ? -1 : Long.parseLong(matcher.group(3));
        } else {
            total = upload.received.size() + chunk.length;
        }
        upload.received.write(chunk);
        if (total < 0 || upload.received.size() < total) {
            if (upload.received.size() > 0) {
                exchange.getResponseHeaders().set("Range", "bytes=0-" + (upload.received.size() - 1));
            }
            exchange.sendResponseHeaders(308, -1);
            return;
        }
        StoredFile file;
        synchronized (this) {
            uploads.remove(uploadId);
            file = upload.fileId == null ? new StoredFile() : files.get(upload.fileId);
            if (file == null) {
                sendError(exchange, 404, "File not found: " + upload.fileId);
                return;
            }
            if (upload.fileId == null) {
                file.id = UUID.randomUUID().toString().replace("-", "");
                file.createdTime = System.currentTimeMillis();
                file.name = "Untitled";
                files.put(file.id, file);
            }
            JsonObject meta = upload.metadata;
            if (meta.has("name")) {
                file.name = meta.get("name").getAsString();
            }
            // On update only name and mimeType from the metadata take effect; the addParents and
            // removeParents query values, which Drive uses to move a file, are ignored.
            if (meta.has("parents") && upload.fileId == null) {
                for (JsonElement parent : meta.getAsJsonArray("parents")) {
                    file.parents.add(parent.getAsString());
                }
            }
            String mimeType = meta.has("mimeType") ? meta.get("mimeType").getAsString() : upload.mimeType;
            file.mimeType = mimeType == null || mimeType.isEmpty() ? "application/octet-stream" : mimeType;
            file.content = upload.received.toByteArray();
        }
        send(exchange, 200, toJson(file, fieldSet(query.get("fields"), false)));
    }

    private void download(HttpExchange exchange, String fileId) throws IOException {
        StoredFile file = find(fileId);
        if (file == null) {
            sendError(exchange, 404, "File not found: " + fileId);
            return;
        }
        byte[] content = file.content;
        String range = exchange.getRequestHeaders().getFirst("Range");
        Matcher matcher = range == null ? null : RANGE.matcher(range.trim());
        exchange.getResponseHeaders().set("Content-Type", file.mimeType);
        if (matcher != null && matcher.matches() && content.length > 0) {
            int first = (int) Math.min(Long.parseLong(matcher.group(1)), content.length);
            int last = matcher.group(2).isEmpty() ? content.length - 1 : (int) Math.min(Long.parseLong(matcher.group(2)), content.length - 1);
            if (first > last) {
                exchange.getResponseHeaders().set("Content-Range", "bytes */" + content.length);
                exchange.sendResponseHeaders(416, -1);
                return;
            }
            exchange.getResponseHeaders().set("Content-Range", "bytes " + first + "-" + last + "/" + content.length);
            exchange.sendResponseHeaders(206, last - first + 1);
            exchange.getResponseBody().write(content, first, last - first + 1);
        } else {
            exchange.sendResponseHeaders(200, content.length == 0 ? -1 : content.length);
            exchange.getResponseBody().write(content);
        }
    }

    private void delete(HttpExchange exchange, String fileId) throws IOException {
        synchronized (this) {
            if (files.remove(fileId) == null) {
                sendError(exchange, 404, "File not found: " + fileId);
                return;
            }
        }
        exchange.sendResponseHeaders(204, -1);
    }

    private synchronized StoredFile find(String fileId) {
        return files.get(fileId);
    }

    // "files(id, name)" for a list, "id,name" for one file; Drive's default set when absent.
    private static Set<String> fieldSet(String fields, boolean list) {
        if (fields == null || fields.trim().isEmpty()) {
            return DEFAULT_FIELDS;
        }
        String inner = fields.trim();
        if (list) {
            Matcher matcher = Pattern.compile("files\\(([^)]*)\\)").matcher(inner);
            inner = matcher.find() ? matcher.group(1) : "";
        }
        Set<String> set = new HashSet<>();
        // A fields value of * becomes the single name "*", which toJson matches to nothing, so the
        // reply is an empty object; Drive returns all fields for *.
        for (String field : inner.split(",")) {
            set.add(field.trim());
        }
        return set;
    }

    private static JsonObject toJson(StoredFile file, Set<String> fields) {
        JsonObject json = new JsonObject();
        if (fields.contains("kind")) json.addProperty("kind", "drive#file");
        if (fields.contains("id")) json.addProperty("id", file.id);
        if (fields.contains("name")) json.addProperty("name", file.name);
        if (fields.contains("mimeType")) json.addProperty("mimeType", file.mimeType);
        if (fields.contains("size")) json.addProperty("size", String.valueOf(file.content.length));
        if (fields.contains("createdTime")) {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            json.addProperty("createdTime", format.format(new Date(file.createdTime)));
        }
        if (fields.contains("parents")) {
            JsonArray parents = new JsonArray();
            file.parents.forEach(parents::add);
            json.add("parents", parents);
        }
        return json;
    }

    private static Map<String, String> parseQuery(String rawQuery) throws IOException {
        Map<String, String> query = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                query.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return query;
    }

    private static byte[] readBody(HttpExchange exchange) throws IOException {
        InputStream in = exchange.getRequestBody();
        if ("gzip".equalsIgnoreCase(exchange.getRequestHeaders().getFirst("Content-Encoding"))) {
            in = new GZIPInputStream(in);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void sendError(HttpExchange exchange, int code, String message) throws IOException {
        JsonObject error = new JsonObject();
        error.addProperty("code", code);
        error.addProperty("message", message);
        JsonObject body = new JsonObject();
        body.add("error", error);
        send(exchange, code, body);
    }

    private static void send(HttpExchange exchange, int code, JsonObject body) throws IOException {
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
