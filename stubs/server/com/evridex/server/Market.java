package com.evridex.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import static com.evridex.server.ShopServer.Fail;
import static com.evridex.server.ShopServer.Req;
import static com.evridex.server.ShopServer.copy;
import static com.evridex.server.ShopServer.dbl;
import static com.evridex.server.ShopServer.money;
import static com.evridex.server.ShopServer.num;
import static com.evridex.server.ShopServer.obj;
import static com.evridex.server.ShopServer.page;
import static com.evridex.server.ShopServer.str;

/** The backend stand-in's shop: products and apps, carts, orders and demands. */
class Market {

    static final String[] DEMAND_STATES = {"待处理", "处理中", "已分派", "已完成", "已确认", "已驳回", "已关闭"};
    static final String[] OPENNESS = {"", "无条件开放", "有条件开放", "不予开放"};

    static void register(ShopServer s) {
        s.route("/apaas/serviceapp/v3/servicemarket/firstTypes", true, r -> s.all("types"));
        s.route("/apaas/serviceapp/v3/servicemarket/labels", true, r -> obj(
                "product_types", s.all("labels").stream().filter(l -> str(l, "p_id").equals(r.p("id"))).map(Market::dto).collect(Collectors.toList()),
                "organizations", s.all("departments").stream().map(d -> obj("name", str(d, "department_name"), "id", str(d, "department_id"))).collect(Collectors.toList()),
                "serviceDomain", s.all("domains").stream().map(Market::dto).collect(Collectors.toList()),
                "industry", s.all("industries").stream().map(Market::dto).collect(Collectors.toList())));
        s.route("/apaas/serviceapp/v3/servicemarket/dataShop/list", true, r -> {
            String word = r.p("serviceName");
            if (!word.isEmpty() && r.user != null) s.add("searches", obj("word", word, "user_id", r.me(), "date", s.today));
            List<JsonObject> list = s.all("products").stream().filter(p -> num(p, "state") == 1
                    && (r.n("serviceType1", 0) == 0 || num(p, "data_service_type1") == r.n("serviceType1", 0))
                    && in(r.p("serviceType2s"), str(p, "data_service_type2")) && in(r.p("organizeIds"), str(p, "organization"))
                    && in(r.p("dataDomains"), str(p, "sectors")) && in(r.p("industries"), str(p, "industry"))
                    && str(p, "name").contains(word)).map(p -> item(s, p)).collect(Collectors.toList());
            String[] keys = {"view_count", "create_time", "apply_num", "score"};
            list.sort(Comparator.comparing((JsonObject p) -> str(p, keys[Math.min(3, r.n("orderBy", 0))]), Market::numeric).reversed());
            if (r.p("is_app").isEmpty()) return hot(page(list, 1, r.n("size", 10)));
            return obj("list", page(list, r.n("page", 1), r.n("size", 10)));
        });
        s.route("/apaas/service/v3/recommend/show/showFeaturedList/hot_product", true, r -> hot(page(
                s.all("products").stream().filter(p -> num(p, "state") == 1).map(p -> item(s, p))
                        .sorted(Comparator.comparingInt((JsonObject p) -> num(p, "view_count") + 10 * num(p, "apply_num")).reversed())
                        .collect(Collectors.toList()), 1, 6)));
        s.route("/apaas/serviceapp/v3/servicemarket/detail", true, r -> {
            JsonObject p = s.need("products", "id", r.p("serviceId"));
            p.addProperty("view_count", num(p, "view_count") + 1);
            JsonObject d = item(s, p);
            JsonObject owner = s.find("users", "user_id", str(p, "user_id"));
            List<JsonObject> comments = comments(s, "service_id", str(p, "id"));
            JsonObject stat = new JsonObject();
            for (int i = 1; i <= 5; i++) {
                int score = i;
                stat.addProperty("score_" + i, comments.stream().filter(c -> num(c, "score") == score).count());
            }
            d.add("register_user_info", obj("user_name", str(owner, "user_name"), "phone", str(owner, "phone")));
            d.addProperty("score", dbl(d, "score"));
            d.addProperty("apply_count", num(d, "apply_num"));
            d.addProperty("request_count", Stats.calls(s, str(p, "id"), null));
            d.addProperty("organization_picture", str(s.find("departments", "department_id", str(p, "organization")), "picture_path"));
            d.addProperty("openness_name", OPENNESS[num(p, "openness")]);
            d.add("service_domains", ShopServer.GSON.toJsonTree(Arrays.asList(dto(s.find("domains", "id", str(p, "sectors"))))));
            d.add("service_industries", ShopServer.GSON.toJsonTree(Arrays.asList(obj("name", str(s.find("industries", "id", str(p, "industry")), "name")))));
            d.add("scoreDetail", obj("avgScore", dbl(d, "score"), "scoreStatic2", stat, "total", comments.size()));
            d.add("serviceRequestSpcs", obj("spcs_type_1", specs(p, 1), "spcs_type_2", specs(p, 2)));
            d.addProperty("month_sale", orders(s, o -> str(o, "service_id").equals(str(p, "id")) && str(o, "add_time").startsWith(s.today.substring(0, 7))).size());
            return d;
        });
        s.route("/apaas/serviceapp/v3/servicemarket/estimates", true, r -> page(comments(s, "service_id", r.p("serviceId")), r.n("page", 1), r.n("size", 10)));
        s.route("/apaas/hubApi/appShop/list", true, r -> {
            List<JsonObject> list = s.all("apps").stream().filter(a -> (r.p("online_state").isEmpty() || str(a, "online_state").equals(r.p("online_state")))
                    && in(r.p("appTypes"), str(a, "type")) && in(r.p("businessArea"), str(a, "ywly")) && in(r.p("orgSource"), str(a, "source"))
                    && str(a, "app_name").contains(r.p("search"))).map(a -> appItem(s, a)).collect(Collectors.toList());
            String[] keys = {"view_count", "create_date", "get_times", "score"}; // as the products' orderBy 0-3
            list.sort(Comparator.comparing((JsonObject a) -> str(a, keys[Math.max(0, Math.min(3, r.n("order", 1) - 1))]), Market::numeric).reversed());
            return page(list, r.n("page", 1), r.n("size", 10));
        });
        s.route("/apaas/hubApi/market/baseInfo", true, r -> {
            JsonObject a = s.need("apps", "app_id", r.p("id"));
            a.addProperty("view_count", num(a, "view_count") + 1);
            JsonObject d = appItem(s, a);
            JsonObject owner = s.find("users", "user_id", str(a, "user_id"));
            d.addProperty("up_userid", str(a, "user_id"));
            d.addProperty("username", str(owner, "user_name"));
            d.addProperty("enterprise_name", str(Accounts.userInfo(s, owner), "department_name") + str(Accounts.userInfo(s, owner), "enterprise_name"));
            d.addProperty("online_state_name", num(a, "online_state") == 1 ? "已上线" : "未上线");
            d.addProperty("apply_times", num(d, "get_times"));
            d.add("ywly_name", ShopServer.GSON.toJsonTree(Arrays.asList(str(s.find("domains", "id", str(a, "ywly")), "name"))));
            return d;
        });
        s.route("/apaas/hubApi/market/extendedInfo", true, r -> {
            JsonObject a = appItem(s, s.need("apps", "app_id", r.p("id")));
            return obj("app_id", num(a, "app_id"), "price", str(a, "price"), "price_style", num(a, "price_style"), "star", num(a, "score"), "sale", num(a, "get_times"));
        });
        s.route("/apaas/hubApi/market/detail", true, r -> {
            JsonObject a = s.need("apps", "app_id", r.p("id"));
            return obj("yyjj", str(a, "yyjj"), "gnjj", str(a, "gnjj"), "cjsl", str(a, "cjsl"));
        });
        s.route("/apaas/hubApi/market/marketValues", true, r -> str(s.need("apps", "app_id", r.p("id")), "params"));
        s.route("/apaas/hubApi/market/orgInfo", true, r -> {
            JsonObject u = Accounts.userInfo(s, s.find("users", "user_id", str(s.need("apps", "app_id", r.p("id")), "user_id")));
            return obj("department_id", str(u, "department_id"), "department_name", str(u, "department_name"), "enterprise_name", str(u, "enterprise_name"),
                    "picture_path", str(u, "picture_path"), "user_name", str(u, "user_name"), "phone", str(u, "phone"));
        });
        s.route("/apaas/hubApi/market/specification", true, r -> s.need("apps", "app_id", r.p("id")).getAsJsonArray("specs").get(0));
        s.route("/apaas/hubApi/market/comments", true, r -> {
            List<JsonObject> list = comments(s, "app_id", r.p("id"));
            List<JsonObject> counts = new ArrayList<>();
            for (int i = 5; i >= 1; i--) {
                int score = i;
                counts.add(obj("score", i, "count", list.stream().filter(c -> num(c, "score") == score).count()));
            }
            return obj("overview", obj("total", list.size(), "ave", (int) Math.round(list.stream().mapToDouble(c -> dbl(c, "score")).average().orElse(0)),
                    "detail_counts", counts), "list", page(list, r.n("page", 1), r.n("size", 10)));
        });
        carts(s);
        orders(s);
        demands(s);
    }

