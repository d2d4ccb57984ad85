/*
 * Collects a question and sends it in two steps: picking a picture uploads it at once and stores
 * the server's reply in file, and the submit button later sends title, type, description and that
 * stored reference. The upload and question replies both arrive in onScuess and are told apart by
 * class; after a successful post the form is reset and the tab bar moves on.
 */
package io.dcloud.bainuo.fragment.question;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import io.dcloud.bainuo.R;
import io.dcloud.bainuo.base.BaseFragment;
import io.dcloud.bainuo.base.Constants;
import io.dcloud.bainuo.bean.RegistBean;
import io.dcloud.bainuo.bean.UploadFileBean;
import io.dcloud.bainuo.presenter.Contract;
import io.dcloud.bainuo.presenter.MyPresenter.AskQuestionPresenter;
import io.dcloud.bainuo.util.GlideEngine;
import io.dcloud.bainuo.util.GlideUtils;
import io.dcloud.bainuo.util.SharedPreferencesUtil;
import io.dcloud.bainuo.util.ToastUtil;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/** 提问: a title, a type, a description and an optional picture, uploaded before the question is sent. */
public class AskQuestionFragment extends BaseFragment implements Contract.BaseView {
    private EditText title;
    private EditText type;
    private EditText desc;
    private ImageView picture;
    private AskQuestionPresenter presenter;
    /**
     * Null until an upload reply with err 0; sent as it is, so a question submitted before that
     * carries a null file.
     */
    private String file;

    @Override
    public int getFragmentLayoutId() {
        return R.layout.fragment_ask_question;
    }

    @Override
    protected void initView(View view) {
        title = view.findViewById(R.id.ed_ques_title);
        type = view.findViewById(R.id.ques_type);
        desc = view.findViewById(R.id.ed_desc);
        picture = view.findViewById(R.id.img);
        // At most one image from the gallery; the choice comes back to onActivityResult under
        // CHOOSE_REQUEST.
        picture.setOnClickListener(v -> PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(1)
                .selectionMode(PictureConfig.SINGLE)
                .loadImageEngine(GlideEngine.createGlideEngine())
                .forResult(PictureConfig.CHOOSE_REQUEST));
        view.findViewById(R.id.submit).setOnClickListener(v -> submit());
    }

    @Override
    protected void initData() {
        // One presenter serves both the upload and the question request, so both replies come to
        // this fragment.
        presenter = new AskQuestionPresenter(this);
    }

    private void submit() {
        // Only the title is required; type and description may be empty.
        if (TextUtils.isEmpty(title.getText().toString().trim())) {
            ToastUtil.showText(getContext(), "请输入问题标题");
            return;
        }
        Map<String, Object> headmap = new HashMap<>();
        headmap.put("Authorization", SharedPreferencesUtil.getInstance(getContext()).getSP("token"));
        Map<String, Object> map = new HashMap<>();
        map.put("title", title.getText().toString());
        map.put("type", type.getText().toString());
        map.put("descs", desc.getText().toString());
        map.put("file", file);
        presenter.AddQuestion(map, headmap);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or another request code leaves the picture and file unchanged.
        if (requestCode == PictureConfig.CHOOSE_REQUEST && resultCode == Activity.RESULT_OK) {
            List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
            if (list.size() > 0) {
                File image = new File(list.get(0).getPath());
                // The preview is shown before the upload finishes, whether or not it succeeds.
                GlideUtils.displayRoundImg(getContext(), image.getPath(), picture);
                RequestBody body = RequestBody.create(MediaType.parse("image/*"), image);
                // Sent as a multipart part named "upload" with the file's own name.
                presenter.UploadFile(MultipartBody.Part.createFormData("upload", image.getName(), body));
            }
        }
    }

    @Override
    public void onScuess(Object o) {
        if (o instanceof UploadFileBean) {
            // On a non-zero err, file keeps its previous value.
            if (((UploadFileBean) o).getErr() == 0) {
                file = ((UploadFileBean) o).getMsg();
            }
        } else if (o instanceof RegistBean) {
            ToastUtil.showText(getContext(), ((RegistBean) o).getMsg());
            // After a successful post the title, description and file reference are reset; the
            // type text is kept.
            if (((RegistBean) o).getErr() == 0) {
                title.setText("");
                desc.setText("");
                file = null;
                // Switches the shared tab bar to its second tab; getTabAt returns null when that
                // tab doesn't exist, and this line then throws.
                Constants.PAGER.getTabAt(1).select();
            }
        }
    }

    @Override
    public void onFaile(String msg) {
        ToastUtil.showText(getContext(), msg);
    }
}
