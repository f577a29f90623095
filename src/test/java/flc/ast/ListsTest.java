/*
 * Exercises the avatar, emoji and GIF grid pages inside home and the standalone list screens, all
 * filled with StkResBean items from the test server. Tag buttons must open list screens with fixed
 * hashid and title, hearts must toggle the avatar store, cells must open details with their url,
 * and a refresh that fails or gets an empty answer must leave the grid unchanged. The last two
 * tests point the "stk.res.base" property at another address, and restore it in finally so later
 * tests reach the shared server again.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;

import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import contentstub.ContentServer;
import flc.ast.activity.AvatarDetailsActivity;
import flc.ast.activity.AvatarListActivity;
import flc.ast.activity.AvatarPopularActivity;
import flc.ast.activity.EmojiDetailsActivity;
import flc.ast.activity.GIFListActivity;
import flc.ast.activity.GIFPopularActivity;
import flc.ast.activity.LatestWallpaperListActivity;
import flc.ast.activity.WallpaperDetailsActivity;
import flc.ast.activity.WallpaperListActivity;
import flc.ast.activity.WallpaperPopularActivity;
import flc.ast.utils.AvatarCollectManager;
import gyjf.ppztbz.com.R;
import stark.common.bean.StkResBean;

public class ListsTest extends AppTestBase {
    /**
     * Ids of the four tag buttons on the avatar and GIF pages, in the same order as each test's
     * names array.
     */
    private static final int[] TABS = {R.id.tab1, R.id.tab2, R.id.tab3, R.id.tab4};

    /**
     * Clicks a bottom tab and returns the view of the first fragment listed; each test opens one
     * page per home launch and relies on that page being the first listed.
     */
    private static View page(HomeActivity home, int tab) {
        home.findViewById(tab).performClick();
        return home.getSupportFragmentManager().getFragments().get(0).requireView();
    }

    private static RecyclerView grid(View root) {
        return root.findViewById(R.id.rvList);
    }

    /**
     * The first child of the SmartRefreshLayout is used as the refresh header: VISIBLE while a
     * refresh runs, GONE once it has ended.
     */
    private static View header(View root) {
        return ((ViewGroup) root.findViewById(R.id.refreshTabItem)).getChildAt(0);
    }

    /**
     * Waits until the holder at pos is laid out; holders are looked up again on each call because
     * the adapter may rebind them after a change.
     */
    private static View cell(RecyclerView rv, int pos) {
        waitUntil(() -> rv.findViewHolderForAdapterPosition(pos) != null);
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    /**
     * Reads the url from the adapter's item itself, so assertions do not depend on what the cell
     * displays.
     */
    private static String urlAt(RecyclerView rv, int pos) {
        return ((StkResBean) ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getItem(pos)).getUrl();
    }

    /**
     * The click sits inside the wait condition, so it repeats until some activity start is
     * recorded; this covers tag data arriving after the first tap. Callers then discard that start
     * before checking each tab.
     */
    private static void tapUntilOpens(Activity from, View tab) {
        waitUntil(() -> {
            tab.performClick();
            return shadowOf(from).peekNextStartedActivity() != null;
        });
    }

    /**
     * Heart text colour: #FF5D50 when collected, black otherwise.
     */
    private static int heart(boolean on) {
        return Color.parseColor(on ? "#FF5D50" : "#000000");
    }

    /**
     * After the warm-up start is discarded, tab i must open AvatarListActivity with the prefix
     * plus "abcd".charAt(i), e.g. i = 0 gives "Hq2LwB7cT1a" and i = 3 "Hq2LwB7cT1d"; hashid is
     * reset to null first so the value must come from that click.
     */
    @Test
    public void avatarTagsAndPopularOpenTheirLists() {
        HomeActivity home = launch(HomeActivity.class);
        View page = page(home, R.id.tvAvatar);
        String[] names = {"情侣头像", "女生头像", "男生头像", "萌宠头像"};
        tapUntilOpens(home, page.findViewById(R.id.tab1));
        shadowOf(home).getNextStartedActivity();
        for (int i = 0; i < 4; i++) {
            AvatarListActivity.hashid = null;
            page.findViewById(TABS[i]).performClick();
            assertOpened(home, AvatarListActivity.class);
            assertEquals("Hq2LwB7cT1" + "abcd".charAt(i), AvatarListActivity.hashid);
            assertEquals(names[i], AvatarListActivity.title);
        }
        page.findViewById(R.id.ivPopular).performClick();
        assertOpened(home, AvatarPopularActivity.class);
    }

    /**
     * Collected state can remain from other tests, so the test starts from the store's current
     * value: the first pass expects !was, the second was, leaving the item as found.
     */
    @Test
    public void avatarHeartTogglesCollection() {
        HomeActivity home = launch(HomeActivity.class);
        View page = page(home, R.id.tvAvatar);
        RecyclerView rv = grid(page);
        waitUntil(() -> itemCount(rv) == 10 && header(page).getVisibility() == View.GONE);
        String url = urlAt(rv, 1);
        AvatarCollectManager store = AvatarCollectManager.getInstance();
        boolean was = store.isCollect(url);
        for (boolean on : new boolean[]{!was, was}) {
            cell(rv, 1).findViewById(R.id.tvCollection).performClick();
            idle(100);
            assertEquals(on, store.isCollect(url));
            TextView tv = cell(rv, 1).findViewById(R.id.tvCollection);
            assertEquals(heart(on), tv.getCurrentTextColor());
        }
    }

    /**
     * Before the details click the grid heart still shows was; clicking collect on the detail
     * screen must flip it to heart(!was) through the message that screen posts, without reloading
     * the page.
     */
    @Test
    public void avatarCellOpensDetailsAndRedrawsOnItsMessage() {
        HomeActivity home = launch(HomeActivity.class);
        View page = page(home, R.id.tvAvatar);
        RecyclerView rv = grid(page);
        waitUntil(() -> itemCount(rv) == 10);
        String url = urlAt(rv, 2);
        boolean was = AvatarCollectManager.getInstance().isCollect(url);
        AvatarDetailsActivity.url = null;
        cell(rv, 2).performClick();
        AvatarDetailsActivity details = follow(home, AvatarDetailsActivity.class).get();
        assertEquals(url, AvatarDetailsActivity.url);
        assertEquals(heart(was), ((TextView) cell(rv, 2).findViewById(R.id.tvCollection)).getCurrentTextColor());
        details.findViewById(R.id.ivCollection).performClick();
        waitUntil(() -> ((TextView) cell(rv, 2).findViewById(R.id.tvCollection)).getCurrentTextColor() == heart(!was));
    }

    /**
     * The first tab must show three tabs and six items; tab 1 is then selected and must load seven
     * items starting with img08_pink.png, whose cell opens emoji details with that url.
     */
    @Test
    public void emojiTabsLoadTheirGridAndCellOpensDetails() {
        HomeActivity home = launch(HomeActivity.class);
        View page = page(home, R.id.tvEmoji);
        TabLayout tabs = page.findViewById(R.id.tabLayout);
        RecyclerView rv = grid(page);
        waitUntil(() -> tabs.getTabCount() == 3 && itemCount(rv) == 6);
        // A fixed 300 ms pause lets the first tab's load finish, so the later count of 7 can only
        // come from tab 1.
        long settle = System.currentTimeMillis() + 300;
        waitUntil(() -> System.currentTimeMillis() > settle);
        assertEquals("可爱表情", ((TextView) tabs.getTabAt(1).getCustomView().findViewById(R.id.tabText)).getText());
        tabs.getTabAt(1).select();
        waitUntil(() -> itemCount(rv) == 7);
        assertTrue(urlAt(rv, 0).endsWith("/img08_pink.png"));
        EmojiDetailsActivity.url = null;
        cell(rv, 0).performClick();
        assertOpened(home, EmojiDetailsActivity.class);
        assertEquals(urlAt(rv, 0), EmojiDetailsActivity.url);
    }

    @Test
    public void gifPageOpensTagsPopularAndDetails() {
        HomeActivity home = launch(HomeActivity.class);
        View page = page(home, R.id.tvGif);
        RecyclerView rv = grid(page);
        // Waiting for the header to hide as well as for six items ensures the first refresh has
        // ended before the tags are used.
        waitUntil(() -> itemCount(rv) == 6 && header(page).getVisibility() == View.GONE);
        String[] names = {"时尚炫酷", "可爱治愈", "创意简约", "风景自然"};
        tapUntilOpens(home, page.findViewById(R.id.tab1));
        shadowOf(home).getNextStartedActivity();
        for (int i = 0; i < 4; i++) {
            GIFListActivity.hashid = null;
            page.findViewById(TABS[i]).performClick();
            assertOpened(home, GIFListActivity.class);
            assertEquals("Gf5TnM8yZ3" + "abcd".charAt(i), GIFListActivity.hashid);
            assertEquals(names[i], GIFListActivity.title);
        }
        page.findViewById(R.id.ivPopular).performClick();
        assertOpened(home, GIFPopularActivity.class);
        WallpaperDetailsActivity.url = null;
        cell(rv, 1).performClick();
        assertOpened(home, WallpaperDetailsActivity.class);
        assertEquals(urlAt(rv, 1), WallpaperDetailsActivity.url);
    }

    /**
     * Table-driven: screen i must load counts[i] items starting with first[i], e.g. i = 1
     * (AvatarPopularActivity) expects 10 items starting with img01_red.png. Only the first two
     * screens (i < 2) open avatar details; the rest, GIF lists included, open wallpaper details.
     */
    @Test
    public void listScreensLoadTheirGridAndOpenDetails() {
        AvatarListActivity.hashid = "Hq2LwB7cT1b";
        GIFListActivity.hashid = "Gf5TnM8yZ3c";
        WallpaperListActivity.hashid = "Wp4HcJ6uQ7d";
        Class<?>[] screens = {AvatarListActivity.class, AvatarPopularActivity.class, GIFListActivity.class,
                GIFPopularActivity.class, WallpaperListActivity.class, WallpaperPopularActivity.class,
                LatestWallpaperListActivity.class};
        int[] counts = {7, 10, 6, 6, 7, 8, 10};
        String[] first = {"img08_pink.png", "img01_red.png", "anim04_teal_orange.gif", "anim01_red_yellow.gif",
                "img08_pink.png", "img06_blue.png", "img10_grey.png"};
        for (int i = 0; i < screens.length; i++) {
            int n = counts[i];
            Activity screen = launch(screens[i].asSubclass(Activity.class));
            View root = screen.findViewById(android.R.id.content);
            RecyclerView rv = grid(root);
            waitUntil(() -> itemCount(rv) == n && header(root).getVisibility() == View.GONE);
            assertTrue(screens[i].getSimpleName(), urlAt(rv, 0).endsWith("/" + first[i]));
            // Both url fields are cleared so the assertion proves the click itself set the one
            // that is checked.
            AvatarDetailsActivity.url = null;
            WallpaperDetailsActivity.url = null;
            cell(rv, 1).performClick();
            boolean avatar = i < 2;
            assertOpened(screen, avatar ? AvatarDetailsActivity.class : WallpaperDetailsActivity.class);
            assertEquals(urlAt(rv, 1), avatar ? AvatarDetailsActivity.url : WallpaperDetailsActivity.url);
        }
    }

    /**
     * Loads six items, then refreshes twice with hashid "tA1ZINOSt5e": first from the normal
     * server, then from a port with nothing listening. Each pass must show the header, hide it
     * again, and keep the six items and the first url.
     */
    @Test
    public void emptyOrFailedAnswerKeepsGridAndEndsRefresh() throws Exception {
        AvatarListActivity.hashid = "Hq2LwB7cT1a";
        AvatarListActivity screen = launch(AvatarListActivity.class);
        View root = screen.findViewById(android.R.id.content);
        RecyclerView rv = grid(root);
        waitUntil(() -> itemCount(rv) == 6 && header(root).getVisibility() == View.GONE);
        String url = urlAt(rv, 0);
        int port;
        // Binding port 0 picks a free port; closing the socket at once leaves nothing listening
        // there.
        try (ServerSocket s = new ServerSocket(0)) {
            port = s.getLocalPort();
        }
        String[] bases = {server.baseUrl(), "http://127.0.0.1:" + port};
        AvatarListActivity.hashid = "tA1ZINOSt5e";
        try {
            for (String base : bases) {
                System.setProperty("stk.res.base", base);
                ((SmartRefreshLayout) root.findViewById(R.id.refreshTabItem)).autoRefresh();
                assertEquals(View.VISIBLE, header(root).getVisibility());
                waitUntil(() -> header(root).getVisibility() == View.GONE);
                assertEquals(6, itemCount(rv));
                assertEquals(url, urlAt(rv, 0));
            }
        } finally {
            System.setProperty("stk.res.base", server.baseUrl());
        }
    }

    @Test
    public void missingAvatarTagOpensNothingAndFailedPopularEndsRefresh() throws Exception {
        // The temporary content.txt lists an avatar entry with only two tags, t1 and t2, for a
        // second ContentServer on a free port.
        Path dir = Files.createTempDirectory("content");
        Files.write(dir.resolve("content.txt"), ("tA1ZINOSt5e | 头像 | t1 t2 |\nt1 | 情侣头像 | |\nt2 | 女生头像 | |\n")
                .getBytes(StandardCharsets.UTF_8));
        // The property is set only for the start call and cleared straight after.
        System.setProperty("content.data.dir", dir.toString());
        ContentServer other = ContentServer.start(0);
        System.clearProperty("content.data.dir");
        System.setProperty("stk.res.base", other.baseUrl());
        try {
            HomeActivity home = launch(HomeActivity.class);
            View page = page(home, R.id.tvAvatar);
            // tab2 must open the list with hashid "t2"; tab3 and tab4 have no tag in this data, so
            // clicking them must start nothing.
            tapUntilOpens(home, page.findViewById(R.id.tab2));
            assertOpened(home, AvatarListActivity.class);
            assertEquals("t2", AvatarListActivity.hashid);
            page.findViewById(R.id.tab3).performClick();
            page.findViewById(R.id.tab4).performClick();
            assertNull(shadowOf(home).getNextStartedActivity());
            // The page's popular grid must still end its refresh, and it stays empty.
            waitUntil(() -> header(page).getVisibility() == View.GONE);
            assertEquals(0, itemCount(grid(page)));
        } finally {
            other.stop();
            System.setProperty("stk.res.base", server.baseUrl());
        }
    }
}
