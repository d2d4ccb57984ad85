/*
 * Tests the home tab host and several "my" screens against backend data that the base class serves
 * and that tests may rewrite. Each test signs in with loggedIn(), launches an activity and then
 * polls with waitFor until asynchronous replies reach the views before it asserts. home() is the
 * shared starting point: it waits until the header shows the first seeded class, so a test built
 * on it begins with the class list loaded. Some tests replace the version, orders or unpaid tables
 * before launch so the screen gets a reply that differs from the seed. The static
 * Constants.TAB_HOST and Constants.PAGER are read as the app's current tab state.
 */
package io.dcloud.bainuo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonParser;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import io.dcloud.bainuo.activity.MainActivity;
import io.dcloud.bainuo.activity.course.MyCourseActivity;
import io.dcloud.bainuo.activity.course.RecodeActivity;
import io.dcloud.bainuo.activity.my.MyOrderActivity;
import io.dcloud.bainuo.activity.my.MyQuestionActivity;
import io.dcloud.bainuo.activity.my.MyQuestionsActivity;
import io.dcloud.bainuo.activity.my.MyTeacherActivity;
import io.dcloud.bainuo.base.Constants;
import io.dcloud.bainuo.fragment.question.AskQuestionFragment;
import io.dcloud.bainuo.util.SharedPreferencesUtil;
import io.dcloud.bainuo.view.ImageDialog;

public class HomeTest extends AppTest {

    /**
     * Signs in, opens MainActivity and blocks until the header shows the first seeded class name,
     * which is the state every home test starts from.
     */
    private MainActivity home() throws Exception {
        loggedIn();
        MainActivity main = launch(MainActivity.class);
        waitFor(() -> text(main.getWindow().getDecorView(), R.id.class_type).equals("2025执业药师全程班"));
        return main;
    }

    /** The rows of page i's list. */
    private static int page(ViewPager vp, int i) {
        // Gets the fragment at i from the pager adapter and reads its view. A page that has no
        // view yet returns -1, so callers keep polling instead of failing on a null.
        View page = ((androidx.fragment.app.FragmentStatePagerAdapter) vp.getAdapter()).getItem(i).getView();
        return page == null ? -1 : rows((RecyclerView) page.findViewById(R.id.recyclerView));
    }

