/*
 * Launcher screen whose only content is the wallpapers fragment, placed straight into the window's
 * root content view instead of a layout.
 */
package dornerix.note.live.note5.note7.backgrounds.note7galaxy.wallpapers.activities;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import dornerix.note.live.note5.note7.backgrounds.note7galaxy.wallpapers.fragments.WallpapersFragment;

/**
 * The launcher: shows the wallpapers grid.
 */
public class MainActivity extends FragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After a rotation the fragment manager restores the fragment itself.
        if (savedInstanceState == null) {
            // The "wallpapers" tag is how the fragment is found again later, as the tests do with
            // findFragmentByTag.
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, new WallpapersFragment(), "wallpapers")
                    .commit();
        }
    }
}
