/*
 * Drives ShareFragment, the bottom share sheet, inside a plain AppCompatActivity under
 * Robolectric. open shows the sheet and waits until its dialog is showing, and tap clicks a button
 * in that dialog. Results are read from toasts, the clipboard, broadcast intents, RxBus events and
 * the files in StoragePaths.storageDir. WeChat replies are built with the SDK's own MMessageActV2
 * channel and fed to WXEntryActivity. Each test starts from TestApp.reset, with
 * ShareBuilder.shareMode at 0 and the first recommended video loaded.
 */
package com.renvato.go.common.fragment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.rxbus.RxBus;
import com.jalrinix.zuqiudoge.wxapi.WXEntryActivity;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.renvato.go.R;
import com.renvato.go.TestApp;
import com.renvato.go.api.ApiClient;
import com.renvato.go.api.config.DomainConfig;
import com.renvato.go.api.dto.ResultDTO;
import com.renvato.go.api.entity.main.CommonCount;
import com.renvato.go.api.entity.main.TiktokVideoUserData;
import com.renvato.go.common.dialog.BottomMorePopView;
import com.renvato.go.common.share.ShareBuilder;
import com.renvato.go.common.util.StoragePaths;
import com.renvato.go.main.mvvm.model.VideoModel;
import com.sun.net.httpserver.HttpServer;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.stream.ImageInputStream;

@RunWith(RobolectricTestRunner.class)
public class ShareFragmentTest {
    /**
     * Collects what the RxBus callbacks deliver, in arrival order, so a test can compare the whole
     * sequence with one assertEquals.
     */
    private final List<Object> events = new ArrayList<>();
    private AppCompatActivity activity;
    private TiktokVideoUserData video;

    @Before
    public void setUp() {
        TestApp.reset();
        // shareMode is static, so a value left by an earlier test would break the checks for 0; a
        // WeChat share sets it to 1 and a successful answer puts it back to 0.
        ShareBuilder.shareMode = 0;
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // the first video of the stand-in's recommend feed, as the feed hands it to the sheet
        DomainConfig.INSTANCE.applyDomain("api");
        // blockingFirst waits for the first answer, so the video is ready before any test body
        // runs.
        video = ApiClient.getInstance().getVideoApi().getRecommendVideos(1, 10).blockingFirst().data.get(0);
    }

    @After
    public void tearDown() {
        // The tests subscribe with themselves as owner, so this one call drops every callback a
        // test added.
        RxBus.getDefault().unregister(this);
    }

    @Test
    public void weChatShareAnsweredSuccessfulEndsWithShareRefreshAndTheNewCount() {
        // The subscription must exist before the answer arrives, because share_refresh is posted
        // during WXEntryActivity's setup and is checked right after it.
        RxBus.getDefault().subscribe(this, "share_refresh", new RxBus.Callback<Boolean>() {
            @Override
            public void onEvent(Boolean refresh) {
                events.add(refresh);
            }
        });
        ShareFragment sheet = open("for_home_open_share");
        sheet.setVideoData(video);

        tap(sheet, R.id.wx_share);
        assertEquals(1, ShareBuilder.shareMode);
        // Tapping WeChat starts a share and dismisses the sheet, so the fragment no longer has a
        // dialog.
        assertNull(sheet.getDialog());
        // the share service has no WeChat app here: it answers as for an app that is not installed
        assertEquals(activity.getString(R.string.share_faile), toastText());

        // WeChat's answer: a successful share
        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        // ERR_OK marks the share as successful, which the entry activity turns into share_refresh
        // true, a success toast and shareMode back to 0.
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        // Building and setting up the activity with the answer intent is enough to deliver it; the
        // activity finishes itself once it has handled the answer.
        ActivityController<WXEntryActivity> entry = Robolectric.buildActivity(WXEntryActivity.class, weChatAnswer(resp)).setup();

        assertEquals(List.of(true), events);
        assertEquals("分享成功", toastText());
        assertEquals(0, ShareBuilder.shareMode);
        assertTrue(entry.get().isFinishing());

        // what the feed does on share_refresh: share/add for the sheet's video, the count it answers
        CommonCount[] count = new CommonCount[1];
        new VideoModel(RuntimeEnvironment.getApplication()).shareVideo(sheet.getVideoData().videoDTO.id)
                .subscribe((ResultDTO<CommonCount> r) -> count[0] = r.data);
        // The request answers asynchronously, so the test waits until the callback has filled
        // count[0]; the one-element array lets the lambda write a result.
        TestApp.await(() -> count[0] != null);
        // The answer counts this share, for example 7 shares in the feed data becoming 8.
        assertEquals(video.videoDTO.shareCount + 1, count[0].getCount());
    }

