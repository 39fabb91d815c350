/*
 * Drives a form for registering and verifying a smoke or burning record: it fills the form,
 * gathers photo and video attachments, and submits a verification result through the injected
 * FillFormPresenter. initData asks the presenter for three type lists, and each of the three
 * setters creates its widgets and sets a finish flag. Whichever setter arrives last runs
 * initAllData. A non-empty form id in the arguments puts the form in view and verify mode, and
 * history comes back through setHistoryFormData; otherwise the administrative-area JSON is fetched
 * for a new entry. Activity results with request codes 3, 4 and 5 bring in picked files, camera
 * captures and map locations. attachIdList and attachNameList hold the verify attachments as
 * index-paired lists, and the full id list is sent back to the server after every change while a
 * form id is set.
 */
package com.ralmedor.coal.mvp.ui.fragment;

import android.Manifest;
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
import com.ralmedor.coal.mvp.model.entity.NoBurnUpdateCheckVO;
import com.ralmedor.coal.mvp.model.entity.NoBurnUpdateVerifyAttachVO;
import com.ralmedor.coal.mvp.presenter.FillFormPresenter;
import com.ralmedor.coal.utils.AdministrativeJsonAnalysisUitls;
import com.ralmedor.coal.utils.CheckVideoTypeUtil;
import com.ralmedor.coal.utils.MapContainer;
import com.ralmedor.coal.utils.MessageEvent;
import com.ralmedor.commonres.view.MarqueenTextView;
import com.ralmedor.commonres.view.TimePickerDialogUtil;
import com.ralmedor.commonsdk.core.Constants;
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

public class FormStrawBurningFragment extends BaseFragment<FillFormPresenter> implements FillFormContract.View {

    /**
     * The empty-address row and its text box both open the map chooser. setHistoryFormData hides
     * this row and shows ll_fillAddress in its place.
     */
    @BindView(R.id.ll_emptyAddress)
    LinearLayout ll_emptyAddress;
    @BindView(R.id.et_emptyAddress)
    EditText et_emptyAddress;
    @BindView(R.id.ll_fillAddress)
    LinearLayout ll_fillAddress;
    @BindView(R.id.et_address)
    EditText et_address;
    /**
     * The map button is shown only when the fragment has no arguments and is hidden when a form id
     * is given. setEditTextDisable also clears its click listener.
     */
    @BindView(R.id.btn_map)
    Button btn_map;
    @BindView(R.id.et_house_number)
    EditText et_house_number;
    @BindView(R.id.tv_device_address)
    TextView tv_device_address;
    @BindView(R.id.tv_fillForm_administrativeArea0)
    TextView tvFillFormAdministrativeArea0;
    @BindView(R.id.tv_fillForm_administrativeArea)
    TextView tvFillFormAdministrativeArea;
    @BindView(R.id.ll_fillForm_administrativeArea)
    LinearLayout llFillFormAdministrativeArea;
    @BindView(R.id.et_situation)
    EditText et_situation;
    /**
     * Information-source group. setHistoryFormData checks rb_radio only when the record's info
     * type is "3", and locks the group in either branch.
     */
    @BindView(R.id.rg_infoType)
    RadioGroup rg_infoType;
    @BindView(R.id.rb_radio)
    RadioButton rb_radio;
    @BindView(R.id.et_gridMan)
    EditText et_gridMan;  //网格人
    /**
     * Person-type spinner. setPersonTypeList puts a prompt at position 0, so spinner positions
     * line up with AllPersonIdList indexes.
     */
    @BindView(R.id.fl_personType)
    Spinner fl_personType;
    @BindView(R.id.et_findPeople)
    EditText et_findPeople; //发现人
    /**
     * Holds one runtime CheckBox per coal reason, each tagged with its reason id. It is visible
     * only while rb_coal is checked.
     */
    @BindView(R.id.fl_coalReason)
    FlowLayout flCoalReason;
    /**
     * Free-text description that becomes visible while the coal checkbox with the fixed "other"
     * tag is checked.
     */
    @BindView(R.id.et_other_reason)
    EditText etOtherReason;
    /**
     * Holds one runtime RadioButton per other reason. They sit in a FlowLayout rather than a
     * RadioGroup, so setRadioButtonListener keeps them to one choice by hand.
     */
    @BindView(R.id.fl_otherReason)
    FlowLayout fl_otherReason;
    /**
     * Monitoring point number; the watcher in setListener cuts input back to four characters.
     */
    @BindView(R.id.et_pointNum)
    EditText et_pointNum; //监测点号
    @BindView(R.id.et_gridLeader)
    EditText et_gridLeader; //网格长
    @BindView(R.id.et_location)
    EditText et_location;
    @BindView(R.id.et_time)
    EditText et_time; //上报时间
    @BindView(R.id.et_note)
    EditText et_note;//备注说明
    /**
     * Transfer-to-government row. Its visibility follows rb_coal, and the submit handler writes
     * moveGov only while the row is visible.
     */
    @BindView(R.id.ll_moveToGov)
    LinearLayout ll_moveToGov;
    @BindView(R.id.rg_toGov)
    RadioGroup rgToGov;
    @BindView(R.id.rb_notToGov)
    RadioButton rbNotToGov;
    @BindView(R.id.rb_roGov)
    RadioButton rbRoGov;
    @BindView(R.id.btn_submit)
    Button btn_submit;
    @BindView(R.id.public_toolbar_title)
    MarqueenTextView publicToolbarTitle;
    @BindView(R.id.public_toolbar)
    Toolbar publicToolbar;
    /**
     * Verification result group. rb_coal maps to isTrue "1", rb_other to "0", and neither checked
     * maps to "-1", which checkFinishFillCheck rejects.
     */
    @BindView(R.id.rg_reason)
    RadioGroup rg_reason;
    @BindView(R.id.rb_coal)
    RadioButton rb_coal;
    @BindView(R.id.rb_other)
    RadioButton rb_other;
    @BindView(R.id.et_other_other_reason)
    EditText et_other_other_reason;
    /**
     * Verification opinion row. It is shown whenever a form id or the area JSON is present, and
     * submit requires at least 10 characters in it.
     */
    @BindView(R.id.ll_suggestion)
    LinearLayout ll_suggestion;
    @BindView(R.id.et_suggestion)
    EditText et_suggestion;
    @BindView(R.id.et_checkPeople)
    EditText et_checkPeople;
    /**
     * Permission helper injected by Dagger. The take-photo button replaces it with a new instance
     * on every click, and getRxPermissions returns whichever instance is current.
     */
    @Inject
    RxPermissions rxPermission;
    @BindView(R.id.ll_attachment)
    FlowLayout llAttachment;
    @BindView(R.id.scroll_view)
    ScrollView scroll_view;
    @BindView(R.id.ll_container)
    LinearLayout ll_container;
    @BindView(R.id.ll_container_map)
    MapContainer ll_container_map;
    /**
     * One injected confirmation dialog and its views serve both submit and attachment deletion.
     * btnOK and btnCancel get new listeners each time the dialog opens, so the latest opener
     * decides what OK does.
     */
    @Inject
    @Named("tv_dialog_title")
    TextView tv_dialog_title;
    @Inject
    @Named("tv_show_message")
    TextView tv_show_message;
    @Inject
    @Named("mDialog")
    Dialog mDialog;
    @Inject
    @Named("btnCancel")
    Button btnCancel;
    @Inject
    @Named("btnOK")
    Button btnOK;
    @Inject
    @Named("view")
    View viewDialog;
    /**
     * Verification attachment tiles. New tiles are inserted at index 0, so the add tile stays at
     * the end.
     */
    @BindView(R.id.ll_verify_attachment)
    FlowLayout ll_verify_attachment;

    View contentView;
    private PopupWindow popupWindow;

