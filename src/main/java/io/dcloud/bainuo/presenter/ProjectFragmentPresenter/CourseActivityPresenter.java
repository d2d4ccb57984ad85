/*
 * Gives MyCourseActivity two requests that share one RxJavaDataImp. listenerCourse fetches data
 * with postData and parses it as ListenerCourseBean. deletelisten calls getData and parses the
 * reply as RegistBean. Both requests pass the header map ahead of the parameter map. Both deliver
 * results to the activity's onScuess and failures to onFaile, and both skip the activity when it
 * is null.
 */
package io.dcloud.bainuo.presenter.ProjectFragmentPresenter;

import android.util.Log;

import com.google.gson.Gson;

import io.dcloud.bainuo.activity.course.MyCourseActivity;
import io.dcloud.bainuo.bean.ListenerCourseBean;
import io.dcloud.bainuo.bean.RegistBean;
import io.dcloud.bainuo.model.RxJavaDataImp;
import io.dcloud.bainuo.presenter.Contract;
import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.Map;

import okhttp3.ResponseBody;

public class CourseActivityPresenter implements Contract.BasePresenter {

    private RxJavaDataImp rxJavaDataImp;
    private MyCourseActivity myCourseActivity;

    public CourseActivityPresenter(MyCourseActivity myCourseActivity) {
        this.myCourseActivity = myCourseActivity;
        rxJavaDataImp = new RxJavaDataImp();
    }

    /**
     * The header map is the second argument to postData and the parameter map the third.
     */
    public void listenerCourse(Map<String, Object> map, Map<String, Object> headmap) {
        rxJavaDataImp.postData("http://api.course-app.example/class/r_list", headmap, map, new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(@NonNull ResponseBody body) {
                try {
                    String json = body.string();
                    ListenerCourseBean listenerCourseBean = new Gson().fromJson(json, ListenerCourseBean.class);
                    // The activity gets a ListenerCourseBean here and a RegistBean from
                    // deletelisten, so it can tell the two requests apart by bean type.
                    if (myCourseActivity!=null){
                        myCourseActivity.onScuess(listenerCourseBean);
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                    onError(e);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                // This observer logs under "errors" and deletelisten logs under "error", so log
                // filters need both tags.
                Log.i("errors", e.getMessage() + "==========");
                if (myCourseActivity!=null){
                    myCourseActivity.onFaile(e.getMessage());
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


    /**
     * Uses getData, not postData, with the same header-then-parameter argument order as
     * listenerCourse.
     */
    public void deletelisten(Map<String, Object> map, Map<String, Object> headmap) {

        rxJavaDataImp.getData("http://api.course-app.example/class/r_del", headmap, map, new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(@NonNull ResponseBody body) {
                try {

                    String json = body.string();
                    // Logs the raw reply under the tag "zhuce" before parsing, so the text is
                    // visible even if Gson rejects it.
                    Log.i("zhuce", json+"-----------------");
                    RegistBean registBean = new Gson().fromJson(json, RegistBean.class);
                    if (myCourseActivity!=null){
                        myCourseActivity.onScuess(registBean);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    // A failure to read the body is passed to onError and reaches the activity
                    // through the same null-checked onFaile call.
                    onError(e);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                Log.i("error", e.getMessage() + "==========");
                if (myCourseActivity!=null){
                    myCourseActivity.onFaile(e.getMessage());
                }


            }

            @Override
            public void onComplete() {
            }
        });
    }
}
