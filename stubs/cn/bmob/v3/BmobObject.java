/*
 * Stand-in for Bmob's cloud object (see Bmob): save and update write this object into the
 * device's local store under its class name.
 */
package cn.bmob.v3;

import android.content.Context;

import cn.bmob.v3.listener.SaveListener;
import cn.bmob.v3.listener.UpdateListener;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.io.IOException;
import java.io.Serializable;
import java.util.UUID;

public class BmobObject implements Serializable {

    private String objectId;

    public String getObjectId() {
        return objectId;
    }

    private String table() {
        return getClass().getSimpleName();
    }

    public void save(Context context, final SaveListener listener) {
        try {
            JsonArray rows = LocalStore.load(context, table());
            // The objectId is made here from a random UUID before the row is written. Bmob's cloud
            // SDK instead receives the objectId from the server in the save response.
            objectId = UUID.randomUUID().toString().replace("-", "").substring(0, 10);
            rows.add(LocalStore.GSON.toJsonTree(this));
            LocalStore.store(context, table(), rows);
            LocalStore.later(new Runnable() {
                public void run() {
                    listener.onSuccess();
                }
            });
        } catch (final IOException e) {
            LocalStore.later(new Runnable() {
                public void run() {
                    listener.onFailure(9016, e.getMessage());
                }
            });
        }
    }

    public void update(Context context, final UpdateListener listener) {
        String failure = "object not found: " + objectId;
        try {
            JsonArray rows = LocalStore.load(context, table());
            for (int i = 0; objectId != null && i < rows.size(); i++) {
                JsonElement id = rows.get(i).getAsJsonObject().get("objectId");
                if (id != null && objectId.equals(id.getAsString())) {
                    rows.set(i, LocalStore.GSON.toJsonTree(this));
                    LocalStore.store(context, table(), rows);
                    failure = null;
                    break;
                }
            }
        } catch (IOException e) {
            failure = e.getMessage();
        }
        final String error = failure;
        LocalStore.later(new Runnable() {
            public void run() {
                if (error == null) {
                    listener.onSuccess();
                } else {
                    listener.onFailure(101, error);
                }
            }
        });
    }
}
