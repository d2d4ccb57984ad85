/*
 * Loads course lists, question types, exercise sets and wrong-answer records, and submits exam
 * results, for the question bank's screens. Each of the eight constructors stores exactly one view
 * plus a new RxJavaDataImp, so every other view field stays null. Every request method reads the
 * reply, parses it with Gson into a method-specific bean and calls onScuess on each of its
 * candidate views that is non-null, or onFaile on errors. The set of views a method can reach is
 * fixed in its callbacks: a new screen needs its own constructor and must be added to those null
 * checks before it receives that method's result.
 */
package io.dcloud.bainuo.presenter.QuestionPresenter;

import android.util.Log;

import com.google.gson.Gson;

import io.dcloud.bainuo.activity.bank.CheckErrorParsingActivity;
import io.dcloud.bainuo.activity.bank.CheckParsingActivity;
import io.dcloud.bainuo.activity.bank.DoExerciseActivity;
import io.dcloud.bainuo.activity.bank.GoOnExerciseActivity;
import io.dcloud.bainuo.activity.bank.ResultReportActivity;
import io.dcloud.bainuo.bean.ChaperBean;
import io.dcloud.bainuo.bean.CourseBean;
import io.dcloud.bainuo.bean.ExamWrongBean;
import io.dcloud.bainuo.bean.RegistBean;
import io.dcloud.bainuo.bean.TypeBean;
import io.dcloud.bainuo.fragment.BankQuestionFragment;
import io.dcloud.bainuo.fragment.bank.ChapterPracticeFragment;
import io.dcloud.bainuo.fragment.bank.PastExamFragment;
import io.dcloud.bainuo.model.RxJavaDataImp;
import io.dcloud.bainuo.presenter.Contract;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.Map;

import okhttp3.ResponseBody;

public class BankListPresenter implements Contract.BasePresenter {
    /**
     * Created anew in every constructor; no instance shares its data source with another.
     */
    private RxJavaDataImp rxJavaDataImp;
    /**
     * Only one of these view fields is non-null per instance, and the null ones make their
     * branches in the callbacks do nothing.
     */
    private BankQuestionFragment bankQuestionFragment;
    private ChapterPracticeFragment chapterPracticeFragment;
    private CheckParsingActivity checkParsingActivity;
    private GoOnExerciseActivity goOnExerciseActivity;
    private CheckErrorParsingActivity checkErrorParsingActivity;
    private DoExerciseActivity doExerciseActivity;
    private ResultReportActivity resultReportActivity;

    public BankListPresenter(ResultReportActivity resultReportActivity) {
        this.resultReportActivity = resultReportActivity;
        this.rxJavaDataImp = new RxJavaDataImp();
    }

    /**
     * Declared after the first constructor but still null unless the PastExamFragment constructor
     * assigns it.
     */
    private PastExamFragment pastExamFragment;

    public BankListPresenter(BankQuestionFragment bankQuestionFragment) {
        this.bankQuestionFragment = bankQuestionFragment;
        this.rxJavaDataImp = new RxJavaDataImp();
    }

    public BankListPresenter(ChapterPracticeFragment chapterPracticeFragment) {
        this.chapterPracticeFragment = chapterPracticeFragment;
        this.rxJavaDataImp = new RxJavaDataImp();
    }

    public BankListPresenter(PastExamFragment pastExamFragment) {
        this.pastExamFragment = pastExamFragment;
        this.rxJavaDataImp = new RxJavaDataImp();
    }

    /**
     * DoExerciseActivity is a candidate view for both chapter and examAdd, so one presenter built
     * here serves two request types.
     */
    public BankListPresenter(DoExerciseActivity doExerciseActivity) {
        this.doExerciseActivity = doExerciseActivity;
        this.rxJavaDataImp = new RxJavaDataImp();
    }

    public BankListPresenter(CheckParsingActivity checkParsingActivity) {
        this.checkParsingActivity = checkParsingActivity;
        this.rxJavaDataImp = new RxJavaDataImp();
    }

    public BankListPresenter(CheckErrorParsingActivity checkErrorParsingActivity) {
        this.checkErrorParsingActivity = checkErrorParsingActivity;
        this.rxJavaDataImp = new RxJavaDataImp();
    }

    /**
     * GoOnExerciseActivity is likewise reached by chapter and examAdd.
     */
    public BankListPresenter(GoOnExerciseActivity goOnExerciseActivity) {
        this.goOnExerciseActivity = goOnExerciseActivity;
        this.rxJavaDataImp = new RxJavaDataImp();
    }


