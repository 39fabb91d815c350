/*
 * Base login screen. onCreate takes the layout id from the subclass's initView, then initData
 * binds the form widgets and wires the clear-name, clear-password and server-address taps to the
 * injected presenter. The presenter is then asked to check for an update and to fill in remembered
 * details. After that, the presenter drives the screen through the LoginContract.View methods: it
 * reads and sets the name, password and both checkboxes, and enables or disables the login button.
 * A click on that button calls LoginButtonPerformClick.
 */
package com.ralmedor.commonbusiness.mvp.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.jess.arms.base.delegate.IActivity;
import com.jess.arms.utils.ArmsUtils;
import com.ralmedor.commonbusiness.R;
import com.ralmedor.commonbusiness.mvp.contract.LoginContract;
import com.ralmedor.commonbusiness.mvp.presenter.LoginPresenter;
import com.tbruyelle.rxpermissions2.RxPermissions;

import javax.inject.Inject;

/**
 * 通用登录页：用户名、密码、记住密码、自动登录、登录按钮和服务器地址设置；
 * 子类在 setupActivityComponent 中注入 presenter，在 initView 中给出布局，并决定登录按钮做什么
 */
public abstract class CommonLoginActivity extends AppCompatActivity implements IActivity, LoginContract.View {

    /**
     * Must be injected before initData runs, because the update check and the remembered-info call
     * use it straight away.
     */
    @Inject
    protected LoginPresenter mPresenter;
    @Inject
    protected RxPermissions mRxPermissions;

    private EditText etUserName;
    private EditText etPassword;
    private CheckBox cbRemember;
    private CheckBox cbAutoLogin;
    private Button btnLogin;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A return of 0 skips setContentView here, but initData still runs. Its findViewById
        // lookups need views with the login ids already in the content, or the listener calls on
        // them fail.
        int layoutResID = initView(savedInstanceState);
        if (layoutResID != 0) {
            setContentView(layoutResID);
        }
        initData(savedInstanceState);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        etUserName = findViewById(R.id.et_login_username);
        etPassword = findViewById(R.id.et_login_password);
        cbRemember = findViewById(R.id.cb_login_remember);
        cbAutoLogin = findViewById(R.id.cb_login_auto);
        btnLogin = findViewById(R.id.btn_login);
        findViewById(R.id.tv_login_clear_username).setOnClickListener(v -> mPresenter.clearUserName());
        findViewById(R.id.tv_login_clear_password).setOnClickListener(v -> mPresenter.clearUserPwd());
        findViewById(R.id.tv_login_change_url).setOnClickListener(v -> mPresenter.showChangeUrlDialog());
        setLoginButtonListener();
        // These two presenter calls come after every widget field is bound, because the presenter
        // calls back into the getters and setters that use those fields.
        mPresenter.checkVersionUpdate(this);
        mPresenter.setRememberInfo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a screen destroyed before injection happened. Clearing the field
        // afterwards drops this activity's reference to the presenter.
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        mPresenter = null;
    }

    @Override
    public boolean useEventBus() {
        return false;
    }

    @Override
    public boolean useFragment() {
        return false;
    }

    @Override
    public void showMessage(@NonNull String message) {
        ArmsUtils.makeText(this, message);
    }

    @Override
    public void showErrorMessage(String msg) {
        ArmsUtils.makeText(this, msg);
    }

    @Override
    public void showSuccessMessage(String msg) {
        ArmsUtils.makeText(this, msg);
    }

    @Override
    public String getUserName() {
        // Only the user name is trimmed, so " bob " becomes "bob". The password is returned
        // exactly as typed, spaces included.
        return etUserName.getText().toString().trim();
    }

    @Override
    public void setUserName(String userName) {
        etUserName.setText(userName);
    }

    @Override
    public void clearUserName() {
        etUserName.setText("");
    }

    @Override
    public String getPassword() {
        return etPassword.getText().toString();
    }

    @Override
    public void setPassword(String password) {
        etPassword.setText(password);
    }

    @Override
    public void clearUserPwd() {
        etPassword.setText("");
    }

    @Override
    public void clearUserInfo() {
        clearUserName();
        clearUserPwd();
    }

    @Override
    public void setRememberInfoChecked() {
        cbRemember.setChecked(true);
    }

    @Override
    public void setRememberInfoUnChecked() {
        cbRemember.setChecked(false);
    }

    @Override
    public boolean getRememberInfoCheckStatus() {
        return cbRemember.isChecked();
    }

    @Override
    public void setAutoLoginChecked() {
        cbAutoLogin.setChecked(true);
    }

    @Override
    public void setAutoLoginUnChecked() {
        cbAutoLogin.setChecked(false);
    }

    @Override
    public boolean getAutoLoginCheckStatus() {
        return cbAutoLogin.isChecked();
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public RxPermissions getRxPermissions() {
        return mRxPermissions;
    }

    @Override
    public void allowLogin() {
        // The presenter toggles this; while the button is disabled, its clicks do not reach
        // LoginButtonPerformClick.
        btnLogin.setEnabled(true);
    }

    @Override
    public void disallowLogin() {
        btnLogin.setEnabled(false);
    }

    @Override
    public void setLoginButtonListener() {
        btnLogin.setOnClickListener(v -> LoginButtonPerformClick());
    }

    @Override
    public void showChangeUrlDialog(String baseUrl) {
        // The edit box starts with the current address. On confirm, the trimmed text goes to the
        // presenter's saveNewBaseUrl; cancel leaves everything unchanged.
        final EditText etUrl = new EditText(this);
        etUrl.setText(baseUrl);
        new AlertDialog.Builder(this)
                .setTitle("服务器地址")
                .setView(etUrl)
                .setPositiveButton("确定", (dialog, which) -> mPresenter.saveNewBaseUrl(etUrl.getText().toString().trim()))
                .setNegativeButton("取消", null)
                .show();
    }
}
