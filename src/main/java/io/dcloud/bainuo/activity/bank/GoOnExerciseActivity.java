package io.dcloud.bainuo.activity.bank;

import io.dcloud.bainuo.adapter.GoOnItemAdapter;
import io.dcloud.bainuo.adapter.ItemAdapter;
import io.dcloud.bainuo.bean.ChaperBean;
import io.dcloud.bainuo.fragment.bank.QuestionItemFragment;

import java.util.List;

/**
 * 继续做题: the node's questions again, with the user's last answers chosen and counted; the
 * answer sheet, hand-in and leaving work as in DoExerciseActivity.
 */
public class GoOnExerciseActivity extends DoExerciseActivity {

    @Override
    protected ItemAdapter pager(List<ChaperBean.DateBean.ListBean> list) {
        return new GoOnItemAdapter(getSupportFragmentManager(), list);
    }

    @Override
    public void onScuess(Object msg) {
        super.onScuess(msg);
        if (msg instanceof ChaperBean) {
            for (int i = 0; i < list.size(); i++) {
                List<ChaperBean.DateBean.ListBean.LogBean> log = list.get(i).getLog();
                if (log != null && log.size() > 0) QuestionItemFragment.remember(i, log.get(0).getTlog_tf() == 1);
            }
        }
    }
}
