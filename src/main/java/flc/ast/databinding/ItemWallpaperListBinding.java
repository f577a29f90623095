/*
 * Declares the binding contract for a wallpaper list item: a bindable resource bean and the
 * abstract setter that a concrete binding implements to store the bean and rebind.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import stark.common.bean.StkResBean;

public abstract class ItemWallpaperListBinding extends ViewDataBinding {

    @Bindable
    public StkResBean mResBean;

    public ItemWallpaperListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setResBean(@Nullable StkResBean stkResBean);
}
