/*
 * Turns a URL plus optional header and parameter maps into an OkHttp request and passes it to
 * send, which runs the blocking call on the io scheduler and delivers the open ResponseBody on the
 * Android main thread. GET methods put parameters in the query string and POST methods put them in
 * a url-encoded form. The overloads pass the shared empty map NONE for whatever they omit.
 */
package io.dcloud.bainuo.model;

import java.io.IOException;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.dcloud.bainuo.base.Constants;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Every request of the app: OkHttp run on an io thread, the reply delivered on the main thread.
 * The two-map methods take the header map first, then the parameter map. A non-2xx answer or an
 * I/O failure goes to onError.
 */
public class RxJavaDataImp {
    /**
     * Static, so every instance shares this one client and its connection pool.
     */
    private static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(20, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();
    private static final Map<String, Object> NONE = Collections.emptyMap();

    public void getData(String url, Observer<ResponseBody> observer) {
        getData(url, NONE, NONE, observer);
    }

    public void getData(String url, Map<String, Object> params, Observer<ResponseBody> observer) {
        getData(url, NONE, params, observer);
    }

    public void getDatas(String url, Map<String, Object> headers, Observer<ResponseBody> observer) {
        getData(url, headers, NONE, observer);
    }

    public void getData(String url, Map<String, Object> headers, Map<String, Object> params, Observer<ResponseBody> observer) {
        // HttpUrl.get throws IllegalArgumentException for a malformed URL, on the caller's thread,
        // before any observer is called.
        HttpUrl.Builder builder = HttpUrl.get(url).newBuilder();
        for (Map.Entry<String, Object> e : params.entrySet()) {
            if (e.getValue() != null) builder.addQueryParameter(e.getKey(), String.valueOf(e.getValue()));
        }
        send(request(headers).url(builder.build()).build(), observer);
    }

    public void postDatas(String url, Map<String, Object> headers, Observer<ResponseBody> observer) {
        postData(url, headers, NONE, observer);
    }

    public void postData(String url, Map<String, Object> headers, Map<String, Object> params, Observer<ResponseBody> observer) {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, Object> e : params.entrySet()) {
            // With no fields the POST still carries an empty form, and that is what postDatas
            // sends.
            if (e.getValue() != null) form.add(e.getKey(), String.valueOf(e.getValue()));
        }
        send(request(headers).url(url).post(form.build()).build(), observer);
    }

    /** Posts a file part with its type to the upload endpoint. */
    public void uploadFile(String type, MultipartBody.Part file, Observer<ResponseBody> observer) {
        MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("type", type)
                .addPart(file)
                .build();
        // No header map is applied here; the parts go in order, the type field first and then the
        // caller's file.
        send(new Request.Builder().url(Constants.Upload + "upload/file").post(body).build(), observer);
    }

    private static Request.Builder request(Map<String, Object> headers) {
        Request.Builder builder = new Request.Builder();
        for (Map.Entry<String, Object> e : headers.entrySet()) {
            // header() replaces any earlier value of the same name, and null values are left out.
            if (e.getValue() != null) builder.header(e.getKey(), String.valueOf(e.getValue()));
        }
        return builder;
    }

    private static void send(Request request, Observer<ResponseBody> observer) {
        Observable.fromCallable(() -> {
            Response response = client.newCall(request).execute();
            // The failed reply is closed here because the observer never sees it; its status code
            // travels to onError in a message such as "HTTP 404".
            if (!response.isSuccessful()) {
                response.close();
                throw new IOException("HTTP " + response.code());
            }
            // Left open; the observer reads it.
            return response.body();
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
