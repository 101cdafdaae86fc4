// Stand-in for the app's backend server: family member routes — list, add (with the SMS code sent to the member's
// phone) and delete. A member shares the owner's house: a family binding with the door keys it gives.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static server.State.str;
import static server.StubServer.ok;
import static server.StubServer.reply;

public class FamilyRoutes {

    public static void register(StubServer stub) {
        stub.on("/appapi/owner/getFamily", FamilyRoutes::family);
        stub.on("/appapi/owner/addFamily", FamilyRoutes::addFamily);
        stub.on("/appapi/owner/deleteFamily", FamilyRoutes::deleteFamily);
    }

    /** FAMILY: {lists: [{id, realname, phone, estate_name, status}]} of the members the user added. */
    static Object family(StubServer.Call call) {
        JsonArray lists = new JsonArray();
        for (JsonElement element : call.state.list("families")) {
            JsonObject member = element.getAsJsonObject();
            if (str(member, "ownerid").equals(str(call.user, "id"))) {
                JsonObject item = new JsonObject();
                item.addProperty("id", Integer.parseInt(str(member, "id")));
                item.addProperty("realname", str(member, "realname"));
                item.addProperty("phone", str(member, "phone"));
                item.addProperty("estate_name", str(call.state.find("estates", "id", str(member, "estateid")), "name"));
                item.addProperty("status", 2);
                lists.add(item);
            }
        }
        JsonObject info = new JsonObject();
        info.add("lists", lists);
        return ok("获取成功", info);
    }

    /**
     * ADD_FAMILY (realname, idcard, phone, password, code): the owner's house in the default estate is shared with
     * the member, whose account is made (with the password, when given) if the phone has none.
     */
    static Object addFamily(StubServer.Call call) {
        String phone = call.param("phone");
        JsonObject house = null;
        for (JsonElement element : call.state.list("bindings")) {
            JsonObject binding = element.getAsJsonObject();
            if (str(binding, "userid").equals(str(call.user, "id"))
                    && str(binding, "estateid").equals(str(call.user, "defaultEstateid"))) {
                house = binding;
            }
        }
        if (house == null) {
            return reply(0, "请先认证当前小区的房屋");
        }
        if (!phone.matches("\\d{11}") || call.param("realname").trim().isEmpty()) {
            return reply(0, "请填写完整信息");
        }
        String code = call.state.smsCodes.get(phone);
        if (code == null || !code.equals(call.param("code"))) {
            return reply(0, "验证码错误");
        }
        call.state.smsCodes.remove(phone);
        JsonObject user = call.state.find("users", "phone", phone);
        if (user == null) {
            user = call.user.deepCopy();
            user.addProperty("id", call.state.nextId("users"));
            user.addProperty("phone", phone);
            user.addProperty("password", call.param("password"));
            user.addProperty("realname", call.param("realname"));
            user.addProperty("idcode", call.param("idcard"));
            user.addProperty("alias", "u" + str(user, "id"));
            call.state.list("users").add(user);
        }
        JsonObject member = new JsonObject();
        member.addProperty("id", call.state.nextId("families"));
        member.addProperty("ownerid", str(call.user, "id"));
        member.addProperty("userid", str(user, "id"));
        member.addProperty("phone", phone);
        member.addProperty("realname", call.param("realname"));
        member.addProperty("estateid", str(house, "estateid"));
        JsonObject shared = house.deepCopy();
        shared.addProperty("id", call.state.nextId("bindings"));
        shared.addProperty("userid", str(user, "id"));
        shared.addProperty("type", "1");
        shared.addProperty("realname", call.param("realname"));
        shared.addProperty("idcard", call.param("idcard"));
        call.state.list("bindings").add(shared);
        member.addProperty("bindingid", str(shared, "id"));
        DoorRoutes.issueKeys(call.state, str(user, "id"), str(shared, "id"), str(house, "estateid"));
        HouseRoutes.updateUserType(call.state, user);
        call.state.list("families").add(member);
        return ok("添加成功", null);
    }

    /** DELETE_FAMILY (id): the member loses the shared house and its keys. */
    static Object deleteFamily(StubServer.Call call) {
        JsonObject member = call.state.find("families", "id", call.param("id"));
        if (member == null || !str(member, "ownerid").equals(str(call.user, "id"))) {
            return reply(0, "住户不存在");
        }
        call.state.list("families").remove(member);
        JsonObject user = call.state.find("users", "id", str(member, "userid"));
        JsonObject shared = call.state.find("bindings", "id", str(member, "bindingid"));
        if (shared != null) {
            call.state.list("bindings").remove(shared);
        }
        for (java.util.Iterator<JsonElement> keys = call.state.list("keys").iterator(); keys.hasNext(); ) {
            if (str(keys.next().getAsJsonObject(), "bindingid").equals(str(member, "bindingid"))) {
                keys.remove();
            }
        }
        if (user != null) {
            HouseRoutes.updateUserType(call.state, user);
        }
        return ok("删除成功", null);
    }
}
