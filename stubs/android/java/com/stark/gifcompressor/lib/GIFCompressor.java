// Stand-in for the com.stark.gifcompressor GIF-to-video encoder: plain stand-in, no real encoding; it checks the source is a GIF and copies its bytes as they are to the output file.
package com.stark.gifcompressor.lib;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class GIFCompressor {

    public static Builder into(String outPath) {
        return new Builder(outPath);
    }

    public static class Builder {
        private final String mOutPath;
        private Context mContext;
        private Uri mSource;
        private GIFListener mListener;

        Builder(String outPath) {
            mOutPath = outPath;
        }

        public Builder addDataSource(Context context, Uri uri) {
            mContext = context.getApplicationContext();
            mSource = uri;
            return this;
        }

        public Builder setListener(GIFListener listener) {
            mListener = listener;
            return this;
        }

        public void compress() {
            Thread worker = new Thread(new Runnable() {
                @Override
                public void run() {
                    convert();
                }
            }, "GIFCompressor");
            worker.setDaemon(true);
            worker.start();
        }

        private void convert() {
            final Handler main = new Handler(Looper.getMainLooper());
            File out = new File(mOutPath);
            try {
                if (mContext == null || mSource == null) {
                    throw new IOException("no data source");
                }
                try (InputStream in = mContext.getContentResolver().openInputStream(mSource)) {
                    if (in == null) {
                        throw new IOException("cannot open " + mSource);
                    }
                    byte[] header = new byte[4];
                    int got = 0;
                    while (got < header.length) {
                        int n = in.read(header, got, header.length - got);
                        if (n < 0) {
                            break;
                        }
                        got += n;
                    }
                    if (got < header.length || !"GIF8".equals(new String(header, "US-ASCII"))) {
                        throw new IOException("not a GIF: " + mSource);
                    }
                    File parent = out.getParentFile();
                    if (parent != null) {
                        parent.mkdirs();
                    }
                    try (OutputStream os = new FileOutputStream(out)) {
                        os.write(header);
                        byte[] buffer = new byte[8192];
                        int n;
                        while ((n = in.read(buffer)) != -1) {
                            os.write(buffer, 0, n);
                        }
                    }
                }
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mListener != null) {
                            mListener.onGIFCompressionProgress(1.0);
                            mListener.onGIFCompressionCompleted();
                        }
                    }
                });
            } catch (final IOException | RuntimeException e) {
                out.delete();
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mListener != null) {
                            mListener.onGIFCompressionFailed(e);
                        }
                    }
                });
            }
        }
    }
}
