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
    public final ImageView ivBtn1;

    @NonNull
    public final ImageView ivBtn2;

    @NonNull
    public final ImageView ivBtn3;

    @NonNull
    public final ImageView ivBtn4;

    @NonNull
    public final ImageView ivBtn5;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView rvList;

    @Bindable
    public View.OnClickListener clickListener;

    public Fragment2Binding(Object _bindingComponent, View _root, int _localFieldCount
        , StkEvent1Container event1Container
        , ImageView imageView2
        , ImageView imageView9
        , ImageView ivBtn5
        , SmartRefreshLayout refreshLayout
        , RecyclerView rvList
        , ImageView ivBtn1
        , ImageView ivBtn2
        , ImageView ivBtn3
        , ImageView ivBtn4
        , TextView tvSearch
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.event1Container = event1Container;
        this.ivBtn1 = ivBtn1;
        this.ivBtn2 = ivBtn2;
        this.ivBtn3 = ivBtn3;
        this.ivBtn4 = ivBtn4;
        this.ivBtn5 = ivBtn5;
        this.refreshLayout = refreshLayout;
        this.rvList = rvList;
    }

    /**
     * One listener serves the four tag shortcuts (ivBtn1 to ivBtn4) and the popular entry (ivBtn5).
     */
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

}
