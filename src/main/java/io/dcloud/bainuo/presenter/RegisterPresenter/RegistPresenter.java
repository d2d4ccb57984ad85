/*
 * Drives the registration screen. start loads the project list, getCode asks for an SMS code and
 * starts submits the registration, all as GETs. A ViewObserver parses each reply into a
 * ProjectBean, SmsBean or RegistBean for RegistActivity.
 */
package io.dcloud.bainuo.presenter.RegisterPresenter;

import io.dcloud.bainuo.activity.login.RegistActivity;
import io.dcloud.bainuo.bean.ProjectBean;
import io.dcloud.bainuo.bean.RegistBean;
import io.dcloud.bainuo.bean.SmsBean;
import io.dcloud.bainuo.model.RxJavaDataImp;
import io.dcloud.bainuo.presenter.Contract;
import io.dcloud.bainuo.presenter.ViewObserver;

import java.util.Map;

public class RegistPresenter implements Contract.BasePresenter {

    private final RxJavaDataImp rxJavaDataImp = new RxJavaDataImp();
    private final RegistActivity registActivity;

    public RegistPresenter(RegistActivity registActivity) {
        this.registActivity = registActivity;
    }

    //项目列表
    @Override
    public void start() {
        // No headers or parameters are sent.
        rxJavaDataImp.getData("http://student.api.course.example/login/p_list", new ViewObserver(registActivity, ProjectBean.class));
    }

    //短信验证码
    public void getCode(Map<String, Object> map) {
        // map goes into the query string only, and no headers are attached.
        rxJavaDataImp.getData("http://student.api.course.example/login/sms", map, new ViewObserver(registActivity, SmsBean.class));
    }

    //注册
    public void starts(Map<String, Object> map) {
        rxJavaDataImp.getData("http://student.api.course.example/login/register", map, new ViewObserver(registActivity, RegistBean.class));
    }
}
