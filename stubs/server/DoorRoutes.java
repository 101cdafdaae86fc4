// Stand-in for the app's backend server: door routes — the user's door keys (AUTHORITY_LIST), opening a door
// through the server (OPEN_DOOR) and the Bluetooth opening log the app uploads (SAVE_BLUE_LOG).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import static server.State.str;
import static server.StubServer.ok;
import static server.StubServer.reply;

public class DoorRoutes {

    static final String TIME = "yyyy-MM-dd HH:mm:ss";
    static final String[] DOOR_FIELDS = {"DeviceNO", "bluetooth", "cardNum", "companyId", "isBluetooth", "isUib",
            "lockName", "lyMac", "lyXh", "secretKey", "snCode", "snCodePwd", "type"};

    public static void register(StubServer stub) {
        stub.on("/appapi/doorlock/getAuthorityList", DoorRoutes::authorityList);
        stub.on("/appapi/doorlock/openDoor", DoorRoutes::openDoor);
        stub.on("/appapi/doorlock/saveBlueLog", DoorRoutes::saveBlueLog);
    }

    /** A key per door of the estate for the user's binding, valid for a year from now. */
    static void issueKeys(State state, String userId, String bindingId, String estateId) {
        Calendar end = Calendar.getInstance();
        end.add(Calendar.YEAR, 1);
        for (JsonElement door : HouseRoutes.doorsOf(state, estateId)) {
            JsonObject key = new JsonObject();
            key.addProperty("userid", userId);
            key.addProperty("bindingid", bindingId);
            key.addProperty("doorid", str(door.getAsJsonObject(), "id"));
            key.addProperty("etime", new SimpleDateFormat(TIME, Locale.CHINA).format(end.getTime()));
            state.list("keys").add(key);
        }
    }

    /** AUTHORITY_LIST: every key of the user with its door (GateLockBean.ValueInfo), expired ones included. */
    static Object authorityList(StubServer.Call call) {
        JsonArray list = new JsonArray();
        String companyId = "";
        for (JsonElement element : call.state.list("keys")) {
            JsonObject key = element.getAsJsonObject();
            JsonObject door = call.state.find("doors", "id", str(key, "doorid"));
            if (str(key, "userid").equals(str(call.user, "id")) && door != null) {
                JsonObject item = new JsonObject();
                for (String field : DOOR_FIELDS) {
                    item.addProperty(field, str(door, field));
                }
                item.addProperty("etime", str(key, "etime"));
                list.add(item);
                companyId = str(door, "companyId");
            }
        }
        JsonObject info = new JsonObject();
        info.addProperty("companyId", companyId);
        info.addProperty("companyNum", companyId);
        info.add("authorityList", list);
        return ok("获取成功", info);
    }

    /** The user's key for the door with this snCode: "" when none, "expired" past its etime, else the door id. */
    static String keyState(StubServer.Call call, String snCode) {
        JsonObject door = call.state.find("doors", "snCode", snCode);
        String found = "";
        for (JsonElement element : call.state.list("keys")) {
            JsonObject key = element.getAsJsonObject();
            if (door != null && str(key, "userid").equals(str(call.user, "id"))
                    && str(key, "doorid").equals(str(door, "id"))) {
                found = str(key, "etime").compareTo(new SimpleDateFormat(TIME, Locale.CHINA).format(new Date())) > 0
                        ? str(door, "id") : "expired";
                if (!"expired".equals(found)) {
                    return found;
                }
            }
        }
        return found;
    }

    /** OPEN_DOOR (snCode): the server opens the door when the user holds a key for it that has not expired. */
    static Object openDoor(StubServer.Call call) {
        String door = keyState(call, call.param("snCode"));
        if (door.isEmpty()) {
            return reply(0, "您没有该门的开门权限");
        }
        if ("expired".equals(door)) {
            return reply(0, "钥匙已过期");
        }
        JsonObject open = new JsonObject();
        open.addProperty("userid", str(call.user, "id"));
        open.addProperty("doorid", door);
        open.addProperty("openTime", new SimpleDateFormat(TIME, Locale.CHINA).format(new Date()));
        open.addProperty("type", "server");
        call.state.list("opens").add(open);
        return ok("开门成功", null);
    }

    /** SAVE_BLUE_LOG (log = JSON [{snCode, openTime, type}]): stores each opening by a door the user holds a key for. */
    static Object saveBlueLog(StubServer.Call call) {
        JsonArray logs;
        try {
            logs = JsonParser.parseString(call.param("log")).getAsJsonArray();
        } catch (RuntimeException e) {
            return reply(0, "日志格式错误");
        }
        int saved = 0;
        for (JsonElement element : logs) {
            JsonObject log = element.getAsJsonObject();
            String door = keyState(call, str(log, "snCode"));
            if (!door.isEmpty() && !"expired".equals(door)) {
                JsonObject open = new JsonObject();
                open.addProperty("userid", str(call.user, "id"));
                open.addProperty("doorid", door);
                open.addProperty("openTime", str(log, "openTime"));
                open.addProperty("type", str(log, "type"));
                call.state.list("opens").add(open);
                System.out.println("Blue log of user " + str(call.user, "id") + ": " + str(log, "snCode") + " "
                        + str(log, "openTime") + " type " + str(log, "type"));
                saved++;
            }
        }
        JsonObject info = new JsonObject();
        info.addProperty("count", saved);
        return saved == logs.size() ? ok("保存成功", info) : reply(0, "部分日志无开门权限");
    }
}
