/*
 * Shows the listening-course record for the saved class type, plays a chosen lesson and deletes
 * records after a confirm dialog. initData sends the list request only when a token and a class
 * type are saved. onScuess fills list, builds the parallel videoDatas playlist in the same order
 * and wires each row's study and delete buttons. The delete button stores the row in positions and
 * its id in deleteMap; getPopu then confirms, removes that index from both lists and asks the
 * presenter to delete the record on the server.
 */
package io.dcloud.bainuo.activity.course;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bokecc.vod.data.HuodeVideoInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;

import io.dcloud.bainuo.R;
import io.dcloud.bainuo.activity.video.SpeedPlayActivity;
import io.dcloud.bainuo.adapter.ListenerCourseAdapter;
import io.dcloud.bainuo.base.BaseActivity;
import io.dcloud.bainuo.bean.ListenerCourseBean;
import io.dcloud.bainuo.bean.RegistBean;
import io.dcloud.bainuo.presenter.Contract;
import io.dcloud.bainuo.presenter.ProjectFragmentPresenter.CourseActivityPresenter;
import io.dcloud.bainuo.util.SharedPreferencesUtil;
import io.dcloud.bainuo.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyCourseActivity extends BaseActivity implements Contract.BaseView {

    @BindView(R.id.im_back)
    RelativeLayout imBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right_test)
    TextView toolbarRightTest;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.class_type)
    TextView classType;
    @BindView(R.id.shoucang)
    TextView shoucang;
    /**
     * positions and deleteMap carry the clicked row and its id from the item click into
     * the confirm dialog.
     */
    private String class_type;
    /**
     * Authorization header map, reused by both the list request and the delete request.
     */
    private Map<String, Object> headmap;
    /**
     * Rows shown by the adapter; videoDatas holds one playlist entry per row at the same index,
     * and the two stay aligned only because each removal hits both lists at one index.
     */
    private List<ListenerCourseBean.DataBean.ListBean> list;
    private ArrayList<HuodeVideoInfo> videoDatas;
    /**
     * Request body for the list call; its "cid" entry is read back later when a lesson is opened.
     */
    private Map<String, Object> parmsmap;
    private HashMap<String, Object> deleteMap;
    private CourseActivityPresenter courseActivityPresenter;
    private int positions;
    private ListenerCourseAdapter listenerCourseAdapter;

    @Override
    protected void initView() {
        toolbarTitle.setText("听课记录");
        shoucang.setText("暂无听课记录");
        img.setBackgroundResource(R.mipmap.tingkejilu);
    }

    @Override
    protected void initData() {
        list = new ArrayList<>();
        videoDatas = new ArrayList<>();
        parmsmap = new HashMap<>();
        headmap = new HashMap<>();
        String cid = SharedPreferencesUtil.getInstance(this).getSP("cid");
        String token = SharedPreferencesUtil.getInstance(this).getSP("token");
        class_type = SharedPreferencesUtil.getInstance(this).getSP("class_type");
        headmap.put("Authorization", token);
        courseActivityPresenter = new CourseActivityPresenter(this);
        // With no token or no class type the request is skipped and the empty placeholder from
        // initView stays; the cid itself is not checked.
        if (!TextUtils.isEmpty(token)&&!TextUtils.isEmpty(class_type)){
            parmsmap.put("cid", cid);
            classType.setText(class_type);
            courseActivityPresenter.listenerCourse(parmsmap, headmap);
        }



        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public int getActivityLayoutId() {
        return R.layout.activity_my_course;
    }

    @Override
    public void onScuess(Object t) {
        if (t instanceof ListenerCourseBean) {
            ListenerCourseBean listenerCourseBean = (ListenerCourseBean) t;
            ListenerCourseBean.DataBean data = listenerCourseBean.getData();
            // A total of 0 shows the empty image and text again rather than leaving earlier rows
            // in view.
            if (data.getTotal() != 0) {
                img.setVisibility(View.GONE);
                shoucang.setVisibility(View.GONE);
                // Rows are appended to the existing list rather than replacing it, and a new
                // adapter is built over the whole list.
                list.addAll(data.getList());
                listenerCourseAdapter = new ListenerCourseAdapter(1, list);
                recyclerView.setAdapter(listenerCourseAdapter);
                // Walks the full list so that videoDatas index i matches row i; with rows A and B
                // it holds entries for A and then B.
                for (int i = 0; i < list.size(); i++) {
                    HuodeVideoInfo huodeVideoInfo = new HuodeVideoInfo(list.get(i).getCord_name(), list.get(i).getCord_url());
                    videoDatas.add(huodeVideoInfo);
                }
                listenerCourseAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        String cord_url = list.get(position).getCord_url();
                        String cord_name = list.get(position).getCord_name();
                        int cord_id = list.get(position).getCord_id();
                        int cord_sid = list.get(position).getCord_sid();
                        // Saved on every button tap, so it names the last tapped row when the
                        // dialog's confirm button runs.
                        positions = position;
                        switch (view.getId()) {
                            case R.id.study:
                                Intent intent = new Intent(MyCourseActivity.this, SpeedPlayActivity.class);
                                intent.putExtra("videoId", cord_url);
                                intent.putExtra("videoTitle", cord_name);
                                intent.putExtra("tag", "1");
                                intent.putExtra("title", class_type);
                                // The class id and cord_sid are sent as strings under the "cid"
                                // and "sid" keys.
                                intent.putExtra("cid",""+parmsmap.get("cid"));
                                intent.putExtra("sid",""+cord_sid);
                                intent.putParcelableArrayListExtra("videoDatas", videoDatas);
                                startActivity(intent);
                                break;
                            case R.id.delete:


                                // A new map is made per tap, holding only the tapped record's
                                // cord_id under "id", which the confirm button sends.
                                deleteMap = new HashMap<>();
                                deleteMap.put("id", cord_id);
                                getPopu();

                                break;
                        }
                    }
                });
            } else {
                img.setVisibility(View.VISIBLE);
                shoucang.setVisibility(View.VISIBLE);
                shoucang.setText("暂无听课记录");
            }

        } else if (t instanceof RegistBean) {
            RegistBean registBean = (RegistBean) t;
            ToastUtil.showText(this, registBean.getMsg());
        }

    }

    @Override
    public void onFaile(String msg) {

    }

    /**
     * Builds and shows a confirm dialog from the new_order layout; cancle just closes it, and konw
     * deletes the row held in positions.
     */
    public void getPopu() {
        final View inflate = LayoutInflater.from(this).inflate(R.layout.new_order, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.Theme_AppCompat_Light_Dialog_Alert);
        builder.setView(inflate);
        final AlertDialog alertDialog = builder.create();
        Button konw = inflate.findViewById(R.id.konw);
        Button cancle = inflate.findViewById(R.id.cancle);
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });

        konw.setOnClickListener(v -> {
            // The row and its lesson in the playlist are removed and the adapter refreshed before
            // the delete request is sent, so the screen updates without waiting for the server.
            list.remove(positions);
            // Removing the same index from videoDatas keeps the playlist aligned: with three rows
            // and positions 1, both lists drop their second entry and keep two.
            videoDatas.remove(positions);
            listenerCourseAdapter.setNewData(list);
            courseActivityPresenter.deletelisten(deleteMap, headmap);
            // When the last row is gone the empty placeholder comes back, matching what onScuess
            // shows for a total of 0.
            if (list.size() == 0) {
                img.setVisibility(View.VISIBLE);
                shoucang.setVisibility(View.VISIBLE);
                shoucang.setText("暂无听课记录");
            }

            alertDialog.dismiss();

        });
        alertDialog.show();
        // The window background is made transparent after show, so only the inflated layout's own
        // background is drawn.
        alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    /**
     * The right toolbar text is bound here but falls through the id check, so only the back area
     * finishes the activity.
     */
    @OnClick({R.id.im_back, R.id.toolbar_right_test})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.im_back) {
            finish();
        }
    }
}
