/*
 * Hosts a ViewPager of child fragments with a MagicIndicator tab strip above it. Callers fill
 * mList and nameList, and optionally the adapter, height and adjust mode, before the view is
 * created. initData then applies the height, gives the pager a FragmentStatePagerAdapter over
 * mList, builds a CommonNavigator over nameList and binds the strip to the pager, so swipes and
 * tab taps stay in step. The lists are indexed in parallel: page i is titled nameList.get(i).
 */
package com.ralmedor.coal.mvp.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.ralmedor.coal.R;
import com.ralmedor.commonsdk.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * MagicIndicator Viewpager Fragment
 */
public class MagicIndicatorFragment extends BaseFragment {


    @BindView(R.id.magicIndicator_fragmentMagicIndicator)
    MagicIndicator magicIndicatorFragmentHomeCharts;
    @BindView(R.id.vp_fragmentMagicIndicator)
    ViewPager vpFragmentMagicIndicator;

    @Override
    public void setData(@Nullable Object data) {

    }

    /**
     * Page fragments handed to the pager on demand; fill before initData and keep the same length
     * as nameList, since the pager and tab counts come from the two lists separately.
     */
    public List<Fragment> mList = new ArrayList<>();
    public List<String> nameList = new ArrayList<>();
    /**
     * When null, initMagicIndicator builds the default tab style; a supplied adapter replaces that
     * style entirely.
     */
    CommonNavigatorAdapter commonNavigatorAdapter;
    /**
     * Strip height in pixels; the default 0 keeps the height from the layout.
     */
    int magicIndicatorHeight;
    /**
     * Passed to CommonNavigator.setAdjustMode when the navigator is built.
     */
    boolean adjustMode;

    /**
     * Set from the theme in initMagicIndicator and used only for the default indicator line.
     */
    @ColorInt
    private int colorPrimary = 0;
    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.coal_fragment_magic_indicator, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Only a non-zero height replaces the strip's layout params, with full width and that
        // height.
        if (magicIndicatorHeight != 0) {
            magicIndicatorFragmentHomeCharts.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, magicIndicatorHeight));
        }
        iniViewPager();
    }

    private void iniViewPager() {
        // Page fragments go into the child fragment manager, so they are nested under this
        // fragment rather than the activity.
        vpFragmentMagicIndicator.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager()) {

            @Override
            public int getCount() {
                return mList.size();
            }

            @Override
            public Fragment getItem(int i) {
                return mList.get(i);
            }

            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                return super.instantiateItem(container, position);
            }

            @Override
            public int getItemPosition(@NonNull Object object) {
                String name = ((TextView) object).getText().toString();
                int position = nameList.indexOf(name);
                return position >= 0 ? position : POSITION_NONE;
            }

        });
        // The tab strip is built once the pager has its adapter and is then bound to that pager.
        initMagicIndicator();
        // A limit of 10 keeps up to ten pages on each side of the current one created, so pagers
        // of up to eleven pages keep every page and its state alive while swiping.
        vpFragmentMagicIndicator.setOffscreenPageLimit(10);

    }

    /**
     * Lets outside code, such as a caller's tab adapter, switch pages; null until the views are
     * bound.
     */
    public ViewPager getVpFragmentMagicIndicator() {
        return vpFragmentMagicIndicator;
    }

    public MagicIndicator getMagicIndicatorFragmentHomeCharts() {
        return magicIndicatorFragmentHomeCharts;
    }

    public void setMagicIndicatorFragmentHomeCharts(MagicIndicator magicIndicatorFragmentHomeCharts) {
        this.magicIndicatorFragmentHomeCharts = magicIndicatorFragmentHomeCharts;
    }

    public void setVpFragmentMagicIndicator(ViewPager vpFragmentMagicIndicator) {
        this.vpFragmentMagicIndicator = vpFragmentMagicIndicator;
    }

    public boolean isAdjustMode() {
        return adjustMode;
    }

    /**
     * Read only in initMagicIndicator, so a change made after initData has no effect.
     */
    public void setAdjustMode(boolean adjustMode) {
        this.adjustMode = adjustMode;
    }

    private void initMagicIndicator() {
        // getContext needs the fragment to be attached, which holds during initData.
        colorPrimary = Utils.getThemeColorPramary(getContext());
        if (commonNavigatorAdapter == null) {
            commonNavigatorAdapter = new CommonNavigatorAdapter() {
                @Override
                public int getCount() {
                    return nameList.size();
                }

                @Override
                public IPagerTitleView getTitleView(Context context, final int index) {
                    SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                    // Default style: dark title text that turns white when selected, over a
                    // background drawable; ColorTransitionPagerTitleView blends between the two
                    // colors while the pager scrolls.
                    simplePagerTitleView.setNormalColor(getResources().getColor(R.color.public_main_text_black));
                    simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.public_white));
                    simplePagerTitleView.setBackground(getResources().getDrawable(R.drawable.coal_overallmonitoringfragment_ps_list_background));
                    simplePagerTitleView.setText(nameList.get(index));
                    simplePagerTitleView.setTextSize(16);
                    simplePagerTitleView.setGravity(Gravity.CENTER);
                    simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Tapping a title moves the pager to that page; the strip follows
                            // through the binding made below.
                            vpFragmentMagicIndicator.setCurrentItem(index);
                        }
                    });
                    return simplePagerTitleView;
                }

                @Override
                public IPagerIndicator getIndicator(Context context) {
                    LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                    linePagerIndicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                    linePagerIndicator.setLineWidth(15f);
                    linePagerIndicator.setLineHeight(8.0F);
                    linePagerIndicator.setColors(colorPrimary);
                    return linePagerIndicator;
                }
            };
        }
        // A new navigator is built on each call, using the host activity as its context.
        final CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setAdjustMode(adjustMode);
        commonNavigator.setAdapter(commonNavigatorAdapter);
        magicIndicatorFragmentHomeCharts.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection events to the strip so the highlighted tab
        // tracks swipes.
        ViewPagerHelper.bind(magicIndicatorFragmentHomeCharts, vpFragmentMagicIndicator);
    }

    public int getMagicIndicatorHeight() {
        return magicIndicatorHeight;
    }

    /**
     * Applied only in initData, so it must be set before the view is initialized.
     */
    public void setMagicIndicatorHeight(int magicIndicatorHeight) {
        this.magicIndicatorHeight = magicIndicatorHeight;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {

    }
}
