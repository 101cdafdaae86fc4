// Stand-in for the app's backend server: residency routes — the region, estate, building, unit and house pickers,
// binding a house (which sets the user's user_type and issues door keys), finding, listing and deleting bindings,
// and the residency state (identity, auditState) of the user info the login and profile routes answer.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import static server.State.str;
import static server.StubServer.ok;
import static server.StubServer.reply;

public class HouseRoutes {

    public static void register(StubServer stub) {
        stub.on("/appapi/menu/certified_menu", HouseRoutes::menu);
        stub.on("/appapi/common/getProvinces", call -> named(call, "provinces", null, null));
        stub.on("/appapi/index/province_list", call -> named(call, "provinces", null, null));
        stub.on("/appapi/common/getCitysByName", call -> named(call, "cities", "provinceid",
                idOf(call.state, "provinces", call.param("name"))));
        stub.on("/appapi/index/city_list", call -> named(call, "cities", "provinceid", call.param("province_id")));
        stub.on("/appapi/common/getCountysByName", call -> named(call, "counties", "cityid",
                idOf(call.state, "cities", call.param("name"))));
        stub.on("/appapi/index/county_list", call -> named(call, "counties", "cityid", call.param("city_id")));
        stub.on("/appapi/common/getEstateByName", HouseRoutes::estatesByName);
        stub.on("/appapi/estate/findEstateList", HouseRoutes::findEstates);
        stub.on("/appapi/common/getBuilding", HouseRoutes::buildings);
        stub.on("/appapi/common/getUnit", HouseRoutes::units);
        stub.on("/appapi/common/getHouse", HouseRoutes::houses);
        stub.on("/appapi/estate/addHouse", HouseRoutes::addHouse);
        stub.on("/appapi/estate/findHouse", HouseRoutes::findHouse);
        stub.on("/appapi/estate/getHouseByUserId", HouseRoutes::myHouses);
        stub.on("/appapi/estate/delHouseByUserId", HouseRoutes::deleteHouse);
    }

    /** CERTIFIED_MENU (estate_id): the services the estate offers; smart access when it has doors. */
    static Object menu(StubServer.Call call) {
        JsonArray menus = new JsonArray();
        if (!doorsOf(call.state, call.param("estate_id")).isEmpty()) {
            JsonObject item = new JsonObject();
            item.addProperty("id", "1");
            item.addProperty("icontitle", "智能门禁");
            item.addProperty("iconimg", "");
            menus.add(item);
        }
        JsonObject info = new JsonObject();
        info.add("menu_list", menus);
        return ok("获取成功", info);
    }

    /** {lists: [{id, name}]} of one list, only the entries whose parent field equals parent when given. */
    static Object named(StubServer.Call call, String list, String parentField, String parent) {
        JsonArray lists = new JsonArray();
        for (JsonElement element : call.state.list(list)) {
            JsonObject entry = element.getAsJsonObject();
            if (parentField == null || str(entry, parentField).equals(parent)) {
                JsonObject item = new JsonObject();
                item.addProperty("id", Integer.parseInt(str(entry, "id")));
                item.addProperty("name", str(entry, "name"));
                lists.add(item);
            }
        }
        JsonObject info = new JsonObject();
        info.add("lists", lists);
        return ok("获取成功", info);
    }

    static String idOf(State state, String list, String name) {
        return str(state.find(list, "name", name), "id");
    }

    /** ESTATE_BY_NAME (name = county): {lists: [{id, estateName}]}. */
    static Object estatesByName(StubServer.Call call) {
        String county = idOf(call.state, "counties", call.param("name"));
        JsonArray lists = new JsonArray();
        for (JsonElement element : call.state.list("estates")) {
            JsonObject estate = element.getAsJsonObject();
            if (str(estate, "countyid").equals(county)) {
                JsonObject item = new JsonObject();
                item.addProperty("id", Integer.parseInt(str(estate, "id")));
                item.addProperty("estateName", str(estate, "name"));
                lists.add(item);
            }
        }
        JsonObject info = new JsonObject();
        info.add("lists", lists);
        return ok("获取成功", info);
    }

