// Stand-in for the app's backend: the in-memory state (members, homes, rooms, devices, messages, repairs, files), seeded from seed.json.
package com.zenrinex.whome.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.videogo.openapi.OblatixCloud;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * Holds the whole data set in memory as a Gson tree parsed from the seed.json resource, plus maps
 * of stored files, issued access and refresh tokens, and SMS codes; load() re-parses that tree,
 * clears every map, seeds the camera cloud with the "camera" section, and rebuilds the files, with
 * text entries becoming octet-stream bytes and the rest single-colour JPEGs. Ids come from a
 * "nextId" counter kept inside the tree. Device lookups walk each home's rooms, their devices and
 * those devices' children, then the home's controllers, and only search homes where the member has
 * a family entry.
 */
class State {
    /** A device with where it sits: its home, its room (null for a home controller) and its parent (for a child). */
    static class Found {
        JsonObject home;
        JsonObject room;
        JsonObject parent;
        JsonObject device;
    }

    static class StoredFile {
        final String type;
        final byte[] bytes;

        StoredFile(String type, byte[] bytes) {
            this.type = type;
            this.bytes = bytes;
        }
    }

    final SecureRandom random = new SecureRandom();
    JsonObject root;
    final Map<String, StoredFile> files = new HashMap<>();
    final Map<String, Integer> accessTokens = new HashMap<>();
    /** refresh token -> the access token issued with it */
    final Map<String, String> refreshTokens = new HashMap<>();
    final Map<String, String> pendingSms = new HashMap<>();
    final Map<String, String> lastSms = new HashMap<>();

    State() {
        load();
    }

    void load() {
        try (InputStream in = State.class.getResourceAsStream("seed.json")) {
            root = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        OblatixCloud.get().seed(root.get("camera").toString());
        files.clear();
        accessTokens.clear();
        refreshTokens.clear();
        pendingSms.clear();
        lastSms.clear();
        for (JsonElement e : root.getAsJsonArray("files")) {
            JsonObject f = e.getAsJsonObject();
            String name = f.get("name").getAsString();
            if (f.has("text")) {
                files.put(name, new StoredFile("application/octet-stream", f.get("text").getAsString().getBytes(StandardCharsets.UTF_8)));
            } else {
                files.put(name, new StoredFile("image/jpeg", image(Color.decode(f.get("color").getAsString()),
                        f.get("width").getAsInt(), f.get("height").getAsInt())));
            }
        }
    }

    /** A plain one-colour JPEG, standing in for a photo. */
    static byte[] image(Color color, int width, int height) {
        BufferedImage img = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                img.setRGB(x, y, color.getRGB());
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "jpg", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    int nextId() {
        int id = root.get("nextId").getAsInt();
        root.addProperty("nextId", id + 1);
        return id;
    }

    String randomToken() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 32; i++) {
            sb.append(Character.forDigit(random.nextInt(16), 16));
        }
        return sb.toString();
    }

    String smsCode(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        pendingSms.put(phone, code);
        lastSms.put(phone, code);
        return code;
    }

    JsonObject issueTokens(int memberId) {
        String access = randomToken();
        String refresh = randomToken();
        accessTokens.put(access, memberId);
        refreshTokens.put(refresh, access);
        JsonObject o = new JsonObject();
        o.addProperty("code", 200);
        o.addProperty("message", "ok");
        o.addProperty("access_token", access);
        o.addProperty("refresh_token", refresh);
        o.addProperty("token_type", "bearer");
        o.addProperty("expires_in", 7200);
        return o;
    }

    // ---- lookups ----

    JsonArray array(String name) {
        return root.getAsJsonArray(name);
    }

    static JsonObject byId(JsonArray list, String key, int id) {
        for (JsonElement e : list) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(key) && !o.get(key).isJsonNull() && o.get(key).getAsInt() == id) return o;
        }
        return null;
    }

    static JsonObject byString(JsonArray list, String key, String value) {
        if (value == null) return null;
        for (JsonElement e : list) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(key) && !o.get(key).isJsonNull() && value.equals(o.get(key).getAsString())) return o;
        }
        return null;
    }

    static String str(JsonObject o, String key) {
        return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    static int num(JsonObject o, String key, int def) {
        return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsInt() : def;
    }

    JsonObject member(int id) {
        return byId(array("members"), "id", id);
    }

    JsonObject home(int id) {
        return byId(array("homes"), "id", id);
    }

    /** The member's family entry in that home, or null when the member does not belong to it. */
    static JsonObject family(JsonObject home, int memberId) {
        return home == null ? null : byId(home.getAsJsonArray("families"), "member", memberId);
    }

    List<JsonObject> homesOf(int memberId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : array("homes")) {
            if (family(e.getAsJsonObject(), memberId) != null) list.add(e.getAsJsonObject());
        }
        return list;
    }

    /** The member's home by id, or null when it does not exist or the member is not in its family. */
    JsonObject homeOf(int memberId, int homeId) {
        JsonObject home = home(homeId);
        return family(home, memberId) != null ? home : null;
    }

    /** Every device of the member's homes: room devices, their children, and the home controllers. */
    List<Found> devicesOf(int memberId) {
        return devices(homesOf(memberId));
    }

    List<Found> devices(List<JsonObject> homes) {
        List<Found> list = new ArrayList<>();
        for (JsonObject home : homes) {
            for (JsonElement r : home.getAsJsonArray("rooms")) {
                for (JsonElement d : r.getAsJsonObject().getAsJsonArray("devices")) {
                    list.add(found(home, r.getAsJsonObject(), null, d.getAsJsonObject()));
                    if (d.getAsJsonObject().has("children")) {
                        for (JsonElement c : d.getAsJsonObject().getAsJsonArray("children")) {
                            list.add(found(home, r.getAsJsonObject(), d.getAsJsonObject(), c.getAsJsonObject()));
                        }
                    }
                }
            }
            for (JsonElement c : home.getAsJsonArray("controllers")) {
                list.add(found(home, null, null, c.getAsJsonObject()));
            }
        }
        return list;
    }

    private static Found found(JsonObject home, JsonObject room, JsonObject parent, JsonObject device) {
        Found f = new Found();
        f.home = home;
        f.room = room;
        f.parent = parent;
        f.device = device;
        return f;
    }

    Found deviceByIotId(int memberId, String iotId) {
        for (Found f : devicesOf(memberId)) {
            if (iotId.equals(str(f.device, "iotId"))) return f;
        }
        return null;
    }

    Found deviceById(int memberId, int id) {
        for (Found f : devicesOf(memberId)) {
            if (num(f.device, "id", -1) == id) return f;
        }
        return null;
    }

    List<JsonObject> allHomes() {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : array("homes")) list.add(e.getAsJsonObject());
        return list;
    }

    /** Whether any home already holds a device with that product key and device name. */
    boolean isBound(String productKey, String deviceName) {
        for (JsonElement h : array("homes")) {
            for (JsonElement r : h.getAsJsonObject().getAsJsonArray("rooms")) {
                for (JsonElement d : r.getAsJsonObject().getAsJsonArray("devices")) {
                    JsonObject o = d.getAsJsonObject();
                    if (productKey.equals(str(o, "productKey")) && deviceName.equals(str(o, "deviceName"))) return true;
                }
            }
        }
        return false;
    }
}
