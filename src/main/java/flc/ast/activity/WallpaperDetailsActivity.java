/*
 * Shows one image or GIF, chosen through the static url, and offers three actions: toggling it in
 * a collection, saving it to public storage after a permission request, and setting it as
 * wallpaper. initView derives isGif from the URL, and that flag routes every later step. It
 * decides which collection store is used and the saved file's extension. It also decides whether a
 * downloaded file becomes a still wallpaper or is converted to an MP4 for the live-wallpaper
 * picker. The picker's answer returns through onActivityResult under request code 100, and
 * onDestroy posts an EventBus message when the item is not in its store.
 */
package flc.ast.activity;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.google.android.material.color.MaterialColors;
import com.google.android.material.transition.platform.MaterialContainerTransform;
import com.stark.callshow.service.VideoWallpaperService;
import com.stark.downloader.Downloader;
import com.stark.downloader.FailCause;
import com.stark.gifcompressor.lib.GIFCompressor;
import com.stark.gifcompressor.lib.GIFListener;

import flc.ast.BaseAc;
import flc.ast.EventBus.EventMessage;
import flc.ast.databinding.ActivityWallpapeDetailsBinding;
import flc.ast.utils.GifCollectManager;
import flc.ast.utils.WallpaperCollectManager;
import flc.ast.view.MyTitleView;

import gyjf.ppztbz.com.R;

import org.greenrobot.eventbus.EventBus;

import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;
import stark.common.basic.utils.UriUtil;

public class WallpaperDetailsActivity extends BaseAc<ActivityWallpapeDetailsBinding> {

    /**
     * Written by the list screens just before they start this activity. When null or empty,
     * initView returns early and leaves the collection managers unset.
     */
    public static String url;
    /**
     * Both managers are assigned in initView, so they stay null when url was empty.
     */
    private WallpaperCollectManager collection;
    private GifCollectManager gifCollection;
    private boolean isGif;//是否是gif

