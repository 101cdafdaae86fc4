// Stand-in for the app's backend server: house rent and sale listings — the filter catalogue, the filtered
// list, a house's detail and the houses like it, following houses, and publishing a house for rent or sale
// (an entrust record that also lists the house).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.Date;

import static server.State.str;
import static server.StubServer.ok;
import static server.StubServer.reply;

public class RentSaleRoutes {

    public static void register(StubServer stub) {
        stub.on("/appapi/rentsale/search_list", call -> search(call, "rent_sale_filters"));
        stub.on("/appapi/rentsale/search_more", call -> search(call, "rent_sale_more"));
        stub.on("/appapi/rentsale/house_list", RentSaleRoutes::houseList);
        stub.on("/appapi/index/city_index", RentSaleRoutes::cityIndex);
        stub.on("/appapi/rentsale/house_info", RentSaleRoutes::houseInfo);
        stub.on("/appapi/rentsale/hot_sale", RentSaleRoutes::hotSale);
        stub.on("/appapi/rentsale/focus_status", RentSaleRoutes::focusStatus);
        stub.on("/appapi/rentsale/focus_list", RentSaleRoutes::focusList);
        stub.on("/appapi/rentsale/edit_rent_sale", RentSaleRoutes::publish);
        stub.on("/appapi/rentsale/record_list", RentSaleRoutes::recordList);
        stub.on("/appapi/rentsale/del_record", RentSaleRoutes::deleteRecord);
    }

    /** The filter groups of a listing type: state 1 (rent) has its own, the sale types share theirs. */
    static JsonArray groups(State state, String catalogue, String listing) {
        return state.data.getAsJsonObject(catalogue).getAsJsonArray("1".equals(listing) ? "rent" : "sale");
    }

    /** SEARCH_LIST / SEARCH_MORE (state): {search_list: [{title, isRadio, list: [{id, name}]}]}. */
    static Object search(StubServer.Call call, String catalogue) {
        JsonObject info = new JsonObject();
        info.add("search_list", groups(call.state, catalogue, call.param("state")));
        return ok("获取成功", info);
    }

    /**
     * Whether the house passes the group's request parameter: "0" or nothing is any; else one or more option
     * ids (comma separated), of which the house's field must match one (its name, or its min/max range).
     */
    static boolean passes(JsonObject house, JsonObject group, String value) {
        boolean restricted = false;
        for (String id : value.split(",")) {
            JsonObject option = State.find(group.getAsJsonArray("list"), "id", id.trim());
            if (option == null || "0".equals(id.trim())) {
                continue;
            }
            restricted = true;
            String field = str(house, str(group, "field"));
            if (option.has("min") || option.has("max")) {
                double number = field.isEmpty() ? Double.NaN : Double.parseDouble(field);
                if ((!option.has("min") || number >= option.get("min").getAsDouble())
                        && (!option.has("max") || number < option.get("max").getAsDouble())) {
                    return true;
                }
            } else if (field.equals(str(option, "name"))) {
                return true;
            }
        }
        return !restricted;
    }

    /** The house as the lists show it, with is_focus for this user. */
    static JsonObject view(JsonObject house, JsonObject user) {
        JsonObject view = house.deepCopy();
        view.remove("focus");
        view.addProperty("is_focus", focused(house, user) ? "1" : "0");
        return view;
    }

    static boolean focused(JsonObject house, JsonObject user) {
        return house.has("focus") && house.getAsJsonArray("focus").contains(new JsonPrimitive(str(user, "id")));
    }

    static JsonArray page(StubServer.Call call, JsonArray all) {
        int page = Math.max(1, call.intParam("page", 1));
        int num = Math.max(1, call.intParam("num", 10));
        JsonArray shown = new JsonArray();
        for (int i = (page - 1) * num; i < Math.min(page * num, all.size()); i++) {
            shown.add(all.get(i));
        }
        return shown;
    }

