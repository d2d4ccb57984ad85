/*
 * Fetches one list from the server for MyTeacherActivity. The Map passed to postCode goes to
 * RxJavaDataImp.postDatas. The reply body is parsed with Gson into a MyTeacherBean and handed to
 * the activity's onScuess, and any failure is logged and passed to onFaile.
 */
package io.dcloud.bainuo.presenter.MyPresenter;

import android.util.Log;

import com.google.gson.Gson;

import io.dcloud.bainuo.activity.my.MyTeacherActivity;
import io.dcloud.bainuo.bean.MyTeacherBean;
import io.dcloud.bainuo.model.RxJavaDataImp;
import io.dcloud.bainuo.presenter.Contract;
import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.Map;

import okhttp3.ResponseBody;

public class MyTeacherPresenter implements Contract.BasePresenter {

    private RxJavaDataImp rxJavaDataImp;
    /**
     * This field is used without a null check, so the constructor must be given a non-null
     * activity.
     */
    private MyTeacherActivity mMyTeacherActivity;

    public MyTeacherPresenter(MyTeacherActivity myTeacherActivity) {
        mMyTeacherActivity=myTeacherActivity;
        rxJavaDataImp = new RxJavaDataImp();
    }


    @Override
    public void start() {

    }

    /**
     * Sends the map without a header map. onComplete does nothing, so onNext is the only place
     * that delivers a result.
     */
    public void postCode(Map<String, Object> map) {

        rxJavaDataImp.postDatas("http://api.course-app.example/blem/t_list", map, new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(@NonNull ResponseBody body) {
                try {
                    String json = body.string();
                    MyTeacherBean myTeacherBean = new Gson().fromJson(json, MyTeacherBean.class);
                    mMyTeacherActivity.onScuess(myTeacherBean);
                } catch (IOException e) {
                    e.printStackTrace();
                    // Sends a body-read failure to onError, so the activity gets it through
                    // onFaile like any other failure.
                    onError(e);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                Log.i("error",e.getMessage()+"==========");
                mMyTeacherActivity.onFaile(e.getMessage());
            }

            @Override
            public void onComplete() {
            }
        });

    }
}
