/*
 * Supplies three static factories that create the fragment and preset MagicIndicatorFragment's
 * fields before it is attached: the page and title lists, optionally the navigator's adjust mode,
 * and optionally a caller-built tab adapter. The lists are stored by reference, not copied, so the
 * caller's list objects are the ones the pager and tabs read later. The values live only in
 * fields, so an instance recreated by the system starts from the empty defaults in
 * MagicIndicatorFragment.
 */
package com.ralmedor.coal.mvp.ui.fragment;

import androidx.fragment.app.Fragment;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;

public class MagicIndicatorContainerFragment extends MagicIndicatorFragment {

    public static MagicIndicatorContainerFragment newInstance(List<Fragment> mList, List<String> nameList) {
        MagicIndicatorContainerFragment magicIndicatorFragment = new MagicIndicatorContainerFragment();
        magicIndicatorFragment.mList = mList;
        magicIndicatorFragment.nameList = nameList;
        return magicIndicatorFragment;
    }

    /**
     * Besides the lists, presets adjustMode, which initMagicIndicator passes to CommonNavigator.
     */
    public static MagicIndicatorContainerFragment newInstance(List<Fragment> mList, List<String> nameList, boolean adjustMode) {
        MagicIndicatorContainerFragment magicIndicatorFragment = new MagicIndicatorContainerFragment();
        magicIndicatorFragment.mList = mList;
        magicIndicatorFragment.nameList = nameList;
        magicIndicatorFragment.adjustMode = adjustMode;
        return magicIndicatorFragment;
    }

    /**
     * A non-null adapter here makes initMagicIndicator skip its default tab style and use this one
     * instead.
     */
    public static MagicIndicatorContainerFragment newInstance(List<Fragment> mList, List<String> nameList, boolean adjustMode, CommonNavigatorAdapter commonNavigatorAdapter) {
        MagicIndicatorContainerFragment magicIndicatorFragment = new MagicIndicatorContainerFragment();
        magicIndicatorFragment.mList = mList;
        magicIndicatorFragment.nameList = nameList;
        magicIndicatorFragment.adjustMode = adjustMode;
        magicIndicatorFragment.commonNavigatorAdapter = commonNavigatorAdapter;
        return magicIndicatorFragment;
    }


}
