/*
 * Shows the user's practice-exam records for the class saved under "cid". initView puts the screen
 * in its empty state, and initData sends the list request with the saved token as the
 * Authorization header. The presenter answers through onScuess or onFaile on this view. When the
 * reply reports at least one record, onScuess hides the empty placeholder, fills the list and
 * sends each row's two buttons to either a redo screen or an answer-review screen.
 */
package io.dcloud.bainuo.activity.course;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;

import io.dcloud.bainuo.R;
import io.dcloud.bainuo.activity.bank.CheckParsingActivity;
import io.dcloud.bainuo.activity.bank.GoOnExerciseActivity;
import io.dcloud.bainuo.adapter.ExanListAdapter;
import io.dcloud.bainuo.base.BaseActivity;
import io.dcloud.bainuo.bean.ExamListBean;
import io.dcloud.bainuo.presenter.Contract;
import io.dcloud.bainuo.presenter.QuestionPresenter.BankAddPresenter;
import io.dcloud.bainuo.util.SharedPreferencesUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExerciseRecodeActivity extends BaseActivity implements Contract.BaseView {

    @BindView(R.id.im_back)
    RelativeLayout imBack;
    @BindView(R.id.index)
    TextView index;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right_test)
    TextView toolbarRightTest;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.shoucang)
    TextView shoucang;

    /**
     * Sets the empty-state text and image up front; they stay visible unless onScuess receives a
     * total above zero.
     */
    @Override
    protected void initView() {

        toolbarTitle.setText("做题记录");
        shoucang.setText("暂无做题记录");
        img.setBackgroundResource(R.mipmap.ztjl);
    }

    @Override
    protected void initData() {
        // map carries the request body (the class id) and headmap the headers; both are built
        // fresh on each call.
        Map<String,Object> map = new HashMap<>();
        Map<String,Object> headmap = new HashMap<>();
        String cid = SharedPreferencesUtil.getInstance(this).getSP("cid");
        String token = SharedPreferencesUtil.getInstance(this).getSP("token");
        headmap.put("Authorization",token);
        map.put("cid",cid);
        BankAddPresenter bankAddPresenter = new BankAddPresenter(this);
        bankAddPresenter.examlist(map,headmap);
    }

    @Override
    public int getActivityLayoutId() {
        return R.layout.activity_exercise_recode;
    }

    @Override
    public void onScuess(Object t) {
        if (t instanceof ExamListBean){
            ExamListBean examListBean=(ExamListBean)t;
            ExamListBean.DataBean data = examListBean.getData();
            List<ExamListBean.DataBean.ListBean> list = data.getList();
            int total = data.getTotal();
            // A total of 0 leaves the placeholder from initView showing and attaches no adapter,
            // so the list stays blank.
            if (total>0){
                img.setVisibility(View.GONE);
                shoucang.setVisibility(View.GONE);
                ExanListAdapter exanListAdapter=new ExanListAdapter(1,list);
                recyclerView.setLayoutManager(new LinearLayoutManager(this));
                recyclerView.setAdapter(exanListAdapter);
                // The listener reads the row by adapter position i from the same list passed to
                // the adapter, so index i is the tapped record.
                exanListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter baseAdapter, View view, int i) {
                        int s_id = list.get(i).getExam_sid();
                        int n_id = list.get(i).getExam_nid();
                        String exam_name = list.get(i).getExam_name();
                        switch (view.getId()){
                            case R.id.redo:
                                Intent intent=new Intent(ExerciseRecodeActivity.this,GoOnExerciseActivity.class);
                                // The redo screen gets both ids as strings (s_id 12 becomes "12")
                                // plus the exam name, while the parsing branch below sends them as
                                // ints with no title; each receiving screen must read them with
                                // the matching getter.
                                intent.putExtra("s_id",""+s_id);
                                intent.putExtra("n_id",""+n_id);
                                intent.putExtra("title",exam_name);
                                startActivity(intent);

                                break;
                            case R.id.parsing:
                                Intent intent1=new Intent(ExerciseRecodeActivity.this,CheckParsingActivity.class);
                                intent1.putExtra("s_id",s_id);
                                intent1.putExtra("n_id",n_id);
                                startActivity(intent1);
                                break;
                        }
                    }
                });
            }
        }
    }

    /**
     * Failures are ignored, so the screen keeps whatever it last showed.
     */
    @Override
    public void onFaile(String msg) {

    }

    /**
     * The title is bound here too but falls through the id check, so only the back area closes the
     * screen.
     */
    @OnClick({R.id.im_back, R.id.toolbar_title})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.im_back) {
            finish();
        }
    }
}
