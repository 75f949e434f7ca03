/*
 * Serves one VideoListFragment per tab title to a ViewPager. Each fragment is created lazily on
 * the first getItem call and cached by position, so later getItem and getFragment calls return the
 * same instance. Each fragment's position is stored under "main_type" in its arguments. The titles
 * array sets both the page count and the page titles, and the superclass behaviour flag keeps only
 * the current page resumed.
 */
package com.renvato.go.main.widget;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.SparseArrayCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.renvato.go.main.fragment.VideoListFragment;

public class VideoPagerAdapter extends FragmentPagerAdapter {

    private String[] titles;
    /**
     * Keyed by page position and filled only by getItem, so the cache holds only pages the pager
     * has already asked for.
     */
    private SparseArrayCompat<VideoListFragment> fragmentCache = new SparseArrayCompat<>();

    public VideoPagerAdapter(FragmentManager fm, String[] titles) {
        //只有当前页面进入resumed状态
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.titles = titles;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        VideoListFragment fragment = fragmentCache.get(position);
        if (fragment == null) {
            Bundle bundle = new Bundle();
            // The position is the only value that tells the fragments apart, for example the page
            // at position 2 gets main_type 2.
            bundle.putInt("main_type", position);
            switch (position) {
                case 0:
                    fragment = new VideoListFragment();
                    break;
                case 1:
                    fragment = new VideoListFragment();
                    break;
                case 2:
                    fragment = new VideoListFragment();
                    break;
                default:
                    fragment = new VideoListFragment();
                    break;
            }
            // Arguments are attached before the fragment is cached and returned, so they are in
            // place before the pager adds it.
            fragment.setArguments(bundle);
            // Caching the instance means a repeated getItem for this position returns this
            // fragment instead of building a new one.
            fragmentCache.put(position, fragment);
        }
        return fragment;
    }

    /**
     * Reads the cache only, so this returns null for a position whose page getItem has not yet
     * created.
     */
    public Fragment getFragment(int position) {
        return fragmentCache.get(position);
    }

    @Override
    public int getCount() {
        // The pager asks for positions 0 to titles.length - 1, which keeps getPageTitle's array
        // index in range.
        return titles.length;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
