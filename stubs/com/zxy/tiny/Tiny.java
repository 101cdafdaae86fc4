// Stand-in for Tiny (zxy): compresses an image file on a background thread by decoding it with
// BitmapFactory (scaled down to at most 1280 px on the long side) and writing a JPEG next to it;
// the FileCallback runs on the main thread with the new file's path.
package com.zxy.tiny;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.zxy.tiny.callback.FileCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class Tiny {
    private static final Tiny INSTANCE = new Tiny();
    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 76;

    public static Tiny getInstance() {
        return INSTANCE;
    }

    public FileSource source(String path) {
        return new FileSource(path);
    }

    /**
     * This options class has no fields here, while Tiny's options carry settings such as quality
     * and the output file.
     */
    public static class FileCompressOptions {
    }

    public static class FileSource {
        final String path;

        FileSource(String path) {
            this.path = path;
        }

        public FileCompressor asFile() {
            return new FileCompressor(path);
        }
    }

    public static class FileCompressor {
        private final String path;

        FileCompressor(String path) {
            this.path = path;
        }

        /**
         * This stub ignores the options and returns the same compressor, unlike Tiny, which
         * applies the options' quality, size and output settings.
         */
        public FileCompressor withOptions(FileCompressOptions options) {
            return this;
        }

        public void compress(final FileCallback callback) {
            final Handler main = new Handler(Looper.getMainLooper());
            new Thread(new Runnable() {
                @Override
                public void run() {
                    String out = null;
                    Throwable error = null;
                    try {
                        out = compressFile(path);
                    } catch (Exception e) {
                        error = e;
                    }
                    final String outfile = out;
                    final Throwable t = error;
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) {
                                callback.callback(outfile != null, outfile, t);
                            }
                        }
                    });
                }
            }, "tiny-compress").start();
        }
    }

    static String compressFile(String path) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            throw new IOException("Not an image: " + path);
        }
        int sample = 1;
        while (Math.max(options.outWidth, options.outHeight) / (sample * 2) >= MAX_SIDE) {
            sample *= 2;
        }
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            throw new IOException("Cannot decode: " + path);
        }
        File source = new File(path);
        File out = new File(source.getParentFile(), "tiny_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream stream = new FileOutputStream(out)) {
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, stream)) {
                throw new IOException("Cannot write: " + out);
            }
        } finally {
            bitmap.recycle();
        }
        return out.getAbsolutePath();
    }
}
