/*
 * Shows a two-column grid of resources from a remote tag endpoint, reloaded by pull-to-refresh,
 * with a popular entry and four tabs that open other screens. initData starts an automatic refresh
 * whose listener calls getData to fill the adapter, and it also calls getHashId to collect child
 * tags into stkTagResBeans. The tabs search that list by a fixed name fragment, so they open
 * nothing until the tag request succeeds. Values for the next screen go into static fields of its
 * class just before it starts.
 */
package flc.ast.fragment;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import flc.ast.activity.GIFListActivity;
import flc.ast.activity.GIFPopularActivity;
import flc.ast.activity.WallpaperDetailsActivity;
import flc.ast.adapter.Fragment4Adapter;
import flc.ast.databinding.Fragment4Binding;

import gyjf.ppztbz.com.R;

import java.util.ArrayList;
import java.util.List;

import stark.common.api.StkResApi;
import stark.common.base.ResultCallback;
import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;
import stark.common.bean.StkResBean;
import stark.common.bean.StkTagResBean;

public class Fragment4 extends BaseNoModelFragment<Fragment4Binding> {
    /**
     * Backs the grid; getData replaces its contents and onItemClickCallback reads them back by
     * position.
     */
    private Fragment4Adapter adapter = new Fragment4Adapter();
    /**
     * Child tags from getHashId, only ever appended to and scanned in order by the tab handlers,
     * so the first matching name wins.
     */
    private List<StkTagResBean> stkTagResBeans = new ArrayList<>();

    private void getData() {
        StkResApi.getTagResourceList(null, "http://api.example/api/tag/getTagResourceList/MOmYzyrP6hR", StkResApi.createParamMap(1, 16), false, new ResultCallback<List<StkResBean>>() {
            @Override
            public void onResult(boolean success, String msg, @Nullable List<StkResBean> data) {
                // Ends the refresh indicator before the result is checked, so a failed or empty
                // response still stops the spinner.
                mDataBinding.refreshLayout.finishRefresh();
                // An unsuccessful, null or empty result keeps the items already shown instead of
                // clearing the grid.
                if (success && data != null && data.size() != 0) {
                    adapter.setList(data);
                }
            }
        });
    }

    /**
     * Runs once from initData; pull-to-refresh only reruns getData, so the tag list is not
     * reloaded with the grid.
     */
    private void getHashId() {
        StkResApi.getChildTagList(null, "http://api.example/api/tag/getChildTagList/04o5rYKRS7Y", StkResApi.createParamMap(1, 10), new ResultCallback<List<StkTagResBean>>() {
            @Override
            public void onResult(boolean success, String msg, @Nullable List<StkTagResBean> data) {
                if (success && data != null && data.size() != 0) {
                    // addAll appends, so a second call would duplicate entries; the tab loops
                    // would still stop at the first match.
                    stkTagResBeans.addAll(data);
                }
            }
        });
    }

    @Override
    public void initData() {
        // Fires the refresh listener set in initView, which runs getData, so the first load takes
        // the same path as a pull-down.
        mDataBinding.refreshLayout.autoRefresh();
        getHashId();
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(mActivity, mDataBinding.event1Container);
        mDataBinding.setClickListener(this);
        mDataBinding.refreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        mDataBinding.recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        mDataBinding.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        mDataBinding.refreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getData();
            }
        });
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ivPopular:
                // The title lives in a static field of the target class, so it has to be assigned
                // before startActivity.
                GIFPopularActivity.title = getString(R.string.LatestSelection);
                startActivity(GIFPopularActivity.class);
                break;
            case R.id.tab1:
                // Looks for the first tag whose name contains the fixed fragment; with an empty
                // list or no match the loop ends and nothing opens.
                for (int i = 0; i < stkTagResBeans.size(); i++) {
                    if (stkTagResBeans.get(i).getName().contains("时尚炫酷")) {
                        GIFListActivity.hashid = stkTagResBeans.get(i).getHashid();
                        GIFListActivity.title = stkTagResBeans.get(i).getName();

                        startActivity(GIFListActivity.class);
                        // Leaves only the for loop; the break after the loop ends the switch case.
                        break;
                    }
                }
                break;
            case R.id.tab2:
                // Same lookup as tab1, with a different name fragment.
                for (int i = 0; i < stkTagResBeans.size(); i++) {
                    if (stkTagResBeans.get(i).getName().contains("可爱治愈")) {
                        GIFListActivity.hashid = stkTagResBeans.get(i).getHashid();
                        GIFListActivity.title = stkTagResBeans.get(i).getName();

                        startActivity(GIFListActivity.class);
                        break;
                    }
                }
                break;
            case R.id.tab3:
                for (int i = 0; i < stkTagResBeans.size(); i++) {
                    if (stkTagResBeans.get(i).getName().contains("创意简约")) {
                        GIFListActivity.hashid = stkTagResBeans.get(i).getHashid();
                        GIFListActivity.title = stkTagResBeans.get(i).getName();

                        startActivity(GIFListActivity.class);
                        break;
                    }
                }

                break;
            case R.id.tab4:
                for (int i = 0; i < stkTagResBeans.size(); i++) {
                    if (stkTagResBeans.get(i).getName().contains("风景自然")) {
                        GIFListActivity.hashid = stkTagResBeans.get(i).getHashid();
                        GIFListActivity.title = stkTagResBeans.get(i).getName();

                        startActivity(GIFListActivity.class);
                        break;
                    }
                }
                break;
        }
    }


    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Reads the field adapter, not the shadowing parameter, and passes the tapped item's URL
        // through a static field before starting the details screen.
        WallpaperDetailsActivity.url = this.adapter.getItem(position).getUrl();
        startActivity(WallpaperDetailsActivity.class);
    }

    @Override
    public int getPageType() {
        return 4;
    }

    @Override
    public int onCreate() {
        return R.layout.fragment4;
    }
}
