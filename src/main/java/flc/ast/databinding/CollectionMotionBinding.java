/*
 * Holds direct references to the views of a layout built around a MotionLayout: two image views,
 * the MotionLayout itself, a RecyclerView and a TabLayout. The fields are final and set once in
 * the constructor. It declares no bindable variables, so a subclass only resolves the views and
 * manages the rebind state.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

public abstract class CollectionMotionBinding extends ViewDataBinding {

    @NonNull
    public final ImageView cancelFavorite;

    @NonNull
    public final ImageView saveIcon;

    @NonNull
    public final MotionLayout motionLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TabLayout tabLayout;

    /**
     * Takes the views in the order a subclass resolves them, and hands the component, root and
     * local field count straight to ViewDataBinding.
     */
    public CollectionMotionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView cancelFavorite
        , ImageView saveIcon
        , LinearLayout linearLayout2
        , MotionLayout motionLayout
        , RecyclerView recyclerView
        , TabLayout tabLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelFavorite = cancelFavorite;
        this.saveIcon = saveIcon;
        this.motionLayout = motionLayout;
        // linearLayout2 is accepted but never stored, so it gets no public field.
        this.recyclerView = recyclerView;
        this.tabLayout = tabLayout;
    }

}
