// Stand-in for the com.stark.callshow library: result of setting the system wallpaper.
package com.stark.callshow;

public interface SetWallpaperCallback {

    void onResult(boolean success);
}
