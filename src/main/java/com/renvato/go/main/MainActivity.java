/*
 * Home screen with three bottom tabs: home, topic and me. Their fragments come from ARouter
 * providers, and all of them live in frame_content. The home fragment is added in initView; the
 * topic and me fragments are created on first selection and afterwards only shown or hidden, with
 * mCurrFragment tracking the visible one. RxBus events drive the upgrade prompt and the bottom
 * tab's visibility, while the lifecycle methods keep the foreground flag and the "list" video
 * player in step.
 */
package com.renvato.go.main;

import com.renvato.go.R;

import android.Manifest;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.allenliu.versionchecklib.UpgradeManager;
import com.blankj.rxbus.RxBus;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPUtils;
import com.dueeeke.videoplayer.player.VideoView;
import com.dueeeke.videoplayer.player.VideoViewManager;
import com.renvato.go.api.entity.common.AppUpgradeInfo;
import com.renvato.go.common.event.EventTracker;
import com.renvato.go.common.fragment.WebFragment;
import com.renvato.go.common.mvvm.BaseActivity;
import com.renvato.go.common.mvvm.viewmodel.BaseViewModel;
import com.renvato.go.common.provider.IMainProvider;
import com.renvato.go.common.provider.IMeProvider;
import com.renvato.go.common.provider.ITopicProvider;
import com.renvato.go.common.util.PermissionChecker;
import com.renvato.go.common.util.ToastHelper;
import com.renvato.go.common.webview.X5WebView;
import com.renvato.go.main.dialog.WebViewDialog;
import com.renvato.go.main.fragment.MainFragment;
import com.umeng.socialize.UMShareAPI;

import java.util.List;

