package flc.ast.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the base layout, the home screen's root; its views are looked up by id.
 */
public abstract class BaseBinding extends ViewDataBinding {
  /**
   * No setter is declared for this listener here; HomeActivity wires its clicks with findViewById
   * instead.
   */
  @Bindable
  public View.OnClickListener mClickListener;

  public BaseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
