/*
 * Drives the home screen. On start it reads the saved token and class choice, then asks
 * MainFragmentPresenter for the bought classes, the update info and, for one class id, the banner
 * images and recommended courses; successful replies arrive in onScuess, which branches on the
 * bean type. The spinner lists the bought classes. Choosing one stores cid, class_type and
 * selectId with SharedPreferencesUtil and reloads banner and recommendations, so the next start
 * restores that choice. The update reply may open a dialog that downloads the APK with OkHttp and
 * hands it to the installer through IntentUtil.
 */
package io.dcloud.bainuo.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.to.aboomy.banner.Banner;
import com.to.aboomy.banner.HolderCreator;
import com.to.aboomy.banner.IndicatorView;

import io.dcloud.bainuo.R;
import io.dcloud.bainuo.activity.course.MyCourseActivity;
import io.dcloud.bainuo.activity.course.RecodeActivity;
import io.dcloud.bainuo.activity.my.MyOrderActivity;
import io.dcloud.bainuo.activity.my.MyQuestionActivity;
import io.dcloud.bainuo.activity.my.MyTeacherActivity;
import io.dcloud.bainuo.adapter.RecommClassAdapter;
import io.dcloud.bainuo.base.BaseFragment;
import io.dcloud.bainuo.base.Constants;
import io.dcloud.bainuo.bean.BannerListBean;
import io.dcloud.bainuo.bean.BuyClassBean;
import io.dcloud.bainuo.bean.RecommentBean;
import io.dcloud.bainuo.bean.UpdateBean;
import io.dcloud.bainuo.presenter.Contract;
import io.dcloud.bainuo.presenter.MainPresenter.MainFragmentPresenter;
import io.dcloud.bainuo.util.OtherUtils;
import io.dcloud.bainuo.util.SharedPreferencesUtil;
import io.dcloud.bainuo.util.UpdateUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Implements Contract.BaseView so the presenter reports results through onScuess and failures
 * through onFaile.
 */
