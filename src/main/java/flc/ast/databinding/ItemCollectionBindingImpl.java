/*
 * Resolves the item_collection layout's views and runs a binding cycle with nothing to bind. The
 * constructor fills three slots through viewIdMap, tags the root and starts a full rebind.
 * setVariable takes a CollectionBean under id 2 but keeps it only in a local variable, and
 * executeBindings just clears the flags.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import flc.ast.bean.CollectionBean;

import gyjf.ppztbz.com.R;

import stark.common.basic.view.RoundImageView;

public class ItemCollectionBindingImpl extends ItemCollectionBinding {

    @Nullable
    public static final SparseIntArray viewIdMap;

    static {
        // Both children come from view ids, in slots 1 and 2, with slot 0 kept for the root, which
        // gives the array size of 3.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.ivCollectionUrl, 1);
        viewIdMap.put(R.id.iv, 2);
    }

    public long dirtyFlags = -1L;

    public ItemCollectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewIdMap));
    }

    private ItemCollectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is passed first and slot 1 second, matching the parameter order iv,
        // ivCollectionUrl. The root ConstraintLayout then receives the fixed tag "item_collection"
        // instead of null, so that tag stays on the view after binding.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (RoundImageView) bindings[1]
        );
        ((ConstraintLayout) bindings[0]).setTag("item_collection");
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit; the collectionBean bit 0x1 is never set, because
                // setVariable does not store the bean.
                dirtyFlags = 0x2L;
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
        // The cast still runs, so a value that is not a CollectionBean throws ClassCastException;
        // null passes, and the method returns true.
        if (2 == variableId) {
                // accepted but not bound in this layout
                CollectionBean collectionBean = (CollectionBean) variable;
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
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    // dirty flag values
    /* flag mapping
        flag 0 (0x1L): collectionBean
        flag 1 (0x2L): null
    flag mapping end*/
}
