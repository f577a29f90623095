/*
 * Binds a wallpaper list item's rounded image to its resource bean's URL. setResBean raises dirty
 * bit 0x1 and invalidateAll raises bit 0x2. Each executeBindings pass takes and clears the flags
 * under the instance lock and reloads the image if either bit is set. setVariable accepts only id
 * 2.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import flc.ast.utils.BindingUtils;

import stark.common.basic.view.RoundImageView;
import stark.common.bean.StkResBean;

public class ItemWallpaperListBindingImpl extends ItemWallpaperListBinding {
    public long mDirtyFlags;

    @NonNull
    public final RoundImageView mboundView1;

    public ItemWallpaperListBindingImpl(@Nullable DataBindingComponent component, @NonNull View view) {
        // Two slots are mapped: the root layout at index 0 and the tagged rounded image at index
        // 1; no views are looked up by id.
        this(component, view, ViewDataBinding.mapBindings(component, view, 2, null, null));
    }

    private ItemWallpaperListBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0);
        // Every bit is set until invalidateAll below replaces the flags with 0x2, so the first
        // binding pass loads the image.
        mDirtyFlags = -1;
        ((LinearLayout) bindings[0]).setTag(null);
        this.mboundView1 = (RoundImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void setResBean(@Nullable StkResBean resBean) {
        this.mResBean = resBean;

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
            // Reading and clearing under one lock keeps a concurrent setResBean from being lost;
            // its flag is handled on the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String url = null;
        StkResBean resBean = mResBean;

        if ((dirtyFlags & 0x3L) != 0) {
                if (resBean != null) {
                    // read resBean.url
                    url = resBean.getUrl();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            BindingUtils.loadImage(this.mboundView1, url);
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
        // Any other id returns false, meaning the variable is not part of this layout.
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
