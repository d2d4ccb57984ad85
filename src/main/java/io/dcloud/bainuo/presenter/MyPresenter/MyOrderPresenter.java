/*
 * Fetches two paged order lists for one OrderFragment by posting the same count-and-page map to
 * two endpoints through RxJavaDataImp. Each reply is read as a string, parsed with Gson into a
 * PayOrderBean or a NoPayOrderBean, and passed to the fragment's onScuess, so the fragment
 * distinguishes the two by bean class. Failures reach onFaile with the exception message.
 */
package io.dcloud.bainuo.presenter.MyPresenter;

import android.util.Log;

import com.google.gson.Gson;

import io.dcloud.bainuo.bean.NoPayOrderBean;
import io.dcloud.bainuo.bean.PayOrderBean;
import io.dcloud.bainuo.fragment.OrderFragment;
import io.dcloud.bainuo.model.RxJavaDataImp;
import io.dcloud.bainuo.presenter.Contract;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

public class MyOrderPresenter implements Contract.BasePresenter {
    /**
     * Fixed page size of 15, sent with every request. The field is package-private, so code in the
     * same package can change it.
     */
    int count=15;
    private RxJavaDataImp rxJavaDataImp;
    private OrderFragment orderFragment;
    /**
     * Overwritten by each call with a new map, so it reflects only the latest request.
     */
    private Map<String, Object> pageParams;

    public MyOrderPresenter(OrderFragment orderFragment) {
        this.orderFragment=orderFragment;
        rxJavaDataImp = new RxJavaDataImp();
    }
   /*交易成功*/
    public void pay(  Map<String,Object> headerParam,int page) {
        pageParams = new HashMap<>();
        pageParams.put("count", count);
        pageParams.put("page", page);
        rxJavaDataImp.postData("http://student.api.course.example/order/o_list", headerParam,pageParams,new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBody body) {
                try {
                    String json = body.string();
                    PayOrderBean payOrderBean = new Gson().fromJson(json, PayOrderBean.class);
                    // There is no null check, so the fragment passed to the constructor must be
                    // non-null or this callback throws.
                    orderFragment.onScuess(payOrderBean);

                } catch (IOException e) {
                    e.printStackTrace();
                    onError(e);
                }
            }

            @Override
            public void onError(Throwable e) {
                Log.i("error", e.getMessage()+"==========");

                orderFragment.onFaile(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /*等待付款*/

    public void noPay(  Map<String,Object> headerParam,int page) {
        // Uses the same paging map as pay but a second endpoint; only the endpoint and the bean
        // type differ.
        pageParams = new HashMap<>();
        pageParams.put("count", count);
        pageParams.put("page", page);
        rxJavaDataImp.postData("http://student.api.course.example/order/order_list", headerParam,pageParams,new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBody body) {
                try {
                    String json = body.string();
                    NoPayOrderBean noPayOrderBean = new Gson().fromJson(json, NoPayOrderBean.class);
                    orderFragment.onScuess(noPayOrderBean);

                } catch (IOException e) {
                    e.printStackTrace();
                    // A read failure takes the same path as a network error and ends in onFaile.
                    onError(e);
                }
            }

            @Override
            public void onError(Throwable e) {
                Log.i("error", e.getMessage()+"==========");
                orderFragment.onFaile(e.getMessage());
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