public class MainFragment extends BaseFragment implements Contract.BaseView {
    @BindView(R.id.my_course)
    TextView myCourse;
    @BindView(R.id.question)
    TextView question;
    @BindView(R.id.my_answer)
    TextView myAnswer;
    @BindView(R.id.listener)
    TextView listener;
    @BindView(R.id.teacher)
    TextView teacher;
    @BindView(R.id.order)
    TextView order;
    @BindView(R.id.live_courses)
    TextView liveCourses;
    @BindView(R.id.recode)
    TextView recode;
    @BindView(R.id.im_course)
    ImageView imCourse;
    @BindView(R.id.im_question)
    ImageView imQuestion;
    @BindView(R.id.im_answer)
    ImageView imAnswer;
    @BindView(R.id.im_listener)
    ImageView imListener;
    @BindView(R.id.im_teacher)
    ImageView imTeacher;
    @BindView(R.id.im_order)
    ImageView imOrder;
    @BindView(R.id.im_live_courses)
    ImageView imLiveCourses;
    @BindView(R.id.im_recode)
    ImageView imRecode;
    @BindView(R.id.banner1)
    Banner banner1;
    @BindView(R.id.re_course)
    RelativeLayout reCourse;
    @BindView(R.id.re_question)
    RelativeLayout reQuestion;
    @BindView(R.id.re_answer)
    RelativeLayout reAnswer;
    @BindView(R.id.re_listener)
    RelativeLayout reListener;
    @BindView(R.id.re_teacher)
    RelativeLayout reTeacher;
    @BindView(R.id.re_order)
    RelativeLayout reOrder;
    @BindView(R.id.re_live)
    RelativeLayout reLive;
    @BindView(R.id.re_recode)
    RelativeLayout reRecode;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.rl_see_more)
    LinearLayout rlSeeMore;
    @BindView(R.id.spinner)
    Spinner spinner;
    /**
     * Request headers sent with every presenter call; built once in initData and holding only the
     * Authorization token.
     */
    private Map<String, Object> headmap;
    /**
     * Request body holding the class id; setBannerList and setReClass each replace it with a fresh
     * map before passing it to the presenter.
     */
    private Map<String, Object> bannermap;
    @BindView(R.id.lin)
    LinearLayout lin;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.wu)
    TextView wu;
    @BindView(R.id.class_type)
    TextView classType;
    private MainFragmentPresenter mainFragmentPresenter;
    private ProgressDialog progressDialog;
    private List<String> imglist;
    private List<String> classname;
    /**
     * Class id restored from preferences at start; it is only read in initData, and later choices
     * pass the id straight from the bought-class list.
     */
    private String cid;
    private ArrayAdapter<String> adapter;
    /**
     * Spinner position of the chosen class, persisted as text under selectId and parsed back in
     * initData, so an empty saved value keeps 0.
     */
    private int selectId = 0;
    /**
     * True until the spinner's first selection callback fires, which the first listener uses to
     * hide the automatically selected row.
     */
    boolean isSpinnerFirst = true;
    /**
     * Saved class label; when empty, onScuess picks the first bought class as the default.
     */
    private String class_type;
    /**
     * Measured height of lin in pixels, used to place the spinner drop-down just below that
     * layout.
     */
    private int height1;

    @Override
    protected void initView(View view) {

    }

    @Override
    public int getFragmentLayoutId() {
        return R.layout.fragment_main;
    }

    @Override
    protected void initData() {
        //获取保存的token
        String token = SharedPreferencesUtil.getInstance(getContext()).getSP("token");
        // Every presenter request shares this map, so the token read above must be in place before
        // the first call below.
        headmap = new HashMap<>();
        headmap.put("Authorization",token);
        mainFragmentPresenter = new MainFragmentPresenter(this);
        // Asks for the latest app version; the UpdateBean reply is compared with the installed
        // version in onScuess.
        mainFragmentPresenter.update("http://api.sample.example/login/a_get");
        class_type = SharedPreferencesUtil.getInstance(getContext()).getSP("class_type");
        cid= SharedPreferencesUtil.getInstance(getContext()).getSP("cid");
        //请求购买的网课
        String savedSelectId = SharedPreferencesUtil.getInstance(getContext()).getSP("selectId");
        // Integer.valueOf would throw on an empty value, so the saved position is parsed only when
        // one was stored.
        if(!TextUtils.isEmpty(savedSelectId)){
            selectId = Integer.valueOf(savedSelectId);
        }
        // With a saved class the banner and recommendations load at once for the saved cid,
        // without waiting for the class list. Both branches still request the bought classes,
        // because that reply fills the spinner.
        if(!TextUtils.isEmpty(class_type)){
            classType.setText(class_type);
            setBannerList(cid);
            setReClass(cid);
            mainFragmentPresenter.buyClass(headmap);
        }else {
            mainFragmentPresenter.buyClass(headmap);
        }
        // The loading indicator is dismissed by the BuyClassBean reply or by onFaile.
        showLoading();
        adapter = new ArrayAdapter<>(getContext(), R.layout.simple_spinner);
        //设置下拉列表框下拉的样式
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        //设置下拉列表框下拉的宽高
        spinner.setDropDownWidth(2000);
        // A fixed offset that holds only until lin has been measured by the layout listener below.
        spinner.setDropDownVerticalOffset(90);
         lin.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
             @Override
             public void onGlobalLayout() {
                 // Removing the listener on its first call makes the measurement run once instead
                 // of on every layout pass.
                 lin.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                 height1 = lin.getMeasuredHeight();
                 if(spinner!=null){
                     Log.e("tag", "onGlobalLayout: "+height1);
                     // For example, a measured height of 120 px puts the drop-down 112 px below
                     // the spinner's top.
                     spinner.setDropDownVerticalOffset(height1-8);
                 }
             }
         });
        //为下拉列表设置适配器
        spinner.setAdapter(adapter);
       //监听spinner的选中
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                //去除默认选中
                if (isSpinnerFirst){
                    // The spinner reports its initial item without user action; hiding that row's
                    // view means no class appears chosen until one really is.
                    view.setVisibility(View.INVISIBLE);
                }
                isSpinnerFirst=false;
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    @OnClick({R.id.re_course, R.id.re_question, R.id.re_answer, R.id.re_listener, R.id.re_teacher, R.id.re_order, R.id.re_live, R.id.re_recode, R.id.rl_see_more})
    public void onViewClicked(View view) {
        // Three tiles switch tabs of Constants.TAB_HOST (1, 3 and 2); the others open an activity
        // through goTo. rl_see_more is bound to this method but matches no case, so its clicks do
        // nothing.
        switch (view.getId()) {
            case R.id.re_teacher:
                //我的老师
                goTo(MyTeacherActivity.class);
                break;
            case R.id.re_course:
                if (Constants.TAB_HOST != null) {
                    Constants.TAB_HOST.setCurrentTab(1);
                }
                break;
            case R.id.re_question:
                if (Constants.TAB_HOST != null) {
                    Constants.TAB_HOST.setCurrentTab(3);
                }
                break;
            case R.id.re_answer:
                goTo(MyQuestionActivity.class);
                break;
            case R.id.re_listener:
                goTo(MyCourseActivity.class);
                //我的录课

                break;

            case R.id.re_order:
                goTo(MyOrderActivity.class);
                break;
            case R.id.re_live:
                if (Constants.TAB_HOST != null) {
                    Constants.TAB_HOST.setCurrentTab(2);
                }
                break;
            case R.id.re_recode:
                //录播课程
                goTo(RecodeActivity.class);
                break;
        }
    }

    //设置banner图的数据
    public void setBannerList(String cid){
        // Concatenating with an empty string turns a null cid into the text null instead of
        // throwing.
        bannermap = new HashMap<>();
        bannermap.put("cid",""+cid);
        mainFragmentPresenter.bannerlist(bannermap,headmap);
    }
    //推荐课程
    public void setReClass(String cid){
        // Reuses the bannermap field with a new map, so the banner request made just before keeps
        // its own map.
        bannermap = new HashMap<>();
        bannermap.put("cid",""+cid);
        mainFragmentPresenter.recommentClass(bannermap,headmap);
    }

    @Override
    public void onScuess(Object bean) {
        // The class list reply: a total above 0 hides the img and wu placeholders, fills the
        // spinner and installs the listener that reacts to user choices.
        if (bean instanceof BuyClassBean) {
            classname = new ArrayList<>();
            BuyClassBean.DateBean data = ((BuyClassBean) bean).getDate();
            if (data != null) {
                int total = data.getTotal();
                Log.e("tag", "onScuess: " + total);
                //请求购买(total>0)
                if (total > 0) {
                    img.setVisibility(View.GONE);
                    wu.setVisibility(View.GONE);
                    final List<BuyClassBean.DateBean.ListBean> list = data.getList();
                    for (int i = 0; i < list.size(); i++) {
                        String class_cname = list.get(i).getClass_cname();
                        classname.add(class_cname);
                    }
                    // Restores the position saved by an earlier choice before the names are added.
                    spinner.setSelection(selectId);
                    adapter.addAll(classname);
                    // Replaces the listener set in initData, so from here on every selection is
                    // persisted and reloads the banner and recommendations for that class.
                    spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                            // Position i indexes both classname and list, since classname was
                            // filled from list in the same order.
                            selectId = i;
                           classType.setText(classname.get(i));
                           SharedPreferencesUtil.getInstance(getContext()).putSP("cid",""+list.get(i).getClass_cid());
                           SharedPreferencesUtil.getInstance(getContext()).putSP("class_type",""+classname.get(i));
                           SharedPreferencesUtil.getInstance(getContext()).putSP("selectId",""+selectId);
                           //设置banner图片
                           setBannerList(""+list.get(i).getClass_cid());
                           //设置推荐课程
                           setReClass(""+list.get(i).getClass_cid());
                            }

                        @Override
                        public void onNothingSelected(AdapterView<?> adapterView) {

                        }
                    });
                    // Runs only when no class was saved yet. It picks the first bought class,
                    // stores it with selectId 0 and loads its banner and recommendations, so the
                    // next start takes the saved-class path in initData.
                    if(list!=null&&list.size()>0&&TextUtils.isEmpty(class_type)){
                        String class_cname = list.get(0).getClass_cname();
                        classType.setText(class_cname);
                        int class_cid = list.get(0).getClass_cid();
                        SharedPreferencesUtil.getInstance(getContext()).putSP("cid",""+class_cid);
                        SharedPreferencesUtil.getInstance(getContext()).putSP("class_type",""+class_cname);
                        //选中从第一个开始
                        SharedPreferencesUtil.getInstance(getContext()).putSP("selectId","0");
                        //设置banner图片
                        setBannerList(""+class_cid);
                        //设置推荐课程
                        setReClass(""+class_cid);
                    }
                }
            }
            // Dismissed for any BuyClassBean, including one with no data or a total of 0.
            dismissLoading();
        } else
            //setbanner
            if (bean instanceof BannerListBean) {
            // A new list on each reply, so pages from the previously selected class are not kept.
            imglist = new ArrayList<>();
            BannerListBean.ListBeanX list = ((BannerListBean) bean).getList();
            if (list != null) {
                List<BannerListBean.ListBeanX.ListBean> list1 = list.getList();
                for (int i = 0; i < list1.size(); i++) {
                    String rot_file = list1.get(i).getRot().getRot_file();
                    imglist.add("http://" + rot_file);
                }
                initBanner1(imglist);
            }
        } else if (bean instanceof RecommentBean) {
            RecommentBean.ListBeanX list = ((RecommentBean) bean).getList();
            if (list != null) {
                final List<RecommentBean.ListBeanX.ListBean> list1 = list.getList();
                // With no recommended courses the img and wu placeholders show and the list is
                // cleared, so courses from the previous class disappear.
                if (list1 == null || list1.isEmpty()) {
                    img.setVisibility(View.VISIBLE);
                    wu.setVisibility(View.VISIBLE);
                    recyclerView.setAdapter(null);
                } else {
                    img.setVisibility(View.GONE);
                    wu.setVisibility(View.GONE);
                    // A new adapter and layout manager are set on each reply, replacing those of
                    // the previous class.
                    RecommClassAdapter classAdapter = new RecommClassAdapter(1, list1);
                    recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                    recyclerView.setAdapter(classAdapter);
                    classAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                        @Override
                        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                            // The URL is read for the tapped row before the switch on the tapped
                            // child's id.
                            String c_class_url = list1.get(position).getClassX().getC_class_url();
                            switch (view.getId()) {
                                case R.id.seedetail:
                                    if (c_class_url != null && !c_class_url.equals("")) {
                                    }
                                    break;
                            }
                        }
                    });
                }
            }
        } else if (bean instanceof UpdateBean) {
            //app版本更新的实体类
            UpdateBean.InfoBean info = ((UpdateBean) bean).getInfo();
            // The server version arrives as a number such as 4.1, so the installed version name
            // must also parse as a single decimal for Double.valueOf below.
            Double androidHighVersions = info.getAndroidHighVersions();
            //获取当前的版本号
            String versionName = UpdateUtil.getInstance().getVersionName(getContext());
            //版本比较
            String highVersionsUrl = info.getHighVersionsUrl();
            BigDecimal decimal = new BigDecimal(androidHighVersions);
            BigDecimal decimal1 = new BigDecimal(Double.valueOf(versionName));
            // compareTo gives 1 only when the server version is higher; for example 4.1 against
            // 4.0 opens the dialog, while equal or lower versions do nothing.
            int i = decimal.compareTo(decimal1);
            if (i==1){
                showDialog(highVersionsUrl);
            }
        }
    }

    //判断是否升级  4.0  4.1
    public boolean updateApp(String n1,String n2){
        // Returns true when n2 is newer than n1, comparing dot-separated parts as integers. For n1
        // 4 and n2 4.1, n1 is padded to 4.0; 4 equals 4, then 1 exceeds 0, so the result is true.
        String[] s1 = n1.split("\\.");
        String[] s2 = n2.split("\\.");
        // Only the shorter n1 is padded; if n1 has more parts, the extra parts are never compared,
        // so 4.0.1 against 4.0 gives false.
        if(s1.length<s2.length){
            int i = s2.length - s1.length;
            for(int j=0;j<i;j++){
                n1+=".0";
            }
            s1 = n1.split("\\.");
        }
        // A part that is not a number makes parseInt throw; the exception is logged and the method
        // reports no update.
        try{
            for(int k=0;k<s2.length;k++){
                if (Integer.parseInt(s2[k])>Integer.parseInt(s1[k])) {
                    return true;
                }
                // The first part that differs decides.
                if (Integer.parseInt(s2[k])<Integer.parseInt(s1[k])) {
                    return false;
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return false;
    }

    //弹出升级提示
    public void showDialog(final String path){
        // Not cancelable, so back presses and outside taps cannot dismiss it; only the cancel
        // button (which has no listener) or the confirm button, which starts the download, closes
        // it.
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(R.string.banben)
                .setMessage(R.string.geng)
                .setCancelable(false)
                .setNegativeButton("取消", null)
                .setPositiveButton(R.string.sure, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        //下载
                        downLoad(path);
                    }
                }).show();
    }

    @Override
    public void onFaile(String msg) {
        // A failed request ends the loading shown in initData as a reply does.
        dismissLoading();
    }

    private void initBanner1(List<String> list) {
        // Sets the page-view factory before setPages below, so each banner image is built by
        // ImageHolderCreator.
        banner1.setHolderCreator(new ImageHolderCreator());

        banner1.setOuterPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int i) {
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });

        // Indicator dots are black, with the current page's dot white.
        banner1.setIndicator(new IndicatorView(getContext())
                .setIndicatorColor(Color.BLACK)
                .setIndicatorSelectorColor(Color.WHITE));

        // Ten dp is converted to pixels for the current screen density before being applied.
        banner1.setPageMargin(OtherUtils.dip2px(getContext(), 10)
                , OtherUtils.dip2px(getContext(), 10));//设置边距和页面间距
        // Setting the pages last means the holder creator, indicator and margins are already in
        // place when the pages are built.
        banner1.setPages(list);
    }

    /**
     * Builds one ImageView per banner page; the page object o is one of the http URLs collected in
     * onScuess.
     */
    public class ImageHolderCreator implements HolderCreator {
        @Override
        public View createView(Context context, int i, Object o) {
            ImageView imageView = new ImageView(context);
            // FIT_XY stretches the image to fill the page, ignoring its aspect ratio.
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            //设置圆角
            RequestOptions options =RequestOptions.bitmapTransform(new RoundedCorners(10))
                    .override(300,300);
            Glide.with(imageView)
                    .load(o)
                    .apply(options)
                    .into(imageView);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {


                }
            });
            return imageView;
        }
    }
    /**
     *
     * 下载apk安装包
     *
     * @param url
     */
    //下载
    boolean isloading = true;
    /**
     * Downloads the APK at url on an OkHttp background thread, saves it under the external storage
     * root, named after the URL's last path segment, and then starts the installer.
     */
    private void downLoad(final String url) {
        //构建进度条对象
         progressDialog = new ProgressDialog(getContext());
        //okhttp的get请求
        OkHttpClient client = new OkHttpClient.Builder().build();
         Request request = new Request.Builder().url(url).get().build();
        client.newCall(request).enqueue(new Callback() {
            private long contentLength;
            @Override
            public void onFailure(Call call, IOException e) {
             // A failed request is only logged; no dialog has been shown yet at this point.
             Log.e("tag", "onFailure: "+e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // onResponse runs on an OkHttp worker thread, so the dialog is set up through
                // runOnUiThread while the file is written here.
                final ResponseBody body = response.body();
                final InputStream is = body.byteStream();
                byte[] bytes = new byte[1024];
                int len = -1;
                // For a URL ending in /app.apk the file is saved as app.apk.
                String[] split = url.split("/");
                if(split!=null){
                    String appName = split[split.length - 1];
                    //创建file对象，指定外部存储的路径，路径 +  文件名
                    if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){
                        //外部存储的路径
                        File externalStorageDirectory = Environment.getExternalStorageDirectory();
                        File file = new File(externalStorageDirectory,appName);
                        // Read here, before the loop below uses it for the progress.
                        contentLength = body.contentLength();
                        getActivity().runOnUiThread(()->{
                            //显示进度窗口
                            progressDialog.setTitle("正在下载中");
                            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                            progressDialog.setCanceledOnTouchOutside(false);
                            progressDialog.setCancelable(false);
                            if(isloading){
                                progressDialog.show();
                                isloading = false;
                            }
                        });
                        // The stream is copied in 1024-byte chunks into a file that replaces any
                        // earlier file of the same name.
                        FileOutputStream fos = new FileOutputStream(file);
                        int allLen = 0;
                        while ((len=is.read(bytes))!=-1){
                            fos.write(bytes,0,len);
                            allLen+=len;
                            // Percentage of the reported length; for example 512000 of 1024000
                            // bytes gives 50.
                            int progress =(int)((allLen*1.0f/contentLength)*100);
                            //改变进度
                            progressDialog.setProgress(progress);
                        }
                        fos.close();
                        is.close();
                        // The screen may have been left (or recreated) during the download; the file stays.
                        Activity activity = getActivity();
                        if (activity == null) {
                            return;
                        }
                        // The dialog is dismissed and the installer started on the UI thread,
                        // using the activity checked just above.
                        activity.runOnUiThread(()->{
                            progressDialog.dismiss();
                            Log.e("tag", "onResponse: ");
                            String absolutePath = file.getAbsolutePath();
                                    Intent installAppIntent = IntentUtil.getInstallAppIntent(activity, absolutePath);
                                    activity.startActivity(installAppIntent);
                        });
                    }
                }
            }
        });
    }

    /**
     * 名称：安装apk的工具类
     */
    public static class IntentUtil {
        /**
         * Builds an intent that asks the system to install the APK at appSrc, or returns null when
         * no file exists there.
         */
        public static Intent getInstallAppIntent(Context context, String appSrc) {
            File file = new File(appSrc);
            if (!file.exists()) {
                return null;
            }
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // Grants the installer read access to the content URI used on newer systems.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // Needed because the context passed in might not be an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Uri data;
            // From Android N on, file URIs passed to other apps throw FileUriExposedException, so
            // the file is exposed through the FileProvider whose authority is the package name
            // plus .fileProvider. That provider must be declared in the manifest.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                data = FileProvider.getUriForFile(context, context.getPackageName() + ".fileProvider", file);
                Log.e("tag", "getInstallAppIntent: "+context.getPackageName() + ".fileProvider");
                intent.setDataAndType(data, "application/vnd.android.package-archive");
            } else {
                // Older systems accept a plain file URI.
                data = Uri.fromFile(file);
                intent.setDataAndType(data, "application/vnd.android.package-archive");
            }
            return intent;
        }
    }

}
