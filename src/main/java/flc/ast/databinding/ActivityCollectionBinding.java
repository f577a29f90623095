/*
 * Declares the views of the collection screen: a title group, an edit group, back and edit icons,
 * select-all and manage texts, and an included collection_motion layout. It has one bindable
 * value, a click listener, which implementations pass to the clickable views.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkEvent1Container;

public abstract class ActivityCollectionBinding extends ViewDataBinding {
  @NonNull
  public final Group editLayout;

  @NonNull
  public final StkEvent1Container event1Container;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivEdit;

  /**
   * Binding of the included collection_motion layout; the implementation rebinds it whenever this
   * binding rebinds.
   */
  @NonNull
  public final CollectionMotionBinding layCollection;

  /**
   * Group of views in the normal title state, matched to the title id in the implementation.
   */
  @NonNull
  public final Group titleLayout;

  @NonNull
  public final TextView tvManageFavorites;

  @NonNull
  public final AppCompatTextView tvSelectAll;

  @NonNull
  public final TextView tvManage;

  /**
   * One listener is shared by the back, edit, select-all and manage views, so it must tell them
   * apart by the clicked view.
   */
  @Bindable
  public View.OnClickListener mClickListener;

  public ActivityCollectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Group editLayout, StkEvent1Container event1Container, AppCompatImageView ivBack,
      AppCompatImageView ivEdit, CollectionMotionBinding layCollection, Group titleLayout,
      TextView tvManageFavorites, AppCompatTextView tvSelectAll, TextView tvManage,
      AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editLayout = editLayout;
    this.event1Container = event1Container;
    this.ivBack = ivBack;
    this.ivEdit = ivEdit;
    this.layCollection = layCollection;
    this.titleLayout = titleLayout;
    this.tvManageFavorites = tvManageFavorites;
    this.tvSelectAll = tvSelectAll;
    this.tvManage = tvManage;
  }

  /**
   * Implementations store the listener and queue a rebind, after which it is attached to all four
   * views.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
