/*
 * Checks, under Robolectric, that starting the application opens the object store, sets a DRM
 * server port above zero and SDK storage, and starts the download service and then the upload
 * service. It also checks that a stored DownloadInfo reads back whole, and that
 * DownloadController.init sorts it into the downloaded list.
 */
package io.dcloud.bainuo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.ComponentName;

import com.bokecc.sdk.mobile.util.DWStorageUtil;
import com.bokecc.vod.data.DownloadInfo;
import com.bokecc.vod.data.ObjectBox;
import com.bokecc.vod.download.DownloadController;
import com.bokecc.vod.download.DownloadService;
import com.bokecc.vod.upload.UploadService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowApplication;

import java.util.Date;

import io.dcloud.bainuo.base.BaseApp;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void baseAppStartsItsParts() {
        // Robolectric creates the application before the test body runs, so every assert below
        // checks work done at start-up; the cast fails if the test application is not a BaseApp.
        BaseApp app = (BaseApp) RuntimeEnvironment.getApplication();
        assertNotNull(ObjectBox.get());
        assertTrue(BaseApp.getDrmServerPort() > 0);
        assertNotNull(DWStorageUtil.getDWSdkStorage());
        ShadowApplication shadow = Shadows.shadowOf(app);
        // getNextStartedService pops recorded starts in order, so these two asserts also require
        // DownloadService to start before UploadService.
        assertEquals(new ComponentName(app, DownloadService.class), shadow.getNextStartedService().getComponent());
        assertEquals(new ComponentName(app, UploadService.class), shadow.getNextStartedService().getComponent());
    }

    @Test
    public void downloadInfoComesBackWholeAndIsLoadedByTheController() {
        Date created = new Date(1700000000000L);
        // Status FINISH is what places this record in downloadedList rather than downloadingList
        // when init runs.
        DownloadInfo info = new DownloadInfo("http://video.example/a.mp4", "第一课", "mp4", DownloadController.FINISH, created);
        info.setStart(10);
        info.setEnd(20);
        // put returns the id the box assigned, which is used to read the same record back.
        long id = ObjectBox.get().boxFor(DownloadInfo.class).put(info);

        DownloadInfo back = ObjectBox.get().boxFor(DownloadInfo.class).get(id);
        assertEquals("http://video.example/a.mp4", back.getVideoId());
        assertEquals("第一课", back.getTitle());
        assertEquals("mp4", back.getFormat());
        assertEquals(20, back.getEnd());
        assertEquals(created, back.getCreateTime());

        // init reads the stored DownloadInfo records; the asserts expect this finished one to be
        // the only one, giving one downloaded entry and none downloading.
        DownloadController.init("null");
        assertEquals(1, DownloadController.downloadedList.size());
        assertTrue(DownloadController.downloadingList.isEmpty());
    }
}
