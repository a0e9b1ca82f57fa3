package viewmodels;

import android.app.Application;
import android.content.ContentValues;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.arthenica.ffmpegkit.FFmpegKit;
import com.arthenica.ffmpegkit.ReturnCode;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import viewmodels.MediaViewModel;

/**
 * The video editor's work. Each edit is an ffmpeg command line run (FFmpegKit) off the main thread
 * on the current file of pathHistory, writing outputPath; the new file then follows the current one
 * in pathHistory (what was undone after it goes) and editState reports it. pathHistory starts with
 * the raw copy of the source.
 */
public final class VideoEditViewModel extends AndroidViewModel {
    public final MutableLiveData<EditState> editState = new MutableLiveData<>();
    public final MutableLiveData<HistoryState> historyState = new MutableLiveData<>(new HistoryState(false, false));
    public final MutableLiveData<TrimState> trimState = new MutableLiveData<>();
    public Uri sourceUri;
    public String rawVideoPath;
    public String outputPath;
    public final List<String> pathHistory = new ArrayList<>();
    /**
     * Index in pathHistory of the file shown and edited.
     */
    private int current;

    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public VideoEditViewModel(Application application) {
        super(application);
    }

    /**
     * A new file in the app's external files folder for the next edit's result.
     */
    public String createOutputPath() {
        return getApplication().getExternalFilesDir(null) + File.separator + "video_" + System.currentTimeMillis() + ".mp4";
    }

    public String currentPath() {
        return pathHistory.get(current);
    }

    public void fastMotion() {
        edit("-vf", "setpts=0.5*PTS,fps=source_fps*2", "-af", "atempo=2");
    }

    public void slowMotion() {
        edit("-vf", "setpts=2*PTS", "-af", "atempo=0.5");
    }

    /**
     * Same length, but only five pictures a second.
     */
    public void stopMotion() {
        edit("-vf", "fps=5");
    }

    public void silent() {
        edit("-an", "-c:v", "copy");
    }

    public void reverse() {
        edit("-vf", "reverse", "-af", "areverse");
    }

    /**
     * A quarter turn clockwise.
     */
    public void rotate() {
        edit("-vf", "transpose=1");
    }

    public void flipHorizontal() {
        edit("-vf", "hflip");
    }

    public void flipVertical() {
        edit("-vf", "vflip");
    }

    /**
     * Burns the text in, centred near the bottom, in ffmpeg's default font (fontconfig's). ffmpeg
     * reads it from a file, as it is, so no character of it needs escaping.
     */
    public void addText(String text) {
        File textFile = new File(getApplication().getCacheDir(), "text.txt");
        try {
            Files.write(textFile.toPath(), text.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            editState.setValue(new EditState(EditState.FAILED, null));
            return;
        }
        edit("-vf", "drawtext=textfile='" + textFile + "':expansion=none"
                + ":fontcolor=white:borderw=2:fontsize=h/8:x=(w-text_w)/2:y=h-2*text_h");
    }

    /**
     * Cuts the current file to trimState's range; nothing to do while no range is chosen.
     */
    public void trim() {
        TrimState range = trimState.getValue();
        if (range != null) {
            edit("-ss", seconds(range.start), "-to", seconds(range.end));
        }
    }

    /**
     * Crops to the rectangle chosen on a picture of the video (whole is that picture's bounds),
     * scaled to the video's own size, with even sides as the encoder needs.
     */
    public void crop(Rect rect, Rect whole) {
        double width = whole.width();
        double height = whole.height();
        edit("-vf", String.format(Locale.US, "crop=trunc(iw*%f/2)*2:trunc(ih*%f/2)*2:iw*%f:ih*%f",
                rect.width() / width, rect.height() / height, rect.left / width, rect.top / height));
    }

    /**
     * The current file's picture at the position, for the crop panel: editState reports it as a
     * FRAME.
     */
    public void grabFrame(long positionMs) {
        String frame = new File(getApplication().getCacheDir(), "frame.png").getPath();
        run(Arrays.asList("-y", "-ss", seconds(positionMs), "-i", currentPath(), "-frames:v", "1", frame),
                () -> editState.setValue(new EditState(EditState.FRAME, frame)));
    }

    public void undo() {
        if (current > 0) {
            current--;
            show();
        }
    }

    public void redo() {
        if (current < pathHistory.size() - 1) {
            current++;
            show();
        }
    }

    /**
     * Back to the raw copy; the edits made on it go.
     */
    public void reset() {
        pathHistory.subList(1, pathHistory.size()).clear();
        current = 0;
        show();
    }

    /**
     * Copies the current file into the media store as a new video; editState reports it as SAVED.
     */
    public void save() {
        File file = new File(currentPath());
        editState.setValue(new EditState(EditState.RUNNING, null));
        worker.execute(() -> {
            ContentValues values = new ContentValues();
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, "video_" + System.currentTimeMillis() + ".mp4");
            values.put(MediaStore.MediaColumns.MIME_TYPE, "video/mp4");
            Uri item;
            try {
                item = MediaViewModel.saveNew(getApplication().getContentResolver(),
                        MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values, out -> Files.copy(file.toPath(), out));
            } catch (RuntimeException e) {
                item = null;
            }
            editState.postValue(new EditState(item != null ? EditState.SAVED : EditState.FAILED, null));
        });
    }

