/*
 * Adds statistics routes to the server, and each handler recomputes its figures at request time
 * from the in-memory collections (users, products, apps, orders, calls, searches). The same
 * control paths exist in three scopes. super counts everything, org keeps the caller's department
 * plus the caller's own records, and user keeps only records whose user_id is the caller's. Day
 * series come from lastDays counted back from the seeded today. perDay counts the records whose
 * date field starts with each day or month string. Every route here needs a signed-in user except
 * the workplace statistical info path.
 */
package com.evridex.server;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import static com.evridex.server.ShopServer.Req;
import static com.evridex.server.ShopServer.dbl;
import static com.evridex.server.ShopServer.money;
import static com.evridex.server.ShopServer.num;
import static com.evridex.server.ShopServer.obj;
import static com.evridex.server.ShopServer.str;

/** The backend stand-in's statistics, each computed from the current data. */
class Stats {

    private static final String[] PAY_STATES = {"待审批", "已通过", "已驳回", "已取消"};

    static void register(ShopServer s) {
        for (String scope : new String[]{"super", "org", "user"}) {
            String base = "/apaas/service/v3/control/" + scope;
            s.route(base + "/baseinfo", false, r -> {
                List<JsonObject> users = s.all("users").stream().filter(u -> !scope.equals("org") || same(u, r.user)).collect(Collectors.toList());
                return obj("app_num", apps(s, r, scope).size(), "serv_num", products(s, r, scope).size(), "user_num", users.size(),
                        "en_num", s.all("enterprises").size(), "org_num", s.all("departments").size(),
                        "online_user_num", users.stream().filter(u -> s.tokens.containsValue(str(u, "user_id"))).count());
            });
            s.route(base + "/serv/reg/rank", false, r -> {
                Map<String, Integer> m = count(products(s, r, scope), p -> scope.equals("super")
                        ? str(s.find("departments", "department_id", str(p, "organization")), "department_name")
                        : str(s.find("types", "id", str(p, "data_service_type1")), "name"));
                return obj("series", List.of(obj("data", m.values(), "name", "注册数")), "xAxis", m.keySet());
            });
            s.route(base + "/serv/request/rank", false, r -> products(s, r, scope).stream()
                    .map(p -> rank(p, calls(s, str(p, "id"), r.p("tab").equals("today") ? s.today::equals : null)))
                    .sorted(Comparator.comparingInt((JsonObject o) -> num(o, "request_count")).reversed()).limit(10).collect(Collectors.toList()));
            s.route(base + "/serv/volume/trend", false, r -> {
                List<String> days = s.lastDays(r.p("tab").equals("day30") ? 30 : 14);
                List<JsonObject> mine = products(s, r, scope);
                List<Integer> data = days.stream().map(d -> mine.stream().mapToInt(p -> calls(s, str(p, "id"), d::equals)).sum()).collect(Collectors.toList());
                return obj("legend", obj("data", new ArrayList<>(List.of("调用量"))), "series", new ArrayList<>(List.of(obj("data", data, "name", "调用量"))),
                        "xAxis", List.of(obj("data", days)));
            });
        }
        s.route("/apaas/hubApi/operation/appNum", false, r -> {
            List<String> days = s.lastDays(r.n("day", 14));
            return obj("legend", obj("data", List.of("应用申请")), "series", List.of(obj("name", "应用申请",
                    "data", perDay(days, Market.orders(s, o -> num(o, "order_type") == 2), "add_time"))));
        });
        s.route("/apaas/hubApi/operation/buildNum", false, r -> {
            List<String> months = new ArrayList<>();
            for (int i = 5; i >= 0; i--) months.add(LocalDate.parse(s.today).minusMonths(i).toString().substring(0, 7));
            return obj("xAxis", obj("data", months), "series", List.of(obj("data", perDay(months, s.all("apps"), "create_date"))));
        });
        s.route("/apaas/hubApi/operation/deployedNum", false, r -> s.all("apps").stream()
                .map(a -> obj("app_name", str(a, "app_name"), "logo", str(a, "logo"), "app_id", str(a, "app_id"),
                        "count", r.p("style").equals("2") ? appOrders(s, a).size() : num(a, "deploy_times")))
                .sorted(Comparator.comparingInt((JsonObject o) -> num(o, "count")).reversed()).collect(Collectors.toList()));
        apps(s);
        services(s);
        s.route("/apaas/hubApi/analysis/operationalStatistics", false, r -> {
            List<JsonObject> users = s.all("users");
            JsonObject variation = new JsonObject();
            for (int n : new int[]{14, 30}) {
                List<String> days = s.lastDays(n);
                JsonObject v = new JsonObject();
                String[] keys = {"orgVariation", "enterVariation", "indVariation"};
                for (int c = 0; c < 3; c++) {
                    int category = c;
                    List<Integer> counts = perDay(days, users.stream().filter(u -> num(u, "user_category") == category).collect(Collectors.toList()), "create_date");
                    List<JsonObject> points = new ArrayList<>();
                    for (int i = 0; i < days.size(); i++) points.add(obj("date", days.get(i), "num", counts.get(i)));
                    ShopServer.put(v, keys[c], points);
                }
                variation.add("days_" + n, v);
            }
            return obj("state", obj("forbidden", users.stream().filter(u -> num(u, "state") == 0).count(), "startUsing", users.stream().filter(u -> num(u, "state") == 1).count()),
                    "subject", obj("organizationSubject", s.all("departments").size(), "enterpriseSubject", s.all("enterprises").size(),
                            "individualSubject", users.stream().filter(u -> num(u, "user_category") == 2).count()),
                    "user", obj("organizationUser", users.stream().filter(u -> num(u, "user_category") == 0).count(),
                            "enterpriseUser", users.stream().filter(u -> num(u, "user_category") == 1).count(),
                            "individualUser", users.stream().filter(u -> num(u, "user_category") == 2).count()),
                    "variation", variation);
        });
        s.route("/apaas/hubApi/analysis/operationalStatistics/order", false, r -> {
            List<JsonObject> orders = s.all("orders");
            JsonObject trend = new JsonObject();
            for (int n : new int[]{7, 30}) {
                List<JsonObject> nums = new ArrayList<>(), amounts = new ArrayList<>();
                for (String d : s.lastDays(n)) {
                    List<JsonObject> that = orders.stream().filter(o -> str(o, "add_time").startsWith(d)).collect(Collectors.toList());
                    nums.add(obj("key", d, "value", String.valueOf(that.size())));
                    amounts.add(obj("key", d, "value", money(that.stream().filter(o -> num(o, "pay_status") != 3).mapToDouble(o -> dbl(o, "total_money")).sum())));
                }
                trend.add("days_" + n, obj("orderNums", nums, "transactionAmount", amounts));
            }
            Map<String, Integer> types = count(orders, o -> num(o, "order_type") == 1 ? "数据服务" : "应用");
            return obj("orderTypes", obj("data", types.entrySet().stream().map(e -> obj("key", e.getKey(), "value", String.valueOf(e.getValue()))).collect(Collectors.toList()),
                    "total", orders.size()), "transactionTrend", trend);
        });
        for (String path : new String[]{"/apaas/service/v3/workplace/statistical/info", "/apaas/service/v3/workplace/statistics/basic"}) {
            s.route(path, path.endsWith("info"), r -> {
                List<JsonObject> paid = Market.orders(s, o -> num(o, "pay_status") != 3);
                return obj("app_count", s.all("apps").size(), "service_count", s.all("products").stream().filter(p -> num(p, "state") == 1).count(),
                        "total_user", s.all("users").size(), "org_user", s.all("users").stream().filter(u -> !str(u, "department_id").isEmpty()).count(),
                        "trade_money", money(paid.stream().mapToDouble(o -> dbl(o, "total_money")).sum()),
                        "earnings_money", (int) paid.stream().filter(o -> num(o, "pay_status") == 1).mapToDouble(o -> dbl(o, "total_money")).sum(),
                        "workplace_count", s.all("departments").size() + s.all("enterprises").size());
            });
        }
    }

