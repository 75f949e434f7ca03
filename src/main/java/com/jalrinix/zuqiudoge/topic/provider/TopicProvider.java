/*
 * Registered at router path /topic/main as the ITopicProvider; init does nothing, and
 * getTopicFragment returns what TopicMainFragment.newInstance() yields.
 */
package com.jalrinix.zuqiudoge.topic.provider;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.renvato.go.common.provider.ITopicProvider;
import com.jalrinix.zuqiudoge.topic.fragment.TopicMainFragment;

@Route(path = "/topic/main", name = "话题")
public class TopicProvider implements ITopicProvider {

    @Override
    public void init(Context context) {

    }

    @Override
    public Fragment getTopicFragment() {
        return TopicMainFragment.newInstance();
    }
}
