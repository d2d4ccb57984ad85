/*
 * Lists the chapters of one subject for practice. newIntence packs path, sid and kname into the
 * arguments. initData reads them back, shows kname as a heading and asks BankListPresenter for the
 * chapter types with the stored cid and token. onScuess shows a TypeBean's info list in the
 * RecyclerView, or shows the empty layout and hides the heading when the list is empty.
 */
package io.dcloud.bainuo.fragment.bank;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import io.dcloud.bainuo.R;
import io.dcloud.bainuo.adapter.ChaperAdapter;
import io.dcloud.bainuo.base.BaseFragment;
import io.dcloud.bainuo.bean.TypeBean;
import io.dcloud.bainuo.presenter.Contract;
import io.dcloud.bainuo.presenter.QuestionPresenter.BankListPresenter;
import io.dcloud.bainuo.util.SharedPreferencesUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChapterPracticeFragment extends BaseFragment implements Contract.BaseView {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.class_type)
    TextView classType;
    @BindView(R.id.li)
    LinearLayout li;
    private String path;
    private String sid;
    private String kname;

    /**
     * Build the fragment through this factory: initData reads the arguments without a null check,
     * so a fragment made without them fails there.
     */
    public static ChapterPracticeFragment newIntence(String path, String sid, String kname) {
        ChapterPracticeFragment frag = new ChapterPracticeFragment();
        Bundle bundle = new Bundle();
        // The key is "paths", not "path"; initData reads the same key, so both sides must change
        // together.
        bundle.putString("paths", path);
        bundle.putString("sid", sid);
        bundle.putString("kname", kname);
        frag.setArguments(bundle);

        return frag;

    }

    @Override
    protected void initData() {
        Bundle bundle = getArguments();
        path = bundle.getString("paths", null);
        sid = bundle.getString("sid", null);
        kname = bundle.getString("kname", null);

        String cid = SharedPreferencesUtil.getInstance(getContext()).getSP("cid");
        String token = SharedPreferencesUtil.getInstance(getContext()).getSP("token");
        // kname is wrapped in 【】; a missing kname would show as 【null】 through string
        // concatenation.
        classType.setText("【" + kname + "】");
        Map<String, Object> map = new HashMap<>();
        // Request fields use c_id, s_id and n_type; n_type carries the path passed to newIntence.
        map.put("c_id", cid);
        map.put("s_id", sid);
        map.put("n_type", path);

        Map<String, Object> headerMap = new HashMap<>();
        headerMap.put("Authorization", token);
        // The presenter is not kept in a field; its reply arrives in onScuess through the
        // Contract.BaseView it receives.
        new BankListPresenter(this).TypeClass(map, headerMap);
    }

    @Override
    protected void initView(View view) {

    }

    @Override
    public int getFragmentLayoutId() {
        return R.layout.fragment_chapter_practice;
    }


    @Override
    public void onScuess(Object o) {
        if (o instanceof TypeBean) {
            List<TypeBean.InfoBean> info = ((TypeBean) o).getInfo();
            if (info != null && info.size() > 0) {
                // The adapter also gets kname, so rows can use the same subject name shown in the
                // heading.
                ChaperAdapter adapter = new ChaperAdapter(info, getContext(), kname);
                recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                recyclerView.setAdapter(adapter);
            } else {
                // With no chapters, the li layout is shown and the heading is hidden.
                li.setVisibility(View.VISIBLE);
                classType.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onFaile(String s) {

    }

}
