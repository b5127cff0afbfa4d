package com.bribenix.standin;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * STAND-IN: the app's backend server, which does not exist here. A small HTTP server on 127.0.0.1
 * (the JDK's own server and Gson) that answers the calls of the app's API interface from the seed
 * data files in stubs/server/data and from what the app has sent it. Each area of the app has its
 * own routes class, registered in the constructor. Run it alone with
 * {@code java com.bribenix.standin.StandInServer [port]}, or start it inside a test with startOnce.
 */
public final class StandInServer {

    /** One call of the app, as the routes see it. */
    public static final class Request {
        public final String method;
        public final String path;
        public final Map<String, String> query;
        public final JsonObject body;
        private final HttpExchange exchange;

        Request(HttpExchange exchange, String path, JsonObject body) {
            this.exchange = exchange;
            this.method = exchange.getRequestMethod();
            this.path = path;
            this.query = parseQuery(exchange.getRequestURI().getRawQuery());
            this.body = body;
        }

        public String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        /** The object the app wraps under "body", else the body itself. */
        public JsonObject content() {
            return body.has("body") ? body.getAsJsonObject("body") : body;
        }
    }

    /** A reply: a status code and a body with its content type. */
    public static final class Reply {
        final int code;
        final String contentType;
        final byte[] body;

        public Reply(int code, String contentType, byte[] body) {
            this.code = code;
            this.contentType = contentType;
            this.body = body;
        }

        /** The seed file stubs/server/data/NAME, as it is. */
        public static Reply file(String contentType, String name) throws IOException {
            return new Reply(200, contentType, read(name));
        }

        public static Reply json(int code, Object value) {
            return new Reply(code, "application/json; charset=utf-8",
                    GSON.toJson(value).getBytes(StandardCharsets.UTF_8));
        }

        /** The envelope that every reply of the app's API has: status, message and data. */
        public static Reply envelope(int code, boolean status, String message, Object data) {
            JsonObject reply = new JsonObject();
            reply.addProperty("status", status);
            reply.addProperty("message", message);
            if (data != null) {
                reply.add("data", GSON.toJsonTree(data));
            }
            return json(code, reply);
        }
    }

    public interface Route {
        Reply handle(Request request) throws Exception;
    }

    static final Gson GSON = new Gson();
    private static StandInServer running;

    private final HttpServer http;
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, Route> portal = new HashMap<>();
    private final Map<String, JsonObject> data = new HashMap<>();
    private final List<String> calls = Collections.synchronizedList(new ArrayList<>());

    private StandInServer(int port) throws IOException {
        // Many calls post to this one path and are told apart by "activity" in their "body".
        route("POST", "gjcareermitraportal/", request -> {
            Route route = portal.get(text(request.content(), "activity"));
            return route == null ? Reply.envelope(400, false, "json key error", null) : route.handle(request);
        });
        AppRoutes.register(this);
        ContentRoutes.register(this);
        InstituteRoutes.register(this);
        PortalRoutes.register(this);
        LoginRoutes.register(this);
        ReportRoutes.register(this);
        TestRoutes.register(this);
        HomeRoutes.register(this);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        http.start();
    }

    /** Starts the server on the port once per process and returns it. */
    public static synchronized StandInServer startOnce(int port) {
        if (running == null) {
            try {
                running = new StandInServer(port);
            } catch (IOException e) {
                throw new IllegalStateException("stand-in server cannot listen on port " + port, e);
            }
        }
        return running;
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        startOnce(port);
        System.out.println("stand-in server listening on http://127.0.0.1:" + port + "/");
    }

    /**
     * Registers a route for a method and a path such as "examresultstatus/", and returns the one
     * it replaces.
     */
    public Route route(String method, String path, Route route) {
        return routes.put(method + " " + path, route);
    }

    /** Registers a route for the "activity" of a POST to gjcareermitraportal/. */
    public void portal(String activity, Route route) {
        portal.put(activity, route);
    }

    /** The seed data file stubs/server/data/NAME.json, read once. */
    public synchronized JsonObject data(String name) {
        return data.computeIfAbsent(name, key -> {
            try {
                return JsonParser.parseString(new String(read(key + ".json"), StandardCharsets.UTF_8)).getAsJsonObject();
            } catch (IOException | NullPointerException e) {
                throw new IllegalStateException("no seed data " + key, e);
            }
        });
    }

    /** The calls received so far, as "METHOD path", oldest first. */
    public List<String> calls() {
        synchronized (calls) {
            return new ArrayList<>(calls);
        }
    }

    private void serve(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            String path = exchange.getRequestURI().getPath().replaceFirst("^/", "");
            String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            JsonElement body = text.isEmpty() ? new JsonObject() : JsonParser.parseString(text);
            Request request = new Request(exchange, path, body.isJsonObject() ? body.getAsJsonObject() : new JsonObject());
            calls.add(request.method + " " + path);
            Route route = find(request.method, path);
            if (route == null) {
                reply = Reply.envelope(404, false, "not found", null);
            } else {
                reply = route.handle(request);
            }
        } catch (Exception e) {
            e.printStackTrace();
            reply = Reply.envelope(500, false, String.valueOf(e.getMessage()), null);
        }
        System.out.println("stand-in: " + exchange.getRequestMethod() + " " + exchange.getRequestURI() + " -> " + reply.code);
        exchange.getResponseHeaders().set("Content-Type", reply.contentType);
        exchange.sendResponseHeaders(reply.code, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply.body);
        }
    }

    /** The route for a path, else for its nearest parent ("studentlistonline/TEXT" → "studentlistonline/"). */
    private Route find(String method, String path) {
        String key = path;
        while (true) {
            Route route = routes.get(method + " " + key);
            int cut = key.lastIndexOf('/', key.length() - 2);
            if (route != null || cut < 0) {
                return route;
            }
            key = key.substring(0, cut + 1);
        }
    }

    /** A text value of a request body, "" when it is absent. */
    public static String text(JsonObject body, String key) {
        return body.has(key) && !body.get(key).isJsonNull() ? body.get(key).getAsString() : "";
    }

    private static byte[] read(String name) throws IOException {
        try (InputStream in = StandInServer.class.getResourceAsStream("/standin/" + name)) {
            return in.readAllBytes();
        }
    }

    private static Map<String, String> parseQuery(String query) {
        Map<String, String> values = new HashMap<>();
        if (query != null) {
            for (String pair : query.split("&")) {
                String[] parts = pair.split("=", 2);
                values.put(java.net.URLDecoder.decode(parts[0], StandardCharsets.UTF_8),
                        parts.length > 1 ? java.net.URLDecoder.decode(parts[1], StandardCharsets.UTF_8) : "");
            }
        }
        return values;
    }
}