    /**
     * Selecting the second class in the spinner must save its id and index in shared preferences
     * and leave the recommendation list empty with the "wu" view shown. Selecting the first class
     * again must bring back the two recommendations and hide both "wu" and "img".
     */
    @Test
    public void choosingAClassStoresItAndReloadsItsRecommendations() throws Exception {
        MainActivity main = home();
        RecyclerView list = main.findViewById(R.id.recyclerView);
        // The two rows are the seeded recommendations for the first class; waiting for them first
        // keeps the spinner change from racing the initial load.
        waitFor(() -> rows(list) == 2);
        ((Spinner) main.findViewById(R.id.spinner)).setSelection(1);
        waitFor(() -> text(main.getWindow().getDecorView(), R.id.class_type).equals("2025执业医师冲刺班"));
        assertEquals("102", SharedPreferencesUtil.getInstance(main).getSP("cid"));
        assertEquals("1", SharedPreferencesUtil.getInstance(main).getSP("selectId"));
        waitFor(() -> main.findViewById(R.id.wu).getVisibility() == View.VISIBLE);
        assertEquals(-1, rows(list));
        ((Spinner) main.findViewById(R.id.spinner)).setSelection(0);
        waitFor(() -> rows(list) == 2);
        assertEquals(View.GONE, main.findViewById(R.id.wu).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.img).getVisibility());
    }

    /**
     * The first three tiles switch the tab host to tabs 1 to 3, and the other five tiles each
     * start their own activity.
     */
    @Test
    public void tilesSwitchTabsOrOpenTheirScreens() throws Exception {
        MainActivity main = home();
        int[][] tabs = {{R.id.re_course, 1}, {R.id.re_live, 2}, {R.id.re_question, 3}};
        for (int[] tile : tabs) {
            // Before each click the tab is reset to 0 and the main looper is drained, so each
            // assertion sees the switch made by that tile and not a tab left over from the
            // previous one.
            Constants.TAB_HOST.setCurrentTab(0);
            shadowOf(android.os.Looper.getMainLooper()).idle();
            click(main.findViewById(tile[0]));
            assertEquals(tile[1], Constants.TAB_HOST.getCurrentTab());
        }
        Constants.TAB_HOST.setCurrentTab(0);
        // Each pair is a tile id and the activity class its click should start; each click is
        // checked against the next started intent, in order.
        Object[][] screens = {{R.id.re_teacher, MyTeacherActivity.class}, {R.id.re_answer, MyQuestionActivity.class},
                {R.id.re_listener, MyCourseActivity.class}, {R.id.re_order, MyOrderActivity.class}, {R.id.re_recode, RecodeActivity.class}};
        for (Object[] tile : screens) {
            click(main.findViewById((Integer) tile[0]));
            assertEquals(((Class<?>) tile[1]).getName(), nextStarted(main).getComponent().getClassName());
        }
    }

    /**
     * The seeded version reply asks for an update, so a dialog shows at launch. Accepting it must
     * download the APK and start an ACTION_VIEW intent with the package-archive MIME type through
     * the app's file provider authority.
     */
    @Test
    public void aHigherVersionIsDownloadedAndHandedToTheInstaller() throws Exception {
        // Marks external storage as mounted before launch; the downloaded file is checked under
        // that directory at the end.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        MainActivity main = home();
        android.app.AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent install = nextStarted(main);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("io.dcloud.bainuo.fileProvider", install.getData().getAuthority());
        // A non-empty file shows that bytes were actually written, not only that the install
        // intent was built.
        assertTrue(new File(Environment.getExternalStorageDirectory(), "bainuo-1.1.apk").length() > 0);
    }

    @Test
    public void theSameVersionAsksForNoUpdate() throws Exception {
        // Equal high and low versions of 1.0 with an empty URL make up the no-update reply, so
        // launch must show no alert dialog at all.
        backend.set("version", JsonParser.parseString("{\"HighVersionsUrl\":\"\",\"AndroidHighVersions\":1.0,\"AndroidLowVersions\":1.0}"));
        home();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    /**
     * The seeded data gives one unpaid order on page 0 of the pager and two paid orders on page 1.
     */
    @Test
    public void ordersAreSplitIntoUnpaidAndPaid() throws Exception {
        loggedIn();
        MyOrderActivity orders = launch(MyOrderActivity.class);
        ViewPager vp = orders.findViewById(R.id.vp);
        waitFor(() -> page(vp, 0) == 1);
        vp.setCurrentItem(1);
        waitFor(() -> page(vp, 1) == 2);
    }

    @Test
    public void moreOrdersLoadBelowTheFirstPage() throws Exception {
        // Pads both tables to 20 rows by copying their first row, so that a first page of 15 and
        // the 5 rows that follow can be told apart.
        for (String table : new String[]{"unpaid", "orders"}) {
            // backend.state() is JSON text holding every table; each table is read, extended and
            // then written back whole.
            JsonArray rows = JsonParser.parseString(backend.state()).getAsJsonObject().getAsJsonArray(table);
            // For example, a table seeded with 2 rows gets 18 deep copies; deepCopy keeps the
            // added rows from sharing one object with row 0.
            for (int i = rows.size(); i < 20; i++) rows.add(rows.get(0).deepCopy());
            backend.set(table, rows);
        }
        loggedIn();
        MyOrderActivity orders = launch(MyOrderActivity.class);
        ViewPager vp = orders.findViewById(R.id.vp);
        for (int i = 0; i < 2; i++) {
            vp.setCurrentItem(i);
            // The loop index is copied because a lambda can capture only effectively final locals.
            final int page = i;
            // 15 rows is the first page. Scrolling to the end must load the remaining 5 so the
            // page reaches 20.
            waitFor(() -> page(vp, page) == 15);
            scrollToTheEnd(((androidx.fragment.app.FragmentStatePagerAdapter) vp.getAdapter()).getItem(page).getView().findViewById(R.id.recyclerView));
            waitFor(() -> page(vp, page) == 20);
        }
    }

    /**
     * With the orders table set to null the class request fails, and the loading dialog shown at
     * launch must still close. The version is set to need no update so that the latest dialog
     * after launch is the loading one.
     */
    @Test
    public void aFailedClassRequestEndsTheLoading() throws Exception {
        backend.set("version", JsonParser.parseString("{\"HighVersionsUrl\":\"\",\"AndroidHighVersions\":1.0,\"AndroidLowVersions\":1.0}"));
        backend.set("orders", JsonNull.INSTANCE);
        loggedIn();
        launch(MainActivity.class);
        android.app.Dialog loading = ShadowDialog.getLatestDialog();
        waitFor(() -> !loading.isShowing());
    }

    /**
     * An empty title is refused with a toast before anything is sent. A question with a picked
     * picture and a title then moves the tab layout to position 1, where it is listed first with
     * its picture marker.
     */
    @Test
    public void askAQuestionWithAPictureThenSeeItListed() throws Exception {
        loggedIn();
        MyQuestionActivity ask = launch(MyQuestionActivity.class);
        click(ask.findViewById(R.id.submit));
        assertEquals("请输入问题标题", toast());

        click(ask.findViewById(R.id.img));
        // The picker was started for a result; the test answers it directly with a one-item
        // selection list under the picture library's result extra.
        Intent picker = shadowOf(ask).getNextStartedActivityForResult().intent;
        File picture = File.createTempFile("ask", ".png");
        // The file content is arbitrary; the test only needs a readable file at the path it hands
        // back.
        Files.write(picture.toPath(), new byte[]{4, 5, 6});
        LocalMedia media = new LocalMedia();
        media.setPath(picture.getPath());
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        shadowOf(ask).receiveResult(picker, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, picked));
        AskQuestionFragment fragment = (AskQuestionFragment) ask.getSupportFragmentManager().getFragments().get(0);
        // The fragment's private field "file" is read by reflection, and the test waits for it to
        // become non-null before it submits.
        java.lang.reflect.Field file = AskQuestionFragment.class.getDeclaredField("file");
        file.setAccessible(true);
        waitFor(() -> {
            try {
                return file.get(fragment) != null;
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });

        ((EditText) ask.findViewById(R.id.ed_ques_title)).setText("肝药酶诱导剂有哪些？");
        click(ask.findViewById(R.id.submit));
        waitFor(() -> "提问成功".equals(toast()));
        // A successful submit switches the shared tab layout to position 1.
        assertEquals(1, Constants.PAGER.getSelectedTabPosition());
        ViewPager vp = ask.findViewById(R.id.vp);
        // After the submit page 1 holds three rows, and row 0 is the new question.
        waitFor(() -> page(vp, 1) == 3);
        RecyclerView mine = ((androidx.fragment.app.FragmentStatePagerAdapter) vp.getAdapter()).getItem(1).getView().findViewById(R.id.recyclerView);
        assertEquals("肝药酶诱导剂有哪些？", text(mine.getChildAt(0), R.id.ed_ques_title));
        assertEquals(View.VISIBLE, mine.getChildAt(0).findViewById(R.id.see_img).getVisibility());
        // Selecting tab 2 must also list three rows.
        Constants.PAGER.getTabAt(2).select();
        waitFor(() -> page(vp, 2) == 3);
    }

    /**
     * Only the first of the two seeded questions has a picture. Its marker is visible and opens an
     * ImageDialog, while the second row's marker is INVISIBLE, so it still takes up its space.
     */
    @Test
    public void myQuestionsShowAPictureOnlyWhereOneWasSent() throws Exception {
        loggedIn();
        MyQuestionsActivity questions = launch(MyQuestionsActivity.class);
        RecyclerView list = questions.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter() != null && list.getChildCount() == 2);
        View withPicture = list.getChildAt(0).findViewById(R.id.see_img);
        assertEquals(View.VISIBLE, withPicture.getVisibility());
        assertEquals(View.INVISIBLE, list.getChildAt(1).findViewById(R.id.see_img).getVisibility());
        click(withPicture);
        assertTrue(ShadowDialog.getLatestDialog() instanceof ImageDialog);
        // Opening the picture must leave the questions screen running.
        assertFalse(questions.isFinishing());
    }
}
