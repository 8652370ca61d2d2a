/* Stand-in for PRDownloader (not served by any registry here): entry point. download(url, dirPath, fileName)
   builds a request whose start() fetches the URL into dirPath/fileName on a background thread;
   cancel(id) / cancelAll() stop running downloads and delete their partial files. initialize(context) sets up
   the pool of download threads (done on first use if it was not called). */
package com.downloader;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class PRDownloader {
    private static final Map<Integer, DownloadRequest> sRunning = new HashMap<>();
    private static int sNextId = 1;
    private static ExecutorService sExecutor;

    private PRDownloader() {
    }

    /** Creates the download thread pool; the downloads write to the paths they are given, so no Context is kept. */
    public static synchronized void initialize(Context context) {
        if (sExecutor == null) {
            final AtomicInteger count = new AtomicInteger();
            sExecutor = Executors.newCachedThreadPool(new ThreadFactory() {
                @Override
                public Thread newThread(Runnable runnable) {
                    Thread thread = new Thread(runnable, "PRDownloader-" + count.incrementAndGet());
                    thread.setDaemon(true);
                    return thread;
                }
            });
        }
    }

    static synchronized ExecutorService executor() {
        if (sExecutor == null) {
            initialize(null);
        }
        return sExecutor;
    }

    public static DownloadRequestBuilder download(String url, String dirPath, String fileName) {
        return new DownloadRequestBuilder(url, dirPath, fileName);
    }

    public static void cancel(int downloadId) {
        DownloadRequest request;
        synchronized (sRunning) {
            request = sRunning.get(downloadId);
        }
        if (request != null) {
            request.cancel();
        }
    }

    public static void cancelAll() {
        List<DownloadRequest> requests;
        synchronized (sRunning) {
            requests = new ArrayList<>(sRunning.values());
        }
        for (DownloadRequest request : requests) {
            request.cancel();
        }
    }

    static int register(DownloadRequest request) {
        synchronized (sRunning) {
            int id = sNextId++;
            sRunning.put(id, request);
            return id;
        }
    }

    static void unregister(int downloadId) {
        synchronized (sRunning) {
            sRunning.remove(downloadId);
        }
    }
}
