/*
 * Lists the resources of a tag chosen by the caller in a three-column grid with pull-to-refresh,
 * and opens WallpaperDetailsActivity for the tapped item. Callers set the static hashid and title
 * before starting it. initData uses hashid to decide whether to start the first refresh, which
 * fires the listener from initView and so runs getList. getList's callback fills the adapter and
 * closes the refresh header.
 */
package flc.ast.activity;

import android.text.TextUtils;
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

public class WallpaperListActivity extends BaseAc<ActivityListBinding> {

    public static String title;
    /**
     * The last path segment of the request URL in getList. It is static, so it holds whatever
     * value the previous caller left.
     */
    public static String hashid;

    private WallpaperListAdapter adapter = new WallpaperListAdapter();

    private MaterialContainerTransform buildContainerTransform(boolean entering) {
        MaterialContainerTransform materialContainerTransform = new MaterialContainerTransform(this, entering);
        materialContainerTransform.setAllContainerColors(
                MaterialColors.getColor(findViewById(android.R.id.content), R.attr.colorSurface));
        materialContainerTransform.addTarget(android.R.id.content);
        return materialContainerTransform;
    }

    private void getList() {
        // Appending hashid selects the tag, while the (1, 27) parameters never change, so each
        // refresh reloads the same first set.
        StkResApi.getTagResourceList(null, "http://res.example/api/tag/getTagResourceList/" + hashid,
                StkResApi.createParamMap(1, 27),
                false, new ResultCallback<List<StkResBean>>() {
                    @Override
                    public void onResult(boolean success, String msg, @Nullable List<StkResBean> data) {
                        // On failure, or on a null or empty list, the grid keeps its items and the
                        // header closes after 500 ms. With one item or more, the list is replaced
                        // and the header closes at once.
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
        // With no hashid, nothing is requested on entry and the grid stays empty until the user
        // pulls to refresh.
        if (TextUtils.isEmpty(hashid)) {
            return;
        }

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
        // Passes the tapped item to the details screen through its static url field, which that
        // screen reads in its initView.
        WallpaperDetailsActivity.url = adapter.getItem(position).getUrl();
        startActivity(WallpaperDetailsActivity.class);
    }

    @Override
    public int onCreate() {
        return R.layout.activity_list;
    }
}