    /** FIND_ESTATE_LIST (estateName): the estates whose name contains it, with their region. */
    static Object findEstates(StubServer.Call call) {
        JsonArray lists = new JsonArray();
        for (JsonElement element : call.state.list("estates")) {
            JsonObject estate = element.getAsJsonObject();
            if (str(estate, "name").contains(call.param("estateName").trim())) {
                JsonObject place = EstateRoutes.estateView(call.state, estate, "0");
                JsonObject item = new JsonObject();
                item.addProperty("id", Integer.parseInt(str(estate, "id")));
                item.addProperty("estateName", str(estate, "name"));
                for (String[] pair : new String[][]{{"provinceid", "provinceid"}, {"provinceName", "province_name"},
                        {"cityid", "cityid"}, {"cityName", "city_name"}, {"countyid", "countyid"},
                        {"countyName", "county_name"}}) {
                    item.addProperty(pair[0], str(place, pair[1]));
                }
                lists.add(item);
            }
        }
        JsonObject info = new JsonObject();
        info.add("lists", lists);
        return ok("获取成功", info);
    }

    static JsonArray children(JsonObject parent, String field) {
        return parent != null && parent.has(field) ? parent.getAsJsonArray(field) : new JsonArray();
    }

    static JsonObject building(State state, String estateId, String buildingId) {
        return State.find(children(state.find("estates", "id", estateId), "buildings"), "id", buildingId);
    }

    /** BUILDING (estateId): {buildingArray: [{buildingId, buildingName}]}. */
    static Object buildings(StubServer.Call call) {
        JsonArray array = new JsonArray();
        for (JsonElement element : children(call.state.find("estates", "id", call.param("estateId")), "buildings")) {
            JsonObject item = new JsonObject();
            item.addProperty("buildingId", str(element.getAsJsonObject(), "id"));
            item.addProperty("buildingName", str(element.getAsJsonObject(), "name"));
            array.add(item);
        }
        JsonObject info = new JsonObject();
        info.add("buildingArray", array);
        return ok("获取成功", info);
    }

    /** UNIT (estateId, buildingId): {unitArray: [{id, unitNum}]}. */
    static Object units(StubServer.Call call) {
        JsonArray array = new JsonArray();
        for (JsonElement element : children(building(call.state, call.param("estateId"), call.param("buildingId")), "units")) {
            JsonObject item = new JsonObject();
            item.addProperty("id", Integer.parseInt(str(element.getAsJsonObject(), "id")));
            item.addProperty("unitNum", str(element.getAsJsonObject(), "name"));
            array.add(item);
        }
        JsonObject info = new JsonObject();
        info.add("unitArray", array);
        return ok("获取成功", info);
    }

    /** HOUSE (estateId, buildingId, unitNum, unitid): {houseArray: [{houseId, houseName}]}. */
    static Object houses(StubServer.Call call) {
        JsonObject unit = State.find(children(building(call.state, call.param("estateId"), call.param("buildingId")),
                "units"), "name", call.param("unitNum"));
        JsonArray array = new JsonArray();
        for (JsonElement element : children(unit, "houses")) {
            JsonObject item = new JsonObject();
            item.addProperty("houseId", str(element.getAsJsonObject(), "id"));
            item.addProperty("houseName", str(element.getAsJsonObject(), "name"));
            array.add(item);
        }
        JsonObject info = new JsonObject();
        info.add("houseArray", array);
        return ok("获取成功", info);
    }

