/*
 * Covers the course side: the courses tab with its subject and lesson screens, paged lesson
 * loading, and the player with resume, records and lesson switching. It also covers downloading
 * for offline play, listening records and favourites. Tests set preferences through classChosen,
 * launch screens, wait for rows from the backend and confirm server-side effects by reading the
 * record list through records. Some cases set a backend key to JsonNull to make a request fail, or
 * hold the backend's monitor so replies stay pending while clicks are made.
 */
package io.dcloud.bainuo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.bokecc.vod.data.DownloadInfo;
import com.bokecc.vod.data.HuodeVideoInfo;
import com.bokecc.vod.data.ObjectBox;
import com.bokecc.vod.data.VideoPosition;
import com.bokecc.vod.download.DownloadController;
import com.bokecc.vod.download.DownloadService;
import com.google.gson.Gson;
import com.google.gson.JsonNull;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;

import io.dcloud.bainuo.activity.MainActivity;
import io.dcloud.bainuo.activity.course.MyCourseActivity;
import io.dcloud.bainuo.activity.course.ProjectDetailActivity;
import io.dcloud.bainuo.activity.course.ProjectItemActivity;
import io.dcloud.bainuo.activity.course.RecodeActivity;
import io.dcloud.bainuo.activity.video.DownloadListActivity;
import io.dcloud.bainuo.activity.video.SpeedPlayActivity;
import io.dcloud.bainuo.base.Constants;
import io.dcloud.bainuo.bean.CourseBean;
import io.dcloud.bainuo.fragment.ProjectFragment;

public class CourseTest extends AppTest {

    private static RecyclerView list(android.app.Activity a) {
        return a.findViewById(R.id.recyclerView);
    }

    /** Clicks a child view of row i. */
    private static void clickRow(RecyclerView list, int i, int id) {
        // row measures and lays the list out before looking the holder up, so the child exists to
        // click.
        click(row(list, i).findViewById(id));
    }

    private String records() throws Exception {
        // Listening records of class 101, read with the stored token.
        return api("http://api.course-app.example/class/r_list", "cid", "101");
    }

    private Intent playIntent(String url, String title) {
        // The playlist holds the lesson being played and lesson 2, which the playlist click
        // switches to.
        ArrayList<HuodeVideoInfo> videos = new ArrayList<>();
        videos.add(new HuodeVideoInfo(title, url));
        videos.add(new HuodeVideoInfo("第2讲 药物代谢动力学", "http://file.api.learning.example/videos/111-2.mp4"));
        // tag "1" is the online case; the offline list starts the same player with tag "0".
        return new Intent(RuntimeEnvironment.getApplication(), SpeedPlayActivity.class).putExtra("videoId", url).putExtra("videoTitle", title)
                .putExtra("tag", "1").putExtra("title", "2025 药理学基础").putExtra("cid", "101").putExtra("sid", "111")
                .putParcelableArrayListExtra("videoDatas", videos);
    }

    @Test
    public void coursesTabShowsSubjectsAndStudyTimeAndOpensASubject() throws Exception {
        classChosen();
        MainActivity main = launch(MainActivity.class);
        Constants.TAB_HOST.setCurrentTab(1);
        // findViewById returns null until the tab's content is inflated; the study time is read
        // from li_listener's root view and must reach 00:20:00.
        waitFor(() -> main.findViewById(R.id.time) != null && text(main.findViewById(R.id.li_listener).getRootView(), R.id.time).equals("00:20:00"));
        RecyclerView subjects = main.findViewById(R.id.recyclerView);
        waitFor(() -> rows(subjects) == 2);
        clickRow(subjects, 0, R.id.study);
        Intent detail = nextStarted(main);
        // sid is an int extra here; the detail screen lists two entries, and its first opens
        // lessons with sid 111 and the entry's name.
        assertEquals(11, detail.getIntExtra("sid", 0));

        ProjectDetailActivity entries = launch(ProjectDetailActivity.class, detail);
        waitFor(() -> rows(list(entries)) == 2);
        clickRow(list(entries), 0, R.id.rl_next);
        Intent lessons = nextStarted(entries);
        assertEquals(ProjectItemActivity.class.getName(), lessons.getComponent().getClassName());
        assertEquals(111, lessons.getIntExtra("sid", 0));
        assertEquals("2025 药理学基础", lessons.getStringExtra("name"));
    }

