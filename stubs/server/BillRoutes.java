// Stand-in for the app's backend server: the bills of the user's current house — property bills (list, detail,
// delete) and heating fees. Bills are paid only through PayRoutes, when a paid result is reported.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static server.State.str;
import static server.StubServer.ok;
import static server.StubServer.reply;

public class BillRoutes {

    public static void register(StubServer stub) {
        stub.on("/appapi/Propertybill/index", BillRoutes::billIndex);
        stub.on("/appapi/Propertybill/dele", BillRoutes::billDelete);
        stub.on("/appapi/Propertybill/bill_list", BillRoutes::billDetail);
        stub.on("/appapi/payorder/heatingFee", BillRoutes::heatingFee);
    }

    /** A bill is open while its status is "1" (unpaid) or "4" (part paid); other statuses are settled. */
    static boolean open(JsonObject bill) {
        String status = str(bill, "status");
        return "1".equals(status) || "4".equals(status);
    }

    /** BILL_INDEX (type 1 open / 2 settled, page, num): one page of the bills of the user's default house. */
    static Object billIndex(StubServer.Call call) {
        boolean wantOpen = call.intParam("type", 1) == 1;
        int page = Math.max(1, call.intParam("page", 1));
        int num = Math.max(1, call.intParam("num", 15));
        JsonArray shown = new JsonArray();
        int matched = 0;
        for (JsonElement element : call.state.list("bills")) {
            JsonObject bill = element.getAsJsonObject();
            if (ownBill(call, bill) && open(bill) == wantOpen) {
                if (matched >= (page - 1) * num && matched < page * num) {
                    shown.add(billView(call.state, bill));
                }
                matched++;
            }
        }
        JsonObject info = new JsonObject();
        info.add("property", shown);
        return ok("获取成功", info);
    }

    /** BILL_DELETE (id): removes a bill of the user's house. */
    static Object billDelete(StubServer.Call call) {
        JsonObject bill = call.state.find("bills", "id", call.param("id"));
        if (!ownBill(call, bill)) {
            return reply(0, "账单不存在");
        }
        call.state.list("bills").remove(bill);
        return ok("删除成功", null);
    }

    /** BILL_LIST (id): one bill with the payments made on it. */
    static Object billDetail(StubServer.Call call) {
        JsonObject bill = call.state.find("bills", "id", call.param("id"));
        if (!ownBill(call, bill)) {
            return reply(0, "账单不存在");
        }
        JsonArray payments = new JsonArray();
        for (JsonElement element : call.state.list("billPayments")) {
            if (str(bill, "id").equals(str(element.getAsJsonObject(), "billid"))) {
                payments.add(element);
            }
        }
        JsonObject info = new JsonObject();
        info.add("property", billView(call.state, bill));
        info.add("property_bill", payments);
        return ok("获取成功", info);
    }

    /** HEATING_FEE (startIndex, pageSize, status 2 unpaid / 1 paid): one page of the heating fees of the user's house. */
    static Object heatingFee(StubServer.Call call) {
        boolean wantPaid = "1".equals(call.param("status"));
        int page = Math.max(1, call.intParam("startIndex", 1));
        int size = Math.max(1, call.intParam("pageSize", 10));
        JsonArray list = new JsonArray();
        int matched = 0;
        for (JsonElement element : call.state.list("heatings")) {
            JsonObject heating = element.getAsJsonObject();
            if (str(heating, "houseid").equals(str(call.user, "defaultHourseid"))
                    && "1".equals(str(heating, "payState")) == wantPaid) {
                if (matched >= (page - 1) * size && matched < page * size) {
                    JsonObject view = heating.deepCopy();
                    JsonObject house = RepairRoutes.houseView(call.state, str(heating, "houseid"));
                    view.addProperty("estateid", str(house, "estateid"));
                    view.addProperty("address", str(house, "address"));
                    view.addProperty("realname", str(call.user, "realname"));
                    list.add(view);
                }
                matched++;
            }
        }
        JsonObject info = new JsonObject();
        info.add("list", list);
        return ok("获取成功", info);
    }

    /** True when the bill exists and belongs to the user's default house. */
    static boolean ownBill(StubServer.Call call, JsonObject bill) {
        return bill != null && str(bill, "houseid").equals(str(call.user, "defaultHourseid"));
    }

    /** A bill in the shape of PayListBean.PayList / PayMemDetailBean.PayMemDetail, with its house as gateway. */
    static JsonObject billView(State state, JsonObject bill) {
        JsonObject view = bill.deepCopy();
        view.addProperty("gateway", str(RepairRoutes.houseView(state, str(bill, "houseid")), "address"));
        if (!view.has("already_price")) {
            view.addProperty("already_price", "0.00");
        }
        return view;
    }
}
