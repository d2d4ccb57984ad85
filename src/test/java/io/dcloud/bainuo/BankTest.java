/*
 * Drives the question bank: the subject tab, chapter and past-paper lists, and the exercise screen
 * with answering, the answer sheet, handing in and leaving. Its static helpers are shared with
 * BankRecordsTest. exercise builds the intent and started launches it, gives it window focus so
 * the intro popup appears, waits for the questions and confirms the popup. options and choose then
 * find and click an option on the page on screen. Results are checked on screen and by reading the
 * backend's answer log and attempts through the API helper.
 */
package io.dcloud.bainuo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.JsonNull;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import io.dcloud.bainuo.activity.MainActivity;
import io.dcloud.bainuo.activity.bank.AnswerSheetActivity;
import io.dcloud.bainuo.activity.bank.DoExerciseActivity;
import io.dcloud.bainuo.activity.bank.PracticeActivity;
import io.dcloud.bainuo.activity.bank.ResultReportActivity;
import io.dcloud.bainuo.adapter.MyAdapter;
import io.dcloud.bainuo.adapter.MyAdapter1;
import io.dcloud.bainuo.adapter.PanDuanAdapter;
import io.dcloud.bainuo.adapter.PeiWuAdapter;
import io.dcloud.bainuo.base.Constants;
import io.dcloud.bainuo.util.SharedPreferencesUtil;

public class BankTest extends AppTest {

