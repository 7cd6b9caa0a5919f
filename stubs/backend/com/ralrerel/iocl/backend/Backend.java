package com.ralrerel.iocl.backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in backend of the app: one small HTTP server on 127.0.0.1 that answers the REST, GraphQL
 * and SOAP calls of every server the app names, computing each reply from an in-memory data set
 * and the request. With the system property iocl.server pointing here, the app's
 * https://host/path becomes http://127.0.0.1:port/host/path, so each route is keyed by host and
 * path. The area route classes register their routes and keep their own state; reset() makes
 * them anew with the seeded data.
 */
public class Backend {
    public static final String XTRAPOWER = "beta.fuelrewards.example/RewardsAPINew1/api/";
    public static final String SEARCH_OUTLET = "www.fuelrewards.example/";
    public static final String ASL = "asl.t.fuelrewards.example/iits/I01/api/v1.0/";
    public static final String PSL = "psl.t.fuelrewards.example/rsdp/api/v1.0/";
    public static final String URBAN_PREPAID = "uat.prepaidfuel.example/API/api/";
    public static final String[] GRAPHQL_HOSTS = {"graphql.telematics.example/", "api.fleet-tracking.example/",
            "api.telematics.example/"};

    public static final Gson GSON = new Gson();
    private static Backend running;

    /** Answers one request; returns the reply. */
    public interface Route {
        Reply handle(Request request) throws Exception;
    }

    /** Answers one GraphQL operation with its data object, from the variables. */
    public interface Operation {
        Object data(JsonObject variables, Request request) throws Exception;
    }

    public static final class Request {
        public String method;
        public String path;
        public Map<String, String> headers = new HashMap<>();
        public Map<String, String> query = new LinkedHashMap<>();
        public Map<String, String> form = new LinkedHashMap<>();
        public String body;

        public JsonObject json() {
            JsonElement element = JsonParser.parseString(body);
            return element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
        }

        /** A value of the JSON body, the form or the query, whichever carries it. */
        public String param(String name) {
            if (form.containsKey(name)) return form.get(name);
            if (query.containsKey(name)) return query.get(name);
            if (body != null && body.trim().startsWith("{")) {
                JsonObject json = json();
                if (json.has(name) && !json.get(name).isJsonNull()) return json.get(name).getAsString();
            }
            return null;
        }

        public String header(String name) {
            return headers.get(name.toLowerCase());
        }
    }

    public static final class Reply {
        public final int status;
        public final String body;
        public final String contentType;

        public Reply(int status, String body, String contentType) {
            this.status = status;
            this.body = body;
            this.contentType = contentType;
        }

        public static Reply json(Object value) {
            return status(200, value);
        }

        public static Reply status(int status, Object value) {
            return new Reply(status, value instanceof String ? (String) value : GSON.toJson(value), "application/json");
        }
    }

    private final HttpServer server;
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, Operation> operations = new HashMap<>();
    private final Map<Class<?>, Object> areas = new HashMap<>();
    public final List<String> calls = new ArrayList<>();

