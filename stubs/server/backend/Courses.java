/* The backend stand-in's course endpoints: subjects, study time, entries, lessons, favourites and listening records. */
package backend;

import static backend.Backend.arr;
import static backend.Backend.msg;
import static backend.Backend.obj;
import static backend.Backend.page;
import static backend.Backend.str;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

class Courses {
    static void register(Backend b) {
        b.route("/course/s_list", r -> {
            List<JsonObject> subjects = b.where("subjects", o -> str(o, "cid").equals(r.p("cid")));
            List<JsonObject> info = new ArrayList<>();
            if (!subjects.isEmpty()) info.add(obj("subject", arr(subjects)));
            return obj("err", 0, "info", arr(info));
        });
        b.user("/class/r_time", r -> {
            int seconds = 0;
            for (JsonObject o : b.mine(r, "records")) seconds += o.get("cord_lecture_at").getAsInt();
            List<JsonObject> info = new ArrayList<>();
            info.add(obj("count", String.valueOf(seconds)));
            return obj("err", 0, "info", arr(info));
        });
        b.route("/course/sub_list", r -> {
            List<JsonObject> entries = b.where("entries", o -> str(o, "s_pid").equals(r.p("s_id")));
            return obj("err", 0, "date", page(entries, 0, Math.max(1, entries.size())));
        });
        b.route("/course/r_list", r -> {
            JsonObject date = page(b.where("lessons", o -> str(o, "s_id").equals(r.p("s_id"))), r.i("page", 1) - 1, r.i("count", 15));
            date.addProperty("page", r.i("page", 1));
            return obj("err", 0, "date", date);
        });
        b.user("/class/coll_add", r -> {
            if (b.mine(r, "favourites").stream().noneMatch(o -> str(o, "coll_url").equals(r.p("url")))) {
                b.add(r, "favourites", obj("coll_id", b.newId(), "coll_sid", r.i("sid", 0), "coll_name", r.p("name"),
                        "coll_url", r.p("url"), "coll_at", Backend.now()));
                return msg(0, "收藏成功");
            }
            return msg(1, "已收藏");
        });
        b.user("/class/coll_list", r -> {
            List<JsonObject> mine = b.mine(r, "favourites");
            return obj("err", 0, "data", obj("total", mine.size(), "list", arr(mine)));
        });
        b.user("/class/coll_del", r -> remove(b, r, "favourites", "coll_id", "已取消收藏"));
        b.user("/class/r_list", r -> {
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject o : b.mine(r, "records")) {
                if (str(o, "cid").equals(r.p("cid"))) mine.add(o);
            }
            return obj("err", 0, "data", obj("total", mine.size(), "list", arr(mine)));
        });
        b.user("/class/r_del", r -> remove(b, r, "records", "cord_id", "删除成功"));
        b.user("/class/r_add", r -> {
            JsonObject record = b.mine(r, "records").stream().filter(o -> str(o, "cord_url").equals(r.p("url"))).findFirst()
                    .orElseGet(() -> b.add(r, "records", obj("cord_id", b.newId(), "cord_url", r.p("url"))));
            record.addProperty("cid", r.p("cid"));
            record.addProperty("cord_sid", r.i("sid", 0));
            record.addProperty("cord_name", r.p("name"));
            record.addProperty("cord_total_at", r.i("total_at", 0));
            record.addProperty("cord_lecture_at", r.i("lecture_at", 0));
            return msg(0, "已记录");
        });
    }

    /** Removes the user's row whose key is the id parameter. */
    private static JsonObject remove(Backend b, Backend.Req r, String table, String key, String done) {
        for (JsonObject o : b.mine(r, table)) {
            if (str(o, key).equals(r.p("id"))) {
                b.table(table).remove(o);
                return msg(0, done);
            }
        }
        return msg(1, "记录不存在");
    }
}