    /**
     * HOUSE_LIST (page, num, state, search, city_name, country_id and the filter parameters of the catalogue):
     * {country_list: the city's counties, rent_list: the houses passing every filter}.
     */
    static Object houseList(StubServer.Call call) {
        String listing = call.param("state");
        String search = call.param("search").trim();
        JsonArray found = new JsonArray();
        for (JsonElement element : call.state.list("rent_sale_houses")) {
            JsonObject house = element.getAsJsonObject();
            boolean pass = str(house, "state").equals(listing)
                    && (call.param("city_name").isEmpty() || str(house, "city").equals(call.param("city_name")))
                    && ("0".equals(call.param("country_id")) || call.param("country_id").isEmpty()
                        || str(house, "county_id").equals(call.param("country_id")))
                    && (search.isEmpty() || str(house, "title").contains(search) || str(house, "estatename").contains(search));
            for (String catalogue : new String[]{"rent_sale_filters", "rent_sale_more"}) {
                for (JsonElement group : groups(call.state, catalogue, listing)) {
                    pass = pass && passes(house, group.getAsJsonObject(), call.param(str(group.getAsJsonObject(), "param")));
                }
            }
            if (pass) {
                found.add(view(house, call.user));
            }
        }
        JsonArray counties = new JsonArray();
        String cityId = str(call.state.find("cities", "name", call.param("city_name")), "id");
        for (JsonElement element : call.state.list("counties")) {
            if (str(element.getAsJsonObject(), "cityid").equals(cityId)) {
                JsonObject county = new JsonObject();
                county.addProperty("id", str(element.getAsJsonObject(), "id"));
                county.addProperty("name", str(element.getAsJsonObject(), "name"));
                counties.add(county);
            }
        }
        JsonObject info = new JsonObject();
        info.add("country_list", counties);
        info.add("rent_list", page(call, found));
        return ok("获取成功", info);
    }

    /** CITY_INDEX (GET): {char_list: [{chart, list: [{name}]}]}, the cities grouped by their initial letter. */
    static Object cityIndex(StubServer.Call call) {
        JsonArray chars = new JsonArray();
        for (JsonElement element : call.state.list("cities")) {
            String chart = str(element.getAsJsonObject(), "chart").isEmpty() ? "#" : str(element.getAsJsonObject(), "chart");
            JsonObject group = State.find(chars, "chart", chart);
            if (group == null) {
                group = new JsonObject();
                group.addProperty("chart", chart);
                group.add("list", new JsonArray());
                chars.add(group);
            }
            JsonObject city = new JsonObject();
            city.addProperty("name", str(element.getAsJsonObject(), "name"));
            group.getAsJsonArray("list").add(city);
        }
        JsonObject info = new JsonObject();
        info.add("char_list", chars);
        return ok("获取成功", info);
    }

    static JsonObject house(StubServer.Call call) {
        JsonObject house = call.state.find("rent_sale_houses", "id", call.param("house_id"));
        return house != null && str(house, "state").equals(call.param("state")) ? house : null;
    }

    /** HOUSE_INFO (house_id, state): {house_info, banner_list, icon_list, phone_list, hot_sale}. */
    static Object houseInfo(StubServer.Call call) {
        JsonObject house = house(call);
        if (house == null) {
            return reply(0, "房源不存在");
        }
        JsonObject info = new JsonObject();
        info.add("house_info", view(house, call.user));
        for (String list : new String[]{"banner_list", "icon_list"}) {
            info.add(list, house.has(list) ? house.get(list) : new JsonArray());
        }
        JsonArray phones = new JsonArray();
        phones.add(str(house, "phone"));
        info.add("phone_list", phones);
        info.add("hot_sale", like(call, house, 1));
        return ok("获取成功", info);
    }

    /** The other houses of the same type: type 1 in the same estate, type 2 within 30% of its price. */
    static JsonArray like(StubServer.Call call, JsonObject house, int type) {
        String priceField = "1".equals(str(house, "state")) ? "rent_price" : "expect_price";
        JsonArray like = new JsonArray();
        for (JsonElement element : call.state.list("rent_sale_houses")) {
            JsonObject other = element.getAsJsonObject();
            if (other == house || !str(other, "state").equals(str(house, "state"))) {
                continue;
            }
            boolean near;
            if (type == 1) {
                near = str(other, "estatename").equals(str(house, "estatename"));
            } else {
                double price = Double.parseDouble(str(house, priceField));
                near = Math.abs(Double.parseDouble(str(other, priceField)) - price) <= price * 0.3;
            }
            if (near) {
                like.add(view(other, call.user));
            }
        }
        return like;
    }

    /** HOT_SALE (house_id, state, type): {house_list}. */
    static Object hotSale(StubServer.Call call) {
        JsonObject house = house(call);
        if (house == null) {
            return reply(0, "房源不存在");
        }
        JsonObject info = new JsonObject();
        info.add("house_list", like(call, house, call.intParam("type", 1)));
        return ok("获取成功", info);
    }

    /** FOCUS_STATUS (house_id, state): follows the house, or unfollows it when followed. */
    static Object focusStatus(StubServer.Call call) {
        JsonObject house = house(call);
        if (house == null) {
            return reply(0, "房源不存在");
        }
        if (!house.has("focus")) {
            house.add("focus", new JsonArray());
        }
        JsonPrimitive me = new JsonPrimitive(str(call.user, "id"));
        if (house.getAsJsonArray("focus").remove(me)) {
            return reply(1, "取消关注成功");
        }
        house.getAsJsonArray("focus").add(me);
        return reply(1, "关注成功");
    }

