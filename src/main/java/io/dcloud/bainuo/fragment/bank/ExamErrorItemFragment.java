/*
 * Shows one question from CheckErrorParsingActivity.list, chosen by index, for reviewing wrong
 * answers. onCreateView takes the question's first topic entry for the stem, the right answer and
 * the analysis, shows the user's answer or "-", and fills the option list through
 * CheckErrorListAdapter. The question type picks a colored label and the list's choice mode. A
 * static set shared by all pages is read through getCheckedItemIds and getMap and emptied by
 * clear. add collects the stored ids, token and the answer into request maps.
 */
package io.dcloud.bainuo.fragment.bank;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import io.dcloud.bainuo.R;
import io.dcloud.bainuo.activity.bank.CheckErrorParsingActivity;
import io.dcloud.bainuo.adapter.CheckErrorListAdapter;
import io.dcloud.bainuo.bean.ExamWrongBean;
import io.dcloud.bainuo.bean.RegistBean;
import io.dcloud.bainuo.presenter.Contract;
import io.dcloud.bainuo.util.LogUtils;
import io.dcloud.bainuo.util.SharedPreferencesUtil;
import io.dcloud.bainuo.view.NoScrollListview;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

public class ExamErrorItemFragment extends Fragment implements Contract.BaseView {
    /**
     * Position of the question in CheckErrorParsingActivity.list; it must be within that list's
     * size when onCreateView runs.
     */
    int index;
    /**
     * lv, sb and questionBean belong to this page, so clear() reaches this page's own list. map and
     * numlist are static and shared by every page.
     */
    private NoScrollListview lv;
    private StringBuffer sb;
    /**
     * Static, so every page and every call to getMap see the same set until clear empties it.
     */
    private static HashSet<String> map = new HashSet<String>();
    private static List<Integer> numlist = new ArrayList<Integer>();
    private String cid, nid, sid;
    private String token;
    private int tf;
    private ExamWrongBean.DataBean.ListBean questionBean;
    /**
     * Stays 0 when the question has no topic entry, so such a question takes the single-choice
     * branch.
     */
    private int questionType;
    private CheckErrorListAdapter adapter;
    LocalBroadcastManager mLocalBroadcastManager;
    /**
     * A fragment recreated by the system comes through here; its index comes back from the
     * arguments that the other constructor set.
     */
    public ExamErrorItemFragment() {
    }

    public ExamErrorItemFragment(int index) {
        this.index = index;
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        setArguments(bundle);
    }

