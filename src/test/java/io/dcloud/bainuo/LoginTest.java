/*
 * Tests sign-in and sign-out. A stored token sends the login screen on to MainActivity at once,
 * typed credentials go to the backend and a token is expected only after a success, a malformed
 * phone is refused on click, and logging out from tab 4 empties the token. token() reads shared
 * preferences through the application context, so it still works after the activities have
 * finished.
 */
package io.dcloud.bainuo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import io.dcloud.bainuo.activity.MainActivity;
import io.dcloud.bainuo.activity.login.LoginActivity;
import io.dcloud.bainuo.base.Constants;
import io.dcloud.bainuo.util.SharedPreferencesUtil;

public class LoginTest extends AppTest {

    private static String token() {
        return SharedPreferencesUtil.getInstance(RuntimeEnvironment.getApplication()).getSP("token");
    }

    /**
     * Fills in PHONE from the base class and the given password, then clicks login; the reply
     * arrives asynchronously, so callers poll afterwards.
     */
    private LoginActivity typeAndLogin(String password) {
        LoginActivity login = launch(LoginActivity.class);
        ((EditText) login.findViewById(R.id.phone)).setText(PHONE);
        ((EditText) login.findViewById(R.id.ed_pws)).setText(password);
        click(login.findViewById(R.id.login));
        return login;
    }

    @Test
    public void storedTokenOpensTheTabHostAtOnce() throws Exception {
        loggedIn();
        LoginActivity login = launch(LoginActivity.class);
        assertEquals(MainActivity.class.getName(), nextStarted(login).getComponent().getClassName());
        // The login activity must finish itself, not only start the next one.
        assertTrue(login.isFinishing());
    }

    @Test
    public void seededUserLogsInAndSeesTheFirstClassOnHome() {
        LoginActivity login = typeAndLogin(PASSWORD);
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent next = nextStarted(login);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(login.isFinishing());
        assertTrue(token().length() > 0);

        // The started intent is launched as the next screen, and home must then show the first
        // class and its two recommendations.
        MainActivity main = launch(MainActivity.class, next);
        waitFor(() -> text(main.getWindow().getDecorView(), R.id.class_type).equals("2025执业药师全程班"));
        RecyclerView recommended = main.findViewById(R.id.recyclerView);
        waitFor(() -> recommended.getAdapter() != null && recommended.getAdapter().getItemCount() == 2);
    }

    @Test
    public void wrongPasswordStaysOnLoginWithTheServersMessage() {
        LoginActivity login = typeAndLogin("wrong");
        waitFor(() -> "手机号或密码错误".equals(toast()));
        assertNull(nextStarted(login));
        assertEquals("", token());
    }

    @Test
    public void malformedPhoneIsRefusedBeforeAnyRequest() {
        LoginActivity login = launch(LoginActivity.class);
        ((EditText) login.findViewById(R.id.phone)).setText("2380000000");
        click(login.findViewById(R.id.login));
        assertEquals("请输入正确的手机号", toast());
    }

    @Test
    public void logOutReturnsToLoginWithTheTokenGone() throws Exception {
        loggedIn();
        MainActivity main = launch(MainActivity.class);
        Constants.TAB_HOST.setCurrentTab(4);
        waitFor(() -> main.findViewById(R.id.rl_exit_login) != null);
        click(main.findViewById(R.id.rl_exit_login));
        // The exit row opens a confirm dialog. After its positive button is clicked, the looper is
        // drained so that the started intent and the finish are visible.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(LoginActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        assertTrue(main.isFinishing());
        assertEquals("", token());
    }
}
