// Stand-in for the app's backend server: checkout — orders created before a payment, and the payment results the
// app reports afterwards. A bill, fee or mall order is paid only when a paid result is reported, never when its
// order is made.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;

import static server.State.str;
import static server.StubServer.ok;
import static server.StubServer.reply;

public class PayRoutes {

    public static void register(StubServer stub) {
        stub.on("/appapi/Propertybill/order_pay", PayRoutes::billOrder);
        stub.on("/appapi/Propertybill/pay_callback", PayRoutes::billPayCallback);
        stub.on("/appapi/index/pay_callback", PayRoutes::payCallback);
        stub.on("/appapi/payorder/payHeatingOrder", PayRoutes::heatingOrder);
        stub.on("/appapi/payorder/commodityPay", PayRoutes::commodityOrder);
        stub.on("/appapi/payorder/addInnerOrder", PayRoutes::innerOrder);
        stub.on("/appapi/payorder/frontCallback", PayRoutes::frontCallback);
    }

    /** BILL_ORDER_PAY (order_id = bill id, pay_type 1 Alipay / 2 WeChat): a new unpaid order for an open bill. */
    static Object billOrder(StubServer.Call call) {
        JsonObject bill = call.state.find("bills", "id", call.param("order_id"));
        if (!BillRoutes.ownBill(call, bill)) {
            return reply(0, "账单不存在");
        }
        if (!BillRoutes.open(bill)) {
            return reply(0, "账单已结清");
        }
        JsonObject order = new JsonObject();
        String id = call.state.nextId("billOrders");
        order.addProperty("id", id);
        order.addProperty("billid", str(bill, "id"));
        order.addProperty("pay_type", call.intParam("pay_type", 1));
        order.addProperty("payordernum", "BP" + id + call.state.digits(8));
        order.addProperty("paid", false);
        call.state.list("billOrders").add(order);
        JsonObject info = new JsonObject();
        info.addProperty("orderid", id);
        info.addProperty("payordernum", str(order, "payordernum"));
        info.addProperty("pay_type", call.intParam("pay_type", 1));
        return ok("下单成功", info);
    }

    /** BILL_PAY_CALLBACK (order_id = bill id, pay_type): the app reports the bill's last order of that pay type paid. */
    static Object billPayCallback(StubServer.Call call) {
        JsonObject order = null;
        for (JsonElement element : call.state.list("billOrders")) {
            JsonObject each = element.getAsJsonObject();
            if (str(each, "billid").equals(call.param("order_id")) && str(each, "pay_type").equals(call.param("pay_type"))) {
                order = each;
            }
        }
        return billPaid(call, order);
    }

    /** PAY_CALLBACK (order_id, pay_type, type 2 = bill order): the app reports a WeChat payment of the order made. */
    static Object payCallback(StubServer.Call call) {
        if (!"2".equals(call.param("type"))) {
            return reply(0, "订单不存在");
        }
        return billPaid(call, call.state.find("billOrders", "id", call.param("order_id")));
    }

