/*
 * Shows a fixed tag's avatars as a three-column grid and opens the details screen for the tapped
 * one. The only caller input is the static title. Opening the screen starts a refresh, and the
 * refresh listener loads the tag's first page into the adapter. A tap fills
 * AvatarDetailsActivity's static url and title before starting it.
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
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import flc.ast.BaseAc;
import flc.ast.adapter.AvatarListAdapter;
import flc.ast.databinding.ActivityListBinding;
import flc.ast.view.MyTitleView;

import gyjf.ppztbz.com.R;

import java.util.List;

import stark.common.api.StkResApi;
import stark.common.base.ResultCallback;
import stark.common.basic.event.EventStatProxy;
import stark.common.bean.StkResBean;

public class AvatarPopularActivity extends BaseAc<ActivityListBinding> {

    /**
     * Set by the opener; if it is null, the title bar keeps whatever the layout provides.
     */
    public static String title;

    private AvatarListAdapter adapter = new AvatarListAdapter();

    private MaterialContainerTransform buildContainerTransform(boolean entering) {
        MaterialContainerTransform materialContainerTransform = new MaterialContainerTransform(this, entering);
        materialContainerTransform.setAllContainerColors(MaterialColors.getColor(findViewById(android.R.id.content), R.attr.colorSurface));
        materialContainerTransform.addTarget(android.R.id.content);
        return materialContainerTransform;
    }

    @Override
    public int onCreate() {
        return R.layout.activity_list;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.event1Container);
        mDataBinding.recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        mDataBinding.recyclerView.setAdapter(adapter);
        // Taps reach onItemClickCallback on this activity.
        adapter.setOnItemClickListener(this);
        if (title != null) {
            mDataBinding.titleView.setTvTitle(title);
        }

        mDataBinding.refreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        // The listener is the only path to getList, so both the first load and later pulls fetch
        // the same single page again.
        mDataBinding.refreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getList();
            }
        });
    }

    @Override
    public void initData() {
        // The tag is built in, so loading always starts on open with no input check.
        mDataBinding.refreshLayout.autoRefresh();
    }

    private void getList() {
        // The tag id is a constant appended to the endpoint, and the request asks for page 1 with
        // 27 items.
        StkResApi.getTagResourceList(null, "http://resapi.example/api/tag/getTagResourceList/" + "1A38ynFOwvG", StkResApi.createParamMap(1, 27), false, new ResultCallback() {
            @Override
            public void onResult(boolean success, String msg, @Nullable Object data) {
                List<StkResBean> list = (List<StkResBean>) data;
                // Success with items replaces the grid's contents; any other outcome leaves the
                // old items and closes the header after a 500 ms delay.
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
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The typed adapter field supplies the item, because the parameter is a wildcard adapter
        // with no typed getItem.
        AvatarDetailsActivity.url = this.adapter.getItem(position).getUrl();
        AvatarDetailsActivity.title = getString(R.string.avatarDetails);
        startActivity(AvatarDetailsActivity.class);
    }

    @Override
    public MyTitleView getMyTitle() {
        return mDataBinding.titleView;
    }
}
