/*
 * Shows a paged, pull-to-refresh list of forms filtered by user id, two argument strings and a
 * begin/end date range, plus a three-level administrative-area picker. initData prepares the
 * views, reads the fragment arguments, then asks HomePresenter for the form list and for area
 * data. The presenter replies through the HomeContract.View methods: initPickerView builds the
 * picker, showMessage closes refresh and load-more state, and setEmptyData or setErrorData swap
 * the list for the empty view. Refresh, the search button, a tap on the empty view and
 * "update_list" events all call getFormList with a final flag of true, while load-more passes
 * false. The dates are read from the two text views on every request, so whatever the time picker
 * writes there becomes the filter.
 */
package com.ralmedor.coal.mvp.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jzxiang.pickerview.data.Type;
import com.ralmedor.coal.R;
import com.ralmedor.coal.di.component.DaggerHomeComponent;
import com.ralmedor.coal.di.module.HomeModule;
import com.ralmedor.coal.mvp.contract.HomeContract;
import com.ralmedor.coal.mvp.model.entity.AdministrativeJsonBean;
import com.ralmedor.coal.mvp.presenter.HomePresenter;
import com.ralmedor.coal.mvp.ui.adapter.FormListAdapter;
import com.ralmedor.coal.utils.AdministrativeJsonAnalysisUitls;
import com.ralmedor.coal.utils.MessageEvent;
import com.ralmedor.commonres.view.DividerItemDecorationMatchParent;
import com.ralmedor.commonres.view.EmptyView;
import com.ralmedor.commonres.view.TimePickerDialogUtil;
import com.ralmedor.commonsdk.utils.DateUtils;
import com.ralmedor.commonsdk.utils.SharedPreferencesUtils;
import com.ralmedor.commonsdk.utils.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class HomeFragment extends BaseFragment<HomePresenter> implements HomeContract.View ,OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.rv_data)
    RecyclerView rv_data;
    @BindView(R.id.btn_addForm)
    Button btnAddForm;
    @BindView(R.id.btn_search)
    Button btnSearch;

    @BindView(R.id.ll_mainMenu_administrativeArea)
    LinearLayout llMainMenuAdministrativeArea;
    @BindView(R.id.tv_mainMenu_administrativeArea)
    TextView tvMainMenuAdministrativeArea;

    @BindView(R.id.tv_mainMenu_beginTime)
    TextView tvMainMenuBeginTime;
    @BindView(R.id.tv_mainMenu_endTime)
    TextView tvMainMenuEndTime;

    /**
     * Created in setView and handed to ArmsUtils.configRecyclerView together with rv_data.
     */
    RecyclerView.LayoutManager mLayoutManager;
    @BindView(R.id.srl_data)
    SmartRefreshLayout srl_data;

    /**
     * Built in initPickerView once area data arrives, so it is null until then. The area row's
     * click listener is only attached at that point as well.
     */
    OptionsPickerView pvOptions;
    /**
     * Three parallel levels, where options2Items.get(i) belongs to options1Items.get(i) and
     * options3Items.get(i).get(j) belongs to options2Items.get(i).get(j). editOptionItems replaces
     * and extends these lists but keeps the indices aligned across levels.
     */
    ArrayList<AdministrativeJsonBean> options1Items;
    ArrayList<ArrayList<AdministrativeJsonBean>> options2Items;
    ArrayList<ArrayList<ArrayList<AdministrativeJsonBean>>> options3Items;

    @Inject
    RxPermissions rxPermission;

    /**
     * Indices read from AdministrativeJsonAnalysisUitls.map under keys 1, 2 and 3. A negative
     * value means that level has no fixed selection, and editOptionItems branches on exactly that
     * test.
     */
    int selectOptionsNum1;
    int selectOptionsNum2;
    int selectOptionsNum3;

    /**
     * Start as "" and are overwritten from the arguments when a Bundle exists. Bundle.getString
     * returns null for a missing key, so a Bundle lacking a key leaves that field null.
     */
    String userId = "";
    String isTrueStr = "";
    String searchType = "";

    @Inject
    FormListAdapter formListAdapter;

    @BindView(R.id.empty)
    EmptyView empty;

    /**
     * Injection fills rxPermission and formListAdapter. setView attaches formListAdapter to
     * rv_data, so injection must have run before initData.
     */
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerHomeComponent
                .builder()
                .appComponent(appComponent)
                .homeModule(new HomeModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false, so container only supplies layout parameters and the caller adds
        // the view itself.
        return inflater.inflate(R.layout.coal_fragment_home, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Must run first: it writes the default dates into the two text views, and the getFormList
        // call below reads those texts. Running it later would send empty date filters.
        setView();
        Bundle mBundle =getArguments();

        if(mBundle != null){
            userId = mBundle.getString("userId") ;
            isTrueStr = mBundle.getString("isTrueStr");
            searchType = mBundle.getString("searchType");
        }

        empty.setVisibility(View.GONE);
        rv_data.setVisibility(View.VISIBLE);
        mPresenter.getFormList(userId,"","",tvMainMenuBeginTime.getText().toString(),tvMainMenuEndTime.getText().toString(),"",isTrueStr,searchType,true);
        // The area code is read from shared preferences under "spKeyMyAdCode", defaulting to ""
        // when none is stored.
        mPresenter.getMyAdList(SharedPreferencesUtils.getParam(getContext(), "spKeyMyAdCode", "").toString());
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Returns this so it can be chained after construction. The values are read only in initData,
     * so calling it after initData does not change the current filter.
     */
    public HomeFragment withArgument(String userId,String isTrue,String searchType) {
        Bundle bundle = new Bundle();
        bundle.putString("userId", userId);
        bundle.putString("isTrueStr", isTrue);
        bundle.putString("searchType", searchType);
        this.setArguments(bundle);
        return this;
    }

    private void setOnClickListener() {
        btnAddForm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/coal/FillFormActivity").navigation();
            }
        });

        // Resets the empty view to LOADING and shows the list again before repeating the first
        // request with the current dates.
        empty.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//无数据界面点击重新加载
                empty.setVisibility(View.GONE);
                rv_data.setVisibility(View.VISIBLE);
                empty.setErrorType(EmptyView.LOADING, "");
                mPresenter.getFormList(userId,"","",tvMainMenuBeginTime.getText().toString(),tvMainMenuEndTime.getText().toString(),"",isTrueStr,searchType,true);
            }
        });

        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reuses the refresh path, so a search is just a first-page reload with the dates
                // currently shown. onRefresh does not use the passed layout.
                onRefresh(srl_data);
            }
        });
    }

    private void setView() {
        // 默认查询最近30天
        tvMainMenuBeginTime.setText(DateUtils.getDateToString((new Date().getTime() - 30L * 24 * 60 * 60 * 1000), new SimpleDateFormat("yyyy-MM-dd")));
        tvMainMenuEndTime.setText(DateUtils.getDateToString((new Date().getTime()), new SimpleDateFormat("yyyy-MM-dd")));

        // Lets the user change both date text views from a year-month-day picker. Later requests
        // pick up those changes because they read the texts each time.
        TimePickerDialogUtil.newInstence().setBeginToEndTime(getActivity(), tvMainMenuBeginTime, tvMainMenuEndTime, Type.YEAR_MONTH_DAY);

        rv_data.addItemDecoration(new DividerItemDecorationMatchParent(getActivity()));
        mLayoutManager = new LinearLayoutManager(getActivity());
        ArmsUtils.configRecyclerView(rv_data, mLayoutManager);

        // This fragment handles both gestures itself. Load-more is switched on here, and
        // showMessage later decides whether more pages remain.
        srl_data.setOnRefreshListener(this);
        srl_data.setOnLoadMoreListener(this);
        srl_data.setEnableLoadMore(true);
        rv_data.setAdapter(formListAdapter);

        setOnClickListener();
    }

    /**
     * data must hold, at positions 0, 1 and 2, lists of the three nesting depths, or the unchecked
     * casts fail. The map must contain keys 1 to 3, since unboxing a null there throws.
     */
    @Override
    public void initPickerView(List data) {
        int colorPramary = Utils.getThemeColorPramary(getContext());

        options1Items = (ArrayList<AdministrativeJsonBean>) data.get(0);
        options2Items = (ArrayList<ArrayList<AdministrativeJsonBean>>) data.get(1);
        options3Items = (ArrayList<ArrayList<ArrayList<AdministrativeJsonBean>>>) data.get(2);

        selectOptionsNum1 = AdministrativeJsonAnalysisUitls.map.get(1);
        selectOptionsNum2 = AdministrativeJsonAnalysisUitls.map.get(2);
        selectOptionsNum3 = AdministrativeJsonAnalysisUitls.map.get(3);

        // Narrows and extends the three lists before the label and picker use them. The 0
        // substituted for a negative index then points at the entry inserted at the front of that
        // level: 全省, 全市 or 全区/县.
        editOptionItems(selectOptionsNum1, selectOptionsNum2, selectOptionsNum3);
        tvMainMenuAdministrativeArea.setText(AdministrativeJsonAnalysisUitls.getAdName(options1Items, options2Items, options3Items,
                selectOptionsNum1 < 0 ? 0 : selectOptionsNum1,
                selectOptionsNum2 < 0 ? 0 : selectOptionsNum2,
                selectOptionsNum3 < 0 ? 0 : selectOptionsNum3));

        // On confirm, the three picked positions index the narrowed lists to produce a name and a
        // code. The name replaces the area label and the code is shown in a toast.
        pvOptions = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String adName =AdministrativeJsonAnalysisUitls.getAdName(options1Items, options2Items, options3Items, options1, option2, options3);
                String adCode =AdministrativeJsonAnalysisUitls.getAdCode(options1Items, options2Items, options3Items, options1, option2, options3);

                tvMainMenuAdministrativeArea.setText(adName);
                Toast.makeText(getActivity(), adCode, Toast.LENGTH_SHORT).show();
            }
        })
                .setTitleText("城市选择")
                .setTitleColor(Color.WHITE)
                .setTextColorCenter(colorPramary)//设置选中文本颜色
                .setTitleBgColor(colorPramary)//标题背景颜色
                .setSubmitColor(Color.WHITE)//确定按钮文字颜色
                .setCancelColor(Color.WHITE)//取消按钮文字颜色
                .setDividerColor(colorPramary)
                .setContentTextSize(18)
                .isRestoreItem(true)
                .isCenterLabel(false)
                .build();

        // Fed the edited lists, so the picker offers only the narrowed choices plus the inserted
        // whole-level entries.
        pvOptions.setPicker(options1Items, options2Items, options3Items);

        llMainMenuAdministrativeArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // pvOptions exists only after initPickerView, which is also where this listener is
                // attached, so a tap cannot reach a null picker.
                pvOptions.show();
            }
        });
    }

    /**
     * Example with indices 2, -1 and -1. Level one becomes [clone of item 2], level two [item 2's
     * city list], and level three [item 2's district lists]. Then 全市 is inserted first in that
     * city list, with an unnamed one-item district list, and each remaining city's district list
     * gets 全区/县 at its front. The inner lists are taken from data as-is, not copied, so those
     * insertions modify the lists data holds.
     */
    private void editOptionItems(int selectOptionsNum1, int selectOptionsNum2, int selectOptionsNum3) {
        AdministrativeJsonBean areaItem0;
        ArrayList<AdministrativeJsonBean> cityItem0s;
        ArrayList<ArrayList<AdministrativeJsonBean>> districtItem0s;

        if (selectOptionsNum1 >= 0) {
            // The selected top item is cloned before the list is rebuilt around it, so the single
            // remaining entry is a separate object from the one in data.
            areaItem0 = options1Items.get(selectOptionsNum1).clone();
            options1Items = new ArrayList<>();
            options1Items.add(areaItem0);

            cityItem0s = options2Items.get(selectOptionsNum1);
            if (selectOptionsNum2 >= 0) {
                ArrayList<AdministrativeJsonBean> threeOptionsItems2 = new ArrayList<>();
                threeOptionsItems2.add(options2Items.get(selectOptionsNum1).get(selectOptionsNum2));
                options2Items = new ArrayList<>();
                options2Items.add(threeOptionsItems2);

                ArrayList<AdministrativeJsonBean> districtItem = options3Items.get(selectOptionsNum1).get(selectOptionsNum2);
                districtItem0s = options3Items.get(selectOptionsNum1);
                ArrayList<ArrayList<AdministrativeJsonBean>> threeOptionsItems3 = new ArrayList<>();
                threeOptionsItems3.add(districtItem);
                if (selectOptionsNum3 >= 0) {
                    ArrayList<AdministrativeJsonBean> threeOptionsItemsEnd = new ArrayList<>();
                    threeOptionsItemsEnd.add(options3Items.get(selectOptionsNum1).get(selectOptionsNum2).get(selectOptionsNum3));
                    ArrayList<ArrayList<AdministrativeJsonBean>> threeOptionsItems4 = new ArrayList<>();
                    threeOptionsItems4.add(threeOptionsItemsEnd);
                    options3Items = new ArrayList<>();
                    options3Items.add(threeOptionsItems4);
                } else {
                    options3Items = new ArrayList<>();
                    options3Items.add(threeOptionsItems3);
                }
            } else {
                options2Items = new ArrayList<>();
                options2Items.add(cityItem0s);
                districtItem0s = options3Items.get(selectOptionsNum1);
                options3Items = new ArrayList<>();
                options3Items.add(districtItem0s);
            }
        }

        // The whole-province entry carries code "130" and, to keep the levels aligned, gets a
        // one-item second level (an unnamed clone) and a matching one-list third level.
        AdministrativeJsonBean areaItem = new AdministrativeJsonBean();
        areaItem.setCode("130");
        areaItem.setName("全省");
        ArrayList<AdministrativeJsonBean> cityItems = new ArrayList<>();
        cityItems.add(areaItem.clone().withName(""));
        ArrayList<ArrayList<AdministrativeJsonBean>> districtItems = new ArrayList<>();
        districtItems.add(cityItems);

        // i starts at 1 when the whole-province entry was inserted at index 0, so that entry does
        // not receive a 全市 child of its own.
        int i = 0;
        if (selectOptionsNum1 < 0) {
            //没有选定省时，添加全省
            options1Items.add(0, areaItem);
            options2Items.add(0, cityItems);
            options3Items.add(0, districtItems);
            i++;
        }
        for (; i < options1Items.size(); i++) {
            AdministrativeJsonBean cityItem = options1Items.get(i).clone();
            cityItem.setName("全市");
            // Children are cleared on the clone, so the whole-city entry offers no further level
            // through its own data.
            cityItem.setChildren(null);

            // j skips the just-inserted 全市 entry the same way, because that entry already received
            // its own one-item district list.
            int j = 0;
            if (selectOptionsNum2 < 0) {
                //没有选定市时，添加全市
                options2Items.get(i).add(0, cityItem);
                ArrayList<AdministrativeJsonBean> districtList = new ArrayList<>();
                districtList.add(cityItem.clone().withName(""));
                options3Items.get(i).add(0, districtList);
                j++;
            }

            if (selectOptionsNum3 < 0) {
                //没有选定区（县）时，添加全区（县）
                for (; j < options2Items.get(i).size(); j++) {
                    AdministrativeJsonBean districtItem = options2Items.get(i).get(j).clone();
                    districtItem.setName("全区/县");
                    districtItem.setChildren(null);
                    // Each inserted district entry is a clone of its city, renamed and with
                    // children cleared, placed at index 0 of that city's district list.
                    options3Items.get(i).get(j).add(0, districtItem);
                }

            }

        }
    }


    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * 此方法用于显示信息
     *
     * @param message 消息体
     */
    @Override
    public void showMessage(@NonNull String message) {
        // This message also ends paging. Only the exact text 已经是最后一页了 stops loading more. Any
        // other message ends both refresh and load-more as successful and allows loading more again.
        srl_data.setVisibility(View.VISIBLE);
        empty.setVisibility(View.GONE);
        if("已经是最后一页了".equals(message)){
            srl_data.finishLoadMoreWithNoMoreData();
        }else{
            srl_data.finishRefresh(true);
            srl_data.finishLoadMore(true);
            srl_data.setNoMoreData(false);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        empty.setVisibility(View.GONE);
        rv_data.setVisibility(View.VISIBLE);
        // Flag true with the current dates. The text views are re-read here, so edits made through
        // the time picker take effect.
        mPresenter.getFormList(userId,"","",tvMainMenuBeginTime.getText().toString(),tvMainMenuEndTime.getText().toString(),"",isTrueStr,searchType,true);
    }


    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Same filters as refresh, but with the final flag false. Completion is signalled back
        // through showMessage.
        mPresenter.getFormList(userId,"","",tvMainMenuBeginTime.getText().toString(),tvMainMenuEndTime.getText().toString(),"",isTrueStr,searchType,false);
    }

    @Override
    public RxPermissions getRxPermissions() {
        return rxPermission;
    }

    @Override
    public void setEmptyData() {
        // Hides the list and shows the no-data state. Tapping that state goes through the empty
        // view's listener, which retries.
        rv_data.setVisibility(View.GONE);
        empty.setVisibility(View.VISIBLE);
        empty.setErrorType(EmptyView.NODATA,"暂无数据");
    }

    @Override
    public void setErrorData() {
        // Same swap as setEmptyData, but with the network-error type and message.
        rv_data.setVisibility(View.GONE);
        empty.setVisibility(View.VISIBLE);
        empty.setErrorType(EmptyView.NETWORK_ERROR,getActivity().getString(R.string.public_network_error));
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    // 接收事件，刷新数据
    @Subscriber(mode = ThreadMode.MAIN,tag = "update_list")
    public void getEventBusMsg(MessageEvent messageEvent){

        // Both id 1 and id 2 trigger the same full refresh, and any other id is ignored. Because
        // mode is MAIN, the list views are only touched on the main thread.
        switch (messageEvent.getId()){
            case 1:
                //刷新
                onRefresh(srl_data);
                break;
            case 2:
                //加载数据
                onRefresh(srl_data);
                break;
            default:
                break;
        }
    }
}
