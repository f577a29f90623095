/*
 * Declares the data-binding contract for an item layout showing a resource bean: a bindable bean
 * field, a rounded image view reached directly as a field, and an abstract setter that a concrete
 * binding implements to store the bean and schedule a rebind.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.RoundImageView;
import stark.common.bean.StkResBean;

public abstract class ItemFragment4Binding extends ViewDataBinding {

    @Bindable
    public StkResBean mResBean;

    @NonNull
    public final RoundImageView imageView;

    public ItemFragment4Binding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageView3, ImageView imageView4, RoundImageView imageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
    }

    public abstract void setResBean(@Nullable StkResBean stkResBean);
}
