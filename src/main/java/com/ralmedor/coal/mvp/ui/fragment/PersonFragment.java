/*
 * Runs the personal-center screen: it shows the stored user name and the app version, and wires
 * rows for logout, update check, guide document, password change and feedback.
 * setupFragmentComponent fills the presenter and the named logout-dialog parts, and initData then
 * sets the texts, icon tints and click listeners. The password dialog is built anew on each open.
 * Two TextWatchers and the shared passwordIsOk flag decide whether its OK button passes the new
 * password to the presenter.
 */
package com.ralmedor.coal.mvp.ui.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.sdk.android.feedback.impl.FeedbackAPI;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.ralmedor.attachment.activity.AllFileDisplayActivity;
import com.ralmedor.coal.R;
import com.ralmedor.coal.app.AppLifecyclesImpl;
import com.ralmedor.coal.di.component.DaggerPersonComponent;
import com.ralmedor.coal.di.module.PersonModule;
import com.ralmedor.coal.mvp.contract.PersonContract;
import com.ralmedor.coal.mvp.presenter.PersonPresenter;
import com.ralmedor.coal.utils.CheckPasswordUtil;
import com.ralmedor.coal.utils.ClearUserInfoUtil;
import com.ralmedor.commonbusiness.UpdatePlugin.CheckUpdateUtil;
import com.ralmedor.commonres.view.MarqueenTextView;
import com.ralmedor.commonsdk.utils.SharedPreferencesUtils;
import com.ralmedor.commonsdk.utils.Utils;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.inject.Inject;
import javax.inject.Named;

import org.json.JSONException;
import org.json.JSONObject;

public class PersonFragment extends BaseFragment<PersonPresenter> implements PersonContract.View {

    @BindView(R.id.quitButton)
    TextView quitButton;
    @BindView(R.id.updateButton)
    TextView updateButton;
    @BindView(R.id.btn_feedback)
    TextView btnFeedback;
    @BindView(R.id.public_toolbar_back)
    RelativeLayout publicToolbarBack;
    @BindView(R.id.public_toolbar_title)
    MarqueenTextView publicToolbarTitle;
    @BindView(R.id.person_icon)
    ImageView personIcon;
    @BindView(R.id.Person_name)
    TextView PersonName;
    @BindView(R.id.ll_feedback)
    LinearLayout llFeedback;
    @BindView(R.id.tv_nowVersion)
    TextView tvNowVersion;
    @BindView(R.id.ll_update)
    LinearLayout llUpdate;
    @BindView(R.id.iv_fragmentPerson_update)
    ImageView ivFragmentPersonUpdate;
    @BindView(R.id.iv_fragmentPerson_exit)
    ImageView ivFragmentPersonExit;
    @BindView(R.id.iv_fragmentPerson_guid)
    ImageView ivFragmentPersonGuid;
    @BindView(R.id.iv_fragmentPerson_feedback)
    ImageView ivFragmentPersonFeedback;
    @BindView(R.id.iv_fragmentPerson_change_pwd)
    ImageView ivFragmentPersonChangePwd;
    @BindView(R.id.ll_quitButton)
    LinearLayout llQuitButton;
    /**
     * These named objects come from the Dagger component, and initData gives btnOK and btnCancel
     * their listeners each time mDialog is shown for logout.
     */
    @Inject
    @Named("btnOK")
    Button btnOK;
    @Inject
    @Named("btnCancel")
    Button btnCancel;
    @Inject
    @Named("tv_show_message")
    TextView tv_show_message;
    @Inject
    @Named("tv_dialog_title")
    TextView tv_dialog_title;
    @Inject
    @Named("view")
    View viewDialog;
    @Inject
    @Named("mDialog")
    Dialog mDialog;
    @BindView(R.id.ll_changePwd)
    LinearLayout ll_changePwd;
    @BindView(R.id.ll_guide)
    LinearLayout ll_guide;

