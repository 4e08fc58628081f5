// Stand-in for the app's backend: the endpoint handlers, each answer computed from the in-memory state and the request.
package com.zenrinex.whome.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.videogo.exception.BaseException;
import com.videogo.openapi.OblatixCloud;
import com.zenrinex.whome.server.StandInServer.Fail;
import com.zenrinex.whome.server.StandInServer.Part;
import com.zenrinex.whome.server.StandInServer.Reply;
import com.zenrinex.whome.server.StandInServer.Req;
import com.zenrinex.whome.server.StandInServer.Route;

import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

class Handlers {
    private static final String P = "/w-home/api/v2";
    /** Device props whose value selects one button of a type (the button with that index gets status 1). */
    private static final Map<String, String> BUTTON_PROPS = Map.of("WindSpeed", "wind_speed",
            "WindSpeedSet", "wind_speed_shiten", "FreshAirStatus", "wind_status", "WorkMode", "hot_water_mode");

    private final State st;
    private final StandInServer srv;

    Handlers(State st, StandInServer srv) {
        this.st = st;
        this.srv = srv;
    }

    List<Route> routes() {
        return Arrays.asList(
                new Route("POST", "/w-home/oauth2/token", false, this::token),
                new Route("POST", P + "/sms/{mobile}", false, this::sms),
                new Route("GET", P + "/members/current/info", true, r -> ok(memberInfo(me(r)))),
                new Route("PUT", P + "/members", true, this::updateMember),
                new Route("POST", P + "/members/current/avatar", true, this::avatar),
                new Route("PUT", P + "/members/current/bind", true, this::bind),
                new Route("GET", P + "/members/current/qrCode", true, r -> ok(new JsonPrimitive(StandInServer.memberQrText(r.member)))),
                new Route("POST", P + "/members/current/feedback", true, this::feedback),
                new Route("GET", P + "/members", true, this::scanMember),
                new Route("GET", P + "/message_categories", true, this::categories),
                new Route("PUT", P + "/message_categories/{id}/enabled", true, r -> enableCategory(r, true)),
                new Route("DELETE", P + "/message_categories/{id}/enabled", true, r -> enableCategory(r, false)),
                new Route("GET", P + "/messages", true, this::messages),
                new Route("GET", P + "/messages/unread", true, this::unread),
                new Route("DELETE", P + "/messages/clear", true, this::clearMessages),
                new Route("DELETE", P + "/messages", true, this::deleteMessages),
                new Route("GET", P + "/repairs", true, this::repairs),
                new Route("POST", P + "/repairs", true, this::submitRepairs),
                new Route("GET", "/version/android/(?:w-home|app)", false, this::upgrade),
                new Route("GET", P + "/homes", true, this::homes),
                new Route("POST", P + "/homes", true, this::createHome),
                new Route("PUT", P + "/homes/{id}", true, this::renameHome),
                new Route("DELETE", P + "/homes/{id}", true, this::deleteHome),
                new Route("PUT", P + "/homes/{id}/default", true, this::defaultHome),
                new Route("GET", P + "/homes/{homeId}/families", true, this::families),
                new Route("POST", P + "/homes/{homeId}/families", true, this::addFamily),
                new Route("DELETE", P + "/homes/{homeId}/families/{id}", true, this::deleteFamily),
                new Route("GET", P + "/scenes", true, r -> ok(myHome(r, r.i("homeId")).getAsJsonArray("scenes").deepCopy())),
                new Route("PUT", P + "/scenes/{id}", true, this::executeScene),
                new Route("GET", P + "/rooms", true, this::rooms),
                new Route("GET", P + "/devices", true, this::roomDevices),
                new Route("POST", P + "/devices", true, this::addDevice),
                new Route("DELETE", P + "/devices", true, this::deleteDevice),
                new Route("GET", P + "/device_list", true, this::deviceList),
                new Route("GET", P + "/devices/{Id}/children", true, this::children),
                new Route("POST", P + "/device_infos/{Id}", true, this::renameDevice),
                new Route("GET", P + "/devices/{IotId}/props", true, r -> ok(device(r).device.getAsJsonObject("props").deepCopy())),
                new Route("PUT", P + "/devices/{IotId}/props", true, this::setProps),
                new Route("GET", P + "/devices/{IotId}/status", true, r -> ok(new JsonPrimitive(status(device(r).device)))),
                new Route("POST", P + "/devices/{IotId}/service/{ServiceName}", true, this::service),
                new Route("GET", P + "/charts/{type}", true, this::chart),
                new Route("GET", ".*/entity", false, this::entity),
                new Route("GET", "/sns/oauth2/access_token", false, this::wechatToken),
                new Route("GET", "(?:/w-home|/app)?/static/{name}\\.html", false, this::staticPage),
                new Route("GET", "/files/{name}", false, this::file),
                new Route("POST", "/api/lapp/(.+)", false, CameraCloudApi::handle));
    }

