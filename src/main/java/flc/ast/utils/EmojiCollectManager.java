/*
 * Lazily creates one BaseCollectManager built with the name "emoji_collect"; synchronized
 * getInstance means concurrent first calls share one instance.
 */
package flc.ast.utils;

import stark.common.basic.collect.BaseCollectManager;

public class EmojiCollectManager extends BaseCollectManager {
    private static EmojiCollectManager sInstance;

    private EmojiCollectManager() {
        super("emoji_collect");
    }

    public static synchronized EmojiCollectManager getInstance() {
        if (sInstance == null) {
            sInstance = new EmojiCollectManager();
        }
        return sInstance;
    }
}
