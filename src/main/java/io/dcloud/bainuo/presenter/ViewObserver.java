/*
 * Receives each reply from RxJavaDataImp's send on the main thread, where body.string() reads the
 * whole body. Errors raised in send, such as "HTTP 500", arrive in onError.
 */
package io.dcloud.bainuo.presenter;

import android.util.Log;

import com.google.gson.Gson;

import java.io.IOException;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import okhttp3.ResponseBody;

/** Parses a reply into the bean class and hands it to the view; a failure goes to onFaile. */
public class ViewObserver implements Observer<ResponseBody> {
    private final Contract.BaseView view;
    private final Class<?> type;

    public ViewObserver(Contract.BaseView view, Class<?> type) {
        this.view = view;
        this.type = type;
    }

    /**
     * The Disposable is not kept, so nothing here cancels a running request.
     */
    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(@NonNull ResponseBody body) {
        try {
            view.onScuess(new Gson().fromJson(body.string(), type));
        } catch (IOException e) {
            view.onFaile(e.getMessage());
        }
    }

    @Override
    public void onError(@NonNull Throwable e) {
        // getMessage() may be null, which is logged as "null==========".
        Log.i("error", e.getMessage() + "==========");
        view.onFaile(e.getMessage());
    }

    @Override
    public void onComplete() {
    }
}