    private static void carts(ShopServer s) {
        s.route("/apaas/serviceapp/v3/shopcart/add", true, r -> {
            JsonObject b = r.json();
            if (str(b, "cart_id").isEmpty()) throw new Fail("购物车标识为空");
            spec(s, b);
            for (JsonObject c : s.all("carts")) {
                if (str(c, "cart_id").equals(str(b, "cart_id")) && str(c, "service_id").equals(str(b, "service_id"))
                        && str(c, "app_id").equals(str(b, "app_id")) && str(c, "spec_id").equals(str(b, "spec_id"))) {
                    c.addProperty("quantity", num(c, "quantity") + Math.max(1, num(b, "quantity")));
                    return added();
                }
            }
            JsonObject c = obj("id", s.nextId("C"), "cart_id", str(b, "cart_id"), "user_id", r.me(), "service_id", num(b, "service_id"),
                    "app_id", num(b, "app_id"), "spec_id", num(b, "spec_id"), "duration", num(b, "duration"), "duration_method", num(b, "duration_method"),
                    "is_subscribe", num(b, "is_subscribe"), "quantity", Math.max(1, num(b, "quantity")), "add_time", s.now(), "status", 1);
            s.add("carts", c);
            return added();
        });
        s.route("/apaas/serviceapp/v3/shopcart/list", true, r -> {
            JsonArray valid = new JsonArray(), invalid = new JsonArray();
            for (JsonObject c : s.all("carts")) {
                if (!str(c, "cart_id").equals(r.p("cart_id"))) continue;
                JsonObject row = c.deepCopy(), p = s.find("products", "id", str(c, "service_id")), a = s.find("apps", "app_id", str(c, "app_id"));
                JsonObject spec = spec(s, c);
                double total = cost(spec, c);
                if (p != null) {
                    JsonObject sv = item(s, p);
                    sv.add("request_spcs_info", obj("spcs_type_1", specs(p, 1), "spcs_type_2", specs(p, 2)));
                    sv.add("spcs_info", spec);
                    sv.addProperty("total_money", money(total));
                    row.add("service", sv);
                }
                if (a != null) {
                    JsonObject ap = appItem(s, a);
                    ap.addProperty("org_name", str(s.find("users", "user_id", str(a, "user_id")), "user_name"));
                    ap.addProperty("total_money", money(total));
                    row.add("application", ap);
                }
                row.addProperty("isSelect", false);
                (num(p != null ? p : a, "state") == 1 ? valid : invalid).add(row);
            }
            return obj("valid", valid, "invalid", invalid);
        });
        s.route("/apaas/serviceapp/v3/shopcart/update", true, r -> {
            JsonObject b = r.json(), c = s.need("carts", "id", str(b, "id"));
            if (!str(c, "cart_id").equals(str(b, "cart_id"))) throw new Fail("购物车不匹配");
            for (String k : new String[]{"duration", "duration_method", "spec_id", "is_subscribe", "quantity"}) {
                if (b.has(k) && !b.get(k).isJsonNull()) c.add(k, b.get(k));
            }
            spec(s, c);
            return obj("id", str(c, "id"));
        });
        s.route("/apaas/serviceapp/v3/shopcart/del", true, r -> {
            List<String> ids = Arrays.asList(ShopServer.GSON.fromJson(r.body, String[].class));
            List<JsonObject> gone = s.all("carts").stream().filter(c -> str(c, "cart_id").equals(r.p("cart_id")) && ids.contains(str(c, "id"))).collect(Collectors.toList());
            if (gone.isEmpty()) throw new Fail("购物车中没有该商品");
            gone.forEach(c -> s.remove("carts", c));
            return obj("count", gone.size());
        });
        s.route("/apaas/serviceapp/v3/shopcart/apply", false, r -> {
            JsonObject b = r.json(), part = b.getAsJsonObject("apply_part");
            List<JsonObject> made = new ArrayList<>();
            double sum = 0;
            for (JsonElement e : b.getAsJsonArray("carts")) {
                JsonObject c = e.getAsJsonObject(), spec = spec(s, c);
                boolean service = num(c, "service_id") > 0;
                JsonObject goods = service ? s.find("products", "id", str(c, "service_id")) : s.find("apps", "app_id", str(c, "app_id"));
                double single = dbl(spec, service ? "money" : "price"), total = cost(spec, c);
                int quantity = Math.max(1, num(c, "quantity"));
                sum += total;
                made.add(obj("order_id", s.nextId("O"), "user_id", r.me(), "pay_status", 0, "add_time", s.now(), "order_type", service ? 1 : 2,
                        "service_id", num(c, "service_id"), "app_id", num(c, "app_id"), "spec_id", num(c, "spec_id"), "duration", num(c, "duration"),
                        "duration_method", num(c, "duration_method"), "quantity", quantity, "total_money", money(total), "single_money", money(single),
                        "approval_first_level", 0, "approval_second_level", 0, "apply_name", str(part, "o_name"), "apply_phone", str(part, "o_mobile"),
                        "apply_file", str(c, "apply_file"), "scene", str(c, "scene"), "apply_fields", c.get("apply_fields"),
                        "name", str(goods, service ? "name" : "app_name"), "product_type", num(goods, "data_service_type1"), "cart_row", str(c, "id")));
            }
            if (made.isEmpty()) throw new Fail("没有要申请的商品");
            if (sum > dbl(r.user, "account_balance") + 1e-9) throw new Fail("余额不足");
            List<String> ids = new ArrayList<>();
            for (JsonObject o : made) {
                JsonObject row = s.find("carts", "id", str(o, "cart_row"));
                if (row != null) s.remove("carts", row);
                o.remove("cart_row");
                s.add("orders", o);
                bill(s, r.user, str(o, "name"), -dbl(o, "total_money"), str(o, "order_id"), num(o, "product_type"));
                s.message(r.me(), "订单已提交", "您的订单" + str(o, "order_id") + "已提交，等待审批", 1);
                ids.add(str(o, "order_id"));
            }
            return obj("order_ids", ids);
        });
    }

