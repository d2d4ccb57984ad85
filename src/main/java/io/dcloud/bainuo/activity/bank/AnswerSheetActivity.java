/*
 * Builds the answer sheet from two intent extras: "list", the full question list, and "map", a
 * HashSet of answered question labels. Questions are split by t_type into four groups, each shown
 * in its own six-column grid. A tap on a number broadcasts that question's index locally and
 * closes the sheet.
 */
package io.dcloud.bainuo.activity.bank;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import io.dcloud.bainuo.R;
import io.dcloud.bainuo.adapter.MyAdapter;
import io.dcloud.bainuo.adapter.MyAdapter1;
import io.dcloud.bainuo.adapter.PanDuanAdapter;
import io.dcloud.bainuo.adapter.PeiWuAdapter;
import io.dcloud.bainuo.base.BaseActivity;
import io.dcloud.bainuo.bean.ChaperBean;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * 答题卡: the question numbers in four groups, 单选题, 多选题, 判断题 and 配伍选择题, the answered ones
 * marked. Tapping a number returns to that question.
 */
public class AnswerSheetActivity extends BaseActivity {

    @Override
    public int getActivityLayoutId() {
        return R.layout.activity_answer_sheet;
    }

    @Override
    protected void initView() {
        initToolbar("答题卡");
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void initData() {
        List<ChaperBean.DateBean.ListBean> list = (List<ChaperBean.DateBean.ListBean>) getIntent().getSerializableExtra("list");
        // The answered set is copied into a list because the adapters' setData takes a list; all
        // four grids get the same set.
        List<String> answered = new ArrayList<>((HashSet<String>) getIntent().getSerializableExtra("map"));
        List<List<String>> groups = new ArrayList<>();
        for (int type = 0; type < 4; type++) groups.add(new ArrayList<>());
        // Labels count across the whole list, not within each group. For example, a question at
        // index 4 with t_type 2 appears as "5" in the 判断题 grid.
        for (int i = 0; i < list.size(); i++) {
            int type = list.get(i).getT_type();
            // Only types 0 to 3 have a group; any other t_type value is left off the sheet.
            if (type < 4) groups.get(type).add(String.valueOf(i + 1));
        }
        MyAdapter dan = new MyAdapter(1, groups.get(0));
        dan.setData(answered);
        MyAdapter1 duo = new MyAdapter1(1, groups.get(1));
        duo.setData(answered);
        PanDuanAdapter pan = new PanDuanAdapter(1, groups.get(2));
        pan.setData(answered);
        PeiWuAdapter pei = new PeiWuAdapter(1, groups.get(3));
        pei.setData(answered);
        show(R.id.rv_dan, dan);
        show(R.id.rv_duo, duo);
        show(R.id.rv_pan, pan);
        show(R.id.rv_pei, pei);
    }

    private void show(int id, BaseQuickAdapter adapter) {
        adapter.setOnItemClickListener((a, view, position) -> {
            // This turns the 1-based label back into the 0-based list index; for example, "5"
            // gives index 4.
            int index = Integer.parseInt(a.getData().get(position).toString()) - 1;
            // The receiver listening for "com.leyikao.jumptopage" must read the "index" extra, and
            // the action string has to match exactly.
            LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("com.leyikao.jumptopage").putExtra("index", index));
            finish();
        });
        RecyclerView recyclerView = findViewById(id);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 6));
        recyclerView.setAdapter(adapter);
    }
}
