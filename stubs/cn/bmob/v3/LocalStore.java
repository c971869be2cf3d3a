/*
 * Part of the stand-in for Bmob's cloud: each class's objects are kept as a JSON array in the
 * app's files dir, and results are handed to listeners on the main thread after the call returns,
 * as the cloud SDK does.
 */
package cn.bmob.v3;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;

final class LocalStore {

    static final Gson GSON = new Gson();

    private static File file(Context context, String table) {
        File dir = new File(context.getFilesDir(), "bmob");
        dir.mkdirs();
        return new File(dir, table + ".json");
    }

    static synchronized JsonArray load(Context context, String table) throws IOException {
        File file = file(context, table);
        if (!file.exists()) {
            return new JsonArray();
        }
        Reader reader = new InputStreamReader(new FileInputStream(file), "UTF-8");
        try {
            return JsonParser.parseReader(reader).getAsJsonArray();
        } finally {
            reader.close();
        }
    }

    static synchronized void store(Context context, String table, JsonArray rows) throws IOException {
        Writer writer = new OutputStreamWriter(new FileOutputStream(file(context, table)), "UTF-8");
        try {
            GSON.toJson(rows, writer);
        } finally {
            writer.close();
        }
    }

    static void later(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }
}