    //id-试题id,answer-答案,tf-判断正误
    public void add(int id, String answer, int tf) {
        // The ids are read from SharedPreferences under the keys addnid, addsid and addcid, so
        // they reflect whatever was last stored there, not this page's question.
        nid = SharedPreferencesUtil.getInstance(getContext()).getSP("addnid");
        sid = SharedPreferencesUtil.getInstance(getContext()).getSP("addsid");
        cid = SharedPreferencesUtil.getInstance(getContext()).getSP("addcid");
        token = SharedPreferencesUtil.getInstance(getContext()).getSP("token");
        Map<String, Object> headerMap = new HashMap<>();
        headerMap.put("Authorization", token);
        // This local map shadows the static set of the same name; the static set is not changed
        // here.
        Map<String, Object> map = new HashMap<>();
        map.put("tid", id);
        map.put("cid", cid);
        map.put("sid", sid);
        map.put("nid", nid);
        Log.e("Tag", "QuestionItemFragment: " + nid + "--" + sid + "==" + cid);
        map.put("answer", answer);
        map.put("tf", tf);

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mLocalBroadcastManager = LocalBroadcastManager.getInstance(getActivity());
        View view = inflater.inflate(R.layout.pager_items, container, false);
        // Arguments override the field, so a page recreated through the empty constructor gets its
        // index back before the list lookup.
        if (getArguments() != null) {
            index = getArguments().getInt("index");
        }
        lv = view.findViewById(R.id.lv_options);
        TextView des = view.findViewById(R.id.tv_description);
        TextView mRightAnswer = view.findViewById(R.id.right_answer);
        TextView mAnalysis = view.findViewById(R.id.analysis);
        TextView mYouanwser = view.findViewById(R.id.you_answer);

        questionBean = CheckErrorParsingActivity.list.get(index);
        // Only the first topic entry is read; with a null or empty topic list these texts keep
        // their layout defaults.
        if (questionBean.getTopic() != null && questionBean.getTopic().size() > 0) {
            mAnalysis.setText(questionBean.getTopic().get(0).getT_answer());
            mRightAnswer.setText(questionBean.getTopic().get( 0).getT_selec());
            des.setText(questionBean.getTopic().get( 0).getT_answer());
            questionType = questionBean.getTopic().get( 0).getT_type();
        }

        // An empty stored answer is shown as "-".
        if (!questionBean.getTlog_answer().equals("")) {
            mYouanwser.setText(questionBean.getTlog_answer());
        } else {
            mYouanwser.setText("-");
        }
        adapter = new CheckErrorListAdapter(getActivity(), questionBean.getText(), lv, questionBean);
        lv.setAdapter(adapter);
        sb = new StringBuffer();
        /*
         *
         * 0 - 单选题
         * 1 - 多选题
         * 2 - 判断题
         * 3 - 配伍选择题
         * 4 - 不定项
         * */
        //根据题目的类型来设置描述部分并且阻止不合法的操作
        switch (questionType) {
            //单选题
            case 0:
                SpannableStringBuilder ssb = new SpannableStringBuilder("(单选题)");
                // The span covers characters 0 to 5, the five characters of the bracketed label,
                // so only the label is colored.
                ssb.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.lan)), 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                if (questionBean.getTopic() != null && questionBean.getTopic().size() > 0) {
                    // index + 1 is added as numbers before the string is joined, so index 0 gives
                    // "1.  " followed by the stem.
                    ssb.append(index + 1 + ".  " + questionBean.getTopic().get( 0).getT_name());
                }
                des.setText(ssb);
                // Only single-choice questions limit the list to one checked option; every other
                // type uses multiple choice.
                lv.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
                break;
            //多选题
            case 1:
                SpannableStringBuilder ssb1 = new SpannableStringBuilder("(多选题)");
                ssb1.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.lan)), 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                if (questionBean.getTopic() != null && questionBean.getTopic().size() > 0) {
                    ssb1.append(index + 1 + ".  " + questionBean.getTopic().get( 0).getT_name());
                }
                des.setText(ssb1);
                lv.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
                break;
            //判断题
            case 2:
                SpannableStringBuilder ssb2 = new SpannableStringBuilder("(判断题)");
                // This label is colored with Color.BLUE rather than R.color.lan.
                ssb2.setSpan(new ForegroundColorSpan(Color.BLUE), 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                if (questionBean.getTopic() != null && questionBean.getTopic().size() > 0) {
                    ssb2.append(index + 1 + ".  " + questionBean.getTopic().get( 0).getT_name());
                }
                des.setText(ssb2);
                lv.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
                break;
            //配伍选择题
            case 3:
                SpannableStringBuilder ssb3 = new SpannableStringBuilder("(配伍选择题)");
                // This label has seven characters, so the span ends at 7.
                ssb3.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.lan)), 0, 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                if (questionBean.getTopic() != null && questionBean.getTopic().size() > 0) {
                    ssb3.append(index + 1 + ".  " + questionBean.getTopic().get( 0).getT_name());
                }
                des.setText(ssb3);
                lv.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
                break;
            //不定项
            case 4:
                SpannableStringBuilder ssb4 = new SpannableStringBuilder("(不定项)");
                ssb4.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.lan)), 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                if (questionBean.getTopic() != null && questionBean.getTopic().size() > 0) {
                    ssb4.append(index + 1 + ".  " + questionBean.getTopic().get( 0).getT_name());
                }
                des.setText(ssb4);
                lv.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
                break;
        }
        return view;
    }


    public static int getCheckedItemIds() {
        // Counts the entries of the static set, so the total covers every page.
        return map.size();
    }

    public static HashSet<String> getMap() {
        return map;
    }

    /**
     * Both checks guard the case where this page has no view yet, since lv is then still null.
     */
    public void clear() {
        // map is the static set, so this empties it for every page, while lv belongs to this page
        // only.
        if (map != null) {
            map.clear();
        }

        if (lv != null) {
            lv.clearChoices();
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

    }

    @Override
    public void onScuess(Object o) {
        if (o instanceof RegistBean) {
            // The reply's message is read into a local variable, and the views stay as they are.
            RegistBean registBean = (RegistBean) o;
            String msg = registBean.getMsg();
        }
    }

    @Override
    public void onFaile(String s) {
        // Failures are only logged.
        LogUtils.e(s);
    }

}
