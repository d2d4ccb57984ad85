/*
 * Connects four views to four network requests made through RxJavaDataImp. Each constructor stores
 * a single view and creates its own RxJavaDataImp, so the other three view fields stay null. Every
 * request gives the data layer an anonymous Observer. Its onNext reads the response body as a
 * string, parses it with Gson into a bean and passes that bean to a view's onScuess. Its onError
 * logs the message and passes it to onFaile. The receiving view is chosen by null checks, with
 * MyZoneFragment tried first in all four requests.
 */
package io.dcloud.bainuo.presenter.MyPresenter;

import android.util.Log;

import com.google.gson.Gson;

import io.dcloud.bainuo.activity.ChangePwsActivity;
import io.dcloud.bainuo.activity.my.MyAddressActivity;
import io.dcloud.bainuo.activity.my.UpdateInfoActivity;
import io.dcloud.bainuo.bean.MyPersonalBean;
import io.dcloud.bainuo.bean.RegistBean;
import io.dcloud.bainuo.bean.UploadFileBean;
import io.dcloud.bainuo.fragment.MyZoneFragment;
import io.dcloud.bainuo.model.RxJavaDataImp;
import io.dcloud.bainuo.presenter.Contract;
import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

public class MyPersonalPresenter implements Contract.BasePresenter {

    /**
     * The data-access object behind all four requests; every constructor creates a new one, so
     * presenters never share it.
     */
    private RxJavaDataImp rxJavaDataImp;
    /**
     * Only the view given to the constructor is non-null, and the observers' null checks rely on
     * this to pick the receiver of a result.
     */
    private MyZoneFragment myZoneFragment;
    private UpdateInfoActivity updateInfoActivity;
    private ChangePwsActivity changePwsActivity;
    private MyAddressActivity myAddressActivity;

    public MyPersonalPresenter(MyZoneFragment myZoneFragment) {
        this.myZoneFragment = myZoneFragment;
        rxJavaDataImp = new RxJavaDataImp();
    }

    public MyPersonalPresenter(UpdateInfoActivity updateInfoActivity) {
        this.updateInfoActivity = updateInfoActivity;
        rxJavaDataImp = new RxJavaDataImp();
    }

    public MyPersonalPresenter(ChangePwsActivity changePwsActivity) {
        this.changePwsActivity = changePwsActivity;
        rxJavaDataImp = new RxJavaDataImp();
    }

    public MyPersonalPresenter(MyAddressActivity myAddressActivity) {
        this.myAddressActivity = myAddressActivity;
        rxJavaDataImp = new RxJavaDataImp();
    }

    /**
     * Sends the part with a fixed first argument. The parsed UploadFileBean goes to MyZoneFragment
     * or UpdateInfoActivity only, so a presenter built for ChangePwsActivity or MyAddressActivity
     * gets no callback from this request.
     */
    public void UploadFile(MultipartBody.Part file) {
        rxJavaDataImp.uploadFile("1", file, new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(@NonNull ResponseBody body) {
                try {
                    // OkHttp's string() reads the whole body into memory and closes it, so the
                    // body can be read only once here.
                    String json = body.string();
                    UploadFileBean uploadFileBean = new Gson().fromJson(json, UploadFileBean.class);
                    // Deliver to whichever view this presenter was created for
                    if (myZoneFragment != null) {
                        myZoneFragment.onScuess(uploadFileBean);
                    } else if (updateInfoActivity != null) {
                        updateInfoActivity.onScuess(uploadFileBean);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    // Passing the read failure to this observer's own onError means the view hears
                    // of it through the same onFaile path as a network error. The catch covers
                    // only the IOException that string() declares.
                    onError(e);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                // If the throwable has no message, string concatenation logs the text "null"
                // before the marker. The same null message is passed to onFaile unchanged.
                Log.i("error", e.getMessage() + "==========");
                // Failures are routed with the same fragment-first order as successes, so a view
                // never gets a result and a failure from different branches.
                if (myZoneFragment != null) {
                    myZoneFragment.onFaile(e.getMessage());
                } else if (updateInfoActivity != null) {
                    updateInfoActivity.onFaile(e.getMessage());
                }

            }

            @Override
            public void onComplete() {
            }
        });
    }


    /**
     * Uses postDatas, which takes only a parameter map and no header map. The reply is parsed as
     * MyPersonalBean and goes to MyZoneFragment or MyAddressActivity.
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
                    if (myZoneFragment != null) {
                        myZoneFragment.onScuess(myPersonalBean);
                    } else if (myAddressActivity != null) {
                        myAddressActivity.onScuess(myPersonalBean);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    onError(e);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                Log.i("error", e.getMessage() + "==========");
                if (myZoneFragment != null) {
                    myZoneFragment.onFaile(e.getMessage());
                } else if (myAddressActivity != null) {
                    myAddressActivity.onFaile(e.getMessage());
                }
            }

            @Override
            public void onComplete() {
            }
        });
    }


    /**
     * Uses the getData overload without a header map. The reply is parsed as RegistBean and goes
     * to MyZoneFragment or ChangePwsActivity.
     */
    public void forgetPws(Map<String, Object> map) {
        rxJavaDataImp.getData("http://api.course-app.example/login/forget", map, new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(@NonNull ResponseBody body) {
                try {
                    String json = body.string();
                    RegistBean registBean = new Gson().fromJson(json, RegistBean.class);
                    if (myZoneFragment != null) {
                        myZoneFragment.onScuess(registBean);
                    } else if (changePwsActivity != null) {
                        changePwsActivity.onScuess(registBean);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    onError(e);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                Log.i("error", e.getMessage() + "==========");
                if (myZoneFragment != null) {
                    myZoneFragment.onFaile(e.getMessage());
                } else if (changePwsActivity != null) {
                    changePwsActivity.onFaile(e.getMessage());
                }
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Required by Contract.BasePresenter but empty; nothing starts until a request method is
     * called.
     */
    @Override
    public void start() {

    }


    /**
     * The header map is passed to postData before the parameter map, the reverse of this method's
     * own parameter order. The reply is a RegistBean for MyZoneFragment or UpdateInfoActivity.
     */
    public void upload(Map<String, Object> map, Map<String, Object> headmap) {
        rxJavaDataImp.postData("http://api.course-app.example/blem/u_set", headmap, map, new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(@NonNull ResponseBody body) {
                try {
                    String json = body.string();
                    RegistBean registBean = new Gson().fromJson(json, RegistBean.class);
                    if (myZoneFragment != null) {
                        myZoneFragment.onScuess(registBean);
                    } else if (updateInfoActivity != null) {
                        // UpdateInfoActivity receives an UploadFileBean from UploadFile and a
                        // RegistBean from this request, so it is the bean type that tells the two
                        // results apart.
                        updateInfoActivity.onScuess(registBean);
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                    onError(e);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                Log.i("error", e.getMessage() + "==========");
                if (myZoneFragment != null) {
                    myZoneFragment.onFaile(e.getMessage());
                } else if (updateInfoActivity != null) {
                    updateInfoActivity.onFaile(e.getMessage());
                }

            }

            @Override
            public void onComplete() {

            }
        });
    }
}
