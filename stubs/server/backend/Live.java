/* The backend stand-in's live endpoints: the live classes, timed from the server's clock, and their reported states. */
package backend;

import static backend.Backend.msg;
import static backend.Backend.obj;
import static backend.Backend.page;
import static backend.Backend.str;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

class Live {
    static void register(Backend b) {
        b.user("/class/live", r -> {
            long now = Backend.now();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject o : b.where("lives", o -> true)) {
                String url = o.has("clienturl") ? str(o, "clienturl") : "http://live.example/room?roomid=" + str(o, "room")
                        + "&userid=" + str(o, "user") + " 密码:" + str(o, "password");
                JsonObject liClass = obj("live_id", o.get("live_id"), "live_pid", str(o, "live_pid"), "live_sid", str(o, "live_sid"),
                        "live_courseware", str(o, "live_courseware"), "live_instructor", str(o, "live_instructor"),
                        "live_lat", now + o.get("from").getAsLong(), "live_eat", now + o.get("to").getAsLong(),
                        "live_states", str(o, "live_states"), "live_clienturl", url);
                rows.add(obj("li_class", liClass, "li_type", obj("live_name", str(o, "live_name"))));
            }
            JsonObject data = page(rows, r.i("page", 0), r.i("count", 20));
            return obj("err", 0, "data", obj("total", rows.size(), "list", data.get("list")));
        });
        b.user("/live/atset", r -> {
            for (JsonObject o : b.where("lives", o -> str(o, "live_id").equals(r.p("id")))) {
                o.addProperty("live_states", r.p("states"));
                return msg(0, "状态已更新");
            }
            return msg(1, "直播不存在");
        });
    }
}
