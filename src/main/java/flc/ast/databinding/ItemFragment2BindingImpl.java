/*
 * Binds a list item that shows a StkResBean's image in a round avatar and styles a TextView by a
 * checked flag. Each setter stores its value, sets its own dirty bit (0x1 for resBean, 0x2 for
 * checked) and requests a rebind. executeBindings then takes and clears the bits under the lock
 * and updates only what those bits affect. Bit 0x4, set by invalidateAll, runs every update,
 * including a text count that no other path sets.
 */
package flc.ast.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import flc.ast.utils.BindingUtils;

import gyjf.ppztbz.com.R;

import stark.common.basic.view.RoundImageView;
import stark.common.bean.StkResBean;

public class ItemFragment2BindingImpl extends ItemFragment2Binding {

    public long dirtyFlags = -1L;

    @NonNull
    public final RoundImageView avatarImage;

    public ItemFragment2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots and no id map: the root LinearLayout is at 0, the avatar at 1 and the
        // TextView at 2, each found through its binding tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private ItemFragment2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
        );
        ((LinearLayout) bindings[0]).setTag(null);
        this.avatarImage = (RoundImageView) bindings[1];
        this.avatarImage.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit, and every mask tested in executeBindings includes
                // it.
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
        if (2 == variableId) {
                setResBean((StkResBean) variable);
        }
        else if (3 == variableId) {
                // The unboxing cast throws before setChecked runs: NullPointerException for null
                // and ClassCastException for a non-Boolean value.
                setChecked((boolean) variable);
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
    public void setChecked(boolean Checked) {
        this.checked = Checked;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot-and-reset happens under the lock, so bits set by a setter during this pass
        // wait for the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String resBeanUrl = null;
        StkResBean resBean = this.resBean;
        int textColor = 0;
        Drawable drawableStart = null;
        boolean checked = this.checked;

        // The mask 0x5 means resBean or a full rebind; a null bean leaves the url null.
        if ((dirtyFlags & 0x5L) != 0) {



                if (resBean != null) {
                    // read resBean.url
                    resBeanUrl = resBean.getUrl();
                }
        }
        // The mask 0x6 means checked or a full rebind. Example: setChecked(true) leaves the flags
        // at 0x2; 0x2 & 0x5 = 0 skips the image, while 0x2 & 0x6 = 0x2 restyles the text.
        if ((dirtyFlags & 0x6L) != 0) {

                if ((dirtyFlags & 0x6L) != 0) {
                    if(checked) {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                    }
                }


                // The drawable and the color are both chosen from the same checked value in this
                // block, so they always change together in one pass.
                if (checked) {
                    drawableStart = AppCompatResources.getDrawable(this.textView.getContext(), R.drawable.icon_xh);
                }
                else {
                    drawableStart = AppCompatResources.getDrawable(this.textView.getContext(), R.drawable.icon_xh1);
                }

            // getColorFromResource resolves the color id with the TextView's context; checked
            // picks color_FF5D50, and unchecked picks color_000000.
            textColor = getColorFromResource(this.textView, checked ? R.color.color_FF5D50 : R.color.color_000000);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            BindingUtils.loadImage(this.avatarImage, resBeanUrl);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // This runs only under the full-rebind bit, so the count is applied once per
            // invalidateAll and is never repeated by setResBean or setChecked.
            BindingUtils.setTextCount(this.textView, 10000);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The color and the start drawable are applied together, with the values computed
            // under the same 0x6 mask above.
            this.textView.setTextColor(textColor);
            TextViewBindingAdapter.setDrawableStart(this.textView, drawableStart);
        }
    }
    // dirty flag values
    /* flag mapping
        flag 0 (0x1L): resBean
        flag 1 (0x2L): checked
        flag 2 (0x4L): null
    flag mapping end*/
}