    @Test
    public void weChatLoginAnswerPostsItsCode() {
        RxBus.getDefault().subscribe(this, "login_wechat", new RxBus.Callback<String>() {
            @Override
            public void onEvent(String code) {
                events.add(code);
            }
        });
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        // A SendAuth answer is a login, not a share: its code is posted on login_wechat instead of
        // share_refresh.
        resp.code = "wx-code-1";
        Robolectric.buildActivity(WXEntryActivity.class, weChatAnswer(resp)).setup();
        assertEquals(List.of("wx-code-1"), events);
    }

    @Test
    public void copyLinkCopiesTheVideoUrl() {
        ShareFragment sheet = open("for_home_open_share");
        sheet.setVideoData(video);

        tap(sheet, R.id.copy_url);

        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copy link puts the video's url on the clipboard as plain text.
        assertEquals(video.videoDTO.url, clipboard.getText().toString());
        assertEquals(activity.getString(R.string.copy_success), toastText());
    }

    @Test
    public void saveVideoWritesTheFileFromTheStandInsUrl() throws Exception {
        ShareFragment sheet = open("for_home_open_share");
        sheet.setVideoData(video);
        // A snapshot of the storage directory before the tap, so newFile can tell the saved file
        // from files left by earlier tests.
        File[] before = listStorage();

        tap(sheet, R.id.save_video);
        // The download runs off the main thread; the success toast is the signal that the file has
        // been written.
        TestApp.await(() -> "视频保存成功，请在相册查看".equals(toastText()));

        File saved = newFile(before, ".mp4");
        // The saved file must match, byte for byte, what fetching the same url again returns.
        assertArrayEquals(download(video.videoDTO.url), Files.readAllBytes(saved.toPath()));
        // The first broadcast is expected to be the media scan request, whose data is a file uri
        // for the saved path.
        Intent scan = shadowOf((Application) RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertEquals("file://" + saved, scan.getDataString());
        assertNull(sheet.getDialog());
    }

    @Test
    public void saveVideoEndsWhenTheSheetIsClosedMidDownload() throws Exception {
        // the video's host answers once the sheet is closed by a tap outside
        byte[] bytes = download(video.videoDTO.url);
        // Held at 1 until the sheet is gone, so the download cannot finish while the sheet is
        // still attached.
        CountDownLatch closed = new CountDownLatch(1);
        // Port 0 lets the system pick a free port, which is read back below to build the url.
        HttpServer host = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        host.createContext("/", x -> {
            try {
                // The handler blocks here, so the response stays pending until the test counts
                // down.
                closed.await();
            } catch (InterruptedException ignored) {
            }
            // Sends the same bytes the real url gave, so the saved file can be compared with them.
            x.sendResponseHeaders(200, bytes.length);
            x.getResponseBody().write(bytes);
            x.close();
        });
        host.start();
        // Pointing the video at this local host lets the test decide when the download completes.
        video.videoDTO.url = "http://127.0.0.1:" + host.getAddress().getPort() + "/clip.mp4";
        ShareFragment sheet = open("for_home_open_share");
        sheet.setVideoData(video);

        tap(sheet, R.id.save_video);
        // Cancelling the dialog is the close by a tap outside; the wait below makes sure the
        // fragment has lost its activity before the host answers.
        sheet.getDialog().cancel();
        TestApp.await(() -> sheet.getActivity() == null);
        // Releases the held response only now, so the download ends after the sheet is detached.
        closed.countDown();

        Application app = RuntimeEnvironment.getApplication();
        // The file is still written and scanned after the sheet has gone, and the broadcast's data
        // path leads to it.
        TestApp.await(() -> !shadowOf(app).getBroadcastIntents().isEmpty());
        Uri saved = shadowOf(app).getBroadcastIntents().get(0).getData();
        assertArrayEquals(bytes, Files.readAllBytes(new File(saved.getPath()).toPath()));
        // stop(0) closes the host without waiting for open exchanges.
        host.stop(0);
    }

    @Test
    public void saveGifWritesTheVideosFramesAsAGif() throws Exception {
        ShareFragment sheet = open("for_home_open_share");
        sheet.setVideoData(video);
        File[] before = listStorage();
        // the stand-in's videos are filler bytes: the platform's decoder is given three frames
        // (0 s, 1 s, 2 s) for the file the sheet is about to save, named by the tap's time
        int[] colours = {Color.RED, Color.GREEN, Color.BLUE};
        // The tap's millisecond is not known in advance, so frames are registered for every name
        // from now to now + 1999; the tap has to fall inside that window.
        long now = System.currentTimeMillis();
        for (long name = now; name < now + 2000; name++) {
            for (int i = 0; i < colours.length; i++) {
                Bitmap frame = Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888);
                frame.eraseColor(colours[i]);
                // Frame times are in microseconds: i * 1_000_000 gives 0, 1 and 2 s for red, green
                // and blue.
                ShadowMediaMetadataRetriever.addFrame(StoragePaths.storageDir + File.separator + name + ".mp4", i * 1_000_000L, frame);
            }
        }

        tap(sheet, R.id.save_gif);
        TestApp.await(() -> "gif保存成功，请到相册查看".equals(toastText()));

        File gif = newFile(before, ".gif");
        // ImageIO's gif reader decodes the file, and getNumImages(true) scans the whole stream so
        // that the frame count is exact.
        ImageReader reader = ImageIO.getImageReadersByFormatName("gif").next();
        try (ImageInputStream in = ImageIO.createImageInputStream(new ByteArrayInputStream(Files.readAllBytes(gif.toPath())))) {
            reader.setInput(in);
            // One gif frame for each decoded video frame, each kept at the 8 by 6 source size.
            assertEquals(3, reader.getNumImages(true));
            for (int i = 0; i < colours.length; i++) {
                BufferedImage frame = reader.read(i);
                assertEquals(8, frame.getWidth());
                assertEquals(6, frame.getHeight());
                // A pixel inside the frame, unpacked from ARGB: bits 16 to 23 are red, 8 to 15
                // green and 0 to 7 blue.
                int rgb = frame.getRGB(5, 4);
                // A difference under 8 per channel is accepted, since a gif palette may not hold
                // the exact colour.
                assertTrue(Math.abs(Color.red(colours[i]) - (rgb >> 16 & 0xFF)) < 8);
                assertTrue(Math.abs(Color.green(colours[i]) - (rgb >> 8 & 0xFF)) < 8);
                assertTrue(Math.abs(Color.blue(colours[i]) - (rgb & 0xFF)) < 8);
            }
        }
    }