    private static void orders(ShopServer s) {
        s.route("/apaas/serviceapp/v3/order/list", false, r -> {
            int status = r.n("order_status", 0);
            List<JsonObject> list = orders(s, o -> str(o, "user_id").equals(r.me()) && (status == 0 || listState(o) == status)
                    && (num(o, "order_type") == 1 ? !r.p("service").equals("0") : !r.p("app").equals("0")));
            list.sort(Comparator.comparing((JsonObject o) -> str(o, "add_time")).reversed());
            return page(list.stream().map(o -> orderInfo(s, o)).collect(Collectors.toList()), r.n("page", 1), r.n("size", 10));
        });
        s.route("/apaas/serviceapp/v3/order/orderInfo", false, r -> orderInfo(s, myOrder(s, r)));
        s.route("/apaas/serviceapp/v3/order/applyInfo", false, r -> {
            JsonObject o = myOrder(s, r), u = Accounts.userInfo(s, r.user);
            return obj("name", str(o, "apply_name"), "phone_number", str(o, "apply_phone"),
                    "organization", str(u, "department_name") + str(u, "enterprise_name"), "apply_file", str(o, "apply_file"));
        });
        s.route("/apaas/serviceapp/v3/order/cancel", false, r -> {
            JsonObject o = myOrder(s, r);
            if (num(o, "pay_status") != 0) throw new Fail("该订单不能取消");
            o.addProperty("pay_status", 3);
            o.addProperty("cancel_time", s.now());
            bill(s, r.user, "订单取消退款", dbl(o, "total_money"), str(o, "order_id"), num(o, "product_type"));
            return true;
        });
    }

