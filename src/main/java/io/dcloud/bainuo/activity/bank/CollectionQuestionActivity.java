/*
 * Lists the collected items and handles two kinds of response from BankCollectPresenter. A
 * TypeBean fills the list. A RegistBean answers a removal request, which is sent through
 * addCollect. The removing field links a removal request to its reply, so the item is taken out of
 * the list only after the server reports success.
 */
package io.dcloud.bainuo.activity.bank;

import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.bainuo.R;
import io.dcloud.bainuo.adapter.ChaperAdapter;
import io.dcloud.bainuo.adapter.PastExamAdapter;
import io.dcloud.bainuo.base.BaseActivity;
import io.dcloud.bainuo.bean.RegistBean;
import io.dcloud.bainuo.bean.TypeBean;
import io.dcloud.bainuo.presenter.Contract;
import io.dcloud.bainuo.presenter.QuestionPresenter.BankCollectPresenter;
import io.dcloud.bainuo.util.ToastUtil;

import java.util.List;

/** 收藏: the collected chapters and papers; start practises one, collect removes it. */
public class CollectionQuestionActivity extends BaseActivity implements Contract.BaseView {
    private List<TypeBean.InfoBean> list;
    private PastExamAdapter adapter;
    /**
     * Holds the item whose removal is waiting for a reply; each new tap replaces it.
     */
    private TypeBean.InfoBean removing;
    private RecyclerView recyclerView;

    @Override
    public int getActivityLayoutId() {
        return R.layout.activity_exercise_recode;
    }

    @Override
    protected void initView() {
        recyclerView = initList("收藏", R.mipmap.soucang, "暂无收藏");
    }

    @Override
    protected void initData() {
        new BankCollectPresenter(this).collectList(ChaperAdapter.header(this));
    }

    @Override
    public void onScuess(Object o) {
        // Both the list request and the removal request report here, so the result type decides
        // which case applies.
        if (o instanceof TypeBean) {
            list = ((TypeBean) o).getInfo();
            showEmpty(list.isEmpty());
            adapter = new PastExamAdapter(1, list);
            // Tapping any child view other than start counts as a removal request.
            adapter.setOnItemChildClickListener((a, view, position) -> {
                if (view.getId() == R.id.start) {
                    startActivity(ChaperAdapter.practice(this, list.get(position)));
                } else {
                    removing = list.get(position);
                    // The item stays visible until the reply arrives; only err 0 removes it.
                    new BankCollectPresenter(this).addCollect(ChaperAdapter.collect(removing), ChaperAdapter.header(this));
                }
            });
            recyclerView.setAdapter(adapter);
        } else if (o instanceof RegistBean) {
            ToastUtil.showText(this, ((RegistBean) o).getMsg());
            // If err is not 0, only the server's message is shown and the list stays as it was.
            if (((RegistBean) o).getErr() == 0) {
                list.remove(removing);
                adapter.notifyDataSetChanged();
                // Removing the last item switches the page back to its empty state.
                showEmpty(list.isEmpty());
            }
        }
    }

    @Override
    public void onFaile(String msg) {
        ToastUtil.showText(this, msg);
    }
}