    /**
     * ADD_HOUSE (id, type, realname, idcard, estateid, buildingid, unit_num, houseid, unitid): binds the house
     * (id 0) or changes binding id. There is no property office here, so the binding is approved at once: the
     * estate counts as joined, the user gets a key for each of its doors, and user_type becomes 4 (may open
     * doors) or 2 (the estate has no smart access).
     */
    static Object addHouse(StubServer.Call call) {
        String estateId = call.param("estateid");
        JsonObject building = building(call.state, estateId, call.param("buildingid"));
        JsonObject unit = State.find(children(building, "units"), "name", call.param("unit_num"));
        JsonObject house = State.find(children(unit, "houses"), "id", call.param("houseid"));
        if (house == null) {
            return reply(0, "房间不存在");
        }
        if (!call.param("type").matches("[123]") || call.param("realname").trim().isEmpty()) {
            return reply(0, "请填写完整信息");
        }
        String userId = str(call.user, "id");
        JsonObject binding = call.state.find("bindings", "id", call.param("id"));
        if (binding == null || !str(binding, "userid").equals(userId)) {
            for (JsonElement element : call.state.list("bindings")) {
                JsonObject other = element.getAsJsonObject();
                if (str(other, "userid").equals(userId) && str(other, "houseid").equals(str(house, "id"))) {
                    return reply(0, "该房屋已认证");
                }
            }
            binding = new JsonObject();
            binding.addProperty("id", call.state.nextId("bindings"));
            binding.addProperty("userid", userId);
            call.state.list("bindings").add(binding);
        }
        binding.addProperty("estateid", estateId);
        binding.addProperty("buildingid", str(building, "id"));
        binding.addProperty("unitid", str(unit, "id"));
        binding.addProperty("houseid", str(house, "id"));
        binding.addProperty("type", call.param("type"));
        binding.addProperty("realname", call.param("realname"));
        binding.addProperty("idcard", call.param("idcard"));
        binding.addProperty("checkStatus", "2");
        if (!call.user.getAsJsonArray("estates").contains(new JsonPrimitive(estateId))) {
            call.user.getAsJsonArray("estates").add(estateId);
        }
        DoorRoutes.issueKeys(call.state, userId, str(binding, "id"), estateId);
        updateUserType(call.state, call.user);
        JsonObject info = new JsonObject();
        info.addProperty("user_type", str(call.user, "user_type"));
        return ok("提交成功", info);
    }

    /**
     * user_type 4 when a binding of the user gives a door key, 2 when an approved binding (checkStatus "2") gives
     * none, 1 when no binding of the user is approved.
     */
    static void updateUserType(State state, JsonObject user) {
        String id = str(user, "id");
        String type = "1";
        for (JsonElement element : state.list("bindings")) {
            JsonObject binding = element.getAsJsonObject();
            if (str(binding, "userid").equals(id) && "2".equals(str(binding, "checkStatus"))) {
                type = "2";
            }
        }
        for (JsonElement element : state.list("keys")) {
            if (str(element.getAsJsonObject(), "userid").equals(id)) {
                type = "4";
            }
        }
        user.addProperty("user_type", type);
    }

    /**
     * The user info as the server answers it (without password and estate list), with identity and auditState
     * taken from the user's binding in the default community, an approved one first: identity is its type
     * (1 家人, 2 业主, 3 租客) and auditState its checkStatus (2 approved, 1 waiting); without one, identity 0
     * and auditState 3.
     */
    static JsonObject userInfo(State state, JsonObject user) {
        JsonObject binding = null;
        for (JsonElement element : state.list("bindings")) {
            JsonObject candidate = element.getAsJsonObject();
            if (str(candidate, "userid").equals(str(user, "id"))
                    && str(candidate, "estateid").equals(str(user, "defaultEstateid"))
                    && (binding == null || "2".equals(str(candidate, "checkStatus")))) {
                binding = candidate;
            }
        }
        JsonObject shown = user.deepCopy();
        shown.remove("password");
        shown.remove("estates");
        shown.addProperty("identity", binding == null ? "0" : str(binding, "type"));
        shown.addProperty("auditState", binding == null ? "3" : str(binding, "checkStatus"));
        return shown;
    }

    /** The binding's house as one line: estate, building, unit and room names. */
    static String roomName(State state, JsonObject binding) {
        JsonObject estate = state.find("estates", "id", str(binding, "estateid"));
        JsonObject building = State.find(children(estate, "buildings"), "id", str(binding, "buildingid"));
        JsonObject unit = State.find(children(building, "units"), "id", str(binding, "unitid"));
        JsonObject house = State.find(children(unit, "houses"), "id", str(binding, "houseid"));
        return str(estate, "name") + str(building, "name") + str(unit, "name") + str(house, "name");
    }