    // ---- envelope and JSON helpers ----

    static JsonObject fail(int code, String message) {
        return obj("code", code, "message", message);
    }

    static JsonObject ok(JsonElement data) {
        JsonObject o = obj("code", 200, "message", "ok");
        if (data != null) o.add("data", data);
        return o;
    }

    static JsonObject ok() {
        return ok(null);
    }

    static JsonObject obj(Object... keyValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < keyValues.length; i += 2) {
            Object v = keyValues[i + 1];
            o.add((String) keyValues[i], v == null ? JsonNull.INSTANCE : v instanceof JsonElement ? (JsonElement) v
                    : v instanceof Number ? new JsonPrimitive((Number) v)
                    : v instanceof Boolean ? new JsonPrimitive((Boolean) v) : new JsonPrimitive(v.toString()));
        }
        return o;
    }

    private static String str(JsonObject o, String key) {
        return State.str(o, key);
    }

    private static int num(JsonObject o, String key, int def) {
        return State.num(o, key, def);
    }

    /** A stored path ("/files/x.jpg") as a URL of this server; other values unchanged. */
    private String abs(String path) {
        return path != null && path.startsWith("/") ? srv.url() + path : path;
    }

    private static String text(Req r, String name) {
        String v = r.p(name);
        if (v == null || v.trim().isEmpty()) throw new Fail(400, name + " is empty");
        return v.trim();
    }

    private static int pathId(Req r, int n, String what) {
        try {
            return Integer.parseInt(r.g(n));
        } catch (NumberFormatException e) {
            throw new Fail(404, what + " not found");
        }
    }

    private static JsonObject parseObject(String text, String what) {
        try {
            return new JsonParser().parse(text).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new Fail(400, what + " must be a JSON object");
        }
    }

    private JsonObject me(Req r) {
        return st.member(r.member);
    }

    private static String openIdField(String type) {
        if ("wx".equals(type)) return "openidWX";
        if ("qq".equals(type)) return "openidQQ";
        throw new Fail(400, "type must be wx or qq");
    }

    private String store(String name, byte[] bytes) {
        String type = URLConnection.guessContentTypeFromName(name);
        st.files.put(name, new State.StoredFile(type != null ? type : "application/octet-stream", bytes));
        return "/files/" + name;
    }

    private static String ext(String filename) {
        int dot = filename == null ? -1 : filename.lastIndexOf('.');
        return dot < 0 ? ".jpg" : filename.substring(dot).replaceAll("[^.\\w]", "");
    }

    // ---- auth, SMS, member ----

    private Object token(Req r) {
        if ("refresh_token".equals(r.p("grant_type"))) {
            String access = r.p("refresh_token") == null ? null : st.refreshTokens.remove(r.p("refresh_token"));
            Integer member = access == null ? null : st.accessTokens.remove(access);
            if (member == null) return Reply.json(401, fail(401, "invalid refresh token"));
            return st.issueTokens(member);
        }
        if (!"password".equals(r.p("grant_type"))) throw new Fail(400, "unsupported grant_type");
        String username = r.p("username");
        String password = r.p("password");
        JsonObject m;
        if ("code".equals(r.p("login_type"))) {
            if (password == null || !password.equals(st.pendingSms.get(username))) {
                throw new Fail(400, "wrong verification code");
            }
            m = State.byString(st.array("members"), "username", username);
            if (m == null) throw new Fail(404, "member not found");
            st.pendingSms.remove(username);
        } else if ("thirdparty".equals(r.p("login_type"))) {
            String field = openIdField(username);
            m = password == null || password.isEmpty() ? null : State.byString(st.array("members"), field, password);
            // not bound yet: 401 with the continue code (100), so the app goes on to bind a phone
            if (m == null) return Reply.json(401, fail(100, "account not bound"));
        } else {
            throw new Fail(400, "unsupported login_type");
        }
        return st.issueTokens(m.get("id").getAsInt());
    }

    private Object sms(Req r) {
        if (!r.g(1).matches("1\\d{10}")) throw new Fail(400, "invalid phone number");
        if (!"login".equals(r.p("op"))) throw new Fail(400, "unsupported op");
        st.smsCode(r.g(1));
        return ok();
    }

    private JsonObject memberInfo(JsonObject m) {
        int id = m.get("id").getAsInt();
        JsonObject o = obj("id", id, "username", str(m, "username"), "avatar", abs(str(m, "avatar")),
                "name", str(m, "name"), "openidWX", str(m, "openidWX"), "openidQQ", str(m, "openidQQ"),
                "birth", str(m, "birth"), "sex", num(m, "sex", 0), "oblatixToken", str(m, "oblatixToken"));
        JsonObject home = st.homeOf(id, num(m, "home", -1));
        if (home != null) {
            o.add("home", obj("id", home.get("id"), "name", str(home, "name"),
                    "authority", State.family(home, id).get("authority")));
            o.addProperty("envIotId", str(home, "envIotId"));
            o.addProperty("ecIotId", str(home, "ecIotId"));
        }
        return o;
    }

    private Object updateMember(Req r) {
        String name = r.p("name") == null ? null : text(r, "name");
        Integer sex = r.p("sex") == null ? null : r.i("sex");
        if (sex != null && (sex < 0 || sex > 2)) throw new Fail(400, "sex must be 0, 1 or 2");
        String birth = r.p("birth");
        if (birth != null && !birth.isEmpty() && !birth.matches("\\d{4}-\\d{2}-\\d{2}")) {
            throw new Fail(400, "birth must be yyyy-MM-dd");
        }
        JsonObject m = me(r);
        if (name != null) m.addProperty("name", name);
        if (sex != null) m.addProperty("sex", sex);
        if (birth != null && !birth.isEmpty()) m.addProperty("birth", birth);
        return ok();
    }

    private Object avatar(Req r) {
        Part p = r.file("file");
        if (p == null || p.bytes.length == 0) throw new Fail(400, "file is missing");
        String path = store("avatar_" + r.member + "_" + st.nextId() + ext(p.filename), p.bytes);
        me(r).addProperty("avatar", path);
        return ok(new JsonPrimitive(abs(path)));
    }

    private Object bind(Req r) {
        String field = openIdField(r.p("type"));
        String openId = text(r, "openId");
        JsonObject other = State.byString(st.array("members"), field, openId);
        if (other != null && other.get("id").getAsInt() != r.member) throw new Fail(409, "already bound to another account");
        me(r).addProperty(field, openId);
        return ok();
    }

    private Object feedback(Req r) {
        st.array("feedback").add(obj("member", r.member, "content", text(r, "content"),
                "createDate", System.currentTimeMillis()));
        return ok();
    }

    private Object scanMember(Req r) {
        JsonObject m;
        try {
            m = st.member(Integer.parseInt(r.p("identification")));
        } catch (NumberFormatException e) {
            m = null;
        }
        if (m == null) throw new Fail(404, "member not found");
        return ok(obj("id", m.get("id"), "name", str(m, "name"), "avatar", abs(str(m, "avatar"))));
    }

    // ---- messages, repairs, upgrade ----

    private JsonObject category(int id) {
        JsonObject c = State.byId(st.array("categories"), "id", id);
        if (c == null) throw new Fail(404, "message category not found");
        return c;
    }

    /** The member's messages (of one category when given), newest first. */
    private List<JsonObject> messagesOf(int member, Integer category) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : st.array("messages")) {
            JsonObject m = e.getAsJsonObject();
            if (num(m, "member", -1) == member && (category == null || num(m, "category", -1) == category)) list.add(m);
        }
        list.sort(Comparator.comparingLong((JsonObject m) -> m.get("createDate").getAsLong())
                .thenComparingInt(m -> m.get("id").getAsInt()).reversed());
        return list;
    }

    private static int unreadOf(List<JsonObject> messages) {
        int n = 0;
        for (JsonObject m : messages) {
            if (!m.get("isRead").getAsBoolean()) n++;
        }
        return n;
    }

    private Object categories(Req r) {
        JsonArray out = new JsonArray();
        JsonArray disabled = me(r).getAsJsonArray("disabledCategories");
        for (JsonElement e : st.array("categories")) {
            JsonObject c = e.getAsJsonObject();
            int id = c.get("id").getAsInt();
            out.add(obj("id", id, "name", str(c, "name"), "enabled", !disabled.contains(new JsonPrimitive(id)),
                    "code", str(c, "code"), "unread", unreadOf(messagesOf(r.member, id)), "icon", abs(str(c, "icon"))));
        }
        return ok(out);
    }

    private Object enableCategory(Req r, boolean enabled) {
        JsonPrimitive id = new JsonPrimitive(category(pathId(r, 1, "message category")).get("id").getAsInt());
        JsonArray disabled = me(r).getAsJsonArray("disabledCategories");
        disabled.remove(id);
        if (!enabled) disabled.add(id);
        return ok();
    }

    private static int[] page(Req r) {
        int page = r.i("page");
        int size = r.i("pageSize");
        if (page < 0 || size <= 0) throw new Fail(400, "page must be >= 0 and pageSize > 0");
        return new int[]{page * size, page * size + size};
    }

    private JsonArray images(JsonArray paths) {
        JsonArray out = new JsonArray();
        if (paths != null) {
            for (JsonElement e : paths) out.add(abs(e.getAsString()));
        }
        return out;
    }

    /** One page of a category's messages; the ones sent are marked read. */
    private Object messages(Req r) {
        int[] range = page(r);
        JsonObject c = category(r.i("messageCategoryId"));
        List<JsonObject> all = messagesOf(r.member, c.get("id").getAsInt());
        JsonArray list = new JsonArray();
        for (int i = range[0]; i < Math.min(all.size(), range[1]); i++) {
            JsonObject m = all.get(i);
            list.add(obj("id", m.get("id"), "type", str(c, "code"), "title", str(m, "title"), "content", str(m, "content"),
                    "createDate", m.get("createDate"), "isRead", m.get("isRead"), "images", images(m.getAsJsonArray("images")),
                    "extras", m.get("extras")));
            m.addProperty("isRead", true);
        }
        return ok(obj("total", all.size(), "list", list));
    }

    private Object unread(Req r) {
        String c = r.p("messageCategoryId");
        Integer category = c == null || c.isEmpty() ? null : category(r.i("messageCategoryId")).get("id").getAsInt();
        return ok(new JsonPrimitive(String.valueOf(unreadOf(messagesOf(r.member, category)))));
    }

    private Object clearMessages(Req r) {
        int category = category(r.i("messageCategoryId")).get("id").getAsInt();
        for (Iterator<JsonElement> it = st.array("messages").iterator(); it.hasNext(); ) {
            JsonObject m = it.next().getAsJsonObject();
            if (num(m, "member", -1) == r.member && num(m, "category", -1) == category) it.remove();
        }
        return ok();
    }

    private Object deleteMessages(Req r) {
        Set<Integer> ids = new HashSet<>();
        for (String s : text(r, "ids").split("[^0-9]+")) {
            if (!s.isEmpty()) ids.add(Integer.parseInt(s));
        }
        int removed = 0;
        for (Iterator<JsonElement> it = st.array("messages").iterator(); it.hasNext(); ) {
            JsonObject m = it.next().getAsJsonObject();
            if (num(m, "member", -1) == r.member && ids.contains(m.get("id").getAsInt())) {
                it.remove();
                removed++;
            }
        }
        if (removed == 0) throw new Fail(404, "messages not found");
        return ok();
    }

    private Object repairs(Req r) {
        int[] range = page(r);
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement e : st.array("repairs")) {
            if (num(e.getAsJsonObject(), "member", -1) == r.member) all.add(e.getAsJsonObject());
        }
        all.sort(Comparator.comparingLong((JsonObject m) -> m.get("createDate").getAsLong()).reversed());
        JsonArray list = new JsonArray();
        for (int i = range[0]; i < Math.min(all.size(), range[1]); i++) {
            JsonObject m = all.get(i);
            list.add(obj("id", m.get("id"), "sn", str(m, "sn"), "content", str(m, "content"),
                    "repairman", str(m, "repairman"), "createDate", m.get("createDate"), "image1", abs(str(m, "image1")),
                    "image2", abs(str(m, "image2")), "image3", abs(str(m, "image3")), "status", m.get("status")));
        }
        return ok(obj("total", all.size(), "list", list));
    }

    /** Multipart: a "content" text part and up to 3 image parts named file0, file1, ... */
    private Object submitRepairs(Req r) {
        String content = text(r, "content");
        List<Part> images = new ArrayList<>();
        for (Part p : r.files) {
            if (p.name.startsWith("file")) images.add(p);
        }
        if (images.size() > 3) throw new Fail(400, "at most 3 images");
        int id = st.nextId();
        JsonObject repair = obj("id", id, "member", r.member, "sn", String.format("WX%1$tY%1$tm%1$td%2$04d", new Date(), id % 10000),
                "content", content, "createDate", System.currentTimeMillis(), "status", 0);
        JsonArray parts = new JsonArray();
        for (int i = 0; i < images.size(); i++) {
            Part p = images.get(i);
            repair.addProperty("image" + (i + 1), store("repair_" + id + "_" + (i + 1) + ext(p.filename), p.bytes));
            parts.add(obj("name", p.name, "filename", p.filename, "size", p.bytes.length));
        }
        repair.add("parts", parts);
        st.array("repairs").add(repair);
        return ok();
    }

    private Object upgrade(Req r) {
        JsonObject u = st.root.getAsJsonObject("upgrade").deepCopy();
        u.addProperty("downloadUrl", abs(str(u, "downloadUrl")));
        u.addProperty("fatalPageUrl", abs(str(u, "fatalPageUrl")));
        return ok(u);
    }

    // ---- homes and families ----

    private JsonObject myHome(Req r, int homeId) {
        JsonObject home = st.homeOf(r.member, homeId);
        if (home == null) throw new Fail(404, "home not found");
        return home;
    }

    private JsonObject ownHome(Req r, int homeId) {
        JsonObject home = myHome(r, homeId);
        if (State.family(home, r.member).get("authority").getAsInt() != 0) throw new Fail(403, "only the home owner may do this");
        return home;
    }

    /** Keeps a member's current home one of the member's homes (or none). */
    private void fixCurrentHome(JsonObject m) {
        int id = m.get("id").getAsInt();
        if (st.homeOf(id, num(m, "home", -1)) == null) {
            List<JsonObject> homes = st.homesOf(id);
            m.add("home", homes.isEmpty() ? JsonNull.INSTANCE : homes.get(0).get("id"));
        }
    }

    private Object homes(Req r) {
        JsonArray out = new JsonArray();
        int current = num(me(r), "home", -1);
        for (JsonObject h : st.homesOf(r.member)) {
            out.add(obj("id", h.get("id"), "name", str(h, "name"), "isDefault", h.get("id").getAsInt() == current,
                    "authority", State.family(h, r.member).get("authority")));
        }
        return ok(out);
    }

    private Object createHome(Req r) {
        int id = st.nextId();
        JsonArray families = new JsonArray();
        families.add(obj("member", r.member, "remark", "", "authority", 0));
        st.array("homes").add(obj("id", id, "name", text(r, "name"), "region", "", "owner", r.member,
                "outdoor", new JsonObject(), "families", families, "controllers", new JsonArray(),
                "scenes", new JsonArray(), "rooms", new JsonArray()));
        fixCurrentHome(me(r));
        return ok(obj("id", id));
    }

    private Object renameHome(Req r) {
        ownHome(r, pathId(r, 1, "home")).addProperty("name", text(r, "name"));
        return ok();
    }

    /** Removes the home; its devices go back to the unbound stock. */
    private Object deleteHome(Req r) {
        JsonObject home = ownHome(r, pathId(r, 1, "home"));
        st.array("homes").remove(home);
        for (JsonElement room : home.getAsJsonArray("rooms")) {
            for (JsonElement d : room.getAsJsonObject().getAsJsonArray("devices")) {
                d.getAsJsonObject().remove("id");
                st.array("inventory").add(d);
            }
        }
        for (JsonElement m : st.array("members")) fixCurrentHome(m.getAsJsonObject());
        return ok();
    }

    private Object defaultHome(Req r) {
        me(r).add("home", myHome(r, pathId(r, 1, "home")).get("id"));
        return ok();
    }

    private Object families(Req r) {
        JsonArray out = new JsonArray();
        for (JsonElement e : myHome(r, pathId(r, 1, "home")).getAsJsonArray("families")) {
            JsonObject f = e.getAsJsonObject();
            JsonObject m = st.member(f.get("member").getAsInt());
            out.add(obj("id", m.get("id"), "name", str(m, "name"), "avatar", abs(str(m, "avatar")),
                    "remark", str(f, "remark"), "authority", f.get("authority")));
        }
        return ok(out);
    }

    /** form name (the relation shown as remark) and identification (the id from the member's QR code). */
    private Object addFamily(Req r) {
        JsonObject home = ownHome(r, pathId(r, 1, "home"));
        String name = text(r, "name");
        JsonObject m;
        try {
            m = st.member(Integer.parseInt(text(r, "identification")));
        } catch (NumberFormatException e) {
            m = null;
        }
        if (m == null) throw new Fail(404, "member not found");
        if (State.family(home, m.get("id").getAsInt()) != null) throw new Fail(409, "already a member of this home");
        home.getAsJsonArray("families").add(obj("member", m.get("id"), "remark", name, "authority", 1));
        fixCurrentHome(m);
        return ok();
    }

    private Object deleteFamily(Req r) {
        JsonObject home = myHome(r, pathId(r, 1, "home"));
        int target = pathId(r, 2, "family member");
        if (target != r.member && State.family(home, r.member).get("authority").getAsInt() != 0) {
            throw new Fail(403, "only the home owner may do this");
        }
        JsonObject f = State.family(home, target);
        if (f == null) throw new Fail(404, "family member not found");
        if (f.get("authority").getAsInt() == 0) throw new Fail(400, "the owner cannot be removed");
        home.getAsJsonArray("families").remove(f);
        fixCurrentHome(st.member(target));
        return ok();
    }

    // ---- scenes, rooms, devices ----

    private Object executeScene(Req r) {
        for (JsonObject home : st.homesOf(r.member)) {
            for (JsonElement e : home.getAsJsonArray("scenes")) {
                if (!r.g(1).equals(str(e.getAsJsonObject(), "id"))) continue;
                for (JsonElement s : home.getAsJsonArray("scenes")) s.getAsJsonObject().addProperty("isSelected", s == e);
                State.Found ec = str(home, "ecIotId") == null ? null : st.deviceByIotId(r.member, str(home, "ecIotId"));
                if (ec != null) ec.device.getAsJsonObject("props").addProperty("Scene", r.g(1));
                return ok();
            }
        }
        throw new Fail(404, "scene not found");
    }

    private Object rooms(Req r) {
        JsonArray out = new JsonArray();
        for (JsonElement e : myHome(r, r.i("homeId")).getAsJsonArray("rooms")) {
            out.add(obj("id", e.getAsJsonObject().get("id"), "name", str(e.getAsJsonObject(), "name")));
        }
        return ok(out);
    }

    private Object roomDevices(Req r) {
        for (JsonObject home : st.homesOf(r.member)) {
            for (JsonElement room : home.getAsJsonArray("rooms")) {
                if (!text(r, "roomId").equals(str(room.getAsJsonObject(), "id"))) continue;
                JsonArray out = new JsonArray();
                for (JsonElement d : room.getAsJsonObject().getAsJsonArray("devices")) {
                    JsonObject panel = d.getAsJsonObject().deepCopy();
                    panel.remove("children");
                    out.add(panel);
                }
                return ok(out);
            }
        }
        throw new Fail(404, "room not found");
    }

    /** Binds a device from the unbound stock to a room of the current home (form room: id or name; default the first room). */
    private Object addDevice(Req r) {
        String productKey = text(r, "productKey");
        String deviceName = text(r, "deviceName");
        JsonObject entry = null;
        for (JsonElement e : st.array("inventory")) {
            JsonObject o = e.getAsJsonObject();
            if (productKey.equals(str(o, "productKey")) && deviceName.equals(str(o, "deviceName"))) entry = o;
        }
        if (entry == null) {
            throw st.isBound(productKey, deviceName) ? new Fail(409, "device already bound") : new Fail(404, "device not found");
        }
        String code = r.p("validateCode");
        if (code != null && !code.isEmpty() && !code.equals(str(entry.getAsJsonObject("props"), "validateCode"))) {
            throw new Fail(400, "wrong validate code");
        }
        JsonObject home = st.homeOf(r.member, num(me(r), "home", -1));
        if (home == null) throw new Fail(400, "no current home");
        String want = r.p("room");
        JsonObject room = null;
        for (JsonElement e : home.getAsJsonArray("rooms")) {
            JsonObject o = e.getAsJsonObject();
            if (want == null || want.isEmpty() || want.equals(str(o, "id")) || want.equals(str(o, "name"))) {
                room = o;
                break;
            }
        }
        if (room == null) throw new Fail(404, want == null || want.isEmpty() ? "the home has no room" : "room not found");
        if ("oblatixCam".equals(productKey)) addToCameraCloud(str(me(r), "oblatixToken"), deviceName, code);
        st.array("inventory").remove(entry);
        entry.addProperty("id", st.nextId());
        room.getAsJsonArray("devices").add(entry);
        return ok(obj("id", entry.get("id"), "iotId", entry.get("iotId")));
    }

    /** A camera is also added to the member's camera-cloud account (already there is fine). */
    private static void addToCameraCloud(String oblatixToken, String serial, String validateCode) {
        try {
            OblatixCloud.get().addDevice(oblatixToken, serial, validateCode);
        } catch (BaseException e) {
            if (e.getErrorCode() != OblatixCloud.ERROR_ADDED_BY_ME) throw new Fail(e.getErrorCode(), e.getErrorInfo().description);
        }
    }

    /** Unbinds a room device; it goes back to the unbound stock. */
    private Object deleteDevice(Req r) {
        State.Found f = st.deviceByIotId(r.member, text(r, "iotId"));
        if (f == null) throw new Fail(404, "device not found");
        if (f.room == null || f.parent != null) throw new Fail(400, "only room devices can be removed");
        f.room.getAsJsonArray("devices").remove(f.device);
        f.device.remove("id");
        st.array("inventory").add(f.device);
        return ok();
    }

    private Object deviceList(Req r) {
        JsonArray out = new JsonArray();
        for (JsonElement room : myHome(r, r.i("homeId")).getAsJsonArray("rooms")) {
            for (JsonElement e : room.getAsJsonObject().getAsJsonArray("devices")) {
                JsonObject d = e.getAsJsonObject();
                out.add(obj("deviceName", str(d, "deviceName"), "icon", str(d, "icon"), "id", d.get("id"),
                        "iotId", str(d, "iotId"), "name", str(d, "name"), "productKey", str(d, "productKey")));
            }
        }
        return ok(out);
    }

    private State.Found deviceById(Req r) {
        State.Found f = st.deviceById(r.member, pathId(r, 1, "device"));
        if (f == null) throw new Fail(404, "device not found");
        return f;
    }

    private State.Found device(Req r) {
        State.Found f = st.deviceByIotId(r.member, r.g(1));
        if (f == null) throw new Fail(404, "device not found");
        return f;
    }

    private static String status(JsonObject device) {
        String s = str(device, "status");
        return s != null ? s : "ONLINE";
    }

    private Object children(Req r) {
        State.Found f = deviceById(r);
        JsonArray list = new JsonArray();
        if (f.device.has("children")) {
            for (JsonElement e : f.device.getAsJsonArray("children")) {
                JsonObject c = e.getAsJsonObject();
                JsonObject room = State.byId(f.home.getAsJsonArray("rooms"), "id", num(c, "room", -1));
                list.add(obj("id", c.get("id"), "iotId", str(c, "iotId"), "name", str(c, "name"),
                        "deviceName", str(c, "deviceName"), "productKey", str(c, "productKey"),
                        "roomName", str(room != null ? room : f.room, "name"), "icon", str(c, "icon"),
                        "props", c.has("props") ? c.get("props").deepCopy() : new JsonObject()));
            }
        }
        JsonObject d = f.device;
        return ok(obj("id", d.get("id"), "name", str(d, "name"), "iotId", str(d, "iotId"),
                "productKey", str(d, "productKey"), "deviceName", str(d, "deviceName"), "devices", list));
    }

    private Object renameDevice(Req r) {
        State.Found f = deviceById(r);
        f.device.addProperty("name", text(r, "name"));
        return ok();
    }

    /** form props: a JSON object merged into the device's props (numbers kept as text, like the seed). */
    private Object setProps(Req r) {
        State.Found f = device(r);
        JsonObject in = parseObject(r.p("props"), "props");
        if (!f.device.has("props")) f.device.add("props", new JsonObject());
        JsonObject props = f.device.getAsJsonObject("props");
        for (Map.Entry<String, JsonElement> e : in.entrySet()) {
            JsonElement v = e.getValue();
            boolean number = v.isJsonPrimitive() && v.getAsJsonPrimitive().isNumber();
            props.add(e.getKey(), number ? new JsonPrimitive(v.getAsString()) : v);
            String type = BUTTON_PROPS.get(e.getKey());
            if (type != null && v.isJsonPrimitive() && f.device.has("buttons")) {
                for (JsonElement b : f.device.getAsJsonArray("buttons")) {
                    JsonObject button = b.getAsJsonObject();
                    if (type.equals(str(button, "type"))) {
                        button.addProperty("status", v.getAsString().equals(str(button, "index")) ? 1 : 0);
                    }
                }
            }
        }
        return ok();
    }

    /** getStatus / setStatus (args {"index","status"}, type) / getPlayerStatus / setPlayerStatus (args {"PlayControl"}). */
    private Object service(Req r) {
        State.Found f = device(r);
        JsonArray buttons = f.device.has("buttons") ? f.device.getAsJsonArray("buttons") : new JsonArray();
        JsonObject props = f.device.getAsJsonObject("props");
        switch (r.g(2)) {
            case "getStatus": {
                JsonArray out = new JsonArray();
                for (JsonElement b : buttons) {
                    JsonObject o = b.getAsJsonObject();
                    out.add(obj("index", o.get("index"), "type", str(o, "type"), "status", o.get("status")));
                }
                return ok(out);
            }
            case "setStatus": {
                JsonObject args = parseObject(r.p("args"), "args");
                if (!args.has("index") || !args.has("status")) throw new Fail(400, "args need index and status");
                String type = r.p("type");
                for (JsonElement b : buttons) {
                    JsonObject o = b.getAsJsonObject();
                    if (args.get("index").getAsInt() == num(o, "index", -1)
                            && (type == null || type.isEmpty() || type.equals(str(o, "type")))) {
                        o.addProperty("status", args.get("status").getAsInt());
                        return ok();
                    }
                }
                throw new Fail(404, "button not found");
            }
            case "getPlayerStatus":
                return ok(obj("PlayControl", num(props, "PlayControl", 0)));
            case "setPlayerStatus": {
                JsonObject args = parseObject(r.p("args"), "args");
                if (!args.has("PlayControl")) throw new Fail(400, "args need PlayControl");
                props.addProperty("PlayControl", args.get("PlayControl").getAsString());
                return ok(obj("PlayControl", num(props, "PlayControl", 0)));
            }
            default:
                throw new Fail(400, "unknown service " + r.g(2));
        }
    }

    /** Last 24 hours, hourly: indoor ends at the env sensor's current value, outdoor swings around the home's outdoor value. */
    private Object chart(Req r) {
        String type = r.g(1);
        String prop = "temp".equals(type) ? "IndoorTemperature" : "humi".equals(type) ? "IndoorHumidity"
                : "pm25".equals(type) ? "PM25" : null;
        if (prop == null) throw new Fail(404, "unknown chart type");
        double amplitude = "temp".equals(type) ? 2 : "humi".equals(type) ? 8 : 15;
        JsonObject home = st.homeOf(r.member, num(me(r), "home", -1));
        if (home == null) throw new Fail(404, "no current home");
        State.Found env = str(home, "envIotId") == null ? null : st.deviceByIotId(r.member, str(home, "envIotId"));
        String current = env == null ? null : str(env.device.getAsJsonObject("props"), prop);
        String outdoor = str(home.getAsJsonObject("outdoor"), type);
        long now = System.currentTimeMillis() / 3600000 * 3600;
        JsonArray indoorList = new JsonArray();
        JsonArray outdoorList = new JsonArray();
        for (int h = 23; h >= 0; h--) {
            long clock = now - h * 3600L;
            if (current != null) {
                indoorList.add(point(clock, Double.parseDouble(current) + amplitude * (wave(clock) - wave(now))));
            }
            if (outdoor != null) {
                outdoorList.add(point(clock, Double.parseDouble(outdoor) + amplitude * 1.5 * wave(clock)));
            }
        }
        return ok(obj("indoor", indoorList, "outdoor", outdoorList));
    }

    private static double wave(long clock) {
        return Math.sin(2 * Math.PI * ((clock / 3600) % 24 - 9) / 24.0);
    }

    private static JsonObject point(long clock, double value) {
        return obj("clock", clock, "value", Math.max(0, Math.round(value * 10) / 10.0));
    }

    // ---- voice entities, WeChat, static pages, files ----

    /** query identifier (member phone), home, type=user: names the voice assistant should know. */
    private Object entity(Req r) {
        JsonObject m = State.byString(st.array("members"), "username", r.p("identifier"));
        if (m == null) throw new Fail(404, "member not found");
        JsonObject home = st.homeOf(m.get("id").getAsInt(), r.i("home"));
        if (home == null) throw new Fail(404, "home not found");
        if (!"user".equals(r.p("type"))) throw new Fail(400, "type must be user");
        JsonObject products = st.root.getAsJsonObject("products");
        JsonArray alias = new JsonArray();
        JsonArray rooms = new JsonArray();
        Set<String> kinds = new LinkedHashSet<>();
        for (JsonElement e : home.getAsJsonArray("rooms")) {
            JsonObject room = e.getAsJsonObject();
            rooms.add(obj("name", str(room, "name")));
            for (JsonElement d : room.getAsJsonArray("devices")) {
                JsonObject o = d.getAsJsonObject();
                alias.add(obj("name", str(o, "name"), "iotId", str(o, "iotId"), "productKey", str(o, "productKey"),
                        "room", str(room, "name")));
                if (str(products, str(o, "productKey")) != null) kinds.add(str(products, str(o, "productKey")));
            }
        }
        JsonArray modifiers = new JsonArray();
        for (String kind : kinds) modifiers.add(obj("name", kind));
        JsonArray zones = new JsonArray();
        zones.add(obj("name", str(home, "name")));
        JsonArray regions = new JsonArray();
        if (str(home, "region") != null && !str(home, "region").isEmpty()) regions.add(obj("name", str(home, "region")));
        return ok(obj("alias", alias, "modifiers", modifiers, "rooms", rooms, "zones", zones, "regions", regions));
    }

    private Object wechatToken(Req r) {
        // The appid and secret parameters are not read here, and a seeded code can be exchanged
        // any number of times; WeChat's endpoint requires a valid appid and secret and accepts
        // each code once, within a few minutes.
        if (!"authorization_code".equals(r.p("grant_type"))) return obj("errcode", 40002, "errmsg", "invalid grant_type");
        JsonObject account = State.byString(st.array("wechat"), "code", r.p("code"));
        if (account == null) return obj("errcode", 40029, "errmsg", "invalid code");
        return obj("access_token", st.randomToken(), "expires_in", 7200, "refresh_token", st.randomToken(),
                "openid", str(account, "openid"), "scope", "snsapi_userinfo");
    }

    private Object staticPage(Req r) {
        String title = r.g(1).replaceAll("([a-z])([A-Z])", "$1 $2").replace('_', ' ').replace('-', ' ');
        title = (title.substring(0, 1).toUpperCase() + title.substring(1))
                .replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                + title + "</h1><p>" + title + " of the smart home service.</p></body></html>";
        return new Reply(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    private Object file(Req r) {
        State.StoredFile f = st.files.get(r.g(1));
        if (f == null) return Reply.json(404, fail(404, "file not found"));
        return new Reply(200, f.type, f.bytes);
    }
}
