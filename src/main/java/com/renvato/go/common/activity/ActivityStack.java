/*
 * Keeps weak references to open Activities in push order, so code can look up the newest one,
 * remove and finish one, or finish all of them before the process exits. One lazily created
 * instance holds the shared stack. The stack itself is created on the first push, so calling
 * getTopActivity before any push throws. getTopActivity and removeActivity drop entries whose
 * Activity was collected.
 */
package com.renvato.go.common.activity;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.Stack;

public class ActivityStack {

    /**
     * INSTANCE is built when getInstance first touches this class, and class loading makes that
     * happen only once.
     */
    private static class InstanceHolder {
        private static final ActivityStack INSTANCE = new ActivityStack();
    }

    public static ActivityStack getInstance() {
        return ActivityStack.InstanceHolder.INSTANCE;
    }

    private ActivityStack() {
    }

    /**
     * Weak references let an entry stay here without keeping its Activity from being collected,
     * and a null get() marks a dead entry.
     */
    private Stack<WeakReference<Activity>> activities;

    /**
     * 添加Activity到堆栈
     */
    public void push(Activity activity) {
        if (activities == null) {
            activities = new Stack<>();
        }
        // Duplicates are allowed, so pushing the same Activity twice stores two entries.
        activities.add(new WeakReference<>(activity));
    }

    public Activity getTopActivity() {
        removeDestroyed();

        if (activities == null) {
            throw new NullPointerException("Activity stack is Null");
        }
        if (activities.isEmpty()) {
            return null;
        }
        // add appends, so the last element is the most recently pushed Activity.
        return activities.lastElement().get();
    }

    private void removeDestroyed(){
        if(activities != null){
            Iterator<WeakReference<Activity>> iterator = activities.iterator();
            Activity activity;
            while (iterator.hasNext()){
                activity = iterator.next().get();
                if(activity == null) iterator.remove();
            }
        }
    }

    public void exitApp() {
        try {
            finishAll();
            // Exits with status 0 once every Activity is finished, or with -1 if an exception is
            // thrown on the way.
            Runtime.getRuntime().exit(0);
        } catch (Exception e) {
            Runtime.getRuntime().exit(-1);
        }
    }

    /**
     * 删除指定Activity
     */
    public void removeActivity(Activity activity) {
        if (activity == null || activities == null) {
            return;
        } else {
            Iterator<WeakReference<Activity>> iterator = activities.iterator();
            Activity stacked;
            while (iterator.hasNext()){
                stacked = iterator.next().get();
                if(stacked == null) {
                    iterator.remove();
                    continue;
                }
                if(stacked == activity){
                    iterator.remove();
                }
            }
            // Called even when the Activity was not in the stack; the loop above removes every
            // entry that refers to it.
            activity.finish();
        }
    }

    /**
     * 结束所有Activity
     */
    private void finishAll() {
        if (activities != null) {
            for (WeakReference<Activity> refActivity : activities) {
                Activity activity = refActivity.get();
                if(activity != null) activity.finish();
            }
            activities.clear();
        }
    }
}
