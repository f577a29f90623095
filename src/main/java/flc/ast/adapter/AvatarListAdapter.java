/*
 * Supplies the avatar list's RecyclerView rows from the item_avatar layout, one StkResBean per
 * row. Each bind only hands the bean to the row's data binding, and the layout decides what is
 * shown.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.databinding.ItemAvatarBinding;

import gyjf.ppztbz.com.R;

import stark.common.basic.adapter.BaseDBRVAdapter;
import stark.common.bean.StkResBean;

public class AvatarListAdapter extends BaseDBRVAdapter<StkResBean, ItemAvatarBinding> {
    public AvatarListAdapter() {
        super(R.layout.item_avatar, 14);
    }

    @Override
    public void convert(@NonNull BaseDataBindingHolder<ItemAvatarBinding> baseDataBindingHolder, StkResBean stkResBean) {
        ItemAvatarBinding binding = baseDataBindingHolder.getDataBinding();
        // The bean is set again on every bind, so a recycled row always shows the bean at its
        // current position.
        binding.setResBean(stkResBean);
    }
}
