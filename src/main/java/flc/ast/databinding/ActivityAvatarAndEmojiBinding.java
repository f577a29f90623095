/*
 * Declares the views and the two bindable values of the avatar and emoji screen: an image URL and
 * a selected flag. Concrete subclasses must implement the two setters, which store the values and
 * schedule a rebind of the views.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import flc.ast.view.MyTitleView;

import stark.common.basic.view.container.StkEvent1Container;

public abstract class ActivityAvatarAndEmojiBinding extends ViewDataBinding {
  @NonNull
  public final StkEvent1Container event1Container;

  @NonNull
  public final ImageView ivSwitch;

  @NonNull
  public final ImageView ivSave;

  @NonNull
  public final MyTitleView titleView;

  @Bindable
  public String mUrl;

  /**
   * Chooses which of the two switch drawables ivSwitch shows.
   */
  @Bindable
  public boolean mSelected;

  public ActivityAvatarAndEmojiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StkEvent1Container event1Container, ImageView ivSwitch, ImageView ivSave,
      MyTitleView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.event1Container = event1Container;
    this.ivSwitch = ivSwitch;
    this.ivSave = ivSave;
    this.titleView = titleView;
  }

  /**
   * Implementations store the value and queue a rebind, so the views update on the next binding
   * pass and not right away.
   */
  public abstract void setUrl(@Nullable String url);

  public abstract void setSelected(boolean selected);
}