    private static void demands(ShopServer s) {
        s.route("/apaas/service/v3/requirement", false, r -> {
            JsonObject b = r.json();
            if (str(b, "name").isEmpty() || str(b, "describe").isEmpty()) throw new Fail("需求名称和描述不能为空");
            String[] subject = ShopServer.subjectOf(r.user);
            String code = s.nextId("R");
            String parentCode = str(b, "parent_requirement");
            if (!parentCode.isEmpty()) {
                JsonObject parent = s.need("demands", "requirement_code", parentCode);
                if (!receives(parent, r.user) || num(parent, "state") != 1) throw new Fail("该需求不能转派");
                parent.addProperty("child_requirement", code);
                parent.addProperty("is_assigned", 1);
                parent.addProperty("state", 2);
                parent.addProperty("update_time", s.now());
            }
            JsonObject d = copy(b, "sectors");
            d.addProperty("requirement_code", code);
            d.addProperty("product_type", num(b, "product_type"));
            d.addProperty("receive_subject_type", num(b, "receive_subject_type"));
            for (Object[] kv : new Object[][]{{"create_user", r.me()}, {"create_time", s.now()}, {"state", 0}, {"create_subject", subject[0]},
                    {"create_subject_type", Integer.parseInt(subject[1])}, {"child_requirement", ""}, {"is_assigned", 0}, {"receive_user", ""}}) {
                ShopServer.put(d, (String) kv[0], kv[1]);
            }
            s.add("demands", d);
            return code;
        });
        s.route("/apaas/service/v3/requirement/poseList", false, r -> demandList(s, r, d -> str(d, "create_user").equals(r.me())));
        s.route("/apaas/service/v3/requirement/receiveList", false, r -> demandList(s, r, d -> receives(d, r.user)));
        s.route("/apaas/service/v3/requirement/allList", false, r -> demandList(s, r, d -> sees(d, r.user)));
        s.route("/apaas/service/v3/requirement/detail", false, r -> {
            JsonObject d = s.need("demands", "requirement_code", r.p("requirementCode"));
            if (!sees(d, r.user)) throw new Fail("无权查看该需求");
            JsonObject out = d.deepCopy();
            out.addProperty("product_type_name", str(s.find("types", "id", str(d, "product_type")), "name"));
            out.addProperty("sate_name", DEMAND_STATES[num(d, "state")]);
            out.add("child", s.find("demands", "requirement_code", str(d, "child_requirement")));
            out.add("parent", s.find("demands", "requirement_code", str(d, "parent_requirement")));
            out.add("communicate_records", ShopServer.GSON.toJsonTree(s.all("communications").stream()
                    .filter(c -> str(c, "requirement_code").equals(str(d, "requirement_code"))).collect(Collectors.toList())));
            return out;
        });
        s.route("/apaas/service/v3/requirement/communicate", false, r -> {
            JsonObject b = r.json(), d = s.need("demands", "requirement_code", str(b, "requirement_code"));
            if (!sees(d, r.user)) throw new Fail("无权操作该需求");
            if (str(b, "content").isEmpty() && str(b, "ref_file").isEmpty()) throw new Fail("内容不能为空");
            s.add("communications", obj("id", s.all("communications").size() + 1, "requirement_code", str(d, "requirement_code"),
                    "content", str(b, "content"), "ref_file", str(b, "ref_file"), "create_user", r.me(), "create_time", s.now(),
                    "create_user_name", str(r.user, "user_name")));
            if (!str(d, "create_user").equals(r.me())) s.message(str(d, "create_user"), "需求沟通", str(d, "name") + "：" + str(b, "content"), 1);
            return "发送成功";
        });
        s.route("/apaas/service/v3/requirement/handle", false, r -> {
            JsonObject b = r.json(), d = s.need("demands", "requirement_code", str(b, "requirement_code"));
            int from = num(d, "state"), to = num(b, "state");
            boolean poser = str(d, "create_user").equals(r.me()), receiver = receives(d, r.user);
            // a demand without a receiver (as 需求服务 publishes it) is accepted or rejected by the super user, from 全部
            boolean unassigned = str(d, "receive_subject").isEmpty() && num(r.user, "is_admin") == 1;
            boolean ok = receiver && (from == 0 && (to == 1 || to == 5) || from == 1 && to == 3)
                    || unassigned && from == 0 && (to == 1 || to == 5)
                    || poser && (to == 6 && from != 4 && from != 6 || to == 4 && (from == 1 || from == 3));
            if (!ok) throw new Fail("当前状态不能执行该操作");
            d.addProperty("state", to);
            d.addProperty("update_user", r.me());
            d.addProperty("update_time", s.now());
            if (to == 1) d.addProperty("receive_user", r.me());
            if (!poser) s.message(str(d, "create_user"), "需求" + DEMAND_STATES[to], "您的需求" + str(d, "name") + DEMAND_STATES[to], 1);
            return DEMAND_STATES[to];
        });
    }

