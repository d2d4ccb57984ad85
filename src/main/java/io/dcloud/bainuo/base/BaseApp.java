/*
 * Process-wide setup that runs once when the app starts. It keeps a static Context and prepares
 * the local database, the download controller and a key-value store backed by SharedPreferences.
 * It then starts a local DRM server and records its port, sets up FileDownloader over OkHttp and
 * the live SDK, and starts the download and upload services. The DRM server and its port live in
 * static fields, read through getDRMServer and getDrmServerPort; the port stays 0 if the server
 * never started.
 */
package io.dcloud.bainuo.base;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Toast;

import androidx.multidex.MultiDex;

import cn.dreamtobe.filedownloader.OkHttp3Connection;

import com.bokecc.livemodule.LiveSDKHelper;
import com.bokecc.sdk.mobile.drm.DRMServer;
import com.bokecc.sdk.mobile.util.DWSdkStorage;
import com.bokecc.sdk.mobile.util.DWStorageUtil;
import com.bokecc.vod.data.ObjectBox;
import com.bokecc.vod.download.DownloadController;
import com.bokecc.vod.download.DownloadService;
import com.bokecc.vod.upload.UploadService;
import com.liulishuo.filedownloader.FileDownloader;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class BaseApp extends Application {
    public static Context mContext;
    private static DRMServer drmServer;
    private static int drmServerPort;

    @Override
    public void onCreate() {
        // Set before super.onCreate so the static context is ready before the library setup below;
        // activities later overwrite it.
        mContext = this;
        super.onCreate();
        ObjectBox.init(this);
        DownloadController.init("null");
        initDWStorage();
        startDRMServer();
        init();
        startService(new Intent(this, DownloadService.class));
        startService(new Intent(this, UploadService.class));
    }


    public void startDRMServer() {
        // Created once per process; a later call reuses the same server and only starts it again.
        if (drmServer == null) {
            drmServer = new DRMServer();
            drmServer.setRequestRetryCount(20); // 设置下载请求重试次数
        }
        try {
            drmServer.start();
            setDrmServerPort(drmServer.getPort());
        } catch (Exception e) {
            Toast.makeText(getApplicationContext(),
                    "启动解密服务失败，请检查网络限制情况:" + e.getMessage(), Toast.LENGTH_LONG)
                    .show();
        }
    }

    private void init() {
        if (mContext == null) {
            mContext = this;
        }
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        //设置超时
        builder.connectTimeout(20000, TimeUnit.MILLISECONDS);
        FileDownloader.setupOnApplicationOnCreate(this)
                .connectionCreator(new OkHttp3Connection.Creator(builder))
                .commit();

        // 初始化直播SDK
        LiveSDKHelper.initSDK(this);
    }


    private void initDWStorage() {
        DWStorageUtil.setDWSdkStorage(new DWSdkStorage() {

            private SharedPreferences sp = getApplicationContext()
                    .getSharedPreferences("mystorage", MODE_PRIVATE);

            @Override
            public void put(String key, String value) {
                SharedPreferences.Editor editor = sp.edit();
                editor.putString(key, value);
                editor.commit();
            }

            @Override
            public String get(String key) {
                // A missing key yields an empty string, never null.
                return sp.getString(key, "");
            }
        });
    }


    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs before onCreate, so the extra dex files are loaded before the setup there uses any
        // library class.
        MultiDex.install(this);
    }

    @Override
    public void onTerminate() {
        if (drmServer != null)
            drmServer.stop();
        super.onTerminate();
    }


    public static int getDrmServerPort() {
        return drmServerPort;
    }

    public void setDrmServerPort(int drmServerPort) {
        BaseApp.drmServerPort = drmServerPort;
    }

    public static DRMServer getDRMServer() {
        return drmServer;
    }
}
