/*
 * Exposes the avatar page's tag shortcuts, popular entry, refreshable list and event container as
 * final view fields. It also keeps one bindable click listener that the concrete binding class
 * stores through setClickListener. The constructor takes every view in the layout but keeps only
 * those a page needs to reach.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import stark.common.basic.view.container.StkEvent1Container;

/**
 * Holds the avatar page views. imageView2, imageView9 and tvSearch are accepted but
 * not kept as fields.
 */
public abstract class Fragment2Binding extends ViewDataBinding {

    @NonNull
    public final StkEvent1Container event1Container;

    @NonNull
    public final ImageView tab1;

    @NonNull
    public final ImageView tab2;

    @NonNull
    public final ImageView tab3;

    @NonNull
    public final ImageView tab4;

    @NonNull
    public final ImageView ivPopular;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView rvList;

    /**
     * Holds the listener last set through setClickListener; it is null until then.
     */
    @Bindable
    public View.OnClickListener clickListener;

    /**
     * Parameters are ordered by view id name (event1Container, imageView2, … tab4, tvSearch), not
     * by field order. Several share the ImageView type, so passing views in the wrong order
     * compiles but puts the wrong view in a field.
     */
    public Fragment2Binding(Object _bindingComponent, View _root, int _localFieldCount
        , StkEvent1Container event1Container
        , ImageView imageView2
        , ImageView imageView9
        , ImageView ivPopular
        , SmartRefreshLayout refreshLayout
        , RecyclerView rvList
        , ImageView tab1
        , ImageView tab2
        , ImageView tab3
        , ImageView tab4
        , TextView tvSearch
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.event1Container = event1Container;
        this.tab1 = tab1;
        this.tab2 = tab2;
        this.tab3 = tab3;
        this.tab4 = tab4;
        this.ivPopular = ivPopular;
        this.refreshLayout = refreshLayout;
        this.rvList = rvList;
    }

    /**
     * One listener serves the four tag shortcuts (tab1 to tab4) and the popular entry (ivPopular).
     */
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

}
