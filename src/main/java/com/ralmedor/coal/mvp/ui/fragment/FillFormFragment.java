/*
 * Runs a form for recording a smoke report. It gathers a map-picked position and a three-level
 * administrative region, plus the time, inspector type, coal or other smoke reasons, notes and
 * uploaded attachments, and gives the presenter a NoburnInfoVo to save as a new record or to
 * update the record named by the "form_id" argument. Start-up is staged: initData asks the
 * presenter for three dictionaries, and whichever of the three list callbacks finds the other two
 * done calls initAllData, which builds the map fragment and the attachment popup. attachIdList and
 * attachNameList are shared by the upload, delete, history and submit paths, and the rebuild after
 * a delete expects them to stay index-aligned. formId decides throughout whether the page is a new
 * entry or a stored record, which changes what is editable, what submit calls, and whether
 * attachment changes are sent to the presenter at once.
 */
package com.ralmedor.coal.mvp.ui.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.VideoDecoder;
import com.bumptech.glide.request.RequestOptions;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.glide.GlideArms;
import com.jess.arms.utils.ArmsUtils;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.ralmedor.attachment.activity.FolderListActivity;
import com.ralmedor.attachment.activity.JCameraActivity;
import com.ralmedor.attachment.bean.ImageFolderBean;
import com.ralmedor.coal.R;
import com.ralmedor.coal.di.component.DaggerFillFormComponent;
import com.ralmedor.coal.di.module.FillFormModule;
import com.ralmedor.coal.mvp.contract.FillFormContract;
import com.ralmedor.coal.mvp.model.entity.AdministrativeJsonBean;
import com.ralmedor.coal.mvp.model.entity.NoBurnUpdateAttachVO;
import com.ralmedor.coal.mvp.presenter.FillFormPresenter;
import com.ralmedor.coal.utils.AdministrativeJsonAnalysisUitls;
import com.ralmedor.coal.utils.CheckVideoTypeUtil;
import com.ralmedor.coal.utils.MapContainer;
import com.ralmedor.coal.utils.MessageEvent;
import com.ralmedor.commonres.view.MarqueenTextView;
import com.ralmedor.commonres.view.TimePickerDialogUtil;
import com.ralmedor.commonsdk.core.Constants;
import com.ralmedor.commonsdk.utils.DateUtils;
import com.ralmedor.commonsdk.utils.DebugUtil;
import com.ralmedor.commonsdk.utils.SharedPreferencesUtils;
import com.ralmedor.commonsdk.utils.ToJsonUtil;
import com.ralmedor.commonsdk.utils.Utils;
import com.ralmedor.core.noburnInfo.NoburnInfoVo;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhy.view.flowlayout.FlowLayout;

import io.reactivex.functions.Consumer;

import java.security.MessageDigest;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import org.jetbrains.annotations.NotNull;
import org.simple.eventbus.EventBus;

/**
 * View half of the fill-form contract. The presenter calls back into the contract methods here,
 * and user actions call mPresenter. Most state lives in fields because several callbacks read what
 * others wrote.
 */
public class FillFormFragment extends BaseFragment<FillFormPresenter> implements FillFormContract.View {
    @BindView(R.id.public_toolbar_title)
    MarqueenTextView publicToolbarTitle;
    @BindView(R.id.public_toolbar)
    Toolbar publicToolbar;
    /**
     * Injected, but the take-photo handler replaces it with a new RxPermissions bound to the
     * activity, so getRxPermissions returns whichever instance was set last.
     */
    @Inject
    RxPermissions rxPermission;
    @BindView(R.id.rb_uav)
    RadioButton rb_uav;
    @BindView(R.id.rb_daily)
    RadioButton rb_daily;
    @BindView(R.id.rg_infoType)
    RadioGroup rg_infoType;
    @BindView(R.id.tv_fillForm_administrativeArea0)
    TextView tvFillFormAdministrativeArea0;
    @BindView(R.id.tv_fillForm_administrativeArea)
    TextView tvFillFormAdministrativeArea;
    @BindView(R.id.ll_fillForm_administrativeArea)
    LinearLayout llFillFormAdministrativeArea;
    /**
     * The injected dialog and its title, message and button views are shared by the submit
     * confirmation and every attachment-delete confirmation. Each time the dialog is shown, btnOK
     * and btnCancel get new listeners, so OK runs the action of whichever confirmation was opened
     * last.
     */
    @Inject
    @Named("view")
    View viewDialog;
    @Inject
    @Named("mDialog")
    Dialog mDialog;
    @Inject
    @Named("tv_dialog_title")
    TextView tv_dialog_title;
    @Inject
    @Named("tv_show_message")
    TextView tv_show_message;
    @Inject
    @Named("btnCancel")
    Button btnCancel;
    @Inject
    @Named("btnOK")
    Button btnOK;
    @BindView(R.id.ll_attachment)
    FlowLayout llAttachment;
    @BindView(R.id.et_address)
    EditText et_address;
    @BindView(R.id.et_time)
    EditText et_time;
    @BindView(R.id.et_note)
    EditText et_note;
    @BindView(R.id.et_findPeople)
    EditText et_findPeople;
    @BindView(R.id.et_gridLeader)
    EditText et_gridLeader;
    @BindView(R.id.et_gridMan)
    EditText et_gridMan;
    @BindView(R.id.et_pointNum)
    EditText et_pointNum;
    @BindView(R.id.et_situation)
    EditText et_situation;
    @BindView(R.id.rb_roGov)
    RadioButton rbRoGov;
    @BindView(R.id.rb_notToGov)
    RadioButton rbNotToGov;
    @BindView(R.id.rg_toGov)
    RadioGroup rgToGov;
    @BindView(R.id.btn_submit)
    Button btn_submit;
    @BindView(R.id.rb_coal)
    RadioButton rb_coal;
    @BindView(R.id.rb_other)
    RadioButton rb_other;
    @BindView(R.id.rg_reason)
    RadioGroup rg_reason;

    @BindView(R.id.ll_container)
    LinearLayout ll_container;
    @BindView(R.id.ll_fillAddress)
    LinearLayout ll_fillAddress;
    @BindView(R.id.ll_emptyAddress)
    LinearLayout ll_emptyAddress;
    @BindView(R.id.btn_map)
    Button btn_map;
    @BindView(R.id.et_location)
    EditText et_location;
    @BindView(R.id.scroll_view)
    ScrollView scroll_view;
    @BindView(R.id.ll_container_map)
    MapContainer ll_container_map;
    @BindView(R.id.et_emptyAddress)
    EditText et_emptyAddress;
    @BindView(R.id.ll_suggestion)
    LinearLayout ll_suggestion;
    @BindView(R.id.et_suggestion)
    EditText et_suggestion;
    @BindView(R.id.et_other_reason)
    EditText etOtherReason;
    @BindView(R.id.ll_moveToGov)
    LinearLayout ll_moveToGov;
    @BindView(R.id.et_house_number)
    EditText et_house_number;
    @BindView(R.id.fl_personType)
    Spinner fl_personType;
    @BindView(R.id.fl_coalReason)
    FlowLayout flCoalReason;
    @BindView(R.id.et_other_other_reason)
    EditText et_other_other_reason;
    @BindView(R.id.fl_otherReason)
    FlowLayout fl_otherReason;