    /**
     * Used only for the set-wallpaper download. It receives the downloaded file's Uri and either
     * sets a still wallpaper or converts a GIF into a live one.
     */
    private Downloader.ICallback mCallback = new Downloader.ICallback() {
        @Override
        public void onStart(int sessionId) {
        }

        @Override
        public void onProgress(long curr, long total, int progress) {
        }

        @Override
        public void onComplete(@NonNull Uri uri) {
            // Closes the download dialog first, because each branch below opens its own progress
            // dialog for the next stage.
            dismissDialog();
            if (isGif) {
                showDialog(getString(R.string.handling));
                // The GIF is written as an .mp4 at a new path under /temp; that file, not the GIF,
                // is what the live wallpaper receives.
                String path = FileUtil.generateFilePath("/temp", ".mp4");
                GIFCompressor.into(path).addDataSource(mContext, uri).setListener(new GIFListener() {
                    @Override
                    public void onGIFCompressionProgress(double percent) {
                    }

                    @Override
                    public void onGIFCompressionCompleted() {
                        dismissDialog();
                        // The finished file becomes a content Uri. Its string form is stored under
                        // wallpaper_video in the callShow preferences, together with is_mute set
                        // to true.
                        Uri videoUri = UriUtil.getVideoUri(mContext, path);
                        try {
                            Intent intent = new Intent();
                            // ACTION_CHANGE_LIVE_WALLPAPER with EXTRA_LIVE_WALLPAPER_COMPONENT
                            // opens the system preview for this app's VideoWallpaperService.
                            // Request code 100 is the code onActivityResult checks.
                            intent.setAction(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
                            intent.putExtra(
                                    WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                                    new ComponentName(Utils.getApp().getPackageName(),
                                            VideoWallpaperService.class.getCanonicalName()));
                            SPUtils.getInstance("callShow").put("wallpaper_video", videoUri.toString());
                            SPUtils.getInstance("callShow").put("is_mute", true);
                            startActivityForResult(intent, 100);
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtils.showShort("设置动态壁纸失败");
                        }
                    }

                    @Override
                    public void onGIFCompressionCanceled() {
                    }

                    @Override
                    public void onGIFCompressionFailed(@NonNull Throwable error) {
                        dismissDialog();
                        ToastUtils.showShort("设置动态壁纸失败");
                    }

                }).compress();
            } else {
                // Still images are set by SetWallpaperTask, run through RxUtil. Its callback
                // closes the dialog opened just below and toasts the outcome.
                com.stark.callshow.SetWallpaperCallback callback = new com.stark.callshow.SetWallpaperCallback() {
                    @Override
                    public void onResult(boolean success) {
                        dismissDialog();
                        ToastUtils.showShort(success ? "设置壁纸成功" : "设置壁纸失败");
                    }
                };

                showDialog("设置壁纸中...");
                RxUtil.create(new com.stark.callshow.SetWallpaperTask(uri, callback));
            }
        }

        @Override
        public void onFail(FailCause cause) {
            // A failed download only closes the dialog and shows the cause's text; nothing is
            // retried.
            dismissDialog();
            ToastUtils.showShort(cause.toString());
        }
    };

    private MaterialContainerTransform buildContainerTransform(boolean entering) {
        MaterialContainerTransform materialContainerTransform = new MaterialContainerTransform(this, entering);
        materialContainerTransform.setAllContainerColors(
                MaterialColors.getColor(findViewById(android.R.id.content), R.attr.colorSurface));
        materialContainerTransform.addTarget(android.R.id.content);
        return materialContainerTransform;
    }

    @Override
    public MyTitleView getMyTitle() {
        return mDataBinding.titleView;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // This is a plain substring test, so a URL such as .../a.gif?x=1 also counts as a GIF.
        isGif = url.contains(".gif");
        collection = WallpaperCollectManager.getInstance();
        gifCollection = GifCollectManager.getInstance();
        mDataBinding.setUrl(url);
        mDataBinding.setClickListener(this);
        if (isGif) {
            // icon_sc1 marks an item that is not in the store and icon_sc2 one that is; the same
            // choice is made again after each toggle.
            mDataBinding.ivCollect.setImageResource(!gifCollection.isCollect(url) ? R.drawable.icon_sc1 : R.drawable.icon_sc2);
        } else {
            mDataBinding.ivCollect.setImageResource(!collection.isCollect(url) ? R.drawable.icon_sc1 : R.drawable.icon_sc2);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for the request sent to the live-wallpaper picker are handled here.
        if (requestCode == 100) {
            ToastUtils.showShort(resultCode == RESULT_OK ? "设置动态壁纸成功" : "设置动态壁纸失败");
        }
    }

    @Override
    public int onCreate() {
        return R.layout.activity_wallpape_details;
    }

    private void checkPermissions() {
        // Only onGranted is overridden here, so handleClickDownload runs only after the permission
        // is granted.
        StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO")
                .reqPermissionDesc(getString(R.string.get_download_permission)).callback(new StkPermissionHelper.ACallback() {
                    @Override
                    public void onGranted() {
                        handleClickDownload();
                    }
                }).request();
    }

    private void handleClickDownload() {
        showDialog(getString(R.string.handling));
        // Every download gets a name built from the current time, ".gif" for a GIF and ".jpg"
        // otherwise, and is saved to public storage.
        Downloader.newTask(this).url(url).saveToPublic(true).fileName(System.currentTimeMillis() + (isGif ? ".gif" : ".jpg")).
                start(new Downloader.ICallback() {
                    @Override
                    public void onStart(int sessionId) {
                    }

                    @Override
                    public void onProgress(long curr, long total, int progress) {
                    }

                    @Override
                    public void onComplete(@NonNull Uri uri) {
                        dismissDialog();
                        ToastUtils.showShort(getString(R.string.downloadSuccess));
                    }

                    @Override
                    public void onFail(FailCause cause) {
                        dismissDialog();
                        ToastUtils.showShort(cause.toString());
                    }
                });
    }

    @Override
    public boolean isStatusBarTextDark() {
        // Returns false, so this screen does not ask for dark status-bar text.
        return false;
    }


    @Override
    public void onClickCallback(View view) {
        // Each branch works on the store that matches isGif, so GIF and still collections stay
        // apart.
        switch (view.getId()) {
            case R.id.ivCollect:
                if (isGif) {
                    // The state is read again after add or del instead of being flipped locally,
                    // so the icon matches what the store reports.
                    if (gifCollection.isCollect(url)) {
                        gifCollection.del(url);
                    } else {
                        gifCollection.add(url);
                    }
                    mDataBinding.ivCollect.setImageResource(!gifCollection.isCollect(url) ? R.drawable.icon_sc1 : R.drawable.icon_sc2);
                } else {
                    if (collection.isCollect(url)) {
                        collection.del(url);
                    } else {
                        collection.add(url);
                    }
                    mDataBinding.ivCollect.setImageResource(!collection.isCollect(url) ? R.drawable.icon_sc1 : R.drawable.icon_sc2);
                }
                break;
            case R.id.ivSave:
                // Saving goes through the permission request; the download itself starts in
                // handleClickDownload.
                checkPermissions();
                break;
            case R.id.ivSetWallpaper:
                showDialog(getString(R.string.handling));
                // Unlike the save path, this download sets no public flag or file name; its result
                // goes to mCallback.
                Downloader.newTask(this).url(url).start(mCallback);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The message is posted whenever the item is absent from its store, which covers both an
        // item removed here and one never collected. gifCollection needs no null check, because
        // isGif is true only after initView has assigned it.
        if (isGif) {
            if (!gifCollection.isCollect(url)) {
                EventBus.getDefault().post(new EventMessage(CollectionActivity.class.getSimpleName()));
            }
        } else {
            // collection is null when url was empty, because initView returned before assigning
            // it; this check avoids a NullPointerException on that path.
            if (collection != null && !collection.isCollect(url)) {
                EventBus.getDefault().post(new EventMessage(CollectionActivity.class.getSimpleName()));
            }
        }
    }

}
