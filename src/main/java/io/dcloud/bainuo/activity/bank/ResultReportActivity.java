/*
 * Builds the report from the intent extras. It shows the figures and then sends the attempt to
 * BankListPresenter's examAdd, whose reply message is shown as a toast. The "list" extra gives the
 * number of questions and the "map" set gives the number answered. The "dui" string gives the
 * number correct and "duifen" gives the score.
 */
package io.dcloud.bainuo.activity.bank;

import android.widget.TextView;

import io.dcloud.bainuo.R;
import io.dcloud.bainuo.adapter.ChaperAdapter;
import io.dcloud.bainuo.base.BaseActivity;
import io.dcloud.bainuo.bean.RegistBean;
import io.dcloud.bainuo.presenter.Contract;
import io.dcloud.bainuo.presenter.QuestionPresenter.BankListPresenter;
import io.dcloud.bainuo.util.Arith;
import io.dcloud.bainuo.util.ToastUtil;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

/** 练习报告 after hand-in: time, answered, right, score and accuracy; it stores the attempt. */
public class ResultReportActivity extends BaseActivity implements Contract.BaseView {

    @Override
    public int getActivityLayoutId() {
        return R.layout.activity_result_report;
    }

    @Override
    protected void initView() {
        initToolbar("练习报告");
    }

    @Override
    protected void initData() {
        int total = ((List<?>) getIntent().getSerializableExtra("list")).size();
        int answered = ((HashSet<?>) getIntent().getSerializableExtra("map")).size();
        // The "dui" extra must be a decimal integer string; Integer.parseInt throws otherwise.
        int right = Integer.parseInt(getIntent().getStringExtra("dui"));
        // A total of 0 gives a rate of 0 without calling Arith.div, so there is never a zero
        // divisor.
        long rate = total == 0 ? 0 : Math.round(Arith.div(right, total, 2) * 100);
        ((TextView) findViewById(R.id.time)).setText("用时 " + getIntent().getStringExtra("time"));
        ((TextView) findViewById(R.id.num)).setText("已答 " + answered + "/" + total + " 题");
        ((TextView) findViewById(R.id.dui)).setText("答对 " + right + " 题");
        ((TextView) findViewById(R.id.score)).setText("得分 " + getIntent().getIntExtra("duifen", 0));
        ((TextView) findViewById(R.id.accuracy)).setText("正确率 " + rate + "%");

        Map<String, Object> map = new HashMap<>();
        map.put("sid", getIntent().getStringExtra("sid"));
        map.put("nid", getIntent().getStringExtra("nid"));
        map.put("cid", getIntent().getStringExtra("cid"));
        map.put("name", getIntent().getStringExtra("title"));
        // Here "total" carries the number of right answers, not the number of questions.
        map.put("total", right);
        map.put("state", "1");
        // The same rounded rate that is shown on screen is the one that gets stored.
        map.put("rate", rate);
        new BankListPresenter(this).examAdd(map, ChaperAdapter.header(this));
    }

    @Override
    public void onScuess(Object o) {
        ToastUtil.showText(this, ((RegistBean) o).getMsg());
    }

    @Override
    public void onFaile(String msg) {
        ToastUtil.showText(this, msg);
    }
}
