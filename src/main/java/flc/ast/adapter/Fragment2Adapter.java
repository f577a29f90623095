/*
 * Binds StkResBean rows into item_fragment2 and marks each row as collected or not. Each bind
 * passes the bean plus a flag looked up by the bean's URL in the AvatarCollectManager singleton.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.databinding.ItemFragment2Binding;
import flc.ast.utils.AvatarCollectManager;

import gyjf.ppztbz.com.R;

import stark.common.basic.adapter.BaseDBRVAdapter;
import stark.common.bean.StkResBean;

public class Fragment2Adapter extends BaseDBRVAdapter<StkResBean, ItemFragment2Binding> {
    /**
     * Set once in the constructor from getInstance, so every row checks against the same
     * collection state.
     */
    public AvatarCollectManager collectManager;
    public Fragment2Adapter() {
        super(R.layout.item_fragment2, 21);
        collectManager = AvatarCollectManager.getInstance();
    }

    @Override
    public void convert(@NonNull BaseDataBindingHolder<ItemFragment2Binding> baseDataBindingHolder, StkResBean stkResBean) {
        ItemFragment2Binding binding = baseDataBindingHolder.getDataBinding();
        binding.setResBean(stkResBean);
        // Read only when a row is bound, so a change to the collection shows only after that row
        // is bound again.
        binding.setChecked(collectManager.isCollect(stkResBean.getUrl()));
    }
}
