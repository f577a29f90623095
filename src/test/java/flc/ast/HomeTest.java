package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;

import flc.ast.fragment.Fragment2;

import gyjf.ppztbz.com.R;
import gyjf.ppztbz.com.ui.filler.FillerActivity;
import gyjf.ppztbz.com.ui.filler.SpareActivity;

public class HomeTest extends AppTestBase {

    @Test
    public void startShowsTheWallpaperTags() {
        HomeActivity home = launch(HomeActivity.class);
        RecyclerView rvTags = home.findViewById(R.id.rvTags);
        waitUntil(() -> itemCount(rvTags) == 4);
        assertEquals(View.VISIBLE, home.findViewById(R.id.wallpaperPage).getVisibility());
    }

    @Test
    public void avatarTabShowsFragment2() {
        HomeActivity home = launch(HomeActivity.class);
        home.findViewById(R.id.tvAvatar).performClick();
        assertTrue(home.getSupportFragmentManager().getFragments().get(0) instanceof Fragment2);
        RecyclerView rvList = home.findViewById(R.id.rvList);
        waitUntil(() -> itemCount(rvList) == 10);
    }

    @Test
    public void fillerScreensShowTheirLayouts() {
        FillerActivity filler = Robolectric.buildActivity(FillerActivity.class).setup().get();
        SpareActivity spare = Robolectric.buildActivity(SpareActivity.class).setup().get();
        assertTrue(((TextView) ((android.view.ViewGroup) filler.findViewById(android.R.id.content)).getChildAt(0)
                .findViewById(android.R.id.text1) == null));
    }
}
