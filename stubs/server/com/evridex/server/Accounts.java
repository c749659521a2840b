package com.evridex.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Random;
import java.util.UUID;
import java.util.stream.Collectors;

import static com.evridex.server.ShopServer.Fail;
import static com.evridex.server.ShopServer.Raw;
import static com.evridex.server.ShopServer.Req;
import static com.evridex.server.ShopServer.copy;
import static com.evridex.server.ShopServer.dbl;
import static com.evridex.server.ShopServer.money;
import static com.evridex.server.ShopServer.num;
import static com.evridex.server.ShopServer.obj;
import static com.evridex.server.ShopServer.page;
import static com.evridex.server.ShopServer.str;

/** The backend stand-in's accounts: codes, sign-in, users, messages, wallet and uploads. */
class Accounts {

    private static final Random RANDOM = new Random();

    static void register(ShopServer s) {
        // the installer that the version answer names, served from the files (a placeholder body)
        String installer = str(s.db.getAsJsonObject("app_version"), "download_url");
        s.files.put(installer.split("#")[0], "datashop apk placeholder".getBytes(StandardCharsets.UTF_8));
        s.route("/apaas/service/v3/app/version", true, r -> {
            JsonObject latest = s.db.getAsJsonObject("app_version").deepCopy();
            latest.addProperty("download_url", s.baseUrl() + installer);
            String[] mine = r.p("version_name").split("\\."), last = str(latest, "version_name").split("\\.");
            boolean newer = false;
            for (int i = 0; i < last.length; i++) {
                int a = i < mine.length && mine[i].matches("\\d+") ? Integer.parseInt(mine[i]) : 0, b = Integer.parseInt(last[i]);
                if (a != b) {
                    newer = b > a;
                    break;
                }
            }
            latest.addProperty("is_update", newer);
            return latest;
        });
        s.route("/iam/api/getCode/", true, r -> {
            if (!r.rest.matches("1\\d{10}")) throw new Fail("手机号格式不正确");
            // The code is only stored for checkCode, and no message carries it to the phone,
            // unlike a real SMS code service.
            s.codes.put(r.rest, String.format("%06d", RANDOM.nextInt(1000000)));
            return "验证码已发送";
        });
        s.route("/iam/api/login", true, r -> {
            JsonObject body = r.json();
            String id = str(body, "userid");
            JsonObject u = s.find("users", "user_id", id);
            if (u == null) u = s.find("users", "phone", id);
            if (u == null || !str(u, "password").equalsIgnoreCase(str(body, "password"))) return refuse("用户名或密码错误");
            return signIn(s, u);
        });
        s.route("/iam/api/loginForMobileNumber", true, r -> {
            String mobile = r.p("mobile");
            if (!checkCode(s, mobile, r.p("code"))) return refuse("验证码错误");
            JsonObject u = s.find("users", "phone", mobile);
            return u == null ? refuse("该手机号未注册") : signIn(s, u);
        });
        s.route("/iam/api/loginForWeChat/", true, r -> third(s, "wechat_open_id", r.rest, "微信用户"));
        s.route("/iam/api/loginForQQ/", true, r -> third(s, "qq_open_id", r.rest, "QQ用户"));
        s.route("/iam/api/bindThird", true, r -> {
            JsonObject u = s.find("users", "user_id", r.p("userid"));
            if (u == null || !str(u, "password").equalsIgnoreCase(r.p("password"))) return refuse("用户名或密码错误");
            u.addProperty(r.n("type", 0) == 1 ? "qq_open_id" : "wechat_open_id", r.p("openId"));
            u.addProperty("nick_name", r.p("nickName"));
            return signIn(s, u);
        });
        s.route("/iam/api/logout", false, r -> {
            s.tokens.values().removeIf(r.me()::equals);
            return "已退出登录";
        });
        s.route("/apaas/backmgt/v2/user/userRegister", true, r -> {
            JsonObject b = r.json();
            String id = str(b, "user_id"), phone = str(b, "phone");
            if (id.isEmpty() || str(b, "password").isEmpty()) throw new Fail("用户名和密码不能为空");
            if (s.find("users", "user_id", id) != null) throw new Fail("用户名已存在");
            if (s.find("users", "phone", phone) != null) throw new Fail("手机号已注册");
            if (!checkCode(s, phone, str(b, "code"))) throw new Fail("验证码错误");
            JsonObject u = copy(b, "code", "oid", "is_inside", "social_credit_code", "enterprise_type");
            if (!str(b, "oid").isEmpty()) u.addProperty("department_id", str(b, "oid"));
            if (!str(b, "enterprise_name").isEmpty()) {
                JsonObject e = obj("id", s.all("enterprises").size() + 1, "enterprise_name", str(b, "enterprise_name"),
                        "create_time", s.now(), "is_authenticated", 0, "image", "", "balance", "0",
                        "social_credit_code", str(b, "social_credit_code"));
                s.add("enterprises", e);
                u.addProperty("enterprise_id", num(e, "id"));
            }
            u.addProperty("state", 1);
            u.addProperty("is_admin", 0);
            u.addProperty("is_verified", 0);
            u.addProperty("account_balance", "0.00");
            u.addProperty("create_date", s.now());
            if (str(u, "user_name").isEmpty()) u.addProperty("user_name", id);
            s.add("users", u);
            return "注册成功";
        });
        s.route("/apaas/backmgt/department/list", true, r -> page(s.all("departments"), r.n("page", 1), r.n("limit", 9999999)));
        s.route("/apaas/backmgt/v2/enterprise/list", true, r -> page(s.all("enterprises").stream().map(e -> {
            JsonObject c = e.deepCopy();
            c.addProperty("count", s.all("users").stream().filter(u -> str(u, "enterprise_id").equals(str(e, "id"))).count());
            return c;
        }).collect(Collectors.toList()), r.n("page", 1), r.n("limit", 9999999)));
        s.route("/apaas/backmgt/user/getCurrentUser", false, r -> userInfo(s, r.user));
        s.route("/apaas/backmgt/user/detail/", false, r -> {
            JsonObject u = s.need("users", "user_id", r.rest.isEmpty() ? r.me() : r.rest);
            JsonObject d = userInfo(s, u);
            d.add("ip_whitelist", list(str(u, "ip_whitelist")));
            d.add("ip_blacklist", list(str(u, "ip_blacklist")));
            d.addProperty("department", str(d, "department_name"));
            d.addProperty("verifiy_type", num(u, "verify_type"));
            return d;
        });
        s.route("/apaas/backmgt/user/accountSecurityInfo", false, r -> {
            // certified as verify_type 3 (person, authType 1) or 4 (enterprise, authType 2); before that an enterprise user (category 1) certifies its enterprise
            int verifyType = num(r.user, "verify_type");
            boolean enterprise = verifyType == 4 || verifyType == 0 && num(r.user, "user_category") == 1;
            JsonObject u = userInfo(s, r.user);
            return obj("userId", r.me(), "phone", str(u, "phone"),
                    "verifiedMap", obj("isVerified", num(u, "is_verified"), "authType", enterprise ? 2 : 1,
                            "userName", str(u, "user_name"), "idNumber", str(u, "id_number"),
                            "enterpriseName", str(u, "enterprise_name"), "socialCreditCode", str(u, "social_credit_code")),
                    "thirdAccount", Arrays.asList(
                            obj("type", 0, "isBinding", !str(r.user, "wechat_open_id").isEmpty(), "nickName", str(r.user, "nick_name")),
                            obj("type", 1, "isBinding", !str(r.user, "qq_open_id").isEmpty(), "nickName", str(r.user, "nick_name"))));
        });
        s.route("/apaas/backmgt/user/put", false, r -> {
            JsonObject b = r.json();
            for (String k : b.keySet()) {
                if (Arrays.asList("user_id", "password", "is_admin", "account_balance", "state").contains(k)) continue;
                JsonElement v = b.get(k);
                if (v.isJsonArray()) r.user.addProperty(k, String.join(",", ShopServer.GSON.fromJson(v, String[].class)));
                else r.user.add(k, v);
            }
            return "修改成功";
        });
        s.route("/apaas/backmgt/user/password/", false, r -> {
            if (!r.rest.equals(r.me())) throw new Fail("只能修改自己的密码");
            if (!str(r.user, "password").equalsIgnoreCase(r.p("origin_password"))) throw new Fail("原密码错误");
            if (r.p("new_password").isEmpty()) throw new Fail("新密码不能为空");
            r.user.addProperty("password", r.p("new_password").toLowerCase());
            return "密码修改成功";
        });
        s.route("/apaas/backmgt/user/changeMobileNumber", false, r -> {
            String mobile = r.p("mobile");
            if (!checkCode(s, mobile, r.p("code"))) throw new Fail("验证码错误");
            if (s.find("users", "phone", mobile) != null) throw new Fail("手机号已被使用");
            r.user.addProperty("phone", mobile);
            return "手机号修改成功";
        });
        s.route("/apaas/backmgt/v2/user/certification", false, r -> {
            JsonObject b = r.json();
            int type = num(b, "verify_type");
            String name = str(b, type == 4 ? "enterprise_name" : "person_name");
            String code = str(b, type == 4 ? "social_credit_code" : "id_number");
            if (name.isEmpty() || code.isEmpty()) throw new Fail("认证信息不完整");
            if (type == 3 && !code.matches("\\d{17}[\\dXx]")) throw new Fail("身份证号格式不正确");
            r.user.addProperty("verify_type", type);
            r.user.addProperty("is_verified", 1);
            r.user.addProperty(type == 4 ? "enterprise_name" : "user_name", name);
            r.user.addProperty(type == 4 ? "social_credit_code" : "id_number", code);
            return "认证成功";
        });
        s.route("/apaas/backmgt/user/myAccount", false, r -> obj("user_name", str(r.user, "user_name"),
                "role", num(r.user, "is_admin") == 1 ? "管理员" : "普通用户",
                "account_balance", str(r.user, "account_balance"),
                "recharge_count", money(bills(s, r.me()).stream().mapToDouble(b -> Math.max(0, dbl(b, "amount"))).sum()),
                "picture_path", str(r.user, "picture_path")));
        s.route("/apaas/backmgt/v2/bill/walletDetail", false, r -> obj("balance", str(r.user, "account_balance"),
                "total_consum", money(0 - bills(s, r.me()).stream().mapToDouble(b -> Math.min(0, dbl(b, "amount"))).sum())));
        s.route("/apaas/backmgt/v2/bill/costList", false, r -> {
            String from = r.p("startDate"), to = r.p("endDate"), subject = r.p("subject"), type = r.p("product_type");
            List<JsonObject> list = bills(s, r.me()).stream().filter(b -> {
                String day = str(b, "create_time").substring(0, 10);
                return (from.isEmpty() || day.compareTo(from) >= 0) && (to.isEmpty() || day.compareTo(to) <= 0)
                        && (subject.isEmpty() || str(b, "category").contains(subject))
                        && (type.isEmpty() || str(b, "product_type").equals(type));
            }).sorted(Comparator.comparing((JsonObject b) -> str(b, "create_time")).reversed()).collect(Collectors.toList());
            return page(list, r.n("page", 1), r.n("limit", 10));
        });
        s.route("/apaas/backmgt/v2/bill/subjectList", false, r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject d : s.all("departments")) list.add(obj("subject_id", str(d, "department_id"), "subject_name", str(d, "department_name"), "subject_type", "0"));
            for (JsonObject e : s.all("enterprises")) list.add(obj("subject_id", str(e, "id"), "subject_name", str(e, "enterprise_name"), "subject_type", "1"));
            for (JsonObject u : s.all("users")) if (ShopServer.subjectOf(u)[1].equals("2")) list.add(obj("subject_id", str(u, "user_id"), "subject_name", str(u, "user_name"), "subject_type", "2"));
            list.removeIf(o -> !str(o, "subject_name").contains(r.p("search")));
            return list;
        });
        s.route("/apaas/backmgt/v2/bill/productTypeList", false, r -> s.all("types"));
        s.route("/apaas/service/v3/mymsg/unread", false, r -> messages(s, r, true));
        s.route("/apaas/service/v3/mymsg/all", false, r -> messages(s, r, false));
        s.route("/apaas/service/v3/mymsg/read", false, r -> {
            myMessage(s, r).addProperty("readed", 1);
            return "已读";
        });
        s.route("/apaas/service/v3/mymsg/delete", false, r -> {
            s.remove("messages", myMessage(s, r));
            return "已删除";
        });
        s.route("/apaas/static/image/upload", true, r -> {
            if (r.files.isEmpty()) throw new Fail("没有上传文件");
            String name = r.files.keySet().iterator().next();
            // "<name>_<id>.<ext>": the app shows the part before the last "_" and adds the extension again
            int dot = name.lastIndexOf('.') > 0 ? name.lastIndexOf('.') : name.length();
            String path = ShopServer.FILES + name.substring(0, dot) + "_" + s.nextId("") + name.substring(dot);
            s.files.put(path, r.files.get(name));
            // the answer goes into a URL as it is: the characters that a URL path can't carry are escaped
            return path.replace("%", "%25").replace("#", "%23").replace("?", "%3F");
        });
    }

    private static Raw signIn(ShopServer s, JsonObject u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        s.tokens.put(token, str(u, "user_id"));
        String last = str(u, "last_login").isEmpty() ? s.now() : str(u, "last_login");
        u.addProperty("last_login", s.now());
        JsonObject env = ShopServer.envelope("1", new com.google.gson.JsonPrimitive("登录成功"), null);
        env.add("data_extends", obj("bgToken", token, "lastLogin", last, "openId", "", "nickName", str(u, "user_name")));
        return new Raw(env);
    }

    /** A refused sign-in: the callers show data, so it carries the message as errMsg does. */
    private static Raw refuse(String msg) {
        return new Raw(ShopServer.envelope("0", new com.google.gson.JsonPrimitive(msg), msg));
    }

    /** Signs in the account bound to this id, else asks for binding (success "10000001"). */
    private static Raw third(ShopServer s, String key, String openId, String nick) {
        if (openId.isEmpty()) return refuse("授权失败");
        JsonObject u = s.find("users", key, openId);
        if (u != null) return signIn(s, u);
        JsonObject env = ShopServer.envelope("10000001", new com.google.gson.JsonPrimitive("账号未绑定"), "账号未绑定");
        env.add("data_extends", obj("bgToken", "", "lastLogin", "", "openId", openId, "nickName", nick));
        return new Raw(env);
    }

    private static boolean checkCode(ShopServer s, String phone, String code) {
        return !code.isEmpty() && code.equals(s.codes.get(phone)) && s.codes.remove(phone) != null;
    }

    static JsonObject userInfo(ShopServer s, JsonObject u) {
        JsonObject d = copy(u, "password", "wechat_open_id", "qq_open_id");
        d.addProperty("oid", str(u, "department_id"));
        d.addProperty("department_name", str(s.find("departments", "department_id", str(u, "department_id")), "department_name"));
        if (!str(u, "enterprise_id").isEmpty()) d.addProperty("enterprise_name", str(s.find("enterprises", "id", str(u, "enterprise_id")), "enterprise_name"));
        return d;
    }

    private static JsonArray list(String csv) {
        JsonArray a = new JsonArray();
        for (String x : csv.split(",")) if (!x.trim().isEmpty()) a.add(x.trim());
        return a;
    }

    static List<JsonObject> bills(ShopServer s, String userId) {
        return s.all("bills").stream().filter(b -> str(b, "user_id").equals(userId)).collect(Collectors.toList());
    }

    private static JsonObject messages(ShopServer s, Req r, boolean unread) {
        List<JsonObject> list = s.all("messages").stream()
                .filter(m -> str(m, "user_id").equals(r.me()) && (!unread || num(m, "readed") == 0))
                .sorted(Comparator.comparing((JsonObject m) -> str(m, "create_time")).reversed())
                .map(m -> copy(m, "user_id")).collect(Collectors.toList());
        return obj("data", page(list, r.n("page", 1), r.n("size", 10)), "total", list.size());
    }

    private static JsonObject myMessage(ShopServer s, Req r) {
        JsonObject m = s.need("messages", "id", r.p("id"));
        if (!str(m, "user_id").equals(r.me())) throw new Fail("无权操作该消息");
        return m;
    }
}
