/*
 * Shows a subject's chapters as rows, each with a start button and a collect button. Start
 * launches DoExerciseActivity through practice. Collect remembers the row in collecting and posts
 * the request through BankCollectPresenter. Its reply reaches onScuess, which on success flips the
 * row's n_coll between 0 and 1 and redraws. practice, collect and header are static and need no
 * adapter instance.
 */
package io.dcloud.bainuo.adapter;

import android.content.Context;
import android.content.Intent;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import io.dcloud.bainuo.R;
import io.dcloud.bainuo.activity.bank.DoExerciseActivity;
import io.dcloud.bainuo.bean.RegistBean;
import io.dcloud.bainuo.bean.TypeBean;
import io.dcloud.bainuo.presenter.Contract;
import io.dcloud.bainuo.presenter.QuestionPresenter.BankCollectPresenter;
import io.dcloud.bainuo.util.SharedPreferencesUtil;
import io.dcloud.bainuo.util.ToastUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Chapters of a subject: start opens the questions, collect collects or removes the chapter. */
public class ChaperAdapter extends BaseQuickAdapter<TypeBean.InfoBean, BaseViewHolder> implements Contract.BaseView {
    private final Context context;
    /**
     * The row whose collect request is pending. A second tap before the reply replaces it, so the
     * reply then flips the later row.
     */
    private TypeBean.InfoBean collecting;

    public ChaperAdapter(List<TypeBean.InfoBean> list, Context context, String kname) {
        super(R.layout.item_pastexam, list);
        this.context = context;
        setOnItemChildClickListener((adapter, view, position) -> {
            // position indexes the list given to the constructor, which the adapter also displays.
            TypeBean.InfoBean item = list.get(position);
            if (view.getId() == R.id.start) {
                context.startActivity(practice(context, item));
            } else {
                collecting = item;
                new BankCollectPresenter(this).addCollect(collect(item), header(context));
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, TypeBean.InfoBean item) {
        helper.setText(R.id.zhenti, item.getN_name() + "（" + item.getN_num() + "题）")
                .setText(R.id.collect, item.getN_coll() == 1 ? "已收藏" : "收藏");
        helper.addOnClickListener(R.id.start).addOnClickListener(R.id.collect);
    }

    /** The questions of a chapter or paper, in DoExerciseActivity. */
    public static Intent practice(Context context, TypeBean.InfoBean item) {
        return new Intent(context, DoExerciseActivity.class)
                .putExtra("s_id", String.valueOf(item.getN_sid()))
                .putExtra("n_id", String.valueOf(item.getN_id()))
                .putExtra("title", item.getN_name())
                .putExtra("num", item.getN_num());
    }

    /** The parameters that collect, or remove from the collection, a chapter or paper. */
    public static Map<String, Object> collect(TypeBean.InfoBean item) {
        // The map carries only sid, nid and name; nothing in it says whether to add or remove.
        Map<String, Object> map = new HashMap<>();
        map.put("sid", item.getN_sid());
        map.put("nid", item.getN_id());
        map.put("name", item.getN_name());
        return map;
    }

    public static Map<String, Object> header(Context context) {
        Map<String, Object> headmap = new HashMap<>();
        headmap.put("Authorization", SharedPreferencesUtil.getInstance(context).getSP("token"));
        return headmap;
    }

    @Override
    public void onScuess(Object o) {
        // The cast expects the presenter to deliver a RegistBean; any other type throws
        // ClassCastException.
        RegistBean bean = (RegistBean) o;
        ToastUtil.showText(context, bean.getMsg());
        if (bean.getErr() == 0 && collecting != null) {
            // 1 minus the value toggles 0 and 1: 0 becomes 1 and 1 becomes 0. Any other value,
            // such as 2, would become -1.
            collecting.setN_coll(1 - collecting.getN_coll());
            notifyDataSetChanged();
        }
    }

    @Override
    public void onFaile(String msg) {
        // On failure only the message shows; collecting and the row stay unchanged.
        ToastUtil.showText(context, msg);
    }
}
