/*
 * Serves four question-related screens, each through its own constructor, so only one view field
 * is set per instance and the rest stay null. Adding a question, uploading a file and listing
 * questions all go through a per-instance RxJavaDataImp. Each Observer parses the body with Gson
 * and calls onScuess or onFaile on the view that the method targets, after a null check. A method
 * called on an instance built for a different view still sends its request, but its result reaches
 * no one. The two list methods build a fresh paging map of count and page on every call.
 */
package io.dcloud.bainuo.presenter.MyPresenter;

import android.util.Log;

import com.google.gson.Gson;

import io.dcloud.bainuo.activity.my.MyQuestionsActivity;
import io.dcloud.bainuo.bean.AllQuestionBean;
import io.dcloud.bainuo.bean.QuestionBean;
import io.dcloud.bainuo.bean.RegistBean;
import io.dcloud.bainuo.bean.UploadFileBean;
import io.dcloud.bainuo.fragment.question.AllQuestionFragment;
import io.dcloud.bainuo.fragment.question.AskQuestionFragment;
import io.dcloud.bainuo.fragment.question.QuestionFragment;
import io.dcloud.bainuo.model.RxJavaDataImp;
import io.dcloud.bainuo.presenter.Contract;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

public class AskQuestionPresenter implements Contract.BasePresenter {

    /**
     * Created in every constructor so that all request methods can use it.
     */
    private RxJavaDataImp rxJavaDataImp;
    private AskQuestionFragment askQuestionFragment;
    private QuestionFragment questionFragment;
    private AllQuestionFragment allQuestionFragment;
    /**
     * Page size sent with both list requests, so page 3 yields the map count=15, page=3.
     */
    private int count = 15;
    /**
     * Replaced on each list call, so it only holds the most recent request's paging values.
     */
    private HashMap<String, Object> pageParams;
    private MyQuestionsActivity myQuestionsActivity;

    public AskQuestionPresenter(AskQuestionFragment askQuestionFragment) {
        this.askQuestionFragment = askQuestionFragment;
        rxJavaDataImp = new RxJavaDataImp();
    }
    public AskQuestionPresenter(AllQuestionFragment allQuestionFragment) {
        this.allQuestionFragment = allQuestionFragment;
        rxJavaDataImp = new RxJavaDataImp();
    }
    public AskQuestionPresenter(QuestionFragment questionFragment) {
        this.questionFragment = questionFragment;
        rxJavaDataImp = new RxJavaDataImp();
    }
    public AskQuestionPresenter(MyQuestionsActivity myQuestionsActivity) {
        this.myQuestionsActivity=myQuestionsActivity;
        rxJavaDataImp = new RxJavaDataImp();
    }
    public void AddQuestion(Map<String,Object>param, Map<String,Object> headerParam){
        // The header map precedes the body map, and only askQuestionFragment receives the
        // resulting RegistBean.
        rxJavaDataImp.postData("http://student.api.course.example/blem/b_add", headerParam, param, new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBody body) {
                try {
                    String json = body.string();

                    // RegistBean is the same reply type that LiveDirePresenter.update parses.
                    RegistBean registBean = new Gson().fromJson(json, RegistBean.class);
                    if(askQuestionFragment!=null){
                        askQuestionFragment.onScuess(registBean);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    onError(e);
                }

            }

            @Override
            public void onError(Throwable e) {
                Log.i("error", e.getMessage()+"==========");
                if(askQuestionFragment!=null){
                    askQuestionFragment.onFaile(e.getMessage());
                }

            }

            @Override
            public void onComplete() {

            }
        });
    }
    public void UploadFile(MultipartBody.Part file) {
        // The first argument is passed as the fixed string "1". The reply is parsed as an
        // UploadFileBean and, like AddQuestion's result, goes to askQuestionFragment, which must
        // tell the two beans apart by class.
        rxJavaDataImp.uploadFile("1",file,new Observer<ResponseBody>() {
            @Override
            public void onNext(ResponseBody body) {
                try {
                    String json = body.string();

                    UploadFileBean uploadFileBean = new Gson().fromJson(json, UploadFileBean.class);
                    if(askQuestionFragment!=null){
                        askQuestionFragment.onScuess(uploadFileBean);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    // Forwarding the read failure keeps the fragment's onFaile the single error
                    // path.
                    onError(e);
                }
            }

            @Override
            public void onError(Throwable e) {
                Log.i("error", e.getMessage()+"==========");
                if(askQuestionFragment!=null){
                    askQuestionFragment.onFaile(e.getMessage());
                }

            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onSubscribe(Disposable d) {

            }
        });
    }
    /*全部问题*/
    public void allQuestion(int page,Map<String,Object> headerParam) {
        // Builds paging parameters from the fixed count and the caller's page, while the caller's
        // header map is passed on unchanged.
        pageParams = new HashMap<>();
        pageParams.put("count", count);
        pageParams.put("page", page);
        // Sent with getData, unlike Question, which posts. The result only goes to
        // allQuestionFragment.
        rxJavaDataImp.getData("http://student.api.course.example/blem/b_mlistall", headerParam,pageParams,new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBody body) {
                try {
                    String json = body.string();
                    AllQuestionBean allQuestionBean = new Gson().fromJson(json, AllQuestionBean.class);
                    if(allQuestionFragment!=null){
                        allQuestionFragment.onScuess(allQuestionBean);
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                    onError(e);
                }
            }

            @Override
            public void onError(Throwable e) {
                Log.i("error", e.getMessage()+"==========");
                if(allQuestionFragment!=null){
                    allQuestionFragment.onFaile(e.getMessage());
                }

            }

            @Override
            public void onComplete() {

            }
        });
    }
    /*我的问题*/
    public void Question(int page,Map<String,Object> headerParam) {
        pageParams = new HashMap<>();
        pageParams.put("count", count);
        pageParams.put("page", page);
        // Posted with the same paging map shape. The QuestionBean goes to both questionFragment
        // and myQuestionsActivity when each is set, because the two checks are independent rather
        // than else-chained.
        rxJavaDataImp.postData("http://student.api.course.example/blem/b_mlist", headerParam,pageParams,new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBody body) {
                try {
                    String json = body.string();
                    QuestionBean questionBean = new Gson().fromJson(json, QuestionBean.class);
                    if(questionFragment!=null){
                        questionFragment.onScuess(questionBean);
                    }if(myQuestionsActivity!=null){
                        myQuestionsActivity.onScuess(questionBean);
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                    onError(e);
                }
            }

            @Override
            public void onError(Throwable e) {
                // A throwable without text logs as null plus the markers and reaches onFaile as
                // null.
                Log.i("error", e.getMessage()+"==========");
                // Errors fan out through the same two independent checks as successes.
                if(questionFragment!=null){
                questionFragment.onFaile(e.getMessage());
                }if(myQuestionsActivity!=null){
                    myQuestionsActivity.onFaile(e.getMessage());
                }

            }

            @Override
            public void onComplete() {

            }
        });
    }
    /**
     * Empty, because screens start requests by calling the methods above.
     */
    @Override
    public void start() {

    }
}
