/*
 * Stand-in for the TV channel's JSON API (the server behind ApiService and SimpleApiService,
 * base URL .../wp-json/wp/), which cannot be reached here. It serves every endpoint the app
 * declares from stubs/api/data.json (read from the working directory, the project root):
 * calendar and schedule days computed from today, programs paged by ten, search, gospel pages and
 * passages, prayers, psalters, akathists, projects, slides, and POST submit-form, whose accepted
 * forms are kept in memory and appended to target/stub-forms.jsonl. Pictures under
 * /wp-content/uploads/ are one generated placeholder PNG.
 * Start from the project root (default port 8080):
 *   java -cp ~/.m2/repository/com/google/code/gson/gson/2.11.0/gson-2.11.0.jar stubs/api/StubApi.java [port]
 * or StubApi.start(port) from a test (port 0: a free one), with -Dapi.base.url=baseUrl() for the app.
 */
package stubs.api;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import javax.imageio.ImageIO;

public final class StubApi {
    public static final String PREFIX = "/wp-json/wp/";
    private static final int PAGE_SIZE = 10;
    private static final Path DATA = Paths.get("stubs", "api", "data.json");
    private static final Path FORMS = Paths.get("target", "stub-forms.jsonl");
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final HttpServer server;
    private final ExecutorService executor = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "stub-api");
        t.setDaemon(true);
        return t;
    });
    private final JsonObject data;
    private final byte[] placeholder;
    private final List<JsonObject> forms = Collections.synchronizedList(new ArrayList<>());

    private StubApi(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        String origin = "http://127.0.0.1:" + server.getAddress().getPort();
        String text = new String(Files.readAllBytes(DATA), StandardCharsets.UTF_8);
        data = JsonParser.parseString(text.replace("{host}", origin)).getAsJsonObject();
        placeholder = placeholderPng();
        server.createContext("/", this::handle);
        server.setExecutor(executor);
    }

    /** Starts the server on 127.0.0.1; port 0 takes a free one. */
    public static StubApi start(int port) throws IOException {
        StubApi stub = new StubApi(port);
        stub.server.start();
        return stub;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + PREFIX;
    }

    /** The forms accepted by submit-form since the start, oldest first. */
    public List<JsonObject> forms() {
        synchronized (forms) {
            return new ArrayList<>(forms);
        }
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) throws Exception {
        StubApi stub = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Stub API at " + stub.baseUrl());
        Thread.currentThread().join();
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            String method = exchange.getRequestMethod();
            if (method.equals("GET") && path.startsWith("/wp-content/uploads/") && path.endsWith(".png")) {
                send(exchange, 200, "image/png", placeholder);
            } else if (!path.startsWith(PREFIX)) {
                error(exchange, 404, "rest_no_route", "Нет такого адреса");
            } else if (method.equals("POST") && path.equals(PREFIX + "submit-form")) {
                submitForm(exchange);
            } else if (method.equals("GET")) {
                get(exchange, path.substring(PREFIX.length()), query(exchange, "page"));
            } else {
                error(exchange, 405, "rest_no_route", "Метод не поддерживается");
            }
        } catch (RuntimeException e) {
            error(exchange, 500, "error.internal", String.valueOf(e));
        } finally {
            exchange.close();
        }
    }

    private void get(HttpExchange exchange, String route, String page) throws IOException {
        switch (route) {
            case "calendar": envelope(exchange, list(calendar())); return;
            case "tvprogram": envelope(exchange, list(tvProgram())); return;
            case "slides":
            case "molitvoslov":
            case "psalters":
            case "akathists":
            case "projects": envelope(exchange, list(data.getAsJsonArray(route))); return;
            case "programs": envelope(exchange, list(programsPage(page == null ? 1 : toInt(page)))); return;
            case "search": envelope(exchange, list(search(query(exchange, "s")))); return;
            case "Evangelie": {
                JsonArray gospels = data.getAsJsonArray("evangelie");
                int index = page == null ? 0 : toInt(page);
                if (index >= 1 && index <= gospels.size()) envelope(exchange, gospels.get(index - 1));
                else error(exchange, 404, "error.not_found", "Нет такой страницы");
                return;
            }
            default:
        }
        if (route.startsWith("Evangelie/string/")) {
            JsonElement passage = data.getAsJsonObject("passages").get(route.substring("Evangelie/string/".length()));
            // SimpleApiService reads this body as it is, without the envelope.
            if (passage != null) json(exchange, 200, passage);
            else error(exchange, 404, "error.not_found", "Нет такого отрывка");
            return;
        }
        error(exchange, 404, "rest_no_route", "Нет такого адреса");
    }

    /** A week around today; each day takes the data's entry for its weekday (Monday first). */
    private JsonArray calendar() {
        JsonArray templates = data.getAsJsonArray("calendar");
        JsonArray days = new JsonArray();
        LocalDate today = LocalDate.now();
        for (int offset = -3; offset <= 3; offset++) {
            LocalDate date = today.plusDays(offset);
            JsonObject day = templates.get((date.getDayOfWeek().getValue() - 1) % templates.size())
                    .getAsJsonObject().deepCopy();
            day.addProperty("date", date.toString());
            days.add(day);
        }
        return days;
    }

    /** From yesterday to five days ahead; the data's day schedules repeat in turn. */
    private JsonArray tvProgram() {
        JsonArray templates = data.getAsJsonArray("tvprogram");
        JsonArray days = new JsonArray();
        DateTimeFormatter format = DateTimeFormatter.ofPattern("dd.MM.yy");
        LocalDate today = LocalDate.now();
        for (int offset = -1; offset <= 5; offset++) {
            LocalDate date = today.plusDays(offset);
            JsonObject day = new JsonObject();
            day.addProperty("day", date.format(format));
            day.add("day_id", templates.get(Math.floorMod(date.toEpochDay(), templates.size())));
            JsonObject item = new JsonObject();
            item.add("date", day);
            days.add(item);
        }
        return days;
    }

    private JsonArray programsPage(int page) {
        JsonArray programs = data.getAsJsonArray("programs");
        JsonArray result = new JsonArray();
        for (int i = Math.max(0, (page - 1) * PAGE_SIZE); page >= 1 && i < Math.min(programs.size(), page * PAGE_SIZE); i++) {
            result.add(programs.get(i));
        }
        return result;
    }

    /** Programs whose title or one of whose posts contains the query, ignoring case. */
    private JsonArray search(String query) {
        String needle = query == null ? "" : query.toLowerCase(Locale.ROOT);
        JsonArray result = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("programs")) {
            JsonObject program = element.getAsJsonObject();
            StringBuilder text = new StringBuilder(program.get("title").getAsString());
            for (JsonElement post : program.getAsJsonArray("posts")) {
                text.append('\n').append(post.getAsJsonObject().get("post_title").getAsString())
                        .append('\n').append(post.getAsJsonObject().get("post_content").getAsString());
            }
            if (text.toString().toLowerCase(Locale.ROOT).contains(needle)) result.add(program);
        }
        return result;
    }

    private void submitForm(HttpExchange exchange) throws IOException {
        JsonElement body;
        try (InputStreamReader reader = new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)) {
            body = JsonParser.parseReader(reader);
        } catch (RuntimeException e) {
            error(exchange, 400, "error.bad_request", "Тело запроса не JSON");
            return;
        }
        JsonObject form = body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
        for (String field : new String[]{"name", "email", "message"}) {
            JsonElement value = form.get(field);
            if (value == null || !value.isJsonPrimitive() || value.getAsString().trim().isEmpty()) {
                error(exchange, 400, "error.validation", "Не заполнено поле " + field);
                return;
            }
        }
        synchronized (forms) {
            forms.add(form);
            Files.createDirectories(FORMS.getParent());
            Files.write(FORMS, (GSON.toJson(form) + "\n").getBytes(StandardCharsets.UTF_8),
                    StandardOpenOption.CREATE, StandardOpenOption.APPEND);
        }
        JsonObject status = new JsonObject();
        status.addProperty("status", "mail_sent");
        envelope(exchange, status);
    }

    private static JsonObject list(JsonArray items) {
        JsonObject object = new JsonObject();
        object.add("list", items);
        return object;
    }

    private static void envelope(HttpExchange exchange, JsonElement payload) throws IOException {
        JsonObject body = new JsonObject();
        body.addProperty("success", true);
        body.add("data", payload);
        body.add("error", JsonNull.INSTANCE);
        json(exchange, 200, body);
    }

    private static void error(HttpExchange exchange, int status, String code, String description) throws IOException {
        JsonObject error = new JsonObject();
        error.addProperty("code", code);
        error.addProperty("description", description);
        JsonObject body = new JsonObject();
        body.addProperty("success", false);
        body.add("data", JsonNull.INSTANCE);
        body.add("error", error);
        json(exchange, status, body);
    }

    private static void json(HttpExchange exchange, int status, JsonElement body) throws IOException {
        send(exchange, status, "application/json; charset=UTF-8",
                GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String query(HttpExchange exchange, String name) {
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw == null) return null;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            if (key.equals(name)) return eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
        }
        return null;
    }

    private static int toInt(String value) {
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** A 320x180 placeholder picture: a warm background with a plain cross. */
    private static byte[] placeholderPng() throws IOException {
        BufferedImage image = new BufferedImage(320, 180, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(0xE8D9B5));
        g.fillRect(0, 0, 320, 180);
        g.setColor(new Color(0x8B6B2E));
        g.fillRect(152, 40, 16, 100);
        g.fillRect(125, 70, 70, 14);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
