/*
 * Replacement for Bmob's request layer, whose file service can't be reached here. It serves the
 * file API that net.obdalin.FileUploader speaks, keeping the files under the app's files dir:
 * 7/files stores a whole file; 7/mkfile starts one with its first block and 7/bput appends a block
 * at offset under ctx. While bytes remain the answer is {"file":false,"ctx":..,"offset":<bytes
 * stored>}; at the end "file" describes the stored file. Answers come on the main thread.
 */
package cn.bmob.v3.requestmanager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import api.ApiRequest;

import cn.bmob.v3.listener.XListener;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class RequestManager {

    private static RequestManager instance;
    /** Uploads in progress by ctx: the file being written and its announced size. */
    private final Map<String, File> files = new HashMap<String, File>();
    private final Map<String, Long> sizes = new HashMap<String, Long>();
    private Context context;
    private ApiRequest request;

    public static synchronized RequestManager getInstance(Context context) {
        if (instance == null) {
            instance = new RequestManager();
        }
        instance.context = context.getApplicationContext();
        return instance;
    }

    public RequestManager setRequest(ApiRequest request) {
        this.request = request;
        return this;
    }

    public void execute(final XListener listener) {
        final ApiRequest current = request;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                listener.onStart();
                JsonElement answer;
                try {
                    answer = serve(current);
                } catch (Exception e) {
                    listener.onFailure(9015, e.getMessage());
                    listener.onFinish();
                    return;
                }
                listener.onSuccess(answer);
                listener.onFinish();
            }
        });
    }

    private synchronized JsonElement serve(ApiRequest request) throws Exception {
        JSONObject data = request.body.getJSONObject("data");
        byte[] block = Base64.decode(data.getString("file"), Base64.NO_WRAP);
        String ctx;
        File file;
        if ("7/files".equals(request.path) || "7/mkfile".equals(request.path)) {
            ctx = UUID.randomUUID().toString();
            File dir = new File(context.getFilesDir(), "bmob_files/" + ctx);
            dir.mkdirs();
            file = new File(dir, data.getString("filename"));
            files.put(ctx, file);
            sizes.put(ctx, "7/files".equals(request.path) ? block.length : data.getLong("filesize"));
            append(file, block, false);
        } else if ("7/bput".equals(request.path)) {
            ctx = data.getString("ctx");
            file = files.get(ctx);
            if (file == null) {
                throw new IllegalArgumentException("unknown ctx: " + ctx);
            }
            if (data.getLong("offset") != file.length()) {
                throw new IllegalArgumentException("offset " + data.getLong("offset")
                        + " does not follow the " + file.length() + " bytes stored");
            }
            append(file, block, true);
        } else {
            throw new IllegalArgumentException("unknown api: " + request.path);
        }
        JsonObject answer = new JsonObject();
        if (file.length() < sizes.get(ctx)) {
            answer.addProperty("file", false);
            answer.addProperty("ctx", ctx);
            answer.addProperty("offset", file.length());
        } else {
            files.remove(ctx);
            sizes.remove(ctx);
            JsonObject stored = new JsonObject();
            stored.addProperty("filename", file.getName());
            stored.addProperty("url", file.getAbsolutePath());
            answer.add("file", stored);
        }
        return answer;
    }

    private static void append(File file, byte[] block, boolean append) throws IOException {
        FileOutputStream out = new FileOutputStream(file, append);
        try {
            out.write(block);
        } finally {
            out.close();
        }
    }
}
