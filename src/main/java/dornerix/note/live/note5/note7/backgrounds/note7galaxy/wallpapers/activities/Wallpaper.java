/*
 * Immutable pair fixed in the constructor; the grid adapter reads the URL through getUrl to load
 * each cell.
 */
package dornerix.note.live.note5.note7.backgrounds.note7galaxy.wallpapers.activities;

/**
 * One wallpaper of the grid: its name and the URL its image loads from.
 */
public class Wallpaper {
    private final String name;
    private final String url;

    public Wallpaper(String name, String url) {
        this.name = name;
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
