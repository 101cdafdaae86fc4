// Stand-in for the app's backend server: the community (estate) routes — the estate list and the default estate.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import static server.State.str;
import static server.StubServer.ok;
import static server.StubServer.reply;

public class EstateRoutes {

    public static void register(StubServer stub) {
        stub.on("/appapi/estate/estate_list", EstateRoutes::estateList);
        stub.on("/appapi/estate/setDefaultEstate", EstateRoutes::setDefault);
    }

    /**
     * ESTATE_LIST (page, num, search, is_join): current_estate = the user's default ({} when none),
     * cert_estate = the estates the user has joined, unver_estate = one page of the others whose name contains search.
     */
    static Object estateList(StubServer.Call call) {
        int page = Math.max(1, call.intParam("page", 1));
        int num = Math.max(1, call.intParam("num", 10));
        String search = call.param("search").trim();
        JsonArray joined = call.user.getAsJsonArray("estates");
        JsonArray cert = new JsonArray();
        JsonArray unver = new JsonArray();
        int matched = 0;
        for (JsonElement element : call.state.list("estates")) {
            JsonObject estate = element.getAsJsonObject();
            if (joined.contains(estate.get("id"))) {
                cert.add(estateView(call.state, estate, "1"));
            } else if (str(estate, "name").contains(search)) {
                if (matched >= (page - 1) * num && matched < page * num) {
                    unver.add(estateView(call.state, estate, "0"));
                }
                matched++;
            }
        }
        JsonObject current = call.state.find("estates", "id", str(call.user, "defaultEstateid"));
        JsonObject info = new JsonObject();
        info.add("current_estate", current == null ? new JsonObject()
                : estateView(call.state, current, joined.contains(current.get("id")) ? "1" : "0"));
        info.add("unver_estate", unver);
        info.add("cert_estate", cert);
        return ok("获取成功", info);
    }

    /** SET_DEFAULT_COMMUNITY (estateId): the user's default estate and region; the estate counts as joined. */
    static Object setDefault(StubServer.Call call) {
        JsonObject estate = call.state.find("estates", "id", call.param("estateId"));
        if (estate == null) {
            return reply(0, "小区不存在");
        }
        JsonObject place = estateView(call.state, estate, "1");
        JsonObject user = call.user;
        user.addProperty("defaultEstateid", str(estate, "id"));
        user.addProperty("defaultEstateName", str(estate, "name"));
        user.addProperty("provinceid", str(place, "provinceid"));
        user.addProperty("provinceName", str(place, "province_name"));
        user.addProperty("cityid", str(place, "cityid"));
        user.addProperty("cityName", str(place, "city_name"));
        user.addProperty("countyid", str(place, "countyid"));
        user.addProperty("countyName", str(place, "county_name"));
        if (!user.getAsJsonArray("estates").contains(estate.get("id"))) {
            user.getAsJsonArray("estates").add(new JsonPrimitive(str(estate, "id")));
        }
        return ok("切换成功", null);
    }

    /** An estate with its county, city and province, in the shape of AuditEstateBean.CurrentEstate. */
    public static JsonObject estateView(State state, JsonObject estate, String isJoin) {
        JsonObject county = state.find("counties", "id", str(estate, "countyid"));
        JsonObject city = state.find("cities", "id", str(county, "cityid"));
        JsonObject province = state.find("provinces", "id", str(city, "provinceid"));
        JsonObject view = new JsonObject();
        view.addProperty("estate_id", str(estate, "id"));
        view.addProperty("estate_name", str(estate, "name"));
        view.addProperty("is_join", isJoin);
        view.addProperty("provinceid", str(province, "id"));
        view.addProperty("province_name", str(province, "name"));
        view.addProperty("cityid", str(city, "id"));
        view.addProperty("city_name", str(city, "name"));
        view.addProperty("countyid", str(county, "id"));
        view.addProperty("county_name", str(county, "name"));
        return view;
    }
}
