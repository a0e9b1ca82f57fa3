/*
 * Builds an item in one of three ways: from the current row of a media-store cursor, back from a
 * Parcel, or as a copy carrying a new uri. All fields are final, so any change produces a new
 * object. Equality and hashing use id alone, so a copy made by withUri equals its source.
 */
package media;

import android.database.Cursor;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.MediaStore;

/**
 * One photo or video of the media store. Screens hand it to each other under "MediaKey".
 */
public final class MediaItem implements Parcelable {
    public final long id;
    public final Uri uri;
    public final String displayName;
    public final String bucketName;
    public final String mimeType;
    public final long size;
    public final long dateAdded;
    public final long duration;
    public final int width;
    public final int height;

    /**
     * Reads the row the cursor stands on; columns are the media store's, and a missing one reads
     * as empty.
     */
    public MediaItem(Cursor cursor, Uri uri) {
        // Only _ID is required: getColumnIndexOrThrow throws IllegalArgumentException when the
        // column is absent. The uri is taken from the caller, not read from the cursor.
        this.id = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns._ID));
        this.uri = uri;
        this.displayName = text(cursor, MediaStore.MediaColumns.DISPLAY_NAME);
        this.bucketName = text(cursor, MediaStore.MediaColumns.BUCKET_DISPLAY_NAME);
        this.mimeType = text(cursor, MediaStore.MediaColumns.MIME_TYPE);
        this.size = number(cursor, MediaStore.MediaColumns.SIZE);
        this.dateAdded = number(cursor, MediaStore.MediaColumns.DATE_ADDED);
        this.duration = number(cursor, MediaStore.MediaColumns.DURATION);
        // The long value is narrowed to int; a missing column reads as 0.
        this.width = (int) number(cursor, MediaStore.MediaColumns.WIDTH);
        this.height = (int) number(cursor, MediaStore.MediaColumns.HEIGHT);
    }

    private MediaItem(Parcel in) {
        this.id = in.readLong();
        this.uri = in.readParcelable(Uri.class.getClassLoader());
        this.displayName = in.readString();
        this.bucketName = in.readString();
        this.mimeType = in.readString();
        this.size = in.readLong();
        this.dateAdded = in.readLong();
        this.duration = in.readLong();
        this.width = in.readInt();
        this.height = in.readInt();
    }

    private MediaItem(MediaItem item, Uri uri) {
        this.id = item.id;
        this.uri = uri;
        this.displayName = item.displayName;
        this.bucketName = item.bucketName;
        this.mimeType = item.mimeType;
        this.size = item.size;
        this.dateAdded = item.dateAdded;
        this.duration = item.duration;
        this.width = item.width;
        this.height = item.height;
    }

    /** The same item read from another uri, such as an edited copy of it. */
    public MediaItem withUri(Uri uri) {
        return new MediaItem(this, uri);
    }

    /**
     * Returns null when the column is absent; getString may also return null for an empty cell.
     */
    private static String text(Cursor cursor, String column) {
        int index = cursor.getColumnIndex(column);
        return index < 0 ? null : cursor.getString(index);
    }

    /**
     * Returns 0 when the column is absent, so a missing size, date, duration or dimension reads as
     * 0.
     */
    private static long number(Cursor cursor, String column) {
        int index = cursor.getColumnIndex(column);
        return index < 0 ? 0 : cursor.getLong(index);
    }

    public boolean isVideo() {
        // A null mime type counts as not a video; "video/mp4" is true and "image/jpeg" is false.
        return mimeType != null && mimeType.startsWith("video/");
    }

    @Override
    public boolean equals(Object other) {
        // The uri and every other field are ignored here, which keeps items distinct in sets and
        // maps by id alone.
        return other instanceof MediaItem && ((MediaItem) other).id == id;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(id);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The write order and types must match the Parcel constructor's reads exactly, or every
        // following field is read wrongly.
        out.writeLong(id);
        out.writeParcelable(uri, flags);
        out.writeString(displayName);
        out.writeString(bucketName);
        out.writeString(mimeType);
        out.writeLong(size);
        out.writeLong(dateAdded);
        out.writeLong(duration);
        out.writeInt(width);
        out.writeInt(height);
    }

    /**
     * Parcel uses this to rebuild items, through the private constructor.
     */
    public static final Creator<MediaItem> CREATOR = new Creator<MediaItem>() {
        @Override
        public MediaItem createFromParcel(Parcel in) {
            return new MediaItem(in);
        }

        @Override
        public MediaItem[] newArray(int size) {
            return new MediaItem[size];
        }
    };
}
