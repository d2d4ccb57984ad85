/*
 * Reuses QuestionItemFragment's page and recording, swapping in GoOnListAdapter for the options
 * and keeping the question's first log entry in step with each new answer.
 */
package io.dcloud.bainuo.fragment.bank;

import android.widget.BaseAdapter;
import android.widget.ListView;

import io.dcloud.bainuo.adapter.GoOnListAdapter;
import io.dcloud.bainuo.bean.ChaperBean;

/**
 * A question when an exercise is continued: the user's last answer is shown chosen, and a new
 * choice replaces it.
 */
public class GoOnQuestionFragment extends QuestionItemFragment {

    public GoOnQuestionFragment() {
    }

    public GoOnQuestionFragment(int index) {
        super(index);
    }

    public GoOnQuestionFragment(String nid, String sid, String cid) {
        super(nid, sid, cid);
    }

    @Override
    protected BaseAdapter options(ChaperBean.DateBean.ListBean question, ListView lv) {
        return new GoOnListAdapter(getActivity(), question.getText(), lv, question.getT_type(), question, 1);
    }

    @Override
    protected void answer(ChaperBean.DateBean.ListBean question, String answer) {
        // The log entry is updated before the base records and sends the answer; a question with
        // no log entry goes straight to the base.
        if (question.getLog() != null && question.getLog().size() > 0) {
            question.getLog().get(0).setTlog_answer(answer);
        }
        super.answer(question, answer);
    }
}
