// Stand-in for the app's backend (its own server, the WeChat token call, AIUI entities, upgrade info, static pages): one HTTP server on 127.0.0.1.
package com.zenrinex.whome.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Start with {@code new StandInServer().start(0)} (0 = a free port), point the app at {@link #url()}
 * (system property whome.baseUrl), call {@link #reset()} between tests and {@link #stop()} at the end.
 * Requests are served one at a time; the test helpers below lock the same state.
 */
public class StandInServer {
    private final State state = new State();
    private final List<Route> routes = new Handlers(state, this).routes();
    private HttpServer server;

    public StandInServer start(int port) {
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        server.createContext("/", this::handle);
        server.start();
        return this;
    }

    /** Like "http://127.0.0.1:18080". */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** Reloads the seed; tokens, SMS codes and uploads are dropped. */
    public void reset() {
        synchronized (state) {
            state.load();
        }
    }

    public void stop() {
        server.stop(0);
    }

    /** Starts on the given port (default 18080) and blocks. */
    public static void main(String[] args) throws InterruptedException {
        StandInServer s = new StandInServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 18080);
        System.out.println("Stand-in server at " + s.url());
        Thread.currentThread().join();
    }

    // ---- helpers for tests ----

    /** The last SMS code sent to that phone (what the user would read on the phone), or null. */
    public String lastSmsCode(String phone) {
        synchronized (state) {
            return state.lastSms.get(phone);
        }
    }

    /** A fresh access token for the member with that phone, as a login would give; null for an unknown phone. */
    public String accessToken(String phone) {
        synchronized (state) {
            JsonObject m = State.byString(state.array("members"), "username", phone);
            return m == null ? null : state.issueTokens(m.get("id").getAsInt()).get("access_token").getAsString();
        }
    }

    /** The live member object with that phone (id, username, name, avatar, sex, birth, openidWX, openidQQ, home, ...). */
    public JsonObject member(String phone) {
        synchronized (state) {
            return State.byString(state.array("members"), "username", phone);
        }
    }

    /** The live device object (room device, child or home controller) with that iotId, or null. */
    public JsonObject device(String iotId) {
        synchronized (state) {
            for (State.Found f : state.devices(state.allHomes())) {
                if (iotId.equals(State.str(f.device, "iotId"))) return f.device;
            }
            return null;
        }
    }

    /** The whole live state (the seed's layout: members, homes, inventory, messages, repairs, feedback, upgrade, ...); a new object after reset(). */
    public JsonObject state() {
        return state.root;
    }

    /** The text of a member's QR code (what the member QR code endpoint answers and the app's scanner accepts). */
    public static String memberQrText(int memberId) {
        return "https://app.vendor.example/qr?key=user_" + memberId;
    }

    /** The text of a device label's QR code; the scanner sends productKey and deviceName to POST /devices. */
    public static String deviceQrText(String productKey, String deviceName) {
        return "https://app.vendor.example/qr?key=dev_" + productKey + "." + deviceName;
    }

    // ---- HTTP plumbing ----

    private void handle(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            Req req = Req.parse(ex);
            synchronized (state) {
                reply = dispatch(req);
            }
        } catch (Exception e) {
            e.printStackTrace();
            reply = Reply.json(500, Handlers.fail(500, String.valueOf(e)));
        }
        try {
            ex.getResponseHeaders().set("Content-Type", reply.type);
            ex.sendResponseHeaders(reply.status, reply.bytes.length == 0 ? -1 : reply.bytes.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(reply.bytes);
            }
        } finally {
            ex.close();
        }
    }

    private Reply dispatch(Req req) {
        boolean pathFound = false;
        for (Route r : routes) {
            Matcher m = r.pattern.matcher(req.path);
            if (!m.matches()) continue;
            pathFound = true;
            if (!r.method.equals(req.method)) continue;
            req.groups = m;
            if (r.auth) {
                Integer member = bearer(req.authorization);
                if (member == null) return Reply.json(401, Handlers.fail(401, "unauthorized"));
                req.member = member;
            }
            try {
                Object out = r.handler.apply(req);
                return out instanceof Reply ? (Reply) out : Reply.json(200, (JsonElement) out);
            } catch (Fail f) {
                return Reply.json(200, Handlers.fail(f.code, f.getMessage()));
            }
        }
        return pathFound ? Reply.json(405, Handlers.fail(405, "method not allowed"))
                : Reply.json(404, Handlers.fail(404, "no such endpoint: " + req.path));
    }

    /** "bearer abc" -> the member id of access token abc, or null. */
    private Integer bearer(String authorization) {
        if (authorization == null) return null;
        String[] parts = authorization.trim().split("\\s+");
        if (parts.length != 2 || !"bearer".equalsIgnoreCase(parts[0])) return null;
        return state.accessTokens.get(parts[1]);
    }

    // ---- request, reply, routes ----

    /** An app-level failure: answered with HTTP 200 and {"code":code,"message":message}. */
    static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    static class Route {
        final String method;
        final Pattern pattern;
        final boolean auth;
        final Function<Req, Object> handler;

        /** path is a regex; each {name} stands for one path segment, read back with Req.g(n). */
        Route(String method, String path, boolean auth, Function<Req, Object> handler) {
            this.method = method;
            this.pattern = Pattern.compile(path.replaceAll("\\{\\w+\\}", "([^/]+)"));
            this.auth = auth;
            this.handler = handler;
        }
    }

    static class Part {
        String name;
        String filename;
        String type;
        byte[] bytes;
    }

    static class Reply {
        private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
        final int status;
        final String type;
        final byte[] bytes;

        Reply(int status, String type, byte[] bytes) {
            this.status = status;
            this.type = type;
            this.bytes = bytes;
        }

        static Reply json(int status, JsonElement body) {
            return new Reply(status, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
        }
    }

    static class Req {
        String method;
        String path;
        String authorization;
        Map<String, String> params = new HashMap<>();
        List<Part> files = new ArrayList<>();
        Matcher groups;
        int member = -1;

        static Req parse(HttpExchange ex) throws IOException {
            Req r = new Req();
            r.method = ex.getRequestMethod();
            r.path = ex.getRequestURI().getPath();
            r.authorization = ex.getRequestHeaders().getFirst("Authorization");
            decodeForm(ex.getRequestURI().getRawQuery(), r.params);
            byte[] body = ex.getRequestBody().readAllBytes();
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                decodeForm(new String(body, StandardCharsets.UTF_8), r.params);
            } else if (type != null && type.startsWith("multipart/")) {
                Matcher b = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
                if (b.find()) {
                    for (Part p : multipart(body, b.group(1))) {
                        if (p.filename == null) r.params.put(p.name, new String(p.bytes, StandardCharsets.UTF_8));
                        else r.files.add(p);
                    }
                }
            }
            return r;
        }

        /** Path segment n of the matched route (already decoded). */
        String g(int n) {
            return groups.group(n);
        }

        /** A query, form or multipart text value; null when absent. */
        String p(String name) {
            return params.get(name);
        }

        /** A required integer value: missing or not a number is a 400. */
        int i(String name) {
            try {
                return Integer.parseInt(params.get(name).trim());
            } catch (RuntimeException e) {
                throw new Fail(400, name + " must be a number");
            }
        }

        Part file(String name) {
            for (Part p : files) {
                if (p.name.equals(name)) return p;
            }
            return null;
        }

        private static void decodeForm(String text, Map<String, String> into) {
            if (text == null || text.isEmpty()) return;
            for (String pair : text.split("&")) {
                int eq = pair.indexOf('=');
                String k = eq < 0 ? pair : pair.substring(0, eq);
                String v = eq < 0 ? "" : pair.substring(eq + 1);
                into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
            }
        }

        private static List<Part> multipart(byte[] body, String boundary) {
            List<Part> parts = new ArrayList<>();
            byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            int pos = indexOf(body, delim, 0);
            while (pos >= 0) {
                int start = pos + delim.length;
                if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
                start += 2;
                int next = indexOf(body, delim, start);
                int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                if (next < 0 || headerEnd < 0 || headerEnd > next) break;
                String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
                Part p = new Part();
                p.name = header(headers, "[;\\s]name=\"([^\"]*)\"");
                p.filename = header(headers, "filename=\"([^\"]*)\"");
                p.type = header(headers, "(?i)content-type:\\s*([^\\r\\n]+)");
                p.bytes = Arrays.copyOfRange(body, headerEnd + 4, next - 2);
                if (p.name != null) parts.add(p);
                pos = next;
            }
            return parts;
        }

        private static String header(String headers, String regex) {
            Matcher m = Pattern.compile(regex).matcher(headers);
            return m.find() ? m.group(1).trim() : null;
        }

        private static int indexOf(byte[] data, byte[] what, int from) {
            outer:
            for (int i = from; i <= data.length - what.length; i++) {
                for (int j = 0; j < what.length; j++) {
                    if (data[i + j] != what[j]) continue outer;
                }
                return i;
            }
            return -1;
        }
    }
}
