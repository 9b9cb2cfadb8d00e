package com.brivivia.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.brivivia.android.ui.activity.PermissionRequestActivity;
import com.brivivia.android.ui.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The start command (see README): the host's part. Robolectric builds ThisApplication from the manifest and
 * launches SplashActivity against the stand-in server at -Dserver.url; the screens the app opens are followed,
 * and the one it settles on is printed (its visible texts) and saved as target/screen.png.
 * Not a test: surefire runs it only when asked for by name (-Dtest=StartApp).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Activity screen = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Activity parent = null;
        for (int i = 0; i < 10; i++) {
            // The app's requests run on background threads: wait up to 15 s for it to open its next screen.
            Activity next = null;
            for (int wait = 0; wait < 30 && next == null; wait++) {
                AppHost.run(500);
                next = AppHost.next(screen);
            }
            if (next == null && screen instanceof PermissionRequestActivity) {
                // The person closes the permission screen; the splash gets its (empty) result.
                screen.findViewById(R.id.btn_close).performClick();
                shadowOf(parent).receiveResult(new Intent(parent, PermissionRequestActivity.class), Activity.RESULT_CANCELED, null);
                screen = parent;
                continue;
            }
            if (next == null) {
                break;
            }
            parent = screen;
            screen = next;
        }
        System.out.println("== " + screen.getClass().getSimpleName());
        for (String text : AppHost.texts(screen)) {
            System.out.println(text);
        }
        View root = screen.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
