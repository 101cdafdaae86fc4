// Stand-in for the app's backend server: the repair routes — the user's houses, report a repair (with its
// uploaded pictures or video), the repair list of an estate, delete, hasten, the repair's details and the
// uploaded files themselves.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;

import static server.State.str;
import static server.StubServer.ok;
import static server.StubServer.reply;

public class RepairRoutes {

    public static void register(StubServer stub) {
        stub.on("/appapi/nrepairs/selectHouseList", RepairRoutes::houseList);
        stub.on("/appapi/nrepairs/addRepair", RepairRoutes::addRepair);
        stub.on("/appapi/nrepairs/selectRepairList", RepairRoutes::repairList);
        stub.on("/appapi/nrepairs/delRepair", RepairRoutes::delete);
        stub.on("/appapi/nrepairs/hastenRepair", RepairRoutes::hasten);
        stub.on("/appapi/nrepairs/suggestsParticulars", RepairRoutes::details);
        stub.open("/appapi/uploads/file", call -> {
            JsonObject upload = call.state.find("uploads", "id", call.param("id"));
            return Base64.getDecoder().decode(upload == null ? "" : str(upload, "content"));
        });
    }

    /** FIX_SELECT_HOUSE_LIST: the houses of the user's approved bindings, with their addresses. */
    static Object houseList(StubServer.Call call) {
        JsonArray list = new JsonArray();
        for (JsonElement element : call.state.list("bindings")) {
            JsonObject binding = element.getAsJsonObject();
            if (str(binding, "userid").equals(str(call.user, "id")) && "2".equals(str(binding, "checkStatus"))) {
                JsonObject view = houseView(call.state, str(binding, "houseid"));
                if (view != null) {
                    list.add(view);
                }
            }
        }
        JsonObject info = new JsonObject();
        info.add("repairshouseList", list);
        return ok("获取成功", info);
    }

