/*
 * Shows a fixed tag's resources in a three-column grid and opens WallpaperDetailsActivity for a
 * tapped item. The first load runs straight from initData through getList, while later loads come
 * from the pull-to-refresh listener set in initView. Both paths end in getList's callback, which
 * fills the adapter and closes the header. title and WallpaperDetailsActivity.url are static
 * hand-off fields.
 */
package flc.ast.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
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

public class WallpaperPopularActivity extends BaseAc<ActivityListBinding> {

    public static String title;
    private WallpaperListAdapter adapter = new WallpaperListAdapter();


    private void getList() {
        // The tag and the (1, 27) parameters are fixed, so every call fetches the same first set
        // and setList replaces the grid with it.
        StkResApi.getTagResourceList(null, "http://res.example/api/tag/getTagResourceList/uezG8jb8PB2",
                StkResApi.createParamMap(1, 27),
                false, new ResultCallback<List<StkResBean>>() {
                    @Override
                    public void onResult(boolean success, String msg, @Nullable List<StkResBean> data) {
                        // An unsuccessful, null or empty reply leaves the current tiles in place
                        // and closes the header after 500 ms.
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
        // Calls getList directly instead of autoRefresh, so the first load shows no refresh
        // header.
        getList();
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(
                this, mDataBinding.event1Container);
        mDataBinding.recyclerView.setLayoutManager(new GridLayoutManager(this.mContext, 3));
        mDataBinding.recyclerView.setAdapter(this.adapter);
        this.adapter.setOnItemClickListener(this);
        // A null title leaves the layout's heading in place.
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
        // The details screen reads this static url in its initView, so it must be set before
        // startActivity.
        WallpaperDetailsActivity.url = adapter.getItem(position).getUrl();
        startActivity(WallpaperDetailsActivity.class);
    }

    @Override
    public int onCreate() {
        return R.layout.activity_list;
    }
}
