/*
 * Sends feedback. initData builds one header map holding the stored token and uses it to fetch the
 * profile, whose first entry's stu_phone fills the contact field. submit reuses the same headers
 * for feed_add. A MyPersonalBean reply fills the phone field; a RegistBean reply is the submit
 * result.
 */
package io.dcloud.bainuo.activity.my;

import android.text.TextUtils;
import android.widget.EditText;

import io.dcloud.bainuo.R;
import io.dcloud.bainuo.base.BaseActivity;
import io.dcloud.bainuo.bean.MyPersonalBean;
import io.dcloud.bainuo.bean.RegistBean;
import io.dcloud.bainuo.presenter.Contract;
import io.dcloud.bainuo.presenter.MyPresenter.MyfeedBackPresenter;
import io.dcloud.bainuo.util.SharedPreferencesUtil;
import io.dcloud.bainuo.util.ToastUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** 意见反馈: the content and a contact phone, filled from the profile. */
public class AdviceFeedBackActivity extends BaseActivity implements Contract.BaseView {
    private EditText content;
    private EditText phone;
    private MyfeedBackPresenter presenter;
    /**
     * Built in initData and reused by submit, so submit relies on initData having run first.
     */
    private Map<String, Object> headmap;

    @Override
    public int getActivityLayoutId() {
        return R.layout.activity_advice_feedback;
    }

    @Override
    protected void initView() {
        initToolbar("意见反馈");
        content = findViewById(R.id.content);
        phone = findViewById(R.id.phone);
        findViewById(R.id.submit).setOnClickListener(v -> submit());
    }

    @Override
    protected void initData() {
        headmap = new HashMap<>();
        headmap.put("Authorization", SharedPreferencesUtil.getInstance(this).getSP("token"));
        presenter = new MyfeedBackPresenter(this);
        presenter.postCode(headmap);
    }

    private void submit() {
        // Input made only of whitespace counts as empty. The content sent, however, is the
        // untrimmed text, and the phone field is not checked.
        if (TextUtils.isEmpty(content.getText().toString().trim())) {
            ToastUtil.showText(this, "请输入反馈内容");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("content", content.getText().toString());
        map.put("phone", phone.getText().toString());
        presenter.feed_add(map, headmap);
    }

    @Override
    public void onScuess(Object o) {
        if (o instanceof MyPersonalBean) {
            List<MyPersonalBean.ListBean> list = ((MyPersonalBean) o).getList();
            // A profile with no entries leaves the phone field as it was.
            if (list != null && list.size() > 0) {
                phone.setText(list.get(0).getStu_phone());
            }
        } else if (o instanceof RegistBean) {
            ToastUtil.showText(this, ((RegistBean) o).getMsg());
            // The screen closes only when err is 0; otherwise it stays open with the server's
            // message.
            if (((RegistBean) o).getErr() == 0) {
                finish();
            }
        }
    }

    @Override
    public void onFaile(String msg) {
        ToastUtil.showText(this, msg);
    }
}
