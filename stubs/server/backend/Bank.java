/* The backend stand-in's question bank: chapters and papers, questions with the user's answers, attempts, wrong answers, collections. */
package backend;

import static backend.Backend.arr;
import static backend.Backend.msg;
import static backend.Backend.obj;
import static backend.Backend.page;
import static backend.Backend.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

class Bank {
    static void register(Backend b) {
        b.user("/course/lib_type", r -> obj("err", 0, "info", arr(nodes(b, r,
                b.where("nodes", o -> str(o, "n_sid").equals(r.p("s_id")) && str(o, "n_type").equals(r.p("n_type")))))));
        b.user("/topic/c_list", r -> {
            List<JsonObject> collected = new ArrayList<>();
            for (JsonObject c : b.mine(r, "collections")) {
                collected.addAll(b.where("nodes", o -> str(o, "n_id").equals(str(c, "nid"))));
            }
            return obj("err", 0, "info", arr(nodes(b, r, collected)));
        });
        b.user("/topic/c_add", r -> {
            for (JsonObject c : b.mine(r, "collections")) {
                if (str(c, "nid").equals(r.p("nid"))) {
                    b.table("collections").remove(c);
                    return msg(0, "已取消收藏");
                }
            }
            b.add(r, "collections", obj("nid", r.p("nid"), "sid", r.p("sid"), "name", r.p("name")));
            return msg(0, "收藏成功");
        });
        b.user("/topic/to_list", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject t : topics(b, r.p("n_id"))) {
                JsonObject q = t.deepCopy();
                List<JsonObject> log = b.mine(r, "answers");
                log.removeIf(a -> !str(a, "tlog_tid").equals(str(t, "t_id")));
                q.add("Log", arr(log));
                list.add(q);
            }
            return obj("err", 0, "date", page(list, 0, Math.max(1, list.size())));
        });
        b.user("/topic/t_add", r -> {
            JsonObject answer = b.mine(r, "answers").stream().filter(a -> str(a, "tlog_tid").equals(r.p("tid"))).findFirst()
                    .orElseGet(() -> b.add(r, "answers", obj("tlog_id", b.newId(), "tlog_tid", r.i("tid", 0))));
            answer.addProperty("tlog_sid", r.i("sid", 0));
            answer.addProperty("tlog_cid", r.i("cid", 0));
            answer.addProperty("exam_nid", r.i("nid", 0));
            answer.addProperty("tlog_answer", r.p("answer"));
            answer.addProperty("tlog_tf", r.i("tf", 0));
            answer.addProperty("tlog_update_at", Backend.now());
            return msg(0, "已作答");
        });
        b.user("/topic/exam_add", r -> {
            b.add(r, "exams", obj("exam_id", b.newId(), "cid", r.p("cid"), "exam_sid", r.i("sid", 0), "exam_nid", r.i("nid", 0),
                    "exam_name", r.p("name"), "exam_rate", r.p("rate"), "exam_total", r.i("total", 0), "exam_state", r.p("state"),
                    "exam_update_at", Backend.now()));
            return msg(0, "已保存做题记录");
        });
        b.user("/topic/exam_list", r -> {
            List<JsonObject> exams = b.mine(r, "exams");
            exams.removeIf(e -> !str(e, "cid").equals(r.p("cid")));
            Collections.reverse(exams);
            return obj("err", 0, "data", obj("total", exams.size(), "list", arr(exams)));
        });
        b.user("/topic/exam_wrong", r -> {
            List<JsonObject> wrong = new ArrayList<>();
            for (JsonObject t : topics(b, r.p("nid"))) {
                for (JsonObject a : b.mine(r, "answers")) {
                    if (str(a, "tlog_tid").equals(str(t, "t_id")) && a.get("tlog_tf").getAsInt() == 0) {
                        JsonObject topic = t.deepCopy();
                        JsonElement text = topic.remove("Text");
                        JsonArray topics = new JsonArray();
                        topics.add(topic);
                        wrong.add(obj("tlog_id", a.get("tlog_id"), "tlog_tid", a.get("tlog_tid"), "tlog_answer", str(a, "tlog_answer"),
                                "tlog_tf", 0, "Topic", topics, "Text", text));
                    }
                }
            }
            return obj("err", 0, "data", obj("list", arr(wrong)));
        });
    }

    /** The questions of a node, each option carrying its question's id. */
    private static List<JsonObject> topics(Backend b, String nid) {
        List<JsonObject> list = b.where("topics", o -> str(o, "t_nid").equals(nid));
        for (JsonObject t : list) {
            for (JsonElement option : t.getAsJsonArray("Text")) option.getAsJsonObject().add("t_id", t.get("t_id"));
        }
        return list;
    }

    /** Nodes with their question count and whether the user collected them. */
    private static List<JsonObject> nodes(Backend b, Backend.Req r, List<JsonObject> nodes) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject n : nodes) {
            JsonObject o = n.deepCopy();
            o.addProperty("n_num", topics(b, str(n, "n_id")).size());
            o.addProperty("n_coll", b.mine(r, "collections").stream().anyMatch(c -> str(c, "nid").equals(str(n, "n_id"))) ? 1 : 0);
            out.add(o);
        }
        return out;
    }
}
