/*
 * Stand-in for Bmob's cloud query (see Bmob): filters, orders and limits the objects kept in the
 * device's local store. The class to read is taken from the listener's type argument.
 */
package cn.bmob.v3;

import android.content.Context;

import cn.bmob.v3.listener.FindListener;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BmobQuery<T> {

    private final Map<String, Object> where = new LinkedHashMap<String, Object>();
    private String order;
    private int limit = Integer.MAX_VALUE;

    public void addWhereEqualTo(String key, Object value) {
        where.put(key, value);
    }

    /**
     * One key, with a leading '-' for descending order.
     */
    public void order(String key) {
        // The string is kept as one key here. Bmob's SDK also accepts several comma-separated
        // keys, such as "-score,name", and sorts by each in turn.
        order = key;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    private static JsonElement field(JsonObject row, String key) {
        JsonElement value = row.get(key);
        return value == null ? JsonNull.INSTANCE : value;
    }

    @SuppressWarnings("unchecked")
    public void findObjects(Context context, final FindListener<T> listener) {
        Class<T> type = (Class<T>) ((ParameterizedType) listener.getClass()
                .getGenericSuperclass()).getActualTypeArguments()[0];
        List<JsonObject> rows = new ArrayList<JsonObject>();
        try {
            for (JsonElement row : LocalStore.load(context, type.getSimpleName())) {
                boolean matches = true;
                for (Map.Entry<String, Object> condition : where.entrySet()) {
                    matches &= field(row.getAsJsonObject(), condition.getKey())
                            .equals(LocalStore.GSON.toJsonTree(condition.getValue()));
                }
                if (matches) {
                    rows.add(row.getAsJsonObject());
                }
            }
        } catch (final Exception e) {
            LocalStore.later(new Runnable() {
                public void run() {
                    listener.onError(9015, e.getMessage());
                }
            });
            return;
        }
        if (order != null) {
            final boolean descending = order.startsWith("-");
            final String key = descending ? order.substring(1) : order;
            Collections.sort(rows, new Comparator<JsonObject>() {
                public int compare(JsonObject a, JsonObject b) {
                    JsonElement x = field(a, key), y = field(b, key);
                    int result;
                    if (x.isJsonNull() || y.isJsonNull()) {
                        result = Boolean.compare(!x.isJsonNull(), !y.isJsonNull());
                    } else if (((JsonPrimitive) x).isNumber() && ((JsonPrimitive) y).isNumber()) {
                        result = Double.compare(x.getAsDouble(), y.getAsDouble());
                    } else {
                        result = x.getAsString().compareTo(y.getAsString());
                    }
                    return descending ? -result : result;
                }
            });
        }
        final List<T> found = new ArrayList<T>();
        for (JsonObject row : rows.subList(0, Math.min(limit, rows.size()))) {
            found.add(LocalStore.GSON.fromJson(row, type));
        }
        LocalStore.later(new Runnable() {
            public void run() {
                listener.onSuccess(found);
            }
        });
    }
}
