package io.dcloud.bainuo.fragment.bank;

import java.util.HashSet;

import androidx.fragment.app.Fragment;

import io.dcloud.bainuo.presenter.Contract;

public class QuestionItemFragment extends Fragment implements Contract.BaseView {
    @Override
    public void onScuess(Object o) {
    }

    @Override
    public void onFaile(String msg) {
    }

    public QuestionItemFragment() {
    }

    public QuestionItemFragment(int index) {
    }

    public QuestionItemFragment(String id, String answer, String name) {
    }

    public int getCheckedItemIds() {
        return 0;
    }

    public int getDuifen() {
        return 0;
    }

    public int getCuofen() {
        return 0;
    }

    public int getdui() {
        return 0;
    }

    public HashSet<String> getMap() {
        return new HashSet<>();
    }

    public static void clear() {
    }
}
