/*
 * Builds the whole screen from one ImageView made in code, with no layout file, and passes the URL
 * extra to Picasso, which fetches and decodes the image off the main thread.
 */
package dornerix.note.live.note5.note7.backgrounds.note7galaxy.wallpapers.activities;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import dornerix.note.live.note5.note7.backgrounds.note7galaxy.wallpapers.fragments.WallpapersFragment;

/**
 * Shows the wallpaper whose URL comes in the {@link WallpapersFragment#WALL} extra, scaled to fit
 * the screen.
 */
public class DetailedWallpaperActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView image = new ImageView(this);
        setContentView(image);
        // The bitmap arrives after onCreate returns, so the view starts out empty.
        Picasso.with(this).load(getIntent().getStringExtra(WallpapersFragment.WALL)).into(image);
    }
}
