/*
 * Shows the signed-in user's personal page: loads the profile, routes taps to other screens, and
 * handles logout, contact and avatar upload. initData creates the presenter and sends the profile
 * request with an Authorization header. onStart repeats that request, and all results come back
 * through onScuess, which fills the name, phone and avatar. The profile list and the stu_ fields
 * are shared with the edit-info click and with upload. Avatar upload runs from a picker result in
 * onActivityResult to UploadFile, then to onScuess with an UploadFileBean, and finally to upload,
 * which saves the new file path to the profile.
 */
package io.dcloud.bainuo.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import io.dcloud.bainuo.R;
import io.dcloud.bainuo.activity.ChangePwsActivity;
import io.dcloud.bainuo.activity.login.LoginActivity;
import io.dcloud.bainuo.activity.my.AdviceFeedBackActivity;
import io.dcloud.bainuo.activity.my.MyAddressActivity;
import io.dcloud.bainuo.activity.my.MyOrderActivity;
import io.dcloud.bainuo.activity.my.MyQuestionActivity;
import io.dcloud.bainuo.activity.my.MyQuestionsActivity;
import io.dcloud.bainuo.activity.my.MyTeacherActivity;
import io.dcloud.bainuo.activity.my.UpdateInfoActivity;
import io.dcloud.bainuo.base.BaseFragment;
import io.dcloud.bainuo.base.Constants;
import io.dcloud.bainuo.bean.MyPersonalBean;
import io.dcloud.bainuo.bean.RegistBean;
import io.dcloud.bainuo.bean.UploadFileBean;
import io.dcloud.bainuo.presenter.Contract;
import io.dcloud.bainuo.presenter.MyPresenter.MyPersonalPresenter;
import io.dcloud.bainuo.util.GlideEngine;
import io.dcloud.bainuo.util.GlideUtils;
import io.dcloud.bainuo.util.LogUtils;
import io.dcloud.bainuo.util.SharedPreferencesUtil;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 我的
 */
public class MyZoneFragment extends BaseFragment implements Contract.BaseView {