    private static void apps(ShopServer s) {
        String base = "/apaas/hubApi/analysis/";
        s.route(base + "appSearch", false, r -> {
            List<JsonObject> searches = s.all("searches").stream().filter(x -> x.has("app_id")).collect(Collectors.toList());
            List<String> days = s.lastDays(7);
            List<Integer> users = days.stream().map(d -> (int) searches.stream().filter(x -> str(x, "date").equals(d)).map(x -> str(x, "user_id")).distinct().count()).collect(Collectors.toList());
            List<Integer> per = days.stream().map(d -> searches.stream().filter(x -> str(x, "date").equals(d)).count()).map(Long::intValue).collect(Collectors.toList());
            for (int i = 0; i < per.size(); i++) per.set(i, users.get(i) == 0 ? 0 : per.get(i) / users.get(i));
            Map<String, Integer> byApp = count(searches, x -> str(s.find("apps", "app_id", str(x, "app_id")), "app_name"));
            return obj("user", obj("today_num", last(users), "ratio", ratio(users), "line_chart", line("搜索人数", days, users)),
                    "ave_search", obj("today_num", last(per), "ratio", ratio(per), "line_chart", line("人均搜索", days, per)),
                    "search_app", byApp.entrySet().stream().map(e -> obj("name", e.getKey(), "num", e.getValue(),
                            "ratio", percent(e.getValue(), searches.size()))).collect(Collectors.toList()));
        });
        s.route(base + "approvalStatus", false, r -> {
            Map<String, Integer> m = count(Market.orders(s, o -> num(o, "order_type") == (r.p("style").equals("1") ? 1 : 2)), o -> PAY_STATES[num(o, "pay_status")]);
            return obj("legend", obj("data", m.keySet()), "series", List.of(obj("data", pie(m))));
        });
        s.route(base + "approvalChanges", false, r -> {
            List<String> days = s.lastDays(r.n("day", 14));
            List<JsonObject> orders = Market.orders(s, o -> num(o, "order_type") == 2);
            return trend(days, "申请", perDay(days, orders, "add_time"), "取消", perDay(days, orders, "cancel_time"));
        });
        s.route(base + "onlineAreas", false, r -> obj("platform", s.all("apps").stream().filter(a -> str(a, "source").equals("平台")).count(),
                "develop", s.all("apps").stream().filter(a -> !str(a, "source").equals("平台")).count()));
        s.route(base + "numTrend", false, r -> {
            List<String> days = s.lastDays(r.n("day", 14));
            return trend(days, "新增应用", perDay(days, s.all("apps"), "create_date"));
        });
        s.route(base + "deployRank", false, r -> s.all("apps").stream().map(a -> obj("name", str(a, "app_name"), "logo", str(a, "logo"), "app_id", str(a, "app_id"),
                "source", str(a, "source"), "num", r.p("style").equals("2") ? num(a, "view_count") : num(a, "deploy_times")))
                .sorted(Comparator.comparingInt((JsonObject o) -> num(o, "num")).reversed()).collect(Collectors.toList()));
        s.route(base + "deployCount", false, r -> {
            List<String> days = s.lastDays(r.n("day", 7));
            List<JsonObject> orders = Market.orders(s, o -> num(o, "order_type") == 2);
            return trend(days, "部署申请", perDay(days, orders, "add_time"),
                    "部署成功", perDay(days, orders.stream().filter(o -> num(o, "pay_status") == 1).collect(Collectors.toList()), "add_time"));
        });
        s.route(base + "areasAnalysis", false, r -> bars(count(s.all("apps"), a -> r.p("style").equals("2")
                ? str(s.find("domains", "id", str(a, "ywly")), "name") : str(a, "area_name"))));
        s.route(base + "appSource", false, r -> bars(count(s.all("apps"), a -> str(a, "source"))));
        s.route(base + "typesAnalysis", false, r -> {
            Map<String, Integer> m = new LinkedHashMap<>();
            for (JsonObject a : s.all("apps")) {
                m.merge(str(s.find("appTypes", "id", str(a, "type")), "name"), r.p("style").equals("2") ? num(a, "deploy_times") : 1, Integer::sum);
            }
            return obj("legend", obj("data", m.keySet()), "series", List.of(obj("data", pie(m))));
        });
        s.route(base + "overview", false, r -> {
            List<JsonObject> apps = s.all("apps");
            long dev = apps.stream().filter(a -> num(a, "developable") == 1).count();
            String week = s.lastDays(7).get(0);
            return obj("total", String.valueOf(apps.size()),
                    "month_lr", String.valueOf(apps.stream().filter(a -> str(a, "create_date").startsWith(s.today.substring(0, 7))).count()),
                    "week_lr", String.valueOf(apps.stream().filter(a -> str(a, "create_date").compareTo(week) >= 0).count()),
                    "developable_ratio", percent(dev, apps.size()), "un_developable_ratio", percent(apps.size() - dev, apps.size()),
                    "ave_deploy_count", String.format("%.1f", apps.stream().mapToInt(a -> num(a, "deploy_times")).average().orElse(0)));
        });
    }

