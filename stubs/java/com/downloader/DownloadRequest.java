/* Stand-in for PRDownloader (not served by any registry here): one download of a URL into dirPath/fileName.
   start() runs it on a PRDownloader pool thread over HttpURLConnection and raises the listeners on the main thread;
   PRDownloader.cancel(id) stops it and deletes the partial file. */
package com.downloader;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadRequest {
    private static final int TIMEOUT_MS = 20000;
    private static final long PROGRESS_INTERVAL_MS = 200;

    private final String mUrl;
    private final String mDirPath;
    private final String mFileName;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    private OnStartOrResumeListener mOnStartOrResumeListener;
    /**
     * Stored but never called in this stub, which has no pause, while PRDownloader itself calls
     * onPause when PRDownloader.pause(id) pauses the download.
     */
    private OnPauseListener mOnPauseListener;
    private OnCancelListener mOnCancelListener;
    private OnProgressListener mOnProgressListener;
    private OnDownloadListener mOnDownloadListener;

    private int mDownloadId;
    private volatile boolean mCancelled;
    private volatile boolean mFinished;
    private volatile HttpURLConnection mConnection;
    private volatile Thread mThread;

    DownloadRequest(String url, String dirPath, String fileName) {
        mUrl = url;
        mDirPath = dirPath;
        mFileName = fileName;
    }

    public DownloadRequest setOnStartOrResumeListener(OnStartOrResumeListener listener) {
        mOnStartOrResumeListener = listener;
        return this;
    }

    public DownloadRequest setOnPauseListener(OnPauseListener listener) {
        mOnPauseListener = listener;
        return this;
    }

    public DownloadRequest setOnCancelListener(OnCancelListener listener) {
        mOnCancelListener = listener;
        return this;
    }

    public DownloadRequest setOnProgressListener(OnProgressListener listener) {
        mOnProgressListener = listener;
        return this;
    }

    /** Starts the download in the background and returns its id for PRDownloader.cancel. */
    public int start(OnDownloadListener listener) {
        mOnDownloadListener = listener;
        mDownloadId = PRDownloader.register(this);
        PRDownloader.executor().execute(new Runnable() {
            @Override
            public void run() {
                mThread = Thread.currentThread();
                try {
                    execute();
                } finally {
                    mThread = null;
                    // A cancel that interrupted this pooled thread must not carry over to the next download.
                    Thread.interrupted();
                }
            }
        });
        return mDownloadId;
    }

    File getFile() {
        return new File(mDirPath, mFileName);
    }

    /** Stops the transfer, deletes what was written and reports onCancel. Ignored once finished. */
    void cancel() {
        synchronized (this) {
            if (mFinished || mCancelled) {
                return;
            }
            mCancelled = true;
        }
        HttpURLConnection connection = mConnection;
        if (connection != null) {
            connection.disconnect();
        }
        Thread thread = mThread;
        if (thread != null) {
            thread.interrupt();
        }
        PRDownloader.unregister(mDownloadId);
        postToMain(new Runnable() {
            @Override
            public void run() {
                if (mOnCancelListener != null) {
                    mOnCancelListener.onCancel();
                }
            }
        });
    }

    private void execute() {
        File file = getFile();
        if (mCancelled) {
            return;
        }
        postToMain(new Runnable() {
            @Override
            public void run() {
                if (!mCancelled && mOnStartOrResumeListener != null) {
                    mOnStartOrResumeListener.onStartOrResume();
                }
            }
        });
        HttpURLConnection connection = null;
        InputStream in = null;
        OutputStream out = null;
        try {
            connection = (HttpURLConnection) new URL(mUrl).openConnection();
            mConnection = connection;
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            connection.setInstanceFollowRedirects(true);
            int code = connection.getResponseCode();
            if (code < 200 || code >= 300) {
                fail(new Error(true, code, connection.getResponseMessage()), file);
                return;
            }
            final long total = contentLength(connection);
            File dir = new File(mDirPath);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            in = connection.getInputStream();
            // This stub always writes the file from its first byte, while PRDownloader itself can
            // resume a paused download from the bytes already saved by sending an HTTP Range
            // request.
            out = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            long written = 0;
            long lastReport = 0;
            int read;
            while (!mCancelled && (read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                written += read;
                long now = System.currentTimeMillis();
                if (now - lastReport >= PROGRESS_INTERVAL_MS || written == total) {
                    lastReport = now;
                    reportProgress(written, total);
                }
            }
            out.flush();
            out.close();
            out = null;
            if (mCancelled) {
                file.delete();
                return;
            }
            if (total > 0 && written < total) {
                fail(new Error(false, code, "connection closed after " + written + " of " + total + " bytes"), file);
                return;
            }
            synchronized (this) {
                if (mCancelled) {
                    file.delete();
                    return;
                }
                mFinished = true;
            }
            PRDownloader.unregister(mDownloadId);
            postToMain(new Runnable() {
                @Override
                public void run() {
                    if (mOnDownloadListener != null) {
                        mOnDownloadListener.onDownloadComplete();
                    }
                }
            });
        } catch (IOException | RuntimeException e) {
            if (mCancelled) {
                file.delete();
            } else {
                fail(new Error(false, 0, e.toString()), file);
            }
        } finally {
            closeQuietly(in);
            closeQuietly(out);
            if (connection != null) {
                connection.disconnect();
            }
            mConnection = null;
            if (mCancelled) {
                file.delete();
            }
        }
    }

    /** The Content-Length header as a long (getContentLengthLong needs API 24), -1 when absent. */
    private static long contentLength(HttpURLConnection connection) {
        String header = connection.getHeaderField("Content-Length");
        if (header == null) {
            return -1;
        }
        try {
            return Long.parseLong(header.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private void reportProgress(long written, long total) {
        final Progress progress = new Progress(written, total);
        postToMain(new Runnable() {
            @Override
            public void run() {
                if (!mCancelled && mOnProgressListener != null) {
                    mOnProgressListener.onProgress(progress);
                }
            }
        });
    }

    private void fail(final Error error, File file) {
        synchronized (this) {
            if (mCancelled) {
                file.delete();
                return;
            }
            mFinished = true;
        }
        file.delete();
        PRDownloader.unregister(mDownloadId);
        postToMain(new Runnable() {
            @Override
            public void run() {
                if (mOnDownloadListener != null) {
                    mOnDownloadListener.onError(error);
                }
            }
        });
    }

    private void postToMain(Runnable runnable) {
        mMainHandler.post(runnable);
    }

    private static void closeQuietly(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}
