/*
 * Runs four independent requests for one MainFragment, each on the shared RxJavaDataImp. Each
 * anonymous Observer reads the response body as a string, parses it with Gson into a bean type
 * specific to that request, and passes it to the fragment's onScuess. Because all four results
 * land in the same method, the fragment can tell them apart only by the bean's class. Failures,
 * including body read errors forwarded from onNext, reach onFaile with the exception message.
 * Nothing here orders or cancels the requests, so replies arrive in whatever order they complete.
 */
package io.dcloud.bainuo.presenter.MainPresenter;

import android.util.Log;

import com.google.gson.Gson;

import io.dcloud.bainuo.bean.BannerListBean;
import io.dcloud.bainuo.bean.BuyClassBean;
import io.dcloud.bainuo.bean.RecommentBean;
import io.dcloud.bainuo.bean.UpdateBean;
import io.dcloud.bainuo.fragment.MainFragment;
import io.dcloud.bainuo.model.RxJavaDataImp;
import io.dcloud.bainuo.presenter.Contract;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

public class MainFragmentPresenter implements Contract.BasePresenter {
    /**
     * Created in the constructor and reused by all four request methods.
     */
    private RxJavaDataImp rxJavaDataImp;

    private int count = 15;
    private HashMap<String, Object> pageParams;
    private MainFragment mainFragment;


    public MainFragmentPresenter(MainFragment mainFragment) {
        // Stored as given. Every callback checks it for null, so a null fragment silently discards
        // results.
        this.mainFragment=mainFragment;
        rxJavaDataImp = new RxJavaDataImp();

    }

    /*购买的班级*/
    public void buyClass( Map<String,Object> param) {
        // Uses getDatas with the caller's map and no header map, and the bean goes to the fragment
        // only when it is non-null.
        rxJavaDataImp.getDatas("http://student.api.course.example/class/c_list", param,new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBody body) {
                try {
                    String json = body.string();
                    BuyClassBean buyClassBean = new Gson().fromJson(json, BuyClassBean.class);
                    if(mainFragment!=null){
                        mainFragment.onScuess(buyClassBean);
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                    onError(e);
                }

            }

            @Override
            public void onError(Throwable e) {
                Log.i("error", e.getMessage()+"==========");
                if(mainFragment!=null){
                    mainFragment.onFaile(e.getMessage());
                }


            }

            @Override
            public void onComplete() {

            }
        });
    }
    /*是否更新*/
    public void update(String url) {
        // Calls the getData overload that takes only an address and an observer, and parses the
        // reply as an UpdateBean.
        rxJavaDataImp.getData("http://student.api.course.example/login/a_get",new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBody body) {
                try {
                    // string() consumes the body. An IOException here is passed to onError so the
                    // fragment gets onFaile instead of a silent stop.
                    String json = body.string();

                    UpdateBean updateBean = new Gson().fromJson(json, UpdateBean.class);
                    if(mainFragment!=null){
                        mainFragment.onScuess(updateBean);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    onError(e);
                }

            }

            @Override
            public void onError(Throwable e) {
                Log.i("errors", e.getMessage()+"==========");
                if(mainFragment!=null){
                    mainFragment.onFaile(e.getMessage());
                }

            }

            @Override
            public void onComplete() {

            }
        });

    }

    /*推荐班级*/
    public void recommentClass(Map<String,Object>param, Map<String,Object> headerParam) {
        // Posts with the header map first and the body map second, the same argument order as the
        // other postData calls.
        rxJavaDataImp.postData("http://student.api.course.example/class/cp_ject", headerParam,param,new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBody body) {
                try {
                    String json = body.string();

                    RecommentBean recommentBean = new Gson().fromJson(json, RecommentBean.class);
                    if(mainFragment!=null){
                    mainFragment.onScuess(recommentBean);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    onError(e);
                }

            }

            @Override
            public void onError(Throwable e) {
                // A throwable without a message is logged as null followed by the markers, and
                // onFaile then receives null.
                Log.i("error", e.getMessage()+"==========");
                if(mainFragment!=null){
                    mainFragment.onFaile(e.getMessage());
                }


            }

            @Override
            public void onComplete() {

            }
        });
    }
/*banner*/
    public void bannerlist(Map<String,Object>param, Map<String,Object> headerParam) {
        // Follows the same post pattern as recommentClass against a different endpoint, and parses
        // the result as a BannerListBean.
        rxJavaDataImp.postData("http://student.api.course.example/blem/r_list", headerParam,param,new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBody body) {
                try {
                    String json = body.string();

                    BannerListBean bannerListBean = new Gson().fromJson(json, BannerListBean.class);
                    if(mainFragment!=null){
                        mainFragment.onScuess(bannerListBean);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    onError(e);
                }

            }

            @Override
            public void onError(Throwable e) {
                Log.i("error", e.getMessage()+"==========");
                if(mainFragment!=null){
                    mainFragment.onFaile(e.getMessage());
                }

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Left empty, because the fragment triggers each request directly.
     */
    @Override
    public void start() {

    }
}
