/*
 * Shows the user's collected items in four tabs, where each tab index maps to a collect manager
 * whose stored URL list becomes the grid's data. Selecting a tab rebuilds the adapter from that
 * manager and leaves edit mode. In edit mode, taps toggle selection flags on the items, and the
 * selected URLs can either be deleted from the current tab's manager or downloaded to public
 * storage once a permission is granted. Outside edit mode, a tap hands the item's URL to a detail
 * activity through its static fields. An EventBus message from a detail screen later removes the
 * last tapped row.
 */
package flc.ast.activity;

import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.stark.downloader.Downloader;
import com.stark.downloader.FailCause;

import flc.ast.BaseAc;
import flc.ast.EventBus.EventMessage;
import flc.ast.HomeActivity;
import flc.ast.adapter.CollectionAdapter;
import flc.ast.bean.CollectionBean;
import flc.ast.databinding.ActivityCollectionBinding;
import flc.ast.utils.AvatarCollectManager;
import flc.ast.utils.EmojiCollectManager;
import flc.ast.utils.GifCollectManager;
import flc.ast.utils.WallpaperCollectManager;
import flc.ast.view.MyTitleView;

import gyjf.ppztbz.com.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import stark.common.basic.collect.BaseCollectManager;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.StkPermissionHelper;

public class CollectionActivity extends BaseAc<ActivityCollectionBinding> {

    /**
     * Message text that EmojiDetailsActivity posts when its item is no longer collected;
     * onMessageEvent acts only on this value.
     */
    public static final String MessageID = "CollectionActivity";

    private TabLayout tabLayout;

    /**
     * Index of the selected tab, set first in onTabSelected; del() uses it as the map key, and
     * onItemClickCallback uses it to choose between the avatar and emoji screens.
     */
    private int tabPos;

    /**
     * Position of the last tapped row, recorded in both modes; it is the row removed when a
     * MessageID event arrives.
     */
    private int adapterPos;

    private MotionLayout motionLayout;

    private RecyclerView rvList;

    /**
     * Tab index 0 to 3 mapped to its collect manager, filled in initData. The tab order in
     * R.array.tab must match these keys, because lookups use the tab position.
     */
    private Map<Integer, BaseCollectManager> map = new HashMap<>();

    /**
     * Replaced on every tab selection and after each delete, so the showCheck and selectAll flags
     * kept on it reset with every rebuild.
     */
    private CollectionAdapter collectionAdapter;

    @Override
    public int onCreate() {
        // Registration happens here and is undone in onDestroy; without it, onMessageEvent
        // receives nothing.
        EventBus.getDefault().register(this);
        return R.layout.activity_collection;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.event1Container);
        mDataBinding.setClickListener(this);

        mDataBinding.tvSelectAll.setOnClickListener(this);
        mDataBinding.layCollection.cancelFavorite.setOnClickListener(this);
        mDataBinding.layCollection.saveIcon.setOnClickListener(this);

        tabLayout = mDataBinding.layCollection.tabLayout;
        motionLayout = mDataBinding.layCollection.motionLayout;
        rvList = mDataBinding.layCollection.recyclerView;

        // The counter starts at zero selected items and is reset to zero on each tab change and
        // after each delete.
        mDataBinding.tvManageFavorites.setText(getString(R.string.ManageFavorites, 0));

