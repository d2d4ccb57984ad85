/*
 * Sends question-bank requests through an RxJavaDataImp and hands the Gson-parsed reply back to
 * whichever screen built the presenter. Each constructor stores one view and leaves the other
 * three view fields null, and the callbacks in addCourse and examlist null-check every view field,
 * so only the constructing view is notified. addCourse can reach only the two fragment views and
 * examlist only the two activity views; calling a method that none of the stored views listens to
 * still sends the request but delivers the result nowhere. A failed read of the response body is
 * routed into the same onError path as a transport error.
 */
package io.dcloud.bainuo.presenter.QuestionPresenter;

import android.util.Log;

import com.google.gson.Gson;

import io.dcloud.bainuo.activity.bank.WrongQuestionActivity;
import io.dcloud.bainuo.activity.course.ExerciseRecodeActivity;
import io.dcloud.bainuo.bean.ExamListBean;
import io.dcloud.bainuo.bean.RegistBean;
import io.dcloud.bainuo.fragment.bank.GoOnQuestionFragment;
import io.dcloud.bainuo.fragment.bank.QuestionItemFragment;
import io.dcloud.bainuo.model.RxJavaDataImp;
import io.dcloud.bainuo.presenter.Contract;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.Map;

import okhttp3.ResponseBody;

public class BankAddPresenter implements Contract.BasePresenter {
    /**
     * Created anew in every constructor, so each presenter instance owns its own data source.
     */
    private RxJavaDataImp rxJavaDataImp;
    private QuestionItemFragment questionItemFragment;
    private ExerciseRecodeActivity exerciseRecodeActivity;
    private WrongQuestionActivity wrongQuestionActivity;
    private GoOnQuestionFragment goOnQuestionFragment;

    /**
     * Binds the presenter to a QuestionItemFragment, which is reached only by addCourse results.
     */
    public BankAddPresenter(QuestionItemFragment questionItemFragment) {
        this.questionItemFragment = questionItemFragment;
        this.rxJavaDataImp = new RxJavaDataImp();
    }

    public BankAddPresenter(ExerciseRecodeActivity exerciseRecodeActivity) {
        this.exerciseRecodeActivity = exerciseRecodeActivity;
        this.rxJavaDataImp = new RxJavaDataImp();
    }

    /**
     * Binds the presenter to a WrongQuestionActivity, which is reached only by examlist results.
     */
    public BankAddPresenter(WrongQuestionActivity wrongQuestionActivity) {
        this.wrongQuestionActivity = wrongQuestionActivity;
        this.rxJavaDataImp = new RxJavaDataImp();
    }


    public BankAddPresenter(GoOnQuestionFragment goOnQuestionFragment) {
        this.goOnQuestionFragment = goOnQuestionFragment;
        this.rxJavaDataImp = new RxJavaDataImp();
    }

    /**
     * Parameters arrive as body map then header map, but rxJavaDataImp.getData takes headmap
     * before map, so the two are swapped when forwarded; swapping them at the call site would send
     * the fields in the wrong role.
     */
    public void addCourse(Map<String, Object> map, Map<String, Object> headmap) {

        rxJavaDataImp.getData("http://api.school.example/topic/t_add", headmap, map, new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBody body) {
                try {
                    // ResponseBody.string() reads the whole reply and closes the body, so it can
                    // be read only once per response.
                    String json = body.string();
                    // The parsed RegistBean goes to onScuess as is; no field of it is checked
                    // here, so whatever the server reports is treated as success by this
                    // presenter.
                    RegistBean bean = new Gson().fromJson(json, RegistBean.class);
                    if (questionItemFragment != null) {
                        questionItemFragment.onScuess(bean);
                    }
                    if (goOnQuestionFragment!=null){
                        goOnQuestionFragment.onScuess(bean);
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                    // Calls this observer's own onError so a failed read reaches the view's
                    // onFaile just like a network error.
                    onError(e);
                }
            }

            @Override
            public void onError(Throwable e) {
                // e.getMessage() may be null; the log then reads "null==========" and onFaile
                // receives null.
                Log.i("errors", e.getMessage() + "==========");
                if (questionItemFragment != null) {
                    questionItemFragment.onFaile(e.getMessage());
                }
                if (goOnQuestionFragment!=null){
                    goOnQuestionFragment.onFaile(e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Same forwarding order as addCourse, but through postData; the reply is parsed as
     * ExamListBean.
     */
    public void examlist(Map<String, Object> map, Map<String, Object> headmap) {

        rxJavaDataImp.postData("http://api.school.example/topic/exam_list", headmap, map, new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBody body) {
                try {
                    String json = body.string();
                    ExamListBean bean = new Gson().fromJson(json, ExamListBean.class);
                    if (exerciseRecodeActivity != null) {
                        exerciseRecodeActivity.onScuess(bean);
                    }
                    if (wrongQuestionActivity!=null){
                        wrongQuestionActivity.onScuess(bean);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    // Same redirect as in addCourse: a failed body read becomes an onFaile call on
                    // the activity.
                    onError(e);
                }

            }

            @Override
            public void onError(Throwable e) {
                Log.i("errors", e.getMessage() + "==========");
                if (exerciseRecodeActivity != null) {
                    exerciseRecodeActivity.onFaile(e.getMessage());
                }
                if (wrongQuestionActivity!=null){
                    wrongQuestionActivity.onFaile(e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Required by Contract.BasePresenter; nothing runs here because each request is started by its
     * own method.
     */
    @Override
    public void start() {

    }


}
