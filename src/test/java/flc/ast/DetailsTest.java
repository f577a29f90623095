/*
 * Drives the avatar, emoji and wallpaper detail screens under Robolectric against the test server
 * reached through server.baseUrl(). It checks collect toggling, saving to the public Pictures
 * folder, setting still and animated wallpapers, and the EventBus messages each screen posts. Each
 * test first sets the static url (and title) fields the activity reads, then builds or launches
 * it. The Events subscriber is registered before and unregistered after every test, so its list
 * holds only messages from the current test.
 */
package flc.ast;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.net.Uri;
import android.os.Environment;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.blankj.utilcode.util.SPUtils;
import com.stark.callshow.service.VideoWallpaperService;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import flc.ast.EventBus.EventMessage;
import flc.ast.activity.AvatarDetailsActivity;
import flc.ast.activity.EmojiDetailsActivity;
import flc.ast.activity.WallpaperDetailsActivity;
import flc.ast.databinding.ActivityAvatarAndEmojiBinding;
import flc.ast.databinding.ActivityAvatarAndEmojiBindingImpl;
import flc.ast.databinding.ActivityWallpapeDetailsBinding;
import flc.ast.databinding.ActivityWallpapeDetailsBindingImpl;
import flc.ast.utils.AvatarCollectManager;
import flc.ast.utils.EmojiCollectManager;
import flc.ast.utils.GifCollectManager;
import flc.ast.utils.WallpaperCollectManager;
import stark.common.basic.collect.BaseCollectManager;

import gyjf.ppztbz.com.R;

public class DetailsTest extends AppTestBase {

    /**
     * EventBus subscriber that records the message string of every EventMessage delivered to it,
     * in arrival order, so tests can compare the exact sequence a screen posted.
     */
    public static class Events {
        final List<String> posted = new ArrayList<>();

        @Subscribe
        public void on(EventMessage event) {
            posted.add(event.message);
        }
    }

    /**
     * JUnit creates a new test instance for each test method, so this list starts empty in every
     * test.
     */
    private final Events events = new Events();

    /**
     * Registering before any activity is built means messages posted during creation are captured
     * as well.
     */
    @Before
    public void register() {
        EventBus.getDefault().register(events);
    }

    /**
     * Unregistering stops the process-wide default bus from holding this instance, which would
     * otherwise go on receiving later tests' messages.
     */
    @After
    public void unregister() {
        EventBus.getDefault().unregister(events);
    }

    /**
     * Builds the URL of a named file on the test server, e.g. file("img01_red.png") gives the base
     * URL followed by "/files/img01_red.png".
     */
    private static String file(String name) {
        return server.baseUrl() + "/files/" + name;
    }

