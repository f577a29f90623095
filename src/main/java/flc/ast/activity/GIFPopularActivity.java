/*
 * Shows a two-column grid of one fixed tag's resources with pull-to-refresh, and opens
 * WallpaperDetailsActivity for a tapped item. initData calls autoRefresh, the refresh listener set
 * up in initView calls getList, and getList's callback fills the adapter and closes the refresh
 * header. Callers pass the heading through the static title field. The details screen receives its
 * item through the static WallpaperDetailsActivity.url, so both fields must be assigned before the
 * matching activity starts.
 */
package flc.ast.activity;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.color.MaterialColors;
import com.google.android.material.transition.platform.MaterialContainerTransform;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import flc.ast.BaseAc;
import flc.ast.adapter.Fragment4Adapter;
import flc.ast.databinding.ActivityListBinding;
import flc.ast.view.MyTitleView;

import gyjf.ppztbz.com.R;

import java.util.List;

import stark.common.api.StkResApi;
import stark.common.base.ResultCallback;
import stark.common.basic.event.EventStatProxy;
import stark.common.bean.StkResBean;

public class GIFPopularActivity extends BaseAc<ActivityListBinding> {

    /**
     * Static, so every instance shares it and it keeps its last value; when null, initView keeps
     * the layout's own heading.
     */
    public static String title;

    private Fragment4Adapter adapter = new Fragment4Adapter();

    private MaterialContainerTransform buildContainerTransform(boolean entering) {
        MaterialContainerTransform materialContainerTransform = new MaterialContainerTransform(this, entering);
        materialContainerTransform.setAllContainerColors(
                MaterialColors.getColor(findViewById(android.R.id.content), R.attr.colorSurface));
        materialContainerTransform.addTarget(android.R.id.content);
        return materialContainerTransform;
    }

    private void getList() {
        // Each call asks for the same fixed tag with the same parameters (1, 16), so a refresh
        // reloads one set instead of adding to what is shown.
        StkResApi.getTagResourceList(null, "http://res.example/api/tag/getTagResourceList/MOmYzyrP6hR",
                StkResApi.createParamMap(1, 16),
                false, new ResultCallback<List<StkResBean>>() {
                    @Override
                    public void onResult(boolean success, String msg, @Nullable List<StkResBean> data) {
                        // A failed call, a null list or an empty list all leave the adapter's
                        // current items in place. For example, an empty reply after a good one
                        // keeps the old grid and closes the header after a 500 ms delay instead of
                        // at once.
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
        // autoRefresh shows the header and fires the OnRefreshListener registered in initView, so
        // the first load also runs through getList.
        mDataBinding.refreshLayout.autoRefresh();
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this,
                mDataBinding.event1Container);
        mDataBinding.recyclerView.setLayoutManager(
                new GridLayoutManager(this.mContext, 2));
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
        // getLayoutParams returns the parent's layout-params type, so this cast holds only while
        // the RecyclerView sits directly inside a SmartRefreshLayout. dp2px converts 6 dp to
        // pixels for the device density before the params are set again.
        ViewGroup.MarginLayoutParams layoutParams = (SmartRefreshLayout.LayoutParams)
                mDataBinding.recyclerView.getLayoutParams();
        layoutParams.rightMargin = SizeUtils.dp2px(6.0f);
        mDataBinding.recyclerView.setLayoutParams(layoutParams);
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
        // getItem(position) yields the tapped StkResBean; its URL goes into the static field that
        // the details screen reads in its initView.
        WallpaperDetailsActivity.url = adapter.getItem(position).getUrl();
        startActivity(WallpaperDetailsActivity.class);
    }

    @Override
    public int onCreate() {
        return R.layout.activity_list;
    }
}
