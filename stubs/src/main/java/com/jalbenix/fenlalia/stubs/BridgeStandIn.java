/*
 * A stand-in for the light bridge, a device. It is not the bridge: a small HTTP server on 127.0.0.1 that keeps lights,
 * groups, scenes and config in memory (seeded from bridge-standin.json) and answers the bridge's REST calls that the
 * app makes, plus the discovery service's call (GET /) with its own address. Its link button is a setting:
 * pressLinkButton(), POST /linkbutton, or PUT /api/<key>/config {"linkbutton":true}. It reports apiversion 1.23.0,
 * so the app talks plain HTTP to it. Errors are answered as the bridge does: HTTP 200 with [{"error":{...}}].
 *
 * Run: mvn -q -o -pl stubs compile exec:java -Dexec.args=PORT   (from the project root)
 */
package com.jalbenix.fenlalia.stubs;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class BridgeStandIn {
    private static final List<String> PUBLIC_CONFIG = Arrays.asList("name", "datastoreversion", "swversion",
            "apiversion", "mac", "bridgeid", "factorynew", "replacesbridgeid", "modelid", "starterkitid", "ipaddress");

    private final JsonAdapter<Object> json = new Moshi.Builder().build().adapter(Object.class);
    private final HttpServer server;
    private final Map<String, Object> config;
    private final Map<String, Object> lights;
    private final Map<String, Object> groups;
    private final Map<String, Object> scenes;
    private int nextScene = 1;

    /** Starts a stand-in on 127.0.0.1:port (0 picks a free port). */
    public BridgeStandIn(int port) throws IOException {
        Map<String, Object> seed;
        try (InputStream in = BridgeStandIn.class.getResourceAsStream("/bridge-standin.json")) {
            seed = map(parse(readAll(in)));
        }
        config = map(seed.get("config"));
        lights = map(seed.get("lights"));
        groups = map(seed.get("groups"));
        scenes = map(seed.get("scenes"));
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
        config.put("ipaddress", address());
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The bridge address as the app stores it: 127.0.0.1:PORT. */
    public String address() {
        return "127.0.0.1:" + port();
    }

    public synchronized void pressLinkButton() {
        // The link button stays pressed here until a PUT to config sets linkbutton to false, and
        // creating a user does not clear it. On the real bridge, the pairing window closes on its
        // own after about 30 seconds.
        config.put("linkbutton", true);
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws Exception {
        BridgeStandIn bridge = new BridgeStandIn(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Light bridge stand-in on " + bridge.address() + " (press its link button: POST /linkbutton)");
        Thread.currentThread().join();
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Object answer;
        synchronized (this) {
            try {
                String body = readAll(exchange.getRequestBody());
                answer = route(exchange.getRequestMethod(), path, body.trim().isEmpty() ? null : parse(body));
            } catch (IOException | RuntimeException e) {
                answer = error(2, path, "body contains invalid json");
            }
        }
        byte[] bytes = json.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Object route(String method, String path, Object body) {
        List<String> parts = new ArrayList<>();
        for (String part : path.split("/")) if (!part.isEmpty()) parts.add(part);
        if (parts.isEmpty() && method.equals("GET")) {
            Map<String, Object> found = new LinkedHashMap<>();
            found.put("id", config.get("bridgeid"));
            found.put("internalipaddress", address());
            found.put("macaddress", config.get("mac"));
            found.put("name", config.get("name"));
            return Collections.singletonList(found);
        }
        if (parts.size() == 1 && parts.get(0).equals("linkbutton")) {
            pressLinkButton();
            return Collections.singletonList(success("/config/linkbutton", true));
        }
        if (parts.isEmpty() || !parts.get(0).equals("api")) return error(3, path, "resource, " + path + ", not available");
        if (parts.size() == 1) {
            if (!method.equals("POST")) return error(4, "/", "method, " + method + ", not available for resource, /");
            return createUser(body);
        }
        String key = parts.get(1);
        if (parts.size() == 2 && key.equals("config") && method.equals("GET")) {
            Map<String, Object> open = new LinkedHashMap<>();
            for (String name : PUBLIC_CONFIG) if (config.containsKey(name)) open.put(name, config.get(name));
            return open;
        }
        List<String> rest = parts.subList(2, parts.size());
        String address = "/" + String.join("/", rest);
        if (!whitelist().containsKey(key)) return error(1, address, "unauthorized user");
        if (rest.isEmpty()) return error(4, address, "method, " + method + ", not available for resource, " + address);
        switch (rest.get(0)) {
            case "config":
                if (rest.size() == 1 && method.equals("GET")) return config;
                if (rest.size() == 1 && method.equals("PUT")) return update(config, body, address);
                break;
            case "lights":
                return resource(method, rest, address, body, lights);
            case "groups":
                return resource(method, rest, address, body, groups);
            case "scenes":
                return resource(method, rest, address, body, scenes);
        }
        return error(3, address, "resource, " + address + ", not available");
    }

    private Object createUser(Object body) {
        if (!(body instanceof Map) || map(body).get("devicetype") == null) {
            return error(5, "/", "invalid/missing parameters in body");
        }
        if (!Boolean.TRUE.equals(config.get("linkbutton"))) return error(101, "", "link button not pressed");
        String username = UUID.randomUUID().toString().replace("-", "") + "00000000";
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("name", map(body).get("devicetype"));
        whitelist().put(username, user);
        Map<String, Object> created = new LinkedHashMap<>();
        created.put("username", username);
        return Collections.singletonList(Collections.singletonMap("success", created));
    }

    /** lights, groups and scenes: the collection, one item, a light's state or a group's action. */
    private Object resource(String method, List<String> rest, String address, Object body, Map<String, Object> items) {
        String kind = rest.get(0);
        if (rest.size() == 1) {
            if (method.equals("GET")) {
                Map<String, Object> all = new LinkedHashMap<>();
                for (String id : items.keySet()) all.put(id, view(kind, id, false));
                return all;
            }
            if (method.equals("POST") && !kind.equals("lights")) return create(kind, map(body), items);
        }
        String id = rest.get(1);
        Map<String, Object> item = kind.equals("groups") && id.equals("0") ? groupZero() : map(items.get(id));
        if (item == null) return error(3, address, "resource, " + address + ", not available");
        if (rest.size() == 2) {
            switch (method) {
                case "GET":
                    return view(kind, id, true);
                case "PUT":
                    if (kind.equals("scenes") && Boolean.TRUE.equals(map(body).get("storelightstate"))) {
                        item.put("lightstates", currentStates(list(item.get("lights"))));
                    }
                    return update(item, body, address);
                case "DELETE":
                    if (kind.equals("lights")) break;
                    items.remove(id);
                    return Collections.singletonList(Collections.singletonMap("success", address + " deleted"));
            }
        } else if (rest.size() == 3 && method.equals("PUT")) {
            if (kind.equals("lights") && rest.get(2).equals("state")) {
                setState(item, map(body));
                return successes(address, map(body));
            }
            if (kind.equals("groups") && rest.get(2).equals("action")) {
                groupAction(item, map(body));
                return successes(address, map(body));
            }
        }
        return error(4, address, "method, " + method + ", not available for resource, " + address);
    }

    /** What a GET shows: groups with their current all_on/any_on, scene lists without light states. */
    private Map<String, Object> view(String kind, String id, boolean single) {
        Map<String, Object> item = kind.equals("groups") && id.equals("0") ? groupZero()
                : new LinkedHashMap<>(map((kind.equals("lights") ? lights : kind.equals("groups") ? groups : scenes).get(id)));
        if (kind.equals("groups")) {
            boolean all = true, any = false;
            for (Object light : list(item.get("lights"))) {
                if (!lights.containsKey(light)) continue;
                boolean on = Boolean.TRUE.equals(map(map(lights.get(light)).get("state")).get("on"));
                all &= on;
                any |= on;
            }
            Map<String, Object> state = new LinkedHashMap<>();
            state.put("all_on", all && !list(item.get("lights")).isEmpty());
            state.put("any_on", any);
            item.put("state", state);
        }
        if (kind.equals("scenes") && !single) item.remove("lightstates");
        return item;
    }

    private Object create(String kind, Map<String, Object> body, Map<String, Object> items) {
        if (body == null || body.get("name") == null) return error(5, "/" + kind, "invalid/missing parameters in body");
        Map<String, Object> item = new LinkedHashMap<>(body);
        String id;
        if (kind.equals("groups")) {
            int max = 0;
            for (String key : items.keySet()) max = Math.max(max, Integer.parseInt(key));
            id = String.valueOf(max + 1);
            item.putIfAbsent("lights", new ArrayList<>());
            item.putIfAbsent("type", "LightGroup");
            item.putIfAbsent("action", new LinkedHashMap<>());
        } else {
            // Scene ids here are sequential (StandIn000001, StandIn000002, ...). The real bridge
            // generates opaque ids.
            do id = String.format("StandIn%06d", nextScene++); while (items.containsKey(id));
            item.putIfAbsent("type", "LightScene");
            item.putIfAbsent("lights", item.get("group") == null ? new ArrayList<>()
                    : list(map(groups.get(item.get("group"))).get("lights")));
            item.putIfAbsent("recycle", false);
            item.put("locked", false);
            item.put("version", 2);
            item.putIfAbsent("lightstates", currentStates(list(item.get("lights"))));
        }
        items.put(id, item);
        Map<String, Object> created = new LinkedHashMap<>();
        created.put("id", id);
        return Collections.singletonList(Collections.singletonMap("success", created));
    }

    private Map<String, Object> currentStates(List<Object> lightIds) {
        Map<String, Object> states = new LinkedHashMap<>();
        for (Object light : lightIds) {
            Map<String, Object> state = map(map(lights.get(light)).get("state"));
            if (state == null) continue;
            Map<String, Object> stored = new LinkedHashMap<>();
            for (String name : Arrays.asList("on", "bri", "xy", "ct")) if (state.containsKey(name)) stored.put(name, state.get(name));
            states.put(String.valueOf(light), stored);
        }
        return states;
    }

    private void setState(Map<String, Object> light, Map<String, Object> change) {
        Map<String, Object> state = map(light.get("state"));
        for (Map.Entry<String, Object> entry : change.entrySet()) {
            // transitiontime is dropped and every change takes effect at once. The real bridge
            // uses it to fade over that many 100 ms steps.
            if (entry.getKey().equals("transitiontime")) continue;
            // Values are stored exactly as sent, with no check of type or range. Changing bri or
            // colour on a light that is off is also stored here. The real bridge answers such
            // requests with an error entry instead.
            state.put(entry.getKey(), entry.getValue());
            if (entry.getKey().equals("xy") || entry.getKey().equals("ct")) state.put("colormode", entry.getKey());
            if (entry.getKey().equals("hue") || entry.getKey().equals("sat")) state.put("colormode", "hs");
        }
    }

    /** A group action: a scene recall applies the scene's light states to the group's lights, anything else goes to each light. */
    private void groupAction(Map<String, Object> group, Map<String, Object> change) {
        List<Object> members = list(group.get("lights"));
        Object sceneId = change.get("scene");
        if (sceneId != null) {
            Map<String, Object> states = map(map(scenes.get(sceneId)).get("lightstates"));
            if (states == null) return;
            for (Map.Entry<String, Object> entry : states.entrySet()) {
                if (members.contains(entry.getKey()) && lights.containsKey(entry.getKey())) {
                    setState(map(lights.get(entry.getKey())), map(entry.getValue()));
                }
            }
            return;
        }
        for (Object light : members) if (lights.containsKey(light)) setState(map(lights.get(light)), change);
        if (group.containsKey("action")) map(group.get("action")).putAll(change);
    }

    private Map<String, Object> groupZero() {
        Map<String, Object> zero = new LinkedHashMap<>();
        zero.put("name", "Group 0");
        zero.put("lights", new ArrayList<Object>(lights.keySet()));
        zero.put("type", "LightGroup");
        return zero;
    }

    private List<Object> update(Map<String, Object> item, Object body, String address) {
        // Every key in the body is merged into the item, including unknown or read-only ones, and
        // each gets a success entry. The real bridge reports an error for each parameter it does
        // not accept.
        item.putAll(map(body));
        return successes(address, map(body));
    }

    private Map<String, Object> whitelist() {
        return map(config.get("whitelist"));
    }

    private static List<Object> successes(String address, Map<String, Object> change) {
        List<Object> answer = new ArrayList<>();
        for (Map.Entry<String, Object> entry : change.entrySet()) answer.add(success(address + "/" + entry.getKey(), entry.getValue()));
        return answer;
    }

    private static Map<String, Object> success(String address, Object value) {
        return Collections.singletonMap("success", Collections.singletonMap(address, value));
    }

    private static List<Object> error(int type, String address, String description) {
        Map<String, Object> error = new LinkedHashMap<>();
        error.put("type", type);
        error.put("address", address);
        error.put("description", description);
        return Collections.singletonList(Collections.singletonMap("error", error));
    }

    /** Parses JSON; whole numbers become longs so that they are written back without ".0". */
    private Object parse(String text) throws IOException {
        return whole(json.fromJson(text));
    }

    private static Object whole(Object value) {
        if (value instanceof Double && (Double) value == Math.rint((Double) value)) return ((Double) value).longValue();
        if (value instanceof Map) {
            for (Map.Entry<String, Object> entry : map(value).entrySet()) entry.setValue(whole(entry.getValue()));
        } else if (value instanceof List) {
            List<Object> items = list(value);
            for (int i = 0; i < items.size(); i++) items.set(i, whole(items.get(i)));
        }
        return value;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> map(Object value) {
        return value instanceof Map ? (Map<String, Object>) value : null;
    }

    @SuppressWarnings("unchecked")
    private static List<Object> list(Object value) {
        return value instanceof List ? (List<Object>) value : new ArrayList<>();
    }

    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}
