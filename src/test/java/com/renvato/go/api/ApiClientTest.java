package com.renvato.go.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.blankj.rxbus.RxBus;
import com.blankj.utilcode.util.SPUtils;
import com.renvato.go.TestApp;
import com.renvato.go.api.config.DomainConfig;
import com.renvato.go.api.dto.UserSession;
import com.renvato.go.api.entity.common.AppConfigBean;
import com.renvato.go.api.entity.main.TiktokVideoUserData;
import com.renvato.go.api.entity.topic.TopicListData;
import com.renvato.go.api.entity.user.User;
import com.renvato.go.common.mvvm.viewmodel.BaseViewModel;
import com.renvato.go.common.util.UserInfoManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.ObjectOutputStream;

@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {
    @Before
    public void setUp() {
        TestApp.reset();
    }

    @Test
    public void appConfigIsStoredAndReadBack() {
        BaseViewModel.getAppConfig();
        TestApp.await(() -> AppConfigBean.Companion.getAppConfig() != null);
        assertEquals("隐私政策", AppConfigBean.Companion.getAppConfig().getAppPrivacyPolicy().getMemo());
    }

    @Test
    public void publicParamCarriesTheLoggedInToken() throws Exception {
        User user = TestApp.login("13800000002");
        UserInfoManager.saveUser(user);

        BaseViewModel.getUserInfo();
        // the server answers code 0 only for a token it gave out: the user is saved again
        TestApp.await(() -> SPUtils.getInstance().getString("user_info").contains("Keeper Li"));
        assertTrue(UserSession.getInstance().isLoggedIn());
        assertEquals(user.accessToken, UserSession.getInstance().getUser().accessToken);
    }

    @Test
    public void unknownTokenLogsOut() {
        User user = new User();
        user.accessToken = "not-a-token";
        UserInfoManager.saveUser(user);

        BaseViewModel.getUserInfo();
        TestApp.await(() -> !UserSession.getInstance().isLoggedIn());
        assertFalse(SPUtils.getInstance().contains("user_info"));
    }

    /** A feed video (with its user and tags) and a topic page, as screens hand them on or keep them. */
    @Test
    public void answersSerialize() throws Exception {
        DomainConfig.INSTANCE.applyDomain("api");
        TiktokVideoUserData video = ApiClient.getInstance().getVideoApi().getRecommendVideos(1, 10).blockingFirst().data.get(0);
        TopicListData topics = ApiClient.getInstance().getTopicApi().getVideoList("1", "10").blockingFirst().data;
        assertFalse(video.videoDTO.tags.isEmpty() || topics.data.isEmpty());
        try (ObjectOutputStream out = new ObjectOutputStream(new ByteArrayOutputStream())) {
            out.writeObject(video);
            out.writeObject(topics);
        }
    }

    /** The home strip hears of a failed upload from the video edit page, as it heard the progress. */
    @Test
    public void failedVideoUploadIsPosted() {
        String[] failed = new String[1];
        RxBus.getDefault().subscribe(this, "file_upload_home_fail", new RxBus.Callback<String>() {
            public void onEvent(String s) { failed[0] = s; }
        });
        // the edited video is gone by the time it is sent
        File gone = new File(RuntimeEnvironment.getApplication().getCacheDir(), "gone.mp4");
        CommonRequest.INSTANCE.getFileUpload(gone.getPath(), "", "video", "video_edit_page");
        TestApp.await(() -> failed[0] != null);
        RxBus.getDefault().unregister(this);
        // the half-sent request's connection must not carry the next test's first request
        ApiClient.getInstance().okHttpBuilder.build().connectionPool().evictAll();
    }
}
