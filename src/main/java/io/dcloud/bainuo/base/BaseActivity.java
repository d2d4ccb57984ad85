/*
 * Base screen that subclasses extend. onCreate stores the activity in BaseApp.mContext, inflates
 * the layout id the subclass returns and binds ButterKnife fields. It then builds one loading
 * dialog, calls initView before initData, and finally styles the status and navigation bars. Both
 * hooks therefore see bound views, and showLoading or dismissLoading work only after onCreate has
 * built the dialog. The toolbar and list helpers look views up by fixed ids, so they need a layout
 * that contains them.
 */
package io.dcloud.bainuo.base;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.tu.loadingdialog.LoadingDailog;
import com.gyf.barlibrary.ImmersionBar;

import io.dcloud.bainuo.R;

public abstract class BaseActivity extends AppCompatActivity {

    private Unbinder mUnbinder;
    private LoadingDailog.Builder loadBuilder;
    private LoadingDailog loadingDailog;

    @Override
    public Resources getResources() {
        // Each call resets the resources to Configuration.setToDefaults values, for example a font
        // scale of 1, so text size does not follow the system setting.
        Resources resources = super.getResources();
        Configuration configuration = new Configuration();
        configuration.setToDefaults();//设置默认
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return resources;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Shared static field: every BaseActivity subclass overwrites it on create, so it holds
        // the most recently created one.
        BaseApp.mContext = this;
        //设置根视图
        setContentView(getActivityLayoutId());
        //子类无需再自行绑定ButterKnife
        mUnbinder = ButterKnife.bind(this);
        loadBuilder = new LoadingDailog.Builder(this)
                .setCancelable(false)
                .setMessage("加载中...")
                .setCancelOutside(true);
        if (loadBuilder != null) {
            loadingDailog = loadBuilder.create();
        }
        initView();
        initData();

        ImmersionBar.with(this)
                .transparentStatusBar()  //透明状态栏
                .transparentNavigationBar()  //透明导航栏
                .fitsSystemWindows(true)
                .statusBarDarkFont(true)//状态栏黑字
                .statusBarColor(R.color.white)
                .fullScreen(false)
                .init();
    }

    public void showLoading() {
        // loadingDailog is built in onCreate, so calling this earlier throws a
        // NullPointerException.
        if (!isFinishing()) {
            loadingDailog.show();
        }
    }

    public void dismissLoading() {
        // Dismisses only a visible dialog, and skips it once the activity is finishing.
        if (loadingDailog.isShowing() && !isFinishing()) {
            loadingDailog.dismiss();
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(mUnbinder != null){
            mUnbinder.unbind();
        }
        // Releases the bar state set up at the end of onCreate.
        ImmersionBar bar = ImmersionBar.with(this);
        if (bar != null) {
            bar.destroy();
        }
    }

    /********************** 抽象函数 ***********************/
    public abstract int getActivityLayoutId();

    protected abstract void initData();

    protected abstract void initView();

    /********************* 公共功能函数 **********************/
    protected void goTo(Class c){
        this.startActivity(new Intent(this, c));
    }

    /** The shared toolbar of a screen that finds its own views: its title, and back closes it. */
    protected void initToolbar(String title) {
        ((TextView) findViewById(R.id.toolbar_title)).setText(title);
        findViewById(R.id.im_back).setOnClickListener(v -> finish());
    }

    /** A list screen (activity_exercise_recode): the toolbar, the list and its empty state. */
    protected RecyclerView initList(String title, int emptyPicture, String emptyText) {
        // Every id looked up here must exist in the current layout, or findViewById returns null
        // and the call fails; the list gets a vertical LinearLayoutManager.
        initToolbar(title);
        findViewById(R.id.img).setBackgroundResource(emptyPicture);
        ((TextView) findViewById(R.id.shoucang)).setText(emptyText);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        return recyclerView;
    }

    /** Shows the empty state of a list screen, or hides it. */
    protected void showEmpty(boolean empty) {
        findViewById(R.id.img).setVisibility(empty ? View.VISIBLE : View.GONE);
        findViewById(R.id.shoucang).setVisibility(empty ? View.VISIBLE : View.GONE);
    }

}
