/*
 * Shows a two-column grid of resources for the tag whose hash and title the caller places in
 * static fields before starting the activity. A pull-to-refresh header runs getList, and initData
 * triggers it automatically when a hash is present. Each refresh replaces the adapter's contents
 * with the first page of results. Tapping an item opens WallpaperDetailsActivity with that item's
 * URL.
 */
package flc.ast.activity;

import android.text.TextUtils;
import android.view.View;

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
import stark.common.basic.event.EventStatProxy;
import stark.common.bean.StkResBean;

public class GIFListActivity extends BaseAc<ActivityListBinding> {

    /**
     * Set by the caller before startActivity; if it is empty, initData skips loading and the grid
     * stays empty.
     */
    public static String hashid;
    public static String title;

    /**
     * Created with the activity and attached in initView; setList replaces its contents on each
     * successful refresh.
     */
    private Fragment4Adapter adapter = new Fragment4Adapter();

    @Override
    public int onCreate() {
        return R.layout.activity_list;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.event1Container);
        mDataBinding.recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        mDataBinding.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        // With no title, the layout's own title text stays.
        if (title != null) {
            mDataBinding.titleView.setTvTitle(title);
        }
        mDataBinding.refreshLayout.setRefreshHeader(new com.scwang.smartrefresh.layout.header.ClassicsHeader(mContext));
        mDataBinding.refreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getList();
            }
        });

        // The cast works because the RecyclerView sits directly in the SmartRefreshLayout; the
        // params are set back after adding a 6 dp right margin.
        SmartRefreshLayout.LayoutParams layoutParams = (SmartRefreshLayout.LayoutParams) mDataBinding.recyclerView.getLayoutParams();
        layoutParams.rightMargin = SizeUtils.dp2px(6);
        mDataBinding.recyclerView.setLayoutParams(layoutParams);
    }

    private void getList() {
        // The tag hash is appended to the base path, so a null hashid would be appended as the
        // text "null"; initData prevents this by returning early when hashid is empty.
        // Always asks for page 1 with 16 items, so refreshing replaces the list instead of adding
        // more pages.
        StkResApi.getTagResourceList(null, "http://resapi.example/api/tag/getTagResourceList/" + hashid, StkResApi.createParamMap(1, 16), false,
                new stark.common.base.ResultCallback() {
                    @Override
                    public void onResult(boolean success, String msg, @Nullable Object data) {
                        // Cast without a check; a null value is caught by the test below.
                        List<StkResBean> list = (List<StkResBean>) data;
                        // Only a successful, non-empty result replaces the list. Otherwise the
                        // current items stay and the header closes after a 500 ms delay.
                        if (success && list != null && list.size() != 0) {
                            adapter.setList(list);
                            mDataBinding.refreshLayout.finishRefresh();
                        } else {
                            mDataBinding.refreshLayout.finishRefresh(500);
                        }
                    }
                });
    }

    @Override
    public void initData() {
        if (TextUtils.isEmpty(hashid)) {
            return;
        }
        // autoRefresh fires the onRefresh listener set in initView, which calls getList.
        mDataBinding.refreshLayout.autoRefresh();
    }

    @Override
    public MyTitleView getMyTitle() {
        return mDataBinding.titleView;
    }

    /**
     * Builds a container transform for the content view, coloured with the theme's colorSurface;
     * entering selects the direction.
     */
    private MaterialContainerTransform buildContainerTransform(boolean entering) {
        MaterialContainerTransform transform = new MaterialContainerTransform(this, entering);
        transform.setAllContainerColors(MaterialColors.getColor(findViewById(android.R.id.content), R.attr.colorSurface));
        transform.addTarget(android.R.id.content);
        return transform;
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // this.adapter is needed because the method parameter shadows the field.
        WallpaperDetailsActivity.url = this.adapter.getItem(position).getUrl();
        startActivity(WallpaperDetailsActivity.class);
    }
}
