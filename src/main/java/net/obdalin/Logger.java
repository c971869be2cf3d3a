/*
 * Logging facade in which every method ignores its arguments and returns -1, so messages passed by
 * ResourceHelper, BlockListener and FileUploader produce no output.
 */
package net.obdalin;

/**
 * 日志类
 */
public final class Logger {

    private static boolean debugEnabled = false;

    private static String TAG = "bmob.v3";

    public static int debug(String msg) {
        return -1;
    }

    public static int debugWithTag(String tag, String msg) {
        return -1;
    }

    public static int debugFormat(String msg, Object... args) {
        return -1;
    }

    public static int info(String msg) {
        return -1;
    }

    public static int infoWithTag(String tag, String msg) {
        return -1;
    }
}
