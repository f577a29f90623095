/*
 * loadImage hands the url to Glide for that view. setTextCount shows counts from 10000 up in whole
 * ten-thousands plus a suffix character.
 */
package flc.ast.utils;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

/**
 * Helpers that the data binding classes call from executeBindings.
 */
public class BindingUtils {

    public static void loadImage(ImageView imageView, String url) {
        Glide.with(imageView).load(url).into(imageView);
    }

    public static void setTextCount(TextView textView, int count) {
        // Integer division truncates: 25999 gives "2" plus the suffix, while 9999 stays "9999".
        textView.setText(count >= 10000 ? count / 10000 + "万" : String.valueOf(count));
    }
}
