/*
 * Issues the course-related GET requests for whichever of three screens created it. A ViewObserver
 * parses each reply into its bean class and delivers it to that screen's onScuess or onFaile.
 * Every method takes the query map before the header map and swaps them into RxJavaDataImp's
 * headers-first order. Replies to different calls reach the same view, which can tell them apart
 * only by the bean type.
 */
package io.dcloud.bainuo.presenter.ProjectFragmentPresenter;

import io.dcloud.bainuo.activity.course.ProjectDetailActivity;
import io.dcloud.bainuo.activity.course.ProjectItemActivity;
import io.dcloud.bainuo.bean.CourseBean;
import io.dcloud.bainuo.bean.CourseDetailBean;
import io.dcloud.bainuo.bean.CourseResoureBean;
import io.dcloud.bainuo.bean.CourseTimeBean;
import io.dcloud.bainuo.bean.RegistBean;
import io.dcloud.bainuo.fragment.ProjectFragment;
import io.dcloud.bainuo.model.RxJavaDataImp;
import io.dcloud.bainuo.presenter.Contract;
import io.dcloud.bainuo.presenter.ViewObserver;

import java.util.Map;

public class ProjectMyPresenter implements Contract.BasePresenter {

    private final RxJavaDataImp rxJavaDataImp = new RxJavaDataImp();
    /**
     * The one screen that receives every reply; each constructor stores its argument here as a
     * Contract.BaseView.
     */
    private final Contract.BaseView view;

    public ProjectMyPresenter(ProjectFragment projectFragment) {
        this.view = projectFragment;
    }

    public ProjectMyPresenter(ProjectDetailActivity projectDetailActivity) {
        this.view = projectDetailActivity;
    }

    public ProjectMyPresenter(ProjectItemActivity projectItemActivity) {
        this.view = projectItemActivity;
    }

    //班级的科目
    public void courseCid(Map<String, Object> map, Map<String, Object> headmap) {
        // map becomes the query parameters and headmap the request headers.
        rxJavaDataImp.getData("http://api.school.example/course/s_list", headmap, map, new ViewObserver(view, CourseBean.class));
    }

    //学习总时长
    public void getTime(Map<String, Object> headmap) {
        // Sends headers only, with no query parameters.
        rxJavaDataImp.getDatas("http://api.course-app.example/class/r_time", headmap, new ViewObserver(view, CourseTimeBean.class));
    }

    //科目下的课程
    public void course(Map<String, Object> map, Map<String, Object> headmap) {
        rxJavaDataImp.getData("http://api.school.example/course/sub_list", headmap, map, new ViewObserver(view, CourseDetailBean.class));
    }

    //课程的课时
    public void courseGet(Map<String, Object> map, Map<String, Object> headmap) {
        rxJavaDataImp.getData("http://api.school.example/course/r_list", headmap, map, new ViewObserver(view, CourseResoureBean.class));
    }

    //收藏课时
    public void collsubject(Map<String, Object> map, Map<String, Object> headmap) {
        // Sent as a GET with the parameters in the query string, like the reads above.
        rxJavaDataImp.getData("http://api.course-app.example/class/coll_add", headmap, map, new ViewObserver(view, RegistBean.class));
    }

    @Override
    public void start() {
    }
}