    /**
     * Built by showPopWindow and only shown by openPopWindow, so the add-attachment tile does
     * nothing useful until initAllData or initAdData has run showPopWindow.
     */
    private PopupWindow popupWindow;
    private String[] picPaths;
    //  文档信息
    private List<String> pathList = new ArrayList<>();
    /**
     * Server ids of the form's attachments. Submit sends it as attachIds, stored records push it
     * through saveFormOnlyForAttach, and checkFinishFill requires it to be non-empty.
     * setHistoryFormData replaces it with the record's own list.
     */
    private List<String> attachIdList = new ArrayList<>();
    /**
     * Names that go with attachIdList entry by entry. refreshAttachesInfoAfterDelete only rebuilds
     * tiles when both lists have the same size.
     */
    private List<String> attachNameList = new ArrayList<>();
    /**
     * Local paths of picked or captured files, newest first, because each result is inserted at
     * index 0.
     */
    private List<String> attachUrlList = new ArrayList<>();
    /**
     * Starts as "-1" and is overwritten from the "isTrue" argument. initMapChooseFragment passes
     * it on to the map fragment.
     */
    private String isTrue = "-1";
    View contentView;
    /**
     * One instance for the life of this fragment. initMapChooseFragment hosts it, and both history
     * loading and map results move its camera.
     */
    MapChooseAddressFragment mapChooseAddressFragment = new MapChooseAddressFragment();
    /**
     * True for new forms, false once a stored record is opened. When false, every delete handler
     * refuses to remove the last remaining attachment.
     */
    public boolean isFirstLoadWithoutHistory = true;
    /**
     * Built in setPersonTypeList and set on the spinner again by setHistoryFormData, so history
     * restore needs the person dictionary to have arrived first.
     */
    ArrayAdapter<String> adapter;
    // 所有检查人员类型ID
    private List<String> AllPersonIdList = new ArrayList<>();
    /**
     * Holds at most one id, the current spinner choice. The spinner listener replaces it with a
     * fresh list on every selection, and personTypeTextList mirrors it with the display name.
     */
    private List<String> personTypeList = new ArrayList<>();
    private List<String> personTypeTextList = new ArrayList<>();
    /**
     * Ids of the checked coal-reason boxes, in the order they were checked.
     */
    private List<String> reasonTypeList = new ArrayList<>();
    /**
     * Ids from the other-reason radio buttons. setRadioButtonListener rebuilds it on every change.
     */
    private List<String> otherReasonTypeList = new ArrayList<>();
    /**
     * The dynamically created reason buttons, kept so listeners, history restore, clearing and
     * locking can reach them. Their tags hold the dictionary ids.
     */
    private List<CheckBox> cbReasonTypeList = new ArrayList<>();
    private List<RadioButton> cbOtherReasonTypeList = new ArrayList<>();
    /**
     * One flag per dictionary reply. Each setter sets its own flag and calls initAllData only when
     * it sees the other two already set, so initAllData runs after all three have arrived, in
     * whatever order.
     */
    boolean finishGetPersonType = false;
    boolean finishGetReasonType = false;
    boolean finishGetOtherReasonType = false;
    /**
     * Set only when the one specially tagged coal box or other-reason button is checked.
     * checkFinishFill then also requires a smoke-reason description. Both reason-type radio
     * listeners reset it.
     */
    boolean chooseOtherReason = false; // 是否选择其他原因
    /**
     * Coordinates stay 0 until a map result, setMapContent or history data sets them, and
     * clearFragmentData resets them to 0.
     */
    double latitude;
    double longitude;
    //地区选择
    ArrayList<AdministrativeJsonBean> options1Items;
    ArrayList<ArrayList<AdministrativeJsonBean>> options2Items;
    ArrayList<ArrayList<ArrayList<AdministrativeJsonBean>>> options3Items;
    OptionsPickerView pvOptions;
    /**
     * Picker indices preselected from AdministrativeJsonAnalysisUitls.map. A missing level (-1) is
     * clamped to 0 so the picker still opens on a valid row.
     */
    int selectOptionsNum1;
    int selectOptionsNum2;
    int selectOptionsNum3;
    /**
     * The chosen region names, sent as city, country and town on submit and required non-blank by
     * checkFinishFill.
     */
    String selectOptionsStr1;
    String selectOptionsStr2;
    String selectOptionsStr3;
    /**
     * Raw region data handed to initAdData. Both map-result paths pass it to analysisJson, so a
     * location result is only resolved against regions once initAdData has run.
     */
    String arrayStr;

    /**
     * Null or blank means a new form. Anything else is the id of a stored record, used for updates
     * and attachment syncing. clearFragmentData blanks it after a save.
     */
    private String formId;

    /**
     * Region code sent as regionCode. When no town could be resolved it is set to the literal
     * "130000000000", which checkFinishFill and the submit toast both reject as missing location.
     */
    private String townCode;
    private String cityCode;
    private String adCode;
    /**
     * The record last loaded by setHistoryFormData, kept so later steps in that method can read
     * the same values.
     */
    private NoburnInfoVo historyData;


    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerFillFormComponent
                .builder()
                .appComponent(appComponent)
                .fillFormModule(new FillFormModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.coal_fragment_fill_form, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        // Pre-fills the finder with the stored "realName" preference, or "" when it is absent.
        et_findPeople.setText(SharedPreferencesUtils.getParam(getActivity(), "realName", "").toString());
        Bundle bundle = getArguments();
        // Three cases. With arguments and a formId, the record's fields are greyed. With arguments
        // but a blank formId, colours stay as in the layout. With no arguments at all, the own
        // toolbar is shown with its title and the map button is enabled.
        if (null != bundle) {
            formId = bundle.getString("form_id");
            isTrue = bundle.getString("isTrue");
            if (formId == null || formId.trim().equals("")) {
            } else {
                btn_map.setVisibility(View.GONE);
                // 已有记录时文本显示为灰色
                tvFillFormAdministrativeArea.setTextColor(getActivity().getResources().getColor(R.color.public_sub_text_black));
                et_address.setTextColor(getActivity().getResources().getColor(R.color.public_sub_text_black));
                et_time.setTextColor(getActivity().getResources().getColor(R.color.public_sub_text_black));
                et_pointNum.setTextColor(getActivity().getResources().getColor(R.color.public_sub_text_black));
                et_situation.setTextColor(getActivity().getResources().getColor(R.color.public_sub_text_black));
                et_suggestion.setTextColor(getActivity().getResources().getColor(R.color.public_sub_text_black));
                et_findPeople.setTextColor(getActivity().getResources().getColor(R.color.public_sub_text_black));
                et_house_number.setTextColor(getActivity().getResources().getColor(R.color.public_sub_text_black));
                etOtherReason.setTextColor(getActivity().getResources().getColor(R.color.public_sub_text_black));
                et_other_other_reason.setTextColor(getActivity().getResources().getColor(R.color.public_sub_text_black));
            }
        } else {
            publicToolbar.setVisibility(View.VISIBLE);
            publicToolbarTitle.setText("冒烟登记");
            btn_map.setVisibility(View.VISIBLE);
            tvFillFormAdministrativeArea.setTextColor(getActivity().getResources().getColor(R.color.public_main_text_black));
            et_address.setTextColor(getActivity().getResources().getColor(R.color.public_main_text_black));
            et_time.setTextColor(getActivity().getResources().getColor(R.color.public_main_text_black));
            et_pointNum.setTextColor(getActivity().getResources().getColor(R.color.public_main_text_black));
            et_situation.setTextColor(getActivity().getResources().getColor(R.color.public_main_text_black));
        }
        // Replies come back through setPersonTypeList, setReasonTypeList and
        // setOtherReasonTypeList. Nothing below depends on their order, because of the three
        // finish flags.
        mPresenter.getPersonList();
        mPresenter.getCoalReasonList();
        mPresenter.getOtherReasonList();
    }

    /**
     * Second stage of start-up, reached only after all three dictionaries have arrived. The reason
     * buttons therefore exist before any history restore tries to check them.
     */
    private void initAllData() {

        Bundle bundle = getArguments();
        if (null != bundle) {
            formId = bundle.getString("form_id");
            isTrue = bundle.getString("isTrue");
            if (formId == null || formId.trim().equals("")) {
                // opened with extras but no record (the list's add button): a new form
                mPresenter.getAdList();
            } else {
                // A stored record needs no region data, since its region is read-only, so the map
                // fragment and popup are built at once instead of after getAdList replies.
                isFirstLoadWithoutHistory = false;
                // 如果有formId说明是历史记录
                btn_map.setVisibility(View.GONE);
                ll_suggestion.setVisibility(View.VISIBLE);
                initMapChooseFragment();
                showPopWindow();
            }
        } else {
            // Launched without arguments: region data is fetched, and initAdData later builds the
            // map fragment and popup.
            mPresenter.getAdList();
            btn_map.setVisibility(View.VISIBLE);
            isFirstLoadWithoutHistory = true;
            ll_suggestion.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getTypeListError() {
        ArmsUtils.makeText(getActivity(), "获取字典信息失败，无法进行登记");
    }

    @Override
    public void initAdData(@NotNull String arrayStr) {
        this.arrayStr = arrayStr;
        ll_suggestion.setVisibility(View.VISIBLE);
        initMapChooseFragment();
        showPopWindow();
    }


    @Override
    public void setPersonTypeList(List<String> personIdList, List<String> personNameList) {
        finishGetPersonType = true;
        if (personIdList != null && personNameList != null) {
            String[] typeList = null;
            personIdList.add(0, "");
            personNameList.add(0, "请选择检查人员类型（必选）");
            if (AllPersonIdList != null) {
                AllPersonIdList.clear();
                AllPersonIdList.addAll(personIdList);
            }
            typeList = personNameList.toArray(new String[personNameList.size()]);
            adapter = new ArrayAdapter<String>(getActivity(), R.layout.coal_spinner_item, typeList);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            fl_personType.setAdapter(adapter);
            fl_personType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    if (i > 0) {
                        // 设置人员类型
                        personTypeList = new ArrayList<>();
                        personTypeTextList = new ArrayList<>();
                        personTypeList.add(personIdList.get(i));
                        personTypeTextList.add(personNameList.get(i));
                    } else {
                        personTypeList = new ArrayList<>();
                        personTypeTextList = new ArrayList<>();
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
        }
        // Only the last of the three dictionary callbacks moves on to initAllData.
        if (finishGetReasonType && finishGetOtherReasonType) {
            initAllData();
        }
    }

    @Override
    public void setReasonTypeList(List<String> reasonIdList, List<String> reasonNameList) {
        finishGetReasonType = true;
        for (int i = 0; i < reasonIdList.size(); i++) {
            CheckBox c = new CheckBox(getActivity());// 创建CheckBox
            c.setTextColor(getActivity().getResources().getColor(R.color.public_sub_text_black));// 设置字体颜色
            c.setText(reasonNameList.get(i));// 设置内容
            c.setTag(reasonIdList.get(i));//设置tag
            cbReasonTypeList.add(c);
            flCoalReason.addView(c);
        }
        for (int i = 0; i < cbReasonTypeList.size(); i++) {
            setCheckBoxListener(cbReasonTypeList.get(i), "reason", cbReasonTypeList.get(i).getTag().toString(), cbReasonTypeList.get(i).getText().toString());
        }
        if (finishGetPersonType && finishGetOtherReasonType) {
            initAllData();
        }
    }

    @Override
    public void setOtherReasonTypeList(List<String> reasonIdList, List<String> reasonNameList) {
        finishGetOtherReasonType = true;
        for (int i = 0; i < reasonIdList.size(); i++) {
            RadioButton c = new RadioButton(getActivity());// 创建RadioButton
            c.setTextColor(getActivity().getResources().getColor(R.color.public_sub_text_black));// 设置字体颜色
            c.setText(reasonNameList.get(i));// 设置内容
            c.setTag(reasonIdList.get(i));//设置tag
            cbOtherReasonTypeList.add(c);
            fl_otherReason.addView(c);
        }
        for (int i = 0; i < cbOtherReasonTypeList.size(); i++) {
            setRadioButtonListener(cbOtherReasonTypeList.get(i), "otherReason", cbOtherReasonTypeList.get(i).getTag().toString(), cbOtherReasonTypeList.get(i).getText().toString());
        }
        if (finishGetPersonType && finishGetReasonType) {
            initAllData();
        }
    }

    /**
     * On each check change of a coal-reason box, adds or removes its id in reasonTypeList. For
     * example, checking A, then C, then unchecking A leaves [C], which submit sends as "C". The
     * box with the one literal tag below also shows or hides etOtherReason.
     */
    private void setCheckBoxListener(CheckBox checkBox, String type, String reasonId, @Nullable String text) {
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (type.equals("reason")) {
                    // The literal tag is compared as it stands. Checking that one box makes a
                    // description mandatory through chooseOtherReason.
                    if (checkBox.getTag().toString().equals("FE319184FAC048B7B86557143602F540")) {
                        if (isChecked) {
                            chooseOtherReason = true;
                            etOtherReason.setVisibility(View.VISIBLE);
                        } else {
                            chooseOtherReason = false;
                            etOtherReason.setVisibility(View.GONE);
                        }
                    }
                }
                switch (type) {
                    case "reason":
                        if (isChecked) {
                            reasonTypeList.add(reasonId);
                        } else {
                            if (reasonTypeList.contains(reasonId)) {
                                reasonTypeList.remove(reasonId);
                            }
                        }
                        break;
                }
            }
        });
    }