    /**
     * Butter Knife binds these from fragment_my_zone. Only head, name and phone are read in this
     * class; click handling goes through view ids in onViewClicked instead of these fields.
     */
    @BindView(R.id.head)
    ImageView head;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.coupon_next)
    ImageView couponNext;
    @BindView(R.id.connection_next)
    ImageView connectionNext;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.im_course)
    ImageView imCourse;
    @BindView(R.id.im_order)
    ImageView imOrder;
    @BindView(R.id.im_answer)
    ImageView imAnswer;
    @BindView(R.id.im_teacher)
    ImageView imTeacher;
    @BindView(R.id.im_coupon)
    ImageView imCoupon;
    @BindView(R.id.im_feedback)
    ImageView imFeedback;
    @BindView(R.id.feedback_next)
    ImageView feedbackNext;
    @BindView(R.id.rl_question)
    RelativeLayout rlQuestion;
    @BindView(R.id.rl_coupon)
    RelativeLayout rlCoupon;
    @BindView(R.id.rl_feedback)
    RelativeLayout rlFeedback;
    @BindView(R.id.im_question)
    ImageView imQuestion;
    @BindView(R.id.rl_address)
    RelativeLayout rlAddress;
    @BindView(R.id.rl_connection)
    RelativeLayout rlConnection;
    @BindView(R.id.im_connection)
    ImageView imConnection;
    @BindView(R.id.text_connection)
    TextView textConnection;
    @BindView(R.id.rl_exit_login)
    RelativeLayout rlExitLogin;
    @BindView(R.id.exit_login_next)
    ImageView exitLoginNext;
    @BindView(R.id.text_exit_login)
    TextView textExitLogin;
    @BindView(R.id.im_address)
    ImageView imAddress;
    @BindView(R.id.text_address)
    TextView textAddress;
    @BindView(R.id.text_question)
    TextView textQuestion;
    @BindView(R.id.text_coupon)
    TextView textCoupon;
    @BindView(R.id.text_feedback)
    TextView textFeedback;
    @BindView(R.id.address_next)
    ImageView addressNext;
    @BindView(R.id.question_next)
    ImageView questionNext;
    @BindView(R.id.rl_change_pws)
    RelativeLayout rlChangePws;
    @BindView(R.id.im_exit_login)
    ImageView imExitLogin;
    @BindView(R.id.im_change_pws)
    ImageView imChangePws;
    @BindView(R.id.text_change_pws)
    TextView textChangePws;
    @BindView(R.id.change_pws_next)
    ImageView changePwsNext;
    @BindView(R.id.li_answer)
    LinearLayout liAnswer;
    @BindView(R.id.li_bg)
    LinearLayout liBg;
    @BindView(R.id.li_course)
    LinearLayout liCourse;
    @BindView(R.id.li_order)
    LinearLayout liOrder;
    @BindView(R.id.li_teacher)
    LinearLayout liTeacher;
    /**
     * Header map built once in initData, so it holds the token as read at that moment; onStart
     * reuses the same map.
     */
    private Map<String, Object> myZone;
    /**
     * Profile entries from the last successful load; null until then. The head click and upload
     * read only index 0.
     */
    private List<MyPersonalBean.ListBean> list;
    /**
     * These three hold the values of the last entry seen by the loop in onScuess.
     */
    private String stu_name;
    private String stu_phone;
    private String stu_file;
    /**
     * Created in initData and null before it, which is why onStart checks it.
     */
    private MyPersonalPresenter myPersonalPresenter;
    private Intent intent;


    /**
     * Passing this as the view routes every presenter result to onScuess or onFaile. The token
     * comes from SharedPreferences under the key "token".
     */
    @Override
    protected void initData() {
        ImmersionBar.with(this)
                .transparentStatusBar()
                .transparentNavigationBar()
                .fitsSystemWindows(false)
                .fullScreen(false)
                .init();
        myPersonalPresenter = new MyPersonalPresenter(this);
        String token = SharedPreferencesUtil.getInstance(getContext()).getSP("token");
        myZone = new HashMap<>();
        myZone.put("Authorization", token);
        myPersonalPresenter.postCode(myZone);
    }

    /**
     * Reloads the profile each time the fragment starts again, so edits made in UpdateInfoActivity
     * show on return. The null check skips the reload when initData has not yet created the
     * presenter.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (myPersonalPresenter != null) {
            myPersonalPresenter.postCode(myZone);
        }
    }


    /**
     * Nothing to do here because the views are bound by annotation.
     */
    @Override
    protected void initView(View view) {

    }

    @Override
    public int getFragmentLayoutId() {
        return R.layout.fragment_my_zone;
    }


    /**
     * One handler for every clickable row; it dispatches on the id of the tapped view.
     */
    @OnClick({R.id.head, R.id.li_bg, R.id.rl_coupon, R.id.rl_question, R.id.rl_feedback, R.id.rl_change_pws, R.id.rl_address, R.id.rl_connection,
            R.id.rl_exit_login, R.id.li_teacher, R.id.li_order, R.id.li_answer, R.id.li_course})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.head://编辑个人信息
                Intent intent = new Intent(getContext(), UpdateInfoActivity.class);
                // Extras are added only after a profile has loaded; otherwise UpdateInfoActivity
                // starts with none. Email and address come from the first entry, while name and
                // file come from the fields the onScuess loop filled last.
                if (list != null && list.size() > 0) {
                    intent.putExtra("email", list.get(0).getStu_email());
                    intent.putExtra("address", list.get(0).getStu_address());
                    intent.putExtra("name", stu_name);
                    intent.putExtra("file", stu_file);
                }
                startActivity(intent);
                break;
            case R.id.li_course://我的课程
                // Course goes through the shared tab host instead of an activity, switching to tab
                // index 1; nothing happens if the tab host is not set.
                if (Constants.TAB_HOST != null) {
                    Constants.TAB_HOST.setCurrentTab(1);
                }
                break;
            case R.id.li_order://我的订单
                goTo(MyOrderActivity.class);
                break;
            case R.id.li_answer://我的提问
                goTo(MyQuestionActivity.class);
                break;
            case R.id.li_teacher://我的老师
                goTo(MyTeacherActivity.class);
                break;
            case R.id.rl_question://我的提问
                goTo(MyQuestionsActivity.class);
                break;
            case R.id.rl_feedback://意见反馈
                goTo(AdviceFeedBackActivity.class);
                break;
            case R.id.rl_address://我的地址
                goTo(MyAddressActivity.class);
                break;
            case R.id.rl_connection://联系我们
                getPopupWindow();
                break;
            case R.id.rl_change_pws://修改密码
                Intent intent1 = new Intent(getContext(), ChangePwsActivity.class);
                // Request code 1 is matched in onActivityResult, where a result of "3" brings up
                // the re-login dialog.
                startActivityForResult(intent1, 1);
                break;
            case R.id.rl_exit_login://退出
                final AlertDialog finalAlertDialog = new AlertDialog.Builder(getContext()).
                        setMessage("确定退出登录?").
                        setNegativeButton("取消", null).
                        setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Clearing the preferences drops the stored token. Finishing the
                                // host activity keeps Back from returning to this page after
                                // logout.
                                SharedPreferencesUtil.getInstance(getContext()).clear();
                                Intent intent = new Intent(getContext(), LoginActivity.class);
                                startActivity(intent);
                                getActivity().finish();
                            }
                        }).create();
                // Button colors are set in onShow because AlertDialog.getButton returns null until
                // the dialog has been shown.
                finalAlertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                    @Override
                    public void onShow(DialogInterface dialog) {
                        finalAlertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.lan));
                        finalAlertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.textgray));
                    }
                });

                finalAlertDialog.show();
                break;
        }
    }

    /**
     * Single callback for every presenter request; the result's type decides which branch runs.
     */
    @Override
    public void onScuess(Object data) {
        if (data instanceof MyPersonalBean) {
            MyPersonalBean personalBean = (MyPersonalBean) data;
            int err = personalBean.getErr();//是否登录
            // Only err == 0 updates the page; any other value leaves the earlier name, phone and
            // list in place.
            if (err == 0) {
                list = personalBean.getList();
                if (list != null) {
                    // Each pass overwrites the three fields, so with two entries the second
                    // entry's values win; with one entry they are simply its values.
                    for (int i = 0; i < list.size(); i++) {
                        stu_name = list.get(i).getStu_name();
                        stu_phone = list.get(i).getStu_phone();
                        stu_file = list.get(i).getStu_file();
                    }
                    // Stored under the key "nickname", so the name persists beyond this fragment.
                    SharedPreferencesUtil.getInstance(getContext()).putSP("nickname", stu_name);
                    name.setText(stu_name);
                    phone.setText(stu_phone);
                    // Without an avatar path Glide is given null and shows no picture.
                    if (stu_file == null || stu_file.startsWith("http://")) {
                        GlideUtils.displayRoundImg(getContext(), stu_file, head);
                    } else {
                        GlideUtils.displayRoundImg(getContext(), "http://" + stu_file, head);
                    }
                }
            }

        } else if (data instanceof UploadFileBean) {
            msg = ((UploadFileBean) data).getMsg();
            GlideUtils.displayRoundImg(getContext(), "http://" + msg, head);
            upload(msg);

        } else if (data instanceof RegistBean) {
            ((RegistBean) data).getMsg();
        }
    }

    /**
     * Server path from the latest avatar upload, set in onScuess.
     */
    private String msg;
    /**
     * 上传头像接口
     */

    public void upload(String msg) {
        // The token is read fresh here instead of reusing myZone, and it goes into a separate
        // header map.
        String token = SharedPreferencesUtil.getInstance(getContext()).getSP("token");
        Map<String, Object> headmap = new HashMap<>();
        headmap.put("Authorization", token);
        Map<String, Object> map = new HashMap<>();
        map.put("file", msg);
        // The name is taken from the on-screen text, so it is whatever the last profile load
        // displayed.
        map.put("name", name.getText().toString());//用户名
        // Email and address are sent only when a profile has loaded, and only from its first
        // entry.
        if (list != null && list.size() > 0) {
            map.put("email", list.get(0).getStu_email());//邮箱
            map.put("address", list.get(0).getStu_address());//地址
        }
        myPersonalPresenter.upload(map, headmap);
    }


    /**
     * 获取展示的图片
     */
    private void getShowImage() {

        // Opens the picker for one image with a camera option, cropping at 4:3 and compressing
        // into getPath(). The choice returns to onActivityResult under
        // PictureConfig.CHOOSE_REQUEST.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .maxSelectNum(1)
                .minSelectNum(1)
                .imageSpanCount(3)
                .selectionMode(PictureConfig.SINGLE)
                .previewImage(true)
                .previewVideo(false)
                .enablePreviewAudio(true)
                .isCamera(true)
                .isZoomAnim(true)
                .enableCrop(true)
                .compress(true)
                .synOrAsy(true)
                .compressSavePath(getPath())
                .glideOverride(160, 160)
                .withAspectRatio(4, 3)
                .isGif(false)
                .showCropFrame(true)
                .showCropGrid(false)
                .minimumCompressSize(100)
                .rotateEnabled(true)// 裁剪是否可旋转图片
                .scaleEnabled(true)
                .loadImageEngine(GlideEngine.createGlideEngine())
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * Local path of the last chosen image; it keeps its value between picks.
     */
    private String image_file;

    /**
     * mkdirs returns false both when the folder already exists and when it cannot be made, and
     * both branches return the same path. The result therefore does not depend on whether the
     * folder was created.
     */
    private String getPath() {
        String path = Environment.getExternalStorageDirectory() + "/Luban/image/";
        File file = new File(path);
        if (file.mkdirs()) {
            return path;
        }
        return path;
    }

    /**
     * Only RESULT_OK is handled. Code 1 comes from the change-password screen and CHOOSE_REQUEST
     * from the image picker; any other code is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //获取图片选择
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1) {
                // The string extra "result" is compared with "3" to decide whether the user must
                // log in again.
                if (data.getStringExtra("result").equals("3")) {
                    showTipsDialog();
                }

            } else if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
                if (list.size() > 0) {
                    // Items whose duration is at or above 60216 use their original path; all
                    // others use the processed file chosen below.
                    if (list.get(0).getDuration() >= 60216) {
                        image_file = list.get(0).getPath();
                        LogUtils.e(list.get(0).getPath());
                    } else {
                        LogUtils.e(list.get(0).getPath());
                        // The picker crops and compresses the image as getShowImage asks; that file is the one used.
                        LocalMedia media = list.get(0);
                        // Precedence is compressed path first, then cropped path, then the
                        // original path.
                        image_file = media.isCompressed() ? media.getCompressPath() : media.isCut() ? media.getCutPath() : media.getPath();
                    }
                }
                File file = new File(image_file);
                Log.e("tag", "onActivityResult: " + file);
                RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), file);
                MultipartBody.Part body = MultipartBody.Part.createFormData("upload", file.getName(), requestFile);
                myPersonalPresenter.UploadFile(body);


            }
        }
    }

    /**
     * Not cancelable, so Back or an outside tap cannot dismiss it; the only way out is the confirm
     * button, which opens the login screen.
     */
    public void showTipsDialog() {
        final AlertDialog finalAlertDialog = new AlertDialog.Builder(getContext()).
                setCancelable(false).
                setMessage("请重新登录").
                setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(getContext(), LoginActivity.class);
                        getActivity().startActivity(intent);
                        // Unlike the logout flow, this path leaves the stored preferences as they
                        // are.
                        getActivity().finish();
                    }
                }).create();
        finalAlertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                finalAlertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.lan));
                finalAlertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.textgray));
            }
        });

        finalAlertDialog.show();
    }

    /**
     * Failures are ignored, so the page keeps whatever it showed before.
     */
    @Override
    public void onFaile(String msg) {

    }

    /**
     * Builds a bottom sheet from activity_details_cinema, full width with wrapped height, slid in
     * with pop_shop_anim. Its two text rows each open the dialer through ACTION_DIAL, which fills
     * in the number without placing the call. Setting a background drawable together with
     * outside-touchable lets a tap outside the popup dismiss it.
     */
    private void getPopupWindow() {
        View popupWindow_view = View.inflate(getContext(), R.layout.activity_details_cinema, null);
        final PopupWindow popupWindow = new PopupWindow(popupWindow_view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        //获取屏幕的宽和高
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setAnimationStyle(R.style.pop_shop_anim);
        popupWindow.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

        TextView tou = popupWindow_view.findViewById(R.id.tou);
        TextView jishu = popupWindow_view.findViewById(R.id.jishu);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Restores full opacity when the popup closes by any route.
                backgroundAlpha(1f);
            }
        });
        tou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent data = new Intent();
                data.setAction(Intent.ACTION_DIAL);
                data.setData(Uri.parse("tel:" + "400-555-0100"));
                startActivity(data);
            }
        });
        jishu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent data = new Intent();
                data.setAction(Intent.ACTION_DIAL);
                data.setData(Uri.parse("tel:" + "555-0101"));
                startActivity(data);
            }
        });
        // isShowing is true right after showAtLocation, so the page behind is dimmed to 0.8 while
        // the popup is open.
        if (popupWindow.isShowing()) {
            backgroundAlpha(0.8f);
        }
    }

    /**
     * 设置背景透明度
     */
    public void backgroundAlpha(float bgAlpha) {
        // Changes the alpha of the whole activity window, where 1f is opaque and 0.8f is slightly
        // see-through, and sets FLAG_DIM_BEHIND on that window.
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getActivity().getWindow().setAttributes(lp);
    }
}