    private Backend() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::serve);
        server.start();
    }

    /** Starts the backend once and points the app at it through iocl.server. */
    public static synchronized Backend start() {
        try {
            if (running == null) {
                running = new Backend();
                running.reset();
            }
            System.setProperty("iocl.server", "http://127.0.0.1:" + running.server.getAddress().getPort() + "/");
            return running;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Forgets all state: makes each area anew with the seeded data. */
    public synchronized void reset() {
        routes.clear();
        operations.clear();
        areas.clear();
        calls.clear();
        for (String host : GRAPHQL_HOSTS) {
            route(host, this::graphQL);
        }
        areas.put(LoginRoutes.class, new LoginRoutes(this));
        area(new OutletRoutes(this));
        area(new TelematicsRoutes(this));
        area(new UrbanRoutes(this));
        area(new CardRoutes(this));
        area(new MoneyRoutes(this));
        area(new TelematicsReportsRoutes(this));
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> T area(Class<T> type) {
        return (T) areas.get(type);
    }

    public synchronized void area(Object area) {
        areas.put(area.getClass(), area);
    }

    /** Registers a route; a key ending in "*" matches every path that starts with it. */
    public synchronized void route(String hostAndPath, Route route) {
        routes.put(hostAndPath, route);
    }

    public synchronized void operation(String operationName, Operation operation) {
        operations.put(operationName, operation);
    }

    private synchronized Route find(String key) {
        Route route = routes.get(key);
        String best = null;
        if (route == null) {
            for (String candidate : routes.keySet()) {
                if (candidate.endsWith("*") && key.startsWith(candidate.substring(0, candidate.length() - 1))
                        && (best == null || candidate.length() > best.length())) {
                    best = candidate;
                }
            }
            route = best == null ? null : routes.get(best);
        }
        return route;
    }

    private Reply graphQL(Request request) throws Exception {
        JsonObject json = request.json();
        // Hand-built posts send only {"query","variables"}: their operation is named in the query text.
        java.util.regex.Matcher named = java.util.regex.Pattern.compile("(?:query|mutation)\\s+(\\w+)")
                .matcher(json.has("query") ? json.get("query").getAsString() : "");
        String name = json.has("operationName") && !json.get("operationName").isJsonNull()
                ? json.get("operationName").getAsString() : named.find() ? named.group(1) : "";
        Operation operation;
        synchronized (this) {
            operation = operations.get(name);
        }
        if (operation == null) {
            return Reply.status(404, "{\"errors\":[{\"message\":\"unknown operation " + name + "\"}]}");
        }
        JsonObject variables = json.has("variables") && json.get("variables").isJsonObject()
                ? json.getAsJsonObject("variables") : new JsonObject();
        Map<String, Object> reply = new HashMap<>();
        try {
            reply.put("data", operation.data(variables, request));
        } catch (GraphQLError e) {
            reply.put("data", null);
            reply.put("errors", List.of(Map.of("message", e.getMessage())));
            return Reply.status(200, GSON.newBuilder().serializeNulls().create().toJson(reply));
        }
        return Reply.json(reply);
    }

    /** Thrown by an Operation: the reply is {"data": null, "errors": [{"message": ...}]}. */
    public static class GraphQLError extends RuntimeException {
        public GraphQLError(String message) {
            super(message);
        }
    }

    private void serve(HttpExchange exchange) throws IOException {
        Request request = new Request();
        request.method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getRawPath().substring(1);
        request.path = path;
        exchange.getRequestHeaders().forEach((k, v) -> request.headers.put(k.toLowerCase(), v.get(0)));
        request.body = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
        parsePairs(exchange.getRequestURI().getRawQuery(), request.query);
        String type = request.header("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            parsePairs(request.body, request.form);
        }
        synchronized (this) {
            calls.add(request.method + " " + path);
        }
        Reply reply;
        try {
            Route route = find(URLDecoder.decode(path, "UTF-8"));
            reply = route == null ? Reply.status(404, "{\"Message\":\"no route " + path + "\"}") : route.handle(request);
        } catch (Exception e) {
            e.printStackTrace();
            reply = Reply.status(500, "{\"Message\":\"" + e + "\"}");
        }
        byte[] bytes = reply.body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", reply.contentType);
        exchange.sendResponseHeaders(reply.status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static void parsePairs(String text, Map<String, String> into) throws IOException {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            into.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /** {"StatusCode": code, "Message": message} with more pairs: key, value, key, value... */
    public static Map<String, Object> status(String code, String message, Object... more) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("StatusCode", code);
        reply.put("Message", message);
        for (int i = 0; i + 1 < more.length; i += 2) {
            reply.put((String) more[i], more[i + 1]);
        }
        return reply;
    }
}
