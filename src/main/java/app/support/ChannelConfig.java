/*
 * Holds process-wide SDK settings in static fields: a channel name read lazily from the app's
 * meta-data and four boolean switches whose setters and getters share one value across all
 * callers.
 */
package app.support;

import android.content.Context;
import android.text.TextUtils;

import net.obdalin.AppUtils;

/**
 * 配置sdk渠道信息<br>
 */
public final class ChannelConfig {

    /**
     * Stays null until getChannel reads it; once non-empty it is reused for the rest of the
     * process.
     */
    private static String channel;// 渠道信息

    private static boolean logEnabled = true;// 默认开启

    /**
     * When true, UpdateHandler posts a notification for a finished download instead of opening the
     * installer at once.
     */
    private static boolean testMode = false;// 默认不开启

    private static boolean cacheEnabled = true;// 默认开启

    private static boolean crashReport = false; // 默认不开启

    /**
     * 获取渠道信息
     */
    public static String getChannel(Context context) {
        // The BMOB_CHANNEL meta-data is read again on each call while the cached value is null or
        // empty.
        if (TextUtils.isEmpty(channel)) {
            channel = AppUtils.getMetaData(context, "BMOB_CHANNEL");
        }
        return channel;
    }

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    public static boolean isLogEnabled() {
        return logEnabled;
    }

    public static void setTestMode(boolean mode) {
        testMode = mode;
    }

    public static boolean isTestMode() {
        return testMode;
    }

    public static void setCacheEnabled(boolean enabled) {
        cacheEnabled = enabled;
    }

    public static boolean isCacheEnabled() {
        return cacheEnabled;
    }

    public static void setCrashReport(boolean report) {
        crashReport = report;
    }

    public static boolean isCrashReport() {
        return crashReport;
    }

}
