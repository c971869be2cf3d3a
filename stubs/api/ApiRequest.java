/*
 * Stand-in for a request of Bmob's request layer: the API path and its JSON body, which
 * cn.bmob.v3.requestmanager.RequestManager serves.
 */
package api;

import android.content.Context;

import org.json.JSONObject;

public class ApiRequest {

    public final String path;
    public final JSONObject body;

    public ApiRequest(Context context, int method, String type, String path, JSONObject body) {
        this.path = path;
        this.body = body;
    }
}