    private static void services(ShopServer s) {
        String base = "/apaas/service/v3/statistics/normal/service/";
        s.route(base + "basic", false, r -> {
            Map<String, Integer> m = count(s.all("products"), p -> num(p, "state") == 1 ? "已上线" : "已下线");
            return obj("legendData", m.keySet(), "seriesData", pie(m), "serviceTotal", s.all("products").size());
        });
        s.route(base + "org", false, r -> fields(count(s.all("products"), p -> str(s.find("departments", "department_id", str(p, "organization")), "department_name"))));
        s.route(base + "trend", false, r -> {
            List<String> days = s.lastDays(r.p("type").equals("mon") ? 30 : 7);
            List<Integer> data = days.stream().map(d -> calls(s, null, d::equals)).collect(Collectors.toList());
            return obj("legend", obj("data", List.of("调用次数")), "data", days, "series", List.of(obj("name", "调用次数", "data", data)));
        });
        s.route(base + "request/", false, r -> s.all("products").stream()
                .map(p -> rank(p, r.rest.equals("apply") ? Market.orders(s, o -> str(o, "service_id").equals(str(p, "id"))).size() : calls(s, str(p, "id"), null)))
                .sorted(Comparator.comparingInt((JsonObject o) -> num(o, "request_count")).reversed()).limit(10).collect(Collectors.toList()));
        s.route(base + "sectors/", false, r -> fields(byService(s, r, p -> str(s.find("domains", "id", str(p, "sectors")), "name"))));
        s.route(base + "openness/", false, r -> {
            Map<String, Integer> m = byService(s, r, p -> str(p, "openness"));
            return obj("shared", m.getOrDefault("1", 0), "sensitive", m.getOrDefault("2", 0), "privacy", m.getOrDefault("3", 0));
        });
        s.route(base + "type/", false, r -> {
            Map<String, Integer> m = byService(s, r, p -> str(s.find("types", "id", str(p, "data_service_type1")), "name"));
            return obj("legendData", m.keySet(), "seriesData", pie(m));
        });
        s.route(base + "onlinestate/", false, r -> {
            List<String> days = s.lastDays(r.rest.equals("day30") ? 30 : 14);
            List<Integer> online = new ArrayList<>(), offline = new ArrayList<>();
            for (String d : days) {
                online.add((int) s.all("products").stream().filter(p -> num(p, "state") == 1 && str(p, "create_time").compareTo(d + "~") < 0).count());
                offline.add((int) s.all("products").stream().filter(p -> num(p, "state") != 1 && str(p, "create_time").compareTo(d + "~") < 0).count());
            }
            return obj("legendData", List.of("上线", "下线"), "xAxisData", days,
                    "seriesData", List.of(obj("name", "上线", "data", online), obj("name", "下线", "data", offline)));
        });
        s.route(base + "approval/trend", false, r -> {
            List<String> days = s.lastDays(r.p("day").equals("day30") ? 30 : 14);
            List<JsonObject> orders = Market.orders(s, o -> num(o, "order_type") == 1);
            JsonObject t = trend(days, "申请", perDay(days, orders, "add_time"),
                    "通过", perDay(days, orders.stream().filter(o -> num(o, "pay_status") == 1).collect(Collectors.toList()), "add_time"));
            t.add("xAxis", obj("data", t.remove("data")));
            return t;
        });
        s.route(base + "search", false, r -> {
            List<JsonObject> searches = s.all("searches").stream().filter(x -> !x.has("app_id")).collect(Collectors.toList());
            List<String> days = s.lastDays(7);
            List<Float> users = new ArrayList<>(), avg = new ArrayList<>();
            for (String d : days) {
                List<JsonObject> that = searches.stream().filter(x -> str(x, "date").equals(d)).collect(Collectors.toList());
                long u = that.stream().map(x -> str(x, "user_id")).distinct().count();
                users.add((float) u);
                avg.add(u == 0 ? 0f : (float) that.size() / u);
            }
            Map<String, Integer> top = count(searches.stream().filter(x -> x.has("service_id")).collect(Collectors.toList()), x -> str(x, "service_id"));
            List<JsonObject> rank = new ArrayList<>();
            top.entrySet().stream().sorted(Map.Entry.<String, Integer>comparingByValue().reversed()).limit(5).forEach(e -> rank.add(obj(
                    "service_id", Integer.parseInt(e.getKey()), "service_name", str(s.find("products", "id", e.getKey()), "name"),
                    "search_count", e.getValue(), "top_rank", rank.size() + 1, "per", 100f * e.getValue() / searches.size(), "trend", "up")));
            return obj("search_user", change(users), "search_user_avg", change(avg), "top5_rank", rank,
                    "search_user_trend", obj("seriesData", users, "xAxisData", days), "search_user_avg_trend", obj("seriesData", avg, "xAxisData", days));
        });
    }

