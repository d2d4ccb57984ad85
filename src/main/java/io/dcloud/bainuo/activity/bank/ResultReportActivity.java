package io.dcloud.bainuo.activity.bank;

import io.dcloud.bainuo.base.BaseActivity;
import io.dcloud.bainuo.presenter.Contract;

public class ResultReportActivity extends BaseActivity implements Contract.BaseView {
    @Override
    public int getActivityLayoutId() {
        return 0;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
    }

    @Override
    public void onScuess(Object o) {
    }

    @Override
    public void onFaile(String msg) {
    }
}
