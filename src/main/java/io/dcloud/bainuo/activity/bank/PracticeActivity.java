/*
 * Picks the fragment from the "path" string extra. Only "0" gives PastExamFragment and the 历年真题
 * title; any other value, null included, gives ChapterPracticeFragment. The "sid" and "kname"
 * extras are passed to the fragment unchanged.
 */
package io.dcloud.bainuo.activity.bank;

import androidx.fragment.app.Fragment;

import io.dcloud.bainuo.R;
import io.dcloud.bainuo.base.BaseActivity;
import io.dcloud.bainuo.fragment.bank.ChapterPracticeFragment;
import io.dcloud.bainuo.fragment.bank.PastExamFragment;

/** Hosts a subject's chapters (path "1", 章节练习) or past papers (path "0", 历年真题). */
public class PracticeActivity extends BaseActivity {

    @Override
    public int getActivityLayoutId() {
        return R.layout.activity_practice;
    }

    @Override
    protected void initView() {
        String path = getIntent().getStringExtra("path");
        String sid = getIntent().getStringExtra("sid");
        String kname = getIntent().getStringExtra("kname");
        initToolbar("0".equals(path) ? "历年真题" : "章节练习");
        Fragment fragment = "0".equals(path) ? PastExamFragment.newIntence(path, sid, kname)
                : ChapterPracticeFragment.newIntence(path, sid, kname);
        // The fragment replaces whatever is in the container.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }

    @Override
    protected void initData() {
    }
}
