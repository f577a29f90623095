/*
 * Runs the avatar page. On start it auto-refreshes a three-column grid of popular resources and
 * separately fetches a list of child tags. Tapping an item writes its URL and a title into static
 * fields of the details activity before starting it. Tapping an item's collection view toggles
 * that URL in a shared collection store and updates the row's checked state. Four tab buttons open
 * a list screen for the first loaded tag whose name contains a fixed keyword. An EventBus message
 * carrying this fragment's id rebinds the last opened row.
 */
package flc.ast.fragment;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.transition.platform.MaterialContainerTransformSharedElementCallback;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import flc.ast.EventBus.EventMessage;
import flc.ast.activity.AvatarDetailsActivity;
import flc.ast.activity.AvatarListActivity;
import flc.ast.activity.AvatarPopularActivity;
import flc.ast.adapter.Fragment2Adapter;
import flc.ast.databinding.Fragment2Binding;
import flc.ast.databinding.ItemFragment2Binding;
import flc.ast.utils.AvatarCollectManager;

import gyjf.ppztbz.com.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import stark.common.api.StkResApi;
import stark.common.base.IRespCallback;
import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;
import stark.common.bean.StkTagResBean;

public class Fragment2 extends BaseNoModelFragment<Fragment2Binding> {
    /**
     * Message text that onMessageEvent compares against before rebinding the remembered row.
     */
    public static final String MessageID = "Fragment2";
    /**
     * Adapter position of the item last opened in onItemClickCallback, later passed to
     * notifyItemChanged.
     */
    private int pos;
    /**
     * Child tags searched by name when a tab button is tapped; empty until getAvatarList succeeds.
     */
    private List<StkTagResBean> stkTagResBeans = new ArrayList<>();
    private AvatarCollectManager avatarCollection;
    private Fragment2Adapter adapter = new Fragment2Adapter();

    private void getAvatarList() {
        // Requests page 1 with 10 entries and appends the results; a failed or empty reply leaves
        // the tag list unchanged.
        StkResApi.getChildTagList(this, "http://content-service.example/api/tag/getChildTagList/tA1ZINOSt5e", StkResApi.createParamMap(1, 10), new IRespCallback() {
            @Override
            public void onResult(boolean success, String msg, @Nullable Object obj) {
                List list = (List) obj;
                if (!success || list == null || list.size() == 0) {
                    return;
                }
                stkTagResBeans.addAll(list);
            }
        });
    }

    private void getPopular() {
        StkResApi.getTagResourceList(this, "http://content-service.example/api/tag/getTagResourceList/1A38ynFOwvG", StkResApi.createParamMap(1, 15), new IRespCallback() {
            @Override
            public void onResult(boolean success, String msg, @Nullable Object obj) {
                List list = (List) obj;
                // The header is finished before the checks, so it stops spinning even when the
                // request fails or returns nothing.
                mDataBinding.refreshLayout.finishRefresh();
                if (!success || list == null || list.size() == 0) {
                    return;
                }
                // setList replaces the grid contents rather than appending, so each refresh shows
                // at most the 15 items of page 1.
                adapter.setList(list);
            }
        });
    }

    @Override
    public void initData() {
        // Triggers the refresh layout, which calls the listener set in initView and so loads the
        // grid through getPopular.
        mDataBinding.refreshLayout.autoRefresh();
        getAvatarList();
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(mActivity, mDataBinding.event1Container);
        mActivity.setExitSharedElementCallback(new MaterialContainerTransformSharedElementCallback());
        avatarCollection = AvatarCollectManager.getInstance();
        mDataBinding.setClickListener(this);
        mDataBinding.rvList.setLayoutManager(new GridLayoutManager(mContext, 3));
        mDataBinding.rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(this);

        // Taps on the view with this id inside an item are reported to onItemChildClick.
        adapter.addChildClickViewIds(R.id.tvCollection);
        adapter.setOnItemChildClickListener(this);

        mDataBinding.refreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        mDataBinding.refreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getPopular();
            }
        });
    }

    @Override
    public int onCreate() {
        // Registered here and unregistered in onDestroy, so onMessageEvent receives messages for
        // the fragment's lifetime.
        EventBus.getDefault().register(this);
        return R.layout.fragment2;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        RecyclerView.ViewHolder viewHolder = mDataBinding.rvList.findViewHolderForAdapterPosition(position);
        // Binds to the row's existing view so its checked state can be set directly, without
        // rebinding the whole list.
        ItemFragment2Binding itemFragment2Binding = DataBindingUtil.bind(viewHolder.itemView);
        if (itemFragment2Binding != null) {
            String url = this.adapter.getItem(position).getUrl();
            // Toggles membership: a collected URL is removed and any other URL is added, then the
            // checkbox shows the store's state after the change.
            if (avatarCollection.isCollect(url)) {
                avatarCollection.del(url);
            } else {
                avatarCollection.add(url);
            }
            itemFragment2Binding.setChecked(avatarCollection.isCollect(url));
        }
    }


    @Override
    public int getPageType() {
        return 2;
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Remembered so that a later matching EventBus message can rebind just this row.
        pos = position;
        // The target activity's inputs are passed through its static fields, which are set before
        // it is started.
        AvatarDetailsActivity.url = this.adapter.getItem(position).getUrl();
        AvatarDetailsActivity.title = getString(R.string.avatarDetails);
        startActivity(AvatarDetailsActivity.class);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventMessage message) {
        if (message.message.equals(MessageID)) {
            adapter.notifyItemChanged(pos);
        }
    }

    @Override
    public void onClickCallback(View v) {
        int id = v.getId();
        if (id == R.id.ivPopular) {
            AvatarPopularActivity.title = getString(R.string.GuessLike);
            startActivity(AvatarPopularActivity.class);
        } else if (id == R.id.tab1) {
            // Stops at the first tag whose name contains this tab's keyword; if none matches,
            // including before the tag list has loaded, the tap does nothing.
            for (int i = 0; i < stkTagResBeans.size(); i++) {
                if (stkTagResBeans.get(i).getName().contains("情侣头像")) {
                    AvatarListActivity.hashid = stkTagResBeans.get(i).getHashid();
                    AvatarListActivity.title = stkTagResBeans.get(i).getName();
                    startActivity(AvatarListActivity.class);
                    break;
                }
            }
        } else if (id == R.id.tab2) {
            // Same search as the first tab with a different keyword, and again the first match
            // wins because of the break.
            for (int i = 0; i < stkTagResBeans.size(); i++) {
                if (stkTagResBeans.get(i).getName().contains("女生")) {
                    AvatarListActivity.hashid = stkTagResBeans.get(i).getHashid();
                    AvatarListActivity.title = stkTagResBeans.get(i).getName();
                    startActivity(AvatarListActivity.class);
                    break;
                }
            }
        } else if (id == R.id.tab3) {
            for (int i = 0; i < stkTagResBeans.size(); i++) {
                if (stkTagResBeans.get(i).getName().contains("男生")) {
                    AvatarListActivity.hashid = stkTagResBeans.get(i).getHashid();
                    AvatarListActivity.title = stkTagResBeans.get(i).getName();
                    startActivity(AvatarListActivity.class);
                    break;
                }
            }
        } else if (id == R.id.tab4) {
            for (int i = 0; i < stkTagResBeans.size(); i++) {
                if (stkTagResBeans.get(i).getName().contains("萌宠")) {
                    AvatarListActivity.hashid = stkTagResBeans.get(i).getHashid();
                    AvatarListActivity.title = stkTagResBeans.get(i).getName();
                    startActivity(AvatarListActivity.class);
                    break;
                }
            }
        }
    }
}
