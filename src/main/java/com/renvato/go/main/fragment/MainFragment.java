/*
 * Shows the home screen: a two-page video pager with a tab indicator, a search button and a
 * progress bar for video uploads. initView looks up the views, builds the pager, then builds the
 * indicator, and the pager's listener forwards every scroll event to that indicator. On each page
 * change the outgoing page's video is paused and the incoming one's started. Upload state arrives
 * as RxBus events that show, fill and hide the progress layout. Hiding or showing the fragment
 * pauses or resumes the shared player registered as "list" and records the state in a static flag.
 */
package com.renvato.go.main.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.blankj.rxbus.RxBus;
import com.dueeeke.videoplayer.player.VideoView;
import com.dueeeke.videoplayer.player.VideoViewManager;
import com.renvato.go.api.CommonRequest;
import com.renvato.go.common.event.EventTracker;
import com.renvato.go.common.intent.IntentNavigator;
import com.renvato.go.common.mvvm.BaseFragment;
import com.renvato.go.common.view.MyProgressBar;
import com.renvato.go.common.view.ScaleTransitionPagerTitleView;
import com.renvato.go.R;
import com.renvato.go.main.widget.VideoPagerAdapter;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class MainFragment extends BaseFragment {
    /**
     * Written on every onHiddenChanged call; being static, it is shared by all instances and holds
     * whatever state the most recent call reported.
     */
    public static boolean hidden = false;

    MagicIndicator indicator;
    private ViewPager viewPager;
    private ImageView searchButton;

    private RelativeLayout publishProgressLayout;
    private MyProgressBar publishProgress;
    private TextView publishProgressText;

    /**
     * Page whose video was last started; stays null until the first onPageSelected, because
     * ViewPager does not report the initial page through that callback when the adapter is set.
     */
    private VideoListFragment currentVideoFragment = null;
    /**
     * Built in setupViewPager and read by both the pager adapter and the navigator adapter, so the
     * page count and the tab count come from the same array.
     */
    private String[] titles;
    private VideoPagerAdapter pagerAdapter = null;

    public static Fragment newInstance() {
        return new MainFragment();
    }

    /**
     * Each subscription is keyed on this fragment: the upload request shows the layout, progress
     * events fill the bar, success hides it after 5 s and failure hides it at once.
     */
    private void onRxBusListener() {
        RxBus.getDefault().subscribe(this, "file_upload_for_video_edit_to_home", new RxBus.Callback<String>() {
            @Override
            public void onEvent(String path) {
                // The layout is made visible before the upload starts so that the progress events
                // that follow have a visible bar to update.
                publishProgressLayout.setVisibility(View.VISIBLE);
                CommonRequest.INSTANCE.getFileUpload(path, "", "video", "video_edit_page");
            }
        });

        RxBus.getDefault().subscribe(this, "file_upload_home_loading", new RxBus.Callback<String>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onEvent(String progress) {
                // payload is "total,uploaded"
                if (!TextUtils.isEmpty(progress) && progress.contains(",")) {
                    // For "2000,500" this gives {"2000", "500"}, read below as total and uploaded.
                    String[] fileLengths = progress.split(",");
                    double total = Double.valueOf(fileLengths[0]);
                    double loading = Double.valueOf(fileLengths[1]);
                    // Worked example: 500 / 2000 * 100 = 25.0, cast to 25; 1999 of 2000 gives
                    // 99.95, which truncates to 99, so 100 appears only when both values are
                    // equal.
                    int percent = (int) (loading / total * 100.0);
                    // View updates are posted to the UI thread so they run there whatever thread
                    // delivered the event.
                    getActivity().runOnUiThread(() -> {
                        // Compares the raw text, not the parsed numbers, so "2000,2000" shows the
                        // completion text even before the success event arrives.
                        if (fileLengths[0].equals(fileLengths[1])) {
                            publishProgressText.setVisibility(View.VISIBLE);
                        }
                        publishProgress.setProgress(percent);
                    });
                }
            }
        });

        RxBus.getDefault().subscribe(this, "file_upload_home_success", new RxBus.Callback<String>() {
            @Override
            public void onEvent(String s) {
                getActivity().runOnUiThread(() -> {
                    publishProgressText.setVisibility(View.VISIBLE);
                    // Created inside the UI-thread runnable, so the Handler uses the main looper;
                    // after 5000 ms it resets both views for the next upload.
                    new Handler().postDelayed(() -> {
                        publishProgressLayout.setVisibility(View.GONE);
                        publishProgressText.setVisibility(View.GONE);
                    }, 5000);
                });
            }
        });

        RxBus.getDefault().subscribe(this, "file_upload_home_fail", new RxBus.Callback<String>() {
            @Override
            public void onEvent(String s) {
                // Failure hides only the layout; the visibility of the completion text is left as
                // it was.
                getActivity().runOnUiThread(() -> publishProgressLayout.setVisibility(View.GONE));
            }
        });
    }

    @Override
    public void initData() {
        onRxBusListener();
    }

    @Override
    public void initListener() {
        super.initListener();

        // The search click is logged before the search screen is opened.
        searchButton.setOnClickListener(v -> {
            EventTracker.getInstance().trackSearchClick();
            IntentNavigator.INSTANCE.openSearch();
        });
    }

    @Override
    public void initView(View view) {
        setStateBarHeight(view.findViewById(R.id.view_state_bar));

        searchButton = view.findViewById(R.id.video_search);
        viewPager = view.findViewById(R.id.view_pager);
        publishProgressLayout = view.findViewById(R.id.publish_progress_layout);
        ImageView publishProgressCover = view.findViewById(R.id.publish_video_cover);
        publishProgress = view.findViewById(R.id.publish_progress);
        publishProgressText = view.findViewById(R.id.publish_progress_text);

        // setupViewPager registers a listener that uses the indicator field, which setupIndicator
        // assigns; this works because the listener only runs on page events that come after
        // initView returns.
        setupViewPager();
        setupIndicator(view);
    }

    @Override
    public int onBindLayout() {
        return R.layout.fragment_main;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        MainFragment.hidden = hidden;

        // Pausing affects only the player registered under "list". On show, it resumes only when
        // the player reports STATE_PAUSED.
        VideoView videoView = VideoViewManager.instance().get("list");
        if (hidden) {
            if (videoView != null) {
                videoView.pause();
            }
        } else {
            // Every switch from hidden to shown logs a home view, in addition to the one logged in
            // onResume.
            EventTracker.getInstance().trackHomeShow();
            if (videoView != null && videoView.getCurrentPlayState() == VideoView.STATE_PAUSED) {
                videoView.resume();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        EventTracker.getInstance().trackHomeShow();
    }

    private void setupViewPager() {
        titles = new String[]{
                getString(R.string.recommend),
                getString(R.string.fresh),
        };
        viewPager.setOffscreenPageLimit(0);
        // The child fragment manager nests the page fragments under this fragment.
        pagerAdapter = new VideoPagerAdapter(getChildFragmentManager(), titles);
        viewPager.setAdapter(pagerAdapter);

        // The MagicIndicator is not bound to the ViewPager (it only receives a navigator), so all
        // three scroll callbacks are passed on by hand to keep the tabs in sync.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                indicator.onPageScrollStateChanged(state);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {
                indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                indicator.onPageSelected(position);

                // Positions follow the titles order: 0 is the recommend tab, 1 the fresh tab.
                if (position == 0) {
                    EventTracker.getInstance().trackHomeRecommend();
                } else if (position == 1) {
                    EventTracker.getInstance().trackHomeNew();
                }

                // The outgoing page's video is paused before the incoming page's video is started.
                if (currentVideoFragment != null) {
                    currentVideoFragment.pauseVideo();
                }
                // Each adapter page must be a VideoListFragment, or this cast throws
                // ClassCastException.
                currentVideoFragment = (VideoListFragment) pagerAdapter.getFragment(position);
                currentVideoFragment.startVideo();
            }
        });
    }

    /**
     * Builds one tab per titles entry plus an underline indicator, then attaches them to the
     * MagicIndicator that the pager listener drives.
     */
    private void setupIndicator(View view) {
        indicator = view.findViewById(R.id.room_indicator);
        final int normalColor = ContextCompat.getColor(mActivity, R.color.tab_normal);
        final int selectedColor = ContextCompat.getColor(mActivity, R.color.common_text_normal);
        final int lineColor = ContextCompat.getColor(mActivity, R.color.common_text_normal);
        CommonNavigator commonNavigator = new CommonNavigator(mActivity);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ScaleTransitionPagerTitleView scaleTabView = new ScaleTransitionPagerTitleView(mActivity, 14, 14);
                scaleTabView.setText(titles[index]);
                scaleTabView.setTextSize(16);
                scaleTabView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                scaleTabView.setNormalColor(normalColor);
                scaleTabView.setSelectedColor(selectedColor);
                scaleTabView.setShadowLayer(1f, 1, 1, ContextCompat.getColor(mActivity, R.color.shadow_color));
                scaleTabView.setPadding(UIUtil.dip2px(context, 16), 0, UIUtil.dip2px(context, 16), 0);
                // A tap smooth-scrolls the pager, and the onPageSelected that follows updates the
                // indicator, the tracking and the video, so taps and swipes take the same path.
                scaleTabView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPager.setCurrentItem(index, true);
                    }
                });
                return scaleTabView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // This local variable shadows the MagicIndicator field; it is the underline drawn
                // beneath the selected tab.
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // In the exact-width mode the line is drawn 16dp wide
                // instead of spanning the tab.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 2));
                indicator.setLineWidth(UIUtil.dip2px(context, 16));
                // Separate interpolators for the line's start and end edges let it stretch and
                // shrink as it moves between tabs.
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(lineColor);
                return indicator;
            }
        });
        indicator.setNavigator(commonNavigator);
    }

    @Override
    public String getToolbarTitle() {
        return null;
    }

}
