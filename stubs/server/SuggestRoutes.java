// Stand-in for the app's backend server: the suggestion routes — submit a suggestion (type 1) or a piece of
// feedback (type 2) with its pictures, the suggestion list, delete, details, and the feedback list.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import static server.State.str;
import static server.StubServer.ok;
import static server.StubServer.reply;

public class SuggestRoutes {

    public static void register(StubServer stub) {
        stub.on("/appapi/user/addSuggest", SuggestRoutes::add);
        stub.on("/appapi/suggests/selectSuggestsList", SuggestRoutes::suggestList);
        stub.on("/appapi/suggests/delSuggests", SuggestRoutes::delete);
        stub.on("/appapi/suggests/suggestsParticulars", SuggestRoutes::details);
        stub.on("/appapi/user/getSuggest", SuggestRoutes::feedbackList);
    }

    /** ADD_SUGGEST (content, type, file[]): a new, not yet answered suggestion of the user. */
    static Object add(StubServer.Call call) {
        String content = call.param("content").trim();
        if (content.isEmpty()) {
            return reply(0, "内容不能为空");
        }
        JsonObject suggest = new JsonObject();
        suggest.addProperty("id", call.state.nextId("suggests"));
        suggest.addProperty("userid", str(call.user, "id"));
        suggest.addProperty("type", call.param("type"));
        suggest.addProperty("content", content);
        suggest.addProperty("ctime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        suggest.addProperty("isReply", "0");
        suggest.addProperty("reply", "");
        suggest.add("files", RepairRoutes.keepFiles(call));
        call.state.list("suggests").add(suggest);
        return ok("提交成功", null);
    }

    /** SUGGEST_LIST (startIndex = page from 1, pageSize): the user's suggestions (all but feedback), newest first. */
    static Object suggestList(StubServer.Call call) {
        JsonArray list = new JsonArray();
        for (JsonObject suggest : page(call, false, call.intParam("startIndex", 1), call.intParam("pageSize", 10))) {
            JsonObject row = new JsonObject();
            row.addProperty("id", str(suggest, "id"));
            row.addProperty("content", str(suggest, "content"));
            row.addProperty("ctime", str(suggest, "ctime"));
            row.addProperty("isReply", str(suggest, "isReply"));
            list.add(row);
        }
        JsonObject info = new JsonObject();
        info.add("list", list);
        return ok("获取成功", info);
    }

    /** SUGGEST (page, num): the user's feedback (type 2), newest first. */
    static Object feedbackList(StubServer.Call call) {
        JsonArray list = new JsonArray();
        for (JsonObject suggest : page(call, true, call.intParam("page", 1), call.intParam("num", 15))) {
            JsonObject row = new JsonObject();
            row.addProperty("id", str(suggest, "id"));
            row.addProperty("content", str(suggest, "content"));
            list.add(row);
        }
        JsonObject info = new JsonObject();
        info.add("list", list);
        return ok("获取成功", info);
    }

    /** DEL_SUGGEST (id): the user's suggestion is gone. */
    static Object delete(StubServer.Call call) {
        JsonObject suggest = own(call);
        if (suggest == null) {
            return reply(0, "建议不存在");
        }
        call.state.list("suggests").remove(suggest);
        return ok("删除成功", null);
    }

    /** SUGGEST_DETAIL (id): the suggestion with its reply (SuggestDetails: particulars, img). */
    static Object details(StubServer.Call call) {
        JsonObject suggest = own(call);
        if (suggest == null) {
            return reply(0, "建议不存在");
        }
        JsonObject particulars = new JsonObject();
        for (String field : new String[]{"content", "ctime", "reply", "isReply"}) {
            particulars.addProperty(field, str(suggest, field));
        }
        JsonObject info = new JsonObject();
        info.add("particulars", particulars);
        info.add("img", RepairRoutes.images(suggest));
        return ok("获取成功", info);
    }

    private static JsonObject own(StubServer.Call call) {
        JsonObject suggest = call.state.find("suggests", "id", call.param("id"));
        return suggest != null && str(suggest, "userid").equals(str(call.user, "id")) ? suggest : null;
    }

    /** One page (from 1) of the user's feedback (type 2) or of the other suggestions, newest first. */
    private static List<JsonObject> page(StubServer.Call call, boolean feedback, int page, int size) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonElement element : call.state.list("suggests")) {
            JsonObject suggest = element.getAsJsonObject();
            if (str(suggest, "userid").equals(str(call.user, "id")) && "2".equals(str(suggest, "type")) == feedback) {
                mine.add(0, suggest);
            }
        }
        int from = Math.min(mine.size(), (Math.max(1, page) - 1) * Math.max(1, size));
        return mine.subList(from, Math.min(mine.size(), from + Math.max(1, size)));
    }
}
