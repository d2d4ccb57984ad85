/* The backend stand-in's home endpoints: version, purchased classes, banners, recommended classes, orders, questions. */
package backend;

import static backend.Backend.arr;
import static backend.Backend.msg;
import static backend.Backend.obj;
import static backend.Backend.page;
import static backend.Backend.str;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

class Home {
    static void register(Backend b) {
        b.route("/login/a_get", r -> obj("err", 0, "info", b.db.get("version")));
        b.user("/class/c_list", r -> {
            List<JsonObject> mine = b.mine(r, "orders");
            return obj("err", 0, "date", page(mine, 0, Math.max(1, mine.size())));
        });
        b.route("/blem/r_list", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject o : b.where("banners", o -> str(o, "cid").equals(r.p("cid")))) {
                list.add(obj("rot", obj("rot_file", str(o, "rot_file"))));
            }
            return obj("err", 0, "list", obj("list", arr(list)));
        });
        b.route("/class/cp_ject", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject o : b.where("recommend", o -> str(o, "cid").equals(r.p("cid")))) {
                list.add(obj("class", o));
            }
            return obj("err", 0, "list", obj("list", arr(list)));
        });
        b.user("/order/o_list", r -> obj("err", 0, "date", page(b.mine(r, "orders"), r.i("page", 0), r.i("count", 10))));
        b.user("/order/order_list", r -> obj("err", 0, "date", page(b.mine(r, "unpaid"), r.i("page", 0), r.i("count", 10))));
        b.user("/blem/b_add", r -> {
            if (r.p("title").trim().isEmpty()) return msg(1, "请输入问题标题");
            b.add(r, "questions", obj("blem_id", b.newId(), "blem_rid", 0, "blem_title", r.p("title"), "blem_title_stye", r.p("type"),
                    "blem_descs", r.p("descs"), "blem_file", r.p("file"), "blem_at", Backend.now()));
            return msg(0, "提问成功");
        });
        b.user("/blem/b_mlist", r -> obj("err", 0, "data", page(questions(b.mine(r, "questions")), r.i("page", 0), r.i("count", 15))));
        b.route("/blem/b_mlistall", r -> obj("err", 0, "data", page(questions(b.where("questions", o -> true)), r.i("page", 0), r.i("count", 15))));
    }

    /** Newest first, each as {ource, blem}. */
    private static List<JsonObject> questions(List<JsonObject> rows) {
        List<JsonObject> list = new ArrayList<>();
        for (int i = rows.size() - 1; i >= 0; i--) {
            JsonObject blem = rows.get(i).deepCopy();
            blem.add("blem_uid", blem.remove("uid"));
            list.add(obj("ource", new JsonObject(), "blem", blem));
        }
        return list;
    }
}
