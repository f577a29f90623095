/*
 * Checks the home screen: the wallpaper tag list it loads at start, bottom-bar switching between
 * three fragments and the wallpaper page, and entries that open list screens after setting their
 * static title and hashid. Each test launches a fresh HomeActivity and uses follow to check which
 * screen a click started. The last test reads the single text of each filler screen's layout.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

import flc.ast.activity.CollectionActivity;
import flc.ast.activity.LatestWallpaperListActivity;
import flc.ast.activity.WallpaperListActivity;
import flc.ast.activity.WallpaperPopularActivity;
import flc.ast.fragment.Fragment2;
import flc.ast.fragment.Fragment3;
import flc.ast.fragment.Fragment4;

import gyjf.ppztbz.com.R;
import gyjf.ppztbz.com.ui.filler.FillerActivity;
import gyjf.ppztbz.com.ui.filler.SpareActivity;

public class HomeTest extends AppTestBase {

    /**
     * Four tags come from the test server's data, and the wallpaper page is the one shown at
     * start.
     */
    @Test
    public void startShowsTheWallpaperTags() {
        HomeActivity home = launch(HomeActivity.class);
        RecyclerView rvTags = home.findViewById(R.id.rvTags);
        waitUntil(() -> itemCount(rvTags) == 4);
        assertEquals(View.VISIBLE, home.findViewById(R.id.wallpaperPage).getVisibility());
    }

    /**
     * Taps the tabs in order; pages[i] is the fragment that must be the only visible one, and null
     * marks the wallpaper tab, where the wallpaper page shows instead. Only the tapped tab may use
     * the highlight colour; the mine entry opens CollectionActivity.
     */
    @Test
    public void bottomBarSwitchesPages() {
        HomeActivity home = launch(HomeActivity.class);
        int[] tabs = {R.id.tvAvatar, R.id.tvEmoji, R.id.tvGif, R.id.tvWallpaper};
        Class<?>[] pages = {Fragment2.class, Fragment3.class, Fragment4.class, null};
        for (int i = 0; i < tabs.length; i++) {
            home.findViewById(tabs[i]).performClick();
            assertEquals(pages[i] == null ? View.VISIBLE : View.GONE, home.findViewById(R.id.wallpaperPage).getVisibility());
            for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
                // When pages[i] is null the comparison is false for every fragment, so on the
                // wallpaper tab every fragment must be hidden.
                assertEquals(pages[i] == fragment.getClass(), fragment.isVisible());
            }
            for (int tab : tabs) {
                // E.g. after tapping tvEmoji (i = 1) only tvEmoji must be color_FF5D50 and the
                // other three color_text_grey.
                int colour = tab == tabs[i] ? R.color.color_FF5D50 : R.color.color_text_grey;
                assertEquals(home.getColor(colour), ((TextView) home.findViewById(tab)).getCurrentTextColor());
            }
        }
        home.findViewById(R.id.tvMine).performClick();
        follow(home, CollectionActivity.class);
    }

    @Test
    public void wallpaperEntriesOpenTheirLists() {
        HomeActivity home = launch(HomeActivity.class);
        // Each entry sets the target screen's static title before starting it, so the title is
        // checked before follow consumes the start.
        home.findViewById(R.id.tvPopularWallpaper).performClick();
        assertEquals("热门壁纸", WallpaperPopularActivity.title);
        follow(home, WallpaperPopularActivity.class);
        home.findViewById(R.id.tvLatestWallpaper).performClick();
        assertEquals("最新壁纸", LatestWallpaperListActivity.title);
        follow(home, LatestWallpaperListActivity.class);

        RecyclerView rvTags = home.findViewById(R.id.rvTags);
        waitUntil(() -> itemCount(rvTags) == 4);
        // Position 1 is the second tag; its hashid and title are fixed by the server's data.
        rvTags.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("Wp4HcJ6uQ7b", WallpaperListActivity.hashid);
        assertEquals("动漫", WallpaperListActivity.title);
        follow(home, WallpaperListActivity.class);
    }

    @Test
    public void fillerScreensShowTheirLayouts() {
        assertEquals("备用页面 FillerActivity", firstText(launch(FillerActivity.class)));
        assertEquals("备用页面 SpareActivity", firstText(launch(SpareActivity.class)));
    }

    /**
     * Requires the layout root's first child to be exactly TextView, not a subclass, since
     * assertSame compares the classes.
     */
    private static String firstText(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        View text = ((ViewGroup) content.getChildAt(0)).getChildAt(0);
        assertSame(TextView.class, text.getClass());
        return ((TextView) text).getText().toString();
    }
}