    /**
     * Runs ffmpeg on the current file with the options, into outputPath; on success the result
     * becomes the current file.
     */
    private void edit(String... options) {
        String output = outputPath;
        List<String> arguments = new ArrayList<>(Arrays.asList("-y", "-i", currentPath()));
        arguments.addAll(Arrays.asList(options));
        arguments.add(output);
        run(arguments, () -> {
            pathHistory.subList(current + 1, pathHistory.size()).clear();
            pathHistory.add(output);
            current = pathHistory.size() - 1;
            outputPath = createOutputPath();
            show();
        });
    }

    /**
     * Runs ffmpeg off the main thread while editState says RUNNING; then, on the main thread,
     * done runs, or editState reports the failure.
     */
    private void run(List<String> arguments, Runnable done) {
        editState.setValue(new EditState(EditState.RUNNING, null));
        worker.execute(() -> {
            boolean success = ReturnCode.isSuccess(FFmpegKit.executeWithArguments(arguments.toArray(new String[0])).getReturnCode());
            mainHandler.post(success ? done : () -> editState.setValue(new EditState(EditState.FAILED, null)));
        });
    }

    /**
     * Reports the current file and what undo and redo can do.
     */
    private void show() {
        historyState.setValue(new HistoryState(current > 0, current < pathHistory.size() - 1));
        editState.setValue(new EditState(EditState.DONE, currentPath()));
    }

    private static String seconds(long ms) {
        return String.format(Locale.US, "%.3f", ms / 1000.0);
    }

    @Override
    protected void onCleared() {
        worker.shutdown();
    }

    /**
     * Where the editor's work stands: RUNNING while ffmpeg works; DONE with the file to play;
     * FRAME with a picture for the crop panel; SAVED; FAILED.
     */
    public static final class EditState {
        public static final int RUNNING = 0;
        public static final int DONE = 1;
        public static final int FRAME = 2;
        public static final int SAVED = 3;
        public static final int FAILED = 4;

        public final int status;
        public final String path;

        public EditState(int status, String path) {
            this.status = status;
            this.path = path;
        }
    }

    /**
     * Whether there is an edit to undo and one to redo.
     */
    public static final class HistoryState {
        public final boolean canUndo;
        public final boolean canRedo;

        public HistoryState(boolean canUndo, boolean canRedo) {
            this.canUndo = canUndo;
            this.canRedo = canRedo;
        }
    }

    /**
     * The part of the current file to keep, in milliseconds.
     */
    public static final class TrimState {
        public final long start;
        public final long end;

        public TrimState(long start, long end) {
            this.start = start;
            this.end = end;
        }
    }
}
