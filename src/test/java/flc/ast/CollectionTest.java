/*
 * Drives the collection screen through clicks and checks the list, count label, edit mode, toasts,
 * saved files and stores after each step. fill puts URLs of files served by the test server into
 * one collect store and returns them in the same order for later comparison. Tabs 0 to 3 show the
 * wallpaper, avatar, emoji and GIF stores in that order. Cells are found through
 * findViewHolderForAdapterPosition, so a row must be laid out before it can be read or tapped; the
 * helpers idle the looper before looking.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Environment;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import flc.ast.activity.AvatarDetailsActivity;
import flc.ast.activity.CollectionActivity;
import flc.ast.activity.EmojiDetailsActivity;
import flc.ast.activity.WallpaperDetailsActivity;
import flc.ast.adapter.CollectionAdapter;
import flc.ast.bean.CollectionBean;
import flc.ast.databinding.ActivityCollectionBinding;
import flc.ast.utils.AvatarCollectManager;
import flc.ast.utils.EmojiCollectManager;
import flc.ast.utils.GifCollectManager;
import flc.ast.utils.WallpaperCollectManager;
import gyjf.ppztbz.com.R;
import stark.common.basic.collect.BaseCollectManager;

public class CollectionTest extends AppTestBase {

    /**
     * Each url points at a file under the server's /files/ path, such as
     * <base>/files/img01_red.png.
     */
    private static String url(String name) {
        return server.baseUrl() + "/files/" + name;
    }

    /**
     * Adds the urls one by one in argument order, so the returned list can be compared with both
     * the store and the screen list.
     */
    private static List<String> fill(BaseCollectManager store, String... names) {
        List<String> urls = new ArrayList<>();
        for (String name : names) {
            store.add(url(name));
            urls.add(url(name));
        }
        return urls;
    }

    /**
     * mDataBinding is protected in BaseAc, which lives in this package, so the test can read it
     * directly.
     */
    private static ActivityCollectionBinding binding(CollectionActivity activity) {
        return activity.mDataBinding;
    }

    private static RecyclerView list(CollectionActivity activity) {
        return binding(activity).layCollection.recyclerView;
    }

    private static CollectionAdapter adapter(CollectionActivity activity) {
        return (CollectionAdapter) list(activity).getAdapter();
    }

    /**
     * Collects urls in adapter order, so equality checks cover both the content and the order of
     * the list.
     */
    private static List<String> urls(CollectionActivity activity) {
        List<String> urls = new ArrayList<>();
        for (Object bean : adapter(activity).getData()) {
            urls.add(((CollectionBean) bean).url);
        }
        return urls;
    }

    private static void selectTab(CollectionActivity activity, int position) {
        // The 100 ms idle lets the list refill for the new tab before callers read it.
        binding(activity).layCollection.tabLayout.getTabAt(position).select();
        idle(100);
    }

    private static View cell(CollectionActivity activity, int position) {
        idle(100);
        // A row that is not laid out has no view holder, and this line then throws
        // NullPointerException.
        return list(activity).findViewHolderForAdapterPosition(position).itemView;
    }

    private static void tap(CollectionActivity activity, int position) {
        cell(activity, position).performClick();
        // The 150 ms idle after the click lets the selection update and the count label change.
        idle(150);
    }

    /**
     * Counts rows whose check view R.id.iv is visible. It reads every adapter position, so it only
     * works while all rows are on screen.
     */
    private static int checksShown(CollectionActivity activity) {
        idle(100);
        int shown = 0;
        for (int i = 0; i < itemCount(list(activity)); i++) {
            shown += cell(activity, i).findViewById(R.id.iv).getVisibility() == View.VISIBLE ? 1 : 0;
        }
        return shown;
    }

    private static String count(CollectionActivity activity) {
        return binding(activity).tvManageFavorites.getText().toString();
    }

    /**
     * Edit mode means the edit bar is visible while the normal title bar is not.
     */
    private static boolean editing(CollectionActivity activity) {
        return binding(activity).editLayout.getVisibility() == View.VISIBLE
                && binding(activity).titleLayout.getVisibility() != View.VISIBLE;
    }

    @Test
    public void tabsListTheirStores() {
        // Sizes differ per store (2, 3, 1, 2), so a tab showing the wrong store fails the size
        // check.
        List<List<String>> stores = Arrays.asList(
                fill(WallpaperCollectManager.getInstance(), "img01_red.png", "img02_orange.png"),
                fill(AvatarCollectManager.getInstance(), "img03_yellow.png", "img04_green.png", "img05_teal.png"),
                fill(EmojiCollectManager.getInstance(), "img06_blue.png"),
                fill(GifCollectManager.getInstance(), "anim01_red_yellow.gif", "anim02_blue_green.gif"));
        // The wallpaper and GIF tabs use the wallpaper cell layout, and the avatar and emoji tabs
        // share the plain one.
        int[] layouts = {R.layout.item_collection_wallpape, R.layout.item_collection, R.layout.item_collection,
                R.layout.item_collection_wallpape};
        HomeActivity home = launch(HomeActivity.class);
        // Entering through the home screen's tvMine also checks that this button opens the
        // collection screen.
        home.findViewById(R.id.tvMine).performClick();
        CollectionActivity activity = follow(home, CollectionActivity.class).get();
        TabLayout tabs = binding(activity).layCollection.tabLayout;
        String[] names = activity.getResources().getStringArray(R.array.tab);
        assertEquals(4, tabs.getTabCount());
        for (int i = 0; i < 4; i++) {
            selectTab(activity, i);
            // Each tab label sits in the custom view's tabText and must match the string array
            // entry at the same index.
            assertEquals(names[i], ((android.widget.TextView) tabs.getTabAt(i).getCustomView()
                    .findViewById(R.id.tabText)).getText().toString());
            assertEquals(stores.get(i), urls(activity));
            assertEquals(stores.get(i).size(), itemCount(list(activity)));
            assertEquals(layouts[i], adapter(activity).layoutResId);
        }
    }

    @Test
    public void rowGoesWhenDetailsLeaveUncollected() {
        List<String> avatars = fill(AvatarCollectManager.getInstance(), "img03_yellow.png", "img04_green.png");
        CollectionActivity activity = launch(CollectionActivity.class);
        selectTab(activity, 1);
        // Position 1 is the second avatar; selecting tab 1 first makes the avatar store the one
        // listed.
        cell(activity, 1).performClick();
        ActivityController<AvatarDetailsActivity> details = follow(activity, AvatarDetailsActivity.class);
        assertEquals(avatars.get(1), AvatarDetailsActivity.url);
        // The url is collected, so this click removes it from the store, as the last assertion
        // confirms.
        details.get().findViewById(R.id.ivCollection).performClick();
        details.get().finish();
        // Ends the details screen's lifecycle before the collection list is checked for the
        // dropped row.
        details.pause().stop().destroy();
        idle(100);
        assertEquals(avatars.subList(0, 1), urls(activity));
        assertEquals(avatars.subList(0, 1), AvatarCollectManager.getInstance().getCollectList());
    }

    @Test
    public void editCheckAndCancelFavourites() {
        List<String> urls = fill(WallpaperCollectManager.getInstance(),
                "img01_red.png", "img02_orange.png", "img03_yellow.png");
        CollectionActivity activity = launch(CollectionActivity.class);
        binding(activity).ivEdit.performClick();
        assertTrue(editing(activity));
        assertEquals(3, checksShown(activity));
        // Taps the first and third rows, leaving the middle one unchecked.
        tap(activity, 0);
        tap(activity, 2);
        assertEquals("已选2项", count(activity));
        // Cancelling removes only the checked rows. The store and the list keep the middle url,
        // the count resets to 0, and edit mode ends.
        binding(activity).layCollection.cancelFavorite.performClick();
        idle(150);
        assertEquals(urls.subList(1, 2), WallpaperCollectManager.getInstance().getCollectList());
        assertEquals(urls.subList(1, 2), urls(activity));
        assertEquals("取消收藏成功", latestToast());
        assertEquals("已选0项", count(activity));
        assertFalse(editing(activity));
    }

    @Test
    public void selectAllAndSave() {
        List<String> urls = fill(EmojiCollectManager.getInstance(), "img05_teal.png", "img08_pink.png");
        // Grants media permission before any save so the save path is not stopped by a permission
        // check.
        grantMedia();
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        CollectionActivity activity = launch(CollectionActivity.class);
        selectTab(activity, 2);
        binding(activity).ivEdit.performClick();
        binding(activity).tvSelectAll.performClick();
        idle(150);
        assertEquals("已选2项", count(activity));
        // mkdirs ensures listFiles does not return null; the snapshot taken next excludes files
        // that were already present.
        pictures.mkdirs();
        List<File> before = Arrays.asList(pictures.listFiles());
        binding(activity).layCollection.saveIcon.performClick();
        File dir = new File("stubs/content/data/files");
        // The expected total is the combined size of the two source files, so the check passes
        // only when both saves wrote the full file bytes.
        long expected = new File(dir, "img05_teal.png").length() + new File(dir, "img08_pink.png").length();
        List<File> saved = new ArrayList<>();
        // The listing is rebuilt each round minus the earlier snapshot, and polling also waits for
        // a toast, since saving finishes later than the click.
        waitUntil(() -> {
            saved.clear();
            saved.addAll(Arrays.asList(pictures.listFiles()));
            saved.removeAll(before);
            return saved.stream().mapToLong(File::length).sum() == expected && latestToast() != null;
        });
        assertEquals("已保存到系统相册", latestToast());
        assertEquals(2, saved.size());
        assertTrue(saved.stream().allMatch(f -> f.getName().endsWith(".jpg")));
        // Saving leaves the emoji store unchanged.
        assertEquals(urls, EmojiCollectManager.getInstance().getCollectList());
    }

    @Test
    public void selectAllReachesRowsOffScreen() {
        for (int i = 0; i < 12; i++) {
            // The query suffix makes each of the 12 urls different while they all point at the
            // same file.
            fill(WallpaperCollectManager.getInstance(), "img01_red.png?n=" + i);
        }
        CollectionActivity activity = launch(CollectionActivity.class);
        binding(activity).ivEdit.performClick();
        // There are more rows than fit on screen, so the count of 12 shows that select all also
        // marks rows that are not laid out.
        binding(activity).tvSelectAll.performClick();
        idle(150);
        assertEquals("已选12项", count(activity));
        binding(activity).layCollection.cancelFavorite.performClick();
        idle(150);
        assertTrue(WallpaperCollectManager.getInstance().getCollectList().isEmpty());
    }

    @Test
    public void saveWithNothingSelectedLeavesNoDialog() {
        // One row, edit mode never entered, so nothing is selected when save is tapped.
        fill(WallpaperCollectManager.getInstance(), "img01_red.png");
        grantMedia();
        CollectionActivity activity = launch(CollectionActivity.class);
        binding(activity).layCollection.saveIcon.performClick();
        idle(500);
        // Passes whether no dialog was ever created or the latest one is already closed.
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void emptyTabReturnsHome() {
        CollectionActivity activity = launch(CollectionActivity.class);
        // Nothing was filled, so the first tab's list is empty and the adapter shows its empty
        // layout.
        assertEquals(0, adapter(activity).getData().size());
        View toHome = adapter(activity).getEmptyLayout().findViewById(R.id.toHome);
        assertNotNull(toHome);
        toHome.performClick();
        // toHome both requests the home screen and finishes the collection screen.
        assertEquals(HomeActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void eachTabOpensItsDetailsScreen() {
        // One url per store, taken as element 0 of fill's result.
        String[] urls = {fill(WallpaperCollectManager.getInstance(), "img01_red.png").get(0),
                fill(AvatarCollectManager.getInstance(), "img02_orange.png").get(0),
                fill(EmojiCollectManager.getInstance(), "img03_yellow.png").get(0),
                fill(GifCollectManager.getInstance(), "anim01_red_yellow.gif").get(0)};
        // The GIF tab opens the same details screen as the wallpaper tab.
        List<Class<? extends Activity>> screens = Arrays.asList(WallpaperDetailsActivity.class,
                AvatarDetailsActivity.class, EmojiDetailsActivity.class, WallpaperDetailsActivity.class);
        CollectionActivity activity = launch(CollectionActivity.class);
        for (int i = 0; i < 4; i++) {
            selectTab(activity, i);
            cell(activity, 0).performClick();
            follow(activity, screens.get(i));
            // Read after follow has started the details screen, so each static url field holds
            // what that screen received; index i picks the field for tab i.
            String[] opened = {WallpaperDetailsActivity.url, AvatarDetailsActivity.url, EmojiDetailsActivity.url,
                    WallpaperDetailsActivity.url};
            assertEquals(urls[i], opened[i]);
        }
    }

    @Test
    public void editRefusedOnEmptyTab() {
        // Only the avatar store gets an item, while the screen opens on its first tab. The edit
        // click therefore meets an empty list, shows a toast and stays out of edit mode.
        fill(AvatarCollectManager.getInstance(), "img02_orange.png");
        CollectionActivity activity = launch(CollectionActivity.class);
        binding(activity).ivEdit.performClick();
        idle(100);
        assertEquals("暂无数据", latestToast());
        assertFalse(editing(activity));
    }

    @Test
    public void secondTapUnchecksAndLeavingEditHidesChecks() {
        fill(WallpaperCollectManager.getInstance(), "img01_red.png", "img02_orange.png");
        CollectionActivity activity = launch(CollectionActivity.class);
        binding(activity).ivEdit.performClick();
        tap(activity, 0);
        tap(activity, 1);
        // A second tap on row 0 unchecks it, leaving only row 1 selected.
        tap(activity, 0);
        assertEquals("已选1项", count(activity));
        // tvManage leaves edit mode, and the check marks on every row hide with it.
        binding(activity).tvManage.performClick();
        assertFalse(editing(activity));
        assertEquals(0, checksShown(activity));
        binding(activity).ivEdit.performClick();
        // Re-entering edit mode shows the check views on both rows again.
        assertEquals(2, checksShown(activity));
        selectTab(activity, 3);
        // Switching tabs also ends edit mode.
        assertFalse(editing(activity));
    }

    @Test
    public void backFinishes() {
        CollectionActivity activity = launch(CollectionActivity.class);
        // The back button must finish the collection screen.
        binding(activity).ivBack.performClick();
        assertTrue(activity.isFinishing());
    }
}