    // ---- helpers ----

    /** A list filter: empty accepts all, else one of the comma-separated ids. */
    private static boolean in(String csv, String value) {
        return csv.isEmpty() || Arrays.asList(csv.split(",")).contains(value);
    }

    private static int numeric(String a, String b) {
        try {
            return Double.compare(Double.parseDouble(a), Double.parseDouble(b));
        } catch (NumberFormatException e) {
            return a.compareTo(b);
        }
    }

    private static JsonObject dto(JsonObject o) {
        return obj("name", str(o, "name"), "id", str(o, "id"));
    }

    /** A product as the list beans have it, with its names, score and apply count. */
    static JsonObject item(ShopServer s, JsonObject p) {
        JsonObject d = copy(p, "specs", "industry");
        d.addProperty("organization_name", str(s.find("departments", "department_id", str(p, "organization")), "department_name"));
        d.addProperty("sectors_name", str(s.find("domains", "id", str(p, "sectors")), "name"));
        for (int i = 1; i <= 3; i++) {
            JsonObject t = s.find(i == 1 ? "types" : "labels", "id", str(p, "data_service_type" + i));
            d.addProperty("data_service_type" + i + "_name", t == null ? null : str(t, "name"));
        }
        d.addProperty("openness_name", OPENNESS[num(p, "openness")]);
        d.addProperty("score", String.format("%.1f", comments(s, "service_id", str(p, "id")).stream().mapToDouble(c -> dbl(c, "score")).average().orElse(5)));
        d.addProperty("apply_num", orders(s, o -> str(o, "service_id").equals(str(p, "id"))).size());
        d.addProperty("update_date", str(p, "create_time"));
        return d;
    }

