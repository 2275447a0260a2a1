/*
 * Builds a grid screen from fifty titled image addresses and opens a detail screen for the tapped
 * one. onCreateView does all the work in order: it starts loading an interstitial ad, rebuilds the
 * wallpaper list, inflates the layout, picks a column count from the orientation reported by
 * isLandscape, and hands the list and count to the grid adapter. The click listener reads the same
 * list by grid position, sends the chosen address under the WALL key, and shows the ad only if it
 * has finished loading by then.
 */
package dornerix.note.live.note5.note7.backgrounds.note7galaxy.wallpapers.fragments;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

import dornerix.note.live.note5.note7.backgrounds.note7galaxy.wallpapers.R;
import dornerix.note.live.note5.note7.backgrounds.note7galaxy.wallpapers.activities.DetailedWallpaperActivity;
import dornerix.note.live.note5.note7.backgrounds.note7galaxy.wallpapers.activities.Wallpaper;
import dornerix.note.live.note5.note7.backgrounds.note7galaxy.wallpapers.adapters.WallsGridAdapter;

/**
 * Fragment holding the wallpaper grid; it keeps its list, column count and ad between onCreateView
 * and the later click callbacks.
 */
public class WallpapersFragment extends Fragment {
    private ViewGroup root;
    /**
     * Shared by the adapter and the click listener, so list index and grid position must refer to
     * the same entry.
     */
    private ArrayList<Wallpaper> wallpapers;
    /**
     * The starting 1 never reaches the grid: mColumnCount starts at 0, so the first onCreateView
     * always replaces it with 2 or 3.
     */
    private int numColumns = 1;
    private static final int DEFAULT_COLUMNS_PORTRAIT = 2;
    private static final int DEFAULT_COLUMNS_LANDSCAPE = 3;
    /**
     * Column count chosen on the last onCreateView of this instance, or 0 before the first one;
     * comparing against it tells whether the orientation count has changed.
     */
    private int mColumnCount;
    InterstitialAd mInterstitialAd;
    public static final String NAME = "name";
    /**
     * Intent extra key under which the tapped image address is sent; the detail activity has to
     * read the same key.
     */
    public static final String WALL = "wall";

