/*
 * Provides the wallpaper list's rows from item_wallpaper_list, one StkResBean per row. Binding
 * only passes the bean to the row's data binding, which draws the row from it.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.databinding.ItemWallpaperListBinding;

import gyjf.ppztbz.com.R;

import stark.common.basic.adapter.BaseDBRVAdapter;
import stark.common.bean.StkResBean;

public class WallpaperListAdapter extends BaseDBRVAdapter<StkResBean, ItemWallpaperListBinding> {
    public WallpaperListAdapter() {
        super(R.layout.item_wallpaper_list, 13);
    }

    @Override
    public void convert(@NonNull BaseDataBindingHolder<ItemWallpaperListBinding> baseDataBindingHolder, StkResBean stkResBean) {
        ItemWallpaperListBinding binding = baseDataBindingHolder.getDataBinding();
        // Replacing the bean on each bind keeps recycled rows in step with their position.
        binding.setResBean(stkResBean);
    }
}
