/*
 * Requests live-class data for either a DirectFragment or a LiveListAdapter, depending on which
 * constructor was used. Each method sends a request through a per-instance RxJavaDataImp. Its
 * anonymous Observer reads the ResponseBody as a string, parses it with Gson and delivers the bean
 * to the view's onScuess. Read errors go to the same Observer's onError, which calls onFaile with
 * the message. Requests are neither ordered nor cancelled here, because onSubscribe ignores the
 * Disposable.
 */
package io.dcloud.bainuo.presenter.LivePresenter;

import android.util.Log;

import com.google.gson.Gson;

import io.dcloud.bainuo.adapter.LiveListAdapter;
import io.dcloud.bainuo.bean.LiveListBean;
import io.dcloud.bainuo.bean.MyPersonalBean;
import io.dcloud.bainuo.bean.RegistBean;
import io.dcloud.bainuo.fragment.DirectFragment;
import io.dcloud.bainuo.model.RxJavaDataImp;
import io.dcloud.bainuo.presenter.Contract;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.Map;

import okhttp3.ResponseBody;

public class LiveDirePresenter implements Contract.BasePresenter {

    private RxJavaDataImp rxJavaDataImp;
    /**
     * Each constructor sets only one of these two view fields and the other stays null, which is
     * why the callbacks check for null before delivering.
     */
    private LiveListAdapter liveListAdapter;
    private DirectFragment directFragment;

    public LiveDirePresenter(DirectFragment directFragment) {
        this.directFragment=directFragment;
        rxJavaDataImp = new RxJavaDataImp();
    }

    public LiveDirePresenter(LiveListAdapter liveListAdapter) {
        this.liveListAdapter=liveListAdapter;
        rxJavaDataImp = new RxJavaDataImp();
    }

    public void update(Map<String,Object>param, Map<String,Object> headerParam){
        // The helper receives the header map before the body map, and the parsed RegistBean only
        // reaches the adapter, so an instance built with the fragment constructor gets no callback
        // from this request.
        rxJavaDataImp.getData("http://dept.api.lecture.example/live/atset", headerParam,param, new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBody body) {
                try {
                    // ResponseBody.string() reads the whole body once and can throw IOException,
                    // which is forwarded to onError below so the view still gets a failure
                    // callback.
                    String json = body.string();

                    RegistBean registBean = new Gson().fromJson(json, RegistBean.class);
                    if(liveListAdapter!=null){
                        liveListAdapter.onScuess(registBean);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    onError(e);
                }

            }

            @Override
            public void onError(Throwable e) {
                // If the throwable has no message, concatenation logs the text null followed by
                // the markers, and onFaile then receives null.
                Log.i("errors", e.getMessage()+"==========");
                if(liveListAdapter!=null){
                    liveListAdapter.onFaile(e.getMessage());
                }

            }

            @Override
            public void onComplete() {

            }
        });

    }
    /*直播列表*/
    public void LiveList(Map<String,Object>param, Map<String,Object> headerParam){
        rxJavaDataImp.postData("http://student.api.course.example/class/live", headerParam,param, new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBody body) {
                try {
                    String json = body.string();
                    // A response that contains this fixed notice text is neither parsed nor
                    // reported, so the view gets no callback at all in that case.
                    if(!json.contains("直播暂时值支持高端班型")){
                        LiveListBean liveListBean = new Gson().fromJson(json, LiveListBean.class);
                        // The fragment takes priority, and the adapter is only notified when no
                        // fragment was supplied.
                        if(directFragment!=null){
                            directFragment.onScuess(liveListBean);
                        }else {
                            if(liveListAdapter!=null){
                                liveListAdapter.onScuess(liveListBean);
                            }
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    onError(e);
                }

            }

            @Override
            public void onError(Throwable e) {
                Log.i("errors", e.getMessage()+"==========");
                if(directFragment!=null){
                    directFragment.onFaile(e.getMessage());
                }else {
                    if(liveListAdapter!=null){
                        liveListAdapter.onFaile(e.getMessage());
                    }
                }

            }

            @Override
            public void onComplete() {

            }
        });

    }
    public void postCode(Map<String,Object> param) {
        // Uses postDatas with no header map. directFragment is dereferenced without a null check,
        // so this call needs an instance built with the fragment constructor.
        rxJavaDataImp.postDatas("http://student.api.course.example/blem/u_list", param,new Observer<ResponseBody>() {
            @Override
            public void onNext(ResponseBody body) {
                try {
                    String json = body.string();
                    MyPersonalBean myPersonalBean = new Gson().fromJson(json, MyPersonalBean.class);
                    directFragment.onScuess(myPersonalBean);

                } catch (IOException e) {
                    e.printStackTrace();
                    onError(e);
                }
            }

            @Override
            public void onError(Throwable e) {
                Log.i("error", e.getMessage() + "==========");
                directFragment.onFaile(e.getMessage());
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
