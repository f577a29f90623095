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
 * Holds the GIF page views. imageView2, imageView9 and tvSearch are accepted but
 * not kept as fields.
 */
public abstract class Fragment4Binding extends ViewDataBinding {

    @NonNull
    public final StkEvent1Container rootView;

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
    public final RecyclerView recyclerView;

    @Bindable
    public View.OnClickListener clickListener;

    public Fragment4Binding(Object _bindingComponent, View _root, int _localFieldCount
        , StkEvent1Container rootView
        , ImageView imageView2
        , ImageView imageView9
        , ImageView ivBtn5
        , SmartRefreshLayout refreshLayout
        , RecyclerView recyclerView
        , ImageView ivBtn1
        , ImageView ivBtn2
        , ImageView ivBtn3
        , ImageView ivBtn4
        , TextView tvSearch
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootView = rootView;
        this.ivBtn1 = ivBtn1;
        this.ivBtn2 = ivBtn2;
        this.ivBtn3 = ivBtn3;
        this.ivBtn4 = ivBtn4;
        this.ivBtn5 = ivBtn5;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
    }

    /**
     * One listener serves the four tag shortcuts (ivBtn1 to ivBtn4) and the popular entry (ivBtn5).
     */
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

}