@Route(path = "/main/main/MainActivity")
public class MainActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Static fields are shared across the process; sMainActivity is assigned in onBindLayout and
     * cleared in onDestroy.
     */
    public static WebViewDialog mWebViewDialog;
    public static MainActivity sMainActivity;

    FragmentManager fragmentManager;
    
    private LinearLayout mTopicLinear;
    private TextView mTopicTitle;
    private View mTopicIndicator;
    private LinearLayout mMainLinear;
    private TextView mMainTitle;
    private View mMainIndicator;
    private LinearLayout mMeLinear;
    private TextView mMeTitle;
    private View mMeIndicator;
    private View mMainTab;

    private Fragment mMainFragment;
    private Fragment mMeFragment;
    private Fragment mTopicFragment;
    private Fragment mCurrFragment;
    /**
     * Set in onResume and cleared in onPause; upgrade events that arrive while the activity is not
     * in the foreground are ignored.
     */
    private Boolean isForeground = false;

    /**
     * Filled by the ARouter syringe's inject; a null provider leaves the matching fragment field
     * null.
     */
    @Autowired(name = "/main/main")
    IMainProvider mMainProvider;

    @Autowired(name = "/topic/main")
    ITopicProvider mTopicProvider;

    @Autowired(name = "/me/main")
    IMeProvider mMeProvider;

    //通知相关数据
    @Autowired(name = "notificationTitle")
    public String notificationTitle;
    @Autowired(name = "notificationContent")
    public String notificationContent;

    /**
     * Resets all three tabs to the unselected color and hides their indicators, so that
     * setTabSelection only has to highlight one.
     */
    private void clearSelection() {
        mMainTitle.setTextColor(getResources().getColor(R.color.common_text_middle));
        mTopicTitle.setTextColor(getResources().getColor(R.color.common_text_middle));
        mMeTitle.setTextColor(getResources().getColor(R.color.common_text_middle));

        mMainIndicator.setVisibility(View.INVISIBLE);
        mTopicIndicator.setVisibility(View.INVISIBLE);
        mMeIndicator.setVisibility(View.INVISIBLE);
    }

    /**
     * 将所有的Fragment都置为隐藏状态。
     *
     * @param transaction 用于对Fragment执行操作的事务
     */
    private void hideFragments(FragmentTransaction transaction) {
        // Null checks are needed because the topic and me fragments exist only after their tab has
        // been selected once.
        if (mMainFragment != null) {
            transaction.hide(mMainFragment);
        }
        if (mTopicFragment != null) {
            transaction.hide(mTopicFragment);
        }
        if (mMeFragment != null) {
            transaction.hide(mMeFragment);
        }
    }

    /**
     * 是否显示底部tab
     *
     * @param isShow
     */
    private void setBottomTabVisible(boolean isShow) {
        // GONE rather than INVISIBLE, so the hidden tab bar also gives up its layout space.
        if (isShow) {
            mMainTab.setVisibility(View.VISIBLE);
        } else {
            mMainTab.setVisibility(View.GONE);
        }
    }

    /**
     * rxbus监听处理
     */
    private void onRxBusListener() {
        // Subscriptions are tied to this activity as the subscriber object.
        RxBus.getDefault().subscribe(this, "app_upgrade_info", new RxBus.Callback<AppUpgradeInfo>() {
            @Override
            public void onEvent(AppUpgradeInfo upgradeInfo) {
                if (isForeground) {
                    // Compares the server version code with the installed one. For example, with
                    // the app at 12, "12" counts as up to date, while "13" opens the upgrade
                    // dialog. Integer.valueOf throws NumberFormatException on a non-numeric code.
                    if (Integer.valueOf(upgradeInfo.versionCode) <= AppUtils.getAppVersionCode()) {
                        boolean isGetAppUpgradeInfoFromWeb = SPUtils.getInstance().getBoolean("web_get_app_upgrade_info", false);
                        // The "already latest" toast appears only when the web flag was set, and
                        // the flag is reset to false first, so each such request shows at most one
                        // toast.
                        if (isGetAppUpgradeInfoFromWeb){
                            SPUtils.getInstance().put("web_get_app_upgrade_info", false);
                            ToastHelper toastHelper = new ToastHelper(MainActivity.this);
                            toastHelper.setMessage("已经是最新的版本！");
                            toastHelper.show();
                        }
                    } else {
                        UpgradeManager upgradeManager = new UpgradeManager();
                        upgradeManager.initBuilder(MainActivity.this, upgradeInfo);
                    }
                }
            }
        });

        // Lets the "js_main_show_hide_bottom_tab" event show or hide the bottom tab bar.
        RxBus.getDefault().subscribe(this, "js_main_show_hide_bottom_tab", new RxBus.Callback<Boolean>() {
            @Override
            public void onEvent(Boolean isShow) {
                setBottomTabVisible(isShow);
            }
        });
    }

    /**
     * 选中指定的tab
     *
     * @param index 每个tab页对应的下标。0表示首页，1表示话题，2表示我的。
     */
    private void setTabSelection(int index) {
        // 重置按钮
        clearSelection();
        // 开启一个Fragment事务
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // 先隐藏掉所有的Fragment，以防止有多个Fragment显示在界面上的情况
        hideFragments(transaction);
        // Every fragment was hidden above, so exactly the chosen one ends up visible. Any other
        // index commits with all fragments hidden and mCurrFragment unchanged.
        switch (index) {
            case 0:
                // 当点击了首页tab时，改变控件的图片和文字颜色
                mMainTitle.setTextColor(getResources().getColor(R.color.common_text_normal));
                mMainIndicator.setVisibility(View.VISIBLE);
                transaction.show(mMainFragment);
                mCurrFragment = mMainFragment;
                break;
            case 1:
                // 当点击了话题tab时，改变控件的图片和文字颜色
                mTopicTitle.setTextColor(getResources().getColor(R.color.common_text_normal));
                mTopicIndicator.setVisibility(View.VISIBLE);
                // Topic and me fragments are created on first selection and reused after.
                if (mTopicFragment == null) {
                    if (mTopicProvider != null) {
                        mTopicFragment = mTopicProvider.getTopicFragment();
                    }
                    // The first selection adds the fragment to frame_content, which also shows it;
                    // later selections take the show branch below.
                    transaction.add(R.id.frame_content, mTopicFragment);
                } else {
                    transaction.show(mTopicFragment);
                }
                mCurrFragment = mTopicFragment;
                break;
            case 2:
                // 当点击了我的tab时，改变控件的图片和文字颜色
                mMeTitle.setTextColor(getResources().getColor(R.color.common_text_normal));
                mMeIndicator.setVisibility(View.VISIBLE);
                if (mMeFragment == null) {
                    if (mMeProvider != null) {
                        mMeFragment = mMeProvider.getMainMeFragment();
                    }
                    transaction.add(R.id.frame_content, mMeFragment);
                } else {
                    transaction.show(mMeFragment);
                }
                mCurrFragment = mMeFragment;
                break;
            default:
                break;
        }
        // commit schedules the transaction asynchronously; the view changes made above take effect
        // at once.
        transaction.commit();
    }

    @Override
    public void initData() {
        // Subscribes the RxBus listeners, so later upgrade and tab-visibility events reach this
        // activity.
        onRxBusListener();
        EventTracker.getInstance().trackAutoSignin();

        /* 获取用户信息 */
        BaseViewModel.getUserInfo();
    }

    @Override
    public void initView() {
        mMainLinear = findViewById(R.id.main_linear);
        mMainTitle = findViewById(R.id.main_title);
        mMainIndicator = findViewById(R.id.main_indicator);
        mMainLinear.setOnClickListener(this);

        mTopicLinear = findViewById(R.id.topic_linear);
        mTopicTitle = findViewById(R.id.topic_title);
        mTopicIndicator = findViewById(R.id.topic_indicator);
        mTopicLinear.setOnClickListener(this);

        mMeLinear = findViewById(R.id.me_linear);
        mMeTitle = findViewById(R.id.me_title);
        mMeIndicator = findViewById(R.id.me_indicator);
        mMeLinear.setOnClickListener(this);

        mMainTab = findViewById(R.id.main_tab);

        // The home fragment is the only one added eagerly, and it becomes the current fragment.
        if (mMainProvider != null) {
            mMainFragment = mMainProvider.getMainFragment();
        }
        mCurrFragment = mMainFragment;
        fragmentManager = getSupportFragmentManager();
        if (mMainFragment != null) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(R.id.frame_content, mMainFragment);
            transaction.commit();
        }

        // Whether the permissions are already held, granted or denied, "get_app_upgrade_info" is
        // posted in every case. The only difference is that a held-permission start posts after a
        // 500 ms delay.
        if (PermissionChecker.getInstance().hasPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            new Handler().postDelayed(() -> RxBus.getDefault().post("", "get_app_upgrade_info"), 500);
        } else {
            PermissionChecker.getInstance().request(this, new PermissionChecker.PermissionResultListener() {
                @Override
                public void onDenied(List<String> deniedPermissions) {
                    RxBus.getDefault().post("", "get_app_upgrade_info");
                }

                @Override
                public void onGranted(List<String> grantedPermissions) {
                    RxBus.getDefault().post("", "get_app_upgrade_info");
                }
            }, Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        }
    }

    @Override
    public int onBindLayout() {
        // Stores this instance in the static field while supplying the layout id.
        sMainActivity = this;

        return R.layout.activity_main;
    }

    @Override
    protected void onResume() {
        super.onResume();
        isForeground = true;
        // Written to SharedPreferences under "is_main_foreground" so that code outside this
        // activity can read the foreground state.
        SPUtils.getInstance().put("is_main_foreground", true);
        // Only the home tab resumes the "list" player, and only when it is paused.
        if (mCurrFragment instanceof MainFragment) {
            VideoView videoView = VideoViewManager.instance().get("list");
            // Resumes playback only from the paused state, leaving stopped or idle players alone.
            if (videoView!= null&&videoView.getCurrentPlayState()==VideoView.STATE_PAUSED)
                videoView.resume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        isForeground = false;
        SPUtils.getInstance().put("is_main_foreground", false);
        // Pauses the shared "list" player whichever tab is showing.
        if (VideoViewManager.instance().get("list") != null) {
            VideoViewManager.instance().get("list").pause();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed in two cases: when the visible me fragment's web view can go back, it
        // navigates back one page; otherwise an open WebViewDialog is dismissed. In all other
        // cases the default handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mMeFragment != null && mMeFragment.isVisible()) {
                // Assumes the me fragment is a WebFragment; any other type would throw
                // ClassCastException here.
                X5WebView webView = ((WebFragment) mMeFragment).getWebView();
                Log.e("test", "canGoBack =  " + (webView != null ? webView.getUrl() : null));
                if (webView != null && webView.canGoBack()) {
                    webView.goBack();
                    return true;
                }
            }
            if (mWebViewDialog != null && mWebViewDialog.isShown()) {
                mWebViewDialog.dismiss();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the activity result to UMShareAPI so that its share and login callbacks receive
        // it.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        VideoViewManager.instance().releaseByTag("list"); //对app退出进行释放
        // Resets the static flag on MainFragment, which would otherwise outlive this activity.
        MainFragment.hidden = false;
        // Clears the static only if it still points here, so a newer MainActivity that has already
        // registered itself keeps its reference.
        if (sMainActivity == this) {
            sMainActivity = null;
        }
    }

    @Override
    public int toolbar() {
        return 0;
    }

    @Override
    public void onClick(View v) {
        // Tapping the tab that is already current returns early, so it neither rebuilds the
        // transaction nor sends the tracking event. For example, the first topic tap finds
        // mTopicFragment null (different from the home fragment), so it selects and tracks; the
        // second topic tap matches and returns.
        int id = v.getId();
        if (id == R.id.main_linear) {
            // 当点击了首页tab时，选中第1个tab
            if (mCurrFragment != mMainFragment) {
                setTabSelection(0);
            } else {
                return;
            }
            EventTracker.getInstance().trackTabHome();
        }
        if (id == R.id.topic_linear) {
            // 当点击了话题tab时，选中第2个tab
            if (mCurrFragment != mTopicFragment) {
                setTabSelection(1);
            } else {
                return;
            }
            EventTracker.getInstance().trackTabTopic();
        }
        if (id == R.id.me_linear) {
            // 当点击了我的tab时，选中第3个tab
            if (mCurrFragment != mMeFragment) {
                setTabSelection(2);
            } else {
                return;
            }
            EventTracker.getInstance().trackTabPersonal();
        }
    }
}