    /**
     * Empty public no-argument constructor, which Android needs to recreate the fragment itself
     * after process death or a configuration change.
     */
    public WallpapersFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A new ad object is built and loading starts each time the view is created. Loading
        // finishes in the background, so readiness is only checked later, at click time.
        mInterstitialAd = new InterstitialAd(getActivity());
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.ad_unit_id_interstitial));
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
        // The list is created fresh here rather than appended to, so recreating the view never
        // doubles the entries already shown.
        wallpapers = new ArrayList<Wallpaper>();
        // Insertion order is grid order: "Wallpaper 1" is position 0. Only the address is read
        // back in this class, by the click listener.
        wallpapers.add(new Wallpaper("Wallpaper 1", "https://4.bp.blogspot.com/-w_aA0MClp2M/V3xe5WbgVMI/AAAAAAAABkk/SpEblEUPaHUGbW99Bu4ZXcU_NUpyVsQDACLcB/s1600/Feather%2B%2BWallpapers%2BGalaxy%2BNote%2B7.jpg"));
        wallpapers.add(new Wallpaper("Wallpaper 2", "http://fabnewz.com/wp-content/uploads/2016/07/Samsung_Galaxy_Note_7-default_wallpaper_silver-840x840.jpg"));
        wallpapers.add(new Wallpaper("Wallpaper 3", "http://samsung-wallpapers.com/uploads/allimg/160724/1-160H41219120-L.jpg"));
        wallpapers.add(new Wallpaper("Wallpaper 4", "https://lh4.googleusercontent.com/-MlpHW-3DJ0U/VVTOVCu-N6I/AAAAAAAAKKU/sl3J_zRibXI/w449-h799-no/Huawei%2BP8_Newborn_unlock_wallpaper_1.jpg"));
        wallpapers.add(new Wallpaper("Wallpaper 5", "http://cdn03.androidauthority.net/wp-content/uploads/2016/07/Samsung_Galaxy_Note_7-default_wallpaper_pinkgold.jpg"));
        wallpapers.add(new Wallpaper("Wallpaper 6", "http://cdn.cultofandroid.com/wp-content/uploads/2015/03/wallpaper-galaxy-note-4-quad-1440-2560-7.jpg"));
        wallpapers.add(new Wallpaper("Wallpaper 7", "http://cdn04.androidauthority.net/wp-content/uploads/2015/08/wallpaper_005.png"));
        wallpapers.add(new Wallpaper("Wallpaper 8", "http://cdn04.androidauthority.net/wp-content/uploads/2015/08/wallpaper_006.png"));
        wallpapers.add(new Wallpaper("Wallpaper 9", "http://samsung-wallpapers.com/uploads/allimg/150926/1-150926110626.jpg"));
        wallpapers.add(new Wallpaper("Wallpaper 10", "http://samsung-wallpapers.com/uploads/allimg/150913/1-150913231131.jpg"));
        wallpapers.add(new Wallpaper("Wallpaper 11", "http://samsung-wallpapers.com/uploads/allimg/150926/1-150926235J9.jpg"));
        wallpapers.add(new Wallpaper("Wallpaper 12", "http://iphone6papers.com/wp-content/uploads/papers.co-vm58-samsung-galaxy-abstract-pink-pattern-33-iphone6-wallpaper-250x444.jpg"));
        wallpapers.add(new Wallpaper("Wallpaper 13", "http://samsung-wallpapers.com/uploads/allimg/150917/1-15091H23621.jpg"));
        wallpapers.add(new Wallpaper("Wallpaper 14", "http://samsung-wallpapers.com/uploads/allimg/150926/1-150926232639.jpg"));
        wallpapers.add(new Wallpaper("Wallpaper 15", "http://samsung-wallpapers.com/uploads/allimg/150913/1-150913232511.jpg"));
        wallpapers.add(new Wallpaper("Wallpaper 16", "http://samsung-wallpapers.com/uploads/allimg/150926/1-150926232252.jpg"));
        wallpapers.add(new Wallpaper("Wallpaper 17", "http://www.samsung-wallpapers.com/uploads/allimg/140930/1-140930154A0.jpg"));
        wallpapers.add(new Wallpaper("Wallpaper 18", "http://www.sammobile.com/wp-content/uploads/2014/08/wallpaper_002.png"));
        wallpapers.add(new Wallpaper("Wallpaper 19", "http://www.sammobile.com/wp-content/uploads/2014/08/wallpaper_003.png"));
        wallpapers.add(new Wallpaper("Wallpaper 20", "http://www.sammobile.com/wp-content/uploads/2014/08/wallpaper_006.jpg"));
        wallpapers.add(new Wallpaper("Wallpaper 21", "http://www.sammobile.com/wp-content/uploads/2014/08/wallpaper_008.jpg"));
        wallpapers.add(new Wallpaper("Wallpaper 22", "http://stock-wallpapers.com/wp-content/uploads/2015/01/Samsung-Galaxy-E7-Stock-Wallpapers-2.png"));
        wallpapers.add(new Wallpaper("Wallpaper 23", "http://galaxys6edgewallpaper.com/wp-content/uploads/2015/05/Colorful-ruffles-Wallpapers-for-Galaxy-S6.jpg"));
        wallpapers.add(new Wallpaper("Wallpaper 24", "http://stock-wallpapers.com/wp-content/uploads/2015/01/Samsung-Galaxy-E7-Stock-Wallpapers-5.png"));
        wallpapers.add(new Wallpaper("Wallpaper 25", "http://stock-wallpapers.com/wp-content/uploads/2015/01/Samsung-Galaxy-E7-Stock-Wallpapers-6.png"));
        wallpapers.add(new Wallpaper("Wallpaper 26", "http://stock-wallpapers.com/wp-content/uploads/2015/01/galaxy-A7_wallpaper_003.jpg"));
        wallpapers.add(new Wallpaper("Wallpaper 27", "http://stock-wallpapers.com/wp-content/uploads/2015/01/galaxy-A7_wallpaper_16.png"));
        wallpapers.add(new Wallpaper("Wallpaper 28", "http://stock-wallpapers.com/wp-content/uploads/2015/01/Samsung-Galaxy-Core-2-Stock-Wallpapers-8.png"));
        wallpapers.add(new Wallpaper("Wallpaper 29", "http://stock-wallpapers.com/wp-content/uploads/2015/01/Samsung-Galaxy-Core-2-Stock-Wallpapers-7.png"));
        wallpapers.add(new Wallpaper("Wallpaper 30", "http://stock-wallpapers.com/wp-content/uploads/2014/12/Galaxy-Note-4-Stock-Wallpapers-4.jpg"));
        wallpapers.add(new Wallpaper("Wallpaper 31", "http://stock-wallpapers.com/wp-content/uploads/2014/12/5-Awesome-Galaxy-s5-Wallpapers-7.jpg"));
        wallpapers.add(new Wallpaper("Wallpaper 32", "http://stock-wallpapers.com/wp-content/uploads/2014/05/Galaxy-Note-II-Stock-Wallpaper-04.jpg"));
        wallpapers.add(new Wallpaper("Wallpaper 33", "http://i.imgur.com/TX2kPTB.jpg"));
        wallpapers.add(new Wallpaper("Wallpaper 34", "http://droidviews.com/wp-content/uploads/2012/10/Galaxy-note2.jpg"));
        wallpapers.add(new Wallpaper("Wallpaper 35", "http://www.samsung-wallpapers.com/uploads/allimg/150322/1-150322231120.jpg"));
        wallpapers.add(new Wallpaper("Wallpaper 36", "http://galaxys6edgewallpaper.com/wp-content/uploads/2015/05/Purple-Flame-Wallpapers-for-Galaxy-S6.jpg"));
        wallpapers.add(new Wallpaper("Wallpaper 37", "http://galaxys6edgewallpaper.com/wp-content/uploads/2015/05/Colorful-Wallpapers-for-Samsung-Galaxy-S6-21.jpg"));
        wallpapers.add(new Wallpaper("Wallpaper 38", "http://galaxys6edgewallpaper.com/wp-content/uploads/2015/05/Rayure-Magenta-Wallpapers-for-Galaxy-S6.jpg"));
        wallpapers.add(new Wallpaper("Wallpaper 39", "http://galaxys6edgewallpaper.com/wp-content/uploads/2015/05/Colorful-Feathers-Wallpapers-for-Galaxy-S6.jpg"));
        wallpapers.add(new Wallpaper("Wallpaper 40", "http://galaxys6edgewallpaper.com/wp-content/uploads/2015/05/Black-and-white-swirls-Galaxy-S6-Wallpaper.jpg"));
        wallpapers.add(new Wallpaper("Wallpaper 41", "http://galaxys6edgewallpaper.com/wp-content/uploads/2015/05/Abstract-Samsung-Galaxy-S6-Wallpaper-200.jpg"));
        wallpapers.add(new Wallpaper("Wallpaper 42", "http://galaxys6edgewallpaper.com/wp-content/uploads/2015/05/Abstract-Samsung-Galaxy-S6-Wallpaper-169.jpg"));
        wallpapers.add(new Wallpaper("Wallpaper 43", "http://galaxys6edgewallpaper.com/wp-content/uploads/2015/05/Digital-layers-1-Galaxy-S6-Wallpaper.jpg"));
        wallpapers.add(new Wallpaper("Wallpaper 44", "http://galaxys6edgewallpaper.com/wp-content/uploads/2015/05/Minimal-light-waves-Galaxy-S6-Wallpaper.jpg"));
        wallpapers.add(new Wallpaper("Wallpaper 45", "http://galaxys6edgewallpaper.com/wp-content/uploads/2015/05/Lost-aurora-hdtv-2-Galaxy-S6-Wallpaper.jpg"));
        wallpapers.add(new Wallpaper("Wallpaper 46", "http://galaxys6edgewallpaper.com/wp-content/uploads/2015/05/Unique-architectural-point-of-view-Galaxy-S6-Wallpaper.jpg"));
        wallpapers.add(new Wallpaper("Wallpaper 47", "http://galaxys6edgewallpaper.com/wp-content/uploads/2015/05/Purplellow-glow-Wallpapers-for-Galaxy-S6.jpg"));
        wallpapers.add(new Wallpaper("Wallpaper 48", "http://stock-wallpapers.com/wp-content/uploads/2015/09/Huawei-Mate-S-Stock-Wallpapers-5.jpg"));
        wallpapers.add(new Wallpaper("Wallpaper 49", "http://stock-wallpapers.com/wp-content/uploads/2015/09/Huawei-Mate-S-Stock-Wallpapers-7.jpg"));
        wallpapers.add(new Wallpaper("Wallpaper 50", "http://stock-wallpapers.com/wp-content/uploads/2015/09/Huawei-Mate-S-Stock-Wallpapers-2.jpg"));
        // Passing false keeps the inflated layout detached from container; the fragment returns it
        // and the framework attaches it.
        root = (ViewGroup) inflater.inflate(R.layout.section_wallpapers, container, false);
        // Start from the landscape count; the check below swaps in the portrait count when needed.
        int orientationColumnCount = DEFAULT_COLUMNS_LANDSCAPE;
        // In portrait the landscape value is overwritten with the portrait one, so from here on
        // orientationColumnCount holds the count for the current orientation.
        if (!isLandscape()) {
            orientationColumnCount = DEFAULT_COLUMNS_PORTRAIT;
        }
        // Both fields change together, so they stay equal. Example: portrait first gives 0 != 2,
        // so both become 2; rotating to landscape gives 2 != 3, so both become 3; another pass in
        // the same orientation leaves them unchanged.
        if (mColumnCount != orientationColumnCount) {
            mColumnCount = orientationColumnCount;
            numColumns = mColumnCount;
        }

        // The grid must exist in section_wallpapers under this id, or the calls below fail on
        // null.
        GridView gridView = root.findViewById(R.id.gridView);
        // The column count goes both to the grid and to the adapter, so both lay out with the same
        // value.
        gridView.setNumColumns(numColumns);
        WallsGridAdapter gridAdapter = new WallsGridAdapter(getActivity(), wallpapers, numColumns);
        gridView.setAdapter(gridAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes wallpapers directly, which holds because the adapter was built
                // from this same list in this same order.
                String wallurl = wallpapers.get(position).getUrl();
                Intent intent = new Intent(getActivity(), DetailedWallpaperActivity.class)
                        .putExtra(WALL, wallurl);
                // The detail screen is started before the ad check, so it opens whether or not an
                // ad is shown.
                startActivity(intent);
                // If loading is still running or failed, the ad is simply skipped for this tap; a
                // later tap checks again.
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }
            }
        });

        return root;

    }

    /**
     * Only ORIENTATION_LANDSCAPE counts as landscape; any other orientation value, including
     * undefined, gets the portrait column count.
     */
    private boolean isLandscape() {
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }
}
