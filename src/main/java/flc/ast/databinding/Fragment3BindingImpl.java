/*
 * Resolves seven view slots of the Fragment3 layout into Fragment3Binding's fields and keeps the
 * dirty-flag state that the data-binding runtime checks. The only variable, the click listener, is
 * stored when setVariable gets id 1. executeBindings binds nothing and only clears the flags, so
 * the pass started by the constructor's invalidateAll leaves the views as they were inflated.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import gyjf.ppztbz.com.R;

import stark.common.basic.view.container.StkEvent1Container;

public class Fragment3BindingImpl extends Fragment3Binding {

    @Nullable
    public static final SparseIntArray viewIdMap;

    static {
        // Every non-root slot, 1 to 6, comes from a view id. The array size passed to mapBindings
        // is therefore 7, with slot 0 kept for the root.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.tvSearch, 1);
        viewIdMap.put(R.id.imageView2, 2);
        viewIdMap.put(R.id.event1Container, 3);
        viewIdMap.put(R.id.tabLayout, 4);
        viewIdMap.put(R.id.refreshTabItem, 5);
        viewIdMap.put(R.id.rvList, 6);
    }

    public long dirtyFlags = -1L;

    public Fragment3BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, viewIdMap));
    }

    private Fragment3BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (StkEvent1Container) bindings[3]
            , (ImageView) bindings[2]
            , (SmartRefreshLayout) bindings[5]
            , (RecyclerView) bindings[6]
            , (TabLayout) bindings[4]
            , (TextView) bindings[1]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit. The flag mapping reserves 0x1 for clickListener, but
                // nothing in this class sets it.
                dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0L;
        }
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
                // Assigns the inherited field directly, without setting a dirty bit, calling
                // notifyPropertyChanged or requesting a rebind. A value that is not a
                // View.OnClickListener throws ClassCastException.
                this.clickListener = (View.OnClickListener) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flags makes hasPendingBindings report false until invalidateAll runs again.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    // dirty flag values
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
