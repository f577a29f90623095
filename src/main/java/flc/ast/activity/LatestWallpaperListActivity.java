/*
 * Lists one fixed tag's resources in a three-column grid with pull-to-refresh, and opens
 * WallpaperDetailsActivity for the tapped item. Loading runs from initData through autoRefresh,
 * then the refresh listener set in initView, then getList, whose callback fills the adapter and
 * ends the refresh. The heading comes in through the static title, and the chosen item goes out
 * through the static WallpaperDetailsActivity.url.
 */
package flc.ast.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.color.MaterialColors;
import com.google.android.material.transition.platform.MaterialContainerTransform;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import flc.ast.BaseAc;
import flc.ast.adapter.WallpaperListAdapter;
import flc.ast.databinding.ActivityListBinding;
import flc.ast.view.MyTitleView;

import gyjf.ppztbz.com.R;

import java.util.List;

import stark.common.api.StkResApi;
import stark.common.base.ResultCallback;
import stark.common.basic.event.EventStatProxy;
import stark.common.bean.StkResBean;

public class LatestWallpaperListActivity extends BaseAc<ActivityListBinding> {

    /**
     * Read only in initView. A null value keeps the layout's heading, and because the field is
     * static it outlives a single instance.
     */
    public static String title;
    private WallpaperListAdapter adapter = new WallpaperListAdapter();

    private MaterialContainerTransform buildContainerTransform(boolean entering) {
        MaterialContainerTransform materialContainerTransform = new MaterialContainerTransform(this, entering);
        materialContainerTransform.setAllContainerColors(
                MaterialColors.getColor(findViewById(android.R.id.content), R.attr.colorSurface));
        materialContainerTransform.addTarget(android.R.id.content);
        return materialContainerTransform;
    }

    private void getList() {
        // The parameters are fixed at (1, 25), so every refresh requests the same first set again
        // and setList swaps it in whole.
        StkResApi.getTagResourceList(null, "http://res.example/api/tag/getTagResourceList/BpfTTEWtvJC",
                StkResApi.createParamMap(1, 25),
                false, new ResultCallback<List<StkResBean>>() {
                    @Override
                    public void onResult(boolean success, String msg, @Nullable List<StkResBean> data) {
                        // Any failure, or a null or zero-size reply, keeps the items already
                        // shown, and the header then closes after 500 ms instead of at once. For
                        // example, a pull that returns an empty list leaves the earlier grid
                        // unchanged.
                        if (success && data != null && data.size() != 0) {
                            adapter.setList(data);
                            mDataBinding.refreshLayout.finishRefresh();
                        } else {
                            mDataBinding.refreshLayout.finishRefresh(500);
                        }
                    }
                });
    }

    @Override
    public MyTitleView getMyTitle() {
        return mDataBinding.titleView;
    }

    @Override
    public void initData() {
        // Starting with autoRefresh instead of calling getList directly shows the refresh header
        // during the first load; the listener it fires is the one set in initView.
        mDataBinding.refreshLayout.autoRefresh();
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this,
                mDataBinding.event1Container);
        mDataBinding.recyclerView.setLayoutManager(
                new GridLayoutManager(this.mContext, 3));
        mDataBinding.recyclerView.setAdapter(this.adapter);
        this.adapter.setOnItemClickListener(this);
        if (title != null) {
            mDataBinding.titleView.setTvTitle(title);
        }
        mDataBinding.refreshLayout.setRefreshHeader(
                new com.scwang.smartrefresh.layout.header.ClassicsHeader(this.mContext));
        // the refresh layout's callback reloads the list
        mDataBinding.refreshLayout.setOnRefreshListener(
                new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {

                    @Override
                    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                        getList();
                    }
                });
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
        // The tapped item's URL is stored in the static field before the start, because the
        // details activity takes its subject from that field.
        WallpaperDetailsActivity.url = adapter.getItem(position).getUrl();
        startActivity(WallpaperDetailsActivity.class);
    }

    @Override
    public int onCreate() {
        return R.layout.activity_list;
    }
}
