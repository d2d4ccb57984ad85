/*
 * Loads a question list through AskQuestionPresenter on start and again whenever the pager reports
 * the tab visible, then replaces the list's adapter with one built from the reply, showing an
 * empty notice when it has no items. Subclasses change only load(), sharing the header map and the
 * display.
 */
package io.dcloud.bainuo.fragment.question;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.bainuo.R;
import io.dcloud.bainuo.adapter.QuesListAdapter;
import io.dcloud.bainuo.base.BaseFragment;
import io.dcloud.bainuo.bean.QuestionBean;
import io.dcloud.bainuo.presenter.Contract;
import io.dcloud.bainuo.presenter.MyPresenter.AskQuestionPresenter;
import io.dcloud.bainuo.util.SharedPreferencesUtil;
import io.dcloud.bainuo.view.ImageDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** 我的提问 tab: the user's questions, loaded again each time the tab is shown. */
public class QuestionFragment extends BaseFragment implements Contract.BaseView {
    private RecyclerView recyclerView;
    private ImageView img;
    private TextView shoucang;
    /**
     * Authorization header, built in initData; null before that, which setUserVisibleHint uses to
     * avoid loading too early.
     */
    protected Map<String, Object> headmap;

    @Override
    public int getFragmentLayoutId() {
        return R.layout.fragment_order;
    }

    @Override
    protected void initView(View view) {
        recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        img = view.findViewById(R.id.img);
        shoucang = view.findViewById(R.id.shoucang);
        img.setBackgroundResource(R.mipmap.noti);
        shoucang.setText("暂无提问");
    }

    @Override
    protected void initData() {
        headmap = new HashMap<>();
        headmap.put("Authorization", SharedPreferencesUtil.getInstance(getContext()).getSP("token"));
        load();
    }

    protected void load() {
        new AskQuestionPresenter(this).Question(0, headmap);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // setUserVisibleHint can come before initData, so the headmap check skips that early call.
        if (isVisibleToUser && headmap != null) {
            load();
        }
    }

    @Override
    public void onScuess(Object o) {
        // Ignores a reply when initView hasn't run.
        if (recyclerView == null) return;
        // Assumes every success is a QuestionBean with non-null data; the list itself may be null.
        List<QuestionBean.DataBean.ListBean> list = ((QuestionBean) o).getData().getList();
        boolean empty = list == null || list.isEmpty();
        img.setVisibility(empty ? View.VISIBLE : View.GONE);
        shoucang.setVisibility(empty ? View.VISIBLE : View.GONE);
        // A fresh adapter each load replaces the previous one, even for an empty list.
        QuesListAdapter adapter = new QuesListAdapter(1, list);
        adapter.setOnItemChildClickListener((a, view, position) ->
                new ImageDialog(getContext(), list.get(position).getBlem().getBlem_file()).show());
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onFaile(String msg) {
    }
}
