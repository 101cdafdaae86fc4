// Stand-in for the app's backend server: the property notices — one page of the list and the notice page itself.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static server.State.str;
import static server.StubServer.ok;

public class NoticeRoutes {

    public static void register(StubServer stub) {
        stub.on("/appapi/notice/noticeList", NoticeRoutes::noticeList);
        stub.open("/appapi/notice/noticeDetail", NoticeRoutes::detail);
    }

    /**
     * NOTICE (pageIndex from 1, pageSize): one page of the notices of the user's community and the system
     * notices, newest first, each with isRead "已阅读" once the user opened its page, else "未阅读".
     */
    static Object noticeList(StubServer.Call call) {
        int page = Math.max(1, call.intParam("pageIndex", 1));
        int size = Math.max(1, call.intParam("pageSize", 10));
        JsonArray notices = visible(call.state, str(call.user, "defaultEstateid"));
        JsonArray shown = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(page * size, notices.size()); i++) {
            JsonObject notice = notices.get(i).getAsJsonObject().deepCopy();
            notice.remove("content");
            notice.remove("estate_id");
            notice.addProperty("isRead", read(call.state, str(call.user, "id"), str(notice, "id")) ? "已阅读" : "未阅读");
            shown.add(notice);
        }
        JsonObject info = new JsonObject();
        info.add("noticeList", shown);
        return ok("获取成功", info);
    }

    /**
     * DETAIL_NOTICE (GET, opened in the app's web view): the app appends the id and then "&token=" + token.
     * The page shows the notice; the token's user has now read it.
     */
    static Object detail(StubServer.Call call) {
        String id = call.param("id");
        String token = call.param("token");
        JsonObject notice = call.state.find("notices", "id", id);
        if (notice == null) {
            return page("通知不存在", "", "该通知不存在或已删除");
        }
        JsonObject user = call.state.userByToken(token);
        if (user != null && !read(call.state, str(user, "id"), id)) {
            JsonObject mark = new JsonObject();
            mark.addProperty("user_id", str(user, "id"));
            mark.addProperty("notice_id", id);
            call.state.list("notice_reads").add(mark);
        }
        return page(str(notice, "title"), str(notice, "ctime"), str(notice, "content"));
    }

    /** The notices of the community (and those for all, estate_id "0"), newest first. */
    static JsonArray visible(State state, String estateId) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : state.list("notices")) {
            JsonObject notice = element.getAsJsonObject();
            String target = str(notice, "estate_id");
            if (target.equals("0") || (!estateId.isEmpty() && target.equals(estateId))) {
                found.add(notice);
            }
        }
        found.sort((a, b) -> str(b, "ctime").compareTo(str(a, "ctime")));
        JsonArray sorted = new JsonArray();
        found.forEach(sorted::add);
        return sorted;
    }

    /** The page address the app builds: URLConfig.DETAIL_NOTICE + id + "&token=" + token. */
    static String detailUrl(String id, String token) {
        return "http://" + StubServer.HOST + "/appapi/notice/noticeDetail?id=" + id + "&token=" + token;
    }

    /** A small HTML page with a title, a date line and the text. */
    static String page(String title, String date, String text) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>"
                + title + "</h3><p>" + date + "</p><p>" + text + "</p></body></html>";
    }

    private static boolean read(State state, String userId, String noticeId) {
        for (JsonElement element : state.list("notice_reads")) {
            JsonObject mark = element.getAsJsonObject();
            if (str(mark, "user_id").equals(userId) && str(mark, "notice_id").equals(noticeId)) {
                return true;
            }
        }
        return false;
    }
}