    private static List<JsonObject> hot(List<JsonObject> items) {
        return items.stream().map(p -> obj("apply_count", num(p, "apply_num"), "cover", str(p, "cover"), "department_name", str(p, "organization_name"),
                "descript", str(p, "descript"), "id", num(p, "id"), "name", str(p, "name"), "openness", num(p, "openness"), "score", dbl(p, "score"),
                "update_date", str(p, "update_date"), "view_count", num(p, "view_count"))).collect(Collectors.toList());
    }

    static JsonObject appItem(ShopServer s, JsonObject a) {
        JsonObject d = copy(a, "specs", "params");
        d.addProperty("type_name", str(s.find("appTypes", "id", str(a, "type")), "name"));
        d.addProperty("score", (int) Math.round(comments(s, "app_id", str(a, "app_id")).stream().mapToDouble(c -> dbl(c, "score")).average().orElse(5)));
        d.addProperty("get_times", orders(s, o -> str(o, "app_id").equals(str(a, "app_id"))).size());
        return d;
    }

    private static List<JsonObject> comments(ShopServer s, String key, String id) {
        return s.all("comments").stream().filter(c -> str(c, key).equals(id)).map(c -> {
            JsonObject u = s.find("users", "user_id", str(c, "user_id"));
            JsonObject o = copy(c, "user_id");
            o.addProperty("user_name", str(u, "user_name"));
            o.addProperty("picture_path", str(u, "picture_path"));
            return o;
        }).sorted(Comparator.comparing((JsonObject c) -> str(c, "add_time")).reversed()).collect(Collectors.toList());
    }