    static RecyclerView listOf(PracticeActivity host) {
        RecyclerView list = host.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter() != null);
        return list;
    }

    /**
     * num is the question count passed as the chapter list passes it; chaptersStartAndCollect sees
     * 5 for chapter 1001, the value used here.
     */
    static Intent exercise(String nid, int num) {
        return new Intent(RuntimeEnvironment.getApplication(), DoExerciseActivity.class)
                .putExtra("s_id", "11").putExtra("n_id", nid).putExtra("title", "第一章 药物效应动力学").putExtra("num", num);
    }

    /** The exercise screen with its questions loaded and the intro popup confirmed. */
    static DoExerciseActivity started(Intent intent) {
        return started(DoExerciseActivity.class, intent);
    }

    static <T extends DoExerciseActivity> T started(Class<T> type, Intent intent) {
        T exercise = launch(type, intent);
        // Robolectric gives no window focus on its own, and the intro popup is fetched only after
        // this call, so it is needed before the popup can be read.
        exercise.onWindowFocusChanged(true);
        // The popup is captured first, as the application's latest popup, and confirmed only after
        // the questions arrive.
        PopupWindow intro = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The toolbar title ends in "/" plus the size of the static question list; requiring a
        // non-empty list keeps an empty list's "/0" title from passing early.
        waitFor(() -> text(exercise.getWindow().getDecorView(), R.id.toolbar_title).equals("/" + DoExerciseActivity.list.size()) && DoExerciseActivity.list.size() > 0);
        click(intro.getContentView().findViewById(R.id.do_ti));
        return exercise;
    }

    /** The options of the page on screen, found by its question number. */
    static ListView options(DoExerciseActivity exercise) {
        ViewPager vp = exercise.findViewById(R.id.vp);
        waitFor(() -> vp.getChildCount() > 0);
        // Pages are matched by description text holding ")", the one-based number and two spaces,
        // so current item 0 seeks ")1.  "; the pager keeps neighbouring pages as children, so a
        // child's index need not equal the current item.
        String number = ")" + (vp.getCurrentItem() + 1) + ".  ";
        for (int i = 0; i < vp.getChildCount(); i++) {
            if (text(vp.getChildAt(i), R.id.tv_description).contains(number)) return vp.getChildAt(i).findViewById(R.id.lv_options);
        }
        throw new AssertionError("no page " + number);
    }

    static void choose(DoExerciseActivity exercise, int option) {
        ListView lv = options(exercise);
        // performItemClick runs the list's item listener with a freshly built option view; idling
        // afterwards finishes posted work, such as a page change, before the caller checks.
        lv.performItemClick(lv.getAdapter().getView(option, null, lv), option, option);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void subjectsExpandIntoPapersAndChapters() throws Exception {
        classChosen();
        MainActivity main = launch(MainActivity.class);
        // TAB_HOST is a static field of Constants; tab 3 is the one showing the subjects checked
        // below.
        Constants.TAB_HOST.setCurrentTab(3);
        // lin1 is found only once the tab's content is inflated, so both it and the adapter are
        // awaited.
        waitFor(() -> main.findViewById(R.id.lin1) != null && ((RecyclerView) main.findViewById(R.id.recyclerView)).getAdapter() != null);
        RecyclerView subjects = main.findViewById(R.id.recyclerView);
        assertEquals(2, subjects.getAdapter().getItemCount());
        assertEquals(View.GONE, main.findViewById(R.id.img).getVisibility());
        click(row(subjects, 0));
        // Expanding subject 0 adds two rows, and row 2 then starts PracticeActivity with path "1"
        // and sid "11".
        assertEquals(4, subjects.getAdapter().getItemCount());
        click(row(subjects, 2));
        Intent chapters = nextStarted(main);
        assertEquals(PracticeActivity.class.getName(), chapters.getComponent().getClassName());
        assertEquals("1", chapters.getStringExtra("path"));
        assertEquals("11", chapters.getStringExtra("sid"));
    }

    @Test
    public void chaptersStartAndCollect() throws Exception {
        classChosen();
        PracticeActivity host = launch(PracticeActivity.class, new Intent(RuntimeEnvironment.getApplication(), PracticeActivity.class)
                .putExtra("path", "1").putExtra("sid", "11").putExtra("kname", "药学专业知识（一）"));
        RecyclerView list = listOf(host);
        assertEquals(2, list.getAdapter().getItemCount());
        click(row(list, 0).findViewById(R.id.collect));
        waitFor(() -> "收藏成功".equals(toast()));
        // The rebound row must now label the collect button 已收藏.
        assertEquals("已收藏", text(row(list, 0), R.id.collect));
        click(row(list, 0).findViewById(R.id.start));
        Intent start = nextStarted(host);
        assertEquals("1001", start.getStringExtra("n_id"));
        // The start intent carries the chapter id as a string and its question count as an int.
        assertEquals(5, start.getIntExtra("num", 0));
    }

    @Test
    public void pastPapersStartAndCollect() throws Exception {
        classChosen();
        PracticeActivity host = launch(PracticeActivity.class, new Intent(RuntimeEnvironment.getApplication(), PracticeActivity.class)
                .putExtra("path", "0").putExtra("sid", "11").putExtra("kname", "药学专业知识（一）"));
        RecyclerView list = listOf(host);
        assertEquals("2024年真题", text(row(list, 0), R.id.zhenti));
        click(row(list, 0).findViewById(R.id.collect));
        waitFor(() -> "收藏成功".equals(toast()));
        click(row(list, 0).findViewById(R.id.start));
        // Path "0" lists past papers, whose first row starts paper 2001.
        assertEquals("2001", nextStarted(host).getStringExtra("n_id"));
    }

    @Test
    public void answeringRecordsItAndASingleChoiceMovesOn() throws Exception {
        classChosen();
        DoExerciseActivity exercise = started(exercise("1001", 5));
        assertEquals(View.VISIBLE, exercise.findViewById(R.id.vp).getVisibility());
        // Option 1 is the right answer B, logged with tf 1 below; a single choice moves the pager
        // to index 1, and the index text shows the one-based 2.
        choose(exercise, 1);
        ViewPager vp = exercise.findViewById(R.id.vp);
        assertEquals(1, vp.getCurrentItem());
        assertEquals("2", text(exercise.getWindow().getDecorView(), R.id.index));
        waitFor(() -> {
            try {
                return api("http://api.school.example/topic/to_list", "s_id", "11", "n_id", "1001").contains("\"tlog_answer\":\"B\",\"tlog_tf\":1");
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        // The chapter last answered is kept in preferences under addnid.
        assertEquals("1001", SharedPreferencesUtil.getInstance(exercise).getSP("addnid"));
    }

    @Test
    public void answerSheetMarksTheAnsweredAndJumpsToAQuestion() throws Exception {
        classChosen();
        DoExerciseActivity exercise = started(exercise("1001", 5));
        choose(exercise, 1);
        click(exercise.findViewById(R.id.answer_sheet));
        // The sheet is launched from the intent the exercise started, so it reads the same static
        // question list.
        AnswerSheetActivity sheet = launch(AnswerSheetActivity.class, nextStarted(exercise));
        RecyclerView dan = sheet.findViewById(R.id.rv_dan);
        assertEquals("1", text(row(dan, 0), R.id.test));
        // The answered question shows its number in white;
        // answerSheetRowsReusedFromAnAnsweredQuestionLookUnanswered checks that unanswered rows
        // are not white.
        assertEquals(0xFFFFFFFF, ((android.widget.TextView) row(dan, 0).findViewById(R.id.test)).getCurrentTextColor());
        RecyclerView pei = sheet.findViewById(R.id.rv_pei);
        // With these questions the first rv_pei row is question index 3, so the click finishes the
        // sheet and the exercise's pager moves to 3.
        click(row(pei, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(sheet.isFinishing());
        assertEquals(3, ((ViewPager) exercise.findViewById(R.id.vp)).getCurrentItem());
    }

    @Test
    public void untilItsQuestionsArriveTheExerciseWaitsAndAFailureIsShown() throws Exception {
        classChosen();
        // JsonNull under topics makes the question request fail, which is why the toast below
        // reads HTTP 500.
        backend.set("topics", JsonNull.INSTANCE);
        // The static list is cleared so questions left by an earlier test cannot satisfy a wait or
        // let the buttons act.
        DoExerciseActivity.list.clear();
        DoExerciseActivity exercise;
        Dialog loading;
        // The backend answers nothing while the test holds it, so the questions are still on their way.
        synchronized (backend) {
            exercise = launch(DoExerciseActivity.class, exercise("1001", 5));
            exercise.onWindowFocusChanged(true);
            click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.do_ti));
            loading = ShadowDialog.getLatestDialog();
            assertTrue(loading.isShowing());
            // Hand-in and the answer sheet are clicked while no questions are loaded, and no
            // screen may start.
            click(exercise.findViewById(R.id.handin));
            click(exercise.findViewById(R.id.answer_sheet));
            assertNull(nextStarted(exercise));
        }
        // Once the monitor is released, the failed reply must close the loading dialog and show
        // its error.
        waitFor(() -> !loading.isShowing());
        assertEquals("HTTP 500", toast());
    }

    @Test
    public void answerSheetRowsReusedFromAnAnsweredQuestionLookUnanswered() throws Exception {
        Class<?>[] adapters = {MyAdapter.class, MyAdapter1.class, PanDuanAdapter.class, PeiWuAdapter.class};
        for (Class<?> type : adapters) {
            // Each adapter is built by reflection through the same (int, List) constructor with
            // options 1 and 2, then told only 1 is answered.
            BaseQuickAdapter adapter = (BaseQuickAdapter) type.getConstructor(int.class, List.class).newInstance(1, Arrays.asList("1", "2"));
            type.getMethod("setData", List.class).invoke(adapter, Collections.singletonList("1"));
            BaseViewHolder row = (BaseViewHolder) adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
            // One holder is bound to answered position 0 and then to position 1, as a recycled row
            // is, so its white colour must not carry over.
            adapter.onBindViewHolder(row, 0);
            adapter.onBindViewHolder(row, 1);
            assertNotEquals(type.getSimpleName(), 0xFFFFFFFF, ((TextView) row.itemView.findViewById(R.id.test)).getCurrentTextColor());
        }
    }

    @Test
    public void handingInReportsTheResultAndStoresTheAttempt() throws Exception {
        classChosen();
        DoExerciseActivity exercise = started(exercise("1001", 5));
        choose(exercise, 1);
        // Options 1 then 0 answer questions 1 and 2, one right and one wrong.
        choose(exercise, 0);
        click(exercise.findViewById(R.id.handin));
        io.dcloud.bainuo.view.ConfirmDialog confirm = (io.dcloud.bainuo.view.ConfirmDialog) ShadowDialog.getLatestDialog();
        click(confirm.findViewById(R.id.sure));
        Intent report = nextStarted(exercise);
        assertEquals(ResultReportActivity.class.getName(), report.getComponent().getClassName());
        ResultReportActivity result = launch(ResultReportActivity.class, report);
        View screen = result.getWindow().getDecorView();
        assertEquals("已答 2/5 题", text(screen, R.id.num));
        assertEquals("答对 1 题", text(screen, R.id.dui));
        // Of five questions, two are answered and one is right, so the score is 2 and accuracy 1/5
        // = 20%, kept by the stored attempt as exam_rate 20.
        assertEquals("得分 2", text(screen, R.id.score));
        assertEquals("正确率 20%", text(screen, R.id.accuracy));
        waitFor(() -> "已保存做题记录".equals(toast()));
        assertTrue(api("http://api.school.example/topic/exam_list", "cid", "101").contains("\"exam_rate\":\"20\""));
    }

    @Test
    public void leavingWithAnswersSavesTheAttemptWithItsWholeRate() throws Exception {
        classChosen();
        DoExerciseActivity exercise = started(exercise("1001", 5));
        choose(exercise, 1);
        // Back with an answer given asks whether to save; confirming stores rate 20 with total 1
        // and finishes the screen.
        exercise.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        android.app.AlertDialog save = ShadowAlertDialog.getLatestAlertDialog();
        click(save.getButton(DialogInterface.BUTTON_POSITIVE));
        shadowOf(Looper.getMainLooper()).idle();
        waitFor(exercise::isFinishing);
        String exams = api("http://api.school.example/topic/exam_list", "cid", "101");
        assertTrue(exams, exams.contains("\"exam_rate\":\"20\"") && exams.contains("\"exam_total\":1"));
    }

    @Test
    public void leavingWithoutAnswersJustCloses() throws Exception {
        classChosen();
        // Chapter 1002 with nothing answered: back finishes at once with no dialog, and the result
        // stays RESULT_CANCELED.
        DoExerciseActivity exercise = started(exercise("1002", 1));
        exercise.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(exercise.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(exercise).getResultCode());
    }
}
