/*
 * Runs on the looper of the thread that created it and turns download messages into user-visible
 * actions: what 1 advances progress through the updater, 2 means the APK is downloaded and either
 * opens the installer or posts a notification, and -1 shows an error toast and clears the
 * notification. It reads and writes the ApkUpdater's context, notification fields and URL
 * directly, so those must be set before messages arrive.
 */
package net.obdalin;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import app.support.ChannelConfig;
import app.support.ResourceHelper;

import org.apache.commons.codec.digest.DigestUtils;

import java.io.File;

/**
 * 用于读取下载状态，更新下载进度条，完成后自动安装
 */
final class UpdateHandler extends Handler {

    private ApkUpdater updater;

    UpdateHandler(ApkUpdater apkUpdater) {
        updater = apkUpdater;
    }

    @SuppressWarnings("deprecation")
    @Override
    public void handleMessage(Message msg) {
        // Messages are skipped while the handling thread is flagged interrupted.
        if (!Thread.currentThread().isInterrupted()) {
            switch (msg.what) {
            case 1:
                // arg1 carries the progress value handed to the updater.
                updater.updateProgress(msg.arg1);
                break;
            case 2:
                // Outside test mode the notification with id 0 is removed and the installer opens
                // at once.
                if (!ChannelConfig.isTestMode()) {
                    updater.notificationManager.cancel(0);
                    Intent installer = new Intent(Intent.ACTION_VIEW);
                    // The APK path is the external storage root plus the MD5 hex of the download
                    // URL plus ".apk", so it resolves only if the download was saved under that
                    // same name.
                    String file = DigestUtils.md5Hex(updater.apkUrl) + ".apk";
                    installer.setDataAndType(
                            Uri.fromFile(new File(Environment
                                    .getExternalStorageDirectory(), file)),
                            "application/vnd.android.package-archive");
                    updater.context.startActivity(installer);
                } else {
                    updater.notificationManager = (NotificationManager) updater.context
                            .getSystemService(Context.NOTIFICATION_SERVICE);
                    Intent installer = new Intent(Intent.ACTION_VIEW);

                    String file = DigestUtils.md5Hex(updater.apkUrl) + ".apk";
                    installer.setDataAndType(
                            Uri.fromFile(new File(Environment
                                    .getExternalStorageDirectory(), file)),
                            "application/vnd.android.package-archive");
                    // In test mode the user gets a notification with id 0 instead, and tapping it
                    // opens the same installer intent.
                    updater.pendingIntent = PendingIntent.getActivity(
                            updater.context, 0, installer, 0);
                    updater.notification = new Notification();
                    updater.notification.icon = android.R.drawable.stat_sys_download_done;
                    updater.notification.tickerText = updater.context
                            .getString(ResourceHelper.getInstance(updater.context)
                                    .getString(
                                            "bmob_common_silent_download_finish"));
                    updater.notification.when = System.currentTimeMillis();
                    // 点按通知后让通知消失
                    updater.notification.flags |= Notification.FLAG_AUTO_CANCEL;
                    updater.notification.setLatestEventInfo(
                            updater.context,
                            updater.appName,
                            updater.context
                                    .getString(ResourceHelper.getInstance(
                                            updater.context).getString(
                                            "bmob_common_silent_download_finish")),
                            updater.pendingIntent);
                    updater.notificationManager.notify(0, updater.notification);
                }
                break;
            case -1:
                Bundle b = msg.getData();
                // The sender must put the message text under the "error" key of the message's
                // Bundle; it is shown as a long toast.
                String error = b.getString("error");
                Toast.makeText(updater.context, error, Toast.LENGTH_LONG).show();
                updater.notificationManager.cancel(0);
                break;
            default:
                break;
            }
        }
        // Base Handler processing runs for every message, including skipped ones.
        super.handleMessage(msg);
    }

}
