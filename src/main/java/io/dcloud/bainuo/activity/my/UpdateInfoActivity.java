/*
 * Lets the user edit their nickname, email, address and avatar. initData fills the form from the
 * launching intent's extras. Tapping the avatar opens a single-image picker, and onActivityResult
 * shows the chosen file and uploads it through the presenter as a multipart part. The presenter
 * reports back through onScuess: an upload result's msg is stored and sent at once, with the
 * current form fields, as the profile update, and an update result is shown as a toast. The submit
 * button sends the same update using the last stored msg.
 */
package io.dcloud.bainuo.activity.my;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import io.dcloud.bainuo.R;
import io.dcloud.bainuo.base.BaseActivity;
import io.dcloud.bainuo.bean.RegistBean;
import io.dcloud.bainuo.bean.UploadFileBean;
import io.dcloud.bainuo.presenter.Contract;
import io.dcloud.bainuo.presenter.MyPresenter.MyPersonalPresenter;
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

//修改我的信息
public class UpdateInfoActivity extends BaseActivity implements Contract.BaseView{
    @Override
    public int getActivityLayoutId() {
        return R.layout.activity_update_info;
    }

    /**
     * These fields are filled by UpdateInfoActivity_ViewBinding and set to null by its unbind, so
     * they hold views only while the binding is active.
     */
    @BindView(R.id.im_back)
    RelativeLayout imBack;
    @BindView(R.id.index)
    TextView index;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right_test)
    TextView toolbarRightTest;
    @BindView(R.id.img_head)
    ImageView imgHead;
    @BindView(R.id.nickname)
    EditText nickname;
    @BindView(R.id.email)
    EditText email;
    @BindView(R.id.address)
    EditText address;
    @BindView(R.id.submit)
    TextView submit;
    private String email1;
    private String address1;
    private String name;
    private String file;
    private MyPersonalPresenter myPersonalPresenter;
    private HashMap<String, Object> myZone;
    /**
     * Local path of the last picked image, set in onActivityResult.
     */
    private String image_file;

    @Override
    protected void initView() {
        toolbarTitle.setText("修改信息");
    }

    @Override
    protected void initData() {
        // The presenter gets this activity as its view, so its results arrive in onScuess and
        // onFaile.
        myPersonalPresenter = new MyPersonalPresenter(this);
        String token = SharedPreferencesUtil.getInstance(this).getSP("token");
        myZone = new HashMap<>();
        myZone.put("Authorization",token);
        final Intent intent = getIntent();
        email1 = intent.getStringExtra("email");
        address1 = intent.getStringExtra("address");
        name = intent.getStringExtra("name");
        file = intent.getStringExtra("file");
        email.setText(email1);
        address.setText(address1);
        nickname.setText(name);
        GlideUtils.displayRoundImg(this,"http://"+file,imgHead);
    }

    @Override
    public void onScuess(Object data) {
        // Both requests report through this one callback and are told apart by result type. An
        // upload result leads straight into upload(), so picking an image also saves the text
        // fields as they stand at that moment.
        if(data instanceof UploadFileBean){//上传图片
            msg = ((UploadFileBean) data).getMsg();
            upload(msg);

        }else if(data instanceof RegistBean){//修改信息
            ToastUtil.showText(this,((RegistBean) data).getMsg());
        }

    }

    /**
     * Failures are dropped here, so the user sees no message.
     */
    @Override
    public void onFaile(String msg) {

    }
    /**
     * Requests exactly one image with 4:3 cropping and compression; the picker returns its choice
     * to onActivityResult under CHOOSE_REQUEST.
     */
    private void getShowImage() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .theme(R.style.picture_default_style)//主题样式设置 具体参考 values/styles   用法：R.style.picture.white.style （**暗黑模式 所有Theme 记得-（需要加入 parent="Theme.AppCompat.NoActionBar" ）base 值覆盖一致）
                .maxSelectNum(1)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(3)// 每行显示个数
                .selectionMode(PictureConfig.SINGLE)// 多选 or 单选 PictureConfig.MULTIPLE : PictureConfig.SINGLE
                .previewImage(true)// 是否可预览图片
                .previewVideo(false)// 是否可预览视频
                .enablePreviewAudio(true) // 是否可播放音频
                .isCamera(true)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .enableCrop(true)// 是否裁剪
                .compress(true)// 是否压缩
                .synOrAsy(true)//同步true或异步false 压缩 默认同步
                .compressSavePath(getPath())//压缩图片保存地址
                .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .withAspectRatio(4, 3)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .isGif(false)// 是否显示gif图片
                .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false   show CropFrame
                .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false    show Crop Grid
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .rotateEnabled(true) // 裁剪是否可旋转图片
                .scaleEnabled(true)// 裁剪是否可放大缩小图片
                .loadImageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
    }
    private String getPath() {
        // Compressed images are written under external storage; mkdirs returns false when the
        // folder already exists, and the same path is returned either way.
        String path = Environment.getExternalStorageDirectory() + "/Luban/image/";
        File file = new File(path);
        if (file.mkdirs()) {
            return path;
        }
        return path;
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {//接收到选择的图片
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, so a cancelled pick leaves the avatar and image_file
        // unchanged.
        switch(resultCode){
            case RESULT_OK:
                switch(requestCode){
                    case PictureConfig.CHOOSE_REQUEST://接收atyivityresult会调的数据返回
                        List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                        if(selectList.size() > 0){
                            // A selection whose duration reaches this threshold is handled as
                            // video and its unmodified path is used.
                            if(selectList.get(0).getDuration() >= 60216){//视频
                                image_file = selectList.get(0).getPath();
                            }else {//图片
                                // The picker crops and compresses the image as getShowImage asks; that file is the one used.
                                LocalMedia media = selectList.get(0);
                                // Preference order is compressed file, then cropped file, then
                                // original; with both compression and cropping done, the
                                // compressed path wins.
                                image_file = media.isCompressed() ? media.getCompressPath() : media.isCut() ? media.getCutPath() : media.getPath();
                            }
                        }
                        //修改图片
                        File file = new File(image_file);
                        // The local file is previewed right away, before the upload has finished.
                        GlideUtils.displayRoundImg(this,image_file,imgHead);
                        RequestBody requestBody= RequestBody.create(MediaType.parse("image/*"), file);
                        MultipartBody.Part part= MultipartBody.Part.createFormData("upload", file.getName(), requestBody);
                        // The server's reply comes back as an UploadFileBean in onScuess.
                        myPersonalPresenter.UploadFile(part);
                        break;
                }
                break;
        }

    }
    //上传图片返回的msg
    private  String msg;
    //修改信息
    public void upload(String msg) {
        // The token is read again from shared preferences on each call, so the most recently
        // stored value is used.
        String token = SharedPreferencesUtil.getInstance(this).getSP("token");
        Map<String, Object> headers = new HashMap<>();
        headers.put("Authorization",token);
        Map<String, Object> infomap = new HashMap<>();
        // file carries the upload response's msg; the text fields are read when this runs, so
        // edits made before it are included.
        infomap.put("file",msg);
        infomap.put("name", nickname.getText().toString());
        infomap.put("email", email.getText().toString());
        infomap.put("address", address.getText().toString());
        myPersonalPresenter.upload(infomap, headers);

    }

    /**
     * The binding class routes these three views here through debouncing listeners.
     */
    @OnClick({R.id.im_back, R.id.img_head, R.id.submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.im_back:
                finish();
                break;
            case R.id.img_head:
                //显示相册选择图片
                getShowImage();
                break;
            case R.id.submit:
                //修改信息
                upload(msg);
                break;
        }
    }
}
