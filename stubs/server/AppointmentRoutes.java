// Stand-in for the app's backend server: the neighbour appointment routes — the estate's bookable places and the
// next seven days, a day's hour slots, booking slots, the user's appointments, cancelling and deleting one.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import static server.State.str;
import static server.StubServer.ok;
import static server.StubServer.reply;

/**
 * Lists: "yuyue_places" ({id, estateid, lock_name, address, price} per slot, seeded), "yuyue_hours" (the slots
 * {id, tcname}, seeded) and "appointments" ({id, userid, place, day, slots, ordernum, status 1 booked / 2 cancelled}).
 */
public class AppointmentRoutes {

    public static void register(StubServer stub) {
        stub.on("/appapi/yuyue/getYuyueData", AppointmentRoutes::places);
        stub.on("/appapi/yuyue/getHourData", AppointmentRoutes::hours);
        stub.on("/appapi/yuyue/addyueyue", AppointmentRoutes::add);
        stub.on("/appapi/yuyue/getyueyuelist", AppointmentRoutes::list);
        stub.on("/appapi/yuyue/removeyueyue", AppointmentRoutes::remove);
    }

    /** YUYUE_DATA: the places of the user's estate and the next seven days (YuYueData). */
    static Object places(StubServer.Call call) {
        JsonArray places = new JsonArray();
        for (JsonElement element : call.state.list("yuyue_places")) {
            JsonObject place = element.getAsJsonObject();
            if (str(place, "estateid").equals(str(call.user, "defaultEstateid"))) {
                JsonObject view = new JsonObject();
                view.add("id", place.get("id"));
                view.add("lock_name", place.get("lock_name"));
                places.add(view);
            }
        }
        JsonObject lists = new JsonObject();
        lists.add("place", places);
        lists.add("days", days());
        JsonObject info = new JsonObject();
        info.add("lists", lists);
        return ok("获取成功", info);
    }

    /** YUYUE_HOUR (doorlockid, day): the slots, flag 1 when still free at that place on that day (HourBean). */
    static Object hours(StubServer.Call call) {
        JsonArray lists = new JsonArray();
        for (JsonElement element : call.state.list("yuyue_hours")) {
            JsonObject hour = element.getAsJsonObject().deepCopy();
            hour.addProperty("flag", booked(call, str(hour, "id")) ? 0 : 1);
            lists.add(hour);
        }
        JsonObject info = new JsonObject();
        info.add("lists", lists);
        return ok("获取成功", info);
    }

    /** ADD_YUYUE (doorlockid, day, taocanids "1,3,"): books the free slots of the place on one of the seven days. */
    static Object add(StubServer.Call call) {
        JsonObject place = call.state.find("yuyue_places", "id", call.param("doorlockid"));
        JsonArray slots = new JsonArray();
        for (String id : call.param("taocanids").split(",")) {
            if (call.state.find("yuyue_hours", "id", id) != null) {
                slots.add(new JsonPrimitive(id));
            }
        }
        if (place == null || !days().contains(new JsonPrimitive(call.param("day")))) {
            return reply(0, "请选择场地和日期");
        }
        if (slots.size() == 0) {
            return reply(0, "请选择时间段");
        }
        for (JsonElement slot : slots) {
            if (booked(call, slot.getAsString())) {
                return reply(0, "当前时间段已被预约，请另选");
            }
        }
        String id = call.state.nextId("appointments");
        JsonObject appointment = new JsonObject();
        appointment.addProperty("id", id);
        appointment.addProperty("userid", str(call.user, "id"));
        appointment.addProperty("place", str(place, "id"));
        appointment.addProperty("day", call.param("day"));
        appointment.add("slots", slots);
        appointment.addProperty("ordernum", "YY" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + id);
        appointment.addProperty("status", "1");
        call.state.list("appointments").add(appointment);
        return ok("预约成功", null);
    }

    /** YUYUE_LIST (pageIndex, pageSize): the user's appointments, newest first; anniu 2 cancellable, 3 cancelled. */
    static Object list(StubServer.Call call) {
        int page = Math.max(1, call.intParam("pageIndex", 1));
        int size = Math.max(1, call.intParam("pageSize", 10));
        JsonArray mine = new JsonArray();
        JsonArray all = call.state.list("appointments");
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject appointment = all.get(i).getAsJsonObject();
            if (str(appointment, "userid").equals(str(call.user, "id"))) {
                mine.add(appointment);
            }
        }
        JsonArray lists = new JsonArray();
        for (int i = (page - 1) * size; i < mine.size() && lists.size() < size; i++) {
            JsonObject appointment = mine.get(i).getAsJsonObject();
            JsonObject place = call.state.find("yuyue_places", "id", str(appointment, "place"));
            StringBuilder hours = new StringBuilder(str(appointment, "day"));
            for (JsonElement slot : appointment.getAsJsonArray("slots")) {
                hours.append(' ').append(str(call.state.find("yuyue_hours", "id", slot.getAsString()), "tcname"));
            }
            JsonObject row = new JsonObject();
            row.addProperty("id", Integer.parseInt(str(appointment, "id")));
            row.addProperty("ordernum", str(appointment, "ordernum"));
            row.addProperty("validdate", hours.toString());
            row.addProperty("lockname", str(place, "lock_name"));
            row.addProperty("address", str(place, "address"));
            row.addProperty("money", place.get("price").getAsInt() * appointment.getAsJsonArray("slots").size());
            row.addProperty("anniu", "1".equals(str(appointment, "status")) ? 2 : 3);
            lists.add(row);
        }
        JsonObject info = new JsonObject();
        info.add("lists", lists);
        return ok("获取成功", info);
    }

    /** REMOVE_YUYUE (id, sign 1 cancel / 2 delete): a booked appointment frees its slots; a deleted one leaves the list. */
    static Object remove(StubServer.Call call) {
        JsonObject appointment = call.state.find("appointments", "id", call.param("id"));
        if (appointment == null || !str(appointment, "userid").equals(str(call.user, "id"))) {
            return reply(0, "预约不存在");
        }
        if ("1".equals(call.param("sign"))) {
            appointment.addProperty("status", "2");
            return ok("取消成功", null);
        }
        call.state.list("appointments").remove(appointment);
        return ok("删除成功", null);
    }

    /** Whether a booked appointment holds the slot at the call's place (doorlockid) on its day. */
    private static boolean booked(StubServer.Call call, String slot) {
        for (JsonElement element : call.state.list("appointments")) {
            JsonObject appointment = element.getAsJsonObject();
            if ("1".equals(str(appointment, "status")) && str(appointment, "place").equals(call.param("doorlockid"))
                    && str(appointment, "day").equals(call.param("day"))
                    && appointment.getAsJsonArray("slots").contains(new JsonPrimitive(slot))) {
                return true;
            }
        }
        return false;
    }

    /** Today and the six days after it, as yyyy-MM-dd. */
    private static JsonArray days() {
        JsonArray days = new JsonArray();
        Calendar day = Calendar.getInstance();
        for (int i = 0; i < 7; i++) {
            days.add(new SimpleDateFormat("yyyy-MM-dd").format(day.getTime()));
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        return days;
    }
}
