/*
 * Sets up seven clickable views through BaseAc's click routing and fills a three-column tag grid
 * from a remote tag list. A tag click passes that tag to WallpaperListActivity through static
 * fields before starting it. Switching pages mixes two mechanisms: page 0 is a view inside the
 * layout toggled by visibility, while pages 1 to 3 are fragments. A fragment is added the first
 * time its page is shown and hidden afterwards. Tab text colours follow the chosen index.
 */
package flc.ast;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.activity.CollectionActivity;
import flc.ast.activity.LatestWallpaperListActivity;
import flc.ast.activity.WallpaperListActivity;
import flc.ast.activity.WallpaperPopularActivity;
import flc.ast.databinding.BaseBinding;
import flc.ast.fragment.Fragment2;
import flc.ast.fragment.Fragment3;
import flc.ast.fragment.Fragment4;
import flc.ast.view.MyTitleView;

import gyjf.ppztbz.com.R;

import java.util.List;

import stark.common.api.StkResApi;
import stark.common.base.ResultCallback;
import stark.common.bean.StkTagResBean;

/**
 * Start screen: the wallpaper page (tags, popular, latest) and a bottom bar that switches to the
 * avatar, emoji and GIF pages or opens the collection.
 */
public class HomeActivity extends BaseAc<BaseBinding> {

    /**
     * Indexed like showPage's argument. Slot 0 is null because the wallpaper page lives in the
     * layout; the three fragments are created with the activity.
     */
    private final Fragment[] fragments = {null, new Fragment2(), new Fragment3(), new Fragment4()};

    /**
     * Each cell shows its tag's name in tabText; cell clicks reach onItemClickCallback through the
     * listener set in initView.
     */
    private final BaseQuickAdapter<StkTagResBean, BaseViewHolder> tagAdapter = new BaseQuickAdapter<StkTagResBean, BaseViewHolder>(R.layout.my_tablayout) {
        @Override
        protected void convert(@NonNull BaseViewHolder holder, StkTagResBean bean) {
            holder.setText(R.id.tabText, bean.getName());
        }
    };

    @Override
    public int onCreate() {
        return R.layout.base;
    }

    @Override
    public void initView() {
        int[] ids = {R.id.tvWallpaper, R.id.tvAvatar, R.id.tvEmoji, R.id.tvGif, R.id.tvMine, R.id.tvPopularWallpaper, R.id.tvLatestWallpaper};
        for (int id : ids) {
            // Each id must exist in the base layout, or findViewById returns null and this call
            // throws.
            findViewById(id).setOnClickListener(this);
        }
        RecyclerView rvTags = findViewById(R.id.rvTags);
        // Three tags per row.
        rvTags.setLayoutManager(new GridLayoutManager(mContext, 3));
        rvTags.setAdapter(tagAdapter);
        tagAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        // createParamMap(1, 10) supplies the request parameters; the result is delivered to the
        // callback below.
        StkResApi.getChildTagList(null, "http://content-service.example/api/tag/getChildTagList/Lw8kPq2VnXa", StkResApi.createParamMap(1, 10), new ResultCallback<List<StkTagResBean>>() {
            @Override
            public void onResult(boolean success, String msg, @Nullable List<StkTagResBean> data) {
                // On failure, a null list or an empty list the grid keeps its current items, which
                // on first load means it stays empty.
                if (success && data != null && data.size() != 0) {
                    tagAdapter.setList(data);
                }
            }
        });
    }

    private void showPage(int index) {
        // The wallpaper page shows only for index 0 and is gone for the fragment pages.
        findViewById(R.id.wallpaperPage).setVisibility(index == 0 ? View.VISIBLE : View.GONE);
        int[] tabs = {R.id.tvWallpaper, R.id.tvAvatar, R.id.tvEmoji, R.id.tvGif};
        // The tab whose position equals index gets the highlight colour, and every other tab gets
        // grey.
        for (int i = 0; i < tabs.length; i++) {
            ((TextView) findViewById(tabs[i])).setTextColor(ContextCompat.getColor(mContext, i == index ? R.color.color_FF5D50 : R.color.color_text_grey));
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Starts at 1 to skip the null slot. For index 0 every added fragment is hidden, and
        // fragments never shown stay unadded.
        for (int i = 1; i < fragments.length; i++) {
            if (i == index) {
                // Adding a fragment that is already added throws IllegalStateException, so it is
                // added only on its first show.
                if (!fragments[i].isAdded()) {
                    transaction.add(R.id.container, fragments[i]);
                }
                transaction.show(fragments[i]);
            } else if (fragments[i].isAdded()) {
                transaction.hide(fragments[i]);
            }
        }
        // commitNow applies the transaction at once, so isAdded is already true for the next
        // showPage call.
        transaction.commitNow();
    }

    @Override
    public void onClickCallback(View v) {
        int id = v.getId();
        if (id == R.id.tvWallpaper) {
            showPage(0);
        } else if (id == R.id.tvAvatar) {
            showPage(1);
        } else if (id == R.id.tvEmoji) {
            showPage(2);
        } else if (id == R.id.tvGif) {
            showPage(3);
        } else if (id == R.id.tvMine) {
            startActivity(CollectionActivity.class);
        } else if (id == R.id.tvPopularWallpaper) {
            // Set before the start call, so the value is in place when the new screen is created.
            WallpaperPopularActivity.title = getString(R.string.popularWallpaper);
            startActivity(WallpaperPopularActivity.class);
        } else if (id == R.id.tvLatestWallpaper) {
            LatestWallpaperListActivity.title = getString(R.string.latestWallpaper);
            startActivity(LatestWallpaperListActivity.class);
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // WallpaperListActivity reads the tag from its static fields when it starts.
        WallpaperListActivity.hashid = tagAdapter.getItem(position).getHashid();
        // Both fields come from the item at the clicked position, so hashid and title always
        // describe the same tag.
        WallpaperListActivity.title = tagAdapter.getItem(position).getName();
        startActivity(WallpaperListActivity.class);
    }

    @Override
    public MyTitleView getMyTitle() {
        // The home layout has no MyTitleView, so callers must handle null.
        return null;
    }
}
