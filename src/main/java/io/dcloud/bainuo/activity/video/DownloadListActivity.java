/*
 * Lists every stored download record and opens finished ones in SpeedPlayActivity. initData reads
 * the records once and builds a playlist from the finished downloads only. A tap passes the tapped
 * file's path, its title and that playlist to the player as extras. The tag "0" keeps the player
 * from reporting listening time to the server, because it reports only for tag "1".
 */
package io.dcloud.bainuo.activity.video;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.bokecc.vod.data.DownloadInfo;
import com.bokecc.vod.data.HuodeVideoInfo;
import com.bokecc.vod.data.ObjectBox;
import com.bokecc.vod.download.DownloadController;

import io.dcloud.bainuo.R;
import io.dcloud.bainuo.adapter.OffLineAdapter;
import io.dcloud.bainuo.base.BaseActivity;
import io.dcloud.bainuo.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/** 离线缓存: the downloads; 学习 plays a finished one from app storage. */
public class DownloadListActivity extends BaseActivity {

    @Override
    public int getActivityLayoutId() {
        return R.layout.activity_exercise_recode;
    }

    private RecyclerView recyclerView;

    @Override
    protected void initView() {
        recyclerView = initList("离线缓存", R.mipmap.noti, "暂无离线课程");
    }

    @Override
    protected void initData() {
        List<DownloadInfo> list = ObjectBox.get().boxFor(DownloadInfo.class).getAll();
        // With no records this returns before showEmpty(false) and before any adapter is set, so
        // the empty view from initList stays on screen.
        if (list.isEmpty()) return;
        showEmpty(false);
        // The playlist holds finished downloads only, so its indices can differ from list's. With
        // three records where the second is still downloading, it has two entries. That is why the
        // click handler indexes list and not this.
        ArrayList<HuodeVideoInfo> videoDatas = new ArrayList<>();
        for (DownloadInfo info : list) {
            if (info.getStatus() == DownloadController.FINISH) {
                videoDatas.add(new HuodeVideoInfo(info.getTitle(), DownloadController.file(this, info).getPath()));
            }
        }
        // The adapter gets every record, unfinished ones included, so the handler below must check
        // the status itself.
        OffLineAdapter adapter = new OffLineAdapter(1, list);
        adapter.setOnItemChildClickListener((a, view, position) -> {
            DownloadInfo info = list.get(position);
            if (info.getStatus() != DownloadController.FINISH) {
                ToastUtil.showText(this, "正在下载，请稍候");
                return;
            }
            Intent intent = new Intent(this, SpeedPlayActivity.class);
            // The extra carries a file path here, so SpeedPlayActivity.play sees no "http" prefix
            // and plays it through a file URI.
            intent.putExtra("videoId", DownloadController.file(this, info).getPath());
            intent.putExtra("videoTitle", info.getTitle());
            intent.putExtra("tag", "0");
            intent.putExtra("title", "离线缓存");
            intent.putParcelableArrayListExtra("videoDatas", videoDatas);
            startActivity(intent);
        });
        recyclerView.setAdapter(adapter);
    }
}
