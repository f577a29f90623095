// Stand-in for the AndroidX data binding runtime: maps layouts to their generated binding classes.
package androidx.databinding;

import android.view.View;

public abstract class DataBinderMapper {

    /**
     * Lacks the View[] overload.
     */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);

    public abstract int getLayoutId(String tag);
}
