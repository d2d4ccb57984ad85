/*
 * Handles login and acts as the entry point. If initData finds a non-empty stored token, it opens
 * MainActivity and closes this screen. Otherwise login checks the phone and password and sends the
 * phone with an MD5 hash of the password to LoginPresenter. onScuess stores the returned token and
 * moves on when err is 0.
 */
package io.dcloud.bainuo.activity.login;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import io.dcloud.bainuo.R;
import io.dcloud.bainuo.activity.MainActivity;
import io.dcloud.bainuo.activity.UserAgreementActivity;
import io.dcloud.bainuo.activity.WebViewActivity;
import io.dcloud.bainuo.base.BaseActivity;
import io.dcloud.bainuo.base.Constants;
import io.dcloud.bainuo.base.LoginBean;
import io.dcloud.bainuo.presenter.Contract;
import io.dcloud.bainuo.presenter.LoginPresenter.LoginPresenter;
import io.dcloud.bainuo.util.MD5Utils;
import io.dcloud.bainuo.util.SharedPreferencesUtil;
import io.dcloud.bainuo.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 登录: the launcher. With a stored token it opens the tab host at once; a successful login stores
 * the token and opens it.
 */
public class LoginActivity extends BaseActivity implements Contract.BaseView {
    private EditText phone;
    private EditText edPws;

    @Override
    public int getActivityLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {
        phone = findViewById(R.id.phone);
        edPws = findViewById(R.id.ed_pws);
        ((TextView) findViewById(R.id.toolbar_title)).setText("登录");
        // The back button is hidden because this screen is the entry point and has nothing to go
        // back to.
        findViewById(R.id.im_back).setVisibility(View.GONE);
        findViewById(R.id.login).setOnClickListener(v -> login());
        findViewById(R.id.register).setOnClickListener(v -> goTo(RegistActivity.class));
        // The privacy link opens the base WebViewActivity, while the agreement link opens its
        // UserAgreementActivity subclass.
        findViewById(R.id.yinsi).setOnClickListener(v -> goTo(WebViewActivity.class));
        findViewById(R.id.xieyi).setOnClickListener(v -> goTo(UserAgreementActivity.class));
    }

    @Override
    protected void initData() {
        // Only whether the token is empty is checked; the token is not verified with the server
        // here.
        if (!TextUtils.isEmpty(SharedPreferencesUtil.getInstance(this).getSP("token"))) {
            goTo(MainActivity.class);
            // Finishing removes the login screen from the back stack, so Back from MainActivity
            // does not return to it.
            finish();
        }
    }

    private void login() {
        String phoneText = phone.getText().toString();
        // An empty phone number or one that does not match Constants.regExp stops the request
        // before the password is checked.
        if (TextUtils.isEmpty(phoneText) || !phoneText.matches(Constants.regExp)) {
            ToastUtil.showText(this, "请输入正确的手机号");
        } else if (TextUtils.isEmpty(edPws.getText().toString())) {
            ToastUtil.showText(this, "请输入密码");
        } else {
            Map<String, Object> map = new HashMap<>();
            map.put("phone", phoneText);
            // Only the hash from MD5Utils.MD5 is sent, never the typed password.
            map.put("pass", MD5Utils.MD5(edPws.getText().toString()));
            new LoginPresenter(this).starts(map);
        }
    }

    @Override
    public void onScuess(Object o) {
        LoginBean bean = (LoginBean) o;
        if (bean.getErr() == 0) {
            // The token is stored before navigating, so the next launch skips this screen through
            // initData.
            SharedPreferencesUtil.getInstance(this).putSP("token", bean.getToken());
            goTo(MainActivity.class);
            finish();
        } else {
            ToastUtil.showText(this, bean.getMsg());
        }
    }

    @Override
    public void onFaile(String msg) {
        ToastUtil.showText(this, msg);
    }
}
