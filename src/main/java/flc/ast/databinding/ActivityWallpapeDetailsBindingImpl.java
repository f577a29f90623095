/*
 * Binds the wallpaper details screen's click listener and image URL. The listener goes to the
 * collect, save and set-wallpaper buttons, and the URL is loaded into the preview with Glide.
 * Setters mark bits 0x1 and 0x2 and request a pass. executeBindings takes the flags under a lock
 * and redoes only the matching work. For example, setUrl leaves 0x2, which matches mask 0x6 but
 * not 0x5, so the image reloads and the listeners are left as they are.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;

public class ActivityWallpapeDetailsBindingImpl extends ActivityWallpapeDetailsBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views with no expressions are mapped by id to slots 5 to 8.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(gyjf.ppztbz.com.R.id.title, 5);
        sViewsWithIds.put(gyjf.ppztbz.com.R.id.textView, 6);
        sViewsWithIds.put(gyjf.ppztbz.com.R.id.textView2, 7);
        sViewsWithIds.put(gyjf.ppztbz.com.R.id.textView7, 8);
    }
    @NonNull
    public final AppCompatImageView ivPreview;

    public ActivityWallpapeDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root at 0, ivPreview at 1, the three buttons at 2 to 4, and the four
        // id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private ActivityWallpapeDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 becomes ivCollect, 2 ivSave and 4 ivSetWallpaper, following the order of the
        // parent constructor's parameters.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (flc.ast.view.MyTitleView) bindings[5]
            );
        this.rootLayout.setTag(null);
        this.ivCollect.setTag(null);
        this.ivSave.setTag(null);
        this.ivSetWallpaper.setTag(null);
        // ivPreview is declared only here, so code holding the parent type cannot reach it as a
        // field.
        this.ivPreview = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.ivPreview.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Id 1 is routed to the listener and id 4 to the URL; other ids return false.
        if (1 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (4 == variableId) {
            setUrl((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setUrl(@Nullable java.lang.String Url) {
        this.mUrl = Url;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Resetting inside the lock means a setter that runs during this pass schedules
            // another pass.
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;
        java.lang.String url = mUrl;
        // Mask 0x5 matches a listener change (0x1) or a full rebind (0x4); the same listener,
        // possibly null, goes to all three buttons.
        if ((dirtyFlags & 0x5L) != 0) {
            this.ivCollect.setOnClickListener(clickListener);
            this.ivSave.setOnClickListener(clickListener);
            this.ivSetWallpaper.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The Glide request is tied to the preview view, and each pass with bit 0x2 or 0x4
            // starts a new load of the current URL.
            Glide.with(this.ivPreview).load(url).into(this.ivPreview);
        }
    }
    // 0x1: clickListener, 0x2: url, 0x4: full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
