/*
 * Robolectric tests of the account screens, run against a test backend through AppTest's helpers.
 * Each test launches an activity, types into EditTexts, clicks and waits for the asynchronous
 * replies. It then checks toasts, view texts, started intents or the backend's own records.
 * Several flows are confirmed from the backend side, for example a registration by logging in
 * through the API and a profile edit by re-reading the profile.
 */
package io.dcloud.bainuo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonNull;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import io.dcloud.bainuo.activity.ChangePwsActivity;
import io.dcloud.bainuo.activity.MainActivity;
import io.dcloud.bainuo.activity.UserAgreementActivity;
import io.dcloud.bainuo.activity.WebViewActivity;
import io.dcloud.bainuo.activity.login.LoginActivity;
import io.dcloud.bainuo.activity.login.RegistActivity;
import io.dcloud.bainuo.activity.my.AdviceFeedBackActivity;
import io.dcloud.bainuo.activity.my.MyAddressActivity;
import io.dcloud.bainuo.activity.my.MyTeacherActivity;
import io.dcloud.bainuo.activity.my.UpdateInfoActivity;
import io.dcloud.bainuo.base.Constants;
import io.dcloud.bainuo.bean.MyPersonalBean;
import io.dcloud.bainuo.fragment.MyZoneFragment;

public class AccountTest extends AppTest {

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * The password is hashed with the app's MD5Utils before it is sent. Success is read from the
     * raw reply containing "err":0 written without spaces.
     */
    private static boolean logsIn(String phone, String password) throws Exception {
        return api("http://student.api.course.example/login/login?phone=" + phone + "&pass=" + io.dcloud.bainuo.util.MD5Utils.MD5(password))
                .contains("\"err\":0");
    }

    /** The tab host on 我的, with the profile loaded. */
    private MainActivity myZone() throws Exception {
        loggedIn();
        MainActivity main = launch(MainActivity.class);
        // Index 4 selects the fifth tab.
        Constants.TAB_HOST.setCurrentTab(4);
        // The null check comes first because the profile view may not exist yet; the wait ends
        // once the fixture name 张三 is shown.
        waitFor(() -> main.findViewById(R.id.name) != null && text(main.findViewById(android.R.id.content), R.id.name).equals("张三"));
        return main;
    }

    /** Asks for the SMS code, registers the phone with it and the password abc123 and waits for the screen to close. */
    private void registerWithTheSmsCode(RegistActivity regist, String phone) {
        type(regist, R.id.phone, phone);
        click(regist.findViewById(R.id.get_auto_code));
        // The code is read from what the backend recorded for this phone, so the test never has to
        // guess it.
        waitFor(() -> backend.lastSms(phone) != null);
        type(regist, R.id.auto_code, backend.lastSms(phone));
        type(regist, R.id.ed_pws, "abc123");
        click(regist.findViewById(R.id.register));
        waitFor(regist::isFinishing);
    }

    @Test
    public void registerWithTheSmsCodeThenLogIn() throws Exception {
        RegistActivity regist = launch(RegistActivity.class);
        waitFor(() -> backend != null && regist.findViewById(R.id.project) != null);
        // With every field empty the phone check fails first. With a phone but no code the next
        // message is about the code, which fixes the order of the checks.
        click(regist.findViewById(R.id.register));
        assertEquals("请输入正确的手机号", toast());
        type(regist, R.id.phone, "13700000009");
        click(regist.findViewById(R.id.register));
        assertEquals("请输入验证码", toast());

        // The project list arrives asynchronously, so the click is repeated until it opens a
        // dialog.
        waitFor(() -> { click(regist.findViewById(R.id.project)); return ShadowDialog.getLatestDialog() != null; });
        android.app.AlertDialog picker = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        // Row 1 is the second entry. The positive button confirms it, and idling the main looper
        // lets the choice reach R.id.project.
        picker.getListView().performItemClick(null, 1, 1);
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("执业医师", text(regist.getWindow().getDecorView(), R.id.project));

        registerWithTheSmsCode(regist, "13700000009");
        assertEquals("注册成功", toast());
        assertTrue(logsIn("13700000009", "abc123"));

        // A second phone registers without opening the project picker. The next assertion checks
        // that it can log in and that the prompt text 请选择项目 never reached the backend's state.
        registerWithTheSmsCode(launch(RegistActivity.class), "13700000008");
        assertTrue(logsIn("13700000008", "abc123") && !backend.state().contains("请选择项目"));
    }

