/*
 * Main screen after login. It has four pages (list, form, map, person) in a ViewPager that cannot
 * be swiped, and a MagicIndicator tab bar for moving between them. initData either sends the user
 * to the coal login route when the stored token is blank, or fills the page list and asks the
 * presenter for user data. initFragments, a MainMenuContract.View callback, builds the pager and
 * the tab bar from that list, so it has to run after initData. The back key needs two presses
 * within the exit delay to close the screen, and results for request codes 3 to 5 go to the form
 * page.
 */
package com.ralmedor.coal.mvp.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.ralmedor.coal.R;
import com.ralmedor.coal.di.component.DaggerMainMenuComponent;
import com.ralmedor.coal.di.module.MainMenuModule;
import com.ralmedor.coal.mvp.contract.MainMenuContract;
import com.ralmedor.coal.mvp.presenter.MainMenuPresenter;
import com.ralmedor.coal.mvp.ui.fragment.FillFormFragment;
import com.ralmedor.coal.mvp.ui.fragment.HomeListContainerFragment;
import com.ralmedor.coal.mvp.ui.fragment.MapFragment;
import com.ralmedor.coal.mvp.ui.fragment.PersonFragment;
import com.ralmedor.commonbusiness.Util.CheckNotificationSettingOpenUtil;
import com.ralmedor.commonres.view.NoScrollViewPager;
import com.ralmedor.commonsdk.core.Constants;
import com.ralmedor.commonsdk.utils.Utils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.autosize.internal.CancelAdapt;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

@Route(path = "/coal/MainMenuActivity")
public class MainMenuActivity extends BaseActivity<MainMenuPresenter> implements MainMenuContract.View, CancelAdapt {

