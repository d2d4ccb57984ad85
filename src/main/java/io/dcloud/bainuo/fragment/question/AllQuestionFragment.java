package io.dcloud.bainuo.fragment.question;

import androidx.fragment.app.Fragment;

import io.dcloud.bainuo.presenter.Contract;

public class AllQuestionFragment extends Fragment implements Contract.BaseView {
    @Override
    public void onScuess(Object o) {
    }

    @Override
    public void onFaile(String msg) {
    }
}
