/*
 * Relays each callback of the single-request upload (start, success, failure, finish) to the
 * listener stored on the FileUploader, unchanged and without extra handling.
 */
package net.obdalin;

import cn.bmob.v3.listener.XListener;

import com.google.gson.JsonElement;

/**
 * 初始化文件请求回调
 */
final class InitListener extends XListener {

    private FileUploader uploader;

    InitListener(FileUploader up) {
        this.uploader = up;
    }

    @Override
    public void onStart() {
        uploader.listener.onStart();
    }

    @Override
    public final void onSuccess(JsonElement je) {
        uploader.listener.onSuccess(je);
    }

    @Override
    public void onFailure(int code, String s) {
        uploader.listener.onFailure(code, s);
    }

    @Override
    public void onFinish() {
        uploader.listener.onFinish();
    }

}
