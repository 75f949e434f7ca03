/*
 * Base ViewModel that sends screen events to the view and ties model subscriptions to the
 * ViewModel's lifetime. The view gets UIChangeLiveData through getUC and observes its lazily built
 * SingleLiveEvents, and the post methods push page, loading and error events into them. As a
 * Consumer<Disposable> it hands each subscription to the model, and onCleared clears them all. The
 * static helpers choose a domain in DomainConfig, fire a shared backend request and act on its
 * result code without keeping the subscription.
 */
package com.renvato.go.common.mvvm.viewmodel;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.blankj.rxbus.RxBus;
import com.blankj.utilcode.util.SPUtils;
import com.renvato.go.api.config.DomainConfig;
import com.renvato.go.api.dto.ResultDTO;
import com.renvato.go.api.dto.UserSession;
import com.renvato.go.api.entity.common.AppConfigBean;
import com.renvato.go.api.entity.common.AppUpgradeInfo;
import com.renvato.go.api.entity.user.User;
import com.renvato.go.common.event.SingleLiveEvent;
import com.renvato.go.common.mvvm.model.BaseModel;
import com.renvato.go.common.util.UserInfoManager;
import com.renvato.go.common.util.log.Logger;
import com.google.gson.JsonObject;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

public class BaseViewModel<M extends BaseModel> extends AndroidViewModel implements IBaseViewModel, Consumer<Disposable> {

    public static final String TAG = "BaseViewModel";

    // 模型
    protected M mModel;

    // 界面那边的livedata
    protected UIChangeLiveData mUIChangeLiveData;

    /**
     * Only set and read through setTagName and getTagName in this class.
     */
    private String tagName;

    public BaseViewModel(@NonNull Application application, M model) {
        super(application);
        this.mModel = model;
    }

    /**
     * Called for every lifecycle event; like the callbacks below it is empty here, so a subclass
     * overrides only what it needs.
     */
    @Override
    public void onAny(LifecycleOwner owner, Lifecycle.Event event) {

    }

