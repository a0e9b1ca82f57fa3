package com.arthenica.ffmpegkit;

/**
 * Stand-in for FFmpegKit's session: one finished run of ffmpeg (see FFmpegKit).
 */
public final class FFmpegSession {
    private final ReturnCode returnCode;

    FFmpegSession(ReturnCode returnCode) {
        this.returnCode = returnCode;
    }

    /**
     * ffmpeg's exit code; null when it could not be started.
     */
    public ReturnCode getReturnCode() {
        return returnCode;
    }
}
