// Stand-in for the app's server, which can't be had here: it answers the calls the app makes
// (payment.php, update-profile.php) on this machine, keeps what it is sent while it runs, and points
// the app at itself through the system property dream.api.url.
package com.zenvetec.dream.server;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

public class StandInServer {
    private final Gson gson = new Gson();
    /** Each mobile's wallet records, newest first. */
    private final Map<String, List<Map<String, String>>> records = new HashMap<>();
    /** Each mobile's saved payment and bank details. */
    private final Map<String, Map<String, String>> profiles = new HashMap<>();
    private final HttpServer http;

    public static StandInServer start() throws IOException {
        return new StandInServer();
    }

    private StandInServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        answer("/payment.php", this::payment);
        answer("/update-profile.php", this::update);
        http.start();
        System.setProperty("dream.api.url", "http://localhost:" + http.getAddress().getPort() + "/");
    }

    public void stop() {
        http.stop(0);
    }

    private void answer(String path, Function<Map<String, String>, Map<String, Object>> handler) {
        http.createContext(path, exchange -> {
            Map<String, String> request = gson.fromJson(
                    new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8),
                    new TypeToken<Map<String, String>>() {}.getType());
            byte[] body = gson.toJson(request == null || isEmpty(request.get("token"))
                    ? reply(false, "Session expired, please login again") : handler.apply(request))
                    .getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
    }

    /** With an amount: records a pending request. Without: lists the records of the given type, or all. */
    private Map<String, Object> payment(Map<String, String> request) {
        List<Map<String, String>> mine = records.computeIfAbsent(request.get("mobile"), m -> new ArrayList<>());
        String type = request.getOrDefault("type", "");
        String amount = request.get("amount");
        if (isEmpty(amount)) {
            List<Map<String, String>> data = new ArrayList<>();
            for (Map<String, String> record : mine) {
                if (type.isEmpty() || type.equals(record.get("type"))) {
                    data.add(record);
                }
            }
            Map<String, Object> reply = reply(true, data.size() + " records");
            reply.put("data", data);
            return reply;
        }
        Date now = new Date();
        Map<String, String> record = new LinkedHashMap<>();
        record.put("amount", amount);
        record.put("mode", request.get("mode"));
        record.put("date", new SimpleDateFormat("dd/MM/yyyy").format(now));
        record.put("time", new SimpleDateFormat("hh:mm a").format(now));
        record.put("status", "pending");
        record.put("type", type);
        record.put("remark", isEmpty(request.get("remark")) ? type + " to " + request.get("mode") : request.get("remark"));
        mine.add(0, record);
        return reply(true, "Your " + type + " request of " + amount + " is sent");
    }

    /** Records the given details for that mobile and names them in its message. */
    private Map<String, Object> update(Map<String, String> request) {
        Map<String, String> details = new LinkedHashMap<>(request);
        details.keySet().removeAll(List.of("mobile", "token", "subdomain"));
        profiles.computeIfAbsent(request.get("mobile"), m -> new HashMap<>()).putAll(details);
        return reply(true, "Details saved: " + String.join(", ", details.keySet()));
    }

    private static Map<String, Object> reply(boolean status, String message) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("status", status);
        reply.put("message", message);
        return reply;
    }

    private static boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }
}
