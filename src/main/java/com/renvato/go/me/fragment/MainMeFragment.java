/*
 * Shows the signed-in user's page as a web fragment and links it to native actions over RxBus. An
 * "upload_head_portrait" event opens the photo picker with cropping on the topmost activity. The
 * cropped file is then sent to the upload request behind a loading dialog. Becoming visible or
 * resuming while logged in posts refresh events. Both lifecycle paths share one timestamp, so
 * together they fire at most once per two seconds.
 */
package com.renvato.go.me.fragment;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.blankj.rxbus.RxBus;
import com.renvato.go.api.CommonRequest;
import com.renvato.go.api.dto.UserSession;
import com.renvato.go.common.BaseApplication;
import com.renvato.go.common.activity.ActivityStack;
import com.renvato.go.common.dialog.LoadingDialogManager;
import com.renvato.go.common.fragment.WebFragment;
import com.renvato.go.common.url.ApiUrls;
import com.renvato.go.common.util.ToastHelper;
import com.jalrinix.photopicker.PhotoPickCallback;
import com.jalrinix.photopicker.PhotoPicker;

import java.lang.ref.WeakReference;

import org.jetbrains.annotations.Nullable;

public class MainMeFragment extends WebFragment {

    /**
     * A weak reference does not keep the activity reachable; the crop callback checks that it is
     * still set before uploading.
     */
    private WeakReference<Activity> activityRef;
    /**
     * Starts at construction time, so refreshes asked for within two seconds of creation are
     * skipped. For example, created at 10000 ms and resumed at 11500 ms gives a gap of 1500, which
     * is not above 2000.
     */
    private long lastRefreshTime = System.currentTimeMillis();
    public static MainMeFragment newInstance() {
        return new MainMeFragment();
    }


    @Override
    public String getUrl() {
        return ApiUrls.INSTANCE.getUserUrl();
    }

    @Override
    public void initView(View rootView) {
        activityRef = new WeakReference<>(getActivity());
        // The subscription is keyed to this fragment. Each event starts a new pick flow, and the
        // event's string payload is not read.
        RxBus.getDefault().subscribe(this, "upload_head_portrait", new RxBus.Callback<String>() {
            @Override
            public void onEvent(String o) {
                PhotoPicker.getInstance().setActivity(ActivityStack.getInstance().getTopActivity())
                        .setNeedCrop(true).pickPhoto(new PhotoPickCallback() {
                    @Override
                    public void onPickedWithCrop(String originalPhotoPath, String imagePath) {
                        // An empty crop result or a cleared activity reference skips the upload
                        // and shows nothing.
                        if (!TextUtils.isEmpty(imagePath) && activityRef.get() != null) {
                            LoadingDialogManager.getInstance().setType(2);
                            LoadingDialogManager.getInstance().show(getActivity()).show();
                            CommonRequest.INSTANCE.getFileUpload(imagePath, "", "","image");
                        }
                    }

                    // A pick that returns without a crop result uploads nothing and only shows a
                    // fixed toast message.
                    @Override
                    public void onPicked(String originalPhotoPath) {
                        ToastHelper toastHelper = new ToastHelper(BaseApplication.getInstance());
                        toastHelper.showMessage("上传失败");
                        toastHelper.show();
                    }
                });
            }
        });
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only a change to visible with a logged-in session can refresh; hiding never does.
        if (!hidden && UserSession.getInstance().isLoggedIn()) {
            long currentTimeMillis = System.currentTimeMillis();
            // The test is strictly greater than 2000 ms, so a gap of exactly 2000 does not
            // refresh. The timestamp is updated before posting, which also throttles an onResume
            // that follows right after.
            if (currentTimeMillis - lastRefreshTime > 2000) {
                lastRefreshTime = currentTimeMillis;
                // Posts both the list refresh and a reload flag of true, while onResume posts only
                // the list refresh.
                RxBus.getDefault().post("","refresh_video_list");
                RxBus.getDefault().post(true,"my_fragment_reload");
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Shares lastRefreshTime with onHiddenChanged, so a resume within two seconds of a
        // visibility refresh posts nothing.
        if (UserSession.getInstance().isLoggedIn()) {
            long currentTimeMillis = System.currentTimeMillis();
            if (currentTimeMillis - lastRefreshTime > 2000) {
                lastRefreshTime = currentTimeMillis;
                RxBus.getDefault().post("","refresh_video_list");
            }
        }
    }

    @Override
    public String getToolbarTitle() {
        return "";
    }

    @Nullable
    @Override
    public String getType() {
        return "tab_my";
    }
}