    private static JsonArray specs(JsonObject p, int type) {
        JsonArray a = new JsonArray();
        for (JsonElement e : p.getAsJsonArray("specs")) {
            JsonObject sp = e.getAsJsonObject().deepCopy();
            if (num(sp, "spcs_type") != type) continue;
            sp.addProperty("service_id", num(p, "id"));
            a.add(sp);
        }
        return a;
    }

    /** An add's answer: no data (one screen reads it as a String, another as an object) and a message that one screen shows. */
    private static ShopServer.Raw added() {
        return new ShopServer.Raw(ShopServer.envelope("1", null, "已加入购物车"));
    }

    /** The chosen spec of a cart row or order line; fails when it is not the goods' own. */
    private static JsonObject spec(ShopServer s, JsonObject line) {
        JsonObject goods = num(line, "service_id") > 0 ? s.find("products", "id", str(line, "service_id")) : s.find("apps", "app_id", str(line, "app_id"));
        if (goods == null) throw new Fail("商品不存在");
        // An app has one spec, and the app sends it as spec_id 1.
        if (num(line, "service_id") <= 0) return goods.getAsJsonArray("specs").get(0).getAsJsonObject();
        for (JsonElement e : goods.getAsJsonArray("specs")) {
            if (str(e.getAsJsonObject(), "id").equals(str(line, "spec_id"))) return e.getAsJsonObject();
        }
        throw new Fail("规格不存在");
    }

    /** A line's total as the app shows it: the price x the months (a service's count package, spcs_type 1, is one price) x the quantity. */
    private static double cost(JsonObject spec, JsonObject line) {
        boolean service = num(line, "service_id") > 0;
        int months = !service || num(spec, "spcs_type") == 2 ? Math.max(1, num(line, "duration")) : 1;
        return dbl(spec, service ? "money" : "price") * months * Math.max(1, num(line, "quantity"));
    }

    /** The list tab of an order: 1 pending, 2 under review (first level passed), 3 acquired, 4 not passed, 5 cancelled. */
    private static int listState(JsonObject o) {
        int pay = num(o, "pay_status");
        return pay == 0 ? 1 + num(o, "approval_first_level") : pay + 2;
    }

    static List<JsonObject> orders(ShopServer s, Predicate<JsonObject> filter) {
        return s.all("orders").stream().filter(filter).collect(Collectors.toList());
    }

    private static JsonObject myOrder(ShopServer s, Req r) {
        JsonObject o = s.need("orders", "order_id", r.p("order_id"));
        if (!str(o, "user_id").equals(r.me())) throw new Fail("无权查看该订单");
        return o;
    }