    /** FOCUS_LIST (page, num, state): {rent_list: the houses of that type the user follows}. */
    static Object focusList(StubServer.Call call) {
        JsonArray followed = new JsonArray();
        for (JsonElement element : call.state.list("rent_sale_houses")) {
            JsonObject house = element.getAsJsonObject();
            if (str(house, "state").equals(call.param("state")) && focused(house, call.user)) {
                followed.add(view(house, call.user));
            }
        }
        JsonObject info = new JsonObject();
        info.add("rent_list", page(call, followed));
        return ok("获取成功", info);
    }

    /** The option name of a catalogue parameter's id ("" when none). */
    static String optionName(State state, String listing, String param, String id) {
        for (JsonElement group : groups(state, "rent_sale_filters", listing)) {
            if (str(group.getAsJsonObject(), "param").equals(param)) {
                return str(State.find(group.getAsJsonObject().getAsJsonArray("list"), "id", id), "name");
            }
        }
        return "";
    }

    /**
     * EDIT_RENT_SALE (state 1 rent / 2 sale, province_id, city_id, county_id, estate_name, address, expect_price,
     * real_name, phone, gender, rent_type or purpose): keeps an entrust record of the user and lists the house.
     */
    static Object publish(StubServer.Call call) {
        String listing = call.param("state");
        String kind = "1".equals(listing) ? "rent_type" : "purpose";
        for (String name : new String[]{"province_id", "city_id", "county_id", "estate_name", "address", "expect_price",
                "real_name", "phone", "gender", kind}) {
            if (call.param(name).trim().isEmpty()) {
                return reply(0, "请填写完整的房源信息");
            }
        }
        State state = call.state;
        JsonObject record = new JsonObject();
        record.addProperty("id", state.nextId("rent_sale_records"));
        record.addProperty("user_id", str(call.user, "id"));
        record.addProperty("state", listing);
        record.addProperty("province_name", str(state.find("provinces", "id", call.param("province_id")), "name"));
        record.addProperty("city_name", str(state.find("cities", "id", call.param("city_id")), "name"));
        record.addProperty("county_name", str(state.find("counties", "id", call.param("county_id")), "name"));
        record.addProperty("estatename", call.param("estate_name"));
        record.addProperty("address", call.param("address"));
        record.addProperty("expect_price", call.param("expect_price"));
        record.addProperty(kind, optionName(state, listing, kind, call.param(kind)));
        record.addProperty("real_name", call.param("real_name"));
        record.addProperty("gender", "1".equals(call.param("gender")) ? "男" : "女");
        record.addProperty("phone", call.param("phone"));
        record.addProperty("record_time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        state.list("rent_sale_records").add(record);

        JsonObject house = new JsonObject();
        house.addProperty("id", state.nextId("rent_sale_houses"));
        house.addProperty("record_id", str(record, "id"));
        house.addProperty("state", listing);
        house.addProperty("title", call.param("estate_name") + " " + call.param("address"));
        house.addProperty("estatename", call.param("estate_name"));
        house.addProperty("province", str(record, "province_name"));
        house.addProperty("city", str(record, "city_name"));
        house.addProperty("county", str(record, "county_name"));
        house.addProperty("county_id", call.param("county_id"));
        house.addProperty(kind, str(record, kind));
        house.addProperty("1".equals(listing) ? "rent_price" : "expect_price", call.param("expect_price"));
        house.addProperty("phone", call.param("phone"));
        house.addProperty("is_recommend", "0");
        house.add("rent_label", new JsonArray());
        state.list("rent_sale_houses").add(house);
        return reply(1, "发布成功");
    }

    /** RECORD_LIST (state, page, num): {record_list: the user's entrust records of that type}. */
    static Object recordList(StubServer.Call call) {
        JsonArray records = new JsonArray();
        for (JsonElement element : call.state.list("rent_sale_records")) {
            JsonObject record = element.getAsJsonObject();
            if (str(record, "user_id").equals(str(call.user, "id")) && str(record, "state").equals(call.param("state"))) {
                records.add(record);
            }
        }
        JsonObject info = new JsonObject();
        info.add("record_list", page(call, records));
        return ok("获取成功", info);
    }

    /** DEL_RECORD (record_id): deletes the user's entrust record and takes its house off the lists. */
    static Object deleteRecord(StubServer.Call call) {
        JsonObject record = call.state.find("rent_sale_records", "id", call.param("record_id"));
        if (record == null || !str(record, "user_id").equals(str(call.user, "id"))) {
            return reply(0, "委托记录不存在");
        }
        call.state.list("rent_sale_records").remove(record);
        call.state.list("rent_sale_houses").remove(call.state.find("rent_sale_houses", "record_id", str(record, "id")));
        return reply(1, "删除成功");
    }
}
