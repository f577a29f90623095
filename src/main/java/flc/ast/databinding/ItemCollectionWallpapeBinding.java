/*
 * Base binding for the wallpape collection item. It takes two image views from the subclass and
 * stores neither of them as a field.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.RoundImageView;

public abstract class ItemCollectionWallpapeBinding extends ViewDataBinding {

    public ItemCollectionWallpapeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView iv
        , RoundImageView ivCollectionUrl
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
