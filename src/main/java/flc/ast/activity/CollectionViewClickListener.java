package flc.ast.activity;

import android.view.View;

/**
 * Hands a click in the empty collection view (toHome) to the activity.
 */
public final class CollectionViewClickListener implements View.OnClickListener {
    private final CollectionActivity activity;

    /**
     * from is accepted but not kept.
     */
    public CollectionViewClickListener(CollectionActivity activity, int from) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onClickCallback(v);
    }
}
