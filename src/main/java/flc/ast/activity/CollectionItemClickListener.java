/*
 * Forwards an adapter cell click unchanged to CollectionActivity.onItemClickCallback, so the
 * adapter can hold a listener object separate from the activity.
 */
package flc.ast.activity;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

/**
 * Hands a collection cell's click to the activity.
 */
public final class CollectionItemClickListener implements OnItemClickListener {
    private final CollectionActivity activity;

    public CollectionItemClickListener(CollectionActivity activity, int from) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Calls the activity's callback directly, bypassing BaseAc.onItemClick.
        activity.onItemClickCallback(adapter, view, position);
    }
}
