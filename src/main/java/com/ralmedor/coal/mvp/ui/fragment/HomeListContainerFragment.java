/*
 * Builds a four-tab list screen. initData fills parallel title and fragment lists, wraps them in a
 * MagicIndicatorContainerFragment with its own tab-strip adapter, and puts that into the
 * ll_fragmentHome container through the child fragment manager. Every tab is a HomeFragment that
 * differs only in the strings passed to withArgument. The tab callbacks read nameList and reach
 * the pager through the magicIndicatorContainerFragment field, which is assigned as soon as
 * newInstance returns and before any click can happen. setData and setupFragmentComponent are
 * empty, so this fragment receives no injected presenter.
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
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.ralmedor.coal.R;
import com.ralmedor.commonsdk.utils.SharedPreferencesUtils;
import com.ralmedor.commonsdk.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class HomeListContainerFragment extends BaseFragment {


    @BindView(R.id.ll_fragmentHome)
    LinearLayout llFragmentHome;
    @BindView(R.id.public_toolbar_title)
    TextView publicToolbarTitle;


    /**
     * Parallel lists: the title at index i of nameList labels the page at index i of fragmentList,
     * so both must gain entries in the same order and stay the same length.
     */
    List<Fragment> fragmentList = new ArrayList<>();
    List<String> nameList = new ArrayList<>();
    MagicIndicatorContainerFragment magicIndicatorContainerFragment;


    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.coal_fragment_home_list_container, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        // Read once and captured by the adapter callbacks below for the selected title color and
        // the indicator line.
        @ColorInt int colorPrimary = Utils.getThemeColorPramary(getContext());

        // A limit of -1 makes the toolbar title's marquee repeat without end.
        publicToolbarTitle.setMarqueeRepeatLimit(-1);
        publicToolbarTitle.setGravity(Gravity.CENTER);

        // Titles are added in the same order as the four fragments below.
        nameList.add("全部");
        nameList.add("未核查");
        nameList.add("已核查");
        nameList.add("我参与的");

        SharedPreferencesUtils.getParam(getContext(), "userId", "").toString();

        // The tabs differ in the second argument and the third: -1 + "" gives "-1", and 0 + "" +
        // "," + 1 gives "0,1" because concatenation runs left to right once a String appears; the
        // last tab uses "2" as its third argument instead of "1".
        fragmentList.add(new HomeFragment().withArgument("", "", "1"));// 全部
        fragmentList.add(new HomeFragment().withArgument("", -1 + "", "1"));
        fragmentList.add(new HomeFragment().withArgument("", 0 + "" + "," + 1, "1"));
        fragmentList.add(new HomeFragment().withArgument("", "", "2"));


        // adjustMode is true, which CommonNavigator uses to share the strip's width among the
        // tabs; this adapter replaces MagicIndicatorFragment's default tab style.
        magicIndicatorContainerFragment = MagicIndicatorContainerFragment.newInstance(fragmentList, nameList, true, new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The tab count follows nameList while the pager counts fragmentList, which is why
                // both lists must match.
                return nameList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.public_sub_text_black));
                simplePagerTitleView.setSelectedColor(colorPrimary);
                simplePagerTitleView.setText(nameList.get(index));
                simplePagerTitleView.getPaint().setFakeBoldText(true);
                simplePagerTitleView.setTextSize(16);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title moves the container's pager to that index; the strip
                        // then follows through the ViewPagerHelper binding set up in
                        // MagicIndicatorFragment.
                        magicIndicatorContainerFragment.getVpFragmentMagicIndicator().setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                // MODE_WRAP_CONTENT makes the line follow the title's content width instead of the
                // full tab width.
                linePagerIndicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                linePagerIndicator.setLineHeight(6.0F);
                linePagerIndicator.setColors(colorPrimary);
                return linePagerIndicator;
            }
        });
        // The container lives under this fragment's child fragment manager, so its lifecycle
        // follows this fragment; commit is asynchronous, so the container's pager exists only once
        // the transaction has run.
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.ll_fragmentHome, magicIndicatorContainerFragment);
        fragmentTransaction.commit();

    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {

    }
}
