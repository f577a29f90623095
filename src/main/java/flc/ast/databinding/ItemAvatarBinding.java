/*
 * Base for an avatar item binding: it exposes one bindable StkResBean and leaves the setter that
 * updates it to the subclass.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import stark.common.bean.StkResBean;

public abstract class ItemAvatarBinding extends ViewDataBinding {

    @Bindable
    public StkResBean resBean;

    public ItemAvatarBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setResBean(@Nullable StkResBean resBean);

}
