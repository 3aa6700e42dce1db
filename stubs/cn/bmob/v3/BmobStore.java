package cn.bmob.v3;

import android.os.Handler;
import android.os.Looper;

import cn.bmob.v3.exception.BmobException;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the Bmob cloud backend: tables of JSON rows kept in memory, one per class (users in
 * "_User"). A table starts from &lt;name&gt;.json in the folder named by the system property
 * "bmob.data" (default stubs/data). Rows are stored as copies; a BmobObject field is stored as a
 * pointer and filled again only when the query includes it. Answers reach the caller later on the
 * main thread, as a network call's would. While the system property "bmob.offline" is true the
 * server can't be reached: save, update and find answer with error 9016 and change nothing.
 */
public final class BmobStore {
    private static final Gson GSON = new Gson();
    /**
     * Rows live only in this map: inserts and updates are never written back to the JSON files, so
     * every change is lost when the process ends, unlike the Bmob server, which keeps them.
     */
    private static final Map<String, List<JsonObject>> TABLES = new HashMap<>();
    /**
     * The login lives only in this field and is gone when the process ends, unlike Bmob, which
     * keeps the current user cached on the device across restarts.
     */
    private static String currentUserId;

    private BmobStore() {
    }

    public static void post(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }

    /**
     * The reply depends only on this system property, unlike Bmob, which answers from the device's
     * real network state.
     */
    static BmobException offline() {
        return Boolean.getBoolean("bmob.offline") ? new BmobException(9016, "The network is not available") : null;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    static String tableName(Class<?> type) {
        return BmobUser.class.isAssignableFrom(type) ? "_User" : type.getSimpleName();
    }

    static synchronized List<JsonObject> table(String name) {
        List<JsonObject> rows = TABLES.get(name);
        if (rows == null) {
            rows = new ArrayList<>();
            File file = new File(System.getProperty("bmob.data", "stubs/data"), name + ".json");
            if (file.exists()) {
                try (InputStreamReader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
                    JsonArray array = JsonParser.parseReader(reader).getAsJsonArray();
                    for (JsonElement row : array) {
                        rows.add(row.getAsJsonObject());
                    }
                } catch (IOException e) {
                    throw new IllegalStateException("cannot read " + file, e);
                }
            }
            TABLES.put(name, rows);
        }
        return rows;
    }

    private static JsonObject find(String table, String objectId) {
        for (JsonObject row : table(table)) {
            if (objectId != null && objectId.equals(string(row, "objectId"))) {
                return row;
            }
        }
        return null;
    }

    private static String string(JsonObject row, String key) {
        JsonElement value = row.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static List<Field> fields(Class<?> type) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers()) && !Modifier.isTransient(field.getModifiers())) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }

    private static JsonObject pointer(BmobObject target) {
        JsonObject pointer = new JsonObject();
        pointer.addProperty("__type", "Pointer");
        pointer.addProperty("className", tableName(target.getClass()));
        pointer.addProperty("objectId", target.getObjectId());
        return pointer;
    }

    private static JsonObject toRow(BmobObject object) {
        JsonObject row = GSON.toJsonTree(object).getAsJsonObject();
        for (Field field : fields(object.getClass())) {
            if (BmobObject.class.isAssignableFrom(field.getType())) {
                row.remove(field.getName());
                try {
                    BmobObject target = (BmobObject) field.get(object);
                    if (target != null) {
                        row.add(field.getName(), pointer(target));
                    }
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return row;
    }

    private static <T> T fromRow(JsonObject row, Class<T> type, Collection<String> include) {
        JsonObject copy = row.deepCopy();
        copy.remove("password");
        for (Field field : fields(type)) {
            JsonElement value = copy.get(field.getName());
            if (value == null || !value.isJsonObject() || !BmobObject.class.isAssignableFrom(field.getType())) {
                continue;
            }
            String objectId = string(value.getAsJsonObject(), "objectId");
            JsonObject target = include.contains(field.getName()) ? find(tableName(field.getType()), objectId) : null;
            JsonObject filled = target == null ? new JsonObject() : target.deepCopy();
            filled.remove("password");
            filled.addProperty("objectId", objectId);
            copy.add(field.getName(), filled);
        }
        return GSON.fromJson(copy, type);
    }

    static synchronized void insert(BmobObject object) {
        object.setObjectId(UUID.randomUUID().toString().replace("-", "").substring(0, 10));
        object.setCreatedAt(now());
        table(tableName(object.getClass())).add(toRow(object));
    }

    /**
     * Writes the object's set fields over its row; a field given to increment adds to the stored
     * number instead.
     */
    static synchronized BmobException update(BmobObject object, Map<String, Number> increments) {
        JsonObject row = find(tableName(object.getClass()), object.getObjectId());
        if (row == null) {
            return new BmobException(101, "object not found for " + object.getObjectId());
        }
        JsonObject changes = toRow(object);
        changes.remove("createdAt");
        for (Map.Entry<String, Number> increment : increments.entrySet()) {
            JsonElement old = row.get(increment.getKey());
            long base = old == null || old.isJsonNull() ? 0 : old.getAsLong();
            changes.addProperty(increment.getKey(), base + increment.getValue().longValue());
        }
        for (Map.Entry<String, JsonElement> change : changes.entrySet()) {
            row.add(change.getKey(), change.getValue());
        }
        row.addProperty("updatedAt", now());
        return null;
    }

    static synchronized <T> List<T> query(Class<T> type, Map<String, JsonElement> equal, final String order,
                                          int skip, int limit, Collection<String> include) {
        List<JsonObject> matched = new ArrayList<>();
        for (JsonObject row : table(tableName(type))) {
            boolean matches = true;
            for (Map.Entry<String, JsonElement> condition : equal.entrySet()) {
                JsonElement value = row.get(condition.getKey());
                if (value != null && value.isJsonObject() && value.getAsJsonObject().has("__type")) {
                    value = value.getAsJsonObject().get("objectId");
                }
                matches &= condition.getValue().equals(value == null ? JsonNull.INSTANCE : value);
            }
            if (matches) {
                matched.add(row);
            }
        }
        if (order != null) {
            final boolean descending = order.startsWith("-");
            final String key = descending ? order.substring(1) : order;
            // Newest first, so a stable sort leaves rows that tie newest first.
            Collections.reverse(matched);
            Collections.sort(matched, (a, b) -> {
                int compared = compare(a.get(key), b.get(key));
                return descending ? -compared : compared;
            });
        }
        List<T> result = new ArrayList<>();
        for (int i = skip; i < matched.size() && (limit < 0 || result.size() < limit); i++) {
            result.add(fromRow(matched.get(i), type, include));
        }
        return result;
    }

    private static int compare(JsonElement a, JsonElement b) {
        if (a == null || b == null || a.isJsonNull() || b.isJsonNull()) {
            return (a == null || a.isJsonNull() ? 0 : 1) - (b == null || b.isJsonNull() ? 0 : 1);
        }
        if (a.getAsJsonPrimitive().isNumber() && b.getAsJsonPrimitive().isNumber()) {
            return Double.compare(a.getAsDouble(), b.getAsDouble());
        }
        return a.getAsString().compareTo(b.getAsString());
    }

    static JsonElement toJson(Object value) {
        if (value instanceof BmobObject) {
            return GSON.toJsonTree(((BmobObject) value).getObjectId());
        }
        return GSON.toJsonTree(value);
    }

    static synchronized BmobException signUp(BmobUser user) {
        for (JsonObject row : table("_User")) {
            if (user.getUsername() != null && user.getUsername().equals(string(row, "username"))) {
                return new BmobException(202, "username '" + user.getUsername() + "' already taken.");
            }
        }
        insert(user);
        return null;
    }

    static synchronized <T> T login(String username, String password, Class<T> type) {
        for (JsonObject row : table("_User")) {
            if (username != null && username.equals(string(row, "username"))
                    && password != null && password.equals(string(row, "password"))) {
                currentUserId = string(row, "objectId");
                return fromRow(row, type, Collections.<String>emptyList());
            }
        }
        return null;
    }

    static synchronized <T> T currentUser(Class<T> type) {
        JsonObject row = find("_User", currentUserId);
        return row == null ? null : fromRow(row, type, Collections.<String>emptyList());
    }

    static synchronized void logOut() {
        currentUserId = null;
    }
}
