/*
 * Lists the user's own questions, using the stored token as the Authorization header. The empty
 * state from initList stays until a non-empty list arrives. Tapping a row's child view opens an
 * ImageDialog with that question's blem file.
 */
package io.dcloud.bainuo.activity.my;

import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.bainuo.R;
import io.dcloud.bainuo.adapter.QuesListAdapter;
import io.dcloud.bainuo.base.BaseActivity;
import io.dcloud.bainuo.bean.QuestionBean;
import io.dcloud.bainuo.presenter.Contract;
import io.dcloud.bainuo.presenter.MyPresenter.AskQuestionPresenter;
import io.dcloud.bainuo.util.SharedPreferencesUtil;
import io.dcloud.bainuo.view.ImageDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** 我的提问 list: the user's questions; 查看图片 shows a question's picture. */
public class MyQuestionsActivity extends BaseActivity implements Contract.BaseView {
    private RecyclerView recyclerView;

    @Override
    public int getActivityLayoutId() {
        return R.layout.activity_exercise_recode;
    }

    @Override
    protected void initView() {
        recyclerView = initList("我的提问", R.mipmap.noti, "暂无提问");
    }

    @Override
    protected void initData() {
        Map<String, Object> headmap = new HashMap<>();
        headmap.put("Authorization", SharedPreferencesUtil.getInstance(this).getSP("token"));
        // The first argument, 0, is passed to the presenter as it stands.
        new AskQuestionPresenter(this).Question(0, headmap);
    }

    @Override
    public void onScuess(Object o) {
        List<QuestionBean.DataBean.ListBean> list = ((QuestionBean) o).getData().getList();
        // A null or empty list leaves the empty state showing and sets no adapter.
        if (list != null && list.size() > 0) {
            showEmpty(false);
            QuesListAdapter adapter = new QuesListAdapter(1, list);
            // Any child-view tap opens the dialog; the view id is not checked.
            adapter.setOnItemChildClickListener((a, view, position) ->
                    new ImageDialog(this, list.get(position).getBlem().getBlem_file()).show());
            recyclerView.setAdapter(adapter);
        }
    }

    @Override
    public void onFaile(String msg) {
    }
}
