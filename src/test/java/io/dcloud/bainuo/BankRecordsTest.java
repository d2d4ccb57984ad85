/*
 * Exercises the screens built from a stored practice attempt: the records list, continuing an
 * exercise, its analysis, the wrong-question list and collections. Most tests first post answers
 * and an exam summary through the API helpers. They then launch a screen, wait for its list or
 * pager to fill, and check what the rows show and which screen a click starts with which extras.
 * Extras are read with the getter that matches how each screen sends them, since n_id travels as a
 * string in some intents and as an int in others.
 */
package io.dcloud.bainuo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;

import io.dcloud.bainuo.activity.bank.CheckErrorParsingActivity;
import io.dcloud.bainuo.activity.bank.CheckParsingActivity;
import io.dcloud.bainuo.activity.bank.CollectionQuestionActivity;
import io.dcloud.bainuo.activity.bank.DoExerciseActivity;
import io.dcloud.bainuo.activity.bank.GoOnExerciseActivity;
import io.dcloud.bainuo.activity.bank.WrongQuestionActivity;
import io.dcloud.bainuo.activity.course.ExerciseRecodeActivity;

public class BankRecordsTest extends AppTest {

    /** An attempt at chapter 1001: question 1 answered right (B), question 2 wrong (A). */
    private void practised() throws Exception {
        // Posting needs the stored token and class id that classChosen sets.
        classChosen();
        // tf marks an answer right (1) or wrong (0), so question 1 is logged right and question 2
        // wrong.
        api("http://api.school.example/topic/t_add", "tid", "1", "cid", "101", "sid", "11", "nid", "1001", "answer", "B", "tf", "1");
        api("http://api.school.example/topic/t_add", "tid", "2", "cid", "101", "sid", "11", "nid", "1001", "answer", "A", "tf", "0");
        // The rate 20 sent here is what the records row later shows as 20%.
        api("http://api.school.example/topic/exam_add", "sid", "11", "nid", "1001", "cid", "101", "name", "第一章 药物效应动力学", "total", "1", "state", "1", "rate", "20");
    }

    private static RecyclerView list(android.app.Activity a) {
        RecyclerView list = a.findViewById(R.id.recyclerView);
        // Rows exist only once the screen's request has returned and set an adapter, so callers
        // wait for that before reading row 0.
        waitFor(() -> list.getAdapter() != null);
        return list;
    }

    private static View page(android.app.Activity a) {
        ViewPager vp = a.findViewById(R.id.vp);
        // The pager gets its first page only after the questions load.
        waitFor(() -> vp.getChildCount() > 0);
        return vp.getChildAt(0);
    }

    @Test
    public void recordsListTheAttemptsAndOpenAnalysisOrRedo() throws Exception {
        practised();
        ExerciseRecodeActivity records = launch(ExerciseRecodeActivity.class);
        View first = row(list(records), 0);
        assertEquals("第一章 药物效应动力学", text(first, R.id.title));
        assertEquals("20%", text(first, R.id.accuracy));
        click(first.findViewById(R.id.parsing));
        Intent parsing = nextStarted(records);
        // The analysis intent carries n_id as an int, while redo below carries it as a string; a
        // missing extra would read as the default 0 or null and fail.
        assertEquals(1001, parsing.getIntExtra("n_id", 0));
        click(first.findViewById(R.id.redo));
        assertEquals("1001", nextStarted(records).getStringExtra("n_id"));
    }

    @Test
    public void continuingShowsTheLastAnswerAndReplacesIt() throws Exception {
        practised();
        // Continuing reuses BankTest.started, which waits for the questions and confirms the intro
        // popup.
        DoExerciseActivity goOn = BankTest.started(GoOnExerciseActivity.class, new Intent(org.robolectric.RuntimeEnvironment.getApplication(), GoOnExerciseActivity.class)
                .putExtra("s_id", "11").putExtra("n_id", "1001").putExtra("title", "第一章 药物效应动力学"));
        ListView options = BankTest.options(goOn);
        // Binding every option view applies the earlier answer's check state before it is queried;
        // option 1 is the B stored as right.
        for (int i = 0; i < options.getCount(); i++) options.getAdapter().getView(i, null, options);
        assertTrue(options.isItemChecked(1));
        // Choosing option 0 replaces the stored answer, and the wait polls the backend until the
        // log holds A with tf 0.
        BankTest.choose(goOn, 0);
        waitFor(() -> {
            try {
                return api("http://api.school.example/topic/to_list", "s_id", "11", "n_id", "1001").contains("\"tlog_answer\":\"A\",\"tlog_tf\":0");
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
    }

    @Test
    public void analysisShowsTheAnswersAndTheExplanation() throws Exception {
        practised();
        CheckParsingActivity parsing = launch(CheckParsingActivity.class, new Intent(org.robolectric.RuntimeEnvironment.getApplication(),
                CheckParsingActivity.class).putExtra("s_id", 11).putExtra("n_id", 1001));
        View page = page(parsing);
        assertEquals("你的答案：B", text(page, R.id.you_answer));
        assertEquals("正确答案：B", text(page, R.id.right_answer));
        assertTrue(text(page, R.id.analysis).contains("治疗剂量下"));
    }

    @Test
    public void wrongQuestionsOpenTheWrongAnswersOfTheirNode() throws Exception {
        practised();
        WrongQuestionActivity wrong = launch(WrongQuestionActivity.class);
        View first = row(list(wrong), 0);
        click(first.findViewById(R.id.redo));
        Intent redo = nextStarted(wrong);
        assertEquals(GoOnExerciseActivity.class.getName(), redo.getComponent().getClassName());
        assertEquals("1001", redo.getStringExtra("n_id"));
        click(first);
        // A click on the row itself starts a screen with nid as an int, unlike the redo button's
        // string n_id.
        assertEquals(1001, nextStarted(wrong).getIntExtra("nid", 0));
        click(first.findViewById(R.id.parsing));
        Intent open = nextStarted(wrong);
        // The intent the parsing button started is launched so it loads the wrong answers of node
        // 1001; only question 2 was wrong, so one page is expected, showing A against the right
        // AC.
        CheckErrorParsingActivity errors = launch(CheckErrorParsingActivity.class, open);
        View page = page(errors);
        // CheckErrorParsingActivity.list is static and holds the questions this launch loaded.
        assertEquals(1, CheckErrorParsingActivity.list.size());
        assertEquals("A", text(page, R.id.you_answer));
        assertEquals("AC", text(page, R.id.right_answer));
    }

    @Test
    public void collectionsStartAndRemove() throws Exception {
        classChosen();
        api("http://api.school.example/topic/c_add", "sid", "11", "nid", "1002", "name", "第二章 药物代谢动力学");
        CollectionQuestionActivity collections = launch(CollectionQuestionActivity.class);
        RecyclerView list = list(collections);
        assertEquals("第二章 药物代谢动力学", text(row(list, 0), R.id.zhenti));
        click(row(list, 0).findViewById(R.id.start));
        assertEquals("1002", nextStarted(collections).getStringExtra("n_id"));
        click(row(list, 0).findViewById(R.id.collect));
        // Removal is confirmed by its toast; after it the adapter is empty and the empty block
        // shoucang shows.
        waitFor(() -> "已取消收藏".equals(toast()));
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, collections.findViewById(R.id.shoucang).getVisibility());
    }
}
