/*
 * Lazily creates one BaseCollectManager built with the name "avatar_collect"; getInstance is
 * synchronized, so concurrent first calls share one instance.
 */
package flc.ast.utils;

import stark.common.basic.collect.BaseCollectManager;

public class AvatarCollectManager extends BaseCollectManager {
    private static AvatarCollectManager sInstance;

    private AvatarCollectManager() {
        super("avatar_collect");
    }

    public static synchronized AvatarCollectManager getInstance() {
        if (sInstance == null) {
            sInstance = new AvatarCollectManager();
        }
        return sInstance;
    }
}