    /**
     * Paths of the most recent folder-picker result; onActivityResult rebuilds both on each
     * result.
     */
    private String[] picPaths;
    private List<String> pathList = new ArrayList<>();
    /**
     * Ids of the verification attachments, paired by index with attachNameList. setHistoryFormData
     * replaces it with the record's verify id list, and saveFormOnlyForVerifyAttach sends it
     * whole.
     */
    private List<String> attachIdList = new ArrayList<>();
    private List<String> attachNameList = new ArrayList<>();
    private List<String> attachUrlList = new ArrayList<>();
    /**
     * Region code from the area picker, the map result or the history record's region code.
     * clearFragmentData empties it.
     */
    private String townCode;
    private String cityCode;
    private String adCode;
    /**
     * Three-level area data for OptionsPickerView. options2Items.get(i) lists the children of
     * options1Items.get(i), and options3Items nests one level deeper in the same way.
     */
    ArrayList<AdministrativeJsonBean> options1Items;
    ArrayList<ArrayList<AdministrativeJsonBean>> options2Items;
    ArrayList<ArrayList<ArrayList<AdministrativeJsonBean>>> options3Items;
    /**
     * Raw administrative JSON kept from initAdData. Each map result parses it again against the
     * chosen city, district and town.
     */
    String arrayStr;
    OptionsPickerView pvOptions;
    /**
     * Picker positions and names for the three area levels. Positions start from
     * AdministrativeJsonAnalysisUitls.map, and the names come from the last confirmed choice.
     */
    int selectOptionsNum1;
    String selectOptionsStr1;
    int selectOptionsNum2;
    String selectOptionsStr2;
    int selectOptionsNum3;
    String selectOptionsStr3;
    /**
     * Created eagerly so setHistoryFormData and map results can move its camera.
     * initMapChooseFragment attaches it to ll_container_map.
     */
    MapChooseAddressFragment mapChooseAddressFragment = new MapChooseAddressFragment();
    double latitude;
    double longitude;
    private String formId;
    private NoburnInfoVo historyData;
    private String isTrue;
    /**
     * Verification state of the loaded record, "-1" until history arrives. setAttachNameList shows
     * delete icons only while it is null or "-1".
     */
    private String formState = "-1";
    /**
     * True for a new registration, where any attachment may be deleted. False when a form id is
     * loaded, and then at least one verify attachment must remain.
     */
    public boolean isFirstLoadWithoutHistory = true;
    /**
     * Read from the activity extras in initMapChooseFragment, defaulting to true when there are
     * none. It only chooses the submit dialog's wording.
     */
    private boolean IfGridManWantToChangeAttach;

    /**
     * Ids of the checked coal-reason boxes in the order they were checked. otherReasonTypeList
     * holds the chosen other-reason id, if any.
     */
    private List<String> reasonTypeList = new ArrayList<>();
    private List<String> otherReasonTypeList = new ArrayList<>();
    private List<CheckBox> cbReasonTypeList = new ArrayList<>();
    private List<RadioButton> cbOtherReasonTypeList = new ArrayList<>();
    ArrayAdapter<String> adapter;
    /**
     * Each setter sets its own flag and calls initAllData only when the other two are already set.
     * So initAllData runs after the last of the three lists arrives, in whatever order they come.
     */
    boolean finishGetPersonType = false;
    boolean finishGetReasonType = false;
    boolean finishGetOtherReasonType = false;
    /**
     * Person ids aligned with spinner positions, including the empty placeholder id at index 0.
     */
    private List<String> AllPersonIdList = new ArrayList<>();
    /**
     * Selected person id and text. Each holds at most one entry and is replaced, not cleared, when
     * the spinner selection changes.
     */
    private List<String> personTypeList = new ArrayList<>();
    private List<String> personTypeTextList = new ArrayList<>();
    //是否选中了“其他”原因，选中时需填写原因描述
    boolean chooseOtherReason = false;


    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger graph with a FillFormModule bound to this view. The presenter can then
        // call back here, and the permission helper and dialog views named above are injected.
        DaggerFillFormComponent
                .builder()
                .appComponent(appComponent)
                .fillFormModule(new FillFormModule(this))
                .build()
                .injectFormStrawBurningFragment(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.coal_fragment_form_straw_burning, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroy; the two calls must stay paired.
        EventBus.getDefault().register(this);

        // Pre-fills the checker name with the stored real name, defaulting to an empty string.
        et_checkPeople.setText(SharedPreferencesUtils.getParam(getActivity(), "realName", "").toString());

        // The three requests run independently, and the rest of the setup waits for all three
        // results through the finish flags.
        mPresenter.getPersonList();
        mPresenter.getCoalReasonList();
        mPresenter.getOtherReasonList();
    }

    /**
     * Picks the mode from the fragment arguments once all type lists have loaded. With a form id,
     * fields that came from the report are greyed, and the map and popup are set up at once.
     * Otherwise the administrative JSON is requested, and initAdData sets up the map and popup
     * when it arrives.
     */
    private void initAllData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            formId = bundle.getString("form_id");
            //获取核查的验证结果状态
            isTrue = bundle.getString("isTrue");

