/*
 * Fragment lifecycle listener. On creation it marks each fragment to be retained across
 * configuration changes, and it reports page starts and ends to the Umeng analytics agent on
 * resume and pause. The other callbacks only forward to the base class. The page name is the
 * fragment's simple class name, so start and end calls pair up by that name.
 */
package com.ralmedor.commonsdk.core;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.umeng.analytics.MobclickAgent;

/**
 * ================================================
 * 管理 {@link Fragment} 的生命周期
 *
 */

public class FragmentLifecycleCallbacksImpl extends FragmentManager.FragmentLifecycleCallbacks {

    @Override
    public void onFragmentAttached(FragmentManager fm, Fragment f, Context context) {
        super.onFragmentAttached(fm, f, context);
    }

    @Override
    public void onFragmentCreated(FragmentManager fm, Fragment f, Bundle savedInstanceState) {
        super.onFragmentCreated(fm, f, savedInstanceState);

        //使用此功能，会导致屏幕旋转时 Fragment 不会被销毁重建，使界面在配置发生更改时实现稳定。
        f.setRetainInstance(true);
    }

    @Override
    public void onFragmentViewCreated(FragmentManager fm, Fragment f, View v, Bundle savedInstanceState) {
        super.onFragmentViewCreated(fm, f, v, savedInstanceState);

    }

    @Override
    public void onFragmentStarted(FragmentManager fm, Fragment f) {
        super.onFragmentStarted(fm, f);

    }

    @Override
    public void onFragmentResumed(FragmentManager fm, Fragment f) {
        super.onFragmentResumed(fm, f);

        // Paired with onPageEnd in onFragmentPaused; two fragments of the same class report under
        // the same page name.
        MobclickAgent.onPageStart(f.getClass().getSimpleName());
    }

    @Override
    public void onFragmentPaused(FragmentManager fm, Fragment f) {
        super.onFragmentPaused(fm, f);
        // Uses the same name as onFragmentResumed, so each resume and pause cycle closes the page
        // it opened.
        MobclickAgent.onPageEnd(f.getClass().getSimpleName());
    }

    @Override
    public void onFragmentStopped(FragmentManager fm, Fragment f) {
        super.onFragmentStopped(fm, f);

    }

    @Override
    public void onFragmentDestroyed(FragmentManager fm, Fragment f) {
        super.onFragmentDestroyed(fm, f);

    }

    @Override
    public void onFragmentDetached(FragmentManager fm, Fragment f) {
        super.onFragmentDetached(fm, f);
    }
}
