/*
 * Backs the wallpapers grid: each position maps to one list entry, and getView builds or reuses an
 * ImageView sized to a fixed square and has Picasso fill it from that entry's URL, cropped to the
 * square.
 */
package dornerix.note.live.note5.note7.backgrounds.note7galaxy.wallpapers.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import dornerix.note.live.note5.note7.backgrounds.note7galaxy.wallpapers.activities.Wallpaper;

/**
 * One square cell per wallpaper, in list order, a screen width over the column count wide.
 */
public class WallsGridAdapter extends BaseAdapter {
    private final Context context;
    private final ArrayList<Wallpaper> wallpapers;
    /**
     * Cell edge in pixels, fixed at construction, so a later change of screen width needs a new
     * adapter.
     */
    private final int side;

    public WallsGridAdapter(Context context, ArrayList<Wallpaper> wallpapers, int numColumns) {
        this.context = context;
        this.wallpapers = wallpapers;
        // Integer division, so a 1080 px wide screen with 2 columns gives 540, and 1081 px also
        // gives 540; a column count of zero throws ArithmeticException.
        this.side = context.getResources().getDisplayMetrics().widthPixels / numColumns;
    }

    @Override
    public int getCount() {
        return wallpapers.size();
    }

    @Override
    public Object getItem(int position) {
        return wallpapers.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is taken to be a cell this adapter made earlier, so it already has its
        // square layout params and only the image is replaced.
        ImageView image = (ImageView) convertView;
        if (image == null) {
            image = new ImageView(context);
            image.setLayoutParams(new GridView.LayoutParams(side, side));
        }
        // Picasso drops the earlier request on a reused view, so an image for a scrolled-away
        // position does not land in this cell.
        Picasso.with(context).load(wallpapers.get(position).getUrl()).resize(side, side).centerCrop()
                .into(image);
        return image;
    }
}
