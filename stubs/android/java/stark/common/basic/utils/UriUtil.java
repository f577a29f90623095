// Stand-in for the stark.common framework: uri helpers.
package stark.common.basic.utils;

import android.content.Context;
import android.net.Uri;

import java.io.File;

public class UriUtil {

    public static Uri getVideoUri(Context context, String path) {
        return Uri.fromFile(new File(path));
    }
}
