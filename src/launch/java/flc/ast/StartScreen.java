/*
 * Runs as a Robolectric test at a fixed 360 by 640 dp xhdpi screen with native graphics, so
 * drawing produces real pixels. It launches the home screen and waits until the tag grid has
 * items. It lets the main looper run a little longer, then draws the whole window into a bitmap
 * and saves it as PNG. Last, it walks the view tree to list what is visible.
 */
package flc.ast;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import gyjf.ppztbz.com.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * The start command (not one of the tests): launches HomeActivity against the content stand-in, writes
 * target/home.png and prints the texts on the screen. Run with `mvn -B test -Dtest=StartScreen`.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartScreen extends AppTestBase {

    @Test
    public void start() throws IOException {
        HomeActivity home = launch(HomeActivity.class);
        RecyclerView rvTags = home.findViewById(R.id.rvTags);
        // Polls through AppTestBase.waitUntil, which advances the main looper between checks and
        // fails after 20 seconds if the tag request never fills the adapter.
        waitUntil(() -> itemCount(rvTags) > 0);
        // Gives work posted after the list fills, such as layout passes, another 500 ms of looper
        // time before the capture; drawing earlier could show an empty grid.
        idle(500);
        View root = home.getWindow().getDecorView();
        // Sized from the decor view's laid-out size, so the image covers the whole window, status
        // area included.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/home.png");
        try (OutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen written to " + png.getAbsolutePath() + "; texts shown:");
        printTexts(root);
    }

    /**
     * Depth-first walk in layout order. isShown is false when this view or any ancestor is not
     * VISIBLE, so a hidden subtree is cut off at its root. TextViews with empty text are skipped.
     */
    private static void printTexts(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