    /**
     * Gives single choice to the other-reason buttons. Any change clears otherReasonTypeList and
     * unchecks every button, then re-checks the one that fired if it was being checked. Each
     * setChecked that really changes a state fires that button's own listener again.
     */
    private void setRadioButtonListener(RadioButton radioButton, String type, String reasonId, @Nullable String text) {
        radioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (otherReasonTypeList != null) {
                    otherReasonTypeList.clear();
                }
                if (cbOtherReasonTypeList != null) {
                    for (int i = 0; i < cbOtherReasonTypeList.size(); i++) {
                        cbOtherReasonTypeList.get(i).setChecked(false);
                    }
                }
                if (isChecked) {
                    radioButton.setChecked(true);
                }
                if (type.equals("otherReason")) {
                    // Works like the literal-tag check for coal reasons, but toggles
                    // et_other_other_reason instead.
                    if (radioButton.getTag().toString().equals("7FAB26FD2110463EB2B27E3D39D8B5A5")) {
                        if (isChecked) {
                            chooseOtherReason = true;
                            et_other_other_reason.setVisibility(View.VISIBLE);
                        } else {
                            chooseOtherReason = false;
                            et_other_other_reason.setVisibility(View.GONE);
                        }
                    }
                }
                switch (type) {
                    case "otherReason":
                        if (isChecked) {
                            otherReasonTypeList.add(reasonId);
                        } else {
                            if (otherReasonTypeList.contains(reasonId)) {
                                otherReasonTypeList.remove(reasonId);
                            }
                        }
                        break;
                }
            }
        });
    }

    /**
     * Joins with commas and then drops the trailing comma, so ["a", "b"] becomes "a,b". Callers
     * check size() > 0 first, because an empty list would make the end index -1 and substring
     * would throw.
     */
    public static String ListToString(List<String> list) {     //传入一个ArrayList类型的数据

        StringBuilder sb = new StringBuilder();
        for (String bean : list) {              //遍历，并拼接              //在添加一个分割符
            sb.append(bean).append(",");
        }
        // 返回 StringBuilder拼接好的字符串，并且去掉最后一个分隔符 “，”
        String str = sb.toString();
        return str.substring(0, str.length() - 1);
    }

    // 设置监听器
    private void setListener() {
        // Coal selected shows the coal-reason boxes and the move-to-government row. Deselected
        // hides both and unchecks every box, and through setCheckBoxListener that empties
        // reasonTypeList. The row's visibility later decides whether moveGov is sent at all.
        rb_coal.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                chooseOtherReason = false;
                if (b) {
                    flCoalReason.setVisibility(View.VISIBLE);
                    ll_moveToGov.setVisibility(View.VISIBLE);
                } else {
                    flCoalReason.setVisibility(View.GONE);
                    ll_moveToGov.setVisibility(View.GONE);
                    if (cbReasonTypeList != null) {
                        for (CheckBox c : cbReasonTypeList) {
                            c.setChecked(false);
                        }
                        etOtherReason.setText("");
                    }
                }
            }
        });

        // Works like the coal radio for the other-reason group. Unchecking the buttons runs
        // setRadioButtonListener, which rebuilds otherReasonTypeList.
        rb_other.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                chooseOtherReason = false;
                if (isChecked) {
                    fl_otherReason.setVisibility(View.VISIBLE);
                } else {
                    fl_otherReason.setVisibility(View.GONE);
                    if (cbOtherReasonTypeList != null) {
                        for (RadioButton r : cbOtherReasonTypeList) {
                            r.setChecked(false);
                        }
                        et_other_other_reason.setText("");
                    }
                }
            }
        });


        // All four location entry points open the same map chooser with a POI list and request
        // code 5, which the requestCode == 5 branch of onActivityResult handles.
        ll_emptyAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("showPoiList", true);
                ARouter.getInstance()
                        .build("/coal/MapChooseActivity")
                        .with(bundle)
                        .navigation(getActivity(), 5);
            }
        });

        et_emptyAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("showPoiList", true);
                ARouter.getInstance()
                        .build("/coal/MapChooseActivity")
                        .with(bundle)
                        .navigation(getActivity(), 5);
            }
        });

        btn_map.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("showPoiList", true);
                ARouter.getInstance()
                        .build("/coal/MapChooseActivity")
                        .with(bundle)
                        .navigation(getActivity(), 5);

            }
        });

        et_location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("showPoiList", true);
                ARouter.getInstance()
                        .build("/coal/MapChooseActivity")
                        .with(bundle)
                        .navigation(getActivity(), 5);
            }
        });

        // 设置默认时间
        final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        et_time.setText(sdf.format(new Date()));

        // Picker results come back as epoch milliseconds and are written with the same format, so
        // the parse on submit matches.
        TimePickerDialogUtil.newInstence().setTextViewToTimeView(getActivity(), et_time, new OnDateSetListener() {
            @Override
            public void onDateSet(TimePickerDialog timePickerDialog, long l) {
                et_time.setText(TimePickerDialogUtil.getDateToString(l, sdf));
            }
        }, "选择时间", Type.ALL);

        // 提交
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                tv_dialog_title.setText("提交登记信息");
                tv_show_message.setText("是否确认提交登记信息？");
                mDialog.show();
                btnOK.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mDialog != null && mDialog.isShowing()) {
                            mDialog.dismiss();
                        }
                        // Builds the record from the current widget state and the fields set by
                        // the map and picker callbacks.
                        NoburnInfoVo noburnInfoVo = new NoburnInfoVo();
                        noburnInfoVo.setLatitude(latitude);
                        noburnInfoVo.setLongitude(longitude);
                        noburnInfoVo.setAddress(et_address.getText().toString());
                        noburnInfoVo.setCity(selectOptionsStr1);
                        noburnInfoVo.setCountry(selectOptionsStr2);
                        noburnInfoVo.setTown(selectOptionsStr3);
                        noburnInfoVo.setRegionCode(townCode);
                        // 设置人员信息(初始默认为当前用户)
                        String currentName = SharedPreferencesUtils.getParam(getActivity(), "realName", "").toString();
                        String currentId = SharedPreferencesUtils.getParam(getActivity(), "userId", "").toString();
                        noburnInfoVo.setLoginuserId(currentId);
                        noburnInfoVo.setLoginuserName(currentName);
                        noburnInfoVo.setVerifySituationUserid(currentId);
                        noburnInfoVo.setVerifySituationUsername(currentName);
                        noburnInfoVo.setFindPeople(currentName);

                        // Parsed with the same "yyyy-MM-dd HH:mm" pattern used to display the
                        // time.
                        noburnInfoVo.setFindTime(DateUtils.getStringToDate(et_time.getText().toString(), new SimpleDateFormat("yyyy-MM-dd HH:mm")));
                        noburnInfoVo.setGridLeader(et_gridLeader.getText().toString());
                        noburnInfoVo.setGridMan(et_gridMan.getText().toString());
                        // pointNum is left unset when the box is blank. The TextWatcher below
                        // keeps the text to at most four characters.
                        if (!et_pointNum.getText().toString().trim().equals("")) {
                            noburnInfoVo.setPointNum(Integer.valueOf(et_pointNum.getText().toString()));
                        }
                        noburnInfoVo.setSituation(et_situation.getText().toString());
                        noburnInfoVo.setRemark(et_note.getText().toString());
                        noburnInfoVo.setAttachIds(attachIdList);
                        // Codes: daily is "2", drone is "1", and neither gives "". For the check
                        // result, coal is "1", other is "0" and neither is "-1". checkFinishFill
                        // rejects both "" and "-1".
                        noburnInfoVo.setInfoType(rb_daily.isChecked() ? "2" : (rb_uav.isChecked() ? "1" : ""));
                        noburnInfoVo.setIsTrue(rb_coal.isChecked() ? "1" : (rb_other.isChecked() ? "0" : "-1"));
                        // The verification time is the moment of submission, and the verifier is
                        // the current user again, read from preferences.
                        noburnInfoVo.setVerifySituationTime(new Date());
                        noburnInfoVo.setVerifySituationUserid(SharedPreferencesUtils.getParam(getActivity(), "userId", "").toString());
                        noburnInfoVo.setVerifySituationUsername(SharedPreferencesUtils.getParam(getActivity(), "realName", "").toString());
                        if (et_suggestion.getText() != null && !et_suggestion.getText().toString().trim().equals("")) {
                            noburnInfoVo.setVerifySituation(et_suggestion.getText().toString());
                        }
                        noburnInfoVo.setHomeName(et_house_number.getText().toString());
                        // Holds at most one id, from the spinner, so the joined value is that
                        // single id.
                        if (personTypeList != null && personTypeList.size() > 0) {
                            noburnInfoVo.setFindPeopleType(ListToString(personTypeList));
                        }
                        // 检查人员: LIST转字符串
                        if (personTypeTextList != null && personTypeTextList.size() > 0) {
                            noburnInfoVo.setFindPeopleTypeText(ListToString(personTypeTextList));
                        }
                        // 冒烟原因: LIST转字符串 ——————》 煤炭原因
                        if (reasonTypeList != null && reasonTypeList.size() > 0) {
                            noburnInfoVo.setSmokeReason(ListToString(reasonTypeList));
                        }
                        // 冒烟原因: LIST转字符串 ——————》 非煤炭原因
                        if (otherReasonTypeList != null && otherReasonTypeList.size() > 0) {
                            noburnInfoVo.setSmokeReason(ListToString(otherReasonTypeList));
                        }
                        // The description comes from whichever free-text box is non-empty, with
                        // the other-reason box written last.
                        if (etOtherReason.getText() != null && !etOtherReason.getText().toString().equals("")) {
                            noburnInfoVo.setSmokeReasonDecribe(etOtherReason.getText().toString());
                        }
                        if (et_other_other_reason.getText() != null && !et_other_other_reason.getText().toString().equals("")) {
                            noburnInfoVo.setSmokeReasonDecribe(et_other_other_reason.getText().toString());
                        }
                        // moveGov is only set while the row is visible, which means coal is
                        // selected. Otherwise it stays unset, and checkFinishFill only demands it
                        // when isTrue is "1".
                        if (ll_moveToGov.getVisibility() == View.VISIBLE) {
                            if (rbRoGov.isChecked()) {
                                noburnInfoVo.setMoveGov("1");
                            }
                            if (rbNotToGov.isChecked()) {
                                noburnInfoVo.setMoveGov("0");
                            }
                        }

                        // checkFinishFill guarantees verifySituation is non-blank, so length()
                        // cannot fail here. A 9-character opinion still gets the minimum-length
                        // toast, while 10 characters pass.
                        if (checkFinishFill(noburnInfoVo)) {
                            if (noburnInfoVo.getVerifySituation().length() >= 10) {
                                // A blank formId saves a new record. Otherwise the record id is
                                // set and the record is updated.
                                if (formId == null || formId.trim().equals("")) {
                                    mPresenter.saveForm(noburnInfoVo);
                                } else {
                                    // a saved record is updated under its own id
                                    noburnInfoVo.setId(formId);
                                    mPresenter.updateForm(noburnInfoVo);
                                }
                            } else {
                                ArmsUtils.makeText(getActivity(), "核查意见信息最少输入10个字");
                            }
                        } else {
                            // Picks the toast. A usable region code means some other required
                            // field is missing. A blank or literal placeholder code means the
                            // location itself is missing.
                            if (noburnInfoVo.getRegionCode() != null && !noburnInfoVo.getRegionCode().trim().equals("") && !"130000000000".equals(noburnInfoVo.getRegionCode())) {
                                ArmsUtils.makeText(getActivity(), "请完善必填信息");
                            } else {
                                ArmsUtils.makeText(getActivity(), "请完善位置信息");
                            }
                        }

                        // Logs the built record as JSON whether or not it passed validation.
                        DebugUtil.show("登记信息：" + ToJsonUtil.toJson(noburnInfoVo));

                    }
                });
                btnCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mDialog != null && mDialog.isShowing()) {
                            mDialog.dismiss();
                        }
                    }
                });
            }
        });

        // 监听输入框
        et_pointNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() > 4) {
                    String newString = editable.toString().subSequence(0, 4).toString();
                    if (!et_pointNum.getText().toString().equals(newString)) {
                        et_pointNum.setText(newString);
                        int newIndex = et_pointNum.getText().toString().length();
                        et_pointNum.setSelection(newIndex);    // 添加完内容后，光标移动到内容最后面
                        ArmsUtils.makeText(getActivity(), "超过最大长度限制");
                    }
                }
            }
        });

        // Only new forms get the add tile, and only when the strip is empty, so repeated
        // setListener calls do not add a second tile.
        if (formId == null || formId.trim().equals("")) {// 非历史登记的话需要新建增加按钮
            if (llAttachment.getChildCount() == 0) {
                llAttachment.addView(addDefaultView());
            }
        }
    }

    /**
     * Builds the bottom popup for choosing between camera and file picker but does not show it.
     * ll_container is shown as a backdrop in openPopWindow, and every dismissal path hides it
     * again.
     */
    private void showPopWindow() {
        contentView = LayoutInflater.from(getContext()).inflate(R.layout.coal_pop_choose_attach_type, null);
        Button btnTakePhoto = contentView.findViewById(R.id.btn_take_photo);
        Button btnPickPhoto = contentView.findViewById(R.id.btn_pick_photo);
        Button btnPopCancel = contentView.findViewById(R.id.btn_cancel);
        // 设置按钮监听
        btnTakePhoto.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Asks for the camera first and then for storage. Only when both are granted does
                // JCameraActivity start with request code 4. The popup is closed after the camera
                // answer, whether or not it was granted.
                rxPermission = new RxPermissions(getActivity());
                rxPermission.requestEach(android.Manifest.permission.CAMERA).subscribe(new
                                                                                       Consumer<Permission>() {
                                                                                           public void accept(Permission permission) throws Exception {
                                                                                               if (permission.granted) {
                                                                                                   rxPermission.requestEach(android.Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new
                                                                                                                                                                                                  Consumer<Permission>() {
                                                                                                                                                                                                      @Override
                                                                                                                                                                                                      public void accept(Permission permission) throws Exception {
                                                                                                                                                                                                          if (permission.granted) {
                                                                                                                                                                                                              // 用户已经同意该权限
                                                                                                                                                                                                              Intent intent = new Intent();
                                                                                                                                                                                                              intent.setClass(getActivity(), JCameraActivity.class);
                                                                                                                                                                                                              startActivityForResult(intent, 4);
                                                                                                                                                                                                          }
                                                                                                                                                                                                      }
                                                                                                                                                                                                  });


                                                                                               }
                                                                                               if (popupWindow != null && popupWindow.isShowing()) {
                                                                                                   ll_container.setVisibility(View.GONE);
                                                                                                   popupWindow.dismiss();
                                                                                               }
                                                                                           }
                                                                                       });


            }
        });
        // Asks for the same two permissions, then opens the folder list, passing 3, the code the
        // file-pick branch of onActivityResult checks.
        btnPickPhoto.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                rxPermission.requestEach(android.Manifest.permission.CAMERA).subscribe(new
                                                                                       Consumer<Permission>() {
                                                                                           public void accept(Permission permission) throws Exception {
                                                                                               if (permission.granted) {
                                                                                                   rxPermission.requestEach(android.Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new
                                                                                                                                                                                                  Consumer<Permission>() {
                                                                                                                                                                                                      @Override
                                                                                                                                                                                                      public void accept(Permission permission) throws Exception {
                                                                                                                                                                                                          if (permission.granted) {
                                                                                                                                                                                                              FolderListActivity.startFolderListActivityForVideo(getActivity(),
                                                                                                                                                                                                                      3, null, 9);
                                                                                                                                                                                                          }
                                                                                                                                                                                                      }
                                                                                                                                                                                                  });

                                                                                               }
                                                                                               if (popupWindow != null && popupWindow.isShowing()) {
                                                                                                   ll_container.setVisibility(View.GONE);
                                                                                                   popupWindow.dismiss();
                                                                                               }
                                                                                           }
                                                                                       });
            }
        });

        // 监听点击事件
        btnPopCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Hides the backdrop before dismissing. The dismiss listener below hides it too,
                // which covers taps outside the popup.
                ll_container.setVisibility(View.GONE);
                popupWindow.dismiss();
            }
        });
        //创建 PopupWindow 对象指定宽度和高度
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ArmsUtils.dip2px(getActivity(), 121));
        //设置背景颜色
        ColorDrawable dw = new ColorDrawable(0x30000000);
        popupWindow.setBackgroundDrawable(dw);
        // 设置可获取焦点
        popupWindow.setFocusable(true);
        //点击外部取消 popupwindow 的显示
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        // 设置动画效果
        popupWindow.setAnimationStyle(R.style.coal_anim_menu_bottombar);
        // Runs on every dismissal, including outside touches, so the backdrop never stays visible
        // without the popup.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ll_container.setVisibility(View.GONE);
            }
        });
        popupWindow.update();
    }

    @Override
    public void setUploadAttachesInfo(final String fileName, final String attachId, String fileUrl) {
        if (attachIdList != null) {
            attachIdList.add(attachId);
        }
        if (attachNameList != null) {
            attachNameList.add(fileName);
        }
        View itemPicture = LayoutInflater.from(getActivity()).inflate(R.layout.coal_item_atach, null);
        ImageView iv_add = itemPicture.findViewById(R.id.iv_add);
        ImageView iv_delete = itemPicture.findViewById(R.id.iv_delete);
        ImageView iv_isVideo = itemPicture.findViewById(R.id.iv_isVideo);
        // 显示图片
        if (CheckVideoTypeUtil.CheckVideoType(fileName)) {// 视频
            iv_isVideo.setVisibility(View.VISIBLE);
            loadVideoScreenshot(getContext(), fileUrl, iv_add, 1);
        } else {
            iv_isVideo.setVisibility(View.GONE);
            GlideArms.with(getActivity()).load(fileUrl).centerCrop().into(iv_add);
        }
        iv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Attachments are addressed as BASEURL + "/noburn/v1/attachs/db/" + id. The
                // "/file" suffix fetches the content, and deletes use the address without the
                // suffix.
                mPresenter.downloadFile(Constants.BASEURL + "/noburn/v1/attachs/db/" + attachId + "/file", fileName);
            }
        });
        iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //            图片删除对话框
                tv_dialog_title.setText("删除附件");
                tv_show_message.setText("是否确认删除该附件？");
                mDialog.show();
                btnOK.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mDialog != null && mDialog.isShowing()) {
                            mDialog.dismiss();
                        }
                        // New forms may delete freely. For a stored record the delete goes to the
                        // presenter only while more than one id remains, so a record is never left
                        // without attachments.
                        if (isFirstLoadWithoutHistory) {
                            mPresenter.deleteAttach(Constants.BASEURL + "/noburn/v1/attachs/db/" + attachId, attachId, fileName);
                        } else {
                            if (attachIdList.size() > 1) {
                                mPresenter.deleteAttach(Constants.BASEURL + "/noburn/v1/attachs/db/" + attachId, attachId, fileName);
                            } else {
                                ArmsUtils.makeText(getActivity(), "至少保留一个附件");
                            }
                        }
                    }
                });
                btnCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mDialog != null && mDialog.isShowing()) {
                            mDialog.dismiss();
                        }
                    }
                });
            }
        });
        llAttachment.addView(itemPicture, 0);

        //修改，添加新附件后更新后台的附件id
        if (formId != null && !formId.trim().equals("")) {
            NoBurnUpdateAttachVO noBurnUpdateAttachVO = new NoBurnUpdateAttachVO();
            noBurnUpdateAttachVO.setId(formId);
            noBurnUpdateAttachVO.setAttachIds(attachIdList);
            mPresenter.saveFormOnlyForAttach(noBurnUpdateAttachVO);
        }
    }

    @Override
    public void refreshAttachesInfoAfterDelete(String deletedId, String deletedName) {
        // 刷新布局(删除掉附件后重新添加)
        llAttachment.removeAllViews();
        for (int i = 0; i < attachIdList.size(); i++) {
            attachIdList.remove(deletedId);
        }
        for (int i = 0; i < attachNameList.size(); i++) {
            attachNameList.remove(deletedName);
        }
        // 重新添加剩余附件，文件资源从服务器端获取
        if (attachIdList.size() > 0 && attachNameList.size() > 0 && attachIdList.size() == attachNameList.size()) {
            for (int i = 0; i < attachIdList.size(); i++) {
                final String attachId = attachIdList.get(i);
                final String attachName = attachNameList.get(i);
                View itemPicture = LayoutInflater.from(getActivity()).inflate(R.layout.coal_item_atach, null);
                ImageView iv_add = itemPicture.findViewById(R.id.iv_add);
                ImageView iv_delete = itemPicture.findViewById(R.id.iv_delete);
                ImageView iv_isVideo = itemPicture.findViewById(R.id.iv_isVideo);
                // Rebuilt tiles load from the server address, because local paths are not kept per
                // attachment id.
                String pathUrl = Constants.BASEURL + "/noburn/v1/attachs/db/" + attachId + "/file";
                // 显示图片
                if (CheckVideoTypeUtil.CheckVideoType(attachName)) {// 视频
                    iv_isVideo.setVisibility(View.VISIBLE);
                    loadVideoScreenshot(getContext(), pathUrl, iv_add, 1);
                } else {
                    iv_isVideo.setVisibility(View.GONE);
                    GlideArms.with(this).load(pathUrl).centerCrop().into(iv_add);
                }
                // 点击下载附件
                iv_add.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPresenter.downloadFile(Constants.BASEURL + "/noburn/v1/attachs/db/" + attachId + "/file", attachName);
                    }
                });
                iv_delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //            图片删除对话框
                        tv_dialog_title.setText("删除附件");
                        tv_show_message.setText("是否确认删除该附件？");
                        mDialog.show();
                        btnOK.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (mDialog != null && mDialog.isShowing()) {
                                    mDialog.dismiss();
                                }
                                if (isFirstLoadWithoutHistory) {
                                    mPresenter.deleteAttach(Constants.BASEURL + "/noburn/v1/attachs/db/" + attachId, attachId, attachName);
                                } else {
                                    if (attachIdList.size() > 1) {
                                        mPresenter.deleteAttach(Constants.BASEURL + "/noburn/v1/attachs/db/" + attachId, attachId, attachName);
                                    } else {
                                        ArmsUtils.makeText(getActivity(), "至少保留一个附件");
                                    }
                                }
                            }
                        });
                        btnCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (mDialog != null && mDialog.isShowing()) {
                                    mDialog.dismiss();
                                }
                            }
                        });
                    }
                });
                llAttachment.addView(itemPicture, 0);
            }
            llAttachment.addView(addDefaultView());
        } else {
            llAttachment.addView(addDefaultView());
        }

        // 已有记录时同步后台的附件id
        if (formId != null && !formId.trim().equals("")) {
            NoBurnUpdateAttachVO noBurnUpdateAttachVO = new NoBurnUpdateAttachVO();
            noBurnUpdateAttachVO.setId(formId);
            noBurnUpdateAttachVO.setAttachIds(attachIdList);
            mPresenter.saveFormOnlyForAttach(noBurnUpdateAttachVO);
        }
    }

    @Override
    public void saveFormSuccess() {
        clearFragmentData();
        EventBus.getDefault().post(new MessageEvent(1), "update_list");
    }

    @Override
    public void saveFormSuccessAndFinish() {
        clearFragmentData();
        EventBus.getDefault().post(new MessageEvent(2), "update_list");
        getActivity().finish();
    }

    @Override
    public void setHistoryFormData(NoburnInfoVo noburnInfoVo) {
        // 不可编辑
        setEditTextDisable();
        // 加载坐标
        mapChooseAddressFragment.moveMapCamera(noburnInfoVo.getLatitude(), noburnInfoVo.getLongitude());
        mapChooseAddressFragment.refreshChooseMark(noburnInfoVo.getLatitude(), noburnInfoVo.getLongitude());

        // 加载已有数据
        historyData = noburnInfoVo;
        // A record whose isTrue is neither null nor "-1" already has a check result, so submit is
        // hidden and the result and move-to-government radios are locked. Otherwise submit stays
        // visible so the check can be completed.
        if (historyData.getIsTrue() != null && !historyData.getIsTrue().equals("-1")) {// 表示历史记录已经填报有是否有煤的结果
            btn_submit.setVisibility(View.GONE);
            ll_suggestion.setVisibility(View.VISIBLE);
            et_suggestion.setText(historyData.getVerifySituation());
            if (noburnInfoVo.getIsTrue() != null) {
                if (noburnInfoVo.getIsTrue().equals("1")) {
                    rb_coal.setChecked(true);
                } else if (noburnInfoVo.getIsTrue().equals("0")) {
                    rb_other.setChecked(true);
                }
            }
            // 不可编辑
            et_suggestion.setEnabled(false);
            rg_reason.setEnabled(false);
            rb_coal.setClickable(false);
            rb_other.setClickable(false);
            rbRoGov.setClickable(false);
            rbNotToGov.setClickable(false);
        } else {
            btn_submit.setVisibility(View.VISIBLE);
            ll_suggestion.setVisibility(View.VISIBLE);
        }
        ll_emptyAddress.setVisibility(View.GONE);
        ll_fillAddress.setVisibility(View.VISIBLE);
        et_address.setText(noburnInfoVo.getAddress());

        // The info-type radios are always locked for a stored record; only which one is checked
        // depends on the saved value.
        if (historyData.getInfoType() != null) {
            if (historyData.getInfoType().equals("1")) {
                rb_uav.setChecked(true);
                rg_infoType.setEnabled(false);
                rb_uav.setClickable(false);
                rb_daily.setClickable(false);
            } else if (historyData.getInfoType().equals("2")) {
                rb_daily.setChecked(true);
                rg_infoType.setEnabled(false);
                rb_uav.setClickable(false);
                rb_daily.setClickable(false);
            }
        } else {
            rb_uav.setChecked(false);
            rb_daily.setChecked(false);
            rg_infoType.setEnabled(false);
            rb_uav.setClickable(false);
            rb_daily.setClickable(false);
        }

        tvFillFormAdministrativeArea.setText(noburnInfoVo.getCity() + " " + noburnInfoVo.getCountry() + " " + noburnInfoVo.getTown());
        et_situation.setText(noburnInfoVo.getSituation());
        et_gridMan.setText(noburnInfoVo.getGridMan());
        et_findPeople.setText(noburnInfoVo.getFindPeople());
        if (noburnInfoVo.getPointNum() != null) {
            et_pointNum.setText("" + noburnInfoVo.getPointNum());
        } else {
            et_pointNum.setText("");
        }

        et_gridLeader.setText(noburnInfoVo.getGridLeader());
        et_location.setText("纬度：" + noburnInfoVo.getLatitude() + "    经度：" + noburnInfoVo.getLongitude());
        mapChooseAddressFragment.moveMapCamera(noburnInfoVo.getLatitude(), noburnInfoVo.getLongitude());
        et_time.setText(noburnInfoVo.getFindTimeFmt());
        et_note.setText(noburnInfoVo.getRemark());
        // From here on, adds and deletes work on the record's own id list, and the per-id download
        // requests below read it too.
        this.attachIdList = noburnInfoVo.getAttachIds();
        et_house_number.setText(noburnInfoVo.getHomeName() == null ? "" : noburnInfoVo.getHomeName());
        // A record not yet checked may carry no result at all.
        if ("1".equals(noburnInfoVo.getIsTrue())) {
            etOtherReason.setText(noburnInfoVo.getSmokeReasonDecribe() != null ? noburnInfoVo.getSmokeReasonDecribe() : "");
        } else if ("0".equals(noburnInfoVo.getIsTrue())) {
            et_other_other_reason.setText(noburnInfoVo.getSmokeReasonDecribe() != null ? noburnInfoVo.getSmokeReasonDecribe() : "");
        }
        rbRoGov.setChecked(noburnInfoVo.getMoveGov() == null ? false : noburnInfoVo.getMoveGov().equals("1") ? true : false);
        rbNotToGov.setChecked(noburnInfoVo.getMoveGov() == null ? false : noburnInfoVo.getMoveGov().equals("0") ? true : false);
        // 查询人员类型 设置成默认打开页面
        if (historyData.getFindPeopleType() != null) {
            List<String> list = Arrays.asList(historyData.getFindPeopleType().split(","));
            if (list != null && list.size() > 0) {
                fl_personType.setAdapter(adapter);
                int index = AllPersonIdList.indexOf(list.get(0));
                fl_personType.setSelection(index, true);
            }
        }
        // 查询冒烟原因列表
        if (historyData.getSmokeReason() != null) {
            List<String> list = Arrays.asList(historyData.getSmokeReason().split(","));
            List<String> reasonlist = new ArrayList<>();
            List<String> otherReasonlist = new ArrayList<>();
            for (int i = 0; i < cbReasonTypeList.size(); i++) {
                reasonlist.add(cbReasonTypeList.get(i).getTag().toString());
            }
            for (int i = 0; i < cbOtherReasonTypeList.size(); i++) {
                otherReasonlist.add(cbOtherReasonTypeList.get(i).getTag().toString());
            }
            if (list != null
            ) {
                if ("1".equals(noburnInfoVo.getIsTrue())) {
                    for (int i = 0; i < list.size(); i++) {
                        if (reasonlist.contains(list.get(i))) {
                            int index = reasonlist.indexOf(list.get(i));
                            cbReasonTypeList.get(index).setChecked(true);
                        }
                    }
                } else if ("0".equals(noburnInfoVo.getIsTrue())) {
                    for (int i = 0; i < list.size(); i++) {
                        if (otherReasonlist.contains(list.get(i))) {
                            int index = otherReasonlist.indexOf(list.get(i));
                            cbOtherReasonTypeList.get(index).setChecked(true);
                        }
                    }

                }
            }
        }
        // 获取附件资源
        for (int i = 0; i < attachIdList.size(); i++) {
            mPresenter.getDownloadAttachInfo(Constants.BASEURL + "/noburn/v1/attachs/db/" + attachIdList.get(i), attachIdList.get(i), "1");

        }
        // The saved region and point are kept so a later submit of this record passes
        // checkFinishFill's region rule and sends them back unchanged.
        townCode = historyData.getRegionCode();
        selectOptionsStr1 = historyData.getCity();
        selectOptionsStr2 = historyData.getCountry();
        selectOptionsStr3 = historyData.getTown();
        latitude = historyData.getLatitude();
        longitude = historyData.getLongitude();
    }

    @Override
    public void clearAttachId(String attachId) {
        if (attachIdList.contains(attachId)) {
            attachIdList.remove(attachId);
        }
    }

    @Override
    public void initPickerView(List list) {
        if (null == list || list.size() < 3) {
            llFillFormAdministrativeArea.setOnClickListener(null);
            return;
        }
        int color = Utils.getThemeColorPramary(getContext());
        options1Items = (ArrayList) list.get(0);
        options2Items = (ArrayList) list.get(1);
        options3Items = (ArrayList) list.get(2);
        // The helper's map holds the index of the matched item per level, keyed 1 to 3. For
        // example, {1: 2, 2: -1, 3: -1} opens the picker at 2, 0, 0.
        selectOptionsNum1 = AdministrativeJsonAnalysisUitls.map.get(1);
        selectOptionsNum2 = AdministrativeJsonAnalysisUitls.map.get(2);
        selectOptionsNum3 = AdministrativeJsonAnalysisUitls.map.get(3);
        if (selectOptionsNum1 == -1) {
            selectOptionsNum1 = 0;
        }
        if (selectOptionsNum2 == -1) {
            selectOptionsNum2 = 0;
        }
        if (selectOptionsNum3 == -1) {
            selectOptionsNum3 = 0;
        }
        //条件选择器
        pvOptions = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String regionCode = AdministrativeJsonAnalysisUitls.getAdCode(options1Items, options2Items, options3Items, options1, options2, options3);
                List<String> list = AdministrativeJsonAnalysisUitls.getAdNameList(options1Items, options2Items, options3Items, options1, options2, options3);
                selectOptionsStr1 = list.get(0);
                selectOptionsStr2 = list.get(1);
                selectOptionsStr3 = list.get(2);
                String tx = selectOptionsStr1 + " " +
                        selectOptionsStr2 + " " +
                        selectOptionsStr3;
                tvFillFormAdministrativeArea.setText(tx);
                townCode = regionCode;
            }
        })
                .setSelectOptions(selectOptionsNum1, selectOptionsNum2, selectOptionsNum3)
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {
                    }
                })
                .setTitleText("城市选择")
                .setTitleColor(Color.WHITE)
                .setTextColorCenter(color)
                .setTitleBgColor(color)
                .setSubmitColor(Color.WHITE)
                .setCancelColor(Color.WHITE)
                .setDividerColor(color)
                .setContentTextSize(18)
                .isRestoreItem(true)
                .isCenterLabel(false)
                .build();
        pvOptions.setPicker(options1Items, options2Items, options3Items);
        // Only new forms can open the picker. A stored record's region stays fixed.
        if (formId == null || formId.trim().equals("")) {
            llFillFormAdministrativeArea.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pvOptions.show();
                }
            });
        } else {
            llFillFormAdministrativeArea.setOnClickListener(null);
        }
    }

    /**
     * Hosts the map fragment inside ll_container_map, with the activity's extras (none when the
     * main menu was opened from the launcher) and isTrue as its arguments.
     */
    private void initMapChooseFragment() {
        // The activity's extras are reused as the map fragment's arguments, and isTrue is added to
        // them.
        Bundle bundle = getActivity().getIntent().getExtras();
        if (bundle == null) {
            bundle = new Bundle();
        }
        // 传值
        bundle.putString("isTrue", isTrue);
        MapContainer map = getActivity().findViewById(R.id.ll_container_map);
        // The container is handed the surrounding ScrollView it works with.
        map.setScrollView(scroll_view);
        mapChooseAddressFragment.setArguments(bundle);
        FragmentManager childFragmentManager = getChildFragmentManager();
        FragmentTransaction fragmentTransaction = childFragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.ll_container_map, mapChooseAddressFragment);
        // commitAllowingStateLoss does not throw when this runs after the state is saved, for
        // example when a late network reply starts it.
        fragmentTransaction.commitAllowingStateLoss();
    }


    /**
     * New forms only need the listeners. Stored records also request their history in
     * initHistoryData.
     */
    private void initNewForm() {
        // 监听器
        setListener();
    }

    @Override
    public void setAttachNameList(final String attachId, final String attachName, String fileType) {
        attachNameList.add(attachName);
        View itemPicture = LayoutInflater.from(getActivity()).inflate(R.layout.coal_item_atach, null);
        ImageView iv_add = itemPicture.findViewById(R.id.iv_add);
        ImageView iv_delete = itemPicture.findViewById(R.id.iv_delete);
        ImageView iv_isVideo = itemPicture.findViewById(R.id.iv_isVideo);
        // Both overlays start hidden, and the video mark is shown again only for names
        // CheckVideoTypeUtil accepts.
        iv_isVideo.setVisibility(View.GONE);
        iv_delete.setVisibility(View.GONE);
        String pathUrl = Constants.BASEURL + "/noburn/v1/attachs/db/" + attachId + "/file";
        // 显示图片
        if (CheckVideoTypeUtil.CheckVideoType(attachName)) {// 视频
            iv_isVideo.setVisibility(View.VISIBLE);
            loadVideoScreenshot(getContext(), pathUrl, iv_add, 1);
        } else {
            iv_isVideo.setVisibility(View.GONE);
            GlideArms.with(this).load(pathUrl).centerCrop().into(iv_add);
        }
        // 点击下载附件
        iv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.downloadFile(Constants.BASEURL + "/noburn/v1/attachs/db/" + attachId + "/file", attachName);
            }
        });
        iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //            图片删除对话框
                tv_dialog_title.setText("删除附件");
                tv_show_message.setText("是否确认删除该附件？");
                mDialog.show();
                btnOK.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mDialog != null && mDialog.isShowing()) {
                            mDialog.dismiss();
                        }
                        if (isFirstLoadWithoutHistory) {
                            mPresenter.deleteAttach(Constants.BASEURL + "/noburn/v1/attachs/db/" + attachId, attachId, attachName);
                        } else {
                            if (attachIdList.size() > 1) {
                                mPresenter.deleteAttach(Constants.BASEURL + "/noburn/v1/attachs/db/" + attachId, attachId, attachName);
                            } else {
                                ArmsUtils.makeText(getActivity(), "至少保留一个附件");
                            }
                        }
                    }
                });
                btnCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mDialog != null && mDialog.isShowing()) {
                            mDialog.dismiss();
                        }
                    }
                });
            }
        });
        llAttachment.addView(itemPicture, 0);
    }


    /**
     * Needs showPopWindow to have run. The backdrop is shown first and the popup is then anchored
     * to the bottom of the window.
     */
    public void openPopWindow() {
        ll_container.setVisibility(View.VISIBLE);
        popupWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
        popupWindow.update();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each picked path is uploaded separately, so several files mean several upload calls and
        // as many tiles when they succeed. A result without the "list" extra stops here.
        if (requestCode == 3) {// 选文件的时候用到
            if (data != null) {
                pathList = new ArrayList<>();
                List<ImageFolderBean> list = (List<ImageFolderBean>) data.getSerializableExtra("list");
                if (list == null) {
                    return;
                }
                for (int i = 0; i < list.size(); i++) {
                    pathList.add(list.get(i).getPath());
                    attachUrlList.add(0, list.get(i).getPath());
                }

                picPaths = new String[pathList.size()];
                if (pathList.size() > 0) {
                    for (int i = 0; i < pathList.size(); i++) {
                        picPaths[i] = pathList.get(i);
                        DebugUtil.show("上传的文件路径：" + picPaths[i]);
                        mPresenter.uploadFiles(getActivity(), picPaths[i]);
                    }
                }
            }
        } else if (requestCode == 4) {// 照相得到的结果
            // Photos and recordings both come back as "recordUrl" and are uploaded the same way.
            // Any other "type", or none, is ignored.
            if (data != null) {
                String flag = data.getStringExtra("type");
                if (flag != null) {
                    if (flag.equals("photo")) {
                        String url = data.getStringExtra("recordUrl");
                        attachUrlList.add(0, url);
                        DebugUtil.show("上传的照片路径：" + url);
                        mPresenter.uploadFiles(getActivity(), url);
                    } else if (flag.equals("record")) {
                        String url = data.getStringExtra("recordUrl");
                        attachUrlList.add(0, url);
                        DebugUtil.show("上传的视频路径：" + url);
                        mPresenter.uploadFiles(getActivity(), url);
                    }
                }
            }

        } else if (requestCode == 5) {// 选位置
            // Resolves the picked place against the region data, preselects the picker and then
            // either takes the resolved town or falls back to the placeholder code and a prompt.
            // Coordinates default to 0 when the extras are missing.
            if (data != null) {
                String mapchoose = data.getStringExtra("mapchoose");
                // This local shadows the field. The field is only changed through this.townCode
                // below.
                String townCode = data.getStringExtra("townCode");
                String town = data.getStringExtra("townName");
                String city = data.getStringExtra("city");
                String district = data.getStringExtra("district");
                initPickerView(
                        AdministrativeJsonAnalysisUitls.analysisJson(arrayStr, townCode, city, district, town)
                );
                // 初始默认选择的省市县信息
                int townLevel = AdministrativeJsonAnalysisUitls.map.get(3);
                // A town index of 0 or more means analysisJson found the town, so its code and
                // names are taken. Otherwise the literal code is stored, which makes
                // checkFinishFill report the location as missing.
                if (townLevel >= 0) {
                    this.townCode = AdministrativeJsonAnalysisUitls.selectTownCode;

                    List<String> list = AdministrativeJsonAnalysisUitls.getAdNameList(options1Items, options2Items, options3Items, selectOptionsNum1, selectOptionsNum2, selectOptionsNum3);
                    selectOptionsStr1 = list.get(0);
                    selectOptionsStr2 = list.get(1);
                    selectOptionsStr3 = list.get(2);
                    String tx = selectOptionsStr1 + " " +
                            selectOptionsStr2 + " " +
                            selectOptionsStr3;
                    tvFillFormAdministrativeArea.setText(tx);
                    et_address.setText(mapchoose == null ? "" : mapchoose);

                } else {
                    this.townCode = "130000000000";
                    tvFillFormAdministrativeArea.setText("点击此处选择乡镇");
                    et_address.setText("");
                    et_address.setHint("点击此处输入详细地址");
                }
                this.latitude = data.getDoubleExtra("latitude", 0);
                this.longitude = data.getDoubleExtra("longitude", 0);
                mapChooseAddressFragment.moveMapCamera(this.latitude, this.longitude);
                // Shows six decimal places, so 39.9087654 is shown as 39.908765. The fields keep
                // full precision.
                DecimalFormat df = new DecimalFormat("#.000000");   //设置保留位数
                String latitude = df.format(this.latitude);
                String longitude = df.format(this.longitude);
                et_location.setText("纬度：" + latitude + "    经度：" + longitude);
            }
        }
    }

    /**
     * Same resolution as the requestCode 5 branch, but fed with values passed in directly, and it
     * does not move the map camera.
     */
    public void setMapContent(String address, String townCode, double latitude, double longitude, String townName, String city, String district) {
        initPickerView(
                AdministrativeJsonAnalysisUitls.analysisJson(arrayStr, townCode, city, district, townName)
        );
        // 初始默认选择的省市县信息
        int townLevel = AdministrativeJsonAnalysisUitls.map.get(3);
        if (townLevel >= 0) {
            this.townCode = AdministrativeJsonAnalysisUitls.selectTownCode;

            List<String> list = AdministrativeJsonAnalysisUitls.getAdNameList(options1Items, options2Items, options3Items, selectOptionsNum1, selectOptionsNum2, selectOptionsNum3);
            selectOptionsStr1 = list.get(0);
            selectOptionsStr2 = list.get(1);
            selectOptionsStr3 = list.get(2);
            String tx = selectOptionsStr1 + " " +
                    selectOptionsStr2 + " " +
                    selectOptionsStr3;
            tvFillFormAdministrativeArea.setText(tx);
            et_address.setText(address == null ? "" : address);

        } else {
            this.townCode = "130000000000";
            tvFillFormAdministrativeArea.setText("点击此处选择乡镇");
            et_address.setText("");
            et_address.setHint("点击此处输入详细地址");
        }
        this.latitude = latitude;
        this.longitude = longitude;
        DecimalFormat df = new DecimalFormat("#.000000");   //设置保留位数
        String lat = df.format(latitude);
        String longi = df.format(longitude);
        et_location.setText("纬度：" + lat + "    经度：" + longi);
    }

    /**
     * Decides how listeners and data are loaded. A new form only gets its listeners. A stored
     * record hides the toolbar, asks for its history and then wires the same listeners, and
     * setHistoryFormData later removes some of them again.
     */
    public void initHistoryData() {
        // 加载历史表单内容
        if (formId == null || formId.trim().equals("")) {// 非历史登记的话需要新建增加按钮
            initNewForm();
        } else {
            publicToolbar.setVisibility(View.GONE);
            mPresenter.getHistoryData(formId);
            // 设置监听器
            setListener();
        }

    }

    /**
     * Three gates in order. First, the region code must be non-blank and not the literal
     * placeholder. Second, the required fields and at least one attachment must be present, with a
     * result other than "-1". Third, a coal result needs moveGov, and a chosen special reason
     * needs a description. For example, coal selected with no move-to-government choice returns
     * false.
     */
    private boolean checkFinishFill(NoburnInfoVo noburnInfoVo) {
        if (noburnInfoVo.getRegionCode() != null && !noburnInfoVo.getRegionCode().trim().equals("") && !"130000000000".equals(noburnInfoVo.getRegionCode())) {
            if (attachIdList != null && attachIdList.size() > 0 && noburnInfoVo.getAddress() != null && !noburnInfoVo.getAddress().trim().equals("") && noburnInfoVo.getFindTime() != null && !noburnInfoVo.getFindTime().toString().trim().equals("") && noburnInfoVo.getFindPeople() != null && !noburnInfoVo.getFindPeople().trim().equals("") && noburnInfoVo.getCity() != null && !noburnInfoVo.getCity().trim().equals("") && noburnInfoVo.getCountry() != null && !noburnInfoVo.getCountry().trim().equals("")
                    && noburnInfoVo.getTown() != null && !noburnInfoVo.getTown().trim().equals("") && noburnInfoVo.getSmokeReason() != null && !noburnInfoVo.getSmokeReason().trim().equals("") && noburnInfoVo.getFindPeopleType() != null && !noburnInfoVo.getFindPeopleType().trim().equals("") && noburnInfoVo.getHomeName() != null && !noburnInfoVo.getHomeName().trim().equals("") && noburnInfoVo.getVerifySituationUserid() != null && !noburnInfoVo.getVerifySituationUserid().trim().equals("") && noburnInfoVo.getVerifySituationUsername() != null && !noburnInfoVo.getVerifySituationUsername().trim().equals("")
                    && noburnInfoVo.getTown() != null && !noburnInfoVo.getTown().trim().equals("") && noburnInfoVo.getInfoType() != null && !noburnInfoVo.getInfoType().trim().equals("") && noburnInfoVo.getVerifySituation() != null && !noburnInfoVo.getVerifySituation().trim().equals("") && noburnInfoVo.getIsTrue() != null && !noburnInfoVo.getIsTrue().equals("-1")) {
                // moveGov is only checked for a coal result, matching submit, which only sends it
                // while the coal row is visible.
                if (noburnInfoVo.getIsTrue() != null && noburnInfoVo.getIsTrue().equals("1")) {
                    if (noburnInfoVo.getMoveGov() == null || noburnInfoVo.getMoveGov().equals("")) {
                        return false;
                    } else {
                        // The description is required exactly when chooseOtherReason is set,
                        // whichever reason group set it.
                        if (chooseOtherReason) {
                            if (noburnInfoVo.getSmokeReasonDecribe() == null || noburnInfoVo.getSmokeReasonDecribe().equals("")) {
                                return false;
                            } else {
                                return true;
                            }
                        } else {
                            return true;
                        }

                    }
                } else {
                    if (chooseOtherReason) {
                        if (noburnInfoVo.getSmokeReasonDecribe() == null || noburnInfoVo.getSmokeReasonDecribe().equals("")) {
                            return false;
                        } else {
                            return true;
                        }
                    } else {
                        return true;
                    }
                }

            } else {
                return false;
            }
        } else {
            return false;
        }
    }


    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public RxPermissions getRxPermissions() {
        return rxPermission;
    }

    @Override
    public void showMessage(@NonNull String message) {
        ArmsUtils.makeText(getContext(), message);
    }

    /**
     * 加载视频的缩略图
     */
    public static void loadVideoScreenshot(final Context context, String url, ImageView imageView, long second) {
        RequestOptions requestOptions = RequestOptions.frameOf(second);
        requestOptions.set(VideoDecoder.FRAME_OPTION, MediaMetadataRetriever.OPTION_CLOSEST);
        requestOptions.transform(new BitmapTransformation() {
            @Override
            protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
                return Bitmap.createScaledBitmap(toTransform, 100, 100, true);
            }

            @Override
            public void updateDiskCacheKey(MessageDigest messageDigest) {
                try {
                    // The cache key uses only the package name and a fixed text, so every instance
                    // of this transform shares one cache identity.
                    messageDigest.update((context.getPackageName() + "RotateTransform").getBytes("utf-8"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        GlideArms.with(context).load(url)
                .override(100, 100).apply(requestOptions).into(imageView);
    }

    /**
     * The add tile reuses the attachment layout with the delete icon hidden, and it opens the
     * source popup when tapped.
     */
    private View addDefaultView() {
        View addViewItem = LayoutInflater.from(getContext()).inflate(R.layout.coal_item_atach, null);
        ImageView iv_add = addViewItem.findViewById(R.id.iv_add);
        ImageView iv_delete = addViewItem.findViewById(R.id.iv_delete);
        iv_add.setBackground(getResources().getDrawable(R.mipmap.coal_ic_add_attach));
        iv_delete.setVisibility(View.GONE);
        iv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openPopWindow();
            }
        });
        return addViewItem;
    }

    /**
     * Resets the form for a new entry after a save. New attachment lists and an empty strip are
     * followed by setListener at the end, which sees a blank formId and no children and so puts
     * the add tile back.
     */
    public void clearFragmentData() {
        this.attachIdList = new ArrayList<>();
        this.attachNameList = new ArrayList<>();
        llAttachment.removeAllViews();
        et_address.setText("");
        et_gridLeader.setText("");
        et_gridMan.setText("");
        et_location.setText("");
        et_note.setText("");
        et_pointNum.setText("");
        et_situation.setText("");
        et_suggestion.setText("");
        etOtherReason.setText("");
        et_other_other_reason.setText("");
        et_house_number.setText("");
        tvFillFormAdministrativeArea.setText("");
        latitude = 0;
        longitude = 0;
        fl_personType.setSelection(0);
        // Unchecking the boxes runs setCheckBoxListener, which also empties reasonTypeList.
        if (cbReasonTypeList != null) {
            for (CheckBox c : cbReasonTypeList) {
                c.setChecked(false);
            }
        }
        // 设置默认时间
        final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        et_time.setText(sdf.format(new Date()));
        // Blanking formId turns the page into a new form, so the next submit saves instead of
        // updating.
        townCode = "";
        cityCode = "";
        adCode = "";
        selectOptionsStr1 = "";
        selectOptionsStr2 = "";
        selectOptionsStr3 = "";
        formId = "";
        historyData = null;
        selectOptionsNum1 = 0;
        selectOptionsNum2 = 0;
        selectOptionsNum3 = 0;
        setListener();
    }

    /**
     * Locks the inputs that make up a stored record. Text fields are disabled, click handlers that
     * open pickers are removed, and the reason buttons stop taking clicks. Setting their checked
     * state from code still works afterwards.
     */
    private void setEditTextDisable() {
        fl_personType.setEnabled(false);
        if (cbReasonTypeList != null) {
            for (int i = 0; i < cbReasonTypeList.size(); i++) {
                cbReasonTypeList.get(i).setClickable(false);
            }
        }
        if (cbOtherReasonTypeList != null) {
            for (int i = 0; i < cbOtherReasonTypeList.size(); i++) {
                cbOtherReasonTypeList.get(i).setClickable(false);
            }
        }
        etOtherReason.setEnabled(false);
        et_other_other_reason.setEnabled(false);
        fl_personType.setEnabled(false);

        et_address.setOnClickListener(null);
        et_address.setFocusable(false);
        et_address.setFocusableInTouchMode(false);

        et_house_number.setEnabled(false);
        et_location.setOnClickListener(null);
        et_time.setOnClickListener(null);
        et_gridLeader.setEnabled(false);
        et_gridMan.setEnabled(false);
        et_gridMan.setHint("");
        et_pointNum.setEnabled(false);
        et_situation.setEnabled(false);
        et_situation.setHint("");
        et_note.setEnabled(false);
        btn_map.setOnClickListener(null);

        // Map touches are cut off both in the map fragment and on its container, so the stored
        // position cannot be changed.
        llFillFormAdministrativeArea.setOnTouchListener(null);
        mapChooseAddressFragment.setMapTouchNull();
        ll_container_map.setOnClickListener(null);
        ll_container_map.setOnTouchListener(null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
