/*
 * Stand-in for the launch report of an ad/analytics SDK, which can't be had here: it only logs
 * the report.
 */
package com.moho.support;

import android.content.Context;
import android.util.Log;

public class AssetUnpacker {

    public static void scheduleUnpack(Context context, String appKey, String channel, int type) {
        Log.i("AssetUnpacker", "launch report: key=" + appKey + " channel=" + channel + " type=" + type);
    }
}
