/*
 * Binds the collection screen's click listener to its four clickable views and drives the included
 * collection_motion binding. The static tables tell mapBindings where each view and the included
 * layout go in the bindings array. The constructor then registers the included binding as local
 * field 0. Setters mark dirty bits and request a rebind. executeBindings attaches the listener
 * when its bit or the full-rebind bit is set, and then always runs the included binding's own
 * pass.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import gyjf.ppztbz.com.R;

public class ActivityCollectionBindingImpl extends ActivityCollectionBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eleven slots in total; the root at index 0 contains collection_motion, which is placed
        // in slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"collection_motion"},
            new int[] {5},
            new int[] {R.layout.collection_motion});
        // Views with no binding expression are still mapped by id, to slots 6 to 10.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 6);
        sViewsWithIds.put(R.id.title, 7);
        sViewsWithIds.put(R.id.tvAdministration, 8);
        sViewsWithIds.put(R.id.admin, 9);
        sViewsWithIds.put(R.id.event1Container, 10);
    }

    public ActivityCollectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityCollectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is declared, used by layCollection so that its changes reach
        // onFieldChange as id 0.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Group) bindings[9]
            , (stark.common.basic.view.container.StkEvent1Container) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (flc.ast.databinding.CollectionMotionBinding) bindings[5]
            , (androidx.constraintlayout.widget.Group) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            );
        this.ivBack.setTag(null);
        this.ivEdit.setTag(null);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // Registers the included binding as a child, so its pending work is counted in
        // hasPendingBindings and run from executeBindingsOn.
        setContainedBinding(this.layCollection);
        this.tvSelectAll.setTag(null);
        this.tvManage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // Invalidation cascades, so a full rebind here also fully rebinds the included layout.
        layCollection.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work even when this binding is clean if the included layout still needs
        // a pass.
        if (layCollection.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is accepted; any other id returns false and changes nothing.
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
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0 exists, so any other id falls through and returns false.
                return onChangeLayCollection((flc.ast.databinding.CollectionMotionBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayCollection(CollectionMotionBinding LayCollection, int fieldId) {
        // field id 0 marks a change of all properties
        if (fieldId == 0) {
            synchronized(this) {
                    // Marking 0x1 requests a pass, but no mask in executeBindings reads this bit;
                    // the included layout is bound anyway at the end of each pass.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on, so LiveData in the included layout follows the same lifecycle.
        layCollection.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;
        // Mask 0x6 matches a listener change (0x2) or a full rebind (0x4). A null listener is also
        // attached, which removes click handling from all four views.
        if ((dirtyFlags & 0x6L) != 0) {
            this.ivBack.setOnClickListener(clickListener);
            this.ivEdit.setOnClickListener(clickListener);
            this.tvSelectAll.setOnClickListener(clickListener);
            this.tvManage.setOnClickListener(clickListener);
        }
        // Runs on every pass regardless of the flags, after this binding's own views are set.
        executeBindingsOn(layCollection);
    }
    // 0x1: layCollection, 0x2: clickListener, 0x4: full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