    /** ADD_REPAIR (estateid, content, repairsPhone, buildingName, unitNum, roomNum, convenienceTime, file[]): a new repair, state 0. */
    static Object addRepair(StubServer.Call call) {
        String content = call.param("content").trim();
        JsonObject estate = call.state.find("estates", "id", call.param("estateid"));
        if (content.isEmpty()) {
            return reply(0, "内容不能为空");
        }
        if (estate == null) {
            return reply(0, "请选择房间号");
        }
        String id = call.state.nextId("repairs");
        Date now = new Date();
        JsonObject repair = new JsonObject();
        repair.addProperty("id", id);
        repair.addProperty("order_num", "BX" + new SimpleDateFormat("yyyyMMddHHmmss").format(now) + id);
        repair.addProperty("userid", str(call.user, "id"));
        repair.addProperty("estateid", str(estate, "id"));
        repair.addProperty("content", content);
        repair.addProperty("phone", call.param("repairsPhone"));
        repair.addProperty("address", str(estate, "name") + call.param("buildingName") + call.param("unitNum")
                + call.param("roomNum"));
        repair.addProperty("convenienceTime", call.param("convenienceTime"));
        repair.addProperty("ctime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(now));
        repair.addProperty("status", "0");
        repair.addProperty("hastened", 0);
        repair.add("files", keepFiles(call));
        call.state.list("repairs").add(repair);
        return ok("提交成功", null);
    }

    /** REPAIR_LIST (startIndex = page from 1, pageSize, estateid): the user's repairs in the estate, newest first. */
    static Object repairList(StubServer.Call call) {
        int page = Math.max(1, call.intParam("startIndex", 1));
        int size = Math.max(1, call.intParam("pageSize", 10));
        JsonArray mine = new JsonArray();
        for (JsonElement element : call.state.list("repairs")) {
            JsonObject repair = element.getAsJsonObject();
            if (str(repair, "userid").equals(str(call.user, "id")) && str(repair, "estateid").equals(call.param("estateid"))) {
                mine.add(repair);
            }
        }
        JsonArray list = new JsonArray();
        for (int i = mine.size() - 1 - (page - 1) * size; i >= 0 && list.size() < size; i--) {
            JsonObject repair = mine.get(i).getAsJsonObject();
            JsonObject row = new JsonObject();
            row.addProperty("id", Integer.parseInt(str(repair, "id")));
            row.addProperty("order_num", str(repair, "order_num"));
            row.addProperty("content", str(repair, "content"));
            row.addProperty("ctime", str(repair, "ctime"));
            row.addProperty("repairStatus", str(repair, "status"));
            list.add(row);
        }
        JsonObject info = new JsonObject();
        info.add("list", list);
        return ok("获取成功", info);
    }

    /** DEL_REPAIR (id): the user's repair is gone. */
    static Object delete(StubServer.Call call) {
        JsonObject repair = ownRepair(call, "id", call.param("id"));
        if (repair == null) {
            return reply(0, "报修不存在");
        }
        call.state.list("repairs").remove(repair);
        return ok("删除成功", null);
    }

    /** HASTEN_REPAIR (id): counts one more reminder on the user's repair. */
    static Object hasten(StubServer.Call call) {
        JsonObject repair = ownRepair(call, "id", call.param("id"));
        if (repair == null) {
            return reply(0, "报修不存在");
        }
        repair.addProperty("hastened", repair.get("hastened").getAsInt() + 1);
        return ok("催单成功", null);
    }

    /** REPAIR_DETAIL (order_num): the repair (RepairContentDetails: particularsObj, particularsImg, particularsServer). */
    static Object details(StubServer.Call call) {
        JsonObject repair = ownRepair(call, "order_num", call.param("order_num"));
        if (repair == null) {
            return reply(0, "报修不存在");
        }
        JsonObject particulars = new JsonObject();
        particulars.addProperty("order_num", str(repair, "order_num"));
        particulars.addProperty("content", str(repair, "content"));
        particulars.addProperty("repair_address", str(repair, "address"));
        particulars.addProperty("repair_phone", str(repair, "phone"));
        particulars.addProperty("repairs_name", str(call.user, "realname"));
        particulars.addProperty("repair_time", str(repair, "ctime"));
        particulars.addProperty("repair_status", str(repair, "status"));
        particulars.addProperty("remark", str(repair, "convenienceTime"));
        JsonObject info = new JsonObject();
        info.add("particularsObj", particulars);
        info.add("particularsImg", images(repair));
        info.add("particularsServer", new JsonArray());
        return ok("获取成功", info);
    }

    private static JsonObject ownRepair(StubServer.Call call, String field, String value) {
        JsonObject repair = call.state.find("repairs", field, value);
        return repair != null && str(repair, "userid").equals(str(call.user, "id")) ? repair : null;
    }

    /** Keeps the uploaded files' contents (state "uploads") and gives their ids. */
    static JsonArray keepFiles(StubServer.Call call) {
        JsonArray ids = new JsonArray();
        for (byte[] content : call.fileContents) {
            JsonObject upload = new JsonObject();
            String id = call.state.nextId("uploads");
            upload.addProperty("id", id);
            upload.addProperty("content", Base64.getEncoder().encodeToString(content));
            call.state.list("uploads").add(upload);
            ids.add(new JsonPrimitive(id));
        }
        return ids;
    }

    /** The record's kept files as [{imgurl}], each served by the uploads route. */
    static JsonArray images(JsonObject record) {
        JsonArray images = new JsonArray();
        for (JsonElement id : record.getAsJsonArray("files")) {
            JsonObject image = new JsonObject();
            image.addProperty("imgurl", "http://" + StubServer.HOST + "/appapi/uploads/file?id=" + id.getAsString());
            images.add(image);
        }
        return images;
    }

    /** A house with its estate, building and unit, in the shape of RepaireHouseListBean.RepaireHouse; null if none. */
    static JsonObject houseView(State state, String houseId) {
        for (JsonElement estate : state.list("estates")) {
            for (JsonElement building : estate.getAsJsonObject().getAsJsonArray("buildings")) {
                for (JsonElement unit : building.getAsJsonObject().getAsJsonArray("units")) {
                    JsonObject house = State.find(unit.getAsJsonObject().getAsJsonArray("houses"), "id", houseId);
                    if (house != null) {
                        JsonObject view = new JsonObject();
                        view.addProperty("id", houseId);
                        view.addProperty("houseid", houseId);
                        view.addProperty("estateid", str(estate.getAsJsonObject(), "id"));
                        view.addProperty("buildingid", str(building.getAsJsonObject(), "id"));
                        view.addProperty("building_name", str(building.getAsJsonObject(), "name"));
                        view.addProperty("unit_num", str(unit.getAsJsonObject(), "name"));
                        view.addProperty("room_num", str(house, "name"));
                        view.addProperty("address", str(estate.getAsJsonObject(), "name") + str(building.getAsJsonObject(), "name")
                                + str(unit.getAsJsonObject(), "name") + str(house, "name"));
                        return view;
                    }
                }
            }
        }
        return null;
    }
}