    // ---- helpers ----

    /** Calls of one service (or all when null) on the days the filter accepts (or all when null). */
    static int calls(ShopServer s, String serviceId, Predicate<String> day) {
        return s.all("calls").stream().filter(c -> (serviceId == null || str(c, "service_id").equals(serviceId))
                && (day == null || day.test(str(c, "date")))).mapToInt(c -> num(c, "count")).sum();
    }

    private static boolean same(JsonObject a, JsonObject b) {
        return !str(a, "department_id").isEmpty() && str(a, "department_id").equals(str(b, "department_id"));
    }

    private static List<JsonObject> products(ShopServer s, Req r, String scope) {
        return s.all("products").stream().filter(p -> scope.equals("super") || scope.equals("org") && str(p, "organization").equals(str(r.user, "department_id"))
                || str(p, "user_id").equals(r.me())).collect(Collectors.toList());
    }

    private static List<JsonObject> apps(ShopServer s, Req r, String scope) {
        return s.all("apps").stream().filter(a -> scope.equals("super") || scope.equals("org") && same(s.find("users", "user_id", str(a, "user_id")), r.user)
                || str(a, "user_id").equals(r.me())).collect(Collectors.toList());
    }

    private static List<JsonObject> appOrders(ShopServer s, JsonObject a) {
        return Market.orders(s, o -> str(o, "app_id").equals(str(a, "app_id")));
    }