    @Inject
    RxPermissions mRxPermissions;

    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.view_pager)
    NoScrollViewPager viewPager;
    /**
     * A second back press within this many milliseconds (2 seconds) closes the screen.
     */
    private static final long EXIT_DELAY_TIME = 2000;
    /**
     * MSG_EXIT is sent on every back press; MSG_EXIT_WAIT is only queued with a delay, and while
     * it is pending it marks that a first press happened recently.
     */
    private static final int MSG_EXIT = 1;
    private static final int MSG_EXIT_WAIT = 2;
    private List<Fragment> mList = new ArrayList<>();
    MainMenuViewPagerAdapter mAdapter;

    /**
     * Tab titles, matched by index to CHANNEL_ICONS and to the page order in mList; the number of
     * tabs comes from this array's length.
     */
    private String[] CHANNELS = new String[]{"信息列表", "冒烟登记", "地图", "我的"};
    private Integer[] CHANNEL_ICONS = new Integer[]{R.mipmap.coal_mainmenuactivity_ic_list_unselect, R.mipmap.coal_mainmenuactivity_ic_form_unselect, R.mipmap.coal_mainmenuactivity_ic_map_unselect, R.mipmap.coal_mainmenuactivity_ic_person_unselect};
    /**
     * Arrays.asList gives fixed-size views over the arrays, so labels and icons can be read by
     * index but entries cannot be added or removed.
     */
    private List<String> mDataList = Arrays.asList(CHANNELS);
    private List<Integer> mImageList = Arrays.asList(CHANNEL_ICONS);

    Fragment homeListContainerFragment = new HomeListContainerFragment();
    Fragment fillFormFragment = new FillFormFragment();
    Fragment personFragment = new PersonFragment();
    Fragment mapFragment = new MapFragment();

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerMainMenuComponent
                .builder()
                .appComponent(appComponent)
                .mainMenuModule(new MainMenuModule(this))
                .build().inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // A blank token (empty or only whitespace) opens the login route, and finish keeps back
        // from returning here; Constants.TOKEN must not be null, or trim throws.
        if (Constants.TOKEN.trim().equals("")) {
            ARouter.getInstance().build("/coal/CoalLoginActivity").navigation(this);
            finish();
        } else {
            // The order here sets page order: list, form, map, person. It must match CHANNELS and
            // CHANNEL_ICONS.
            mList = new ArrayList<>();
            mList.add(homeListContainerFragment);
            mList.add(fillFormFragment);
            mList.add(mapFragment);
            mList.add(personFragment);
            mDataList = Arrays.asList(CHANNELS);
            mImageList = Arrays.asList(CHANNEL_ICONS);
            mPresenter.getUser(false);
            mPresenter.getLoginUser(false);
        }
    }

    /**
     * Builds one tab per mDataList entry, each from a shared icon-and-text layout and tinted by
     * its selection state, then binds the bar to viewPager so the selected tab and the page stay
     * in step.
     */
    private void initMagicIndicator() {
        int colorPramary = Utils.getThemeColorPramary(this);
        magicIndicator.setBackgroundColor(Color.WHITE);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the tabs evenly across the bar's width instead of letting them
        // scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                CommonPagerTitleView simplePagerTitleView = new CommonPagerTitleView(context);
                // Inflated with a null parent, so the layout parameters on the root of the tab
                // layout are not applied.
                View view = LayoutInflater.from(context).inflate(R.layout.coal_simple_pager_title_layout, null);
                ImageView titleImg = view.findViewById(R.id.title_img);
                TextView titleText = view.findViewById(R.id.title_text);
                titleText.setText(mDataList.get(index));
                titleImg.setImageResource(mImageList.get(index));
                simplePagerTitleView.setContentView(view);
                // Selected: icon tinted with the theme primary color and main text color.
                // Deselected: dark gray icon and sub text color. onLeave and onEnter are empty, so
                // nothing changes partway through a page change.
                simplePagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int index, int totalCount) {
                        titleImg.setColorFilter(colorPramary);
                        titleText.setTextColor(getResources().getColor(R.color.public_main_text_black));
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        titleImg.setColorFilter(getResources().getColor(R.color.public_darkgray));
                        titleText.setTextColor(getResources().getColor(R.color.public_sub_text_black));
                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

                    }
                });
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a tab is the way to change pages, since initFragments turns
                        // scrolling off on the pager.
                        viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // With no indicator, no line is drawn under the selected tab.
                return null;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed here; the handler decides whether the screen finishes.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            mHandle.sendEmptyMessage(MSG_EXIT);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Created without a Looper argument, so it runs on the thread that creates the activity, which
     * is the main thread.
     */
    private Handler mHandle = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_EXIT) {
                // Example: the first press finds no MSG_EXIT_WAIT pending, shows the toast and
                // queues one for 2000 ms. A press 1.5 s later still finds it pending and finishes.
                // A press after 2.5 s finds it gone, so the toast shows again and the wait starts
                // over.
                if (mHandle.hasMessages(MSG_EXIT_WAIT)) {
                    finish();
                } else {
                    ArmsUtils.makeText(MainMenuActivity.this, "再按一次返回键退出");
                    mHandle.sendEmptyMessageDelayed(MSG_EXIT_WAIT, EXIT_DELAY_TIME);
                }
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the notification check repeats each time the user comes back to
        // this screen; onStop closes its dialog.
        CheckNotificationSettingOpenUtil.checkSetting(this, "为了接收推送消息，请为应用打开“通知”权限");
    }

    @Override
    protected void onStop() {
        super.onStop();
        CheckNotificationSettingOpenUtil.stopDialog();
    }

    @Override
    public void initFragments() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // The adapter holds the same list that initData filled, so with an empty list there are no
        // pages and no tabs.
        mAdapter = new MainMenuViewPagerAdapter(fragmentManager, mList);
        viewPager.setAdapter(mAdapter);
        viewPager.setCurrentItem(0);
        viewPager.setNoScroll(true);
        // A limit of 3 keeps all four pages alive, because the current page plus up to three on
        // each side covers them all, so switching tabs does not recreate fragments.
        viewPager.setOffscreenPageLimit(3);
        initMagicIndicator();

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.coal_activity_main;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Image pick, camera and preview results go to the form fragment
        switch (requestCode) {

            // Results go straight to fillFormFragment even when another page is showing; any other
            // request code is seen by super only.
            case 3:
                fillFormFragment.onActivityResult(requestCode, resultCode, data);
                break;
            case 4:
                fillFormFragment.onActivityResult(requestCode, resultCode, data);
                break;
            case 5:
                fillFormFragment.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    /**
     * Moves the element at fromPosition to toPosition by swapping neighbours one step at a time,
     * which shifts the elements in between by one. Example: [a,b,c,d] from 0 to 2 becomes
     * [b,a,c,d] and then [b,c,a,d]. Equal positions leave the list unchanged, a null list throws,
     * and an index out of range throws from Collections.swap.
     */
    public static <T> void swap(List<T> list, int fromPosition, int toPosition) {
        if (list == null) {
            throw new IllegalStateException("The list can not be empty...");
        }
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(list, i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(list, i, i - 1);
            }
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public RxPermissions getRxPermissions() {
        return null;
    }

    /**
     * Page i is list item i and the page count is the list size. FragmentPagerAdapter keeps the
     * fragments it has added and finds them again by position, so the list order must not change
     * once the adapter is set.
     */
    public class MainMenuViewPagerAdapter extends FragmentPagerAdapter {
        private FragmentManager fragmetnmanager;
        private List<Fragment> listfragment;

        public MainMenuViewPagerAdapter(FragmentManager fm, List<Fragment> list) {
            super(fm);
            fragmetnmanager = fm;
            listfragment = list;
        }

        @Override
        public Fragment getItem(int position) {
            return listfragment.get(position);
        }

        @Override
        public int getCount() {
            return listfragment.size();
        }
    }
}
