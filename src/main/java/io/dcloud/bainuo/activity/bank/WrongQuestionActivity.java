/*
 * Lists the user's past attempts for the "cid" stored in SharedPreferences. Tapping a row or its
 * parsing child opens CheckErrorParsingActivity for that attempt's node. Any other child opens
 * GoOnExerciseActivity to continue that node.
 */
package io.dcloud.bainuo.activity.bank;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import io.dcloud.bainuo.R;
import io.dcloud.bainuo.adapter.ChaperAdapter;
import io.dcloud.bainuo.adapter.ExanListAdapter;
import io.dcloud.bainuo.base.BaseActivity;
import io.dcloud.bainuo.bean.ExamListBean;
import io.dcloud.bainuo.presenter.Contract;
import io.dcloud.bainuo.presenter.QuestionPresenter.BankAddPresenter;
import io.dcloud.bainuo.util.SharedPreferencesUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** 错题: the attempts; tapping one or its 解析 shows the wrong answers of its node, 重做 continues it. */
public class WrongQuestionActivity extends BaseActivity implements Contract.BaseView {

    @Override
    public int getActivityLayoutId() {
        return R.layout.activity_exercise_recode;
    }

    private RecyclerView recyclerView;

    @Override
    protected void initView() {
        recyclerView = initList("错题", R.mipmap.ztjl, "暂无错题");
    }

    @Override
    protected void initData() {
        Map<String, Object> map = new HashMap<>();
        map.put("cid", SharedPreferencesUtil.getInstance(this).getSP("cid"));
        new BankAddPresenter(this).examlist(map, ChaperAdapter.header(this));
    }

    @Override
    public void onScuess(Object o) {
        List<ExamListBean.DataBean.ListBean> list = ((ExamListBean) o).getData().getList();
        // With no attempts, the empty state set up by initList stays on screen and no adapter is
        // set.
        if (list == null || list.isEmpty()) return;
        showEmpty(false);
        ExanListAdapter adapter = new ExanListAdapter(1, list);
        // One listener serves both the row tap and the parsing child, so both always open the same
        // screen.
        BaseQuickAdapter.OnItemClickListener analysis = (a, view, position) -> startActivity(new Intent(this, CheckErrorParsingActivity.class)
                .putExtra("sid", list.get(position).getExam_sid())
                .putExtra("nid", list.get(position).getExam_nid()));
        adapter.setOnItemClickListener(analysis);
        adapter.setOnItemChildClickListener((a, view, position) -> {
            if (view.getId() == R.id.parsing) {
                analysis.onItemClick(a, view, position);
            } else {
                // Here sid and nid are sent as strings under "s_id" and "n_id". The analysis route
                // sends the raw values under "sid" and "nid", so the two targets read different
                // keys.
                startActivity(new Intent(this, GoOnExerciseActivity.class).putExtra("s_id", "" + list.get(position).getExam_sid())
                        .putExtra("n_id", "" + list.get(position).getExam_nid()).putExtra("title", list.get(position).getExam_name()));
            }
        });
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onFaile(String msg) {
    }
}
