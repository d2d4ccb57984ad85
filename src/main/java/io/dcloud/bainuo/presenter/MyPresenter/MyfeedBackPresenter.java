/*
 * Serves AdviceFeedBackActivity with two requests through one RxJavaDataImp. postCode uses the
 * same call and MyPersonalBean parsing as MyPersonalPresenter.postCode. feed_add sends a header
 * map and a parameter map and parses the reply as RegistBean. Results from both requests go to the
 * activity's onScuess, and failures from both are logged and passed to onFaile.
 */
package io.dcloud.bainuo.presenter.MyPresenter;

import android.util.Log;

import com.google.gson.Gson;

import io.dcloud.bainuo.activity.my.AdviceFeedBackActivity;
import io.dcloud.bainuo.bean.MyPersonalBean;
import io.dcloud.bainuo.bean.RegistBean;
import io.dcloud.bainuo.model.RxJavaDataImp;
import io.dcloud.bainuo.presenter.Contract;
import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.Map;

import okhttp3.ResponseBody;

public class MyfeedBackPresenter implements Contract.BasePresenter {

    private RxJavaDataImp rxJavaDataImp;
    /**
     * Dereferenced without null checks in both observers, so a non-null activity is required at
     * construction.
     */
    private AdviceFeedBackActivity adviceFeedBackActivity;

    public MyfeedBackPresenter(AdviceFeedBackActivity adviceFeedBackActivity) {
        this.adviceFeedBackActivity = adviceFeedBackActivity;
        rxJavaDataImp = new RxJavaDataImp();
    }

    /**
     * Makes the same request and parses the same bean type as MyPersonalPresenter.postCode; only
     * the receiving view differs.
     */
    public void postCode(Map<String, Object> map) {

        rxJavaDataImp.postDatas("http://api.course-app.example/blem/u_list", map, new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(@NonNull ResponseBody body) {
                try {
                    String json = body.string();
                    MyPersonalBean myPersonalBean = new Gson().fromJson(json, MyPersonalBean.class);
                    // The activity gets a MyPersonalBean here and a RegistBean from feed_add, so
                    // the bean type tells it which request answered.
                    adviceFeedBackActivity.onScuess(myPersonalBean);
                } catch (IOException e) {
                    e.printStackTrace();
                    onError(e);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                Log.i("error", e.getMessage() + "==========");
                adviceFeedBackActivity.onFaile(e.getMessage());
            }

            @Override
            public void onComplete() {
            }
        });

    }

    @Override
    public void start() {

    }


    /**
     * The header map is passed to getData ahead of the parameter map, the reverse of this method's
     * parameter order.
     */
    public void feed_add(Map<String, Object> map, Map<String, Object> headmap) {
        rxJavaDataImp.getData("http://api.course-app.example/blem/f_add", headmap, map, new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(@NonNull ResponseBody body) {
                try {
                    String json = body.string();
                    RegistBean feedBean = new Gson().fromJson(json, RegistBean.class);
                    adviceFeedBackActivity.onScuess(feedBean);
                } catch (IOException e) {
                    e.printStackTrace();
                    // A failed body read goes to this observer's onError and so reaches onFaile
                    // like a network error.
                    onError(e);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                Log.i("error", e.getMessage() + "==========");
                adviceFeedBackActivity.onFaile(e.getMessage());

            }

            @Override
            public void onComplete() {

            }
        });
    }
}
