/*
 * Implements the item binding by mapping the layout's views into fixed slots and tracking changed
 * inputs in a dirty-flag bitmask. Setting the bean, directly or through setVariable with id 2,
 * raises bit 0x1 and requests a rebind, while invalidateAll raises bit 0x2. executeBindings takes
 * and clears those flags under the instance lock and reloads the bean's URL into the rounded image
 * when either bit is set.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import flc.ast.utils.BindingUtils;

import gyjf.ppztbz.com.R;

import stark.common.basic.view.RoundImageView;
import stark.common.bean.StkResBean;

public class ItemFragment4BindingImpl extends ItemFragment4Binding {
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        // Maps two layout ids to slots 2 and 3 of the bindings array; slot 0 is the root and slot
        // 1 the tagged rounded image.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageView3, 2);
        sViewsWithIds.put(R.id.imageView4, 3);
    }

    public ItemFragment4BindingImpl(@Nullable DataBindingComponent component, @NonNull View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 4, null, sViewsWithIds));
    }

    private ItemFragment4BindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0, (ImageView) bindings[2], (ImageView) bindings[3], (RoundImageView) bindings[1]);
        // Starts with every bit set; invalidateAll just below narrows the flags to 0x2, so the
        // first binding pass reloads the image.
        mDirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.imageView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void setResBean(@Nullable StkResBean resBean) {
        mResBean = resBean;
    
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 2 is the binding variable id of the resource bean
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and clear happen together inside the lock, so a setter running during
            // this pass raises its flag for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String url = null;
        StkResBean resBean = mResBean;

        // Mask 0x3 covers both the bean-changed and full-invalidate bits, so flags of 0x2 from
        // invalidateAll also reload the image; with a null bean the URL passed on stays null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (resBean != null) {
                    // read resBean.url
                    url = resBean.getUrl();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            BindingUtils.loadImage(this.imageView, url);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setResBean((StkResBean) variable);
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

}
