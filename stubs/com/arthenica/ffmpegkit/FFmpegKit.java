package com.arthenica.ffmpegkit;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for FFmpegKit, the FFmpeg library for Android, which no registry here serves. It runs
 * the machine's own ffmpeg program (Debian's) with the given arguments and waits for it, in the
 * calling thread, as the library's synchronous call does.
 */
public final class FFmpegKit {
    private FFmpegKit() {
    }

    /**
     * Runs ffmpeg with the arguments; the session holds its exit code.
     */
    public static FFmpegSession executeWithArguments(String[] arguments) {
        List<String> command = new ArrayList<>(Arrays.asList("ffmpeg", "-nostdin", "-hide_banner", "-loglevel", "error"));
        command.addAll(Arrays.asList(arguments));
        try {
            Process ffmpeg = new ProcessBuilder(command).redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
            return new FFmpegSession(new ReturnCode(ffmpeg.waitFor()));
        } catch (IOException e) {
            return new FFmpegSession(null);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return new FFmpegSession(null);
        }
    }
}