    static JsonObject ownBinding(StubServer.Call call) {
        JsonObject binding = call.state.find("bindings", "id", call.param("id"));
        return binding != null && str(binding, "userid").equals(str(call.user, "id")) ? binding : null;
    }

    /** FIND_HOUSE (id): one of the user's bindings, in the shape of UpdateHouseBean.InfoBean. */
    static Object findHouse(StubServer.Call call) {
        JsonObject binding = ownBinding(call);
        if (binding == null) {
            return reply(0, "房屋不存在");
        }
        JsonObject estate = call.state.find("estates", "id", str(binding, "estateid"));
        JsonObject place = EstateRoutes.estateView(call.state, estate, "1");
        JsonObject building = State.find(children(estate, "buildings"), "id", str(binding, "buildingid"));
        JsonObject unit = State.find(children(building, "units"), "id", str(binding, "unitid"));
        JsonObject house = State.find(children(unit, "houses"), "id", str(binding, "houseid"));
        JsonObject info = new JsonObject();
        info.addProperty("id", Integer.parseInt(str(binding, "id")));
        info.addProperty("provinceid", Integer.parseInt(str(place, "provinceid")));
        info.addProperty("provinceName", str(place, "province_name"));
        info.addProperty("cityid", Integer.parseInt(str(place, "cityid")));
        info.addProperty("cityName", str(place, "city_name"));
        info.addProperty("countyid", Integer.parseInt(str(place, "countyid")));
        info.addProperty("countyName", str(place, "county_name"));
        info.addProperty("estateid", str(estate, "id"));
        info.addProperty("estateName", str(estate, "name"));
        info.addProperty("buildingid", str(building, "id"));
        info.addProperty("buildingName", str(building, "name"));
        info.addProperty("unitid", Integer.parseInt(str(unit, "id")));
        info.addProperty("unitNum", str(unit, "name"));
        info.addProperty("houseid", str(house, "id"));
        info.addProperty("roomNum", str(house, "name"));
        info.addProperty("userType", str(binding, "type"));
        info.addProperty("realName", str(binding, "realname"));
        info.addProperty("idcard", str(binding, "idcard"));
        return ok("获取成功", info);
    }

    /** HOUSE_BY_USER: {houseByUserId: [{id, searchRoom, checkStatus, userType}]} of the user's bindings. */
    static Object myHouses(StubServer.Call call) {
        JsonArray array = new JsonArray();
        for (JsonElement element : call.state.list("bindings")) {
            JsonObject binding = element.getAsJsonObject();
            if (str(binding, "userid").equals(str(call.user, "id"))) {
                JsonObject item = new JsonObject();
                item.addProperty("id", str(binding, "id"));
                item.addProperty("searchRoom", roomName(call.state, binding));
                item.addProperty("checkStatus", str(binding, "checkStatus"));
                item.addProperty("userType", str(binding, "type"));
                array.add(item);
            }
        }
        JsonObject info = new JsonObject();
        info.add("houseByUserId", array);
        return ok("获取成功", info);
    }

    /** DEL_HOUSE_BY_USER (id): drops the binding and the door keys it gave; user_type follows. */
    static Object deleteHouse(StubServer.Call call) {
        JsonObject binding = ownBinding(call);
        if (binding == null) {
            return reply(0, "房屋不存在");
        }
        call.state.list("bindings").remove(binding);
        for (java.util.Iterator<JsonElement> keys = call.state.list("keys").iterator(); keys.hasNext(); ) {
            if (str(keys.next().getAsJsonObject(), "bindingid").equals(str(binding, "id"))) {
                keys.remove();
            }
        }
        updateUserType(call.state, call.user);
        return ok("删除成功", null);
    }

    static JsonArray doorsOf(State state, String estateId) {
        JsonArray doors = new JsonArray();
        for (JsonElement element : state.list("doors")) {
            if (str(element.getAsJsonObject(), "estateid").equals(estateId)) {
                doors.add(element);
            }
        }
        return doors;
    }
}
