/*
 * Picks both sides of an ID card for UploadIdcardActivity by answering its gallery requests with
 * small files, then taps upload. With only the front picked, upload must be refused with a toast.
 * With both sides picked, the page must finish with RESULT_OK and a KEY_ID_IMG list of two
 * different upload URLs. Each URL must serve back the bytes written.
 */
package com.brivivia.android.ui.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.brivivia.android.AppHost;
import com.brivivia.android.MineTests;
import com.brivivia.android.R;
import com.brivivia.android.ServerTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.List;

/** J10: both sides of an ID card, picked from the gallery, upload and go back to the caller with addresses that serve them. */
public class J10UploadIdcardTest extends ServerTestBase {
    @Test
    public void twoPickedPhotosUploadAndTheCallerGetsTheirAddresses() throws Exception {
        // One user without real-name data; logging in is needed before uploading.
        server = AppHost.startServer("{\"users\": [{\"userid\": \"10001\", \"username\": \"test01\", \"password\": \"123456\"}]}");
        MineTests.login("test01", "123456");
        UploadIdcardActivity upload = Robolectric.buildActivity(UploadIdcardActivity.class).setup().get();
        pick(upload, R.id.layout_head, "front.jpg");
        upload.findViewById(R.id.btn_upload).performClick();
        // Only the front is picked, so the toast names the missing side and nothing is sent.
        assertEquals("请选择身份证国徽面", ShadowToast.getTextOfLatestToast());

        // Lets the previous toast and click settle before the second pick.
        AppHost.run(300);
        pick(upload, R.id.layout_back, "back.jpg");
        upload.findViewById(R.id.btn_upload).performClick();
        // The upload ends asynchronously, so the test waits for the success toast.
        MineTests.await(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
        assertTrue(upload.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(upload).getResultCode());
        List<String> urls = shadowOf(upload).getResultIntent().getStringArrayListExtra("KEY_ID_IMG");
        assertEquals(2, urls.size());
        assertTrue(urls.get(0).contains("/uploads/") && urls.get(1).contains("/uploads/"));
        // Distinct URLs show each side was stored as its own file.
        assertNotEquals(urls.get(0), urls.get(1));
        // Each address serves the picture uploaded.
        for (String url : urls) {
            // Fetching each URL directly checks the server stored the exact three bytes written by
            // pick.
            try (InputStream in = new URL(url).openStream()) {
                assertArrayEquals(new byte[]{1, 2, 3}, in.readAllBytes());
            }
        }
    }

    /** Taps the side and answers the gallery with a picture. */
    private static void pick(UploadIdcardActivity upload, int side, String name) throws Exception {
        // Each picture has its own name in the cache dir but the same three bytes.
        File picture = new File(upload.getCacheDir(), name);
        Files.write(picture.toPath(), new byte[]{1, 2, 3});
        upload.findViewById(side).performClick();
        ShadowActivity.IntentForResult request = shadowOf(upload).getNextStartedActivityForResult();
        // The result carries the file's Uri as its data, as a gallery answer would.
        shadowOf(upload).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        AppHost.run(300);
    }
}
