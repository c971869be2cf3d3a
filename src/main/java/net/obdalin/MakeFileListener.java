/*
 * Handles the reply to the create request made by makeFile: if the server reports the file
 * incomplete, it encodes the chunk at the returned offset and starts the BlockListener chain
 * through prepareUpload; otherwise it reports success and finish. Start and failure are forwarded
 * to the uploader's listener.
 */
package net.obdalin;

import cn.bmob.v3.listener.XListener;

import com.google.gson.JsonElement;

/**
 * 创建文件请求回调
 */
final class MakeFileListener extends XListener {

    private FileUploader uploader;

    MakeFileListener(FileUploader up) {
        this.uploader = up;
    }

    @Override
    public void onStart() {
        uploader.listener.onStart();
    }

    @Override
    public final void onSuccess(JsonElement je) {
        // Only a JSON boolean false means more chunks are needed; a JSON string would print with
        // quotes and not match.
        if ("false".equals(je.getAsJsonObject().get("file").toString())) {
            String ctx = je.getAsJsonObject().get("ctx").getAsString();
            int offset = je.getAsJsonObject().get("offset").getAsInt();
            try {
                String block = uploader.encodeRange(offset,
                        FileUploader.BLOCK_SIZE);
                uploader.prepareUpload(block, offset, ctx, uploader.listener);
            } catch (Exception e) {
                e.printStackTrace();
                // Read or encode errors go through this class's onFailure as 9003, which also
                // calls onFinish.
                onFailure(9003, e.getMessage());
            }
        } else {
            // 上传完毕
            uploader.listener.onSuccess(je);
            uploader.listener.onFinish();
        }
    }

    @Override
    public void onFailure(int code, String s) {
        if (uploader.listener != null) {
            uploader.listener.onFailure(code, s);
            uploader.listener.onFinish();
        }
    }
}
