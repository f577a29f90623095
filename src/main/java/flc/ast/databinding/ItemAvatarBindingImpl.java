/*
 * Shows a StkResBean's image in a round avatar view. setResBean stores the bean, sets bit 0x1 and
 * requests a rebind. executeBindings then reads the bean's url, or uses null when the bean is
 * null, and passes it with the view to BindingUtils.loadImage. Bit 0x4 triggers the same load on a
 * full rebind, such as the one the constructor starts.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import flc.ast.utils.BindingUtils;

import stark.common.basic.view.RoundImageView;
import stark.common.bean.StkResBean;

public class ItemAvatarBindingImpl extends ItemAvatarBinding {

    public long dirtyFlags = -1L;

    @NonNull
    public final RoundImageView avatarImage;

    public ItemAvatarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots and no id map: slot 0 is the root LinearLayout, and slot 1 is the avatar view,
        // found through its binding tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private ItemAvatarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        ((LinearLayout) bindings[0]).setTag(null);
        this.avatarImage = (RoundImageView) bindings[1];
        this.avatarImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit; bit 0x2 stays unused because variable id 3 binds
                // nothing.
                dirtyFlags = 0x4L;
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
        // Id 2 matches the id setResBean reports. Id 3 is unboxed and then dropped, so a null
        // value throws NullPointerException and a non-Boolean value throws ClassCastException,
        // even though nothing is bound.
        if (2 == variableId) {
                setResBean((StkResBean) variable);
        }
        else if (3 == variableId) {
                // accepted but not bound in this layout
                ((Boolean) variable).booleanValue();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setResBean(@Nullable StkResBean ResBean) {
        this.resBean = ResBean;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and resets the shared flags in one locked step, so a setResBean call during this
        // pass sets a bit for the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String resBeanUrl = null;
        StkResBean resBean = this.resBean;

        // The mask 0x5 covers the resBean bit and the full-rebind bit. Example: after setResBean
        // the flags are 0x1, and 0x1 & 0x5 = 0x1, so the url is read and the image is loaded
        // again.
        if ((dirtyFlags & 0x5L) != 0) {



                if (resBean != null) {
                    // read resBean.url
                    resBeanUrl = resBean.getUrl();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            BindingUtils.loadImage(this.avatarImage, resBeanUrl);
        }
    }
    // dirty flag values
    /* flag mapping
        flag 0 (0x1L): resBean
        flag 2 (0x4L): null
    flag mapping end*/
}
