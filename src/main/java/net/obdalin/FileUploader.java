/*
 * Uploads a file either in one request or in chunks of BLOCK_SIZE bytes. initUpload encodes the
 * whole file and posts it once, with InitListener relaying the result. makeFile posts the first
 * chunk; MakeFileListener and then each BlockListener read the server's ctx and offset from the
 * reply and call encodeRange and sendBlock for the next chunk until the reply marks the file done.
 * A failed chunk comes back through retryUpload, which draws on one retry counter for the whole
 * upload, and results reach the listener passed to the constructor.
 */
package net.obdalin;

import android.content.Context;

import api.ApiRequest;

import cn.bmob.v3.listener.XListener;
import cn.bmob.v3.requestmanager.RequestManager;

import http.HttpConfig;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 文件上传
 */
public final class FileUploader {

    private RandomAccessFile accessFile;
    private File file;
    /**
     * Package-private so InitListener and MakeFileListener can forward results to it directly.
     */
    XListener listener;
    private Context context;
    /**
     * Chunk length in bytes (524,288), also read by the listeners when they encode the next chunk;
     * being static, it applies to all uploaders.
     */
    public static int BLOCK_SIZE = 1024 * 512;// 512KB
    private RequestManager manager;
    private ApiRequest request;
    private String uploadContext;
    /**
     * Incremented by each retry and never reset in this class, so one uploader resends at most
     * three chunks in total.
     */
    private int retryCount = 0;