    /**
     * Returns the resource id that Robolectric's drawable shadow recorded for the view's current
     * drawable, so tests compare against R.drawable ids instead of bitmaps.
     */
    private static int icon(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    /**
     * DataBindingUtil.bind returns the binding already attached to the activity's root layout
     * (first child of android.R.id.content), so its variables such as mUrl are the ones the
     * activity set; T is inferred from the assignment target.
     */
    private static <T extends ViewDataBinding> T binding(Activity activity) {
        return DataBindingUtil.bind(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
    }

    /**
     * listFiles returns null when the directory is missing or unreadable; that case becomes an
     * empty list, and the list is mutable so callers can use removeAll.
     */
    private static List<File> pictures() {
        File[] files = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles();
        return files == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(files));
    }

    /**
     * Shared flow for the avatar and emoji screens, which both use ActivityAvatarAndEmojiBinding:
     * the first click on the collect icon must add url to store and switch an_sc1 to an_sc2, the
     * second must remove it and switch back. After both clicks and destruction the messages must
     * be exactly "Fragment2", "Fragment2", "CollectionActivity".
     */
    private void checkCollect(Class<? extends Activity> cls, BaseCollectManager store, String url) {
        events.posted.clear();
        // setup() takes the activity through create, start and resume and makes it visible, so the
        // binding and click listeners exist before the clicks.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls).setup();
        Activity details = controller.get();
        ActivityAvatarAndEmojiBinding binding = binding(details);
        assertEquals(url, binding.mUrl);
        // The preview loads asynchronously from the server; waiting for its drawable means the
        // screen has finished loading before it is clicked.
        waitUntil(() -> ((ActivityAvatarAndEmojiBindingImpl) binding).ivPreview.getDrawable() != null);
        ImageView collect = details.findViewById(R.id.ivCollection);
        assertEquals(R.drawable.an_sc1, icon(collect));
        collect.performClick();
        // A short idle between click and assertion lets pending work run before the store and icon
        // are checked.
        idle(50);
        assertTrue(store.isCollect(url));
        assertEquals(R.drawable.an_sc2, icon(collect));
        assertEquals(Arrays.asList("Fragment2"), events.posted);
        collect.performClick();
        idle(50);
        assertFalse(store.isCollect(url));
        assertEquals(R.drawable.an_sc1, icon(collect));
        // Tearing the activity down in lifecycle order is what yields the trailing
        // "CollectionActivity" message checked next.
        controller.pause().stop().destroy();
        assertEquals(Arrays.asList("Fragment2", "Fragment2", "CollectionActivity"), events.posted);
    }

    /**
     * Runs the same collect flow on both screens with different files, then checks the emoji url
     * never reached the avatar store, i.e. each screen writes only to its own store.
     */
    @Test
    public void avatarAndEmojiCollectToggleTheirStores() {
        AvatarDetailsActivity.url = file("img01_red.png");
        AvatarDetailsActivity.title = "头像";
        checkCollect(AvatarDetailsActivity.class, AvatarCollectManager.getInstance(), AvatarDetailsActivity.url);
        EmojiDetailsActivity.url = file("img02_orange.png");
        EmojiDetailsActivity.title = "表情";
        checkCollect(EmojiDetailsActivity.class, EmojiCollectManager.getInstance(), EmojiDetailsActivity.url);
        assertFalse(AvatarCollectManager.getInstance().isCollect(EmojiDetailsActivity.url));
    }

    /**
     * The same wallpaper screen must use the still-image store for the PNG (i = 0) and the GIF
     * store for the GIF (i = 1); stores[1 - i] is the other store and must stay untouched, so i =
     * 0 checks the GIF store and i = 1 the wallpaper store.
     */
    @Test
    public void wallpaperCollectUsesGifOrStillStore() {
        String[] urls = {file("img03_yellow.png"), file("anim01_red_yellow.gif")};
        BaseCollectManager[] stores = {WallpaperCollectManager.getInstance(), GifCollectManager.getInstance()};
        for (int i = 0; i < 2; i++) {
            WallpaperDetailsActivity.url = urls[i];
            ActivityController<WallpaperDetailsActivity> controller =
                    Robolectric.buildActivity(WallpaperDetailsActivity.class).setup();
            WallpaperDetailsActivity details = controller.get();
            ActivityWallpapeDetailsBinding binding = binding(details);
            assertEquals(urls[i], binding.mUrl);
            waitUntil(() -> ((ActivityWallpapeDetailsBindingImpl) binding).ivPreview.getDrawable() != null);
            ImageView collect = binding.ivCollect;
            // Confirms the binding field and the looked-up id refer to the same view, so the
            // clicks go to the collect button.
            assertEquals(R.id.ivCollect, collect.getId());
            assertEquals(R.drawable.icon_sc1, icon(collect));
            // No idle here: the icon and store must already have changed when performClick
            // returns.
            collect.performClick();
            assertEquals(R.drawable.icon_sc2, icon(collect));
            assertTrue(stores[i].isCollect(urls[i]));
            assertFalse(stores[1 - i].isCollect(urls[i]));
            collect.performClick();
            assertEquals(R.drawable.icon_sc1, icon(collect));
            assertFalse(stores[i].isCollect(urls[i]));
            // Clearing just before destruction isolates the single "CollectionActivity" message;
            // messages from the clicks are not checked in this test.
            events.posted.clear();
            controller.pause().stop().destroy();
            assertEquals(Arrays.asList("CollectionActivity"), events.posted);
        }
    }

    /**
     * With an empty url both screens must pass through their whole lifecycle without throwing, and
     * with no collect clicks nothing is posted, not even on destroy.
     */
    @Test
    public void screensOpenedWithoutUrlCloseCleanly() {
        WallpaperDetailsActivity.url = "";
        Robolectric.buildActivity(WallpaperDetailsActivity.class).setup().pause().stop().destroy();
        EmojiDetailsActivity.url = "";
        EmojiDetailsActivity.title = "表情";
        Robolectric.buildActivity(EmojiDetailsActivity.class).setup().pause().stop().destroy();
        assertTrue(events.posted.isEmpty());
    }

    /**
     * grantMedia before the click lets the save pass the permission check; exactly one new file
     * must appear, named .jpg, whose bytes equal the source PNG read from
     * stubs/content/data/files, so the download is stored unchanged despite the extension.
     */
    @Test
    public void saveWritesThePictureAfterPermission() throws IOException {
        grantMedia();
        AvatarDetailsActivity.url = file("img04_green.png");
        AvatarDetailsActivity.title = "头像";
        AvatarDetailsActivity details = launch(AvatarDetailsActivity.class);
        List<File> before = pictures();
        details.findViewById(R.id.ivSave).performClick();
        // A dialog is showing right after the click and must be dismissed by the time the success
        // toast appears.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        waitUntil(() -> "已保存到系统相册".equals(latestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        List<File> saved = pictures();
        // Removing the earlier listing leaves only files created by this save, so files left by
        // other tests do not matter.
        saved.removeAll(before);
        assertEquals(1, saved.size());
        assertTrue(saved.get(0).getName().endsWith(".jpg"));
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/content/data/files/img04_green.png")),
                Files.readAllBytes(saved.get(0).toPath()));
    }

