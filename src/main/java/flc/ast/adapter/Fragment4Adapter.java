/*
 * Fills the rows of a list that uses the item_fragment4 layout, one StkResBean per row. Each bind
 * passes the bean to the row binding and does nothing else.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.databinding.ItemFragment4Binding;

import gyjf.ppztbz.com.R;

import stark.common.basic.adapter.BaseDBRVAdapter;
import stark.common.bean.StkResBean;

public class Fragment4Adapter extends BaseDBRVAdapter<StkResBean, ItemFragment4Binding> {
    public Fragment4Adapter() {
        super(R.layout.item_fragment4, 41);
    }

    @Override
    public void convert(@NonNull BaseDataBindingHolder<ItemFragment4Binding> baseDataBindingHolder, StkResBean stkResBean) {
        ItemFragment4Binding binding = baseDataBindingHolder.getDataBinding();
        // The layout's expressions read all fields from the bean, so no view is set directly here.
        binding.setResBean(stkResBean);
    }
}
