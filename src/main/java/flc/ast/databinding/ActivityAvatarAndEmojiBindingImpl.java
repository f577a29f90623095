/*
 * Binds the avatar and emoji screen's URL and selected flag to a preview image and a switch icon.
 * The setters and setVariable record what changed as bits in mDirtyFlags and request a rebind.
 * executeBindings then takes and clears those bits under a lock and updates only the views whose
 * inputs changed. For example, after setSelected(true) the flags hold 0x2, so ivSwitch gets an_sc2
 * while the preview, which needs bit 0x1 or 0x4, is not reloaded.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.ImageViewBindingAdapter;

import flc.ast.utils.BindingUtils;

public class ActivityAvatarAndEmojiBindingImpl extends ActivityAvatarAndEmojiBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps layout view ids to slots in the bindings array, so mapBindings can place the title,
        // container and save views at indexes 3, 4 and 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(gyjf.ppztbz.com.R.id.title, 3);
        sViewsWithIds.put(gyjf.ppztbz.com.R.id.event1Container, 4);
        sViewsWithIds.put(gyjf.ppztbz.com.R.id.ivSave, 5);
    }
    @NonNull
    public final stark.common.basic.view.RoundImageView ivPreview;

    public ActivityAvatarAndEmojiBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array holds 6 slots: the root at 0, ivPreview at 1, ivSwitch at 2, and the three
        // id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private ActivityAvatarAndEmojiBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (stark.common.basic.view.container.StkEvent1Container) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (flc.ast.view.MyTitleView) bindings[3]
            );
        // Clears the tags on the views that have bound expressions.
        this.ivSwitch.setTag(null);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        this.ivPreview = (stark.common.basic.view.RoundImageView) bindings[1];
        this.ivPreview.setTag(null);
        setRootTag(root);
        // The constructor ends with a full rebind, so the first pass sets both the icon and the
        // preview even if no setter has been called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits rather than adding to them, because the full-rebind
                // bit matches every mask used in executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (4 == variableId) {
            setUrl((String) variable);
        }
        else if (3 == variableId) {
            // The Boolean is unboxed, so passing null for this id throws NullPointerException.
            setSelected((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUrl(@Nullable String Url) {
        this.mUrl = Url;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setSelected(boolean Selected) {
        this.mSelected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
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
        // The flags are copied and reset under the same lock, so a setter that runs during the
        // pass marks a new rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String url = mUrl;
        android.graphics.drawable.Drawable switchDrawable = null;
        boolean selected = mSelected;
        // Mask 0x6 matches a change of selected (0x2) or a full rebind (0x4).
        if ((dirtyFlags & 0x6L) != 0) {
            selected = mSelected;


            if((dirtyFlags & 0x6L) != 0) {
                if(selected) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // The drawable is resolved from ivSwitch's own context each time the mask matches;
                // an_sc2 when selected, an_sc1 otherwise.
                switchDrawable = ((selected) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(ivSwitch.getContext(), gyjf.ppztbz.com.R.drawable.an_sc2)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(ivSwitch.getContext(), gyjf.ppztbz.com.R.drawable.an_sc1)));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.ivSwitch, switchDrawable);
        }
        // Mask 0x5 reloads the preview only for a URL change (0x1) or a full rebind (0x4), so
        // toggling the switch does not load the image again.
        if ((dirtyFlags & 0x5L) != 0) {
            BindingUtils.loadImage(this.ivPreview, url);
        }
    }
    // 0x1: url, 0x2: selected, 0x4: full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
