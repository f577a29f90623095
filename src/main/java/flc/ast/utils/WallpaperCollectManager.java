/*
 * Lazily creates one BaseCollectManager built with the name "wallpaper_collect"; getInstance is
 * synchronized, so concurrent first calls share one instance.
 */
package flc.ast.utils;

import stark.common.basic.collect.BaseCollectManager;

public class WallpaperCollectManager extends BaseCollectManager {
    private static WallpaperCollectManager sInstance;

    private WallpaperCollectManager() {
        super("wallpaper_collect");
    }

    public static synchronized WallpaperCollectManager getInstance() {
        if (sInstance == null) {
            sInstance = new WallpaperCollectManager();
        }
        return sInstance;
    }
}
