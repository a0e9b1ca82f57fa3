package com.arthenica.ffmpegkit;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * Stand-in for FFmpegKit's configuration, with its way of letting ffmpeg read a content uri. The
 * library hands ffmpeg the uri's file descriptor; here ffmpeg is another program, so it gets a
 * copy of the content in the app's cache folder instead.
 */
public final class FFmpegKitConfig {
    private FFmpegKitConfig() {
    }

    /**
     * A name ffmpeg can open for reading the uri's content; null when the uri can't be read.
     */
    public static String getSafParameterForRead(Context context, Uri uri) {
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            File copy = File.createTempFile("saf", ".tmp", context.getCacheDir());
            copy.deleteOnExit();
            Files.copy(in, copy.toPath(), StandardCopyOption.REPLACE_EXISTING);
            return copy.getPath();
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }
}