    @Test
    public void theProjectPickerWaitsForItsListAndTheCodeButtonComesBackAfterLeaving() {
        // Setting projects to JSON null leaves the picker without a list.
        backend.set("projects", JsonNull.INSTANCE);
        // setup() creates, starts and resumes the activity at once.
        ActivityController<RegistActivity> controller = Robolectric.buildActivity(RegistActivity.class).setup();
        RegistActivity regist = controller.get();
        click(regist.findViewById(R.id.project));
        // With no list the picker shows this toast instead of a dialog.
        assertEquals("暂无项目", toast());
        type(regist, R.id.phone, "13700000009");
        click(regist.findViewById(R.id.get_auto_code));
        assertFalse(regist.findViewById(R.id.get_auto_code).isEnabled());
        // A full stop and restart of the screen must bring the code button back, so the returning
        // user can request a code again.
        controller.pause().stop().restart().start().resume();
        assertTrue(regist.findViewById(R.id.get_auto_code).isEnabled());
        controller.pause().stop().destroy();
    }

    @Test
    public void aProfileWithoutAPictureStillShows() throws Exception {
        MainActivity main = myZone();
        MyZoneFragment zone = (MyZoneFragment) main.getSupportFragmentManager().findFragmentById(R.id.real_content);
        // onScuess is called directly with a profile that has no picture field, bypassing the
        // network, to show that the name still updates.
        zone.onScuess(new Gson().fromJson("{\"err\":0,\"list\":[{\"stu_name\":\"李四\",\"stu_phone\":\"13800000002\"}]}", MyPersonalBean.class));
        assertEquals("李四", text(zone.getView(), R.id.name));
    }

    @Test
    public void privacyAndAgreementPagesOpenFromLoginAndClose() {
        LoginActivity login = launch(LoginActivity.class);
        click(login.findViewById(R.id.yinsi));
        // The privacy link opens WebViewActivity; only the intent is checked, and that page is
        // never started.
        assertEquals(WebViewActivity.class.getName(), nextStarted(login).getComponent().getClassName());
        click(login.findViewById(R.id.xieyi));
        Intent agreement = nextStarted(login);
        // The agreement intent is launched by hand, then its title, the start of its text and its
        // back button are checked.
        UserAgreementActivity page = launch(UserAgreementActivity.class, agreement);
        assertEquals("用户协议", text(page.getWindow().getDecorView(), R.id.toolbar_title));
        assertTrue(text(page.getWindow().getDecorView(), R.id.xie).startsWith("欢迎您使用本应用"));
        click(page.findViewById(R.id.im_back));
        assertTrue(page.isFinishing());
    }

    @Test
    public void changePasswordAsksForANewLogin() throws Exception {
        MainActivity main = myZone();
        click(main.findViewById(R.id.rl_change_pws));
        Intent started = nextStarted(main);
        ChangePwsActivity change = launch(ChangePwsActivity.class, started);
        // PHONE and PASSWORD are the test account's login; a wrong old password must be refused
        // first.
        type(change, R.id.phone, PHONE);
        type(change, R.id.ed_old, "wrong");
        type(change, R.id.ed_new, "654321");
        click(change.findViewById(R.id.submit));
        waitFor(() -> "原密码错误".equals(toast()));
        type(change, R.id.ed_old, PASSWORD);
        click(change.findViewById(R.id.submit));
        waitFor(change::isFinishing);
        // On success the screen finishes with RESULT_OK, and the next step hands that result to
        // MainActivity by hand.
        assertEquals(Activity.RESULT_OK, shadowOf(change).getResultCode());

        shadowOf(main).receiveResult(started, Activity.RESULT_OK, shadowOf(change).getResultIntent());
        // The result makes MainActivity show an AlertDialog asking for a new login; confirming it
        // and idling the looper starts LoginActivity.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("请重新登录", ((android.widget.TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Intent relogin = nextStarted(main);
        assertEquals(LoginActivity.class.getName(), relogin.getComponent().getClassName());
        LoginActivity login = launch(LoginActivity.class, relogin);
        assertFalse(login.isFinishing());
        // After the change the old password is refused, and only the new one, 654321, logs in and
        // opens MainActivity.
        type(login, R.id.phone, PHONE);
        type(login, R.id.ed_pws, PASSWORD);
        click(login.findViewById(R.id.login));
        waitFor(() -> "手机号或密码错误".equals(toast()));
        type(login, R.id.ed_pws, "654321");
        click(login.findViewById(R.id.login));
        waitFor(login::isFinishing);
        assertEquals(MainActivity.class.getName(), nextStarted(login).getComponent().getClassName());
    }

