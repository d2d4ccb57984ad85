/*
 * Base fragment that builds its view in a fixed order. It inflates the subclass layout, binds
 * ButterKnife, calls initView(view), builds the loading dialog, resets resources to the default
 * configuration and styles the system bars. It then looks up the progress bar when mflag is true
 * and finally calls initData. Because the dialog is created after initView, showLoading called
 * from initView does nothing; from initData on, it works.
 */
package io.dcloud.bainuo.base;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.tu.loadingdialog.LoadingDailog;
import com.gyf.barlibrary.ImmersionBar;

import io.dcloud.bainuo.R;

public abstract class BaseFragment extends Fragment {
    protected ProgressBar mProgressBar;
    /**
     * Must be true before onCreateView runs for mProgressBar to be looked up; such subclasses also
     * override getProgressId.
     */
    protected boolean mflag;
    private LoadingDailog.Builder loadBuilder;
    private LoadingDailog loadingDailog;
    private Unbinder mUnbinder;

    //模版方法设计模式
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getFragmentLayoutId(), container, false);
        mUnbinder = ButterKnife.bind(this, view);
        initView(view);
        loadBuilder = new LoadingDailog.Builder(getContext())
                .setCancelable(false)
                .setMessage("加载中...")
                .setCancelOutside(true);
        if (loadBuilder != null) {
            loadingDailog = loadBuilder.create();
        }
        //重置为默认配置
        Resources resources = getContext().getResources();
        Configuration configuration = new android.content.res.Configuration();
        configuration.setToDefaults();//设置默认
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        ImmersionBar.with(this)
                .transparentStatusBar()  //透明状态栏
                .transparentNavigationBar()  //透明导航栏
                .fitsSystemWindows(true)
                .fullScreen(false)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white)
                .init();
        if (mflag) {
            initProgressBar(view);
        }

        initData();
        return view;
    }

    protected void initProgressBar(View view) {
        mProgressBar = view.findViewById(getProgressId());
    }

    protected int getProgressId() {
        return 0;
    }

    public void showLoading() {
        // Null-checked and wrapped in try, so a call before the dialog exists, or a failing show,
        // is ignored.
        try {
            if (loadingDailog != null) {
                loadingDailog.show();
            }
        } catch (Exception ignored) {
        }
    }

    public void dismissLoading() {
        try {
            if (loadingDailog != null) {
                loadingDailog.dismiss();
            }
        } catch (Exception ignored) {
        }
    }

    public abstract int getFragmentLayoutId();

    protected abstract void initData();

    protected abstract void initView(View view);

    @Override
    public void onDestroy() {
        super.onDestroy();
        mUnbinder.unbind();
        super.onDestroy();
    }

    protected void goTo(Class c){
        // Uses getContext, so it needs the fragment to be attached.
        this.startActivity(new Intent(getContext(), c));
    }
}
