/*
 * Loads the user's wrong answers for one node and shows them in a ViewPager. The node comes from
 * the int extras "sid" and "nid", which default to 0. On success, the static list is refilled and
 * only then is a new ExamErrorItemAdapter set.
 */
package io.dcloud.bainuo.activity.bank;

import androidx.viewpager.widget.ViewPager;

import io.dcloud.bainuo.R;
import io.dcloud.bainuo.adapter.ChaperAdapter;
import io.dcloud.bainuo.adapter.ExamErrorItemAdapter;
import io.dcloud.bainuo.base.BaseActivity;
import io.dcloud.bainuo.bean.ExamWrongBean;
import io.dcloud.bainuo.presenter.Contract;
import io.dcloud.bainuo.presenter.QuestionPresenter.BankListPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** 错题解析: the user's wrong answers in one node, one a page. */
public class CheckErrorParsingActivity extends BaseActivity implements Contract.BaseView {
    /**
     * This list is public and static, so it outlives the activity and is replaced on every
     * successful load.
     */
    public static List<ExamWrongBean.DataBean.ListBean> list = new ArrayList<>();

    @Override
    public int getActivityLayoutId() {
        return R.layout.activity_parsing;
    }

    @Override
    protected void initView() {
        initToolbar("错题解析");
    }

    @Override
    protected void initData() {
        Map<String, Object> map = new HashMap<>();
        map.put("sid", getIntent().getIntExtra("sid", 0));
        map.put("nid", getIntent().getIntExtra("nid", 0));
        new BankListPresenter(this).examWrong(map, ChaperAdapter.header(this));
    }

    @Override
    public void onScuess(Object o) {
        // The list is cleared before it is filled, so items from an earlier load are not mixed in.
        list.clear();
        list.addAll(((ExamWrongBean) o).getData().getList());
        ((ViewPager) findViewById(R.id.vp)).setAdapter(new ExamErrorItemAdapter(getSupportFragmentManager()));
    }

    @Override
    public void onFaile(String msg) {
    }
}