    @Test
    public void subjectsOfEveryPurchasedEntryAreListed() throws Exception {
        classChosen();
        MainActivity main = launch(MainActivity.class);
        Constants.TAB_HOST.setCurrentTab(1);
        // Idling commits the tab switch so the fragment can be found in real_content.
        shadowOf(Looper.getMainLooper()).idle();
        ProjectFragment courses = (ProjectFragment) main.getSupportFragmentManager().findFragmentById(R.id.real_content);
        RecyclerView subjects = courses.getView().findViewById(R.id.recyclerView);
        waitFor(() -> rows(subjects) == 2);
        // onScuess is called directly with two entries holding one and two subjects; the list then
        // shows all three, replacing the two rows before.
        courses.onScuess(new Gson().fromJson("{\"err\":0,\"info\":[{\"subject\":[{\"k_id\":11,\"k_name\":\"a\"}]},"
                + "{\"subject\":[{\"k_id\":21,\"k_name\":\"b\"},{\"k_id\":22,\"k_name\":\"c\"}]}]}", CourseBean.class));
        assertEquals(3, rows(subjects));
    }

    @Test
    public void aFailedPageOfLessonsStopsLoadingAndSaysSo() throws Exception {
        classChosen();
        // JsonNull under lessons makes the lesson request fail, and the list must show HTTP 500,
        // found by walking its visible texts after each layout.
        backend.set("lessons", JsonNull.INSTANCE);
        ProjectItemActivity lessons = launch(ProjectItemActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ProjectItemActivity.class).putExtra("sid", 121).putExtra("name", "2025 药品管理法"));
        RecyclerView list = list(lessons);
        waitFor(() -> {
            list.measure(0, 0);
            list.layout(0, 0, 1000, 4000);
            return texts(list).contains("HTTP 500");
        });
    }

    @Test
    public void lessonsLoadPageByPageAndCanBeCollected() throws Exception {
        classChosen();
        ProjectItemActivity lessons = launch(ProjectItemActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ProjectItemActivity.class).putExtra("sid", 121).putExtra("name", "2025 药品管理法"));
        SwipeRecyclerView list = (SwipeRecyclerView) list(lessons);
        // The first page holds 15 rows; scrolling to the end starts load-more, and advancing the
        // clock one second lets any delay in it run before the 16th row comes.
        waitFor(() -> rows(list) == 15);
        scrollToTheEnd(list);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitFor(() -> rows(list) == 16);

        clickRow(list, 0, R.id.cancel_coll);
        waitFor(() -> "收藏成功".equals(toast()));
        // A second click on the same row reports that the lesson is already collected.
        clickRow(list, 0, R.id.cancel_coll);
        waitFor(() -> "已收藏".equals(toast()));
    }

    @Test
    public void anEntryWithoutLessonsShowsItsEmptyBlock() throws Exception {
        classChosen();
        ProjectItemActivity lessons = launch(ProjectItemActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ProjectItemActivity.class).putExtra("sid", 112));
        waitFor(() -> lessons.findViewById(R.id.li).getVisibility() == View.VISIBLE);
    }

    @Test
    public void playerResumesRecordsTheLessonLeftAndPlaysAnother() throws Exception {
        classChosen();
        String url = "http://file.api.learning.example/videos/111-3.mp4";
        // The stored VideoPosition of 65000 ms for this URL is what the player resumes from.
        ObjectBox.get().boxFor(VideoPosition.class).put(new VideoPosition(url, 65000));
        SpeedPlayActivity player = launch(SpeedPlayActivity.class, playIntent(url, "第3讲 影响药效的因素"));
        VideoView video = player.findViewById(R.id.video);
        assertEquals(url, shadowOf(video).getVideoURIString());
        assertEquals(65000, video.getCurrentPosition());
        // mMediaController is private to VideoView, so reflection checks that a controller is
        // attached.
        assertNotNull(ReflectionHelpers.getField(video, "mMediaController"));
        assertEquals("2025 药理学基础", text(player.getWindow().getDecorView(), R.id.toolbar_title));

        RecyclerView playlist = list(player);
        // Switching lessons loads lesson 2 and records the one left; the record keeps seconds, so
        // 65000 ms becomes 65.
        clickRow(playlist, 1, R.id.study);
        assertEquals("http://file.api.learning.example/videos/111-2.mp4", shadowOf(video).getVideoURIString());
        waitFor(() -> {
            try {
                return records().contains("\"cord_url\":\"" + url + "\"") && records().contains("\"cord_lecture_at\":65");
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
    }

    @Test
    public void aLessonQueuedFromThePlayerIsDownloadedAndPlaysOffline() throws Exception {
        classChosen();
        String url = "http://file.api.learning.example/videos/111-1.mp4";
        SpeedPlayActivity player = launch(SpeedPlayActivity.class, playIntent(url, "第1讲 药物效应动力学"));
        click(player.findViewById(R.id.download));
        assertEquals("已加入下载队列", toast());
        // Robolectric records a started service; it is run here as Android would run it.
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        // startCommand(0, 1) passes no flags and start id 1.
        Robolectric.buildService(DownloadService.class, service).create().startCommand(0, 1);
        waitFor(() -> DownloadController.downloadedList.size() == 1);
        DownloadInfo done = ObjectBox.get().boxFor(DownloadInfo.class).getAll().get(0);
        assertEquals(DownloadController.FINISH, done.getStatus());
        // A finished download has start equal to end and end above zero, and its file on disk is
        // end bytes long.
        assertTrue(done.getEnd() > 0 && done.getStart() == done.getEnd());
        assertEquals(done.getEnd(), DownloadController.file(player, done).length());
        int toasts = ShadowToast.shownToastCount();
        // A second download click on the same lesson shows no toast, so the count stays unchanged.
        click(player.findViewById(R.id.download));
        assertEquals(toasts, ShadowToast.shownToastCount());

        DownloadListActivity offline = launch(DownloadListActivity.class);
        assertEquals(1, rows(list(offline)));
        clickRow(list(offline), 0, R.id.ready_study);
        Intent play = nextStarted(offline);
        // The offline list plays the downloaded file's path with tag "0"; its download button
        // there shows nothing and adds no record.
        assertEquals(DownloadController.file(player, done).getPath(), play.getStringExtra("videoId"));
        assertEquals("0", play.getStringExtra("tag"));
        SpeedPlayActivity offlinePlayer = launch(SpeedPlayActivity.class, play);
        click(offlinePlayer.findViewById(R.id.download));
        assertEquals(toasts, ShadowToast.shownToastCount());
        assertEquals(1, ObjectBox.get().boxFor(DownloadInfo.class).count());
    }

    @Test
    public void listeningRecordsReplayWithTheClassAndDeleteAfterConfirming() throws Exception {
        classChosen();
        MyCourseActivity records = launch(MyCourseActivity.class);
        waitFor(() -> rows(list(records)) == 1);
        // Forty-five minutes of total time are shown as 00:45:00.
        assertEquals("总时长:00:45:00", text(list(records).getChildAt(0), R.id.study_time));
        clickRow(list(records), 0, R.id.study);
        Intent replay = nextStarted(records);
        // Replay carries the class and subject ids as strings.
        assertEquals("101", replay.getStringExtra("cid"));
        assertEquals("111", replay.getStringExtra("sid"));

        clickRow(list(records), 0, R.id.delete);
        // Confirming through konw deletes the record: the empty block shows and the server's total
        // drops to 0.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.konw));
        assertEquals(View.VISIBLE, records.findViewById(R.id.shoucang).getVisibility());
        waitFor(() -> {
            try {
                return records().contains("\"total\":0");
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
    }

    @Test
    public void favouritesPlayAndRemove() throws Exception {
        classChosen();
        RecodeActivity favourites = launch(RecodeActivity.class);
        waitFor(() -> rows(list(favourites)) == 1);
        clickRow(list(favourites), 0, R.id.ready_study);
        // The one favourite is lesson 2, played by its URL.
        assertEquals("http://file.api.learning.example/videos/111-2.mp4", nextStarted(favourites).getStringExtra("videoId"));
        clickRow(list(favourites), 0, R.id.cancel_coll);
        waitFor(() -> "已取消收藏".equals(toast()));
        // Removing the last favourite leaves the screen open.
        assertFalse(favourites.isFinishing());
    }

    @Test
    public void favouritesCancelledTogetherLeaveTheOther() throws Exception {
        classChosen();
        // Lessons 3 and 4 are added as favourites through GET, giving three rows with the existing
        // one.
        for (int i = 3; i <= 4; i++) api("http://api.course-app.example/class/coll_add?sid=111&name=L" + i + "&url=http://file.api.learning.example/videos/111-" + i + ".mp4");
        RecodeActivity favourites = launch(RecodeActivity.class);
        RecyclerView list = list(favourites);
        waitFor(() -> rows(list) == 3);
        // The backend answers nothing while the test holds it, so both cancels wait for their replies.
        synchronized (backend) {
            clickRow(list, 0, R.id.cancel_coll);
            clickRow(list, 1, R.id.cancel_coll);
        }
        // Once both replies arrive, one row must be left and it must be lesson 4, so each cancel
        // removed its own row rather than the same row twice.
        waitFor(() -> rows(list) == 1);
        clickRow(list, 0, R.id.ready_study);
        Intent play = nextStarted(favourites);
        assertEquals("http://file.api.learning.example/videos/111-4.mp4", play.getStringExtra("videoId"));
    }
}
