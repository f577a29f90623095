/*
 * Holds the views of a plain list screen: a title, an event container, a pull-to-refresh layout
 * and its RecyclerView. It declares no bindable values, so callers configure these views directly
 * in code.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import flc.ast.view.MyTitleView;

import stark.common.basic.view.container.StkEvent1Container;

public abstract class ActivityListBinding extends ViewDataBinding {
  @NonNull
  public final StkEvent1Container event1Container;

  /**
   * Matched to the refreshTabItem id in the implementation.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Matched to the rvList id in the implementation; callers attach their adapter to it.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MyTitleView titleView;

  public ActivityListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StkEvent1Container event1Container, SmartRefreshLayout refreshLayout,
      RecyclerView recyclerView, MyTitleView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.event1Container = event1Container;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.titleView = titleView;
  }
}
