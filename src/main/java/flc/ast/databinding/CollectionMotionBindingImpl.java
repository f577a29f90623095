/*
 * Resolves the collection layout's views into the fields of CollectionMotionBinding and runs the
 * data-binding dirty-flag cycle with nothing to bind. The public constructor has mapBindings fill
 * a six-slot array through viewIdMap and passes the slots to the private constructor, which hands
 * them to the superclass and marks everything dirty. A later executeBindings only clears that
 * flag.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import gyjf.ppztbz.com.R;

public class CollectionMotionBindingImpl extends CollectionMotionBinding {

    /**
     * Maps each view id to its slot in the array that mapBindings fills; slot 0 is kept for the
     * root, so the ids use 1 to 5, matching the array size of 6.
     */
    @Nullable
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.tabLayout, 1);
        viewIdMap.put(R.id.rvList, 2);
        viewIdMap.put(R.id.linearLayout2, 3);
        viewIdMap.put(R.id.CancelFavorite, 4);
        viewIdMap.put(R.id.ivSave, 5);
    }

    /**
     * Bit 0x1 means a full rebind is pending; the -1 start value lasts only until the constructor
     * calls invalidateAll.
     */
    public long dirtyFlags = -1L;

    public CollectionMotionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, viewIdMap));
    }

    private CollectionMotionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[4]
            , (ImageView) bindings[5]
            , (LinearLayout) bindings[3]
            , (MotionLayout) bindings[0]
            , (RecyclerView) bindings[2]
            , (TabLayout) bindings[1]
        );
        // Slot 0 is the root, so this clears the root MotionLayout's tag once mapBindings has used
        // it.
        this.motionLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0L;
        }
    }


    /**
     * Returns true for any id without storing the value, because this layout declares no variables
     * to bind.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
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
        flag 0 (0x1L): null
    flag mapping end*/
}
