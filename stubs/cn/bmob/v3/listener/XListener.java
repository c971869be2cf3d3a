/*
 * Stand-in for the callback of Bmob's request layer (see RequestManager).
 */
package cn.bmob.v3.listener;

import com.google.gson.JsonElement;

public abstract class XListener {

    public void onStart() {
    }

    public abstract void onSuccess(JsonElement result);

    public abstract void onFailure(int code, String msg);

    public void onFinish() {
    }
}