    private static JsonObject orderInfo(ShopServer s, JsonObject o) {
        JsonObject d = copy(o, "apply_fields"), spec = spec(s, o);
        d.addProperty("svc_spec_id", num(o, "spec_id"));
        d.addProperty("duration_unit", num(o, "duration_method"));
        d.addProperty("spcs_type", num(spec, "spcs_type"));
        d.addProperty("spcs_count", num(spec, "spcs_count"));
        d.addProperty("spcs_descript", str(spec, num(o, "order_type") == 1 ? "descript" : "specifications"));
        d.addProperty("is_estimated", s.all("comments").stream().anyMatch(c -> str(c, "user_id").equals(str(o, "user_id"))
                && (str(c, "service_id").equals(str(o, "service_id")) || str(c, "app_id").equals(str(o, "app_id")))) ? 1 : 0);
        if (num(o, "order_type") == 1) {
            JsonObject p = item(s, s.find("products", "id", str(o, "service_id")));
            for (String k : new String[]{"name", "cover", "openness", "res_fields"}) d.add(k, p.get(k));
            d.addProperty("src_organization", str(p, "organization_name"));
            d.addProperty("sector", str(p, "sectors_name"));
            d.add("service_domains", ShopServer.GSON.toJsonTree(Arrays.asList(dto(s.find("domains", "id", str(p, "sectors"))))));
        } else {
            JsonObject a = appItem(s, s.find("apps", "app_id", str(o, "app_id")));
            d.addProperty("name", str(a, "app_name"));
            d.addProperty("cover", str(a, "logo"));
            d.addProperty("openness", num(a, "openness")); // the list reads it for every order
            d.addProperty("app_type", str(a, "type_name"));
            d.addProperty("app_create_date", str(a, "create_date"));
            d.addProperty("business_area", str(a, "area_name"));
            d.addProperty("app_desc", str(a, "yyjj"));
            d.addProperty("app_func", str(a, "gnjj"));
            d.addProperty("app_params", str(s.find("apps", "app_id", str(o, "app_id")), "params"));
        }
        return d;
    }

    private static void bill(ShopServer s, JsonObject user, String category, double amount, String ref, int productType) {
        double balance = dbl(user, "account_balance") + amount;
        user.addProperty("account_balance", money(balance));
        s.add("bills", obj("serial_number", s.nextId("B"), "user_id", str(user, "user_id"), "category", category, "amount", money(amount),
                "create_time", s.now(), "balance", money(balance), "ref_info", ref, "product_type", productType));
    }

    private static boolean receives(JsonObject d, JsonObject user) {
        String[] subject = ShopServer.subjectOf(user);
        return str(d, "receive_subject").equals(subject[0]) && str(d, "receive_subject_type").equals(subject[1]);
    }

    private static boolean sees(JsonObject d, JsonObject user) {
        return num(user, "is_admin") == 1 || str(d, "create_user").equals(str(user, "user_id")) || receives(d, user);
    }

    private static List<JsonObject> demandList(ShopServer s, Req r, Predicate<JsonObject> filter) {
        List<JsonObject> list = s.all("demands").stream().filter(d -> filter.test(d) && (r.p("state").isEmpty() || str(d, "state").equals(r.p("state"))))
                .sorted(Comparator.comparing((JsonObject d) -> str(d, "create_time")).reversed())
                .map(d -> obj("requirement_code", str(d, "requirement_code"), "name", str(d, "name"), "describe", str(d, "describe"),
                        "product_type_name", str(s.find("types", "id", str(d, "product_type")), "name"), "create_user", str(d, "create_user"),
                        "create_time", str(d, "create_time"), "state", num(d, "state"), "state_name", DEMAND_STATES[num(d, "state")],
                        "receive_subject", s.subjectName(str(d, "receive_subject"), num(d, "receive_subject_type")),
                        "receive_subject_type", num(d, "receive_subject_type"))).collect(Collectors.toList());
        return page(list, r.n("page", 1), r.n("size", 10));
    }
}
