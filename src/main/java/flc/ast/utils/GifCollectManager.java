/*
 * Lazily creates one BaseCollectManager named "gif_collect"; synchronized getInstance means
 * concurrent first calls share one instance.
 */
package flc.ast.utils;

import stark.common.basic.collect.BaseCollectManager;

public class GifCollectManager extends BaseCollectManager {
    private static GifCollectManager sInstance;

    private GifCollectManager() {
        super("gif_collect");
    }

    public static synchronized GifCollectManager getInstance() {
        if (sInstance == null) {
            sInstance = new GifCollectManager();
        }
        return sInstance;
    }
}
