/*
 * Loads the list for one subject and type with a BankListPresenter request, then shows it with a
 * PastExamAdapter, or an empty view when nothing comes back. The list reply and the collect reply
 * both arrive in onScuess and are told apart by class; the collecting field links a collect tap to
 * its reply.
 */
package io.dcloud.bainuo.fragment.bank;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.bainuo.R;
import io.dcloud.bainuo.adapter.ChaperAdapter;
import io.dcloud.bainuo.adapter.PastExamAdapter;
import io.dcloud.bainuo.base.BaseFragment;
import io.dcloud.bainuo.bean.RegistBean;
import io.dcloud.bainuo.bean.TypeBean;
import io.dcloud.bainuo.presenter.Contract;
import io.dcloud.bainuo.presenter.QuestionPresenter.BankCollectPresenter;
import io.dcloud.bainuo.presenter.QuestionPresenter.BankListPresenter;
import io.dcloud.bainuo.util.SharedPreferencesUtil;
import io.dcloud.bainuo.util.ToastUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The past papers of one subject (n_type "0"), built like ChapterPracticeFragment. */
public class PastExamFragment extends BaseFragment implements Contract.BaseView {
    private RecyclerView recyclerView;
    private TextView classType;
    private View li;
    private RecyclerView.Adapter<?> adapter;
    /**
     * Row whose collect request is in flight; a second tap before the reply replaces it, and the
     * reply then flips that later row.
     */
    private TypeBean.InfoBean collecting;

    /**
     * path goes out as n_type, sid as s_id, and kname is only shown in the heading.
     */
    public static PastExamFragment newIntence(String path, String sid, String kname) {
        PastExamFragment frag = new PastExamFragment();
        Bundle bundle = new Bundle();
        bundle.putString("paths", path);
        bundle.putString("sid", sid);
        bundle.putString("kname", kname);
        frag.setArguments(bundle);
        return frag;
    }

    @Override
    public int getFragmentLayoutId() {
        return R.layout.fragment_chapter_practice;
    }

    @Override
    protected void initView(View view) {
        recyclerView = view.findViewById(R.id.recyclerView);
        classType = view.findViewById(R.id.class_type);
        li = view.findViewById(R.id.li);
    }

    @Override
    protected void initData() {
        // Expects the arguments set by newIntence; without them bundle is null and this throws.
        Bundle bundle = getArguments();
        classType.setText("【" + bundle.getString("kname") + "】");
        Map<String, Object> map = new HashMap<>();
        map.put("c_id", SharedPreferencesUtil.getInstance(getContext()).getSP("cid"));
        map.put("s_id", bundle.getString("sid"));
        map.put("n_type", bundle.getString("paths"));
        new BankListPresenter(this).TypeClass(map, ChaperAdapter.header(getContext()));
    }

    @Override
    public void onScuess(Object o) {
        if (o instanceof TypeBean) {
            List<TypeBean.InfoBean> info = ((TypeBean) o).getInfo();
            // Null or empty info shows the li placeholder and hides the heading; no adapter is set
            // then.
            if (info == null || info.isEmpty()) {
                li.setVisibility(View.VISIBLE);
                classType.setVisibility(View.GONE);
                return;
            }
            PastExamAdapter adapter = new PastExamAdapter(1, info);
            // Kept in the field so a collect reply can redraw the list.
            this.adapter = adapter;
            adapter.setOnItemChildClickListener((a, view, position) -> {
                // Any child click that isn't the start view is taken as a collect toggle.
                if (view.getId() == R.id.start) {
                    startActivity(ChaperAdapter.practice(getContext(), info.get(position)));
                } else {
                    // collecting is set before the request so the RegistBean reply knows which row
                    // to flip.
                    new BankCollectPresenter(this).addCollect(ChaperAdapter.collect(collecting = info.get(position)), ChaperAdapter.header(getContext()));
                }
            });
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            recyclerView.setAdapter(adapter);
        } else if (o instanceof RegistBean) {
            ToastUtil.showText(getContext(), ((RegistBean) o).getMsg());
            if (((RegistBean) o).getErr() == 0) {
                // 1 - n_coll toggles the flag: 0 becomes 1 and 1 becomes 0, so the row redraws
                // with its new state without reloading.
                collecting.setN_coll(1 - collecting.getN_coll());
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onFaile(String msg) {
        // Failures of both requests just show the message; the list and flags stay as they were.
        ToastUtil.showText(getContext(), msg);
    }
}