    /** "register" counts the services, "apply" their orders. */
    private static Map<String, Integer> byService(ShopServer s, Req r, Function<JsonObject, String> key) {
        Map<String, Integer> m = new LinkedHashMap<>();
        for (JsonObject p : s.all("products")) {
            m.merge(key.apply(p), r.rest.equals("apply") ? Market.orders(s, o -> str(o, "service_id").equals(str(p, "id"))).size() : 1, Integer::sum);
        }
        return m;
    }

    private static JsonObject rank(JsonObject p, int count) {
        return obj("request_count", count, "service_id", num(p, "id"), "service_name", str(p, "name"), "cover", str(p, "cover"),
                "data_service_type1", num(p, "data_service_type1"));
    }

    private static Map<String, Integer> count(List<JsonObject> list, Function<JsonObject, String> key) {
        Map<String, Integer> m = new LinkedHashMap<>();
        for (JsonObject o : list) m.merge(key.apply(o), 1, Integer::sum);
        return m;
    }

    /** How many of the list fall on each day (or month) by the given date field. */
    private static List<Integer> perDay(List<String> days, List<JsonObject> list, String field) {
        return days.stream().map(d -> (int) list.stream().filter(o -> !d.isEmpty() && str(o, field).startsWith(d)).count()).collect(Collectors.toList());
    }

    private static List<JsonObject> pie(Map<String, Integer> m) {
        return m.entrySet().stream().map(e -> obj("name", e.getKey(), "value", e.getValue())).collect(Collectors.toList());
    }

    private static JsonObject bars(Map<String, Integer> m) {
        return obj("xAxis", obj("data", m.keySet()), "series", List.of(obj("data", m.values())));
    }

    private static JsonObject fields(Map<String, Integer> m) {
        return obj("legendData", m.keySet(), "seriesData", m.values());
    }

    /** legend, series (name and data pairs) and data (the days). */
    private static JsonObject trend(List<String> days, Object... series) {
        List<String> names = new ArrayList<>();
        List<JsonObject> list = new ArrayList<>();
        for (int i = 0; i < series.length; i += 2) {
            names.add((String) series[i]);
            list.add(obj("name", series[i], "data", series[i + 1]));
        }
        return obj("legend", obj("data", names), "series", list, "data", days);
    }

    private static JsonObject line(String name, List<String> days, List<Integer> data) {
        return obj("legend", obj("data", List.of(name)), "data", days, "series", List.of(obj("name", name, "data", data)));
    }

    private static int last(List<Integer> l) {
        return l.get(l.size() - 1);
    }

    /** Today against yesterday, in percent. */
    private static String ratio(List<Integer> l) {
        int y = l.get(l.size() - 2);
        return y == 0 ? "0%" : Math.round(100.0 * (last(l) - y) / y) + "%";
    }

    private static JsonObject change(List<Float> l) {
        float t = l.get(l.size() - 1), y = l.get(l.size() - 2);
        return obj("count", Math.round(t), "per", y == 0 ? 0f : 100f * (t - y) / y, "trend", t >= y ? "up" : "down");
    }

    private static String percent(long part, long whole) {
        return whole == 0 ? "0%" : Math.round(100.0 * part / whole) + "%";
    }
}