    /**
     * 上传文件
     * @param context 上下文
     * @param file 上传的文件
     * @param l 回调
     */
    public FileUploader(Context context, File file, XListener l) {
        // If the file cannot be opened the exception is only printed: accessFile stays null and
        // context is not set, and the later readBlock call raises the failure that initUpload or
        // makeFile reports as 9003.
        try {
            this.file = file;
            this.listener = l;
            this.accessFile = new RandomAccessFile(this.file, "r");
            manager = RequestManager.getInstance(context);
            this.context = context;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Read the specified block
     */
    private byte[] readBlock(long offset, int length) throws IOException {
        if (accessFile == null) {
            throw new FileNotFoundException(file.getPath());
        }
        long fileLength = accessFile.length();
        // Clamps the read to the bytes left: for a 1,300,000-byte file, offset 1,048,576 and
        // length 524,288 give length 251,424. An offset past the end makes length negative and the
        // array allocation throws.
        if (length + offset > fileLength) {
            length = (int) (fileLength - offset);
        }
        byte[] data = new byte[length];
        int cnt = 0;
        synchronized (data) {
            accessFile.seek(offset);
            // read may return fewer bytes than asked, so the loop continues until the array is
            // full or the file reports no more data.
            while (cnt < data.length) {
                int readlen = accessFile.read(data, cnt, data.length - cnt);
                if (readlen <= 0) {
                    break;
                }
                cnt = cnt + readlen;
            }
        }

        // After a short read only the cnt bytes actually read are returned, so no trailing zeros
        // are encoded.
        if (cnt != data.length) {
            if (cnt < 0) {
                throw new IllegalArgumentException(0 + " > " + cnt);
            }
            byte[] copyOfRange = new byte[cnt];
            System.arraycopy(data, 0, copyOfRange, 0,
                    Math.min(data.length, cnt));
            return copyOfRange;
        }
        return data;
    }

    /**
     * 块上传失败后，获取信息继续上传
     */
    final boolean retryUpload(String block, int offset, String ctx,
            XListener l) {
        if (!ctx.equals(this.uploadContext)) {
            this.uploadContext = ctx;
        }
        if (this.uploadContext.equals(ctx)) {
            // Returns false once three retries have been spent, which lets BlockListener report
            // 9004.
            if (this.retryCount < 3) {
                this.retryCount++;
                prepareUpload(block, offset, ctx, l);
                return true;
            }

        }
        return false;
    }

    /**
     * 为上传文件做准备工作
     */
    final void prepareUpload(String block, int offset, String ctx, XListener l) {
        // A JSONException from building the request is printed and swallowed, so the listener is
        // not told of it.
        try {
            JSONObject root = new JSONObject();
            root.put("offset", offset);
            root.put("ctx", ctx);
            sendBlock(block, offset, ctx, l);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Encode the specified range into a string
     */
    public final String encodeRange(long offset, long length)
            throws IOException {
        int len = (int) length;
        byte[] data = readBlock(offset, len);
        Logger.info("begin: " + offset + " end: " + length + " data: "
                + data.length);
        return AppUtils.encodeBytes(data);
    }

    /**
     * 初始化文件上传
     */
    public final void initUpload() {
        JSONObject root = null;
        try {
            // Encodes the entire file as one block, so the whole file is held in memory at once;
            // encodeRange narrows the length to int.
            String block = encodeRange(0, file.length());
            root = new JSONObject();
            JSONObject client = new JSONObject();
            client.put("caller", "Android");
            JSONObject ex = new JSONObject();
            ex.put("uuid", UUID.randomUUID().toString());
            client.put("ex", ex);
            root.put("client", client);
            JSONObject data = new JSONObject();
            data.put("file", block);
            data.put("filename", file.getName());
            data.put("filesize", file.length());
            root.put("data", data);
            root.put("v", "v3.2.4");
            root.put("c", "Fack");
            // Posts to the 7/files endpoint; InitListener forwards the server's reply to the
            // caller unchanged.
            request = new ApiRequest(context, 1, "file", "7/files", root);
            manager = RequestManager.getInstance(context).setRequest(request);
        } catch (Exception e) {
            e.printStackTrace();
            listener.onFailure(9003, e.getMessage());
            listener.onFinish();
            return;
        }
        HttpConfig.timeout = 10000;
        manager.execute(new InitListener(this));
    }

    /**
     * 上传文件块
     */
    public final void sendBlock(String block, int offset, String ctx,
            XListener l) throws JSONException {
        // The request body carries the encoded chunk together with the server-issued ctx and
        // offset it belongs to, plus a fresh random UUID.
        JSONObject root = new JSONObject();
        JSONObject client = new JSONObject();
        client.put("caller", "Android");
        JSONObject ex = new JSONObject();
        ex.put("uuid", UUID.randomUUID().toString());
        client.put("ex", ex);
        root.put("client", client);
        JSONObject data = new JSONObject();
        data.put("file", block);
        data.put("ctx", ctx);
        data.put("offset", offset);
        root.put("data", data);
        root.put("v", "v3.2.4");
        root.put("c", "Fack");
        request = new ApiRequest(context, 1, "file", "7/bput", root);
        manager = RequestManager.getInstance(context).setRequest(request);
        // The new BlockListener keeps this chunk's block, offset and ctx so a failure can resend
        // it and a success can request the next one.
        manager.execute(new BlockListener(this, l, block, offset, ctx));
    }

    /**
     * 生成文件
     */
    public final void makeFile() {
        JSONObject root = null;
        try {
            // Only the first BLOCK_SIZE bytes (fewer for a smaller file) go with the create
            // request, while filesize carries the full length.
            String block = encodeRange(0, BLOCK_SIZE);
            root = new JSONObject();
            JSONObject client = new JSONObject();
            client.put("caller", "Android");
            JSONObject ex = new JSONObject();
            ex.put("uuid", UUID.randomUUID().toString());
            client.put("ex", ex);
            root.put("client", client);
            JSONObject data = new JSONObject();
            data.put("file", block);
            data.put("filename", file.getName());
            data.put("filesize", file.length());
            root.put("data", data);
            root.put("v", "v3.2.4");
            root.put("c", "Fack");
            // Posts to 7/mkfile; MakeFileListener starts the chunk loop from the offset the server
            // returns.
            request = new ApiRequest(context, 1, "file", "7/mkfile", root);
            manager = RequestManager.getInstance(context).setRequest(request);
        } catch (Exception e) {
            e.printStackTrace();
            listener.onFailure(9003, e.getMessage());
            listener.onFinish();
            return;
        }
        HttpConfig.timeout = 10000;
        manager.execute(new MakeFileListener(this));
    }

}
