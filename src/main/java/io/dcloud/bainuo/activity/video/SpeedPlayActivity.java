/*
 * Plays one lesson at a time in a VideoView, with more lessons listed below it and a download
 * button. initData reads the intent extras and calls play for the starting lesson. Each playlist
 * tap and each onPause first calls leave. leave stores the current position in the VideoPosition
 * box under the lesson's id and, when tag is "1", posts the listening time through
 * AddLiCoursePresenter. play looks that box up again, so a lesson seen before resumes where it was
 * left. The presenter's replies arrive at onScuess and onFaile.
 */
package io.dcloud.bainuo.activity.video;

import android.net.Uri;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bokecc.vod.data.HuodeVideoInfo;
import com.bokecc.vod.data.ObjectBox;
import com.bokecc.vod.data.VideoPosition;
import com.bokecc.vod.data.VideoPosition_;
import com.bokecc.vod.download.DownloadController;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import io.dcloud.bainuo.R;
import io.dcloud.bainuo.base.BaseActivity;
import io.dcloud.bainuo.presenter.Contract;
import io.dcloud.bainuo.presenter.ProjectFragmentPresenter.AddLiCoursePresenter;
import io.dcloud.bainuo.util.LogUtils;
import io.dcloud.bainuo.util.SharedPreferencesUtil;
import io.dcloud.bainuo.util.ToastUtil;
import io.objectbox.Box;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Plays a lesson and its playlist. Leaving a lesson keeps its position in VideoPosition, where it
 * resumes, and for an online lesson (tag "1") records the listening with the server.
 */
public class SpeedPlayActivity extends BaseActivity implements Contract.BaseView {
    private VideoView videoView;
    private TextView videoTitle;
    private ArrayList<HuodeVideoInfo> videoDatas;
    /**
     * The id (URL or file path) and title of the lesson now playing. play sets them; leave and the
     * download button read them.
     */
    private String videoId;
    private String name;
    private String tag;
    private String cid;
    private String sid;
    /**
     * Set in initData before the first play, which queries it straight away.
     */
    private Box<VideoPosition> positions;

    @Override
    public int getActivityLayoutId() {
        return R.layout.activity_speed_play;
    }

    @Override
    protected void initView() {
        initToolbar(getIntent().getStringExtra("title"));
        videoView = findViewById(R.id.video);
        videoTitle = findViewById(R.id.video_title);
        videoView.setMediaController(new MediaController(this));
        // A lesson that is a local file already (the offline player's) is not queued.
        findViewById(R.id.download).setOnClickListener(v -> {
            // The toast shows only when insertDownloadInfo returns true, so a refused insert stays
            // silent.
            if (videoId.startsWith("http") && DownloadController.insertDownloadInfo(this, videoId, name)) {
                ToastUtil.showText(this, "已加入下载队列");
            }
        });
    }

    @Override
    protected void initData() {
        tag = getIntent().getStringExtra("tag");
        // cid and sid are read only by leave, for the server report.
        cid = getIntent().getStringExtra("cid");
        sid = getIntent().getStringExtra("sid");
        videoDatas = getIntent().getParcelableArrayListExtra("videoDatas");
        // A missing extra becomes an empty list, so the adapter and the click handler never get
        // null.
        if (videoDatas == null) videoDatas = new ArrayList<>();
        positions = ObjectBox.get().boxFor(VideoPosition.class);
        RecyclerView playlist = findViewById(R.id.recyclerView);
        playlist.setLayoutManager(new LinearLayoutManager(this));
        BaseQuickAdapter<HuodeVideoInfo, BaseViewHolder> adapter = new BaseQuickAdapter<HuodeVideoInfo, BaseViewHolder>(R.layout.item_course, videoDatas) {
            @Override
            protected void convert(BaseViewHolder helper, HuodeVideoInfo item) {
                helper.setText(R.id.k_name, item.getVideoTitle()).setText(R.id.study, "播放");
                helper.addOnClickListener(R.id.study);
            }
        };
        adapter.setOnItemChildClickListener((a, view, position) -> {
            // leave runs before play replaces videoId, so the outgoing lesson's position is stored
            // under its own id and not under the new one.
            leave();
            play(videoDatas.get(position).getVideoId(), videoDatas.get(position).getVideoTitle());
        });
        playlist.setAdapter(adapter);
        // The starting id must not be null, because play calls startsWith on it.
        play(getIntent().getStringExtra("videoId"), getIntent().getStringExtra("videoTitle"));
    }

    private void play(String id, String title) {
        videoId = id;
        name = title;
        videoTitle.setText(title);
        // Ids that start with "http" stream from the network; anything else is treated as a local
        // file path.
        videoView.setVideoURI(id.startsWith("http") ? Uri.parse(id) : Uri.fromFile(new File(id)));
        // findFirst gives null when nothing is stored, and then playback starts from zero. A
        // stored 90000 ms makes seekTo resume at 1:30 before start.
        VideoPosition saved = positions.query().equal(VideoPosition_.videoId, id).build().findFirst();
        if (saved != null) videoView.seekTo(saved.getPosition());
        videoView.start();
    }

    /** Keeps the position of the lesson being left and records the listening. */
    private void leave() {
        // VideoView reports the position in milliseconds, and the stored record keeps that unit.
        int position = videoView.getCurrentPosition();
        VideoPosition saved = positions.query().equal(VideoPosition_.videoId, videoId).build().findFirst();
        // An existing record is reused and updated, so leaving the same lesson again overwrites
        // its position instead of adding a second record.
        if (saved == null) saved = new VideoPosition(videoId, position);
        saved.setPosition(position);
        positions.put(saved);
        if ("1".equals(tag)) {
            Map<String, Object> params = new HashMap<>();
            params.put("cid", cid);
            params.put("sid", sid);
            params.put("name", name);
            params.put("url", videoId);
            // Taking the larger of duration and position keeps total_at from going below
            // lecture_at when the duration is not known yet. Both values use integer division: a
            // position of 125400 ms sends lecture_at 125.
            params.put("total_at", Math.max(videoView.getDuration(), position) / 1000);
            params.put("lecture_at", position / 1000);
            Map<String, Object> headmap = new HashMap<>();
            // The saved token goes out as the Authorization header.
            headmap.put("Authorization", SharedPreferencesUtil.getInstance(this).getSP("token"));
            // This activity is the presenter's view, so the reply comes back to onScuess or
            // onFaile below.
            new AddLiCoursePresenter(this).addlistenerCourse(params, headmap);
        }
    }

    @Override
    protected void onPause() {
        // leave runs while the video is still at its position, before pause; super.onPause comes
        // last.
        leave();
        videoView.pause();
        super.onPause();
    }

    @Override
    public void onScuess(Object o) {
    }

    @Override
    public void onFaile(String msg) {
        // A failed report is only logged, and the position stored in leave is kept.
        LogUtils.e(msg);
    }
}
