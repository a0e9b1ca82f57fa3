/*
 * Shows one item's facts on five text lines, each filled from a string resource with a field of
 * the item, formatted for people.
 */
package oss.gallerynew.android.ui.info;

import android.os.Bundle;
import android.text.format.Formatter;
import android.widget.TextView;

import java.text.DateFormat;
import java.util.Date;

import androidx.appcompat.app.AppCompatActivity;
import media.MediaItem;
import oss.gallerynew.android.R;

/**
 * The details of the item given under "MediaKey": its name, album, size, date and resolution.
 */
public final class DetailsMediaActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details_media);
        // The starting intent must carry the item under MediaKey, since every line below reads its
        // fields; the size is shown in readable units, and date_added, counted in seconds, is
        // multiplied by 1000 into the milliseconds Date takes.
        MediaItem item = getIntent().getParcelableExtra("MediaKey");
        ((TextView) findViewById(R.id.txtName)).setText(getString(R.string.details_name, item.displayName));
        ((TextView) findViewById(R.id.txtAlbum)).setText(getString(R.string.details_album, item.bucketName));
        ((TextView) findViewById(R.id.txtSize)).setText(getString(R.string.details_size, Formatter.formatFileSize(this, item.size)));
        ((TextView) findViewById(R.id.txtDate)).setText(getString(R.string.details_date, DateFormat.getDateTimeInstance().format(new Date(item.dateAdded * 1000))));
        ((TextView) findViewById(R.id.txtResolution)).setText(getString(R.string.details_resolution, item.width, item.height));
    }
}
