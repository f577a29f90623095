package flc.ast.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.bean.CollectionBean;

import gyjf.ppztbz.com.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import stark.common.basic.view.RoundImageView;

/**
 * Raw-typed adapter for saved images: every item must be a CollectionBean or convert throws
 * ClassCastException.
 */
public class CollectionAdapter extends BaseQuickAdapter {
    /**
     * Updated as rows bind; select-all in CollectionActivity adds every item at once.
     */
    public HashSet<String> selectedUrls;
    public int layoutResId;
    public boolean showCheck = false;
    public boolean selectAll = false;

    public CollectionAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
        this.layoutResId = layoutResId;
        selectedUrls = new HashSet<>();
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, Object item) {
        CollectionBean collectionBean = (CollectionBean) item;
        // Select-all writes into the bean itself, so items stay selected after selectAll is turned
        // off.
        if(selectAll == true){
            collectionBean.selected = true;
        }
        helper.setImageResource(R.id.iv, collectionBean.selected ? R.drawable.icon_gx : R.drawable.icon_gx1);
        Glide.with(getContext()).load(collectionBean.url).into((RoundImageView) helper.getView(R.id.ivCollectionUrl));
        helper.setVisible(R.id.iv, showCheck);
        if (collectionBean.selected == true) {
            selectedUrls.add(collectionBean.url);
        } else {
            selectedUrls.remove(collectionBean.url);
        }
    }
    /**
     * Returns a copy, so callers may modify it without touching adapter state.
     */
    public List<String> getSelectedUrls(){
        return new ArrayList<>(selectedUrls);
    }
}
