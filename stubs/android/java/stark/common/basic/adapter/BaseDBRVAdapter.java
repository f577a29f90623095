// Stand-in for the stark.common framework: a BaseQuickAdapter whose rows are data binding layouts.
package stark.common.basic.adapter;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

public abstract class BaseDBRVAdapter<T, B extends ViewDataBinding> extends BaseQuickAdapter<T, BaseDataBindingHolder<B>> {

    protected final int variableId;

    public BaseDBRVAdapter(int layoutResId, int variableId) {
        super(layoutResId);
        this.variableId = variableId;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseDataBindingHolder<B> holder, int position) {
        super.onBindViewHolder(holder, position);
        B binding = holder.getDataBinding();
        if (binding != null) {
            binding.executePendingBindings();
        }
    }
}
