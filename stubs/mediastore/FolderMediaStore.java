package mediastore;

import android.app.PendingIntent;
import android.content.ClipData;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for the device's media store (authority "media"), which a host without a device lacks.
 * It serves the photos and videos of one folder under the platform's MediaStore URIs: the rows
 * are an SQLite table made from the folder's files when the provider starts, and query, open,
 * insert, update and delete work on that table and on the files. A delete request
 * (MediaStore.createDeleteRequest) answers with a PendingIntent to ConfirmDeleteActivity, the
 * stand-in for the system's confirmation. The start command and the tests set folder, then
 * register the provider with Robolectric.
 */
public class FolderMediaStore extends ContentProvider {
    public static File folder = new File(System.getProperty("media.folder", "samples"));

    private static final String[] COLUMNS = {"_data TEXT", "_display_name TEXT", "title TEXT", "relative_path TEXT",
            "bucket_id INTEGER", "bucket_display_name TEXT", "mime_type TEXT", "media_type INTEGER", "_size INTEGER",
            "date_added INTEGER", "date_modified INTEGER", "duration INTEGER", "width INTEGER", "height INTEGER",
            "is_pending INTEGER DEFAULT 0"};

    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        // The rows live only in memory and are rebuilt from the folder's files each time the
        // provider starts, whereas the device's media store keeps its database across restarts.
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY AUTOINCREMENT, " + String.join(", ", COLUMNS) + ")");
        scan(folder);
        return true;
    }

    private void scan(File dir) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        Arrays.sort(files);
        for (File file : files) {
            if (file.isDirectory()) {
                scan(file);
            } else if (mimeType(file.getName()) != null) {
                ContentValues row = describe(file);
                row.put(MediaStore.MediaColumns.DATE_ADDED, file.lastModified() / 1000);
                db.insert("files", null, row);
            }
        }
    }

    /**
     * The columns a file's name, place and content give.
     */
    private static ContentValues describe(File file) {
        ContentValues row = new ContentValues();
        String mimeType = mimeType(file.getName());
        File dir = file.getParentFile();
        row.put(MediaStore.MediaColumns.DATA, file.getPath());
        row.put(MediaStore.MediaColumns.DISPLAY_NAME, file.getName());
        row.put(MediaStore.MediaColumns.TITLE, file.getName().replaceFirst("\\.[^.]*$", ""));
        row.put(MediaStore.MediaColumns.BUCKET_ID, dir.getPath().toLowerCase(Locale.ROOT).hashCode());
        row.put(MediaStore.MediaColumns.BUCKET_DISPLAY_NAME, dir.getName());
        row.put(MediaStore.MediaColumns.MIME_TYPE, mimeType);
        row.put(MediaStore.Files.FileColumns.MEDIA_TYPE, mimeType != null && mimeType.startsWith("video/")
                ? MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO : MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE);
        row.put(MediaStore.MediaColumns.SIZE, file.length());
        row.put(MediaStore.MediaColumns.DATE_MODIFIED, file.lastModified() / 1000);
        if (mimeType != null && mimeType.startsWith("video/")) {
            // Only MP4-style box files give numbers here: a WebM or Matroska file leaves duration,
            // width and height at zero, while the device's media store fills them for any video it
            // can read.
            long[] video = readMp4(file);
            row.put(MediaStore.MediaColumns.DURATION, video[0]);
            row.put(MediaStore.MediaColumns.WIDTH, video[1]);
            row.put(MediaStore.MediaColumns.HEIGHT, video[2]);
        } else {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(file.getPath(), bounds);
            row.put(MediaStore.MediaColumns.WIDTH, Math.max(bounds.outWidth, 0));
            row.put(MediaStore.MediaColumns.HEIGHT, Math.max(bounds.outHeight, 0));
        }
        return row;
    }

    private static String mimeType(String name) {
        String extension = name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
        switch (extension) {
            case "jpg":
            case "jpeg":
                return "image/jpeg";
            case "png":
            case "gif":
            case "webp":
            case "bmp":
                return "image/" + extension;
            case "mp4":
            case "webm":
                return "video/" + extension;
            case "3gp":
                return "video/3gpp";
            case "mkv":
                return "video/x-matroska";
            case "mov":
                return "video/quicktime";
            default:
                return null;
        }
    }

    /**
     * Duration (ms), width and height from an MP4 file's movie and first visual track headers;
     * zeros where the file holds none.
     */
    private static long[] readMp4(File file) {
        long[] video = new long[3];
        try (RandomAccessFile in = new RandomAccessFile(file, "r")) {
            readBoxes(in, 0, in.length(), video);
        } catch (IOException e) {
            // Not an MP4 container: the zeros stand.
        }
        return video;
    }

    private static void readBoxes(RandomAccessFile in, long start, long end, long[] video) throws IOException {
        long position = start;
        while (position + 8 <= end) {
            in.seek(position);
            long size = in.readInt() & 0xffffffffL;
            String type = new String(new byte[]{in.readByte(), in.readByte(), in.readByte(), in.readByte()}, "ISO-8859-1");
            long header = 8;
            if (size == 1) {
                size = in.readLong();
                header = 16;
            } else if (size == 0) {
                size = end - position;
            }
            if (size < header) {
                return;
            }
            if (type.equals("moov") || type.equals("trak")) {
                readBoxes(in, position + header, position + size, video);
            } else if (type.equals("mvhd")) {
                int version = in.readInt() >>> 24;
                in.skipBytes(version == 1 ? 16 : 8);
                long timescale = in.readInt() & 0xffffffffL;
                long duration = version == 1 ? in.readLong() : in.readInt() & 0xffffffffL;
                video[0] = timescale == 0 ? 0 : duration * 1000 / timescale;
            } else if (type.equals("tkhd") && video[1] == 0) {
                int version = in.readInt() >>> 24;
                in.skipBytes((version == 1 ? 32 : 20) + 52);
                video[1] = in.readInt() >>> 16;
                video[2] = in.readInt() >>> 16;
            }
            position += size;
        }
    }

    /**
     * The rows a URI names: a collection (images, video or all files of a volume) or one item of
     * it, narrowed by the caller's selection.
     */
    private String where(Uri uri, String selection, String[] selectionArgs, List<String> args) {
        List<String> segments = uri.getPathSegments();
        List<String> clauses = new ArrayList<>();
        String kind = segments.size() > 1 ? segments.get(1) : "file";
        if (kind.equals("images")) {
            clauses.add("media_type = " + MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE);
        } else if (kind.equals("video")) {
            clauses.add("media_type = " + MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO);
        }
        String last = uri.getLastPathSegment();
        if (last != null && last.matches("\\d+")) {
            clauses.add("_id = ?");
            args.add(last);
        }
        if (selection != null && !selection.isEmpty()) {
            clauses.add("(" + selection + ")");
            if (selectionArgs != null) {
                args.addAll(Arrays.asList(selectionArgs));
            }
        }
        return clauses.isEmpty() ? null : String.join(" AND ", clauses);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        if (uri.getPathSegments().contains("thumbnails")) {
            return thumbnail(uri, selectionArgs);
        }
        List<String> args = new ArrayList<>();
        String where = where(uri, selection, selectionArgs, args);
        // Rows whose is_pending is 1 come back like any other. The device's media store leaves
        // pending items out of queries unless the caller asks for them.
        return db.query("files", projection, where, args.toArray(new String[0]), null, null, sortOrder);
    }

    /**
     * A video's thumbnail (its first frame, made by Debian's ffmpeg once); photos have none, so
     * their callers read the photos themselves.
     */
    private Cursor thumbnail(Uri uri, String[] selectionArgs) {
        MatrixCursor thumbnails = new MatrixCursor(new String[]{MediaStore.MediaColumns.DATA});
        if (!uri.getPathSegments().contains("video") || selectionArgs == null) {
            return thumbnails;
        }
        try (Cursor cursor = query(ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                Long.parseLong(selectionArgs[0])), new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            File thumbnail = new File(getContext().getCacheDir(), "thumb-" + selectionArgs[0] + ".jpg");
            if (cursor.moveToFirst() && !thumbnail.exists()) {
                new ProcessBuilder("ffmpeg", "-loglevel", "error", "-i", cursor.getString(0), "-frames:v", "1",
                        thumbnail.getPath()).start().waitFor();
            }
            if (thumbnail.exists()) {
                thumbnails.addRow(new Object[]{thumbnail.getPath()});
            }
        } catch (IOException | InterruptedException e) {
            // No ffmpeg here: no thumbnail.
        }
        return thumbnails;
    }

    @Override
    public String getType(Uri uri) {
        try (Cursor cursor = query(uri, new String[]{MediaStore.MediaColumns.MIME_TYPE}, null, null, null)) {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }

    /**
     * A new item gets its file in the folder, under its relative path (Pictures or Movies by
     * default) and display name.
     */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        String name = values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME);
        String mimeType = values.containsKey(MediaStore.MediaColumns.MIME_TYPE)
                ? values.getAsString(MediaStore.MediaColumns.MIME_TYPE) : mimeType(name);
        String relativePath = values.getAsString(MediaStore.MediaColumns.RELATIVE_PATH);
        if (relativePath == null) {
            relativePath = mimeType != null && mimeType.startsWith("video/") ? "Movies" : "Pictures";
        }
        File dir = new File(folder, relativePath);
        dir.mkdirs();
        File file = new File(dir, name);
        for (int copy = 1; file.exists(); copy++) {
            file = new File(dir, name.replaceFirst("(\\.[^.]*)?$", " (" + copy + ")$1"));
        }
        try {
            file.createNewFile();
        } catch (IOException e) {
            throw new IllegalStateException("Cannot create " + file, e);
        }
        ContentValues row = describe(file);
        row.putAll(values);
        row.put(MediaStore.MediaColumns.DATA, file.getPath());
        row.put(MediaStore.MediaColumns.DISPLAY_NAME, file.getName());
        row.put(MediaStore.MediaColumns.MIME_TYPE, mimeType);
        row.put(MediaStore.MediaColumns.DATE_ADDED, System.currentTimeMillis() / 1000);
        return ContentUris.withAppendedId(uri, db.insert("files", null, row));
    }

    /**
     * The given columns change; what the files now hold (size, dimensions) is read again.
     */
    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        List<String> args = new ArrayList<>();
        String where = where(uri, selection, selectionArgs, args);
        int count = values.size() == 0 ? 0 : db.update("files", values, where, args.toArray(new String[0]));
        try (Cursor cursor = db.query("files", new String[]{"_id", "_data"}, where, args.toArray(new String[0]), null, null, null)) {
            while (cursor.moveToNext()) {
                ContentValues row = describe(new File(cursor.getString(1)));
                row.remove(MediaStore.MediaColumns.DISPLAY_NAME);
                row.remove(MediaStore.MediaColumns.TITLE);
                row.remove(MediaStore.MediaColumns.MIME_TYPE);
                db.update("files", row, "_id = ?", new String[]{cursor.getString(0)});
            }
        }
        return count;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        List<String> args = new ArrayList<>();
        String where = where(uri, selection, selectionArgs, args);
        try (Cursor cursor = db.query("files", new String[]{"_data"}, where, args.toArray(new String[0]), null, null, null)) {
            while (cursor.moveToNext()) {
                new File(cursor.getString(0)).delete();
            }
        }
        return db.delete("files", where, args.toArray(new String[0]));
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        try (Cursor cursor = query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            if (!cursor.moveToFirst()) {
                throw new FileNotFoundException("No item " + uri);
            }
            return ParcelFileDescriptor.open(new File(cursor.getString(0)), ParcelFileDescriptor.parseMode(mode));
        }
    }

    /**
     * MediaStore.createDeleteRequest: the answer is a PendingIntent that asks the user (here
     * ConfirmDeleteActivity) before the items go.
     */
    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        if (!"create_delete_request".equals(method)) {
            return super.call(method, arg, extras);
        }
        ClipData clip = extras.getParcelable("clip_data");
        ArrayList<Uri> uris = new ArrayList<>();
        for (int i = 0; i < clip.getItemCount(); i++) {
            uris.add(clip.getItemAt(i).getUri());
        }
        Intent confirm = new Intent(getContext(), ConfirmDeleteActivity.class).putParcelableArrayListExtra("uri_list", uris);
        Bundle result = new Bundle();
        result.putParcelable("result", PendingIntent.getActivity(getContext(), 0, confirm,
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));
        return result;
    }
}