    @Test
    public void editProfileUploadsThePictureAndSavesTheFields() throws Exception {
        MainActivity main = myZone();
        click(main.findViewById(R.id.head));
        Intent edit = nextStarted(main);
        // The edit screen opens with the current profile in its extras, here the address, and with
        // the email already filled in.
        assertEquals("北京市海淀区学院路1号", edit.getStringExtra("address"));
        UpdateInfoActivity update = launch(UpdateInfoActivity.class, edit);
        assertEquals("zhangsan@example.com", ((EditText) update.findViewById(R.id.email)).getText().toString());

        click(update.findViewById(R.id.img_head));
        Intent picker = shadowOf(update).getNextStartedActivityForResult().intent;
        // Two temporary files hold the picked image of 3 bytes and its compressed copy of 1 byte,
        // so the profile can show which one was uploaded.
        File picture = File.createTempFile("head", ".png");
        Files.write(picture.toPath(), new byte[]{1, 2, 3});
        File compressed = File.createTempFile("small", ".png");
        Files.write(compressed.toPath(), new byte[]{1});
        LocalMedia media = new LocalMedia();
        media.setPath(picture.getPath());
        // Marked as compressed, so the screen is expected to upload compressPath rather than path.
        media.setCompressed(true);
        media.setCompressPath(compressed.getPath());
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        // The picker's result is delivered by hand, with the selection list under
        // PictureConfig.EXTRA_RESULT_SELECTION. The picture is saved on its own, before the form
        // is submitted.
        shadowOf(update).receiveResult(picker, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, picked));
        waitFor(() -> "保存成功".equals(toast()));

        type(update, R.id.nickname, "张小三");
        click(update.findViewById(R.id.submit));
        waitFor(() -> {
            try {
                String profile = api("http://api.course-app.example/blem/u_list");
                // All three must hold: the new nickname, a stored picture name ending in "-" plus
                // the compressed file's name, and the address untouched by the edit.
                return profile.contains("张小三") && profile.contains("-" + compressed.getName()) && profile.contains("学院路1号");
            } catch (Exception e) {
                // api can fail with a checked exception; rethrowing it as AssertionError fails the
                // test from inside the wait.
                throw new AssertionError(e);
            }
        });
    }

    @Test
    public void feedbackNeedsContentAndClosesWhenSent() throws Exception {
        loggedIn();
        AdviceFeedBackActivity feedback = launch(AdviceFeedBackActivity.class);
        // The phone field is filled from the logged-in account once the screen has loaded.
        waitFor(() -> PHONE.equals(((EditText) feedback.findViewById(R.id.phone)).getText().toString()));
        // An empty submit is refused with a toast and leaves the screen open.
        click(feedback.findViewById(R.id.submit));
        assertEquals("请输入反馈内容", toast());
        type(feedback, R.id.content, "视频能否倍速播放？");
        click(feedback.findViewById(R.id.submit));
        waitFor(feedback::isFinishing);
        assertEquals("感谢您的反馈", toast());
    }

    @Test
    public void teachersAndAddressShowTheUsersRecords() throws Exception {
        loggedIn();
        MyTeacherActivity teachers = launch(MyTeacherActivity.class);
        RecyclerView list = teachers.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        MyAddressActivity address = launch(MyAddressActivity.class);
        waitFor(() -> text(address.getWindow().getDecorView(), R.id.address).equals("北京市海淀区学院路1号"));
        assertEquals(View.GONE, address.findViewById(R.id.shoucang).getVisibility());
    }

    @Test
    public void contactUsDialsTheChosenNumber() throws Exception {
        MainActivity main = myZone();
        click(main.findViewById(R.id.rl_connection));
        // Contact opens a PopupWindow rather than an activity, so the test fetches it from the
        // application shadow.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(popup.getContentView().findViewById(R.id.tou));
        Intent dial = nextStarted(main);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // ACTION_DIAL only fills in the dialer and does not place the call; the number is the one
        // behind R.id.tou.
        assertEquals("tel:400-555-0100", dial.getDataString());
    }
}
