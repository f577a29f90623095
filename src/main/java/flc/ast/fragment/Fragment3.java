/*
 * Runs the emoji page. It fetches child tags once, builds one custom tab per tag, then loads a
 * three-column grid of resources for the selected tag. The hashid field is the shared state:
 * getHashId sets it to the first tag, selecting a tab switches it to that tab's tag, and getData,
 * also run on pull-to-refresh, reads it to request up to 27 items. Tapping a grid item passes its
 * URL and a title to the emoji details activity through static fields before starting it.
 */
package flc.ast.fragment;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import flc.ast.activity.EmojiDetailsActivity;
import flc.ast.adapter.AvatarListAdapter;
import flc.ast.databinding.Fragment3Binding;

import gyjf.ppztbz.com.R;

import java.util.ArrayList;
import java.util.List;

import stark.common.api.StkResApi;
import stark.common.base.IRespCallback;
import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;
import stark.common.bean.StkTagResBean;

public class Fragment3 extends BaseNoModelFragment<Fragment3Binding> {

    /**
     * Hash id of the tag whose resources are shown; it stays null until the tag list arrives, and
     * getData does nothing while it is empty.
     */
    private String hashid;
    private AvatarListAdapter adapter = new AvatarListAdapter();
    private List<StkTagResBean> stkTagResBeans = new ArrayList<>();

    private void getData() {
        if (TextUtils.isEmpty(hashid)) {
            return;
        }
        // Requests page 1 with 27 items; on success setList replaces the grid, while a failed or
        // empty reply keeps the old items.
        StkResApi.getTagResourceList(null, "http://content-service.example/api/tag/getTagResourceList/" + hashid,
                StkResApi.createParamMap(1, 27), false, new IRespCallback() {
                    @Override
                    public void onResult(boolean success, String msg, @Nullable Object obj) {
                        List list = (List) obj;
                        // The header is finished before the checks, so it stops even when the
                        // request fails or returns nothing.
                        mDataBinding.refreshTabItem.finishRefresh();
                        if (!success || list == null || list.size() == 0) {
                            return;
                        }
                        adapter.setList(list);
                    }
                });
    }

    private void getHashId() {
        StkResApi.getChildTagList(null, "http://content-service.example/api/tag/getChildTagAndResource/5w3vumDNKzD", StkResApi.createParamMap(1, 10), new IRespCallback() {
            @Override
            public void onResult(boolean success, String msg, @Nullable Object obj) {
                List list = (List) obj;
                if (!success || list == null || list.size() == 0) {
                    return;
                }
                // Kept in the same order as the tabs added below, so a tab's position indexes its
                // tag in this list.
                stkTagResBeans.addAll(list);
                for (int i = 0; i < list.size(); i++) {
                    TabLayout.Tab tab = mDataBinding.tabLayout.newTab();
                    // Each tab gets its own inflated view, whose text view the selection listener
                    // later restyles.
                    View view = LayoutInflater.from(mContext).inflate(R.layout.my_tablayout, null);
                    TextView textView = view.findViewById(R.id.tabText);
                    textView.setText(((StkTagResBean) list.get(i)).getName());
                    tab.setCustomView(view);
                    mDataBinding.tabLayout.addTab(tab);
                }
                // The list is non-empty at this point, so the first tag's resources load by
                // default.
                hashid = stkTagResBeans.get(0).getHashid();
                getData();
            }
        });
    }

    @Override
    public void initData() {
        getHashId();
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(mActivity, mDataBinding.event1Container);
        mDataBinding.rvList.setLayoutManager(new GridLayoutManager(mContext, 3));
        mDataBinding.rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(this);

        mDataBinding.refreshTabItem.setRefreshHeader(new ClassicsHeader(mContext));
        mDataBinding.refreshTabItem.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getData();
            }
        });

        // Selecting a tab restyles it as active, switches hashid to the tag at the tab's position
        // and reloads the grid; unselecting restores the inactive style.
        mDataBinding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                View view = tab.getCustomView();
                if (view != null) {
                    TextView textView = view.findViewById(R.id.tabText);
                    textView.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                    textView.setBackgroundResource(R.drawable.bt_1);
                    // Works because stkTagResBeans was filled before any tab was added, so tab
                    // positions line up with list indexes.
                    hashid = stkTagResBeans.get(tab.getPosition()).getHashid();
                    getData();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View view = tab.getCustomView();
                if (view != null) {
                    TextView textView = view.findViewById(R.id.tabText);
                    textView.setTextColor(Color.parseColor("#8993B5"));
                    textView.setBackgroundResource(R.drawable.bt_2);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public int getPageType() {
        return 3;
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The URL and title go through static fields of the target activity, which are set before
        // it is started.
        EmojiDetailsActivity.url = this.adapter.getItem(position).getUrl();
        EmojiDetailsActivity.title = getString(R.string.PreviewEmoji);
        startActivity(EmojiDetailsActivity.class);
    }

    @Override
    public int onCreate() {
        return R.layout.fragment3;
    }
}
