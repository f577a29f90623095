// Stand-in for the com.stark.callshow library: a live wallpaper playing the video saved in the "callShow" preferences.
package com.stark.callshow.service;

import android.media.MediaPlayer;
import android.net.Uri;
import android.service.wallpaper.WallpaperService;
import android.text.TextUtils;
import android.view.SurfaceHolder;

import com.blankj.utilcode.util.SPUtils;

public class VideoWallpaperService extends WallpaperService {

    @Override
    public Engine onCreateEngine() {
        return new VideoEngine();
    }

    private class VideoEngine extends Engine {
        private MediaPlayer mPlayer;
        private boolean mPrepared;

        @Override
        public void onSurfaceCreated(SurfaceHolder holder) {
            super.onSurfaceCreated(holder);
            SPUtils prefs = SPUtils.getInstance("callShow");
            String video = prefs.getString("wallpaper_video");
            if (TextUtils.isEmpty(video)) {
                return;
            }
            float volume = prefs.getBoolean("is_mute") ? 0f : 1f;
            mPlayer = new MediaPlayer();
            try {
                mPlayer.setSurface(holder.getSurface());
                mPlayer.setDataSource(getApplicationContext(), Uri.parse(video));
                mPlayer.setLooping(true);
                mPlayer.setVolume(volume, volume);
                mPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        mPrepared = true;
                        if (isVisible()) {
                            mp.start();
                        }
                    }
                });
                mPlayer.prepareAsync();
            } catch (Exception e) {
                release();
            }
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            if (mPlayer == null || !mPrepared) {
                return;
            }
            if (visible) {
                mPlayer.start();
            } else {
                mPlayer.pause();
            }
        }

        @Override
        public void onSurfaceDestroyed(SurfaceHolder holder) {
            release();
            super.onSurfaceDestroyed(holder);
        }

        private void release() {
            if (mPlayer != null) {
                mPlayer.release();
                mPlayer = null;
            }
            mPrepared = false;
        }
    }
}