    @Override
    public void onCreate() {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    /**
     * Returns the given event, or a new one when it is null; the getters assign the result back to
     * their field, so the first call creates the event and later calls return that same one.
     */
    protected SingleLiveEvent createLiveData(SingleLiveEvent liveData) {
        if (liveData == null) {
            liveData = new SingleLiveEvent();
        }
        return liveData;
    }

    /**
     * Builds the UIChangeLiveData on first call; the post methods below read mUIChangeLiveData
     * directly, so getUC must have been called before them.
     */
    public UIChangeLiveData getUC() {
        if (mUIChangeLiveData == null) {
            mUIChangeLiveData = new UIChangeLiveData();
        }
        return mUIChangeLiveData;
    }

    /**
     * 跳转页面
     */
    public void postStartActivityEvent(Class<?> cls, Bundle bundle) {
        // The target class goes under ExtraKeys.classKey ("CLASS"), and the bundle goes under
        // bundleKey ("BUNDLE") only when it is non-null, so the observer must accept a map holding
        // just the class.
        Map<String, Object> params = new HashMap<>();
        params.put(ExtraKeys.classKey, cls);
        if (bundle != null) {
            params.put(ExtraKeys.bundleKey, bundle);
        }
        // Reads the startActivity field rather than getStartActivity(), so the view must have
        // called that getter first to create the event.
        mUIChangeLiveData.startActivity.postValue(params);
    }

    /**
     * 关闭页面
     */
    public void postFinishActivityEvent() {
        // Like startActivity, this relies on getFinishActivity() having created the event;
        // postOnBackPressedEvent likewise needs getOnBackPressed().
        mUIChangeLiveData.finishActivity.call();
    }

    /**
     * 返回事件
     */
    public void postOnBackPressedEvent() {
        mUIChangeLiveData.onBackPressed.call();
    }

    /**
     * 显示初次加载菊花
     */
    public void postShowInitLoadViewEvent(boolean isShow) {
        // The null check quietly drops the event when getUC has not been called yet; the getter
        // then creates the inner event if needed.
        if (mUIChangeLiveData != null) {
            mUIChangeLiveData.getShowInitLoading().postValue(isShow);
        }
    }

    /**
     * 显示业务流动的菊花
     */
    public void postShowTransLoadingViewEvent(boolean isShow) {
        if (mUIChangeLiveData != null) {
            mUIChangeLiveData.getShowTransLoading().postValue(isShow);
        }
    }

    /**
     * 显示无数据异常的页面
     */
    public void postShowNoDataViewEvent(boolean isShow) {
        if (mUIChangeLiveData != null) {
            // Unlike the two loading events, this uses the field, not getShowNoData(), so that
            // getter must have run beforehand; the same holds for showNetWorkErr.
            mUIChangeLiveData.showNoData.postValue(isShow);
        }
    }

    /**
     * 显示网络异常的页面
     */
    public void postShowNetWorkErrViewEvent(boolean isShow) {
        if (mUIChangeLiveData != null) {
            mUIChangeLiveData.showNetWorkErr.postValue(isShow);
        }
    }

    @Override
    public void accept(Disposable disposable) throws Exception {
        // Lets this ViewModel be passed wherever RxJava expects a Consumer<Disposable>; each
        // subscription goes to the model and is not kept at all when there is no model.
        if (mModel != null) {
            mModel.addDisposable(disposable);
        }
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // Disposes every subscription the model collected through accept once the ViewModel is
        // cleared.
        if (mModel != null) {
            mModel.clearDisposables();
        }
    }

    /**
     * Inner and non-static so its getters can reach the outer createLiveData; each event field
     * stays null until its getter runs.
     */
    public final class UIChangeLiveData extends SingleLiveEvent {

        private SingleLiveEvent<Boolean> showInitLoading;
        private SingleLiveEvent<Boolean> showTransLoading;
        private SingleLiveEvent<Boolean> showNoData;
        private SingleLiveEvent<Boolean> showNetWorkErr;
        private SingleLiveEvent<Map<String, Object>> startActivity;
        private SingleLiveEvent<Void> finishActivity;
        private SingleLiveEvent<Void> onBackPressed;

        public SingleLiveEvent<Boolean> getShowInitLoading() {
            return showInitLoading = createLiveData(showInitLoading);
        }

        public SingleLiveEvent<Boolean> getShowTransLoading() {
            return showTransLoading = createLiveData(showTransLoading);
        }

        public SingleLiveEvent<Boolean> getShowNoData() {
            return showNoData = createLiveData(showNoData);
        }

        public SingleLiveEvent<Boolean> getShowNetWorkErr() {
            return showNetWorkErr = createLiveData(showNetWorkErr);
        }

        public SingleLiveEvent<Map<String, Object>> getStartActivity() {
            return startActivity = createLiveData(startActivity);
        }

        public SingleLiveEvent<Void> getFinishActivity() {
            return finishActivity = createLiveData(finishActivity);
        }

        public SingleLiveEvent<Void> getOnBackPressed() {
            return onBackPressed = createLiveData(onBackPressed);
        }

    }

    public static final class ExtraKeys {
        /**
         * Map keys shared by postStartActivityEvent and whatever observes startActivity.
         */
        public static String classKey = "CLASS";
        public static String bundleKey = "BUNDLE";
    }

    public static void getAppConfig() {
        // DomainConfig.INSTANCE is shared, so the domain in force is whichever helper set it last;
        // uploadLogRecord switches it to log.
        DomainConfig.INSTANCE.applyDomain("api");
        BaseModel.fetchAppConfig().subscribe(new Observer<ResultDTO<AppConfigBean>>() {
            @Override
            public void onError(Throwable e) {
                Logger.log(TAG, "getAppConfig--onError：" + e.getMessage());
            }

            @Override
            public void onComplete() {
                Logger.log(TAG, "getAppConfig--onComplete");
            }

            @Override
            public void onSubscribe(Disposable d) {
                // The Disposable is ignored, so this request is neither tracked nor cancelled with
                // any ViewModel.
                Logger.log(TAG, "getAppConfig--onSubscribe");
            }

            @Override
            public void onNext(ResultDTO<AppConfigBean> dto) {
                Logger.log(TAG, "getAppConfig--onNext");
                // Stores the config on code 0 even when data is null; any other code leaves the
                // stored config unchanged.
                if (dto.code == 0) {
                    // 配置appConfig
                    AppConfigBean.Companion.setAppConfig(dto.data);
                }
            }
        });
    }

    public static void getAppUpgradeInfo() {
        DomainConfig.INSTANCE.applyDomain("api");
        BaseModel.fetchAppUpgradeInfo().subscribe(new Observer<ResultDTO<AppUpgradeInfo>>() {
            @Override
            public void onError(Throwable e) {
                Logger.log(TAG, "getAppUpgradeInfo--onError：" + e.getMessage());
            }

            @Override
            public void onComplete() {
                Logger.log(TAG, "getAppUpgradeInfo--onComplete");
            }

            @Override
            public void onSubscribe(Disposable d) {
                Logger.log(TAG, "getAppUpgradeInfo--onSubscribe");
            }

            @Override
            public void onNext(ResultDTO<AppUpgradeInfo> dto) {
                Logger.log(TAG, "getAppUpgradeInfo--onNext");
                // Posts to RxBus under the tag app_upgrade_info only when code is 0 and data is
                // present, so subscribers to that tag always get a non-null AppUpgradeInfo.
                if (dto.code == 0 && dto.data != null) {
                    RxBus.getDefault().post(dto.data, "app_upgrade_info");
                }
            }
        });
    }

    public static void uploadLogRecord(JsonObject data) {
        // Uses the log domain, unlike the other helpers; the server result is only logged, never
        // inspected.
        DomainConfig.INSTANCE.applyDomain("log");
        BaseModel.uploadLogRecord(data).subscribe(new Observer<ResultDTO<Integer>>() {
            @Override
            public void onError(Throwable e) {
                Logger.log("uploadLogRecord", "uploadLogRecord--onError：" + e.getMessage());
            }

            @Override
            public void onComplete() {
                Logger.log("uploadLogRecord", "uploadLogRecord--onComplete");
            }

            @Override
            public void onSubscribe(Disposable d) {
                Logger.log("uploadLogRecord", "uploadLogRecord--onSubscribe");
            }

            @Override
            public void onNext(ResultDTO<Integer> dto) {
                Logger.log("uploadLogRecord", "uploadLogRecord--onNext");
            }
        });
    }

    /**
     * 获取用户信息
     */
    public static void getUserInfo() {
        DomainConfig.INSTANCE.applyDomain("api");
        BaseModel.fetchUserInfo().subscribe(new Observer<ResultDTO<User>>() {
            // Errors and completion are ignored here, so only onNext changes any state.
            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResultDTO<User> dto) {
                // Code 21 clears the session user and removes the saved user_info preference; code
                // 0 saves the returned user; any other code changes nothing.
                if (dto.code == 21) {
                    UserSession.getInstance().setUser(null);
                    SPUtils.getInstance().remove("user_info");
                } else if (dto.code == 0) {
                    UserInfoManager.saveUserInfo(dto.data);
                }
            }
        });
    }

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }
}
