/*
 * Keeps four view references of the Fragment3 layout and a bindable clickListener that a subclass
 * fills through its variable handling.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import stark.common.basic.view.container.StkEvent1Container;

public abstract class Fragment3Binding extends ViewDataBinding {

    @NonNull
    public final StkEvent1Container event1Container;

    @NonNull
    public final SmartRefreshLayout refreshTabItem;

    @NonNull
    public final RecyclerView rvList;

    @NonNull
    public final TabLayout tabLayout;

    @Bindable
    public View.OnClickListener clickListener;

    /**
     * imageView2 and tvSearch are accepted in the subclass's slot order, but only four of the six
     * views are kept as fields.
     */
    public Fragment3Binding(Object _bindingComponent, View _root, int _localFieldCount
        , StkEvent1Container event1Container
        , ImageView imageView2
        , SmartRefreshLayout refreshTabItem
        , RecyclerView rvList
        , TabLayout tabLayout
        , TextView tvSearch
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.event1Container = event1Container;
        this.refreshTabItem = refreshTabItem;
        this.rvList = rvList;
        this.tabLayout = tabLayout;
    }

}
