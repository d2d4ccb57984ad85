package io.dcloud.bainuo;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.Backend;
import io.dcloud.bainuo.util.SharedPreferencesUtil;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/** Runs the app under Robolectric against the backend stand-in, reset to its seed for each test. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static final String PHONE = "13800000001";
    protected static final String PASSWORD = "123456";
    protected Backend backend;
    private static final List<ActivityController<?>> launched = new ArrayList<>();

    @Before
    public void startBackend() throws Exception {
        backend = Backend.shared();
        backend.reset();
        backend.pointAppHere();
    }

    /** Runs what the test left queued, such as ButterKnife's re-enabling of clicks, which is static. */
    @After
    public void drainMainLooper() {
        shadowOf(Looper.getMainLooper()).idle();
        // Destroyed as Android would, so no receiver or static state of a screen outlives its test.
        for (ActivityController<?> controller : launched) controller.destroy();
        launched.clear();
    }

    /** Idles the main looper until the condition holds, for at most ten seconds. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Clicks once the main looper has run, as a user's click comes (ButterKnife drops a click until then). */
    protected static void click(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(view.performClick());
    }

    /** Logs the seeded user in on the server and stores the token, as the login screen does. */
    protected static void loggedIn() throws Exception {
        String body = new OkHttpClient().newCall(new Request.Builder()
                .url("http://student.api.course.example/login/login?phone=" + PHONE + "&pass=e10adc3949ba59abbe56e057f20f883e").build())
                .execute().body().string();
        String token = body.replaceAll(".*\"token\":\"([^\"]*)\".*", "$1");
        SharedPreferencesUtil.getInstance(RuntimeEnvironment.getApplication()).putSP("token", token);
    }

    /** Logged in with the first class chosen, as the home tab leaves it. */
    protected static void classChosen() throws Exception {
        loggedIn();
        SharedPreferencesUtil sp = SharedPreferencesUtil.getInstance(RuntimeEnvironment.getApplication());
        sp.putSP("cid", "101");
        sp.putSP("class_type", "2025执业药师全程班");
    }

    /** A request to the backend with the stored token: a form POST when parameters are given, else a GET. */
    protected static String api(String url, String... form) throws Exception {
        Request.Builder request = new Request.Builder().url(url)
                .header("Authorization", SharedPreferencesUtil.getInstance(RuntimeEnvironment.getApplication()).getSP("token"));
        if (form.length > 0) {
            FormBody.Builder body = new FormBody.Builder();
            for (int i = 0; i < form.length; i += 2) body.add(form[i], form[i + 1]);
            request.post(body.build());
        }
        return new OkHttpClient().newCall(request.build()).execute().body().string();
    }

    /** The rows a list holds, without a load-more footer; -1 before it has an adapter. */
    protected static int rows(RecyclerView list) {
        RecyclerView.Adapter<?> adapter = list instanceof SwipeRecyclerView ? ((SwipeRecyclerView) list).getOriginAdapter() : list.getAdapter();
        return adapter == null ? -1 : adapter.getItemCount();
    }

    /** Lays the list out and drags it to its end, as a user's scroll does, so that load-more may start. */
    protected static void scrollToTheEnd(SwipeRecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 40000);
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_DRAGGING);
        list.onScrolled(0, 10);
    }

    /** Row i of a list, laid out. */
    protected static View row(RecyclerView list, int i) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 40000);
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    protected static <T extends Activity> T launch(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        launched.add(controller);
        return controller.get();
    }

    protected static <T extends Activity> T launch(Class<T> type) {
        return launch(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    protected static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Every text shown under the view, in layout order. */
    protected static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) return out;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }
}
