// Stand-in for the app's backend server: the home routes — the home page (INDEX), the "more" menu, the
// user's profile refresh, closing a home alert, and the door keys of the user's community.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import static server.State.str;
import static server.StubServer.ok;

public class HomeRoutes {

    private static final String[] WEEKDAYS = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    public static void register(StubServer stub) {
        stub.on("/appapi/index/index", HomeRoutes::index);
        stub.on("/appapi/index/menu_more", HomeRoutes::menuMore);
        stub.on("/appapi/login/updateUserInfo", HomeRoutes::userInfo);
        stub.on("/appapi/user/addnotice", HomeRoutes::closeAlert);
    }

    /**
     * INDEX: banner, the home menu items with the user's access_auth, the newest notice of the user's community,
     * the first alert the user has not closed (call_status "1" while the user has an unpaid bill), goods banners,
     * the group-buy list, the three newest articles and the community label with today's driving restriction.
     */
    static Object index(StubServer.Call call) {
        State state = call.state;
        JsonObject user = call.user;
        String estateId = str(user, "defaultEstateid");
        JsonObject info = new JsonObject();
        info.add("banner", state.list("banners"));
        info.add("menu", menus(state, user, true));
        info.add("goodbanner", state.list("goods_banners"));
        info.add("buying_list", state.list("buying_list"));

        JsonObject notice = new JsonObject();
        JsonArray notices = NoticeRoutes.visible(state, estateId);
        notice.addProperty("title", notices.size() == 0 ? "暂无通知" : str(notices.get(0).getAsJsonObject(), "title"));
        notice.addProperty("url", notices.size() == 0 ? ""
                : NoticeRoutes.detailUrl(str(notices.get(0).getAsJsonObject(), "id"), call.token));
        info.add("notice", notice);

        JsonObject alert = new JsonObject();
        alert.addProperty("id", "0");
        for (JsonElement element : state.list("alerts")) {
            JsonObject candidate = element.getAsJsonObject();
            if (str(candidate, "estate_id").equals(estateId) && !closed(state, user, str(candidate, "id"))) {
                alert = candidate.deepCopy();
                break;
            }
        }
        alert.addProperty("call_status", unpaidBill(state, user) ? "1" : "0");
        info.add("alert_notice", alert);

        JsonArray hotspot = new JsonArray();
        JsonArray articles = ArticleRoutes.newestFirst(state);
        for (int i = 0; i < Math.min(3, articles.size()); i++) {
            hotspot.add(articles.get(i));
        }
        info.add("hotspot", hotspot);

        Calendar today = Calendar.getInstance();
        int weekday = today.get(Calendar.DAY_OF_WEEK);
        JsonObject restriction = new JsonObject();
        restriction.addProperty("id", estateId.isEmpty() ? "0" : estateId);
        restriction.addProperty("name", str(user, "defaultEstateName"));
        restriction.addProperty("weekday", WEEKDAYS[weekday - 1]);
        restriction.addProperty("num", str(state.data.getAsJsonObject("restriction"), String.valueOf(weekday)));
        info.add("restriction", restriction);
        return ok("获取成功", info);
    }

    /** MENU_MORE (v, device_type): every menu item but "more", with the user's access_auth. */
    static Object menuMore(StubServer.Call call) {
        JsonObject info = new JsonObject();
        info.add("list", menus(call.state, call.user, false));
        return ok("获取成功", info);
    }

    /** UPDATE_USER_INFO: the LoginInfo shape with the caller's token and the user info (HouseRoutes.userInfo). */
    static Object userInfo(StubServer.Call call) {
        JsonObject info = new JsonObject();
        info.addProperty("token", call.token);
        info.add("user", HouseRoutes.userInfo(call.state, call.user));
        return ok("获取成功", info);
    }

    /** ADD_NOTICE (noticeid, sign): the user closed the alert; INDEX no longer shows it to them. */
    static Object closeAlert(StubServer.Call call) {
        if (!closed(call.state, call.user, call.param("noticeid"))) {
            JsonObject read = new JsonObject();
            read.addProperty("user_id", str(call.user, "id"));
            read.addProperty("alert_id", call.param("noticeid"));
            read.addProperty("sign", call.param("sign"));
            call.state.list("alert_reads").add(read);
        }
        return ok("操作成功", null);
    }

    /**
     * The menu items (home ones or the "more" list) with access_auth for this user: "2" when the item needs a
     * community and the user has none, "3" when it needs verified residency and the user is not verified
     * (user_type "1"), "4" when the user's community has not opened it, else "1".
     */
    static JsonArray menus(State state, JsonObject user, boolean home) {
        String estateId = str(user, "defaultEstateid");
        JsonObject estate = state.find("estates", "id", estateId);
        JsonArray closedTags = estate == null || !estate.has("menus_off") ? new JsonArray() : estate.getAsJsonArray("menus_off");
        JsonArray menus = new JsonArray();
        for (JsonElement element : state.list("menus")) {
            JsonObject menu = element.getAsJsonObject().deepCopy();
            if (home ? !menu.get("home").getAsBoolean() : "more".equals(str(menu, "tag"))) {
                continue;
            }
            int needs = Integer.parseInt(str(menu, "auth_required"));
            String access = "1";
            if (needs >= 1 && estate == null) {
                access = "2";
            } else if (needs >= 2 && "1".equals(str(user, "user_type"))) {
                access = "3";
            } else if (closedTags.contains(menu.get("tag"))) {
                access = "4";
            }
            menu.addProperty("access_auth", access);
            menu.remove("home");
            menus.add(menu);
        }
        return menus;
    }

    private static boolean closed(State state, JsonObject user, String alertId) {
        for (JsonElement element : state.list("alert_reads")) {
            JsonObject read = element.getAsJsonObject();
            if (str(read, "user_id").equals(str(user, "id")) && str(read, "alert_id").equals(alertId)) {
                return true;
            }
        }
        return false;
    }

    /** True when the list "bills" holds a bill of this user (user_id) that is not paid (status "0"). */
    private static boolean unpaidBill(State state, JsonObject user) {
        for (JsonElement element : state.list("bills")) {
            JsonObject bill = element.getAsJsonObject();
            if (str(bill, "user_id").equals(str(user, "id")) && "0".equals(str(bill, "status"))) {
                return true;
            }
        }
        return false;
    }
}
