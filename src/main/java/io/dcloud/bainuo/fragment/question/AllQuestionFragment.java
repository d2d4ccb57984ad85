package io.dcloud.bainuo.fragment.question;

import io.dcloud.bainuo.presenter.MyPresenter.AskQuestionPresenter;

/** 全部问题 tab: every user's questions, shown like 我的提问. */
public class AllQuestionFragment extends QuestionFragment {

    @Override
    protected void load() {
        new AskQuestionPresenter(this).allQuestion(0, headmap);
    }
}
