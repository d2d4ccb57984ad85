/*
 * Loads the user's collected exercises and toggles an exercise between collected and not
 * collected, reporting back to the adapter or screen the presenter was built for. Each of the
 * three constructors stores one of chaperAdapter, pastExamFragment or collectionQuestionActivity
 * together with a new RxJavaDataImp. collectList hands its reply to a shared ViewObserver bound to
 * collectionQuestionActivity with TypeBean as the target type, while addCollect parses its reply
 * itself and calls onScuess or onFaile on whichever of the three targets is non-null.
 */
package io.dcloud.bainuo.presenter.QuestionPresenter;

import android.util.Log;

import com.google.gson.Gson;

import io.dcloud.bainuo.activity.bank.CollectionQuestionActivity;
import io.dcloud.bainuo.adapter.ChaperAdapter;
import io.dcloud.bainuo.bean.RegistBean;
import io.dcloud.bainuo.bean.TypeBean;
import io.dcloud.bainuo.fragment.bank.PastExamFragment;
import io.dcloud.bainuo.model.RxJavaDataImp;
import io.dcloud.bainuo.presenter.Contract;
import io.dcloud.bainuo.presenter.ViewObserver;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.Map;

import okhttp3.ResponseBody;

public class BankCollectPresenter implements Contract.BasePresenter {
    private RxJavaDataImp rxJavaDataImp;
    /**
     * Set only by the adapter constructor, so a list adapter rather than a screen can receive
     * toggle results.
     */
    private ChaperAdapter chaperAdapter;

    public BankCollectPresenter(ChaperAdapter chaperAdapter) {
        this.chaperAdapter = chaperAdapter;
        this.rxJavaDataImp = new RxJavaDataImp();
    }

    /**
     * Declared between constructors but, like the other view fields, stays null unless its own
     * constructor assigns it.
     */
    private PastExamFragment pastExamFragment;
    private CollectionQuestionActivity collectionQuestionActivity;

    public BankCollectPresenter(PastExamFragment pastExamFragment) {
        this.pastExamFragment = pastExamFragment;
        this.rxJavaDataImp = new RxJavaDataImp();
    }

    public BankCollectPresenter(CollectionQuestionActivity collectionQuestionActivity) {
        this.collectionQuestionActivity = collectionQuestionActivity;
        this.rxJavaDataImp = new RxJavaDataImp();
    }

    /**
     * 收藏的习题
     */
    public void collectList(Map<String, Object> headmap) {
        // collectionQuestionActivity is non-null only when the activity constructor was used; with
        // the other two constructors the ViewObserver is built with null. postDatas takes only
        // headers, no body map.
        rxJavaDataImp.postDatas("http://api.school.example/topic/c_list", headmap, new ViewObserver(collectionQuestionActivity, TypeBean.class));
    }

    /**
     * 习题收藏/取消
     */
    public void addCollect(Map<String, Object> map, Map<String, Object> headmap) {

        // The same endpoint handles both adding and cancelling; the body map is forwarded after
        // the headers, the reverse of this method's parameter order.
        rxJavaDataImp.getData("http://api.school.example/topic/c_add", headmap, map, new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBody body) {
                try {
                    String json = body.string();
                    // The three targets are checked independently, so the one set by the
                    // constructor receives the parsed RegistBean and the others are skipped.
                    RegistBean bean = new Gson().fromJson(json, RegistBean.class);
                    if (pastExamFragment != null) {
                        pastExamFragment.onScuess(bean);
                    }

                    if (chaperAdapter != null) {
                        chaperAdapter.onScuess(bean);
                    }
                    if (collectionQuestionActivity != null) {
                        collectionQuestionActivity.onScuess(bean);
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                    // A failed body read is passed to onError so the target sees it through
                    // onFaile.
                    onError(e);
                }

            }

            @Override
            public void onError(Throwable e) {
                // A null message is logged as "null==========" and forwarded to onFaile as null.
                Log.i("errors", e.getMessage() + "==========");
                if (pastExamFragment != null) {
                    pastExamFragment.onFaile(e.getMessage());
                }

                if (chaperAdapter != null) {
                    chaperAdapter.onFaile(e.getMessage());
                }
                if (collectionQuestionActivity != null) {
                    collectionQuestionActivity.onFaile(e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Required by Contract.BasePresenter; requests start only from collectList or addCollect.
     */
    @Override
    public void start() {

    }


}
