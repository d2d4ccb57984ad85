/*
 * Builds a read-only review page for one question, picked by index from the shared static list in
 * CheckParsingActivity, so that list must hold the question before the page is created.
 */
package io.dcloud.bainuo.fragment.bank;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import io.dcloud.bainuo.R;
import io.dcloud.bainuo.activity.bank.CheckParsingActivity;
import io.dcloud.bainuo.adapter.GoOnListAdapter;
import io.dcloud.bainuo.bean.ChaperBean;

/** One question of CheckParsingActivity.list with the user's answer marked, the right answer and the analysis. */
public class ExamItemFragment extends Fragment {
    int index;

    /**
     * Used when the system recreates the page; index then comes from the arguments in
     * onCreateView.
     */
    public ExamItemFragment() {
    }

    public ExamItemFragment(int index) {
        this.index = index;
        // Kept in the arguments too, so a page the system recreates shows the same question.
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        setArguments(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.pager_items, container, false);
        // Arguments win over the field, so both constructors end with the same index.
        if (getArguments() != null) {
            index = getArguments().getInt("index");
        }
        ChaperBean.DateBean.ListBean question = CheckParsingActivity.list.get(index);
        ((TextView) view.findViewById(R.id.tv_description)).setText(QuestionItemFragment.TYPES[question.getT_type()] + (index + 1) + ".  " + question.getT_name());
        // Only the first log entry counts as the user's answer; with no log, "-" is shown.
        boolean answered = question.getLog() != null && question.getLog().size() > 0;
        ((TextView) view.findViewById(R.id.you_answer)).setText("你的答案：" + (answered ? question.getLog().get(0).getTlog_answer() : "-"));
        ((TextView) view.findViewById(R.id.right_answer)).setText("正确答案：" + question.getT_selec());
        ((TextView) view.findViewById(R.id.analysis)).setText("解析：" + question.getT_answer());
        ListView lv = view.findViewById(R.id.lv_options);
        lv.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        lv.setAdapter(new GoOnListAdapter(getActivity(), question.getText(), lv, question.getT_type(), question, 1));
        // Disabled so taps can't change the marks the adapter draws.
        lv.setEnabled(false);
        return view;
    }
}
