/*
 * Fills item_my_question rows from submitted questions: title, question type, description and
 * asking time, plus a see_img button that appears only when the question carries a file. Rows
 * without a blem record are blanked.
 */
package io.dcloud.bainuo.adapter;

import android.util.Log;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import io.dcloud.bainuo.R;
import io.dcloud.bainuo.bean.QuestionBean;
import io.dcloud.bainuo.util.DateUtil;

import java.util.List;

public class QuesListAdapter extends BaseQuickAdapter<QuestionBean.DataBean.ListBean, BaseViewHolder> {
    public QuesListAdapter(int layoutResId, @Nullable List<QuestionBean.DataBean.ListBean> data) {
        super(R.layout.item_my_question, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, QuestionBean.DataBean.ListBean item) {
        // A row whose blem is null shows empty texts and no see_img button, so a recycled view
        // keeps nothing of its previous row.
        QuestionBean.DataBean.ListBean.BlemBean blem = item.getBlem();
        if(blem!=null){
            // blem_at is turned into a string and formatted by DateUtil.changeYue before the 提问时间
            // label is prefixed.
            String timestr=item.getBlem().getBlem_at()+"";
            String date = DateUtil.changeYue(timestr);
            helper.setText(R.id.ed_ques_title,blem.getBlem_title())
                    .setText(R.id.ques_type,blem.getBlem_title_stye())
                    .setText(R.id.ed_desc,blem.getBlem_descs())
                    .setText(R.id.time,"提问时间:"+date);
            // see_img taps reach the adapter's child click listener; whether the button shows is
            // decided just below.
            helper.addOnClickListener(R.id.see_img);
            String blem_file = item.getBlem().getBlem_file();
            // Null and empty file values both hide the button; any non-empty string shows it.
            if(blem_file!=null&&blem_file.length()>0&&!blem_file.equals("")){
                Log.e("tag", "convert: "+blem_file );
                helper.setVisible(R.id.see_img,true);
            }else{
                helper.setVisible(R.id.see_img,false);
            }
        }else{
            helper.setText(R.id.ed_ques_title,"").setText(R.id.ques_type,"").setText(R.id.ed_desc,"").setText(R.id.time,"");
            helper.setVisible(R.id.see_img,false);
        }
    }
}
