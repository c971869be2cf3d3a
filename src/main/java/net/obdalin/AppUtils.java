/*
 * Provides two helpers: one reads a string meta-data entry from this app's manifest, and one
 * Base64-encodes bytes as a single line.
 */
package net.obdalin;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Base64;

/**
 * 应用工具类
 */
public final class AppUtils {

    /**
     * 读取 application 节点下的 meta-data，没有时返回 null
     */
    public static String getMetaData(Context context, String key) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(
                    context.getPackageName(), PackageManager.GET_META_DATA);
            // metaData is null when the application declares no meta-data at all, so it is checked
            // before getString.
            return info.metaData == null ? null : info.metaData.getString(key);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * Base64 编码，不换行
     */
    public static String encodeBytes(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
