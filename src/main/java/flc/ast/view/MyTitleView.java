/*
 * Builds its children in code rather than from XML: a padded back label followed by a bold 18sp
 * title. The title takes all remaining width through zero width and weight 1. setTvTitle changes
 * only the title text.
 */
package flc.ast.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

/**
 * Title bar: a back button that leaves the screen, and the title text.
 */
public class MyTitleView extends LinearLayout {
    private final TextView tvTitle;

    public MyTitleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // 12 dp converted for the current density, for example 24 px at xhdpi.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        TextView back = new TextView(context);
        back.setText("返回");
        back.setPadding(padding, padding, padding, padding);
        back.setOnClickListener(v -> {
            Context c = getContext();
            // The view's context can be a wrapper such as a theme wrapper around the activity. The
            // loop unwraps until it reaches an Activity, and if none is found the click does
            // nothing.
            while (c instanceof ContextWrapper && !(c instanceof Activity)) {
                c = ((ContextWrapper) c).getBaseContext();
            }
            if (c instanceof Activity) {
                ((Activity) c).onBackPressed();
            }
        });
        addView(back);
        tvTitle = new TextView(context);
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        tvTitle.setTypeface(Typeface.DEFAULT_BOLD);
        addView(tvTitle, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    public void setTvTitle(String title) {
        tvTitle.setText(title);
    }
}