            // A non-empty form id means an existing record. The map button is hidden, and the
            // report fields get the secondary text colour to mark them as fixed.
            if (formId != null && !formId.equals("")) {
                isFirstLoadWithoutHistory = false;
                btn_map.setVisibility(View.GONE);
                tvFillFormAdministrativeArea.setTextColor(getActivity().getResources().getColor(R.color.public_sub_text_black));
                et_address.setTextColor(getActivity().getResources().getColor(R.color.public_sub_text_black));
                et_time.setTextColor(getActivity().getResources().getColor(R.color.public_sub_text_black));
                et_findPeople.setTextColor(getActivity().getResources().getColor(R.color.public_sub_text_black));
                et_pointNum.setTextColor(getActivity().getResources().getColor(R.color.public_sub_text_black));
                et_situation.setTextColor(getActivity().getResources().getColor(R.color.public_sub_text_black));

                //如果有formId，会出现编辑框，无论是否能否修改
                ll_suggestion.setVisibility(View.VISIBLE);

                initMapChooseFragment();
                showPopWindow();
            } else {
                // On this path the map fragment and attachment popup are built later, in
                // initAdData.
                mPresenter.getAdList(); //获取行政区域json
                isFirstLoadWithoutHistory = true;
            }
        } else {
            // Without any arguments the toolbar is shown with its own title, and the main text
            // colour marks the report fields as editable.
            mPresenter.getAdList(); //获取行政区域json
            btn_map.setVisibility(View.VISIBLE);

            tvFillFormAdministrativeArea.setTextColor(getActivity().getResources().getColor(R.color.public_main_text_black));
            et_address.setTextColor(getActivity().getResources().getColor(R.color.public_main_text_black));
            et_time.setTextColor(getActivity().getResources().getColor(R.color.public_main_text_black));
            et_findPeople.setTextColor(getActivity().getResources().getColor(R.color.public_main_text_black));
            et_pointNum.setTextColor(getActivity().getResources().getColor(R.color.public_main_text_black));
            et_situation.setTextColor(getActivity().getResources().getColor(R.color.public_sub_text_black));
            publicToolbar.setVisibility(View.VISIBLE);
            publicToolbarTitle.setText("冒烟登记");
            isFirstLoadWithoutHistory = true;
        }
    }

    @Override
    public void getTypeListError() {
        // Only shows a toast. No finish flag is set here, so initAllData still waits for all three
        // setters.
        ArmsUtils.makeText(getActivity(), "获取信息失败，无法进行登记");
    }

    @Override
    public void initAdData(@NotNull String arrayStr) {
        // Only stores the JSON. onActivityResult passes it to initPickerView after each map
        // result.
        this.arrayStr = arrayStr;
        //显示核查意见
        ll_suggestion.setVisibility(View.VISIBLE);
        initMapChooseFragment();
        showPopWindow();
    }

    @Override
    public void setPersonTypeList(List<String> personIdList, List<String> personNameList) {
        finishGetPersonType = true;
        if (personIdList != null && personNameList != null) {
            personIdList.add(0, "");
            personNameList.add(0, "请选择检查人员类型（必选）");
            if (AllPersonIdList != null) {
                AllPersonIdList.clear();
                AllPersonIdList.addAll(personIdList);
            }
            String[] personNameArray = personNameList.toArray(new String[personNameList.size()]);
            adapter = new ArrayAdapter<String>(getActivity(), R.layout.coal_spinner_item, personNameArray);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            fl_personType.setAdapter(adapter);

            fl_personType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Position 0 is the prompt, so choosing it leaves both selection lists empty,
                    // and checkFinishFillCheck then reports missing data.
                    if (position > 0) {
                        personTypeList = new ArrayList<>();
                        personTypeTextList = new ArrayList<>();
                        personTypeList.add(personIdList.get(position));
                        personTypeTextList.add(personNameList.get(position));
                    } else {
                        personTypeList = new ArrayList<>();
                        personTypeTextList = new ArrayList<>();
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }


        // Only the last of the three setters to arrive goes on to initAllData.
        if (finishGetReasonType && finishGetOtherReasonType) {
            initAllData();
        }
    }

    @Override
    public void setReasonTypeList(List<String> reasonTypeIdList, List<String> reasonTypeNameList) {
        finishGetReasonType = true;
        for (int i = 0; i < reasonTypeIdList.size(); i++) {
            CheckBox cbType = new CheckBox(getActivity());
            cbType.setTextColor(getActivity().getResources().getColor(R.color.public_sub_text_black));
            cbType.setText(reasonTypeNameList.get(i));
            cbType.setTag(reasonTypeIdList.get(i));
            cbReasonTypeList.add(cbType);
            flCoalReason.addView(cbType);

        }
        for (int i = 0; i < cbReasonTypeList.size(); i++) {
            setCheckBoxListener(cbReasonTypeList.get(i), cbReasonTypeList.get(i).getTag().toString());
        }
        if (finishGetOtherReasonType && finishGetPersonType)
            initAllData();
    }

    @Override
    public void setOtherReasonTypeList(List<String> reasonTypeIdList, List<String> reasonTypeNameList) {
        finishGetOtherReasonType = true;
        for (int i = 0; i < reasonTypeIdList.size(); i++) {
            RadioButton cbType = new RadioButton(getActivity());
            cbType.setTextColor(getActivity().getResources().getColor(R.color.public_sub_text_black));
            cbType.setText(reasonTypeNameList.get(i));
            cbType.setTag(reasonTypeIdList.get(i));
            cbOtherReasonTypeList.add(cbType);
            fl_otherReason.addView(cbType);
        }
        for (int i = 0; i < cbOtherReasonTypeList.size(); i++) {
            setRadioButtonListener(cbOtherReasonTypeList.get(i), "otherReason", cbOtherReasonTypeList.get(i).getTag().toString(), cbOtherReasonTypeList.get(i).getText().toString());
        }
        if (finishGetReasonType && finishGetPersonType)
            initAllData();
    }

    /**
     * Keeps reasonTypeList in step with the checked state. The box tagged with the fixed "other"
     * id also sets chooseOtherReason and toggles etOtherReason.
     */
    private void setCheckBoxListener(CheckBox checkBox, String reasonId) {
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                //点击“其他”
                if (checkBox.getTag().toString().equals("FE319184FAC048B7B86557143602F540")) {
                    if (isChecked) {
                        chooseOtherReason = true;
                        etOtherReason.setVisibility(View.VISIBLE);
                    } else {
                        chooseOtherReason = false;
                        etOtherReason.setVisibility(View.GONE);
                    }
                }
                // reasonId is a String, so remove resolves to List.remove(Object) and drops the
                // first equal entry rather than an index.
                if (isChecked)
                    reasonTypeList.add(reasonId);
                else {
                    if (reasonTypeList.contains(reasonId))
                        reasonTypeList.remove(reasonId);
                }
            }
        });
    }

    /**
     * Each change first clears otherReasonTypeList and unchecks every button in
     * cbOtherReasonTypeList, then re-checks this button when it was the one checked. The button
     * tagged with the fixed "other" id toggles et_other_other_reason and chooseOtherReason.
     */
    private void setRadioButtonListener(RadioButton radioButton, String type, String reasonId, @Nullable String text) {
        radioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (otherReasonTypeList != null)
                    otherReasonTypeList.clear();
                if (cbOtherReasonTypeList != null) {
                    for (int i = 0; i < cbOtherReasonTypeList.size(); i++) {
                        cbOtherReasonTypeList.get(i).setChecked(false);
                    }
                }
                if (isChecked)
                    radioButton.setChecked(true);
                //点击其他
                if (type.equals("otherReason") && radioButton.getTag().toString().equals("7FAB26FD2110463EB2B27E3D39D8B5A5")) {
                    if (isChecked) {
                        chooseOtherReason = true;
                        et_other_other_reason.setVisibility(View.VISIBLE);
                    } else {
                        chooseOtherReason = false;
                        et_other_other_reason.setVisibility(View.GONE);
                    }
                }

                // "otherReason" is the only type passed in, so only that case is handled.
                switch (type) {
                    case "otherReason":
                        if (isChecked)
                            otherReasonTypeList.add(reasonId);
                        else {
                            if (otherReasonTypeList.contains(reasonId))
                                otherReasonTypeList.remove(reasonId);
                        }
                        break;
                }
            }
        });
    }

    /**
     * Wires the result radios, the four map launchers, the time picker and the point-number limit,
     * and adds the default add tiles. It is called from initHistoryData, initNewForm and
     * clearFragmentData, and each call resets the time field to now.
     */
    private void setListener() {
        rb_coal.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Both result listeners reset chooseOtherReason. Unchecking a category also
                // unchecks its reason buttons, whose listeners then remove their ids, and clears
                // the description text.
                chooseOtherReason = false;
                if (isChecked) {
                    flCoalReason.setVisibility(View.VISIBLE);
                    ll_moveToGov.setVisibility(View.VISIBLE);
                } else {
                    flCoalReason.setVisibility(View.GONE);
                    ll_moveToGov.setVisibility(View.GONE);
                    if (cbReasonTypeList != null) {
                        for (CheckBox cb : cbReasonTypeList)
                            cb.setChecked(false);
                        etOtherReason.setText("");
                    }
                }
            }
        });
        rb_other.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                chooseOtherReason = false;
                if (isChecked) {
                    fl_otherReason.setVisibility(View.VISIBLE);
                } else {
                    fl_otherReason.setVisibility(View.GONE);
                    if (cbOtherReasonTypeList != null) {
                        for (RadioButton cb : cbOtherReasonTypeList)
                            cb.setChecked(false);
                        et_other_other_reason.setText("");
                    }
                }
            }
        });

        // All four map launchers open the same route with showPoiList set and request code 5,
        // which the requestCode == 5 branch of onActivityResult handles.
        ll_emptyAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("showPoiList", true);
                ARouter.getInstance().build("/coal/MapChooseActivity").with(bundle).navigation(getActivity(), 5);
            }
        });
        et_emptyAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("showPoiList", true);
                ARouter.getInstance().build("/coal/MapChooseActivity").with(bundle).navigation(getActivity(), 5);
            }
        });
        btn_map.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("showPoiList", true);
                ARouter.getInstance().build("/coal/MapChooseActivity").with(bundle).navigation(getActivity(), 5);
            }
        });
        et_location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("showPoiList", true);
                ARouter.getInstance().build("/coal/MapChooseActivity").with(bundle).navigation(getActivity(), 5);
            }
        });

        // The time defaults to now at minute precision. The picker writes back using the same
        // "yyyy-MM-dd HH:mm" pattern, so both paths produce identical text.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        et_time.setText(format.format(new Date()));
        TimePickerDialogUtil.newInstence().setTextViewToTimeView(getActivity(), et_time, new OnDateSetListener() {
            @Override
            public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                et_time.setText(TimePickerDialogUtil.getDateToString(millseconds, new SimpleDateFormat("yyyy-MM-dd HH:mm")));
            }
        }, "选择时间", Type.ALL);
        //限制监测点号最大长度为4
        et_pointNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Text longer than four characters is cut to its first four, for example "12345"
                // to "1234", with the cursor moved to the end. The setText call runs the watcher
                // again, but the text is then only four long, so it stops.
                if (editable.length() > 4) {
                    //截取新字符串
                    String newStr = editable.toString().subSequence(0, 4).toString();
                    if (!et_pointNum.getText().toString().equals(newStr)) {
                        et_pointNum.setText(newStr);
                        et_pointNum.setSelection(et_pointNum.getText().toString().length());
                        ArmsUtils.makeText(getActivity(), "超过最大长度限制");
                    }
                }
            }
        });


        // Adds the add tile only for a new form and only when the container is empty, so repeated
        // setListener calls do not stack tiles.
        if ((formId == null || formId.equals("")) && llAttachment.getChildCount() == 0)
            llAttachment.addView(addDefaultView());

        // The verification add tile appears only while the record is unverified ("-1"), and only
        // once.
        if (isTrue != null && isTrue.equals("-1"))
            if (ll_verify_attachment.getChildCount() == 0)
                ll_verify_attachment.addView(addDefaultView());
    }

    /**
     * Opens the confirmation dialog, with wording chosen by IfGridManWantToChangeAttach. On OK it
     * builds a NoBurnUpdateCheckVO from the form, validates it and asks the presenter to save it.
     */
    public void updateFormFromActivity() {

        if (IfGridManWantToChangeAttach) {
            tv_dialog_title.setText("提交登记信息");
            tv_show_message.setText("是否确认提交登记信息？");
        } else {
            tv_dialog_title.setText("提交核查信息");
            tv_show_message.setText("是否确认核查该条登记信息？");
        }

        mDialog.show();

        btnOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mDialog != null && mDialog.isShowing())
                    mDialog.dismiss();

                NoBurnUpdateCheckVO vo = new NoBurnUpdateCheckVO();

                vo.setId(formId);

                // The result is coded from the radios. For example, rb_other checked gives "0",
                // and neither checked gives "-1".
                vo.setIsTrue(rb_coal.isChecked() ? "1" : rb_other.isChecked() ? "0" : "-1");

                // moveGov is written only while the row is visible, that is, while rb_coal is
                // checked. If neither transfer radio is checked it stays unset, and
                // checkFinishFillCheck rejects a "1" result.
                if (ll_moveToGov.getVisibility() == View.VISIBLE) {
                    if (rbRoGov.isChecked())
                        vo.setMoveGov("1"); //是否转交政府
                    if (rbNotToGov.isChecked())
                        vo.setMoveGov("0");
                }

                // The verifier's id and name come from stored preferences, with an empty string as
                // the default.
                vo.setVerifySituationTime(new Date());
                vo.setVerifySituationUserid(SharedPreferencesUtils.getParam(getActivity(), "userId", "").toString());
                vo.setVerifySituationUsername(SharedPreferencesUtils.getParam(getActivity(), "realName", "").toString());
                vo.setSituation(et_situation.getText().toString()); //巡查情况描述
                vo.setHomeName(et_house_number.getText().toString()); //门牌号

                // Each list field is set only when its list is non-empty, so an empty selection
                // leaves it null, which checkFinishFillCheck treats as missing.
                if (personTypeList != null && personTypeList.size() > 0)
                    vo.setFindPeopleType(FillFormFragment.ListToString(personTypeList)); //检查人员类型id，传list的id
                if (personTypeTextList != null && personTypeTextList.size() > 0)
                    vo.setFindPeopleTypeText(FillFormFragment.ListToString(personTypeTextList)); //检查人员类型text，传list的text
                if (reasonTypeList != null && reasonTypeList.size() > 0)
                    vo.setSmokeReason(FillFormFragment.ListToString(reasonTypeList)); //登记信息分类id，传list的id
                // otherReasonTypeList is written after reasonTypeList, so when both hold ids the
                // other-reason id wins. The same goes for the two description fields below.
                if (otherReasonTypeList != null && otherReasonTypeList.size() > 0)
                    vo.setSmokeReason(FillFormFragment.ListToString(otherReasonTypeList));
                if (etOtherReason.getText() != null && !etOtherReason.getText().toString().equals(""))
                    vo.setSmokeReasonDecribe(etOtherReason.getText().toString());
                //其他原因选“其他”时填写原因描述
                if (et_other_other_reason.getText() != null && !et_other_other_reason.getText().toString().equals(""))
                    vo.setSmokeReasonDecribe(et_other_other_reason.getText().toString());
                if (et_suggestion.getText() != null && !et_suggestion.getText().toString().equals(""))
                    vo.setVerifySituation(et_suggestion.getText().toString()); //核查意见
                // Checks run in order: required fields, then at least one attachment (new verify
                // ids or ids from the history record), then an opinion of at least 10 characters.
                // getVerifySituation cannot be null here, because checkFinishFillCheck returns
                // false for null.
                if (checkFinishFillCheck(vo)) {
                    if ((attachIdList != null && attachIdList.size() > 0) || (historyData != null && historyData.getVerifyAttachIds() != null && historyData.getVerifyAttachIds().size() > 0)) {
                        //核查意见字段的长度不能少于10个字
                        if (vo.getVerifySituation().length() >= 10)
                            mPresenter.saveFormOnlyForGridManCheck(vo);
                        else
                            ArmsUtils.makeText(getActivity(), "核查意见信息最少输入10个字");
                    } else {
                        ArmsUtils.makeText(getActivity(), "至少上传一个核查附件");
                    }
                } else {
                    ArmsUtils.makeText(getActivity(), "请完善核查信息");
                }
                // The debug log runs whether or not the form passed the checks.
                DebugUtil.show("核查信息：" + ToJsonUtil.toJson(vo));
            }
        });
        // Cancel only closes the dialog; nothing is submitted.
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDialog != null && mDialog.isShowing())
                    mDialog.dismiss();
            }
        });
    }

    /**
     * Builds the bottom attachment menu once. Both action buttons ask for CAMERA and then
     * WRITE_EXTERNAL_STORAGE. Take-photo starts JCameraActivity with request code 4, and pick
     * starts the folder list with request code 3. ll_container is an overlay shown by
     * openPopWindow and hidden on every dismiss path.
     */
    private void showPopWindow() {
        contentView = LayoutInflater.from(getContext()).inflate(R.layout.coal_pop_choose_attach_type, null);
        // 设置按钮的点击事件
        Button btnTakePhoto = contentView.findViewById(R.id.btn_take_photo);
        Button btnPickPhoto = contentView.findViewById(R.id.btn_pick_photo);
        Button btnPopCancel = contentView.findViewById(R.id.btn_cancel);
        btnTakePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new RxPermissions replaces the injected one on every take-photo click, while
                // the pick button uses whatever the field holds.
                rxPermission = new RxPermissions(getActivity());
                rxPermission.requestEach(Manifest.permission.CAMERA)
                        .subscribe(new Consumer<Permission>() {
                            @Override
                            public void accept(Permission permission) throws Exception {
                                if (permission.granted) {
                                    rxPermission.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Consumer<Permission>() {
                                        @Override
                                        public void accept(Permission permission) throws Exception {
                                            if (permission.granted) {
                                                Intent intent = new Intent();
                                                intent.setClass(getActivity(), JCameraActivity.class);
                                                startActivityForResult(intent, 4);
                                            }
                                        }
                                    });
                                }
                                // This runs once the CAMERA result is emitted, whether granted or
                                // not, so the menu closes even when permission is refused.
                                if (popupWindow != null && popupWindow.isShowing()) {
                                    ll_container.setVisibility(View.GONE);
                                    popupWindow.dismiss();
                                }
                            }
                        });
            }
        });
        btnPickPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rxPermission.requestEach(Manifest.permission.CAMERA)
                        .subscribe(new Consumer<Permission>() {
                            @Override
                            public void accept(Permission permission) throws Exception {
                                if (permission.granted) {
                                    rxPermission.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Consumer<Permission>() {
                                        @Override
                                        public void accept(Permission permission) throws Exception {
                                            if (permission.granted) {
                                                FolderListActivity.startFolderListActivityForVideo(getActivity(), 3, null, 9);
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
        btnPopCancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ll_container.setVisibility(View.GONE);
                // 销毁弹出框
                popupWindow.dismiss();
            }
        });
        // 创建PopupWindow对象，指定宽度和高度
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ArmsUtils.dip2px(getActivity(), 121));
        //半透明背景
        ColorDrawable dw = new ColorDrawable(0x30000000);
        // A background drawable lets outside touches dismiss the window on older platform
        // versions, together with setOutsideTouchable below.
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.setFocusable(true);
        // 设置点击窗口外边窗口消失
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        // 设置弹出动画
        popupWindow.setAnimationStyle(R.style.coal_anim_menu_bottombar);

        // 添加pop窗口关闭事件
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            // Hides the overlay however the popup closes, including outside touches and the back
            // key.
            @Override
            public void onDismiss() {
                ll_container.setVisibility(View.GONE);
            }
        });
        popupWindow.update();
    }

    @Override
    public void setUploadAttachesInfo(String fileName, String fileId, String fileUrl) {
        if (attachIdList != null)
            attachIdList.add(fileId);
        if (attachNameList != null)
            attachNameList.add(fileName);

        View convertView = LayoutInflater.from(getActivity()).inflate(R.layout.coal_item_atach, null);
        ImageView ivIcon = convertView.findViewById(R.id.iv_add);
        ImageView ivDelete = convertView.findViewById(R.id.iv_delete);
        ImageView ivIsVideo = convertView.findViewById(R.id.iv_isVideo);
        if (CheckVideoTypeUtil.CheckVideoType(fileName)) {
            ivIsVideo.setVisibility(View.VISIBLE);
            loadVideoScreenshot(getContext(), fileUrl, ivIcon, 1L);
        } else {
            ivIsVideo.setVisibility(View.GONE);
            //设置参数
            GlideArms.with(getActivity()).load(fileUrl)
                    .centerCrop()
                    .into(ivIcon);
        }

        //文件查看
        ivIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Viewing downloads the file through the presenter from the attachment endpoint
                // built from the id.
                mPresenter.downloadFile(Constants.BASEURL + "/noburn/v1/attachs/db/" + fileId + "/file", fileName);
            }
        });

        //设置删除文件
        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tv_dialog_title.setText("删除附件");
                tv_show_message.setText("是否确认删除该附件？");
                mDialog.show();

                btnOK.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mDialog != null && mDialog.isShowing())
                            mDialog.dismiss();

                        // A new form allows any deletion. An existing record refuses to delete
                        // when attachIdList holds only one id.
                        if (isFirstLoadWithoutHistory)
                            mPresenter.deleteAttach(Constants.BASEURL + "/noburn/v1/attachs/db/" + fileId, fileId, fileName);
                        else {
                            if (attachIdList.size() > 1) {
                                mPresenter.deleteAttach(Constants.BASEURL + "/noburn/v1/attachs/db/" + fileId, fileId, fileName);
                            } else
                                ArmsUtils.makeText(getActivity(), "至少保留一个附件");
                        }
                    }
                });
                btnCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mDialog != null && mDialog.isShowing())
                            mDialog.dismiss();
                    }
                });
            }
        });
        // Index 0 puts the newest upload first and keeps the add tile last.
        ll_verify_attachment.addView(convertView, 0);
        // The server receives the full id list, not just the new id, so the stored list mirrors
        // attachIdList.
        if (formId != null && !formId.equals("")) {
            NoBurnUpdateVerifyAttachVO fvo = new NoBurnUpdateVerifyAttachVO();
            fvo.setId(formId);
            fvo.setVerifyAttachIds(attachIdList);

            mPresenter.saveFormOnlyForVerifyAttach(fvo);
        }

    }

    @Override
    public void refreshAttachesInfoAfterDelete(String fileId, String fileName) {
        ll_verify_attachment.removeAllViews();

        for (int i = 0; i < attachIdList.size(); i++) {
            attachIdList.remove(fileId);
        }
        for (int i = 0; i < attachNameList.size(); i++) {
            attachNameList.remove(fileName);
        }

        // Rebuilds only when both lists have the same length, because index i pairs an id with a
        // name; otherwise only the add tile is shown. Each tile goes to index 0, so ids [a, b, c]
        // display as c, b, a followed by the add tile.
        if (attachIdList.size() > 0 && attachNameList.size() > 0 && attachIdList.size() == attachNameList.size()) {
            for (int i = 0; i < attachIdList.size(); i++) {
                String aid = attachIdList.get(i);
                String aName = attachNameList.get(i);

                View convertView = LayoutInflater.from(getActivity()).inflate(R.layout.coal_item_atach, null);
                ImageView ivIcon = convertView.findViewById(R.id.iv_add);
                ImageView ivDelete = convertView.findViewById(R.id.iv_delete);

                ImageView ivIsVideo = convertView.findViewById(R.id.iv_isVideo);
                if (CheckVideoTypeUtil.CheckVideoType(aName)) {
                    ivIsVideo.setVisibility(View.VISIBLE);
                    // No local path is kept for these entries, so previews and downloads use the
                    // URL built from the attachment id.
                    loadVideoScreenshot(getContext(), Constants.BASEURL + "/noburn/v1/attachs/db/" + aid + "/file", ivIcon, 1L);
                } else {
                    ivIsVideo.setVisibility(View.GONE);
                    //设置参数
                    GlideArms.with(this).load(Constants.BASEURL + "/noburn/v1/attachs/db/" + aid + "/file")
                            .centerCrop()
                            .into(ivIcon);
                }

                ivIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mPresenter.downloadFile(Constants.BASEURL + "/noburn/v1/attachs/db/" + aid + "/file", aName);
                    }
                });
                //设置删除文件
                ivDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        tv_dialog_title.setText("删除附件");
                        tv_show_message.setText("是否确认删除该附件？");
                        mDialog.show();

                        btnOK.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (mDialog != null && mDialog.isShowing())
                                    mDialog.dismiss();

                                if (isFirstLoadWithoutHistory)
                                    mPresenter.deleteAttach(Constants.BASEURL + "/noburn/v1/attachs/db/" + aid, aid, aName);
                                else {
                                    if (attachIdList.size() > 1) {
                                        mPresenter.deleteAttach(Constants.BASEURL + "/noburn/v1/attachs/db/" + aid, aid, aName);
                                    } else
                                        ArmsUtils.makeText(getActivity(), "至少保留一个附件");
                                }
                            }
                        });
                        btnCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (mDialog != null && mDialog.isShowing())
                                    mDialog.dismiss();
                            }
                        });
                    }
                });

                ll_verify_attachment.addView(convertView, 0);
            }

            // The add tile is appended after the rebuilt tiles so it stays last.
            ll_verify_attachment.addView(addDefaultView());
        } else {
            ll_verify_attachment.addView(addDefaultView());
        }


        // Sends the reduced id list, so the server drops the deleted attachment from the record.
        if (formId != null && !formId.equals("")) {
            NoBurnUpdateVerifyAttachVO fvo = new NoBurnUpdateVerifyAttachVO();
            fvo.setId(formId);
            fvo.setVerifyAttachIds(attachIdList);

            mPresenter.saveFormOnlyForVerifyAttach(fvo);
        }
    }

    @Override
    public void saveFormSuccess() {
        // Resets the form for another entry and posts MessageEvent(1) with the "update_list" tag.
        clearFragmentData();
        //发送事件总线，提醒任务列表刷新数据
        EventBus.getDefault().post(new MessageEvent(1), "update_list");
    }

    @Override
    public void saveFormSuccessAndFinish() {
        // Same reset as saveFormSuccess, but posts MessageEvent(2) and then closes the host
        // activity.
        clearFragmentData();
        //发送事件总线，提醒任务列表刷新数据
        EventBus.getDefault().post(new MessageEvent(2), "update_list");
        getActivity().finish();
    }

    @Override
    public void setHistoryFormData(NoburnInfoVo noburnInfoVo) {
        setEditTextDisable();

        if (noburnInfoVo.getLatitude() != null && noburnInfoVo.getLongitude() != null) {
            mapChooseAddressFragment.moveMapCamera(noburnInfoVo.getLatitude(), noburnInfoVo.getLongitude());
            mapChooseAddressFragment.refreshChooseMark(noburnInfoVo.getLatitude(), noburnInfoVo.getLongitude());
        }

        historyData = noburnInfoVo;
        // formState must be set before the attachment requests below, because setAttachNameList
        // reads it to decide whether delete icons appear.
        formState = historyData.getIsTrue();
        // Any result other than null or "-1" means the record is verified. setClickable(false)
        // blocks taps but still allows the setChecked calls that follow.
        if (historyData.getIsTrue() != null && !historyData.getIsTrue().equals("-1")) {
            et_house_number.setTextColor(getActivity().getResources().getColor(R.color.public_sub_text_black));
            etOtherReason.setTextColor(getActivity().getResources().getColor(R.color.public_sub_text_black));
            et_other_other_reason.setTextColor(getActivity().getResources().getColor(R.color.public_sub_text_black));

            fl_personType.setEnabled(false);

            if (cbReasonTypeList != null && cbReasonTypeList.size() > 0) {
                for (int i = 0; i < cbReasonTypeList.size(); i++) {
                    cbReasonTypeList.get(i).setClickable(false);
                }
            }

            if (cbOtherReasonTypeList != null && cbOtherReasonTypeList.size() > 0) {
                for (int i = 0; i < cbOtherReasonTypeList.size(); i++) {
                    cbOtherReasonTypeList.get(i).setClickable(false);
                }
            }

            et_house_number.setEnabled(false);
            etOtherReason.setEnabled(false);
            rbRoGov.setClickable(false);
            rbNotToGov.setClickable(false);

            btn_submit.setVisibility(View.GONE);
            ll_suggestion.setVisibility(View.VISIBLE);
            et_suggestion.setText(historyData.getVerifySituation());
            et_suggestion.setEnabled(false);
            et_suggestion.setTextColor(getActivity().getResources().getColor(R.color.public_sub_text_black));

            if (noburnInfoVo.getIsTrue() != null) {
                if (noburnInfoVo.getIsTrue().equals("1"))
                    rb_coal.setChecked(true);
                else if (noburnInfoVo.getIsTrue().equals("0"))
                    rb_other.setChecked(true);
            }

            rg_reason.setEnabled(false);

            rb_coal.setClickable(false);
            rb_other.setClickable(false);
        } else {
            // An unverified record keeps its verification controls editable and shows the submit
            // button.
            btn_submit.setVisibility(View.VISIBLE);
            ll_suggestion.setVisibility(View.VISIBLE);
        }

        tv_device_address.setText(historyData.getCameraAddress() == null ? "暂无" : historyData.getCameraAddress());

        ll_emptyAddress.setVisibility(View.GONE);
        ll_fillAddress.setVisibility(View.VISIBLE);

        et_address.setText(noburnInfoVo.getAddress());

        //获取信息来源
        if (historyData.getInfoType() != null) {
            // Only info type "3" checks the radio, and the group is locked in both branches.
            if (historyData.getInfoType().equals("3")) {
                rb_radio.setChecked(true);
                rg_infoType.setEnabled(false);
                rb_radio.setClickable(false);
            }
        } else {
            rb_radio.setChecked(false);
            rg_infoType.setEnabled(false);
            rb_radio.setClickable(false);
        }

        // Joins city, county and town with spaces, using empty text for null parts. For example, a
        // null town gives "CityName CountyName " with a trailing space.
        tvFillFormAdministrativeArea.setText((noburnInfoVo.getCity() == null ? "" : noburnInfoVo.getCity()) + " " + (noburnInfoVo.getCountry() == null ? "" : noburnInfoVo.getCountry()) + " " + (noburnInfoVo.getTown() == null ? "" : noburnInfoVo.getTown()));

        et_situation.setText(noburnInfoVo.getSituation());
        et_gridMan.setText(noburnInfoVo.getGridMan());
        et_findPeople.setText(noburnInfoVo.getFindPeople());
        //设置监测点号
        if (noburnInfoVo.getPointNum() != null)
            et_pointNum.setText(noburnInfoVo.getPointNum() + "");
        else et_pointNum.setText("");
        et_gridLeader.setText(noburnInfoVo.getGridLeader());
        // Coordinates are shown unformatted here, unlike the six-decimal form used after a map
        // pick.
        et_location.setText("纬度：" + noburnInfoVo.getLatitude() + "    经度：" + noburnInfoVo.getLongitude());
        et_time.setText(noburnInfoVo.getFindTimeFmt());
        et_note.setText(noburnInfoVo.getRemark());

        // The local attachIdList holds the original report attachments, and only the field is
        // switched to the verify ids. Deletes and syncs therefore act on verify attachments only.
        List<String> attachIdList = noburnInfoVo.getAttachIds();
        List<String> verifyIdList = noburnInfoVo.getVerifyAttachIds();
        this.attachIdList = noburnInfoVo.getVerifyAttachIds();
        if (attachIdList != null) {
            for (int i = 0; i < attachIdList.size(); i++) {
                //获取附件信息进行显示
                mPresenter.getDownloadAttachInfo(Constants.BASEURL + "/noburn/v1/attachs/db/" + attachIdList.get(i), attachIdList.get(i), "1");
            }
        }
        if (verifyIdList != null) {
            for (int i = 0; i < verifyIdList.size(); i++) {
                mPresenter.getDownloadAttachInfo(Constants.BASEURL + "/noburn/v1/attachs/db/" + verifyIdList.get(i), verifyIdList.get(i), "2");
            }
        }

        et_house_number.setText(noburnInfoVo.getHomeName() == null ? "" : noburnInfoVo.getHomeName());
        //设置原因描述
        if ("1".equals(noburnInfoVo.getIsTrue()))
            etOtherReason.setText(noburnInfoVo.getSmokeReasonDecribe() == null ? "" : noburnInfoVo.getSmokeReasonDecribe());
        else if ("0".equals(noburnInfoVo.getIsTrue()))
            et_other_other_reason.setText(noburnInfoVo.getSmokeReasonDecribe() == null ? "" : noburnInfoVo.getSmokeReasonDecribe());
        // Each transfer radio is checked only for its exact code, so a null moveGov leaves both
        // unchecked.
        rbRoGov.setChecked(noburnInfoVo.getMoveGov() != null && noburnInfoVo.getMoveGov().equals("1") ? true : false);
        rbNotToGov.setChecked(noburnInfoVo.getMoveGov() != null && noburnInfoVo.getMoveGov().equals("0") ? true : false);

        // Only the first id is used. Its index in AllPersonIdList is the spinner position, so "b"
        // in ["", a, b] gives position 2, and onItemSelected then refills personTypeList.
        if (noburnInfoVo.getFindPeopleType() != null) {
            List<String> ids = Arrays.asList(noburnInfoVo.getFindPeopleType().split(","));
            if (ids != null && ids.size() > 0) {
                fl_personType.setAdapter(adapter);
                int pos = AllPersonIdList.indexOf(ids.get(0));
                fl_personType.setSelection(pos, true);
            }
        }

        // Splits the comma-separated reason ids and matches them against the widget tags. Result
        // "1" restores coal boxes and "0" restores other-reason buttons, and each setChecked also
        // re-adds the id through the listener.
        if (noburnInfoVo.getSmokeReason() != null) {
            List<String> ids = Arrays.asList(historyData.getSmokeReason().split(","));

            List<String> coalIds = new ArrayList<>();
            List<String> otherIds = new ArrayList<>();

            for (int i = 0; i < cbReasonTypeList.size(); i++) {
                coalIds.add(cbReasonTypeList.get(i).getTag().toString());
            }

            for (int i = 0; i < cbOtherReasonTypeList.size(); i++) {
                otherIds.add(cbOtherReasonTypeList.get(i).getTag().toString());
            }
            if (ids != null) {
                if ("1".equals(noburnInfoVo.getIsTrue())) {
                    for (int i = 0; i < ids.size(); i++) {
                        if (coalIds.contains(ids.get(i))) {
                            int pos = coalIds.indexOf(ids.get(i));
                            cbReasonTypeList.get(pos).setChecked(true);
                        }
                    }
                } else if ("0".equals(noburnInfoVo.getIsTrue())) {
                    for (int i = 0; i < ids.size(); i++) {
                        if (otherIds.contains(ids.get(i))) {
                            int pos = otherIds.indexOf(ids.get(i));
                            cbOtherReasonTypeList.get(pos).setChecked(true);
                        }
                    }
                }
            }
        }

        // The record's region code becomes townCode, because the area picker is not clickable for
        // existing forms.
        townCode = this.historyData.getRegionCode();
    }

    @Override
    public void clearAttachId(String fileId) {
        if (attachIdList.contains(fileId))
            attachIdList.remove(fileId);
    }

    @Override
    public void initPickerView(List options) {
        if (options == null || options.size() < 3) {
            llFillFormAdministrativeArea.setOnClickListener(null);
        } else {
            int colorAccent = Utils.getThemeColorPramary(getContext());
            options1Items = (ArrayList<AdministrativeJsonBean>) options.get(0);
            options2Items = (ArrayList<ArrayList<AdministrativeJsonBean>>) options.get(1);
            options3Items = (ArrayList<ArrayList<ArrayList<AdministrativeJsonBean>>>) options.get(2);

            // Initial positions come from the last analysis, with -1 meaning no match and clamped
            // to 0. For example, 2, -1, -1 opens the picker at 2, 0, 0.
            selectOptionsNum1 = AdministrativeJsonAnalysisUitls.map.get(1);
            selectOptionsNum2 = AdministrativeJsonAnalysisUitls.map.get(2);
            selectOptionsNum3 = AdministrativeJsonAnalysisUitls.map.get(3);
            if (selectOptionsNum1 == -1)
                selectOptionsNum1 = 0;
            if (selectOptionsNum2 == -1)
                selectOptionsNum2 = 0;
            if (selectOptionsNum3 == -1)
                selectOptionsNum3 = 0;

            pvOptions = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    //返回的分别是三个级别的选中位置
                    String regionCode = AdministrativeJsonAnalysisUitls.getAdCode(options1Items, options2Items, options3Items, options1, options2, options3);

                    List<String> list = AdministrativeJsonAnalysisUitls.getAdNameList(options1Items, options2Items, options3Items, options1, options2, options3);

                    selectOptionsStr1 = list.get(0);
                    selectOptionsStr2 = list.get(1);
                    selectOptionsStr3 = list.get(2);

                    String tx = selectOptionsStr1 + " " + selectOptionsStr2 + " " + selectOptionsStr3;
                    tvFillFormAdministrativeArea.setText(tx);
                    townCode = regionCode;
                }
            }).setSelectOptions(selectOptionsNum1, selectOptionsNum2, selectOptionsNum3)
                    .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                        @Override
                        public void onOptionsSelectChanged(int options1, int options2, int options3) {
                        }
                    }).setTitleText("城市选择").setTitleColor(Color.WHITE)
                    .setTextColorCenter(colorAccent) //设置选中项文字颜色
                    .setTitleBgColor(colorAccent)
                    .setSubmitColor(Color.WHITE)
                    .setCancelColor(Color.WHITE)
                    .setDividerColor(colorAccent)
                    .setContentTextSize(18)
                    .isRestoreItem(true)
                    .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部显示
                    .build();
            pvOptions.setPicker(options1Items, options2Items, options3Items);

            // An existing form keeps its area fixed, so the row gets no click listener.
            if (formId != null && !formId.equals("")) {
                llFillFormAdministrativeArea.setOnClickListener(null);
            } else
                llFillFormAdministrativeArea.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        pvOptions.show();
                    }
                });
        }
    }

    /**
     * Attaches the map child fragment and passes it the activity extras plus isTrue. With no
     * extras, IfGridManWantToChangeAttach defaults to true. commitAllowingStateLoss does not throw
     * when state is already saved, which can happen because this runs from asynchronous callbacks.
     */
    private void initMapChooseFragment() {
        Bundle bundle = getActivity().getIntent().getExtras();

        if (bundle != null)
            IfGridManWantToChangeAttach = bundle.getBoolean("IfGridManWantToChangeAttach");
        else {
            IfGridManWantToChangeAttach = true;
            bundle = new Bundle();
        }

        bundle.putString("isTrue", isTrue);
        ((MapContainer) getActivity().findViewById(R.id.ll_container_map)).setScrollView(scroll_view);

        mapChooseAddressFragment.setArguments(bundle);
        FragmentManager childFragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = childFragmentManager.beginTransaction();
        transaction.replace(R.id.ll_container_map, mapChooseAddressFragment);
        transaction.commitAllowingStateLoss();
    }

    private void initNewForm() {
        // A new form only needs the listeners; its area data arrives through initAdData.
        setListener();
    }

    @Override
    public void setAttachNameList(String fileId, String fileName, String fileType) {
        View convertView = LayoutInflater.from(getActivity()).inflate(R.layout.coal_item_atach, null);
        ImageView ivIcon = convertView.findViewById(R.id.iv_add);
        ImageView ivDelete = convertView.findViewById(R.id.iv_delete);

        ImageView ivIsVideo = convertView.findViewById(R.id.iv_isVideo);
        ivIsVideo.setVisibility(View.GONE);

        //信息已核查后不可删除附件，未核查时只可删除核查附件
        if ((formState == null || formState.equals("-1"))) {
            if (fileType != null && fileType.equals("2")) {
                ivDelete.setVisibility(View.VISIBLE);
            } else ivDelete.setVisibility(View.GONE);
        } else ivDelete.setVisibility(View.GONE);

        if (CheckVideoTypeUtil.CheckVideoType(fileName)) {
            ivIsVideo.setVisibility(View.VISIBLE);
            loadVideoScreenshot(getContext(), Constants.BASEURL + "/noburn/v1/attachs/db/" + fileId + "/file", ivIcon, 1L);
        } else {
            ivIsVideo.setVisibility(View.GONE);
            //设置参数
            GlideArms.with(this).load(Constants.BASEURL + "/noburn/v1/attachs/db/" + fileId + "/file")
                    .centerCrop()
                    .into(ivIcon);
        }

        //文件查看
        ivIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPresenter.downloadFile(Constants.BASEURL + "/noburn/v1/attachs/db/" + fileId + "/file", fileName);
            }
        });

        //设置删除文件
        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tv_dialog_title.setText("删除附件");
                tv_show_message.setText("是否确认删除该附件？");
                mDialog.show();

                btnOK.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mDialog != null && mDialog.isShowing())
                            mDialog.dismiss();

                        if (isFirstLoadWithoutHistory)
                            mPresenter.deleteAttach(Constants.BASEURL + "/noburn/v1/attachs/db/" + fileId, fileId, fileName);
                        else {
                            if (attachIdList.size() > 1) {
                                mPresenter.deleteAttach(Constants.BASEURL + "/noburn/v1/attachs/db/" + fileId, fileId, fileName);
                            } else
                                ArmsUtils.makeText(getActivity(), "至少保留一个附件");
                        }
                    }
                });
                btnCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mDialog != null && mDialog.isShowing())
                            mDialog.dismiss();
                    }
                });
            }
        });

        if (fileType != null) {
            if (fileType.equals("1"))
                llAttachment.addView(convertView, 0);
            else if (fileType.equals("2")) {
                // paired with attachIdList, which holds the verify ids, for the redraw after a delete
                attachNameList.add(fileName);
                ll_verify_attachment.addView(convertView, 0);
            }
        }
    }

    /**
     * popupWindow must already exist from showPopWindow. The add tile calls this, and it shows the
     * overlay before sliding the menu up from the bottom.
     */
    public void openPopWindow() {
        ll_container.setVisibility(View.VISIBLE);
        popupWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
        popupWindow.update();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 3) {
            //文件选择返回文件位置
            if (data != null) {
                // pathList is replaced on each result, while attachUrlList keeps growing, with
                // newest paths at the front.
                pathList = new ArrayList<>();
                List<ImageFolderBean> list = (List<ImageFolderBean>) data.getSerializableExtra("list");
                if (list == null)
                    return;
                for (int i = 0; i < list.size(); i++) {
                    pathList.add(list.get(i).getPath());
                    attachUrlList.add(0, list.get(i).getPath());
                }
                picPaths = new String[pathList.size()];
                if (pathList.size() > 0) {
                    for (int i = 0; i < pathList.size(); i++) {
                        picPaths[i] = pathList.get(i);
                        DebugUtil.show("上传的文件路径：" + picPaths[i]);
                        // Each path is uploaded separately, so several selections produce several
                        // setUploadAttachesInfo callbacks.
                        mPresenter.uploadFiles(getActivity(), picPaths[i]);
                    }
                }
            }
        } else if (requestCode == 4) {
            if (data != null) {
                //点击进行拍照等操作返回
                String type = data.getStringExtra("type");
                if (type != null) {
                    // Photos and recordings are handled the same way; only the log label differs.
                    if (type.equals("photo")) {
                        String url = data.getStringExtra("recordUrl");
                        attachUrlList.add(0, url);
                        DebugUtil.show("上传的照片路径：" + url);
                        mPresenter.uploadFiles(getActivity(), url);
                    } else if (type.equals("record")) {
                        String url = data.getStringExtra("recordUrl");
                        attachUrlList.add(0, url);
                        DebugUtil.show("上传的视频路径：" + url);
                        mPresenter.uploadFiles(getActivity(), url);
                    }
                }
            }
        } else if (requestCode == 5) {
            // Parses the stored JSON against the returned city, district, town and code, rebuilds
            // the picker and fills the area and address. A town level of 0 or more means a town
            // was matched. Otherwise the fallback code and a prompt are used, and the address is
            // cleared.
            if (data != null) {
                String address = data.getStringExtra("mapchoose");
                String code = data.getStringExtra("townCode");
                String town = data.getStringExtra("townName");
                String city = data.getStringExtra("city");
                String district = data.getStringExtra("district");

                //将数据加入到下拉选框中
                initPickerView(AdministrativeJsonAnalysisUitls.analysisJson(arrayStr, code, city, district, town));
                if (AdministrativeJsonAnalysisUitls.map.get(3) >= 0) {
                    townCode = AdministrativeJsonAnalysisUitls.selectTownCode;
                    // Uses the positions that initPickerView has just set from the same analysis.
                    List<String> list = AdministrativeJsonAnalysisUitls.getAdNameList(options1Items, options2Items, options3Items, selectOptionsNum1, selectOptionsNum2, selectOptionsNum3);
                    selectOptionsStr1 = list.get(0);
                    selectOptionsStr2 = list.get(1);
                    selectOptionsStr3 = list.get(2);

                    String tx = selectOptionsStr1 + " " + selectOptionsStr2 + " " + selectOptionsStr3;
                    tvFillFormAdministrativeArea.setText(tx);
                    et_address.setText(address == null ? "" : address);
                } else {
                    townCode = "130000000000";
                    tvFillFormAdministrativeArea.setText("点击此处选择乡镇");
                    et_address.setText("");
                    et_address.setHint("点击此处输入详细地址");
                }

                //设置经纬度
                latitude = data.getDoubleExtra("latitude", 0);
                longitude = data.getDoubleExtra("longitude", 0);

                mapChooseAddressFragment.moveMapCamera(latitude, longitude);
                //设置小数点位数
                DecimalFormat df = new DecimalFormat("#.000000");
                String lat = df.format(latitude);
                String lng = df.format(longitude);
                et_location.setText("纬度：" + lat + "    经度：" + lng);
            }
        }

    }

    /**
     * With a form id it hides the toolbar, requests the record, and wires listeners before the
     * record arrives; otherwise it sets up a new form.
     */
    public void initHistoryData() {
        if (formId != null && !formId.equals("")) {
            if (formId != null && !formId.equals("")) {
                publicToolbar.setVisibility(View.GONE);
                mPresenter.getHistoryData(formId);

                setListener();
            } else initNewForm();
        } else initNewForm();
    }

    /**
     * Returns false at the first missing item: reason, house number, verifier name, person type,
     * result, then opinion. A "1" result also needs moveGov. Either result needs a description
     * while chooseOtherReason is set; for example, rb_other with the "other" button checked and
     * empty text fails.
     */
    private boolean checkFinishFillCheck(NoBurnUpdateCheckVO vo) {
        if (vo.getSmokeReason() == null || vo.getSmokeReason().equals("")) {
            return false;
        }
        if (vo.getHomeName() == null || vo.getHomeName().equals("")) {
            return false;
        }
        if (vo.getVerifySituationUsername() == null || vo.getVerifySituationUsername().equals("")) {
            return false;
        }
        if (vo.getFindPeopleType() == null || vo.getFindPeopleType().equals("")) {
            return false;
        }
        if (vo.getIsTrue() == null || vo.getIsTrue().equals("-1")) {
            return false;
        }

        if (vo.getVerifySituation() == null || vo.getVerifySituation().equals("")) {
            return false;
        }

        //核查结果为“1”时还需选择是否转交政府
        if (vo.getIsTrue() != null && vo.getIsTrue().equals("1")) {
            if (vo.getMoveGov() == null || vo.getMoveGov().equals("")) {
                return false;
            }
            if (chooseOtherReason) {
                if (vo.getSmokeReasonDecribe() == null || vo.getSmokeReasonDecribe().equals(""))
                    return false;
            }
        } else {
            if (chooseOtherReason) {
                if (vo.getSmokeReasonDecribe() == null || vo.getSmokeReasonDecribe().equals(""))
                    return false;
            }
        }


        return true;
    }

    @Override
    public RxPermissions getRxPermissions() {
        return rxPermission;
    }

    @Override
    public void showMessage(@NonNull String message) {
        ArmsUtils.makeText(getContext(), message);
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    /**
     * Loads one video frame with Glide at frameTimeMicros, using the closest-frame option, and
     * scales it to 100 by 100. The cache key mixes the package name with a fixed string so the
     * transformed result is cached apart from other loads; a key failure is only printed.
     */
    public static void loadVideoScreenshot(final Context context, String uri, ImageView imageView, long frameTimeMicros) {

        RequestOptions requestOptions = RequestOptions.frameOf(frameTimeMicros);
        requestOptions.set(VideoDecoder.FRAME_OPTION, MediaMetadataRetriever.OPTION_CLOSEST);
        requestOptions.transform(new BitmapTransformation() {
            @Override
            protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
                return Bitmap.createScaledBitmap(toTransform, 100, 100, true);
            }

            @Override
            public void updateDiskCacheKey(MessageDigest messageDigest) {
                try {
                    messageDigest.update((context.getPackageName() + "RotateTransform").getBytes("utf-8"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        GlideArms.with(context).load(uri).override(100, 100).apply(requestOptions).into(imageView);
    }

    /**
     * Creates the add tile: the add icon, no delete icon, and a click that opens the attachment
     * menu.
     */
    private View addDefaultView() {
        View convertView = LayoutInflater.from(getContext()).inflate(R.layout.coal_item_atach, null);
        ImageView ivIcon = convertView.findViewById(R.id.iv_add);
        ImageView ivDelete = convertView.findViewById(R.id.iv_delete);
        ivIcon.setBackground(getResources().getDrawable(R.mipmap.coal_ic_add_attach));
        ivDelete.setVisibility(View.GONE);

        ivIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openPopWindow();
            }
        });
        return convertView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Resets the form after a save. It swaps in new attachment lists, clears tiles, fields and
     * area codes, and resets the time. formId becomes empty, so setListener adds the add tile back
     * to the now empty llAttachment.
     */
    public void clearFragmentData() {
        attachIdList = new ArrayList<>();
        attachNameList = new ArrayList<>();
        llAttachment.removeAllViews();
        ll_verify_attachment.removeAllViews();
        et_address.setText("");
        et_findPeople.setText("");
        et_gridLeader.setText("");
        et_gridMan.setText("");
        et_location.setText("");
        et_note.setText("");
        et_pointNum.setText("");
        et_suggestion.setText("");
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        et_time.setText(format.format(new Date()));

        townCode = "";
        cityCode = "";
        adCode = "";
        selectOptionsStr1 = "";
        selectOptionsStr2 = "";
        selectOptionsStr3 = "";
        selectOptionsNum1 = 0;
        selectOptionsNum2 = 0;
        selectOptionsNum3 = 0;
        formId = "";
        historyData = null;

        setListener();
    }

    /**
     * Locks the report fields of a loaded record by removing click listeners and disabling
     * editing. The situation text is locked only when the isTrue argument is set to something
     * other than "-1". Map touch handling is switched off as well.
     */
    private void setEditTextDisable() {
        et_address.setOnClickListener(null);
        et_address.setFocusable(false);
        et_address.setFocusableInTouchMode(false);
        et_location.setOnClickListener(null);

        et_time.setOnClickListener(null);
        et_findPeople.setEnabled(false);
        et_findPeople.setHint("");
        et_gridLeader.setEnabled(false);
        et_gridMan.setEnabled(false);
        et_gridMan.setHint("");
        et_pointNum.setEnabled(false);
        if (isTrue != null && !isTrue.equals("-1")) {
            et_situation.setEnabled(false);
            et_situation.setHint("");
            et_situation.setTextColor(getActivity().getResources().getColor(R.color.public_sub_text_black));
        }
        et_note.setEnabled(false);

        btn_map.setOnClickListener(null);

        llFillFormAdministrativeArea.setOnTouchListener(null);

        mapChooseAddressFragment.setMapTouchNull();
        //触摸地图事件
        ll_container_map.setOnClickListener(null);
        ll_container_map.setOnTouchListener(null);
    }
}