        String[] tabNames = getResources().getStringArray(R.array.tab);

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                tabPos = tab.getPosition();
                mDataBinding.tvManageFavorites.setText(getString(R.string.ManageFavorites, 0));
                View customView = tab.getCustomView();
                if (customView != null) {
                    TextView tabText = customView.findViewById(R.id.tabText);
                    tabText.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                    tabText.setBackgroundResource(R.drawable.bt_1);

                    String selectedTab = tabText.getText().toString();

                    // Adding the first tab in initData selects it and reaches this code, which is
                    // why the map is filled before any tab is created.
                    List<String> collectList = map.get(tab.getPosition()).getCollectList();

                    // Every row starts unselected, so selections never carry over between tabs.
                    List<CollectionBean> beanList = new ArrayList<>();
                    for (int i = 0; i < collectList.size(); i++) {
                        beanList.add(new CollectionBean(false, collectList.get(i)));
                    }
                    // Matches on the tab text. A tab whose name contains the second or third tab
                    // name (avatar and emoji in the map) gets item_collection; the others get the
                    // wallpaper layout. onItemClickCallback later switches on that layout id.
                    if (selectedTab.contains(tabNames[1]) || selectedTab.contains(tabNames[2])) {
                        collectionAdapter = new CollectionAdapter(R.layout.item_collection, beanList);
                    } else {
                        collectionAdapter = new CollectionAdapter(R.layout.item_collection_wallpape, beanList);
                    }
                    rvList.setLayoutManager(new GridLayoutManager(mContext, 3));
                    rvList.setAdapter(collectionAdapter);
                    collectionAdapter.setOnItemClickListener(new CollectionItemClickListener(CollectionActivity.this, 0));

                    // When the list is empty, the empty view replaces the grid, and its toHome
                    // button gets its own listener.
                    collectionAdapter.setEmptyView(R.layout.collection_empty);

                    View emptyLayout = collectionAdapter.getEmptyLayout();
                    View toHome = emptyLayout.findViewById(R.id.toHome);

                    toHome.setOnClickListener(new CollectionViewClickListener(CollectionActivity.this, 0));
                }
                // Every tab switch returns to the normal title bar and rewinds the motion layout
                // to its start state.
                mDataBinding.titleLayout.setVisibility(View.VISIBLE);
                mDataBinding.editLayout.setVisibility(View.GONE);
                motionLayout.transitionToStart();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View customView = tab.getCustomView();
                if (customView != null) {
                    TextView tabText = customView.findViewById(R.id.tabText);
                    // Unselected tabs go back to the grey text and the bt_2 background.
                    tabText.setTextColor(Color.parseColor("#8993B5"));
                    tabText.setBackgroundResource(R.drawable.bt_2);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public void initData() {
        String[] tabNames = getResources().getStringArray(R.array.tab);

        // Keys 0 to 3 follow the tab order: wallpaper, avatar, emoji, gif.
        map.put(0, WallpaperCollectManager.getInstance());
        map.put(1, AvatarCollectManager.getInstance());
        map.put(2, EmojiCollectManager.getInstance());
        map.put(3, GifCollectManager.getInstance());

        for (int i = 0; i < tabNames.length; i++) {
            TabLayout.Tab tab = tabLayout.newTab();
            // Each tab gets an inflated custom view, so that onTabSelected and onTabUnselected can
            // restyle its tabText.
            View tabView = LayoutInflater.from(mContext).inflate(R.layout.my_tablayout, null);
            TextView tabText = tabView.findViewById(R.id.tabText);
            tabText.setText(tabNames[i]);
            tab.setCustomView(tabView);

            tabLayout.addTab(tab);
        }
    }

    @Override
    public MyTitleView getMyTitle() {
        // The base class gets no title view; this screen's titleLayout and editLayout are switched
        // directly instead.
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.ivSave:
                checkPermissions();
                break;
            case R.id.ivBack:
                onBackPressed();
                break;
            case R.id.toHome:
                startActivity(HomeActivity.class);
                finish();
                break;
            case R.id.ivRight:
                // Edit mode needs at least one row; with an empty list the user sees a toast and
                // the screen stays as it is.
                if (collectionAdapter.getData().size() == 0) {
                    ToastUtils.showShort(getString(R.string.thereIsCurrentlyNoDataAvailable));
                    return;
                }
                mDataBinding.titleLayout.setVisibility(View.GONE);
                mDataBinding.editLayout.setVisibility(View.VISIBLE);
                motionLayout.transitionToEnd();

                // While showCheck is true, onItemClickCallback toggles selection instead of
                // opening a detail screen.
                collectionAdapter.showCheck = true;
                collectionAdapter.notifyDataSetChanged();
                break;
            case R.id.tvRightTitle:
                // Leaves edit mode, but the selected flags on the beans are left unchanged.
                mDataBinding.titleLayout.setVisibility(View.VISIBLE);
                mDataBinding.editLayout.setVisibility(View.GONE);
                motionLayout.transitionToStart();

                collectionAdapter.showCheck = false;
                collectionAdapter.notifyDataSetChanged();
                break;
            case R.id.tvSelectAll:
                // Marks every bean selected; the counter is updated from getSelectedUrls after the
                // redraw.
                collectionAdapter.selectAll = true;
                for (Object item : collectionAdapter.getData()) {
                    ((CollectionBean) item).selected = true;
                }
                collectionAdapter.notifyDataSetChanged();
                // The count is read 100 ms later, after the notify call, and is taken from
                // getSelectedUrls rather than from the list size.
                mDataBinding.tvManageFavorites.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mDataBinding.tvManageFavorites.setText(getString(R.string.ManageFavorites, collectionAdapter.getSelectedUrls().size()));
                    }
                }, 100);
                break;
            case R.id.CancelFavorite:
                del();
                break;
        }
    }

    private void del() {
        // Each selected URL is removed from the manager of the current tab, one at a time.
        List<String> dels = collectionAdapter.getSelectedUrls();
        for (int i = 0; i < dels.size(); i++) {
            map.get(tabPos).del(dels.get(i));
        }
        // After 100 ms the list is rebuilt from the manager's updated list instead of removing
        // rows from the adapter. The rebuild also leaves edit mode and resets the counter, just as
        // a tab switch does.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                List<String> collectList = map.get(tabPos).getCollectList();

                List<CollectionBean> beanList = new ArrayList<>();
                for (int i = 0; i < collectList.size(); i++) {
                    beanList.add(new CollectionBean(false, collectList.get(i)));
                }
                // Chooses the layout by tab index, whereas onTabSelected matches on tab text; the
                // two agree only while indices 1 and 2 are the avatar and emoji tabs.
                if (tabPos == 1 || tabPos == 2) {
                    collectionAdapter = new CollectionAdapter(R.layout.item_collection, beanList);
                } else {
                    collectionAdapter = new CollectionAdapter(R.layout.item_collection_wallpape, beanList);
                }
                rvList.setLayoutManager(new GridLayoutManager(mContext, 3));
                rvList.setAdapter(collectionAdapter);
                collectionAdapter.setOnItemClickListener(new CollectionItemClickListener(CollectionActivity.this, 1));

                collectionAdapter.setEmptyView(R.layout.collection_empty);

                View emptyLayout = collectionAdapter.getEmptyLayout();
                View toHome = emptyLayout.findViewById(R.id.toHome);

                toHome.setOnClickListener(new CollectionViewClickListener(CollectionActivity.this, 1));

                mDataBinding.titleLayout.setVisibility(View.VISIBLE);
                mDataBinding.editLayout.setVisibility(View.GONE);
                motionLayout.transitionToStart();

                mDataBinding.tvManageFavorites.setText(getString(R.string.ManageFavorites, 0));
                ToastUtils.showShort(getString(R.string.CancelSuccessful));
            }
        }, 100);
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        adapterPos = position;
        if (collectionAdapter.showCheck) {
            ((CollectionBean) collectionAdapter.getItem(position)).selected = !((CollectionBean) collectionAdapter.getItem(position)).selected;
            collectionAdapter.selectAll = false;
            collectionAdapter.notifyItemChanged(position);
            mDataBinding.tvManageFavorites.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mDataBinding.tvManageFavorites.setText(getString(R.string.ManageFavorites, collectionAdapter.getSelectedUrls().size()));
                }
            }, 100);
        } else {
            // The layout id picks the screen. The wallpaper layout (tabs 0 and 3) opens
            // WallpaperDetailsActivity; item_collection opens AvatarDetailsActivity on tab 1 and
            // EmojiDetailsActivity otherwise. The URL and title go into static fields before the
            // activity starts.
            switch (collectionAdapter.layoutResId) {
                case R.layout.item_collection_wallpape:
                    WallpaperDetailsActivity.url = ((CollectionBean) collectionAdapter.getItem(position)).url;
                    startActivity(WallpaperDetailsActivity.class);
                    break;
                case R.layout.item_collection:
                    if (tabPos == 1) {
                        AvatarDetailsActivity.url = ((CollectionBean) collectionAdapter.getItem(position)).url;
                        AvatarDetailsActivity.title = getString(R.string.avatarDetails);
                        startActivity(AvatarDetailsActivity.class);
                    } else {
                        EmojiDetailsActivity.url = ((CollectionBean) collectionAdapter.getItem(position)).url;
                        EmojiDetailsActivity.title = getString(R.string.PreviewEmoji);
                        startActivity(EmojiDetailsActivity.class);
                    }
                    break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventMessage event) {
        // Removes the row at the last tapped position; the detail screen has already changed the
        // manager, so only the adapter needs updating.
        if (event.message.equals(MessageID)) {
            collectionAdapter.remove(adapterPos);
        }
    }

    private void checkPermissions() {
        // download() runs only from onGranted; when permission is refused, nothing is saved.
        StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO")
                .reqPermissionDesc(getString(R.string.get_download_permission))
                .callback(new StkPermissionHelper.ACallback() {
                    @Override
                    public void onGranted() {
                        download();
                    }
                }).request();
    }

    private void download() {
        List<String> selectedUrls = collectionAdapter.getSelectedUrls();
        // With nothing selected, the method returns before showing the saving dialog.
        if (selectedUrls.isEmpty()) {
            return;
        }
        showDialog(getString(R.string.saving));
        // One download task per selected URL, all sharing mCallback. The file name comes from the
        // current time in milliseconds, so two tasks started in the same millisecond get the same
        // name; a GIF keeps its .gif extension.
        for (int i = 0; i < selectedUrls.size(); i++) {
            Downloader.newTask(this)
                    .url(selectedUrls.get(i))
                    .saveToPublic(true)
                    .fileName(System.currentTimeMillis() + (selectedUrls.get(i).contains(".gif") ? ".gif" : ".jpg"))
                    .start(mCallback);
        }
    }

    /**
     * Shared by all tasks. The first onComplete or onFail dismisses the dialog, and each
     * completion shows its own toast.
     */
    private Downloader.ICallback mCallback = new Downloader.ICallback() {
        @Override
        public void onStart(int taskId) {

        }

        @Override
        public void onProgress(long curOffset, long totalSize, int progress) {
        }

        @Override
        public void onComplete(@NonNull Uri fileUri) {
            dismissDialog();
            ToastUtils.showShort(getText(R.string.save_sys_gallery_tip));
        }

        @Override
        public void onFail(FailCause why) {
            dismissDialog();
            ToastUtils.showShort(why.toString());
        }
    };
}
