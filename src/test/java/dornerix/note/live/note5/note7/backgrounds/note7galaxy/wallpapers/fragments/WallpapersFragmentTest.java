/*
 * Robolectric tests of the wallpaper screens: they start MainActivity as the launcher would, check
 * the grid's size and square cells in both orientations, and tap cells to check the detail intent.
 * They also load an image from a local HTTP server into the detail screen, and check that a dialog
 * appears on a tap only after the stub ad has loaded. Each test builds its own activity, and the
 * grid helper finds the GridView by id.
 */
package dornerix.note.live.note5.note7.backgrounds.note7galaxy.wallpapers.fragments;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;

import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;
import java.time.Duration;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import dornerix.note.live.note5.note7.backgrounds.note7galaxy.wallpapers.R;
import dornerix.note.live.note5.note7.backgrounds.note7galaxy.wallpapers.activities.DetailedWallpaperActivity;
import dornerix.note.live.note5.note7.backgrounds.note7galaxy.wallpapers.activities.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class WallpapersFragmentTest {

    @Test
    public void launcherShowsGridOfAllWallpapers() {
        Context context = RuntimeEnvironment.getApplication();
        // The launch intent comes from the merged manifest, so this checks that MainActivity is
        // the declared launcher.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());

        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, launch).setup();
        // Fifty is the number of wallpapers the fragment is expected to list.
        assertEquals(50, grid(controller.get()).getAdapter().getCount());
        // A rotation keeps one grid, not a second fragment beside the restored one.
        controller.recreate();
        // recreate passes a saved state, so onCreate skips the add; a count of 2 would mean a
        // duplicate fragment.
        assertEquals(1, ((ViewGroup) controller.get().findViewById(android.R.id.content)).getChildCount());
    }

    @Test
    public void portraitGridHasTwoColumnsOfSquareCells() {
        assertGridCells(2);
    }

    @Test
    @Config(qualifiers = "land")
    public void landscapeGridHasThreeColumnsOfSquareCells() {
        assertGridCells(3);
    }

    /**
     * Checks the column count, that a fresh cell is a square of screen width over columns, and
     * that getView returns a passed-in cell instead of making a new one.
     */
    private static void assertGridCells(int columns) {
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        GridView grid = grid(activity);
        assertEquals(columns, grid.getNumColumns());
        View cell = grid.getAdapter().getView(0, null, grid);
        // Same truncating division as the adapter, so both agree to the pixel.
        int side = activity.getResources().getDisplayMetrics().widthPixels / columns;
        assertEquals(side, cell.getLayoutParams().width);
        assertEquals(side, cell.getLayoutParams().height);
        assertSame(cell, grid.getAdapter().getView(1, cell, grid));
    }

    @Test
    public void tapOpensDetailScreenWhichShowsTheImage() throws Exception {
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        grid(activity).performItemClick(null, 4, 4);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailedWallpaperActivity.class.getName(), next.getComponent().getClassName());
        // The fifth entry must point at this file; only the name's ending is compared, not the
        // full URL.
        assertTrue(next.getStringExtra(WallpapersFragment.WALL).endsWith("default_wallpaper_pinkgold.jpg"));

        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A blank 7 by 5 PNG, so any resize on the detail path would show up as other dimensions
        // below.
        ImageIO.write(new BufferedImage(7, 5, BufferedImage.TYPE_INT_RGB), "png", png);
        // Port 0 lets the system choose a free port, read back through getAddress.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Every path gets the same PNG, with its exact length sent as the content length.
        server.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, png.size());
            exchange.getResponseBody().write(png.toByteArray());
            exchange.close();
        });
        server.start();
        try {
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/wall.png";
            Activity detail = Robolectric.buildActivity(DetailedWallpaperActivity.class,
                    new Intent().putExtra(WallpapersFragment.WALL, url)).setup().get();
            ImageView image = (ImageView) ((ViewGroup) detail.findViewById(android.R.id.content)).getChildAt(0);
            // Picasso fetches on its own threads and delivers on the main looper, so each round
            // sleeps in real time and then runs the paused main looper; after about 5 seconds it
            // gives up and the cast below fails.
            for (int i = 0; i < 100 && !(image.getDrawable() instanceof BitmapDrawable); i++) {
                Thread.sleep(50);
                shadowOf(getMainLooper()).idleFor(Duration.ofMillis(200));
            }
            Bitmap bitmap = ((BitmapDrawable) image.getDrawable()).getBitmap();
            assertEquals(7, bitmap.getWidth());
            assertEquals(5, bitmap.getHeight());
        } finally {
            // stop(0) closes the server at once, even when an assertion failed.
            server.stop(0);
        }
    }

    @Test
    public void adShowsOnATapOnlyOnceLoaded() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        WallpapersFragment fragment =
                (WallpapersFragment) activity.getSupportFragmentManager().findFragmentByTag("wallpapers");
        GridView grid = grid(activity);

        // The first tap comes before the stub ad's one-second load, so the detail screen opens and
        // no dialog shows.
        grid.performItemClick(null, 0, 0);
        assertEquals(DetailedWallpaperActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertNull(ShadowDialog.getLatestDialog());

        // Up to 50 idles of 100 ms advance the clock 5 seconds, well past the stub's 1000 ms
        // delay; mInterstitialAd is reachable because the test shares the fragment's package.
        for (int i = 0; i < 50 && !fragment.mInterstitialAd.isLoaded(); i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // Now loaded, the tap both starts the detail screen and shows the stub's "Ad" dialog.
        grid.performItemClick(null, 1, 1);
        assertEquals(DetailedWallpaperActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    private static GridView grid(Activity activity) {
        return activity.findViewById(R.id.gridView);
    }
}
