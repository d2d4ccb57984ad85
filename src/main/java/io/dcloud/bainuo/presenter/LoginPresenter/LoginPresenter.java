/*
 * Sends login parameters through RxJavaDataImp.getData, parses the reply into a LoginBean with
 * Gson and hands it to the LoginActivity given at construction. Body read errors and request
 * errors both end in the activity's onFaile with the throwable's message.
 */
package io.dcloud.bainuo.presenter.LoginPresenter;

import android.util.Log;

import com.google.gson.Gson;

import io.dcloud.bainuo.activity.login.LoginActivity;
import io.dcloud.bainuo.base.LoginBean;
import io.dcloud.bainuo.model.RxJavaDataImp;
import io.dcloud.bainuo.presenter.Contract;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.Map;

import okhttp3.ResponseBody;

public class LoginPresenter implements Contract.BasePresenter {

    private RxJavaDataImp rxJavaDataImp;
    /**
     * Final and set once. The callbacks use it without a null check, so the constructor needs a
     * non-null activity.
     */
    private final LoginActivity mLoginActivity;

    public LoginPresenter( LoginActivity mLoginActivity) {
        this.mLoginActivity=mLoginActivity;
        rxJavaDataImp = new RxJavaDataImp();
    }

    public void starts(Map<String,Object> param) {
        // This getData overload takes only the parameter map, with no separate header map.
        rxJavaDataImp.getData("http://student.api.course.example/login/login", param,new Observer<ResponseBody>() {
            @Override
            public void onNext(ResponseBody body) {
                try {
                    String json = body.string();
                    LoginBean loginBean = new Gson().fromJson(json, LoginBean.class);
                    mLoginActivity.onScuess(loginBean);

                } catch (IOException e) {
                    e.printStackTrace();
                    // Routes a body read failure into onError so the activity still receives
                    // onFaile.
                    onError(e);
                }
            }

            @Override
            public void onError(Throwable e) {
                Log.i("error", e.getMessage() + "==========");
                mLoginActivity.onFaile(e.getMessage());
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onSubscribe(Disposable d) {

            }
        });
    }
    @Override
    public void start() {

    }
}
