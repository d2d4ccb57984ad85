/*
 * Tests the live-class tab. liveList signs in, opens MainActivity, switches to tab 2, waits for
 * the four seeded classes and then lays the list out by hand so that view holders exist for
 * position lookups. Tests change the backend "lives" table and drive refresh or load-more, using
 * reflection to reach the list's private "isLoadMore" field and the SwipeRefreshLayout listener.
 * The main field holds the activity from the last liveList call so later checks can read its
 * intents and preferences.
 */
package io.dcloud.bainuo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bokecc.dwlivedemo.activity.LivePlayActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonParser;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;
import java.time.Duration;

import io.dcloud.bainuo.activity.MainActivity;
import io.dcloud.bainuo.base.Constants;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class LiveTest extends AppTest {
    private MainActivity main;

    private SwipeRecyclerView liveList() throws Exception {
        loggedIn();
        main = launch(MainActivity.class);
        Constants.TAB_HOST.setCurrentTab(2);
        waitFor(() -> main.findViewById(R.id.recy) != null && ((SwipeRecyclerView) main.findViewById(R.id.recy)).getOriginAdapter().getItemCount() == 4);
        SwipeRecyclerView list = main.findViewById(R.id.recy);
        // Nothing lays the list out during the test, so measure and a 1000 by 4000 layout are
        // forced; findViewHolderForAdapterPosition returns null for rows that were never bound.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        return list;
    }

    private static String state(RecyclerView list, int row) {
        // Reads the state label of the row at an adapter position, so it depends on the layout
        // that liveList forces.
        return text(list.findViewHolderForAdapterPosition(row).itemView, R.id.zhibo);
    }

    /**
     * Rows 0 to 2 are seeded as ended, running and upcoming relative to now. The app should report
     * these states back, so the test fetches page 0 with the stored token and polls until the
     * three live_states values appear in row order.
     */
    @Test
    public void eachClassShowsItsStateFromTheClockAndReportsIt() throws Exception {
        SwipeRecyclerView list = liveList();
        assertEquals("已结束", state(list, 0));
        assertEquals("直播中", state(list, 1));
        assertEquals("未开始", state(list, 2));
        String token = io.dcloud.bainuo.util.SharedPreferencesUtil.getInstance(main).getSP("token");
        waitFor(() -> {
            try {
                String body = new OkHttpClient().newCall(new Request.Builder().url("http://student.api.course.example/class/live")
                        .post(new okhttp3.FormBody.Builder().add("page", "0").build()).header("Authorization", token).build()).execute().body().string();
                // Whitespace is removed so the pattern matches however the JSON is formatted. The
                // comma after "live_id":1 keeps ids such as 10 or 11 from matching.
                return body.contains("\"live_id\":1,") && body.replaceAll("\\s", "").matches(".*\"live_states\":\"2\".*\"live_states\":\"0\".*\"live_states\":\"1\".*");
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
    }

    /**
     * Load more asks for the next page, whose reply is empty; a refresh after that must replace
     * every row with page 0 rather than add to them. With page 0 cut to one class, the count must
     * go from 4 to 1, not to 5.
     */
    @Test
    public void refreshAfterLoadingMoreShowsPageZeroOnce() throws Exception {
        SwipeRecyclerView list = liveList();
        scrollToTheEnd(list);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The next page's (empty) reply is in before the refresh starts.
        waitFor(() -> !(Boolean) ReflectionHelpers.getField(list, "isLoadMore"));
        // Page 0 now holds one class: a refresh shows it alone, and rows left from before would add to it.
        backend.set("lives", com.google.gson.JsonParser.parseString("[{\"live_id\":9,\"from\":-60,\"to\":60,\"room\":\"R9\",\"user\":\"U9\"}]"));
        // SwipeRefreshLayout keeps its listener in the private field mListener; calling it
        // directly runs the app's refresh without a swipe gesture.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(main.findViewById(R.id.refresh_layout))).onRefresh();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The test waits for any change first and then asserts exactly 1, so leftover rows show up
        // as a failed assertion and not as a timeout.
        waitFor(() -> list.getOriginAdapter().getItemCount() != 4);
        assertEquals(1, list.getOriginAdapter().getItemCount());
    }

    /**
     * An empty refresh reply must remove the earlier rows. The list is laid out again inside the
     * poll because new rows are bound only during layout.
     */
    @Test
    public void anEmptyRefreshClearsTheRowsShown() throws Exception {
        SwipeRecyclerView list = liveList();
        backend.set("lives", new com.google.gson.JsonArray());
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(main.findViewById(R.id.refresh_layout))).onRefresh();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitFor(() -> {
            list.measure(0, 0);
            list.layout(0, 0, 1000, 4000);
            return !texts(list).contains("药理学考点串讲");
        });
    }

    /**
     * With the lives table set to null the next page fails, and the list is expected to show the
     * text "HTTP 500".
     */
    @Test
    public void aFailedPageStopsLoadingMoreAndSaysSo() throws Exception {
        SwipeRecyclerView list = liveList();
        backend.set("lives", JsonNull.INSTANCE);
        scrollToTheEnd(list);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitFor(() -> {
            list.measure(0, 0);
            list.layout(0, 0, 1000, 4000);
            return texts(list).contains("HTTP 500");
        });
    }

    /**
     * Row 1 is bound as a live class with gif_show visible. Binding its holder again to position
     * 0, an ended class with an empty instructor, must hide gif_show and empty the teacher text,
     * so nothing carries over from the earlier bind.
     */
    @Test
    @SuppressWarnings("unchecked")
    public void aRowReusedForAnotherClassShowsOnlyThatClass() throws Exception {
        JsonArray lives = JsonParser.parseString(backend.state()).getAsJsonObject().getAsJsonArray("lives");
        // The instructor is blanked so that a teacher name left over from row 1 would be visible
        // in the check below.
        lives.get(0).getAsJsonObject().addProperty("live_instructor", "");
        backend.set("lives", lives);
        SwipeRecyclerView list = liveList();
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getOriginAdapter();
        RecyclerView.ViewHolder live = list.findViewHolderForAdapterPosition(1);
        assertEquals(View.VISIBLE, live.itemView.findViewById(R.id.gif_show).getVisibility());
        adapter.onBindViewHolder(live, 0);
        assertEquals(View.INVISIBLE, live.itemView.findViewById(R.id.gif_show).getVisibility());
        assertEquals("", text(live.itemView, R.id.teacher));
    }

    /**
     * Tapping the live row logs into the room and starts the play activity with the teacher name,
     * state 1 and avatar URL as extras. The test then launches that activity with the same intent
     * to check the name it shows.
     */
    @Test
    public void tappingALiveClassLogsInAndOpensItsRoom() throws Exception {
        SwipeRecyclerView list = liveList();
        click(list.findViewHolderForAdapterPosition(1).itemView);
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent room = nextStarted(main);
        assertEquals(LivePlayActivity.class.getName(), room.getComponent().getClassName());
        assertEquals("李老师", room.getStringExtra("name"));
        assertEquals(1, room.getIntExtra("states", -1));
        assertEquals("http://file.api.learning.example/uploads/avatar1.png", room.getStringExtra("headurl"));
        LivePlayActivity play = launch(LivePlayActivity.class, room);
        assertEquals(true, texts(play.getWindow().getDecorView()).toString().contains("name: 李老师"));
    }

    /**
     * Row 3 is a room without its id, so the room login fails and its message appears as a toast.
     */
    @Test
    public void aRoomWithoutItsIdIsRefusedWithTheLoginsMessage() throws Exception {
        SwipeRecyclerView list = liveList();
        click(list.findViewHolderForAdapterPosition(3).itemView);
        waitFor(() -> "登录失败：缺少直播间或用户".equals(toast()));
    }
}
