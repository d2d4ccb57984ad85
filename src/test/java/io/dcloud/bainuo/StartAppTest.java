/*
 * Gets the launcher intent from the package manager, checks that it names LoginActivity and opens
 * that activity with it. The test prints every text on the screen and requires the login and
 * register labels. It then measures and lays out the decor view at exactly 480 by 800, draws it
 * into an ARGB bitmap and writes it out as a PNG; the native graphics mode makes that drawing
 * produce real pixels.
 */
package io.dcloud.bainuo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.util.List;

import io.dcloud.bainuo.activity.login.LoginActivity;

/**
 * The start command: opens the manifest's launcher with the backend stand-in up, prints the texts on
 * the screen and saves a picture of it to target/start-screen.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartAppTest extends AppTest {

    @Test
    public void launcherShowsTheLoginScreen() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("io.dcloud.bainuo");
        assertEquals(LoginActivity.class.getName(), launch.getComponent().getClassName());
        Activity activity = launch(LoginActivity.class, launch);

        View root = activity.getWindow().getDecorView();
        List<String> texts = texts(root);
        System.out.println("Screen: " + String.join(" | ", texts));
        assertTrue(texts.contains("登录") && texts.contains("注册账号"));

        // Exact measure specs keep the size independent of the window, and a view draws only after
        // it has been laid out.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // FileOutputStream throws FileNotFoundException if the target directory does not exist.
        try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
