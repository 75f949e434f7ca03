/*
 * Shows a bottom sheet for sharing a video, tag or topic, and sends each button press to event
 * tracking, a third-party share, a clipboard copy or a download. The caller builds it with a
 * source string, then supplies data through setVideoData, setShareInfo or setTagOrTopicId before
 * the dialog is shown. The source decides the sheet height, whether othersScrollView is hidden,
 * and which tracking call each button makes. Share buttons build a ShareBuilder from shareInfo.
 * The save buttons run downloadVideo, plus a GIF encoder for GIFs, on an IO thread and report the
 * outcome with toasts on the main thread.
 */
package com.renvato.go.common.fragment;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.FileIOUtils;
import com.renvato.go.api.entity.common.ShareInfo;
import com.renvato.go.api.entity.main.TiktokVideoUserData;
import com.renvato.go.R;
import com.renvato.go.common.dialog.LoadingDialogManager;
import com.renvato.go.common.event.EventTracker;
import com.renvato.go.common.gif.GifProgressListener;
import com.renvato.go.common.gif.GifVideoEncoder;

import com.renvato.go.common.share.ShareBuilder;
import com.renvato.go.common.util.DensityUtil;
import com.renvato.go.common.util.StoragePaths;
import com.renvato.go.common.util.ToastHelper;
import com.trello.rxlifecycle2.components.support.RxDialogFragment;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import me.jessyan.autosize.internal.CancelAdapt;

/**
 * 视频分享的底部弹窗
 */
public class ShareFragment extends RxDialogFragment implements CancelAdapt, View.OnClickListener {
    /**
     * Window height in pixels, copied from contentHeight in onCreateDialog.
     */
    private int dialogHeight;
    /**
     * Pixel height chosen from source: 248dp for home and 178dp for tag or topic. Any other source
     * leaves it at 0.
     */
    private int contentHeight;
    /**
     * Host activity captured in onCreateDialog. Toasts and media-scan broadcasts use it, including
     * share callbacks that fire after the sheet has been dismissed.
     */
    private Context context;
    /**
     * Supplies the video id for tracking, the download URL, the duration for GIF encoding and,
     * through setVideoData, the share fields.
     */
    private TiktokVideoUserData videoData;
    private View rootView;
    /**
     * Card content for the five platform buttons. When it is null, those buttons do nothing.
     */
    private ShareInfo shareInfo;
    /**
     * Expected to be one of three strings: for_home_open_share, for_tag_open_share or
     * for_topic_detail_open_share. Each branch below compares against these exact literals.
     */
    private String source;
    /**
     * Used only as the tracking argument when source is a tag or a topic.
     */
    private String tagOrTopicId;

    /**
     * Source is fixed at construction, so the layout and tracking choices cannot change after the
     * dialog is created.
     */
    public ShareFragment(String source) {
        this.source = source;
    }


