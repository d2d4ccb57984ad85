/*
 * Password change screen. submit checks the phone number against Constants.regExp and that both
 * password fields are filled. It toasts the first check that fails; otherwise it sends the phone
 * and MD5 hashes of the old and new passwords through MyPersonalPresenter.forgetPws. The presenter
 * answers through onScuess or onFaile.
 */
package io.dcloud.bainuo.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;

import io.dcloud.bainuo.R;
import io.dcloud.bainuo.base.BaseActivity;
import io.dcloud.bainuo.base.Constants;
import io.dcloud.bainuo.bean.RegistBean;
import io.dcloud.bainuo.presenter.Contract;
import io.dcloud.bainuo.presenter.MyPresenter.MyPersonalPresenter;
import io.dcloud.bainuo.util.MD5Utils;
import io.dcloud.bainuo.util.SharedPreferencesUtil;
import io.dcloud.bainuo.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 修改密码: on success it clears the stored login and returns RESULT_OK with "result" = "3", so 我的
 * asks for a new login.
 */
public class ChangePwsActivity extends BaseActivity implements Contract.BaseView {
    private EditText phone;
    private EditText edOld;
    private EditText edNew;

    @Override
    public int getActivityLayoutId() {
        return R.layout.activity_change_pws;
    }

    @Override
    protected void initView() {
        initToolbar("修改密码");
        phone = findViewById(R.id.phone);
        edOld = findViewById(R.id.ed_old);
        edNew = findViewById(R.id.ed_new);
        findViewById(R.id.submit).setOnClickListener(v -> submit());
    }

    @Override
    protected void initData() {
    }

    private void submit() {
        String phoneText = phone.getText().toString();
        // The checks run in order (phone, old password, new password), so only one message is
        // shown at a time.
        if (TextUtils.isEmpty(phoneText) || !phoneText.matches(Constants.regExp)) {
            ToastUtil.showText(this, "请输入正确的手机号");
        } else if (TextUtils.isEmpty(edOld.getText().toString())) {
            ToastUtil.showText(this, "请输入原密码");
        } else if (TextUtils.isEmpty(edNew.getText().toString())) {
            ToastUtil.showText(this, "请输入新密码");
        } else {
            Map<String, Object> map = new HashMap<>();
            map.put("phone", phoneText);
            // Only hashes are sent, under the keys "pass" and "newpass". The plain passwords stay
            // on the device.
            map.put("pass", MD5Utils.MD5(edOld.getText().toString()));
            map.put("newpass", MD5Utils.MD5(edNew.getText().toString()));
            // A new presenter is created for each submit, with this activity as its view.
            new MyPersonalPresenter(this).forgetPws(map);
        }
    }

    @Override
    public void onScuess(Object o) {
        // The presenter must deliver a RegistBean. err 0 means the change succeeded.
        RegistBean bean = (RegistBean) o;
        if (bean.getErr() == 0) {
            SharedPreferencesUtil.getInstance(this).clear();
            setResult(RESULT_OK, new Intent().putExtra("result", "3"));
            finish();
        } else {
            // On a nonzero err the server's message is shown and the screen stays open for another
            // try.
            ToastUtil.showText(this, bean.getMsg());
        }
    }

    @Override
    public void onFaile(String msg) {
        ToastUtil.showText(this, msg);
    }
}
