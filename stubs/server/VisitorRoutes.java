// Stand-in for the app's backend server: visitor passes — issuing one (GUEST_MESSAGE) and the user's list (GUEST_LIST).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import static server.State.str;
import static server.StubServer.ok;
import static server.StubServer.reply;

public class VisitorRoutes {

    public static void register(StubServer stub) {
        stub.on("/appapi/doorlock/getGuestMessage", VisitorRoutes::issue);
        stub.on("/appapi/doorlock/getGuestList", VisitorRoutes::list);
    }

    /**
     * GUEST_MESSAGE (guestName, guestPhone): a pass for the user's default estate, one 6-digit password for each
     * door the user holds a valid key for, valid until the end of the day.
     */
    static Object issue(StubServer.Call call) {
        if (call.param("guestName").trim().isEmpty() || !call.param("guestPhone").trim().matches("\\d{11}")) {
            return reply(0, "请输入正确的访客手机号");
        }
        JsonArray passwords = new JsonArray();
        for (JsonElement door : HouseRoutes.doorsOf(call.state, str(call.user, "defaultEstateid"))) {
            String state = DoorRoutes.keyState(call, str(door.getAsJsonObject(), "snCode"));
            if (!state.isEmpty() && !"expired".equals(state)) {
                passwords.add(str(door.getAsJsonObject(), "lockName") + ":" + call.state.digits(6));
            }
        }
        if (passwords.size() == 0) {
            return reply(0, "您在当前小区没有开门权限");
        }
        Calendar end = Calendar.getInstance();
        JsonObject guest = new JsonObject();
        guest.addProperty("id", call.state.nextId("guests"));
        guest.addProperty("appuserid", str(call.user, "id"));
        guest.addProperty("estateid", str(call.user, "defaultEstateid"));
        guest.addProperty("guestName", call.param("guestName").trim());
        guest.addProperty("guestPhone", call.param("guestPhone").trim());
        guest.add("passwords", passwords);
        guest.addProperty("stime", new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(end.getTime()) + " 23:59");
        call.state.list("guests").add(guest);
        return ok("访客密码已生成", null);
    }

    /** GUEST_LIST: {lists: [...]} the passes the user issued, newest first. */
    static Object list(StubServer.Call call) {
        JsonArray lists = new JsonArray();
        for (JsonElement element : call.state.list("guests")) {
            if (str(element.getAsJsonObject(), "appuserid").equals(str(call.user, "id"))) {
                JsonArray newestFirst = new JsonArray();
                newestFirst.add(element);
                newestFirst.addAll(lists);
                lists = newestFirst;
            }
        }
        JsonObject info = new JsonObject();
        info.add("lists", lists);
        return ok("获取成功", info);
    }
}
