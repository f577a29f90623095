/*
 * Holds the views of the wallpaper details layout as final fields that are set once in the
 * constructor. It also holds two bindable variables, the click listener and the image url. These
 * are set through the abstract setters, which the concrete binding class implements.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import flc.ast.view.MyTitleView;

/**
 * Binding for the wallpaper preview with its collect, save and set-wallpaper buttons.
 */
public abstract class ActivityWallpapeDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final ImageView ivSave;

  @NonNull
  public final ImageView ivSetWallpaper;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final MyTitleView titleView;

  /**
   * Holds the listener last passed to setClickListener; it is null until the first call.
   */
  @Bindable
  public View.OnClickListener mClickListener;

  /**
   * Holds the url last passed to setUrl; it is null until the first call.
   */
  @Bindable
  public String mUrl;

  public ActivityWallpapeDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ImageView ivCollect, ImageView ivSave, ImageView ivSetWallpaper,
      TextView textView, TextView textView2, TextView textView7, MyTitleView titleView) {
    // The superclass records the root view and the number of observed local fields before the view
    // fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.ivCollect = ivCollect;
    this.ivSave = ivSave;
    this.ivSetWallpaper = ivSetWallpaper;
    this.textView = textView;
    this.textView2 = textView2;
    this.textView7 = textView7;
    this.titleView = titleView;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  public abstract void setUrl(@Nullable String url);
}
