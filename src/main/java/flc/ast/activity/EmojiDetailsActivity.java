/*
 * Shows a single emoji, taking its URL and title from static fields that the caller sets before
 * starting this activity. The collect button toggles the URL's membership in EmojiCollectManager,
 * updates the bound selected state and posts a "Fragment2" event. Save asks for the media
 * permission and then downloads the URL as a timestamped .jpg into public storage. On destroy, if
 * the URL is no longer collected, it posts CollectionActivity.MessageID so that the collection
 * list drops the row.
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
import flc.ast.utils.EmojiCollectManager;
import flc.ast.view.MyTitleView;

import gyjf.ppztbz.com.R;

import org.greenrobot.eventbus.EventBus;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.StkPermissionHelper;

public class EmojiDetailsActivity extends BaseAc<ActivityAvatarAndEmojiBinding> {

    /**
     * Static, so the value stays set after this screen closes and is overwritten by the next
     * caller.
     */
    public static String url;

    public static String title;

    private EmojiCollectManager emojiCollection;

    @Override
    public int onCreate() {
        return R.layout.activity_avatar_and_emoji;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.event1Container);

        // If either field is empty, nothing is bound and emojiCollection stays null; onDestroy
        // checks for that case.
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(title)) {
            return;
        }

        emojiCollection = EmojiCollectManager.getInstance();
        // The selected state shown in the layout comes from whether the manager currently holds
        // this URL.
        mDataBinding.setSelected(emojiCollection.isCollect(url));
        mDataBinding.titleView.setTvTitle(title);

        mDataBinding.setUrl(url);

        mDataBinding.ivSwitch.setOnClickListener(this);
        mDataBinding.ivSave.setOnClickListener(this);
    }

    @Override
    public MyTitleView getMyTitle() {
        return mDataBinding.titleView;
    }

    @Override
    public void initData() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Tells the collection list to drop the opened item if it is no longer collected. If
        // initView returned early, emojiCollection is still null and nothing is posted.
        if (emojiCollection != null && !emojiCollection.isCollect(url)) {
            EventBus.getDefault().post(new EventMessage(CollectionActivity.MessageID));
        }
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.ivCollection:
                // Toggles membership, then reads the state back from the manager instead of
                // flipping a local flag.
                if (emojiCollection.isCollect(url)) {
                    emojiCollection.del(url);
                } else {
                    emojiCollection.add(url);
                }

                mDataBinding.setSelected(emojiCollection.isCollect(url));
                // Posted after every toggle, whether the URL was added or removed.
                EventBus.getDefault().post(new EventMessage("Fragment2"));
                break;
            case R.id.ivSave:
                checkPermissions();
                break;
        }
    }

    /**
     * Builds a container transform for the content view, with every container colour set to the
     * theme's colorSurface resolved from that view; entering selects the direction.
     */
    private MaterialContainerTransform buildContainerTransform(boolean entering) {
        MaterialContainerTransform transform = new MaterialContainerTransform(this, entering);
        transform.setAllContainerColors(MaterialColors.getColor(findViewById(android.R.id.content), R.attr.colorSurface));
        transform.addTarget(android.R.id.content);
        return transform;
    }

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

    private void download() {
        // The saving dialog stays up until mCallback reports completion or failure.
        showDialog(getString(R.string.saving));
        Downloader.newTask(this)
                .url(url)
                .saveToPublic(true)
                .fileName(System.currentTimeMillis() + ".jpg")
                .start(mCallback);
    }

    /**
     * Both outcomes dismiss the dialog; a failure shows the cause's toString as a toast.
     */
    private Downloader.ICallback mCallback = new Downloader.ICallback() {
        @Override
        public void onStart(int taskId) {

        }

        @Override
        public void onProgress(long curOffset, long totalSize, int progress) {
        }

        @Override
        public void onComplete(@NonNull Uri fileUri) {
            dismissDialog();
            ToastUtils.showShort(getText(R.string.save_sys_gallery_tip));
        }

        @Override
        public void onFail(FailCause why) {
            dismissDialog();
            ToastUtils.showShort(why.toString());
        }
    };
}