    @Test
    public void withNoShareInfoTheShareButtonsDoNothing() {
        // Opened from the tag source with no video set, so the sheet has nothing to share.
        ShareFragment sheet = open("for_tag_open_share");

        for (int id : new int[]{R.id.wx_share, R.id.wx_circle_share, R.id.qq_share, R.id.wb_share, R.id.qq_space_share}) {
            sheet.getDialog().findViewById(id).performClick();
        }
        TestApp.await(() -> true);

        // Nothing started: shareMode stays 0, no toast appeared and the sheet is still open.
        assertEquals(0, ShareBuilder.shareMode);
        assertNull(ShadowToast.getLatestToast());
        assertTrue(sheet.getDialog().isShowing());
    }

    @Test
    public void moreSheetOpens() {
        BasePopupView more = new BottomMorePopView(activity);
        // Shown through XPopup's builder; the test only checks that the popup shows and inflates
        // its content view.
        new XPopup.Builder(activity).asCustom(more).show();
        TestApp.await(() -> true);

        assertTrue(more.isShow());
        assertNotNull(more.getPopupImplView());
    }

    private ShareFragment open(String source) {
        ShareFragment sheet = new ShareFragment(source);
        sheet.show(activity.getSupportFragmentManager(), "VideoShareFragment");
        // show only schedules the dialog, so waiting until it is showing lets callers call
        // getDialog().findViewById right away.
        TestApp.await(() -> sheet.getDialog() != null && sheet.getDialog().isShowing());
        return sheet;
    }

    private void tap(ShareFragment sheet, int id) {
        // The click goes to the button inside the dialog; the await after it comes before any
        // check on the result.
        sheet.getDialog().findViewById(id).performClick();
        TestApp.await(() -> true);
    }

    /** The answer intent WeChat sends the app's WXEntryActivity, built by the SDK's own channel. */
    private Intent weChatAnswer(BaseResp resp) {
        Application app = RuntimeEnvironment.getApplication();
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = WXEntryActivity.class.getName();
        args.content = "weixin://sendresp";
        args.bundle = bundle;
        // Under Robolectric, send only records the activity start, so the started intent is taken
        // back here and passed to buildActivity.
        MMessageActV2.send(app, args);
        return shadowOf(app).getNextStartedActivity();
    }

    private static String toastText() {
        Toast toast = ShadowToast.getLatestToast();
        // The app's toasts use a custom view, so the text is read from its txt_set_content
        // TextView; the result is null when no toast has been shown.
        return toast == null ? null : ((TextView) toast.getView().findViewById(R.id.txt_set_content)).getText().toString();
    }

    private static File[] listStorage() {
        File[] files = new File(StoragePaths.storageDir).listFiles();
        // listFiles returns null when the directory does not exist yet, and that case is treated
        // as empty.
        return files == null ? new File[0] : files;
    }

    private static File newFile(File[] before, String extension) {
        for (File f : listStorage()) {
            // The first file with the extension that was not in the snapshot; the test fails if
            // none appeared.
            if (f.getName().endsWith(extension) && !List.of(before).contains(f)) {
                return f;
            }
        }
        throw new AssertionError("no new " + extension + " in " + StoragePaths.storageDir);
    }

    private static byte[] download(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }
}