    /**
     * Builds a plain Dialog around the inflated layout, not a view-based fragment, and sizes its
     * window to sit as a sheet at the bottom of the screen.
     */
    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        context = getActivity();
        // Source strings not listed here fall through and leave contentHeight at 0.
        switch (source) {
            case "for_home_open_share":
                contentHeight = DensityUtil.dp2px(248f);
                break;
            case "for_tag_open_share":
            case "for_topic_detail_open_share":
                contentHeight = DensityUtil.dp2px(178f);
                break;
        }
        // Inflated with no parent because the Dialog becomes the view's owner through
        // setContentView below.
        rootView = LayoutInflater.from(context).inflate(R.layout.fragment_video_share, null);
        // Binds the buttons right after inflation, so every view id exists before the user can
        // tap.
        bindClickListeners();
        // Tag and topic sheets hide the othersScrollView section, which matches their smaller
        // 178dp height.
        if ("for_tag_open_share".equals(source) || "for_topic_detail_open_share".equals(source)) {
            rootView.findViewById(R.id.othersScrollView).setVisibility(View.GONE);
        }
        dialogHeight = contentHeight;
        final Dialog dialog = new Dialog(context, R.style.dialogShare);
        dialog.setContentView(rootView);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.bottomToTopAnim);
        // The window gets full width, a fixed height and bottom gravity. Together with the
        // bottomToTopAnim animation, the sheet slides up from the bottom edge.
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = dialogHeight;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
        return dialog;
    }

    /**
     * Runs after onCreateDialog in the DialogFragment lifecycle, so rootView is already inflated
     * when the cancel button is looked up.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        rootView.findViewById(R.id.dialog_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Stays null for the non-share buttons. Only the five platform ids build it, and they
        // return early when shareInfo is null, so the platform branches below always have a
        // builder.
        ShareBuilder shareBuilder = null;
        int id = v.getId();
        if (id == R.id.wx_share || id == R.id.wx_circle_share || id == R.id.wb_share || id == R.id.qq_share || id == R.id.qq_space_share) {
            if (shareInfo == null) {
                return;
            }
            shareBuilder = new ShareBuilder()
                    .setDescription(shareInfo.shareContent)
                    .setTitle(shareInfo.shareTitle)
                    .setUrl(shareInfo.shareUrl)
                    .setImageUrl(shareInfo.shareImageUrl);
        }
        // Every platform branch follows the same pattern. It records a tracking label chosen by
        // source (the video id for home, tagOrTopicId for tag or topic), sets the platform and a
        // toast listener, starts the share, then dismisses.
        if (id == R.id.wx_share) {
            if ("for_home_open_share".equals(source)) {
                EventTracker.getInstance().trackVideoShareApproach("wechat", videoData.videoDTO.id);
            } else if ("for_tag_open_share".equals(source)) {
                EventTracker.getInstance().trackTagShare("wechat", tagOrTopicId);
            } else if ("for_topic_detail_open_share".equals(source)) {
                EventTracker.getInstance().trackTopicShare("wechat", tagOrTopicId);
            }
            // The static shareMode is written as 1 only by the WeChat and Moments branches. QQ,
            // Weibo and Qzone leave whatever value was last stored.
            ShareBuilder.shareMode = 1;
            shareBuilder.setPlatform(SHARE_MEDIA.WEIXIN).setMode(1)
                    .setListener(new UMShareListener() {
                        @Override
                        public void onStart(SHARE_MEDIA platform) {
                        }

                        @Override
                        public void onResult(SHARE_MEDIA platform) {
                            // The toast is built from the context field, not from getActivity,
                            // because the callback can arrive after the sheet has been dismissed.
                            ToastHelper toastHelper = new ToastHelper(context);
                            toastHelper.setTextRes(R.string.share_success);
                            toastHelper.show();
                        }

                        @Override
                        public void onError(SHARE_MEDIA platform, Throwable t) {
                            ToastHelper toastHelper = new ToastHelper(context);
                            toastHelper.setTextRes(R.string.share_faile);
                            toastHelper.show();
                        }

                        @Override
                        public void onCancel(SHARE_MEDIA platform) {
                            ToastHelper toastHelper = new ToastHelper(context);
                            toastHelper.setTextRes(R.string.share_cancel);
                            toastHelper.show();
                        }
                    }).share(getActivity());
            // Dismisses as soon as the share is launched, without waiting for the listener's
            // result.
            dismiss();
        }
        // Moments follows the same steps as WeChat, with the moments label and the WEIXIN_CIRCLE
        // platform.
        if (id == R.id.wx_circle_share) {
            if ("for_home_open_share".equals(source)) {
                EventTracker.getInstance().trackVideoShareApproach("moments", videoData.videoDTO.id);
            } else if ("for_tag_open_share".equals(source)) {
                EventTracker.getInstance().trackTagShare("moments", tagOrTopicId);
            } else if ("for_topic_detail_open_share".equals(source)) {
                EventTracker.getInstance().trackTopicShare("moments", tagOrTopicId);
            }
            ShareBuilder.shareMode = 1;
            shareBuilder.setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).setMode(1)
                    .setListener(new UMShareListener() {
                        @Override
                        public void onStart(SHARE_MEDIA platform) {
                        }

                        @Override
                        public void onResult(SHARE_MEDIA platform) {
                            ToastHelper toastHelper = new ToastHelper(context);
                            toastHelper.setTextRes(R.string.share_success);
                            toastHelper.show();
                        }

                        @Override
                        public void onError(SHARE_MEDIA platform, Throwable t) {
                            ToastHelper toastHelper = new ToastHelper(context);
                            toastHelper.setTextRes(R.string.share_faile);
                            toastHelper.show();
                        }

                        @Override
                        public void onCancel(SHARE_MEDIA platform) {
                            ToastHelper toastHelper = new ToastHelper(context);
                            toastHelper.setTextRes(R.string.share_cancel);
                            toastHelper.show();
                        }
                    }).share(getActivity());
            dismiss();
        }
        // QQ uses the same listener pattern but does not touch ShareBuilder.shareMode.
        if (id == R.id.qq_share) {
            if ("for_home_open_share".equals(source)) {
                EventTracker.getInstance().trackVideoShareApproach("QQ", videoData.videoDTO.id);
            } else if ("for_tag_open_share".equals(source)) {
                EventTracker.getInstance().trackTagShare("QQ", tagOrTopicId);
            } else if ("for_topic_detail_open_share".equals(source)) {
                EventTracker.getInstance().trackTopicShare("QQ", tagOrTopicId);
            }
            shareBuilder.setPlatform(SHARE_MEDIA.QQ).setMode(1)
                    .setListener(new UMShareListener() {
                        @Override
                        public void onStart(SHARE_MEDIA platform) {
                        }

                        @Override
                        public void onResult(SHARE_MEDIA platform) {
                            ToastHelper toastHelper = new ToastHelper(context);
                            toastHelper.setTextRes(R.string.share_success);
                            toastHelper.show();
                        }

                        @Override
                        public void onError(SHARE_MEDIA platform, Throwable t) {
                            ToastHelper toastHelper = new ToastHelper(context);
                            toastHelper.setTextRes(R.string.share_faile);
                            toastHelper.show();
                        }

                        @Override
                        public void onCancel(SHARE_MEDIA platform) {
                            ToastHelper toastHelper = new ToastHelper(context);
                            toastHelper.setTextRes(R.string.share_cancel);
                            toastHelper.show();
                        }
                    }).share(getActivity());
            dismiss();
        }
        // Weibo maps to the SINA platform constant, with the weibo tracking label.
        if (id == R.id.wb_share) {
            if ("for_home_open_share".equals(source)) {
                EventTracker.getInstance().trackVideoShareApproach("weibo", videoData.videoDTO.id);
            } else if ("for_tag_open_share".equals(source)) {
                EventTracker.getInstance().trackTagShare("weibo", tagOrTopicId);
            } else if ("for_topic_detail_open_share".equals(source)) {
                EventTracker.getInstance().trackTopicShare("weibo", tagOrTopicId);
            }
            shareBuilder.setPlatform(SHARE_MEDIA.SINA).setMode(1)
                    .setListener(new UMShareListener() {
                        @Override
                        public void onStart(SHARE_MEDIA platform) {
                        }

                        @Override
                        public void onResult(SHARE_MEDIA platform) {
                            ToastHelper toastHelper = new ToastHelper(context);
                            toastHelper.setTextRes(R.string.share_success);
                            toastHelper.show();
                        }

                        @Override
                        public void onError(SHARE_MEDIA platform, Throwable t) {
                            ToastHelper toastHelper = new ToastHelper(context);
                            toastHelper.setTextRes(R.string.share_faile);
                            toastHelper.show();
                        }

                        @Override
                        public void onCancel(SHARE_MEDIA platform) {
                            ToastHelper toastHelper = new ToastHelper(context);
                            toastHelper.setTextRes(R.string.share_cancel);
                            toastHelper.show();
                        }
                    }).share(getActivity());
            dismiss();
        }
        // Qzone maps to the QZONE platform constant, with the Qzone tracking label.
        if (id == R.id.qq_space_share) {
            if ("for_home_open_share".equals(source)) {
                EventTracker.getInstance().trackVideoShareApproach("Qzone", videoData.videoDTO.id);
            } else if ("for_tag_open_share".equals(source)) {
                EventTracker.getInstance().trackTagShare("Qzone", tagOrTopicId);
            } else if ("for_topic_detail_open_share".equals(source)) {
                EventTracker.getInstance().trackTopicShare("Qzone", tagOrTopicId);
            }
            shareBuilder.setPlatform(SHARE_MEDIA.QZONE).setMode(1)
                    .setListener(new UMShareListener() {
                        @Override
                        public void onStart(SHARE_MEDIA platform) {
                        }

                        @Override
                        public void onResult(SHARE_MEDIA platform) {
                            ToastHelper toastHelper = new ToastHelper(context);
                            toastHelper.setTextRes(R.string.share_success);
                            toastHelper.show();
                        }

                        @Override
                        public void onError(SHARE_MEDIA platform, Throwable t) {
                            ToastHelper toastHelper = new ToastHelper(context);
                            toastHelper.setTextRes(R.string.share_faile);
                            toastHelper.show();
                        }

                        @Override
                        public void onCancel(SHARE_MEDIA platform) {
                            ToastHelper toastHelper = new ToastHelper(context);
                            toastHelper.setTextRes(R.string.share_cancel);
                            toastHelper.show();
                        }
                    }).share(getActivity());
            dismiss();
        }
        // Report only records a tracking event, and only for the home source. The sheet stays
        // open.
        if (id == R.id.report_video) {
            if ("for_home_open_share".equals(source)) {
                EventTracker.getInstance().trackVideoShareApproach("report", videoData.videoDTO.id);
            }
        }
        // Copies the video's own playable URL (videoDTO.url), not shareInfo.shareUrl.
        if (id == R.id.copy_url) {
            if ("for_home_open_share".equals(source)) {
                EventTracker.getInstance().trackVideoShareApproach("copyLink", videoData.videoDTO.id);
            }
            // Without a video URL, the copy stops silently and no toast is shown.
            if (videoData == null || videoData.videoDTO == null || TextUtils.isEmpty(videoData.videoDTO.url)) {
                return;
            }
            //链接粘贴到剪切板
            ClipboardManager myClipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
            // Replaces the current clipboard text with the URL.
            myClipboard.setText(videoData.videoDTO.url);
            String success = getString(R.string.copy_success);
            ToastHelper toastHelper = new ToastHelper(context);
            toastHelper.setGravity(Gravity.CENTER);
            toastHelper.setText(success);
            toastHelper.show();
        }
        // Collect only records a tracking event, and only for the home source.
        if (id == R.id.collect) {
            if ("for_home_open_share".equals(source)) {
                EventTracker.getInstance().trackVideoShareApproach("collect", videoData.videoDTO.id);
            }
        }
        // The current millisecond timestamp becomes the file-name stem. For example, 1234567890123
        // with a .mp4 URL saves 1234567890123.mp4 in StoragePaths.storageDir.
        if (id == R.id.save_video) {
            if ("for_home_open_share".equals(source)) {
                EventTracker.getInstance().trackVideoShareApproach("save", videoData.videoDTO.id);
            }
            saveVideo(String.valueOf(System.currentTimeMillis()));
        }
        // The GIF reuses one timestamp stem for both the downloaded video and the .gif output, so
        // the encoder can find its input by name.
        if (id == R.id.save_gif) {
            if ("for_home_open_share".equals(source)) {
                EventTracker.getInstance().trackVideoShareApproach("saveToGif", videoData.videoDTO.id);
            }
            saveGif(String.valueOf(System.currentTimeMillis()));
        }
    }

    /**
     * Covers every sheet button except cancel, which onActivityCreated binds to a direct dismiss.
     */
    private void bindClickListeners() {
        rootView.findViewById(R.id.save_video).setOnClickListener(this);
        rootView.findViewById(R.id.save_gif).setOnClickListener(this);
        rootView.findViewById(R.id.wx_share).setOnClickListener(this);
        rootView.findViewById(R.id.wx_circle_share).setOnClickListener(this);
        rootView.findViewById(R.id.qq_share).setOnClickListener(this);
        rootView.findViewById(R.id.wb_share).setOnClickListener(this);
        rootView.findViewById(R.id.qq_space_share).setOnClickListener(this);
        rootView.findViewById(R.id.report_video).setOnClickListener(this);
        rootView.findViewById(R.id.copy_url).setOnClickListener(this);
        rootView.findViewById(R.id.collect).setOnClickListener(this);
    }

    /**
     * Shows the loading dialog, runs downloadVideo on the IO scheduler and delivers the result on
     * the main thread. bindToLifecycle disposes the stream when the fragment's lifecycle ends, so
     * no callbacks reach a destroyed fragment.
     */
    public void saveVideo(final String fileName) {
        LoadingDialogManager.getInstance().show(getActivity()).show();

        // An IOException thrown by downloadVideo escapes this lambda. Observable.create turns it
        // into onError instead of onNext.
        Observable.create((ObservableOnSubscribe<Boolean>) emitter -> {
            emitter.onNext(downloadVideo(fileName));
            emitter.onComplete();
        }).subscribeOn(Schedulers.io())
                .compose(this.bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Boolean success) {
                        // On success the sheet closes. On false it stays open so the user can
                        // retry. The loading dialog is closed by onComplete, which follows onNext.
                        if (success) {
                            ToastHelper toastHelper = new ToastHelper(context);
                            toastHelper.setText("视频保存成功，请在相册查看");
                            toastHelper.show();
                            dismiss();
                        } else {
                            ToastHelper toastHelper = new ToastHelper(context);
                            toastHelper.setText("视频保存失败，请重试");
                            toastHelper.show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // onComplete never runs after onError, so the loading dialog must also be
                        // closed here.
                        LoadingDialogManager.getInstance().dismiss();
                        ToastHelper toastHelper = new ToastHelper(context);
                        toastHelper.setText("视频保存失败，请重试");
                        toastHelper.show();
                    }

                    @Override
                    public void onComplete() {
                        LoadingDialogManager.getInstance().dismiss();
                    }
                });
    }

    /**
     * Downloads the video first, then encodes that local file into a GIF next to it. Type 1 is set
     * on the shared LoadingDialogManager before showing it, so this run uses that loading style.
     */
    private void saveGif(final String fileName) {
        LoadingDialogManager.getInstance().setType(1);
        LoadingDialogManager.getInstance().show(getActivity()).show();

        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                // Encoding depends on the downloaded file. If the download returns false, an empty
                // Throwable goes to onError, which shows the failure toast.
                if (downloadVideo(fileName)) {
                    // Output path is storageDir/<stem>.gif, alongside the video saved as
                    // storageDir/<stem><extension>.
                    File file = new File(StoragePaths.storageDir + File.separator + fileName + ".gif");
                    GifVideoEncoder gifVideoEncoder = new GifVideoEncoder(file.getAbsolutePath());
                    // The encoder is configured with quality 80, repeat count 1 and frame rate 1.
                    gifVideoEncoder.setQuality(80);
                    gifVideoEncoder.setRepeatCount(1);
                    gifVideoEncoder.setFrameRate(1);
                    gifVideoEncoder.setProgressListener(new GifProgressListener() {
                        @Override
                        public void onProgress(int current, int total) {
                            // Progress is only logged, not shown to the user.
                            Log.e("onProgress", "current" + current + "total" + total);
                        }
                    });
                    // Derived the same way as in downloadVideo, so the input path matches the file
                    // just written. For example, a URL ending in clip.mp4 gives .mp4.
                    String extension = videoData.videoDTO.url.substring(videoData.videoDTO.url.lastIndexOf("."));
                    // Arguments are start 0, end videoDTO.time × 1000, and step 1000. For a time
                    // of 15, the call passes 0, 15000 and 1000.
                    boolean encodeResult = gifVideoEncoder.encode(StoragePaths.storageDir + File.separator + fileName + extension, 0L, videoData.videoDTO.time * 1000, 1000L);

                    // The media scan runs only for a successful encode. A false result still goes
                    // through onNext and shows the failure toast.
                    if (encodeResult) {
                        // 更新媒体数据库
                        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + file)));
                    }
                    emitter.onNext(encodeResult);
                    emitter.onComplete();
                } else {
                    emitter.onError(new Throwable());
                }
            }
        }).subscribeOn(Schedulers.io())
                .compose(this.bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Boolean success) {
                        if (success) {
                            ToastHelper toastHelper = new ToastHelper(context);
                            toastHelper.setText("gif保存成功，请到相册查看");
                            toastHelper.show();
                            dismiss();
                        } else {
                            ToastHelper toastHelper = new ToastHelper(context);
                            toastHelper.setText("gif保存失败，请重试");
                            toastHelper.show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LoadingDialogManager.getInstance().dismiss();

                        ToastHelper toastHelper = new ToastHelper(context);
                        toastHelper.setText("gif保存失败，请重试");
                        toastHelper.show();
                    }

                    @Override
                    public void onComplete() {
                        LoadingDialogManager.getInstance().dismiss();
                    }
                });
    }


    /**
     * Runs on whichever thread calls it; here that is the IO scheduler. Returns false without
     * opening a connection when there is no URL. Connection and stream IOExceptions propagate to
     * the caller.
     */
    private boolean downloadVideo(String fileName) throws IOException {
        if (videoData == null || videoData.videoDTO == null || TextUtils.isEmpty(videoData.videoDTO.url)) {
            return false;
        }
        URL url = new URL(videoData.videoDTO.url);
        HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();

        InputStream inputStream = urlConnection.getInputStream();
        // Creates the storage directory on first use. The result of mkdirs is not checked; a
        // failure surfaces later as a false write result.
        File targetDir = new File(StoragePaths.storageDir);
        if (!targetDir.exists()) {
            targetDir.mkdirs();
        }
        String extension = videoData.videoDTO.url.substring(videoData.videoDTO.url.lastIndexOf("."));

        File videoTargetFile = new File(targetDir.getAbsolutePath() + File.separator + fileName + extension);
        // Streams the HTTP response body straight to the target file and reports whether the write
        // succeeded.
        boolean success = FileIOUtils.writeFileFromIS(videoTargetFile, inputStream);
        // The media-scan broadcast makes the new file visible in the gallery, which the success
        // toast tells the user to check.
        if (success) {
            // 更新媒体数据库
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + videoTargetFile)));
        }
        Log.e("issuccess", "" + success);
        return success;
    }

    public TiktokVideoUserData getVideoData() {
        return videoData;
    }

    /**
     * Derives shareInfo from the video's share fields. A null video clears videoData but keeps the
     * previous shareInfo. Calling setShareInfo afterwards overrides the derived card.
     */
    public void setVideoData(TiktokVideoUserData videoData) {
        this.videoData = videoData;
        if (videoData != null) {
            this.shareInfo = new ShareInfo(videoData.shareUrl, videoData.shareTitle, videoData.shareContent, videoData.shareImageUrl);
        }
    }

    /**
     * Replaces any card derived by setVideoData. Calling setVideoData with a non-null video
     * afterwards overwrites this one.
     */
    public void setShareInfo(ShareInfo shareInfo) {
        this.shareInfo = shareInfo;
    }

    /**
     * Needed before a tag or topic share button is tapped, since those branches log this id.
     */
    public void setTagOrTopicId(String id) {
        this.tagOrTopicId = id;
    }
}
