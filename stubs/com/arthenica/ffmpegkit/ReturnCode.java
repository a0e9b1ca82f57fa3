package com.arthenica.ffmpegkit;

/**
 * Stand-in for FFmpegKit's return code: ffmpeg's exit code (see FFmpegKit).
 */
public final class ReturnCode {
    private final int value;

    ReturnCode(int value) {
        this.value = value;
    }

    public static boolean isSuccess(ReturnCode returnCode) {
        return returnCode != null && returnCode.value == 0;
    }
}
