// Stand-in for the app's backend server: the user's delivery addresses — list, add, change, delete and the
// default one (state "addresses", each with the user_id of its owner).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static server.State.str;
import static server.StubServer.ok;
import static server.StubServer.reply;

public class AddressRoutes {

    public static void register(StubServer stub) {
        stub.on("/appapi/goods/getUserAdress", AddressRoutes::list);
        stub.on("/appapi/goods/addUserAdress", AddressRoutes::add);
        stub.on("/appapi/goods/setUserAdress", AddressRoutes::change);
        stub.on("/appapi/goods/delUserAdress", AddressRoutes::delete);
        stub.on("/appapi/goods/setUserAdressDefault", AddressRoutes::setDefault);
    }

    /** GET_USER_ADDRESS: AddressBean — the user's addresses. */
    static Object list(StubServer.Call call) {
        JsonArray list = new JsonArray();
        for (JsonObject address : own(call)) {
            JsonObject row = address.deepCopy();
            row.remove("user_id");
            list.add(row);
        }
        JsonObject info = new JsonObject();
        info.add("userAdress", list);
        return ok("获取成功", info);
    }

    /** ADD_USER_ADDRESS (provinceName, cityName, countyName, detailedAddress, userName, phone): the user's first address is the default. */
    static Object add(StubServer.Call call) {
        String missing = missing(call);
        if (missing != null) {
            return reply(0, missing);
        }
        int max = 0;
        for (JsonElement element : call.state.list("addresses")) {
            max = Math.max(max, Integer.parseInt(str(element.getAsJsonObject(), "addressId")));
        }
        JsonObject address = new JsonObject();
        address.addProperty("addressId", String.valueOf(max + 1));
        address.addProperty("user_id", str(call.user, "id"));
        address.addProperty("isDefault", own(call).isEmpty() ? "1" : "0");
        fill(address, call);
        call.state.list("addresses").add(address);
        return ok("添加成功", null);
    }

    /** SET_USER_ADDRESS (the same fields and addressId). */
    static Object change(StubServer.Call call) {
        JsonObject address = find(call);
        if (address == null) {
            return reply(0, "地址不存在");
        }
        String missing = missing(call);
        if (missing != null) {
            return reply(0, missing);
        }
        fill(address, call);
        return ok("修改成功", null);
    }

    /** DEL_USER_ADDRESS (addressId). */
    static Object delete(StubServer.Call call) {
        JsonObject address = find(call);
        if (address == null) {
            return reply(0, "地址不存在");
        }
        call.state.list("addresses").remove(address);
        return ok("删除成功", null);
    }

    /** SET_DEFAULT_ADDRESS (addressId): that address is the default, the user's others are not. */
    static Object setDefault(StubServer.Call call) {
        JsonObject address = find(call);
        if (address == null) {
            return reply(0, "地址不存在");
        }
        for (JsonObject own : own(call)) {
            own.addProperty("isDefault", own == address ? "1" : "0");
        }
        return ok("设置成功", null);
    }

    private static List<JsonObject> own(StubServer.Call call) {
        List<JsonObject> own = new ArrayList<>();
        for (JsonElement element : call.state.list("addresses")) {
            if (str(element.getAsJsonObject(), "user_id").equals(str(call.user, "id"))) {
                own.add(element.getAsJsonObject());
            }
        }
        return own;
    }

    /** The user's address named by addressId, or null. */
    private static JsonObject find(StubServer.Call call) {
        for (JsonObject address : own(call)) {
            if (str(address, "addressId").equals(call.param("addressId"))) {
                return address;
            }
        }
        return null;
    }

    /** The message for the first field left empty, or null. */
    private static String missing(StubServer.Call call) {
        if (call.param("userName").trim().isEmpty()) {
            return "请填写收货人";
        }
        if (!call.param("phone").matches("\\d{11}")) {
            return "请填写正确的手机号";
        }
        if (call.param("provinceName").isEmpty() || call.param("cityName").isEmpty() || call.param("countyName").isEmpty()) {
            return "请选择所在地区";
        }
        return call.param("detailedAddress").trim().isEmpty() ? "请填写详细地址" : null;
    }

    private static void fill(JsonObject address, StubServer.Call call) {
        address.addProperty("userName", call.param("userName"));
        address.addProperty("phone", call.param("phone"));
        address.addProperty("province", call.param("provinceName"));
        address.addProperty("cityName", call.param("cityName"));
        address.addProperty("areaName", call.param("countyName"));
        address.addProperty("detailedAddress", call.param("detailedAddress"));
    }
}
