/*
 * Thread that, once started, calls the updater's download with the URL given at construction, away
 * from the caller's thread.
 */
package net.obdalin;

/**
 * 下载线程
 */
final class DownloadThread extends Thread {
    private final String url;
    private final String fileName;
    private ApkUpdater updater;

    DownloadThread(ApkUpdater apkUpdater, String u, String name) {
        this.updater = apkUpdater;
        url = u;
        fileName = name;
    }

    @Override
    public void run() {
        updater.download(url);
    }
}
