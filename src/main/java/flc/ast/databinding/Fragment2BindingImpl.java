/*
 * Binds the Fragment2 layout: it resolves twelve view slots, then keeps one click listener
 * attached to five image views. A call to setClickListener, or to setVariable with id 1, stores
 * the listener, sets dirty bit 0x1 and asks for a rebind. executeBindings then copies and clears
 * the bits under the lock. If bit 0x1 or the full-rebind bit 0x2 was set, it attaches the current
 * listener to those five views. Locking on this keeps dirtyFlags consistent between the setters
 * and the binding pass.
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import gyjf.ppztbz.com.R;

import stark.common.basic.view.container.StkEvent1Container;

public class Fragment2BindingImpl extends Fragment2Binding {

    @Nullable
    public static final SparseIntArray viewIdMap;

    static {
        // Only slots 6 to 11 come from view ids. Slots 1 to 5 have no entry here, so mapBindings
        // fills them from the views' binding tags. Slot 0 is the root.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.tvSearch, 6);
        viewIdMap.put(R.id.imageView2, 7);
        viewIdMap.put(R.id.event1Container, 8);
        viewIdMap.put(R.id.imageView9, 9);
        viewIdMap.put(R.id.refreshTabItem, 10);
        viewIdMap.put(R.id.rvList, 11);
    }

    /**
     * Bit 0x1 marks a changed clickListener and 0x2 a full rebind; the -1 start value lasts only
     * until the constructor calls invalidateAll.
     */
    public long dirtyFlags = -1L;

    public Fragment2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, viewIdMap));
    }

    private Fragment2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (StkEvent1Container) bindings[8]
            , (ImageView) bindings[7]
            , (ImageView) bindings[9]
            , (ImageView) bindings[5]
            , (SmartRefreshLayout) bindings[10]
            , (RecyclerView) bindings[11]
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            , (TextView) bindings[6]
        );
        // Clears the tags of the tag-resolved views and of the root ConstraintLayout now that
        // mapBindings has used them to fill the array.
        this.tab1.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.tab2.setTag(null);
        this.tab3.setTag(null);
        this.tab4.setTag(null);
        this.ivPopular.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-rebind bit. executeBindings tests the mask 0x3, so this bit
                // alone is enough to reattach the listener to all five views.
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
        // Id 1 is the id setClickListener reports through notifyPropertyChanged. A value that is
        // not a View.OnClickListener throws ClassCastException here. Any other id returns false,
        // so the caller learns the variable was not taken.
        if (1 == variableId) {
                setClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            // Marks only the listener bit, so a pass started by this setter touches nothing but
            // the five click targets.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and reset inside the lock, so a setter called during this pass sets
        // fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        View.OnClickListener clickListener = this.clickListener;


        // Example: after setClickListener alone the flags are 0x1, and 0x1 & 0x3 is non-zero, so
        // all five views get the listener. A null listener is passed on as well, which removes
        // their click handling.
        if ((dirtyFlags & 0x3L) != 0) {
                    this.tab1.setOnClickListener(clickListener);
                    this.tab2.setOnClickListener(clickListener);
                    this.tab3.setOnClickListener(clickListener);
                    this.tab4.setOnClickListener(clickListener);
                    this.ivPopular.setOnClickListener(clickListener);
        }
    }
    // dirty flag values
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
