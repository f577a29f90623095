/*
 * Shows collected images in a grid with an optional checkmark on each row, and reports which items
 * are checked. The showCheck and selectAll fields are read on each bind, so after changing them
 * the caller must refresh the rows before the change appears. Every item in the data list must be
 * a CollectionBean, because both convert and getSelectedUrls cast to it without checking.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.bean.CollectionBean;

import gyjf.ppztbz.com.R;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.view.RoundImageView;

public class CollectionAdapter extends BaseQuickAdapter {
    public int layoutResId;
    /**
     * When false, the check icon is still chosen on each bind but kept invisible, so edit mode
     * only switches visibility.
     */
    public boolean showCheck = false;
    /**
     * Read only in convert, so it affects only rows that are bound while it is true.
     */
    public boolean selectAll = false;

    public CollectionAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
        this.layoutResId = layoutResId;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, Object item) {
        CollectionBean collectionBean = (CollectionBean) item;
        // This writes true into the item itself, so the flag stays set after selectAll goes back
        // to false. A row not yet bound keeps whatever flag it already had.
        if(selectAll == true){
            collectionBean.selected = true;
        }
        // Picks icon_gx for a selected item and icon_gx1 otherwise.
        helper.setImageResource(R.id.iv, collectionBean.selected ? R.drawable.icon_gx : R.drawable.icon_gx1);
        // Glide loads the image by URL into the RoundImageView, so a recycled row gets its image
        // replaced on each bind.
        Glide.with(getContext()).load(collectionBean.url).into((RoundImageView) helper.getView(R.id.ivCollectionUrl));
        helper.setVisible(R.id.iv, showCheck);
    }
    /**
     * Read from the items' own selected flags, so rows that were never bound count too; the list
     * is new on every call.
     */
    public List<String> getSelectedUrls(){
        List<String> selectedUrls = new ArrayList<>();
        for (Object item : getData()) {
            if (((CollectionBean) item).selected) {
                selectedUrls.add(((CollectionBean) item).url);
            }
        }
        return selectedUrls;
    }
}
