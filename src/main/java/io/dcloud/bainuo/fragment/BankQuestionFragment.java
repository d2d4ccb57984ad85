/*
 * Shows the question bank screen. It reads the saved token, class type and cid, titles the
 * toolbar, and asks BankListPresenter for the course tree and the type classes. Replies come back
 * through onScuess. A CourseBean with at least one info entry replaces the empty placeholder with
 * a two-level list: each subject of the first entry becomes a group holding the same two practice
 * entries. The three shortcut rows open the collection, practice record and wrong question
 * screens.
 */
package io.dcloud.bainuo.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import io.dcloud.bainuo.R;
import io.dcloud.bainuo.activity.bank.CollectionQuestionActivity;
import io.dcloud.bainuo.activity.bank.WrongQuestionActivity;
import io.dcloud.bainuo.activity.course.ExerciseRecodeActivity;
import io.dcloud.bainuo.adapter.RecyclerAdapter;
import io.dcloud.bainuo.adapter.SecondaryListAdapter;
import io.dcloud.bainuo.base.BaseFragment;
import io.dcloud.bainuo.bean.CourseBean;
import io.dcloud.bainuo.bean.TypeBean;
import io.dcloud.bainuo.presenter.Contract;
import io.dcloud.bainuo.presenter.QuestionPresenter.BankListPresenter;
import io.dcloud.bainuo.util.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BankQuestionFragment extends BaseFragment implements Contract.BaseView {

    @BindView(R.id.im_back)
    RelativeLayout imBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right_test)
    TextView toolbarRightTest;
    @BindView(R.id.rl_collection)
    LinearLayout rlCollection;
    @BindView(R.id.rl_recode)
    LinearLayout rlRecode;
    @BindView(R.id.rl_wrong)
    LinearLayout rlWrong;
    @BindView(R.id.lin1)
    LinearLayout lin1;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.view)
    RelativeLayout view;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.shoucang)
    TextView shoucang;
    /**
     * Built only when a CourseBean with data arrives, so it stays null until then.
     */
    private RecyclerAdapter adapter;
    private List<SecondaryListAdapter.DataTree<String, String>> datas;
    private List<CourseBean.InfoBean.SubjectBean> subject;


    @Override
    public int getFragmentLayoutId() {
        return R.layout.fragment_bank_question;
    }

    @Override
    protected void initView(View mRootView) {

    }

    @Override
    protected void initData() {
        // All three values come from shared preferences. The token goes into the Authorization
        // header of both requests.
        String token = SharedPreferencesUtil.getInstance(getContext()).getSP("token");
        String class_type = SharedPreferencesUtil.getInstance(getContext()).getSP("class_type");
        String cid = SharedPreferencesUtil.getInstance(getContext()).getSP("cid");
        // An empty class type falls back to the generic title 题库.
        if (class_type.equals("")) {
            toolbarTitle.setText("题库");
        } else {
            toolbarTitle.setText(class_type);
        }
        // Prepares the empty-state image and text, which are hidden only when onScuess receives
        // course data.
        img.setBackgroundResource(R.mipmap.noti);
        shoucang.setText("暂无题库");
        imBack.setVisibility(View.GONE);
        Map<String, Object> headmap = new HashMap<>();
        headmap.put("Authorization", token);
        Map<String, Object> map = new HashMap<>();
        map.put("cid", cid);
        // The presenter is given this fragment as its view; onScuess and onFaile below are where
        // results arrive.
        BankListPresenter bankListPresenter = new BankListPresenter(this);
        bankListPresenter.questionCourse(headmap, map);
        // The type class query sends cid under each of the c_id, s_id and n_type keys.
        Map<String, Object> typeMap = new HashMap<>();
        typeMap.put("c_id", cid);
        typeMap.put("s_id", cid);
        typeMap.put("n_type", cid);
        bankListPresenter.TypeClass(typeMap, headmap);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setHasFixedSize(true);

    }

    @Override
    public void onScuess(Object date) {
        // Results are told apart by their type. Only CourseBean changes the screen; a TypeBean
        // result is ignored.
        if (date instanceof CourseBean) {
            List<CourseBean.InfoBean> info = ((CourseBean) date).getInfo();
            // A null or empty info list leaves the placeholder in place. Only the first info
            // entry's subjects are used.
            if (info != null && info.size() > 0) {
                recyclerView.setVisibility(View.VISIBLE);
                img.setVisibility(View.GONE);
                shoucang.setVisibility(View.GONE);
                subject = info.get(0).getSubject();
                adapter = new RecyclerAdapter(getContext());
                datas = new ArrayList<>();
                for (int i = 0; i < subject.size(); i++) {
                    // Each group gets its own new child list. For example, two subjects yield two
                    // groups, each holding 历年真题 and 章节练习, for four child entries in all.
                    datas.add(new SecondaryListAdapter.DataTree(String.valueOf(subject.get(i).getK_name()), new ArrayList<String>() {{
                        add("历年真题");
                        add("章节练习");
                    }}));

                }
                adapter.setData(datas);
                // The subject list is handed over in the same order the groups were built from it.
                adapter.setSid(subject);
                recyclerView.setAdapter(adapter);
            }
        } else if (date instanceof TypeBean) {

        }
    }

    /**
     * Failures are not shown, so the screen stays as initData left it.
     */
    @Override
    public void onFaile(String error) {

    }


    /**
     * Each row opens its own screen through goTo. Ids not listed in the annotation never reach
     * this method.
     */
    @OnClick({R.id.rl_collection, R.id.rl_recode, R.id.rl_wrong})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_collection:
                goTo(CollectionQuestionActivity.class);
                break;
            case R.id.rl_recode:
                goTo(ExerciseRecodeActivity.class);
                break;
            case R.id.rl_wrong:
                goTo(WrongQuestionActivity.class);
                break;
        }
    }
}
