package io.dcloud.bainuo.fragment.bank;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import io.dcloud.bainuo.R;
import io.dcloud.bainuo.activity.bank.DoExerciseActivity;
import io.dcloud.bainuo.adapter.OptionsListAdapter;
import io.dcloud.bainuo.base.BaseApp;
import io.dcloud.bainuo.bean.ChaperBean;
import io.dcloud.bainuo.presenter.Contract;
import io.dcloud.bainuo.presenter.QuestionPresenter.BankAddPresenter;
import io.dcloud.bainuo.util.LogUtils;
import io.dcloud.bainuo.util.SharedPreferencesUtil;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.TreeMap;

/**
 * One question of DoExerciseActivity.list. Choosing records the answer with the server, marks the
 * question answered for the sheet and the score, and a single-choice or true/false answer moves on.
 * The answers are static, shared by every page of the attempt until clear().
 */
public class QuestionItemFragment extends Fragment implements Contract.BaseView {
    /** The type labels, by t_type; the analysis pages use them too. */
    static final String[] TYPES = {"(单选题)", "(多选题)", "(判断题)", "(配伍选择题)", "(不定项)"};
    /** The numbers (1-based) of the answered questions. */
    private static HashSet<String> map = new HashSet<>();
    /** Question index to whether its answer is right. */
    private static Map<Integer, Boolean> results = new TreeMap<>();
    int index;

    public QuestionItemFragment() {
    }

    public QuestionItemFragment(int index) {
        this.index = index;
        // Kept in the arguments too, so a page the system recreates shows the same question.
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        setArguments(bundle);
    }

    /** Keeps the node, subject and class the answers belong to, where the answer pages read them. */
    public QuestionItemFragment(String nid, String sid, String cid) {
        SharedPreferencesUtil sp = SharedPreferencesUtil.getInstance(BaseApp.mContext);
        sp.putSP("addnid", nid);
        sp.putSP("addsid", sid);
        sp.putSP("addcid", cid);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.pager_items, container, false);
        if (getArguments() != null) {
            index = getArguments().getInt("index");
        }
        ChaperBean.DateBean.ListBean question = DoExerciseActivity.list.get(index);
        int type = question.getT_type();
        ((TextView) view.findViewById(R.id.tv_description)).setText(TYPES[type] + (index + 1) + ".  " + question.getT_name());
        for (int id : new int[]{R.id.you_answer, R.id.right_answer, R.id.analysis}) view.findViewById(id).setVisibility(View.GONE);
        ListView lv = view.findViewById(R.id.lv_options);
        boolean single = type == 0 || type == 2;
        lv.setChoiceMode(single ? ListView.CHOICE_MODE_SINGLE : ListView.CHOICE_MODE_MULTIPLE);
        BaseAdapter adapter = options(question, lv);
        lv.setAdapter(adapter);
        lv.setOnItemClickListener((parent, v, position, id) -> {
            StringBuilder answer = new StringBuilder();
            for (long checked : lv.getCheckedItemIds()) answer.append(question.getText().get((int) checked).getT_selec());
            answer(question, answer.toString());
            adapter.notifyDataSetChanged();
            if (single) {
                LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(new Intent("com.leyikao.jumptonext"));
            }
        });
        return view;
    }

    /** The options of the question, marked by the list's checked state. */
    protected BaseAdapter options(ChaperBean.DateBean.ListBean question, ListView lv) {
        return new OptionsListAdapter(getActivity(), question.getText(), lv, question.getT_type());
    }

    protected void answer(ChaperBean.DateBean.ListBean question, String answer) {
        if (answer.isEmpty()) {
            map.remove(String.valueOf(index + 1));
            results.remove(index);
            return;
        }
        boolean right = answer.equals(question.getT_selec());
        map.add(String.valueOf(index + 1));
        results.put(index, right);
        SharedPreferencesUtil sp = SharedPreferencesUtil.getInstance(getContext());
        Map<String, Object> params = new HashMap<>();
        params.put("tid", question.getT_id());
        params.put("cid", sp.getSP("addcid"));
        params.put("sid", sp.getSP("addsid"));
        params.put("nid", sp.getSP("addnid"));
        params.put("answer", answer);
        params.put("tf", right ? 1 : 0);
        Map<String, Object> headmap = new HashMap<>();
        headmap.put("Authorization", sp.getSP("token"));
        new BankAddPresenter(this).addCourse(params, headmap);
    }

    /** How many questions are answered. */
    public int getCheckedItemIds() {
        return map.size();
    }

    /** The points of the right answers. */
    public int getDuifen() {
        return points(true);
    }

    /** The points of the wrong answers. */
    public int getCuofen() {
        return points(false);
    }

    private static int points(boolean right) {
        int sum = 0;
        for (Map.Entry<Integer, Boolean> e : results.entrySet()) {
            if (e.getValue() == right) sum += DoExerciseActivity.list.get(e.getKey()).getT_fraction();
        }
        return sum;
    }

    /** How many answers are right. */
    public int getdui() {
        int right = 0;
        for (boolean r : results.values()) if (r) right++;
        return right;
    }

    public HashSet<String> getMap() {
        return map;
    }

    /** Counts an answer given before, as answered and right or wrong. */
    public static void remember(int index, boolean right) {
        map.add(String.valueOf(index + 1));
        results.put(index, right);
    }

    public static void clear() {
        map.clear();
        results.clear();
    }

    @Override
    public void onScuess(Object o) {
    }

    @Override
    public void onFaile(String msg) {
        LogUtils.e(msg);
    }
}
