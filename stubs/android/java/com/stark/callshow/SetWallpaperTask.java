// Stand-in for the com.stark.callshow library: sets an image uri as the system wallpaper (run by RxUtil.create).
package com.stark.callshow;

import android.app.WallpaperManager;
import android.content.Context;
import android.net.Uri;

import com.blankj.utilcode.util.Utils;

import java.io.InputStream;

import stark.common.basic.utils.RxUtil;

public class SetWallpaperTask implements RxUtil.Callback<Boolean> {

    private final Uri mUri;
    private final SetWallpaperCallback mCallback;

    public SetWallpaperTask(Uri uri, SetWallpaperCallback callback) {
        mUri = uri;
        mCallback = callback;
    }

    @Override
    public Boolean doBackground() {
        Context app = Utils.getApp();
        try (InputStream in = app.getContentResolver().openInputStream(mUri)) {
            if (in == null) {
                return false;
            }
            WallpaperManager.getInstance(app).setStream(in);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public void accept(Boolean result) {
        if (mCallback != null) {
            mCallback.onResult(Boolean.TRUE.equals(result));
        }
    }
}
