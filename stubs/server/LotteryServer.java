/*
 * Stand-in for the app's server, which is not part of this project: a small HTTP server that
 * answers every endpoint of network.ApiService from lottery-data.json. Draw days in the data are
 * relative to today (0 today, -1 yesterday); every answer is computed from the data and the
 * request. Result images are one placeholder PNG. Run on its own: LotteryServer <port>.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

public final class LotteryServer {
    static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("dd-MM-yyyy");

    public final JsonObject data;
    private final HttpServer http;

    public LotteryServer(JsonObject data, int port) throws IOException {
        this.data = data;
        this.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
    }

    /** The data file that ships beside this class. */
    public static JsonObject loadData() throws IOException {
        try (InputStreamReader reader = new InputStreamReader(LotteryServer.class.getResourceAsStream("lottery-data.json"), StandardCharsets.UTF_8)) {
            return new Gson().fromJson(reader, JsonObject.class);
        }
    }

    public static void main(String[] args) throws IOException {
        LotteryServer server = new LotteryServer(loadData(), Integer.parseInt(args[0]));
        server.start();
        System.out.println("Lottery server on http://127.0.0.1:" + args[0] + "/");
    }

    public void start() {
        http.start();
    }

    public void stop() {
        http.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        String base = "http://" + exchange.getRequestHeaders().getFirst("Host");
        if (path.startsWith("/image/")) {
            BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < 64; x++) {
                for (int y = 0; y < 64; y++) {
                    image.setRGB(x, y, 0x1565C0);
                }
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(image, "png", png);
            send(exchange, 200, "image/png", png.toByteArray());
        } else if (path.equals("/privacy")) {
            send(exchange, 200, "text/html", "<html><body><h1>Privacy Policy</h1><p>The app keeps no personal data.</p></body></html>".getBytes(StandardCharsets.UTF_8));
        } else {
            JsonElement answer = answer(path, query, base);
            if (answer == null) {
                send(exchange, 404, "application/json", "{\"error\":true,\"message\":\"not found\"}".getBytes(StandardCharsets.UTF_8));
            } else {
                send(exchange, 200, "application/json", new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8));
            }
        }
    }

    /** The answer to an API request, null for an unknown path. */
    JsonElement answer(String path, Map<String, String> query, String base) {
        switch (path) {
            case "/ads": {
                JsonElement ads = data.getAsJsonObject("ads").get(query.getOrDefault("network", ""));
                return response(ads, ads == null, ads == null ? "unknown network" : "success");
            }
            case "/update": {
                JsonObject update = data.getAsJsonObject("update");
                boolean newer = Integer.parseInt(query.getOrDefault("version_code", "0")) < update.get("version_code").getAsInt();
                return response(newer ? imageLink(update, base) : null, false, newer ? "update available" : "up to date");
            }
            case "/notice": {
                JsonElement notice = data.get("notice");
                boolean none = notice == null || notice.isJsonNull();
                return response(none ? null : imageLink(notice.getAsJsonObject(), base), none, none ? "no notice" : "success");
            }
            case "/results/old":
                return list(results(draw -> day(draw) < 0, base));
            case "/results/date": {
                LocalDate date = parseDate(query.get("date"));
                return list(results(draw -> date != null && date(draw).equals(date), base));
            }
            case "/results/yesterday":
                return list(results(draw -> day(draw) == -1, base));
            case "/results/bumper":
                return list(bumperResults(base));
            case "/results/slot":
                return single(results(draw -> day(draw) == 0 && slot(draw) == intParam(query, "slot"), base));
            case "/results/latest":
                return single(bumperResults(base));
            case "/results/single": {
                LocalDate date = parseDate(query.get("date"));
                return single(results(draw -> date != null && date(draw).equals(date) && slot(draw) == intParam(query, "slot"), base));
            }
            case "/targets":
                return list(slots(0));
            case "/targets/old":
                return list(oldTargets());
            case "/numbers/search": {
                List<JsonObject> found = numbers(query.getOrDefault("number", ""), false, -10000, 0);
                int start = Math.max(intParam(query, "start"), 1);
                int end = Math.min(intParam(query, "end"), found.size());
                return numbersResponse(start <= end ? found.subList(start - 1, end) : new ArrayList<>());
            }
            case "/numbers": {
                String period = query.getOrDefault("period", "all");
                int firstDay = period.equals("yesterday") ? -1 : period.equals("last7days") ? -7 : -10000;
                return numbersResponse(numbers(query.getOrDefault("number", ""), true, firstDay, period.equals("yesterday") ? -1 : 0));
            }
            case "/middle":
                return list(middles(query));
            default:
                return null;
        }
    }

    private interface DrawFilter {
        boolean accept(JsonObject draw);
    }

    static int day(JsonObject draw) {
        return draw.get("day").getAsInt();
    }

    static int slot(JsonObject draw) {
        return draw.get("slot").getAsInt();
    }

    static LocalDate date(JsonObject draw) {
        return LocalDate.now().plusDays(day(draw));
    }

    static int intParam(Map<String, String> query, String name) {
        try {
            return Integer.parseInt(query.getOrDefault(name, ""));
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /** dd-MM-yyyy or dd/MM/yyyy; null when it is neither. */
    static LocalDate parseDate(String text) {
        try {
            return LocalDate.parse(text.replace('/', '-'), DATE);
        } catch (RuntimeException e) {
            return null;
        }
    }

    private List<JsonObject> draws(String name) {
        List<JsonObject> draws = new ArrayList<>();
        for (JsonElement draw : data.getAsJsonArray(name)) {
            draws.add(draw.getAsJsonObject());
        }
        // newest first, and by slot within a day
        draws.sort(Comparator.comparingInt((JsonObject draw) -> -day(draw)).thenComparingInt(draw -> draw.has("slot") ? slot(draw) : 0));
        return draws;
    }

    private JsonObject result(JsonObject draw, String time, String base) {
        JsonObject result = new JsonObject();
        String date = date(draw).format(DATE);
        result.addProperty("date", date);
        result.addProperty("time", time);
        result.addProperty("link_type", draw.get("link_type").getAsInt());
        result.addProperty("result_link", base + "/image/" + date + (draw.has("slot") ? "-" + slot(draw) : "-bumper") + (draw.get("link_type").getAsInt() == 1 ? ".png" : ".pdf"));
        return result;
    }

    private List<JsonObject> results(DrawFilter filter, String base) {
        List<JsonObject> results = new ArrayList<>();
        for (JsonObject draw : draws("draws")) {
            if (filter.accept(draw)) {
                results.add(result(draw, data.getAsJsonObject("slot_times").get(String.valueOf(slot(draw))).getAsString(), base));
            }
        }
        return results;
    }

    private List<JsonObject> bumperResults(String base) {
        List<JsonObject> results = new ArrayList<>();
        for (JsonObject draw : draws("bumper")) {
            results.add(result(draw, data.get("bumper_time").getAsString(), base));
        }
        return results;
    }

    /** The day's target numbers by slot; a slot with none has a null item. */
    private List<JsonObject> slots(int day) {
        List<JsonObject> slots = new ArrayList<>();
        for (int slot = 1; slot <= 3; slot++) {
            JsonObject entry = new JsonObject();
            entry.addProperty("slot", slot);
            entry.add("item", JsonNull.INSTANCE);
            for (JsonObject target : draws("targets")) {
                if (day(target) == day && slot(target) == slot) {
                    JsonArray items = new JsonArray();
                    for (JsonElement number : target.getAsJsonArray("numbers")) {
                        items.add(targetNumber(number.getAsString()));
                    }
                    entry.add("item", items);
                }
            }
            slots.add(entry);
        }
        return slots;
    }

    private List<JsonObject> oldTargets() {
        List<JsonObject> days = new ArrayList<>();
        int lastDay = 1;
        for (JsonObject target : draws("targets")) {
            if (day(target) < 0 && day(target) != lastDay) {
                lastDay = day(target);
                JsonObject entry = new JsonObject();
                entry.addProperty("date", date(target).format(DATE));
                JsonArray slots = new JsonArray();
                slots(lastDay).forEach(slots::add);
                entry.add("slots", slots);
                days.add(entry);
            }
        }
        return days;
    }

    /** A 7-digit number as its first two digits, middle three and last two. */
    static JsonObject targetNumber(String number) {
        JsonObject target = new JsonObject();
        target.addProperty("full_number_first_part", number.substring(0, 2));
        target.addProperty("middle", number.substring(2, 5));
        target.addProperty("full_number_second_part", number.substring(5));
        return target;
    }

    /** Winning numbers of firstDay to lastDay that contain the number, or end with it, newest first. */
    private List<JsonObject> numbers(String number, boolean endsWith, int firstDay, int lastDay) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject draw : draws("draws")) {
            for (JsonElement won : draw.getAsJsonArray("numbers")) {
                String text = won.getAsString();
                if (!number.isEmpty() && day(draw) >= firstDay && day(draw) <= lastDay && (endsWith ? text.endsWith(number) : text.contains(number))) {
                    JsonObject entry = new JsonObject();
                    entry.addProperty("number", text);
                    entry.addProperty("winDate", date(draw).format(DATE));
                    entry.addProperty("slot", slot(draw));
                    entry.addProperty("time", data.getAsJsonObject("slot_times").get(String.valueOf(slot(draw))).getAsString());
                    found.add(entry);
                }
            }
        }
        return found;
    }

    /**
     * Middle numbers of the period: "more" those that won more than once, most often first; "less"
     * those that won once. Paged by page (from 1) and limit.
     */
    private List<JsonObject> middles(Map<String, String> query) {
        String period = query.getOrDefault("period", "");
        int firstDay = period.equals("yesterday") ? -1 : period.equals("last7days") ? -7 : -30;
        int lastDay = period.equals("yesterday") ? -1 : 0;
        Map<String, String> firstNumber = new LinkedHashMap<>();
        Map<String, Integer> counts = new HashMap<>();
        for (JsonObject draw : draws("draws")) {
            if (day(draw) >= firstDay && day(draw) <= lastDay) {
                for (JsonElement won : draw.getAsJsonArray("numbers")) {
                    String middle = won.getAsString().substring(2, 5);
                    firstNumber.putIfAbsent(middle, won.getAsString());
                    counts.merge(middle, 1, Integer::sum);
                }
            }
        }
        boolean more = "more".equals(query.get("order"));
        List<String> middles = new ArrayList<>();
        for (String middle : firstNumber.keySet()) {
            if (more == counts.get(middle) > 1) {
                middles.add(middle);
            }
        }
        middles.sort(Comparator.comparingInt(middle -> -counts.get(middle)));
        int limit = Math.max(intParam(query, "limit"), 0);
        int from = Math.max(intParam(query, "page") - 1, 0) * limit;
        List<JsonObject> page = new ArrayList<>();
        for (int i = from; i < Math.min(from + limit, middles.size()); i++) {
            page.add(targetNumber(firstNumber.get(middles.get(i))));
        }
        return page;
    }

    private static JsonObject imageLink(JsonObject link, String base) {
        JsonObject data = new JsonObject();
        data.addProperty("image_url", base + link.get("image_url").getAsString());
        data.addProperty("refer_link", link.get("refer_link").getAsString());
        return data;
    }

    private static JsonObject response(JsonElement data, boolean error, String message) {
        JsonObject response = new JsonObject();
        response.addProperty("error", error);
        response.addProperty("message", message);
        response.add("data", data == null ? JsonNull.INSTANCE : data);
        return response;
    }

    private static JsonObject list(List<JsonObject> items) {
        JsonArray array = new JsonArray();
        items.forEach(array::add);
        return response(array, items.isEmpty(), items.isEmpty() ? "no data" : "success");
    }

    private static JsonObject single(List<JsonObject> items) {
        return response(items.isEmpty() ? null : items.get(0), items.isEmpty(), items.isEmpty() ? "not published" : "success");
    }

    /** An empty search is answered "success" with no data; found numbers "data found". */
    private static JsonObject numbersResponse(List<JsonObject> found) {
        JsonArray array = new JsonArray();
        found.forEach(array::add);
        return response(array, false, found.isEmpty() ? "success" : "data found");
    }

    static Map<String, String> query(String rawQuery) {
        Map<String, String> query = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int equals = pair.indexOf('=');
                if (equals > 0) {
                    query.put(URLDecoder.decode(pair.substring(0, equals), StandardCharsets.UTF_8), URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return query;
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