    /**
     * Without grantMedia the click must end with the permission-needed toast, never create a
     * dialog (getLatestDialog stays null) and leave the file count as it was; idle(500) gives the
     * refusal path time to finish.
     */
    @Test
    public void deniedPermissionSavesNothing() {
        EmojiDetailsActivity.url = file("img05_teal.png");
        EmojiDetailsActivity.title = "表情";
        EmojiDetailsActivity details = launch(EmojiDetailsActivity.class);
        int before = pictures().size();
        details.findViewById(R.id.ivSave).performClick();
        idle(500);
        assertEquals("保存图片需要访问相册的权限", latestToast());
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(before, pictures().size());
    }

    /**
     * missing.png is not on the server, so the download fails and the toast must carry the HTTP
     * status, with the dialog dismissed and no file written.
     */
    @Test
    public void failedDownloadToastsItsCause() {
        grantMedia();
        WallpaperDetailsActivity.url = file("missing.png");
        WallpaperDetailsActivity details = launch(WallpaperDetailsActivity.class);
        int before = pictures().size();
        details.findViewById(R.id.ivSave).performClick();
        // Waiting for any toast and then checking its exact text turns a wrong message into a
        // clear mismatch rather than a timeout.
        waitUntil(() -> latestToast() != null);
        assertEquals("下载失败: HTTP 404", latestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(before, pictures().size());
    }

    /**
     * No grantMedia here; after the success toast the WallpaperManager shadow must hold a bitmap
     * for FLAG_SYSTEM.
     */
    @Test
    public void setStillBecomesSystemWallpaper() {
        WallpaperDetailsActivity.url = file("img06_blue.png");
        WallpaperDetailsActivity details = launch(WallpaperDetailsActivity.class);
        details.findViewById(R.id.ivSetWallpaper).performClick();
        waitUntil(() -> "设置壁纸成功".equals(latestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        WallpaperManager manager = WallpaperManager.getInstance(RuntimeEnvironment.getApplication());
        assertNotNull(shadowOf(manager).getBitmap(WallpaperManager.FLAG_SYSTEM));
    }

    /**
     * For a GIF the screen must write a non-empty .mp4, store its uri under "wallpaper_video" and
     * set "is_mute" in the "callShow" preferences, then start the live-wallpaper chooser for
     * result with request code 100, naming VideoWallpaperService in this package. RESULT_OK and
     * RESULT_CANCELED must then give the success and failure toasts.
     */
    @Test
    public void setGifOffersVideoToLiveWallpaperPicker() {
        WallpaperDetailsActivity.url = file("anim02_blue_green.gif");
        WallpaperDetailsActivity details = launch(WallpaperDetailsActivity.class);
        ShadowActivity shadow = shadowOf(details);
        details.findViewById(R.id.ivSetWallpaper).performClick();
        waitUntil(() -> shadow.peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
        assertEquals(100, started.requestCode);
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, started.intent.getAction());
        ComponentName service = started.intent.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT);
        assertEquals(VideoWallpaperService.class.getName(), service.getClassName());
        assertEquals(details.getPackageName(), service.getPackageName());
        // The preference holds a uri string; its path is read back as a local file.
        File video = new File(Uri.parse(SPUtils.getInstance("callShow").getString("wallpaper_video")).getPath());
        assertTrue(video.getName().endsWith(".mp4") && video.length() > 0);
        assertTrue(SPUtils.getInstance("callShow").getBoolean("is_mute"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // receiveResult finds the request code used with this intent and delivers the result to
        // the activity as if the chooser had returned.
        shadow.receiveResult(started.intent, Activity.RESULT_OK, null);
        assertEquals("设置动态壁纸成功", latestToast());
        shadow.receiveResult(started.intent, Activity.RESULT_CANCELED, null);
        assertEquals("设置动态壁纸失败", latestToast());
    }
}