    /**
     * 课程列表
     */
    public void questionCourse(Map<String, Object> headmap, Map<String, Object> map) {

        // questionCourse takes headmap first, matching getData's order, unlike the other methods
        // in this class; only bankQuestionFragment receives the CourseBean, so any other
        // constructor makes this call result unseen.
        rxJavaDataImp.getData("http://api.school.example/course/s_list", headmap, map, new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBody body) {
                try {
                    // ResponseBody.string() reads the whole reply and closes the body, so it is
                    // read once and the text reused for parsing.
                    String json = body.string();
                    CourseBean bean = new Gson().fromJson(json, CourseBean.class);
                    if (bankQuestionFragment != null) {
                        bankQuestionFragment.onScuess(bean);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    // A failed read is sent through this observer's onError so the fragment gets
                    // onFaile instead of nothing.
                    onError(e);
                }
            }

            @Override
            public void onError(Throwable e) {
                // A null message is logged as "null==========" and passed to onFaile as null.
                Log.i("errors", e.getMessage() + "==========");

                if (bankQuestionFragment != null) {
                    bankQuestionFragment.onFaile(e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 类型
     */
    public void TypeClass(Map<String, Object> map, Map<String, Object> headmap) {

        // Parameters arrive body first and are forwarded header first. Both pastExamFragment and
        // chapterPracticeFragment receive the same TypeBean reply.
        rxJavaDataImp.getData("http://api.school.example/course/lib_type", headmap, map, new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBody body) {
                try {
                    String json = body.string();
                    // Writes the entire raw reply to the log under the "zhuce" tag before parsing;
                    // chapter, examAdd and examWrong do the same.
                    Log.i("zhuce", json + "-----------------");
                    TypeBean bean = new Gson().fromJson(json, TypeBean.class);
                    if (pastExamFragment != null) {
                        pastExamFragment.onScuess(bean);
                    }
                    if (chapterPracticeFragment != null) {
                        chapterPracticeFragment.onScuess(bean);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    onError(e);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Error logs in this class use the tag "error", while BankAddPresenter uses
                // "errors", so a log filter on one tag misses the other.
                Log.i("error", e.getMessage() + "==========");
                if (pastExamFragment != null) {
                    pastExamFragment.onFaile(e.getMessage());
                }

                if (chapterPracticeFragment != null) {
                    chapterPracticeFragment.onFaile(e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 做题
     */
    public void chapter(Map<String, Object> map, Map<String, Object> headmap) {

        // Sent through postData; the reply becomes a ChaperBean for checkParsingActivity,
        // doExerciseActivity or goOnExerciseActivity.
        rxJavaDataImp.postData("http://api.school.example/topic/to_list", headmap, map, new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBody body) {
                try {
                    String json = body.string();
                    Log.i("zhuce", json + "-----------------");
                    ChaperBean bean = new Gson().fromJson(json, ChaperBean.class);
                    if (checkParsingActivity != null) {
                        checkParsingActivity.onScuess(bean);
                    }

                    // doExerciseActivity and goOnExerciseActivity also get a RegistBean from
                    // examAdd through onScuess, so the same callback name receives a ChaperBean
                    // here and a RegistBean there and the activity must handle both types.
                    if (doExerciseActivity != null) {
                        doExerciseActivity.onScuess(bean);
                    }

                    if (goOnExerciseActivity != null) {
                        goOnExerciseActivity.onScuess(bean);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    // Routes a body-read failure to the same onFaile calls as a network error.
                    onError(e);
                }
            }

            @Override
            public void onError(Throwable e) {
                Log.i("error", e.getMessage() + "==========");
                if (checkParsingActivity != null) {
                    checkParsingActivity.onFaile(e.getMessage());
                }

                if (doExerciseActivity != null) {
                    doExerciseActivity.onFaile(e.getMessage());
                }

                if (goOnExerciseActivity != null) {
                    goOnExerciseActivity.onFaile(e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 添加考试习题结果
     */
    public void examAdd(Map<String, Object> map, Map<String, Object> headmap) {

        // Sent through getData with headers before the body map; the reply is parsed as
        // RegistBean.
        rxJavaDataImp.getData("http://api.school.example/topic/exam_add", headmap, map, new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBody body) {
                try {
                    String json = body.string();
                    Log.i("zhuce", json + "-----------------");
                    // Four views can receive this RegistBean; only the one stored by the
                    // constructor is non-null, so exactly one onScuess call happens per successful
                    // reply.
                    RegistBean bean = new Gson().fromJson(json, RegistBean.class);
                    if (doExerciseActivity != null) {
                        doExerciseActivity.onScuess(bean);
                    }
                    if (resultReportActivity != null) {
                        resultReportActivity.onScuess(bean);
                    }

                    // checkErrorParsingActivity also receives an ExamWrongBean from examWrong, so
                    // its onScuess sees two bean types depending on which request finished.
                    if (checkErrorParsingActivity != null) {
                        checkErrorParsingActivity.onScuess(bean);
                    }

                    if (goOnExerciseActivity != null) {
                        goOnExerciseActivity.onScuess(bean);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    onError(e);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Fails over to the same four candidate views, each null-checked separately.
                Log.i("error", e.getMessage() + "==========");

                if (doExerciseActivity != null) {
                    doExerciseActivity.onFaile(e.getMessage());
                }
                if (resultReportActivity != null) {
                    resultReportActivity.onFaile(e.getMessage());
                }
                if (checkErrorParsingActivity != null) {
                    checkErrorParsingActivity.onFaile(e.getMessage());
                }
                if (goOnExerciseActivity != null) {
                    goOnExerciseActivity.onFaile(e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 错题
     */
    public void examWrong(Map<String, Object> map, Map<String, Object> headmap) {

        // Sent through postData; only checkErrorParsingActivity is notified, so with any other
        // constructor the reply is parsed and then dropped.
        rxJavaDataImp.postData("http://api.school.example/topic/exam_wrong", headmap, map, new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBody body) {
                try {
                    String json = body.string();
                    Log.i("zhuce", json + "-----------------");
                    // Parsed as ExamWrongBean, the wrong-answer record type, distinct from the
                    // RegistBean that examAdd returns to the same activity.
                    ExamWrongBean bean = new Gson().fromJson(json, ExamWrongBean.class);
                    if (checkErrorParsingActivity != null) {
                        checkErrorParsingActivity.onScuess(bean);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    // A failed read reaches checkErrorParsingActivity through onError like any
                    // transport error.
                    onError(e);
                }
            }

            @Override
            public void onError(Throwable e) {
                Log.i("error", e.getMessage() + "==========");

                if (checkErrorParsingActivity != null) {
                    checkErrorParsingActivity.onFaile(e.getMessage());
                }

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Required by Contract.BasePresenter; nothing runs here, each request is started by its own
     * method.
     */
    @Override
    public void start() {

    }


}
