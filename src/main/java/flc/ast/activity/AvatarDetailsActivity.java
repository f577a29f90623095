/*
 * Shows one avatar chosen on a list screen and lets the user toggle it in the collection or save
 * it to the public gallery. Callers set the static url and title before starting it, and initView
 * reads them to bind the image, the title and the collected state from AvatarCollectManager. A
 * save tap asks for the media permission and, once it is granted, starts a download whose callback
 * closes the progress dialog and shows a toast. Changes to the collection are announced over
 * EventBus so other screens can reload.
 */
package flc.ast.activity;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.color.MaterialColors;
import com.google.android.material.transition.platform.MaterialContainerTransform;
import com.stark.downloader.Downloader;
import com.stark.downloader.FailCause;

import flc.ast.BaseAc;
import flc.ast.EventBus.EventMessage;
import flc.ast.databinding.ActivityAvatarAndEmojiBinding;
import flc.ast.utils.AvatarCollectManager;
import flc.ast.view.MyTitleView;

import gyjf.ppztbz.com.R;

import org.greenrobot.eventbus.EventBus;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.StkPermissionHelper;

public class AvatarDetailsActivity extends BaseAc<ActivityAvatarAndEmojiBinding> {

    /**
     * Static hand-off from the list screens: both must be set before startActivity, and they keep
     * their last values after this screen closes.
     */
    public static String url, title;

    /**
     * Stays null when url or title is empty, because initView returns before assigning it;
     * onDestroy checks for that null.
     */
    private AvatarCollectManager avatarCollection;

    private MaterialContainerTransform buildContainerTransform(boolean entering) {
        MaterialContainerTransform materialContainerTransform = new MaterialContainerTransform(this, entering);
        materialContainerTransform.setAllContainerColors(MaterialColors.getColor(findViewById(android.R.id.content), R.attr.colorSurface));
        materialContainerTransform.addTarget(android.R.id.content);
        return materialContainerTransform;
    }

    @Override
    public int onCreate() {
        return R.layout.activity_avatar_and_emoji;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.event1Container);
        // With no url or title the screen stays bare: the collection manager is not fetched and no
        // click listeners are registered.
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(title)) return;

        avatarCollection = AvatarCollectManager.getInstance();
        // Binding the stored membership on open makes the collect icon match what the manager
        // already holds.
        mDataBinding.setSelected(avatarCollection.isCollect(url));
        mDataBinding.titleView.setTvTitle(title);
        mDataBinding.setUrl(url);
        mDataBinding.ivSwitch.setOnClickListener(this);
        mDataBinding.ivSave.setOnClickListener(this);
    }

    /**
     * The download starts only from onGranted, so if the permission is refused no saving dialog is
     * shown.
     */
    private void checkPermissions() {
        StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO")
                .reqPermissionDesc(getString(R.string.get_download_permission))
                .callback(new StkPermissionHelper.ACallback() {
                    @Override
                    public void onGranted() {
                        download();

                    }
                }).request();
    }

    /**
     * The dialog opened here is closed only by the download callback, on either completion or
     * failure.
     */
    private void download() {
        showDialog(getString(R.string.saving));
        Downloader.newTask(this)
                .url(url)
                .saveToPublic(true)
                .fileName(System.currentTimeMillis() + ".jpg")
                .start(mCallback);
    }

    /**
     * Start and progress events are ignored; only the two terminal events matter, and both close
     * the dialog.
     */
    private Downloader.ICallback mCallback = new Downloader.ICallback() {
        @Override
        public void onStart(int taskId) {

        }

        @Override
        public void onProgress(long curLen, long totalLen, int percent) {
        }

        @Override
        public void onComplete(@NonNull Uri path) {
            dismissDialog();
            ToastUtils.showShort(getText(R.string.save_sys_gallery_tip));
        }

        @Override
        public void onFail(FailCause cause) {
            dismissDialog();
            ToastUtils.showShort(cause.toString());
        }
    };

    @Override
    public void initData() {

    }

    @Override
    public void onClickCallback(View v) {
        int id = v.getId();
        // Membership is re-read after the toggle rather than flipped locally, so the icon shows
        // what the manager actually stored.
        if (id == R.id.ivCollection) {
            if (avatarCollection.isCollect(url)) {
                avatarCollection.del(url);
            } else {
                avatarCollection.add(url);
            }
            mDataBinding.setSelected(avatarCollection.isCollect(url));
            // Sent after every toggle so the screen listening for this message can reload its
            // collected list.
            EventBus.getDefault().post(new EventMessage("Fragment2"));
        } else if (id == R.id.ivSave) {
            checkPermissions();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Tell the collection screen to refresh when this avatar is no longer collected
        if (avatarCollection != null && !avatarCollection.isCollect(url)) {
            EventBus.getDefault().post(new EventMessage("CollectionActivity"));
        }
    }

    @Override
    public MyTitleView getMyTitle() {
        return mDataBinding.titleView;
    }
}
