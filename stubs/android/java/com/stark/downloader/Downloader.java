// Stand-in for the com.stark.downloader library: HTTP download to the app cache or the public pictures folder.
package com.stark.downloader;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.atomic.AtomicInteger;

public class Downloader {

    private static final AtomicInteger sTaskIds = new AtomicInteger();

    public static Task newTask(Context context) {
        return new Task(context);
    }

    public interface ICallback {
        void onStart(int taskId);

        void onProgress(long curLen, long totalLen, int percent);

        void onComplete(@NonNull Uri uri);

        void onFail(FailCause cause);
    }

    public static class Task {
        private final Context mContext;
        private final Handler mMain = new Handler(Looper.getMainLooper());
        private String mUrl;
        private boolean mSaveToPublic;
        private String mFileName;

        Task(Context context) {
            mContext = context.getApplicationContext();
        }

        public Task url(String url) {
            mUrl = url;
            return this;
        }

        public Task saveToPublic(boolean saveToPublic) {
            mSaveToPublic = saveToPublic;
            return this;
        }

        public Task fileName(String fileName) {
            mFileName = fileName;
            return this;
        }

        public void start(final ICallback callback) {
            final int taskId = sTaskIds.incrementAndGet();
            callback.onStart(taskId);
            Thread worker = new Thread(new Runnable() {
                @Override
                public void run() {
                    download(callback);
                }
            }, "Downloader-" + taskId);
            worker.setDaemon(true);
            worker.start();
        }

        private void download(final ICallback callback) {
            File file = null;
            HttpURLConnection conn = null;
            try {
                if (TextUtils.isEmpty(mUrl)) {
                    throw new IOException("no url");
                }
                conn = (HttpURLConnection) new URL(mUrl).openConnection();
                conn.setConnectTimeout(15000);
                conn.setReadTimeout(30000);
                int code = conn.getResponseCode();
                if (code != HttpURLConnection.HTTP_OK) {
                    fail(callback, "HTTP " + code);
                    return;
                }
                file = newFile();
                final long total = conn.getContentLengthLong();
                long current = 0;
                int lastPercent = -1;
                try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                        current += n;
                        int percent = total > 0 ? (int) (current * 100 / total) : 0;
                        if (percent != lastPercent) {
                            lastPercent = percent;
                            final long cur = current;
                            final int pct = percent;
                            mMain.post(new Runnable() {
                                @Override
                                public void run() {
                                    callback.onProgress(cur, total, pct);
                                }
                            });
                        }
                    }
                }
                if (mSaveToPublic) {
                    MediaScannerConnection.scanFile(mContext, new String[]{file.getPath()}, null, null);
                }
                final Uri uri = Uri.fromFile(file);
                mMain.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onComplete(uri);
                    }
                });
            } catch (IOException | RuntimeException e) {
                if (file != null) {
                    file.delete();
                }
                fail(callback, e.getMessage() != null ? e.getMessage() : e.toString());
            } finally {
                if (conn != null) {
                    conn.disconnect();
                }
            }
        }

        private File newFile() throws IOException {
            File dir = mSaveToPublic
                    ? Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                    : new File(mContext.getCacheDir(), "download");
            if (!dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("cannot create " + dir);
            }
            String name = mFileName;
            if (TextUtils.isEmpty(name)) {
                name = Uri.parse(mUrl).getLastPathSegment();
            }
            if (TextUtils.isEmpty(name)) {
                name = String.valueOf(System.currentTimeMillis());
            }
            if (!mSaveToPublic) {
                return new File(dir, name);
            }
            int dot = name.lastIndexOf('.');
            String stem = dot > 0 ? name.substring(0, dot) : name;
            String ext = dot > 0 ? name.substring(dot) : "";
            File file = new File(dir, name);
            for (int i = 1; !file.createNewFile(); i++) {
                file = new File(dir, stem + "(" + i + ")" + ext);
            }
            return file;
        }

        private void fail(final ICallback callback, String reason) {
            final FailCause cause = new FailCause(reason);
            mMain.post(new Runnable() {
                @Override
                public void run() {
                    callback.onFail(cause);
                }
            });
        }
    }
}
