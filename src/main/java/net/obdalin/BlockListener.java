/*
 * Handles the reply to one uploaded chunk and keeps the chunk loop going: while the server reports
 * the file incomplete it encodes the chunk at the returned offset and sends it with the returned
 * ctx, which creates the next BlockListener; when done it passes the reply to the caller's
 * listener, and on failure it asks the uploader to resend the same chunk.
 */
package net.obdalin;

import cn.bmob.v3.listener.XListener;

import com.google.gson.JsonElement;

/**
 * 分块文件请求回调
 */
final class BlockListener extends XListener {

    private final String data;
    private final int offset;
    private final String ctx;
    private FileUploader uploader;
    private final XListener listener;

    BlockListener(FileUploader up, XListener l, String block, int offset,
            String ctx) {
        this.uploader = up;
        this.listener = l;
        this.data = block;
        this.offset = offset;
        this.ctx = ctx;
    }

    @Override
    public final void onSuccess(JsonElement je) {
        // Only a JSON boolean false matches, since toString of a JSON string includes its quotes;
        // any other value counts as finished.
        if ("false".equals(je.getAsJsonObject().get("file").toString())) {
            String ctx = je.getAsJsonObject().get("ctx").getAsString();
            int offset = je.getAsJsonObject().get("offset").getAsInt();
            try {
                String block = uploader.encodeRange(offset,
                        FileUploader.BLOCK_SIZE);
                uploader.sendBlock(block, offset, ctx, listener);
            } catch (Exception e) {
                // 9003 marks a failure to read, encode or send the next chunk.
                listener.onFailure(9003, e.getMessage());
                e.printStackTrace();
            }
        } else {
            // 上传完毕
            listener.onSuccess(je);
            listener.onFinish();
        }
    }

    @Override
    public void onFailure(int code, String s) {
        // retryUpload returns true when it has resent this chunk; only when retries are used up is
        // 9004 reported and the sequence ended with onFinish.
        if (!uploader.retryUpload(data, offset, ctx, listener)) {
            Logger.info("这一片上传出错：" + s);
            listener.onFailure(9004, s);
            listener.onFinish();
        }
    }
}
