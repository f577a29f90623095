/*
 * Lists the avatars of one tag in a three-column grid and opens the details screen for the tapped
 * one. Callers set the static title and hashid before starting it. initData triggers the
 * pull-to-refresh layout, and its listener fetches the tag's resources and fills the adapter. A
 * tap passes the item's url and a details title through AvatarDetailsActivity's static fields,
 * then starts that activity.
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

public class AvatarListActivity extends BaseAc<ActivityListBinding> {

    /**
     * Static inputs from the opener: a null title leaves the layout's default title, and an empty
     * hashid means nothing is loaded.
     */
    public static String title, hashid;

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
        // Item taps are routed to this activity and handled in onItemClickCallback.
        adapter.setOnItemClickListener(this);
        if (title != null) {
            mDataBinding.titleView.setTvTitle(title);
        }

        // Each pull on the list calls getList again, which replaces the whole list with a fresh
        // first page.
        mDataBinding.refreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        mDataBinding.refreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getList();
            }
        });
    }

    @Override
    public void initData() {
        // Without a tag id there is nothing to request, so the grid stays empty and no refresh
        // spinner appears.
        if (TextUtils.isEmpty(hashid)) return;

        // autoRefresh shows the header and fires the refresh listener, so the first load goes
        // through getList just like a manual pull.
        mDataBinding.refreshLayout.autoRefresh();
    }

    private void getList() {
        // Only page 1 with 27 items is requested; the tag id is appended to the endpoint path.
        StkResApi.getTagResourceList(null, "http://resapi.example/api/tag/getTagResourceList/" + hashid, StkResApi.createParamMap(1, 27), false, new ResultCallback() {
            @Override
            public void onResult(boolean success, String msg, @Nullable Object data) {
                List<StkResBean> list = (List<StkResBean>) data;
                // A failed or empty result keeps the current list and ends the spinner after 500
                // ms; a non-empty one replaces the list outright.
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
        // Reads from the adapter field rather than the parameter, so the item comes back typed and
        // its url is available.
        AvatarDetailsActivity.url = this.adapter.getItem(position).getUrl();
        AvatarDetailsActivity.title = getString(R.string.avatarDetails);
        startActivity(AvatarDetailsActivity.class);
    }

    @Override
    public MyTitleView getMyTitle() {
        return mDataBinding.titleView;
    }
}