    /** The order is paid: its bill is settled and the payment is listed on it. */
    private static Object billPaid(StubServer.Call call, JsonObject order) {
        JsonObject bill = order == null ? null : call.state.find("bills", "id", str(order, "billid"));
        if (!BillRoutes.ownBill(call, bill)) {
            return reply(0, "订单不存在");
        }
        if (!order.get("paid").getAsBoolean()) {
            order.addProperty("paid", true);
            bill.addProperty("status", "2");
            bill.addProperty("already_price", str(bill, "actual_price"));
            JsonObject payment = new JsonObject();
            payment.addProperty("id", call.state.nextId("billPayments"));
            payment.addProperty("billid", str(bill, "id"));
            payment.addProperty("price", str(bill, "actual_price"));
            payment.addProperty("pay_type", str(order, "pay_type"));
            payment.addProperty("pay_type_name", "1".equals(str(order, "pay_type")) ? "支付宝" : "微信");
            payment.addProperty("payctime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            payment.addProperty("ordernum", str(order, "payordernum"));
            call.state.list("billPayments").add(payment);
        }
        return ok("支付成功", null);
    }

    /** PAY_HEATING (id): a payable for an unpaid heating fee of the user's house, to be ordered by ADD_INNER_ORDER. */
    static Object heatingOrder(StubServer.Call call) {
        JsonObject heating = call.state.find("heatings", "id", call.param("id"));
        if (heating == null || !str(heating, "houseid").equals(str(call.user, "defaultHourseid"))) {
            return reply(0, "账单不存在");
        }
        if ("1".equals(str(heating, "payState"))) {
            return reply(0, "该费用已缴纳");
        }
        JsonObject payable = new JsonObject();
        String id = call.state.nextId("payables");
        payable.addProperty("id", id);
        payable.addProperty("payNum", "NQ" + id + call.state.digits(8));
        payable.addProperty("heatingid", str(heating, "id"));
        payable.addProperty("amount", heating.get("payMoney").getAsDouble());
        call.state.list("payables").add(payable);
        JsonObject info = new JsonObject();
        info.addProperty("orderId", str(heating, "id"));
        info.addProperty("payNum", str(payable, "payNum"));
        info.addProperty("notifyservicename", "heating");
        info.addProperty("notifytransname", "paid");
        info.addProperty("notifyparameters", str(heating, "id"));
        return ok("获取成功", info);
    }

    /**
     * COMMODITY_PAY (orderCode = mall order id, shopId): a payable for the user's unpaid mall order, to be ordered by
     * ADD_INNER_ORDER; the shop (the company of that id) is the payee.
     */
    static Object commodityOrder(StubServer.Call call) {
        JsonObject order = call.state.find("mallOrders", "id", call.param("orderCode"));
        if (order == null || !str(order, "user_id").equals(str(call.user, "id"))
                || !str(order, "shop_id").equals(call.param("shopId"))) {
            return reply(0, "订单不存在");
        }
        if (!"0".equals(str(order, "status"))) {
            return reply(0, "订单已支付");
        }
        JsonObject shop = call.state.find("companies", "id", str(order, "shop_id"));
        JsonObject payable = new JsonObject();
        String id = call.state.nextId("payables");
        payable.addProperty("id", id);
        payable.addProperty("payNum", "SP" + id + call.state.digits(8));
        payable.addProperty("mallorderid", str(order, "id"));
        payable.addProperty("amount", Double.parseDouble(str(order, "payment")));
        call.state.list("payables").add(payable);
        JsonObject medium = new JsonObject();
        medium.addProperty("notifyservicename", "mall");
        medium.addProperty("notifytransname", "paid");
        medium.addProperty("notifyparameters", str(order, "id"));
        JsonObject payee = new JsonObject();
        payee.addProperty("toUserId", str(shop, "id"));
        payee.addProperty("toRealName", str(shop, "companyname"));
        JsonObject info = new JsonObject();
        info.addProperty("payNum", str(payable, "payNum"));
        info.add("mediumInfo", medium);
        info.add("shopInfo", payee);
        return ok("获取成功", info);
    }

    /** ADD_INNER_ORDER (payType 5 Alipay / 7 WeChat, orderId = payNum, transAmount): a payment of the payable. */
    static Object innerOrder(StubServer.Call call) {
        JsonObject payable = call.state.find("payables", "payNum", call.param("orderId"));
        if (payable == null) {
            return reply(0, "订单不存在");
        }
        double amount;
        try {
            amount = Double.parseDouble(call.param("transAmount"));
        } catch (NumberFormatException e) {
            amount = -1;
        }
        if (Math.abs(amount - payable.get("amount").getAsDouble()) > 0.001) {
            return reply(0, "支付金额有误");
        }
        JsonObject payment = new JsonObject();
        String payId = call.state.nextId("payments");
        payment.addProperty("id", payId);
        payment.addProperty("payNum", str(payable, "payNum"));
        payment.addProperty("payType", call.param("payType"));
        payment.addProperty("thirdOrderId", "T" + payId + call.state.digits(10));
        payment.addProperty("paid", false);
        call.state.list("payments").add(payment);
        JsonObject info = new JsonObject();
        info.addProperty("payId", payId);
        info.addProperty("orderid", str(payable, "payNum"));
        info.addProperty("thirdOrderId", str(payment, "thirdOrderId"));
        info.addProperty("orderString", "5".equals(call.param("payType"))
                ? "out_trade_no=" + str(payment, "thirdOrderId") + "&total_amount=" + call.param("transAmount")
                + "&subject=" + call.param("productName")
                : str(payment, "thirdOrderId"));
        return ok("下单成功", info);
    }

    /**
     * FRONT_CALLBACK (payId, flag 1 Alipay / 3 WeChat, code, out_trade_no, msg, trade_no, paysystemtime): the result is
     * stored on the payment; only a paid result (Alipay code 10000, WeChat code 0) pays the heating fee or mall order.
     */
    static Object frontCallback(StubServer.Call call) {
        JsonObject payment = call.state.find("payments", "id", call.param("payId"));
        if (payment == null) {
            return reply(0, "订单不存在");
        }
        JsonObject result = new JsonObject();
        for (String name : new String[]{"flag", "code", "out_trade_no", "msg", "trade_no", "paysystemtime"}) {
            result.addProperty(name, call.param(name));
        }
        payment.add("result", result);
        boolean paid = "1".equals(call.param("flag")) ? "10000".equals(call.param("code"))
                : "3".equals(call.param("flag")) && "0".equals(call.param("code"));
        if (paid && !payment.get("paid").getAsBoolean()) {
            payment.addProperty("paid", true);
            JsonObject payable = call.state.find("payables", "payNum", str(payment, "payNum"));
            JsonObject heating = call.state.find("heatings", "id", str(payable, "heatingid"));
            if (heating != null) {
                heating.addProperty("payState", "1");
            }
            JsonObject order = call.state.find("mallOrders", "id", str(payable, "mallorderid"));
            if (order != null) {
                order.addProperty("status", "1");
            }
        }
        return ok("已记录", null);
    }
}
