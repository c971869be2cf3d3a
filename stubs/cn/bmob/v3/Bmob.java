/*
 * Stand-in for the entry point of Bmob's cloud SDK, which can't be had here. The replacement in
 * this package keeps each class's objects on this device (LocalStore) instead of in the cloud.
 */
package cn.bmob.v3;

import android.content.Context;
import android.util.Log;

public class Bmob {

    public static void initialize(Context context, String applicationId) {
        Log.i("Bmob", "local object store for application " + applicationId);
    }
}
