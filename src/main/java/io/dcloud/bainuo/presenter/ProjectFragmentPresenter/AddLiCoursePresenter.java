/*
 * Sends a single request for SpeedPlayActivity through RxJavaDataImp.getData, with a header map
 * and a parameter map. The reply body is parsed with Gson into a RegistBean and handed to the
 * activity's onScuess. Failures are logged under the tag "errors" and passed to onFaile. Both
 * callbacks skip the activity when the stored reference is null.
 */
package io.dcloud.bainuo.presenter.ProjectFragmentPresenter;

import android.util.Log;

import com.google.gson.Gson;

import io.dcloud.bainuo.activity.video.SpeedPlayActivity;
import io.dcloud.bainuo.bean.RegistBean;
import io.dcloud.bainuo.model.RxJavaDataImp;
import io.dcloud.bainuo.presenter.Contract;
import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.Map;

import okhttp3.ResponseBody;

public class AddLiCoursePresenter implements Contract.BasePresenter {

    private RxJavaDataImp rxJavaDataImp;
    private SpeedPlayActivity speedPlayActivity;

    public AddLiCoursePresenter(SpeedPlayActivity speedPlayActivity) {
        this.speedPlayActivity = speedPlayActivity;
        rxJavaDataImp = new RxJavaDataImp();
    }

    /**
     * The header map goes to getData before the parameter map, the reverse of this method's
     * parameter order.
     */
    public void addlistenerCourse(Map<String, Object> map, Map<String, Object> headmap) {
        rxJavaDataImp.getData("http://api.course-app.example/class/r_add", headmap, map, new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(@NonNull ResponseBody body) {
                try {
                    String json = body.string();
                    RegistBean registBean = new Gson().fromJson(json, RegistBean.class);

                    // The null check means a presenter built with a null activity still parses the
                    // reply but delivers it nowhere.
                    if (speedPlayActivity!=null){
                        speedPlayActivity.onScuess(registBean);
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                    // Read failures are routed into onError, so they take the same null-checked
                    // path to onFaile.
                    onError(e);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                Log.i("errors", e.getMessage() + "==========");
                if (speedPlayActivity!=null){
                    speedPlayActivity.onFaile(e.getMessage());
                }

            }

            @Override
            public void onComplete() {
            }
        });
    }

    @Override
    public void start() {

    }

}