    /**
     * Stays empty when reading the package version fails, because setVersion catches every
     * exception.
     */
    private String version = "";
    private EditText et_password1;
    private EditText et_password2;
    /**
     * Replaced on each changePassword call; the cancel button dismisses whichever dialog this
     * field holds at click time.
     */
    private Dialog contentDialog;
    /**
     * Set true only by watcher2 when both entries match and pass the rule; changePassword and
     * watcher1 reset it to false.
     */
    private boolean passwordIsOk;


    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // PersonModule receives this fragment as the contract view. The component fills mPresenter
        // and every @Inject field here.
        DaggerPersonComponent
                .builder()
                .appComponent(appComponent)
                .personModule(new PersonModule(this))
                .build().inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.coal_fragment_person, container, false);
    }

    /**
     * Any failure, including a null activity, is caught here, leaving version empty and the label
     * unchanged.
     */
    private void setVersion() {
        try {
            version = getVersionName();
            tvNowVersion.setText("当前版本：V" + version);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取当前版本号
     */
    private String getVersionName() throws Exception {
        // 获取packagemanager的实例
        PackageManager packageManager = getActivity().getPackageManager();
        // Flag 0 requests only the basic package info; versionName is the version string declared
        // in the manifest.
        PackageInfo packInfo = packageManager.getPackageInfo(getActivity().getPackageName(),
                0);
        return packInfo.versionName;
    }


    @SuppressLint("CheckResult")
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setVersion();
        publicToolbarBack.setVisibility(View.GONE);
        publicToolbarTitle.setText("个人中心");
        publicToolbarTitle.setMarqueeRepeatLimit(-1);
        publicToolbarTitle.setGravity(Gravity.CENTER);
        // Falls back to the title text when no realName is stored; the value is cast to String, so
        // it must be stored as a String.
        PersonName.setText((String) SharedPreferencesUtils.getParam(getContext(), "realName", "个人中心"));
        // All five row icons get the theme's primary color as their tint.
        ivFragmentPersonUpdate.setColorFilter(Utils.getThemeColorPramary(getContext()));
        ivFragmentPersonExit.setColorFilter(Utils.getThemeColorPramary(getContext()));
        ivFragmentPersonGuid.setColorFilter(Utils.getThemeColorPramary(getContext()));
        ivFragmentPersonFeedback.setColorFilter(Utils.getThemeColorPramary(getContext()));
        ivFragmentPersonChangePwd.setColorFilter(Utils.getThemeColorPramary(getContext()));
        llQuitButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both listeners are set again on every click; setOnClickListener replaces the
                // earlier listener instead of adding one.
                mDialog.show();
                btnOK.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Stored user data is cleared first, then the login route opens, and
                        // ArmsUtils.killAll runs last.
                        ClearUserInfoUtil.clearUserInfoIncludeRefreshToken(getActivity());
                        ARouter.getInstance()
                                .build("/coal/CoalLoginActivity")
                                .navigation(getContext());
                        ArmsUtils.killAll();
                    }
                });
                btnCancel.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The null and isShowing check turns cancel into a no-op when the dialog
                        // is already closed.
                        if (mDialog != null && mDialog.isShowing()) {
                            mDialog.dismiss();
                        }

                    }
                });
            }
        });
        llUpdate.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                CheckUpdateUtil.checkUpdate(getActivity(),true);
            }
        });
        ll_guide.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new RxPermissions is built from the activity on each click. requestEach emits
                // one Permission per requested name, and here there is only one.
                RxPermissions mRxPermissions = new RxPermissions(getActivity());
                mRxPermissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(new Consumer<Permission>() {
                            @Override
                            public void accept(Permission permission) throws Exception {
                                // When the permission is denied, nothing happens and no message is
                                // shown.
                                if (permission.granted) {
                                    // copyAssetAndWrite writes into this same folder, so the
                                    // folder is created first when it is absent.
                                    File file = new File(Environment.getExternalStorageDirectory() + "/attaches");
                                    if (!file.exists()) {
                                        file.mkdir();
                                    }
                                    // The viewer activity is started whatever this copy returns.
                                    copyAssetAndWrite("coal_introduction.doc");
                                    File file2 = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/attaches", "coal_introduction.doc");
                                    Intent intent = new Intent();
                                    intent.putExtra("filePath", file2.getAbsolutePath());
                                    intent.putExtra("fileName", "coal_introduction.doc");
                                    intent.setClass(getActivity(), AllFileDisplayActivity.class);
                                    startActivity(intent);
                                }
                            }
                        });
            }
        });
        ll_changePwd.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                changePassword();
            }
        });
        llFeedback.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The stored realName becomes the nickname, and loginId and userId go into a JSON
                // object, each defaulting to an empty string. A JSONException skips only that
                // extra info, and the feedback page still opens.
                FeedbackAPI.setUserNick(SharedPreferencesUtils.getParam(AppLifecyclesImpl.context,
                        "realName", "").toString());
                try {
                    JSONObject object = new JSONObject();
                    object.put("loginId", SharedPreferencesUtils.getParam(AppLifecyclesImpl.context,
                            "loginId", "").toString());//设置jsonObject
                    object.put("userId", SharedPreferencesUtils.getParam(AppLifecyclesImpl.context,
                            "userId", "").toString());//设置jsonObject
                    FeedbackAPI.setAppExtInfo(object);//把jsonObject传递给反馈页面
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                FeedbackAPI.openFeedbackActivity();
            }
        });

    }


    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void showMessage(@NonNull String message) {

    }


    @Override
    public RxPermissions getRxPermissions() {
        // Each call builds a new RxPermissions bound to this fragment, not to its activity.
        return new RxPermissions(this);
    }

    /**
     * Only the CheckPasswordUtil rule is applied here; watcher1 adds its own length test on top of
     * it.
     */
    public boolean passwordValidate(String password) {
        return CheckPasswordUtil.checkPasswordRule(password);
    }


    private void changePassword() {
        // Inflated with a null parent because AlertDialog hosts the view through setView.
        View view = getActivity().getLayoutInflater().inflate(R.layout.coal_dialog_change_password, null);
        et_password1 = view.findViewById(R.id.et_password1);
        et_password2 = view.findViewById(R.id.et_password2);
        // The confirm field starts unfocusable; watcher1 makes it focusable once the first entry
        // is valid.
        et_password2.setFocusable(false);
        passwordIsOk = false;
        // The same watcher objects are attached to each new pair of fields. They read et_password1
        // and et_password2 through the fields, so they always act on the latest dialog's inputs.
        et_password1.addTextChangedListener(watcher1);
        et_password2.addTextChangedListener(watcher2);
        contentDialog = new AlertDialog.Builder(getActivity())
                .setView(view)
                .setCancelable(true)
                .create();
        // This local hides the injected tv_dialog_title field, so only the new dialog's title view
        // is changed.
        TextView tv_dialog_title = (TextView) view.findViewById(R.id.tv_dialog_title);
        tv_dialog_title.setText("修改密码");
        Button buttonOk = (Button) view.findViewById(R.id.btn_ok);
        Button buttonCancel = (Button) view.findViewById(R.id.btn_cancel);
        buttonOk.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // passwordIsOk is set only by watcher2 (a new dialog or an edit of the first entry
                // clears it). The trimmed first entry is sent, and the dialog is not dismissed here.
                if (passwordIsOk) {
                    mPresenter.changePassword(et_password1.getText().toString().trim());
                } else {
                    ArmsUtils.makeText(getContext(), "请输入符合密码规范的密码！");
                }
            }

        });
        buttonCancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (contentDialog != null && contentDialog.isShowing()) {
                    contentDialog.dismiss();
                }
            }
        });
        // The dialog is shown before the touch listener is attached; the listener is active from
        // the first touch the user can make.
        contentDialog.show();

        et_password2.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // This test applies only the rule, without watcher1's length test. Returning false
                // lets the touch continue to normal handling, so it only adds a toast.
                if (!passwordValidate(et_password1.getText().toString().trim())) {
                    ArmsUtils.makeText(getContext(), "请输入符合密码规范的密码！");
                }
                return false;
            }
        });

    }

    /**
     * Copies an asset into the attaches folder on external storage and returns true on success. A
     * missing target is created first, and false is returned if that fails. An existing target
     * longer than 10 bytes is deleted and then written anew by the stream; a target of 10 bytes or
     * less is truncated and overwritten. Any IOException, including a missing asset, returns
     * false.
     */
    private boolean copyAssetAndWrite(String fileName) {
        try {
            File cacheDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/attaches");

            File outFile = new File(cacheDir, fileName);
            if (!outFile.exists()) {
                boolean res = outFile.createNewFile();
                if (!res) {
                    return false;
                }
            } else {
                if (outFile.length() > 10) {
                    outFile.delete();
                }
            }
            InputStream is = getActivity().getAssets().open(fileName);
            FileOutputStream fos = new FileOutputStream(outFile);
            byte[] buffer = new byte[1024];
            int byteCount = 0;
            // read returns -1 at end of stream, and only byteCount bytes of each read are written.
            // For example, a 2500-byte asset gives writes of 1024, 1024 and 452 bytes.
            while ((byteCount = is.read(buffer)) != -1) {
                fos.write(buffer, 0, byteCount);
            }
            fos.flush();
            is.close();
            fos.close();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    TextWatcher watcher1 = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Needs at least 8 characters and the rule check. Any edit that fails either one makes
            // the confirm field unfocusable again. The confirmation must be made again.
            passwordIsOk = false;
            // With 7 characters the confirm field stays unfocusable even if the rule accepts them;
            // with 8 or more the rule decides.
            if (s.length() > 7 && passwordValidate(s.toString())) {
                // setFocusable(false) also clears touch-mode focusability, so it has to be turned
                // back on here before the field can take focus from a tap.
                et_password2.setFocusableInTouchMode(true);
                et_password2.setFocusable(true);
            } else {
                et_password2.setFocusable(false);
            }
        }
    };

    TextWatcher watcher2 = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // The entries are compared only when their lengths are equal; while the confirm entry
            // is shorter the flag is left as it is. Example: a first entry of 8 characters with
            // confirm "abcd" does nothing, a matching 8-character confirm sets the flag if the
            // rule passes, and a 9-character confirm shows the mismatch toast.
            if (et_password1.getText().length() == et_password2.getText().length()) {
                // The rule runs on the confirm text, which equals the first entry whenever this
                // check passes.
                if (et_password1.getText().toString().equals(et_password2.getText().toString()) && passwordValidate(s.toString())) {
                    passwordIsOk = true;
                } else {
                    ArmsUtils.makeText(getActivity(), "两次输入的密码不同！");
                    passwordIsOk = false;
                }
            } else if (et_password2.getText().length() > et_password1.getText().length()) {
                ArmsUtils.makeText(getActivity(), "两次输入的密码不同！");
                passwordIsOk = false;
            }
        }
    };
}
