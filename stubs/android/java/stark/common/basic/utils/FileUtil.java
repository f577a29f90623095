// Stand-in for the stark.common framework: file path helpers.
package stark.common.basic.utils;

import android.content.Context;

import com.blankj.utilcode.util.Utils;

import java.io.File;
import java.io.IOException;

public class FileUtil {

    public static String generateFilePath(String folder, String ext) {
        Context app = Utils.getApp();
        File base = app.getExternalFilesDir(null);
        if (base == null) {
            base = app.getFilesDir();
        }
        File dir = new File(base, folder == null ? "" : folder);
        dir.mkdirs();
        long stamp = System.currentTimeMillis();
        while (true) {
            File file = new File(dir, stamp + (ext == null ? "" : ext));
            try {
                if (file.createNewFile()) {
                    return file.getPath();
                }
            } catch (IOException e) {
                return file.getPath();
            }
            stamp++;
        }
    }
}
