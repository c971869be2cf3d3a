/*
 * Downloads an APK on a background thread and shows its progress in a notification. The download
 * thread only posts messages to UpdateHandler, and the handler acts on them on the thread that
 * built the updater. start passes the URL and a file name to DownloadThread. The file name is
 * md5Hex of the URL plus .apk, so the same URL is always saved to the same file.
 */
package net.obdalin;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.os.Message;

import org.apache.commons.codec.digest.DigestUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

/**
 * 下载新版本 APK：DownloadThread 在后台下载，UpdateHandler 在主线程更新进度并在完成后安装
 */
public final class ApkUpdater {

    Context context;
    String apkUrl;
    String appName;
    NotificationManager notificationManager;
    PendingIntent pendingIntent;
    Notification notification;
    private final UpdateHandler handler;

    /**
     * 需在主线程创建，UpdateHandler 绑定到当前线程的 Looper
     */
    public ApkUpdater(Context context, String apkUrl, String appName) {
        this.context = context;
        this.apkUrl = apkUrl;
        this.appName = appName;
        notificationManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        handler = new UpdateHandler(this);
    }

    /**
     * 开始下载
     */
    public void start() {
        new DownloadThread(this, apkUrl, DigestUtils.md5Hex(apkUrl) + ".apk").start();
    }

    /**
     * 在通知栏显示下载进度
     */
    @SuppressWarnings("deprecation")
    void updateProgress(int progress) {
        // Each call builds a new notification, and notifying with the fixed id 0 replaces the
        // previous one instead of adding another.
        notification = new Notification.Builder(context)
                .setSmallIcon(android.R.drawable.stat_sys_download)
                .setContentTitle(appName)
                .setContentText(progress + "%")
                .setProgress(100, progress, false)
                .build();
        notificationManager.notify(0, notification);
    }

    /**
     * 把 url 下载到外部存储的 md5Hex(url).apk：进度发 1，完成发 2，出错发 -1 并带上 error
     */
    void download(String url) {
        try {
            URLConnection connection = new URL(url).openConnection();
            InputStream in = connection.getInputStream();
            // This is -1 when the server sends no length, and the total > 0 check below then keeps
            // the reported progress at 0.
            int total = connection.getContentLength();
            File file = new File(Environment.getExternalStorageDirectory(), DigestUtils.md5Hex(url) + ".apk");
            OutputStream out = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            // This is a long so that done * 100 cannot overflow an int, which would happen for
            // files over about 21 MB.
            long done = 0;
            int lastProgress = -1;
            int read;
            try {
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    done += read;
                    // For example, 4,096,000 of 8,192,000 bytes gives 50.
                    int progress = total > 0 ? (int) (done * 100 / total) : 0;
                    // A message is posted only when the whole percent changes, so the handler gets
                    // one message per step instead of one for every 8 KB read.
                    if (progress != lastProgress) {
                        lastProgress = progress;
                        handler.sendMessage(handler.obtainMessage(1, progress, 0));
                    }
                }
            } finally {
                // Both streams are closed even when a read or write throws, and that exception
                // then reaches the catch and is sent as the -1 message.
                out.close();
                in.close();
            }
            // This is reached only after the loop hit end of stream and both streams closed
            // without error.
            handler.sendEmptyMessage(2);
        } catch (Exception e) {
            // Any failure lands here, from opening the connection to closing the file.
            Message msg = handler.obtainMessage(-1);
            Bundle b = new Bundle();
            b.putString("error", "下载失败：" + e.getMessage());
            msg.setData(b);
            handler.sendMessage(msg);
        }
    }
}
