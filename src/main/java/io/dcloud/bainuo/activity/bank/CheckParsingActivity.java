/*
 * Loads every question of one node and shows them page by page. The node comes from the int extras
 * "s_id" and "n_id", which default to 0, and is passed to BankListPresenter's chapter request. On
 * success, the static list is replaced and only then is a new ExamItemAdapter set on the pager.
 */
package io.dcloud.bainuo.activity.bank;

import androidx.viewpager.widget.ViewPager;

import io.dcloud.bainuo.R;
import io.dcloud.bainuo.adapter.ChaperAdapter;
import io.dcloud.bainuo.adapter.ExamItemAdapter;
import io.dcloud.bainuo.base.BaseActivity;
import io.dcloud.bainuo.bean.ChaperBean;
import io.dcloud.bainuo.presenter.Contract;
import io.dcloud.bainuo.presenter.QuestionPresenter.BankListPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** 查看解析: the node's questions one a page, with the user's answers, the right answers and the analyses. */
public class CheckParsingActivity extends BaseActivity implements Contract.BaseView {
    /**
     * This list is public and static, so it lives beyond this activity and holds whichever node
     * was loaded last.
     */
    public static List<ChaperBean.DateBean.ListBean> list = new ArrayList<>();

    @Override
    public int getActivityLayoutId() {
        return R.layout.activity_parsing;
    }

    @Override
    protected void initView() {
        initToolbar("查看解析");
    }

    @Override
    protected void initData() {
        Map<String, Object> map = new HashMap<>();
        map.put("s_id", getIntent().getIntExtra("s_id", 0));
        map.put("n_id", getIntent().getIntExtra("n_id", 0));
        new BankListPresenter(this).chapter(map, ChaperAdapter.header(this));
    }

    @Override
    public void onScuess(Object o) {
        // The list is cleared first so that questions from an earlier load do not remain.
        list.clear();
        list.addAll(((ChaperBean) o).getDate().getList());
        ((ViewPager) findViewById(R.id.vp)).setAdapter(new ExamItemAdapter(getSupportFragmentManager()));
    }

    @Override
    public void onFaile(String msg) {
    }
}
