/*
 * Lists and removes the user's collected courses for RecodeActivity, which gets each parsed reply
 * through a ViewObserver as a RecodeCourseBean or a RegistBean.
 */
package io.dcloud.bainuo.presenter.ProjectFragmentPresenter;

import io.dcloud.bainuo.activity.course.RecodeActivity;
import io.dcloud.bainuo.bean.RecodeCourseBean;
import io.dcloud.bainuo.bean.RegistBean;
import io.dcloud.bainuo.model.RxJavaDataImp;
import io.dcloud.bainuo.presenter.Contract;
import io.dcloud.bainuo.presenter.ViewObserver;

import java.util.Map;

public class RecodeCoursePresenter implements Contract.BasePresenter {

    private final RxJavaDataImp rxJavaDataImp = new RxJavaDataImp();
    private final RecodeActivity recodeActivity;

    public RecodeCoursePresenter(RecodeActivity recodeActivity) {
        this.recodeActivity = recodeActivity;
    }

    //收藏的课程
    public void recodeCourse(Map<String, Object> headmap) {
        // Sends headers only, with no query.
        rxJavaDataImp.getDatas("http://api.course-app.example/class/coll_list", headmap, new ViewObserver(recodeActivity, RecodeCourseBean.class));
    }

    //取消收藏
    public void cancelCourse(Map<String, Object> headmap, Map<String, Object> map) {
        // Unlike ProjectMyPresenter, headmap comes first here; the roles stay the same, with
        // headmap as headers and map as query parameters.
        rxJavaDataImp.getData("http://api.course-app.example/class/coll_del", headmap, map, new ViewObserver(recodeActivity, RegistBean.class));
    }

    @Override
    public void start() {
    }
}
