/*
 * Base for a list item binding that holds a bindable StkResBean, a bindable checked flag and one
 * TextView as a final field; the subclass implements both setters.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import stark.common.bean.StkResBean;

public abstract class ItemFragment2Binding extends ViewDataBinding {

    @Bindable
    public StkResBean resBean;

    /**
     * A primitive field, so it reads false until setChecked assigns it.
     */
    @Bindable
    public boolean checked;

    @NonNull
    public final TextView textView;

    public ItemFragment2Binding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView textView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }

    public abstract void setResBean(@Nullable StkResBean resBean);

    public abstract void setChecked(boolean checked);

}
