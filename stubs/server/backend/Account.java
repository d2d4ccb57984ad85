/* The backend stand-in's account endpoints: login, projects, SMS codes, register, password, profile, upload, teachers, feedback. */
package backend;

import static backend.Backend.msg;
import static backend.Backend.obj;
import static backend.Backend.str;

import com.google.gson.JsonObject;

import java.util.List;
import java.util.Random;
import java.util.UUID;

class Account {
    private static final Random random = new Random();

    static void register(Backend b) {
        b.route("/login/login", r -> {
            List<JsonObject> users = b.where("users", u -> str(u, "phone").equals(r.p("phone")));
            if (users.isEmpty() || !str(users.get(0), "pass").equals(r.p("pass"))) {
                return obj("err", 1, "msg", "手机号或密码错误", "token", "");
            }
            String token = UUID.randomUUID().toString();
            b.tokens.put(token, users.get(0));
            return obj("err", 0, "msg", "登录成功", "token", token);
        });
        b.route("/login/p_list", r -> obj("err", 0, "date", b.table("projects")));
        b.route("/login/sms", r -> {
            if (!r.p("phone").matches("^(1)\\d{10}$")) return msg(1, "手机号格式不正确");
            String code = String.format("%06d", random.nextInt(1000000));
            b.smsCodes.put(r.p("phone"), code);
            System.out.println("SMS " + r.p("phone") + ": " + code);
            return msg(0, "验证码已发送");
        });
        b.route("/login/register", r -> {
            String phone = r.p("phone");
            if (!phone.matches("^(1)\\d{10}$")) return msg(1, "手机号格式不正确");
            if (!b.where("users", u -> str(u, "phone").equals(phone)).isEmpty()) return msg(1, "该手机号已注册");
            if (r.p("code").isEmpty() || !r.p("code").equals(b.smsCodes.get(phone))) return msg(1, "验证码错误");
            if (r.p("pass").isEmpty()) return msg(1, "请输入密码");
            b.smsCodes.remove(phone);
            b.table("users").add(obj("id", b.newId(), "phone", phone, "pass", r.p("pass"), "stu_name", phone, "stu_email", "",
                    "stu_address", "", "stu_file", "", "education", r.i("education", 0), "pid", r.i("pid", 0), "pname", r.p("pname")));
            return msg(0, "注册成功");
        });
        b.route("/login/forget", r -> {
            List<JsonObject> users = b.where("users", u -> str(u, "phone").equals(r.p("phone")));
            if (users.isEmpty()) return msg(1, "该手机号未注册");
            if (!str(users.get(0), "pass").equals(r.p("pass"))) return msg(1, "原密码错误");
            if (r.p("newpass").isEmpty()) return msg(1, "请输入新密码");
            users.get(0).addProperty("pass", r.p("newpass"));
            return msg(0, "密码修改成功");
        });
        b.user("/blem/u_list", r -> {
            JsonObject u = r.user;
            List<JsonObject> list = new java.util.ArrayList<>();
            if (u != null) {
                list.add(obj("stu_name", str(u, "stu_name"), "stu_phone", str(u, "phone"), "stu_file", str(u, "stu_file"),
                        "stu_email", str(u, "stu_email"), "stu_address", str(u, "stu_address")));
            }
            return obj("err", 0, "msg", "", "list", Backend.arr(list));
        });
        b.user("/blem/u_set", r -> {
            JsonObject u = r.need();
            String[][] fields = {{"file", "stu_file"}, {"name", "stu_name"}, {"email", "stu_email"}, {"address", "stu_address"}};
            for (String[] f : fields) {
                if (r.params.containsKey(f[0])) u.addProperty(f[1], r.p(f[0]));
            }
            return msg(0, "保存成功");
        });
        b.route("/upload/file", r -> {
            if (r.file == null) return msg(1, "请选择文件");
            String name = b.newId() + "-" + r.fileName.replaceAll("[^A-Za-z0-9._-]", "_");
            b.uploads.put("/uploads/" + name, r.file);
            return msg(0, "file.api.learning.example/uploads/" + name);
        });
        b.user("/blem/t_list", r -> obj("err", 0, "msg", "", "list", Backend.arr(b.mine(r, "teachers"))));
        b.route("/blem/f_add", r -> {
            if (r.p("content").trim().isEmpty()) return msg(1, "请输入反馈内容");
            b.table("feedback").add(obj("content", r.p("content"), "phone", r.p("phone")));
            return msg(0, "感谢您的反馈");
        });
    }
}
