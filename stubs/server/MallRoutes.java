// Stand-in for the app's backend server: the community mall routes — goods list, product detail, placing an
// order (stock and amounts checked against the server's goods), the online-service link, and a read of the
// user's delivery addresses (the address screens' own routes belong to the addresses area).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import static server.State.str;
import static server.StubServer.ok;
import static server.StubServer.reply;

public class MallRoutes {

    public static void register(StubServer stub) {
        stub.on("/appapi/goods/goodList", MallRoutes::goodList);
        stub.on("/appapi/goods/productDetail", MallRoutes::productDetail);
        stub.on("/appapi/goods/addOrder", MallRoutes::addOrder);
        stub.on("/appapi/index/onlineservice", MallRoutes::onlineService);
        stub.on("/appapi/goods/getUserAdress", MallRoutes::userAddresses);
    }

    /** GOODLIST (type, startIndex = page from 1, pageSize): one page of the goods of that mall type still in stock. */
    static Object goodList(StubServer.Call call) {
        String type = call.param("type").isEmpty() ? "0" : call.param("type");
        int page = Math.max(1, call.intParam("startIndex", 1));
        int size = Math.max(1, call.intParam("pageSize", 10));
        JsonArray list = new JsonArray();
        int matched = 0;
        for (JsonElement element : call.state.list("goods")) {
            JsonObject good = element.getAsJsonObject();
            if (!type.equals(str(good, "type")) || Integer.parseInt(str(good, "stock")) <= 0) {
                continue;
            }
            if (matched >= (page - 1) * size && matched < page * size) {
                JsonObject row = good.deepCopy();
                row.remove("imgs");
                row.remove("type");
                list.add(row);
            }
            matched++;
        }
        JsonObject info = new JsonObject();
        info.add("goodList", list);
        return ok("获取成功", info);
    }

    /** PRODUCT_DETAIL (productId): ProductDetailBean — particulars and the picture list. */
    static Object productDetail(StubServer.Call call) {
        JsonObject good = call.state.find("goods", "product_id", call.param("productId"));
        if (good == null) {
            return reply(0, "商品不存在");
        }
        JsonObject particulars = new JsonObject();
        particulars.addProperty("goodStandardId", str(good, "standardId"));
        particulars.addProperty("pname", str(good, "pname"));
        particulars.addProperty("pdesc", str(good, "pdesc"));
        particulars.add("price", good.get("price"));
        particulars.addProperty("imagePath", str(good, "image_path"));
        particulars.addProperty("batchNum", str(good, "batchNum"));
        particulars.addProperty("stock", str(good, "stock"));
        particulars.addProperty("keyword", str(good, "keyword"));
        particulars.addProperty("num", 0);
        JsonArray images = new JsonArray();
        for (JsonElement url : good.getAsJsonArray("imgs")) {
            JsonObject img = new JsonObject();
            img.add("imgUrl", url);
            images.add(img);
        }
        JsonObject info = new JsonObject();
        info.add("particulars", particulars);
        info.add("imgList", images);
        return ok("获取成功", info);
    }

    /**
     * ADD_ORDER (shopId, payment, postFee, receiver*, goods = JSON list of OrderSubmitBean): checks the receiver,
     * that every product is of that shop with enough stock, and that payment and postFee are what the server's
     * prices give; then takes the stock and records an unpaid order (state "mallOrders"). info.nowOrder = its id.
     */
    static Object addOrder(StubServer.Call call) {
        if (call.param("receiverName").trim().isEmpty() || call.param("mobile").trim().isEmpty()
                || call.param("receiverAddressDtls").trim().isEmpty()) {
            return reply(0, "请填写收货地址");
        }
        JsonArray goods;
        try {
            goods = JsonParser.parseString(call.param("goods")).getAsJsonArray();
        } catch (RuntimeException e) {
            return reply(0, "商品信息有误");
        }
        if (goods.size() == 0) {
            return reply(0, "请添加商品");
        }
        double sum = 0;
        double postFee = 0;
        JsonArray lines = new JsonArray();
        for (JsonElement element : goods) {
            JsonObject item = element.getAsJsonObject();
            JsonObject good = call.state.find("goods", "product_id", str(item, "productId"));
            int num = Integer.parseInt(str(item, "buyNum"));
            if (good == null || !str(good, "shop_id").equals(call.param("shopId"))) {
                return reply(0, "商品不存在");
            }
            if (num <= 0 || num > Integer.parseInt(str(good, "stock"))) {
                return reply(0, str(good, "pname") + "库存不足");
            }
            sum += num * good.get("price").getAsDouble();
            postFee += num * Double.parseDouble(str(good, "send_money"));
            JsonObject line = new JsonObject();
            line.addProperty("product_id", str(good, "product_id"));
            line.addProperty("num", num);
            line.add("price", good.get("price"));
            lines.add(line);
        }
        if (Math.abs(sum - parseMoney(call.param("payment"))) > 0.01
                || Math.abs(postFee - parseMoney(call.param("postFee"))) > 0.01) {
            return reply(0, "订单金额有误");
        }
        for (JsonElement element : lines) {
            JsonObject line = element.getAsJsonObject();
            JsonObject good = call.state.find("goods", "product_id", str(line, "product_id"));
            good.addProperty("stock", String.valueOf(Integer.parseInt(str(good, "stock")) - line.get("num").getAsInt()));
        }
        JsonObject order = new JsonObject();
        order.addProperty("id", call.state.nextId("mallOrders"));
        order.addProperty("user_id", str(call.user, "id"));
        order.addProperty("shop_id", call.param("shopId"));
        order.add("goods", lines);
        order.addProperty("payment", String.format("%.2f", sum));
        order.addProperty("post_fee", String.format("%.2f", postFee));
        for (String field : new String[]{"receiverName", "mobile", "receiverProvince", "receiverCity", "receiverArea",
                "receiverAddressDtls", "buyerNick"}) {
            order.addProperty(field, call.param(field));
        }
        order.addProperty("status", "0");
        call.state.list("mallOrders").add(order);
        JsonObject info = new JsonObject();
        info.addProperty("nowOrder", str(order, "id"));
        return ok("下单成功", info);
    }

    /** ONLINE_SERVICE (GET service_id): the link of that customer-service desk. */
    static Object onlineService(StubServer.Call call) {
        JsonObject desk = call.state.find("onlineServices", "id", call.param("service_id"));
        if (desk == null) {
            return reply(0, "暂无在线客服");
        }
        JsonObject info = new JsonObject();
        info.addProperty("online_url", str(desk, "online_url"));
        return ok("获取成功", info);
    }

    /** GET_USER_ADDRESS: AddressBean — the user's addresses (state "addresses", by user_id). */
    static Object userAddresses(StubServer.Call call) {
        JsonArray list = new JsonArray();
        for (JsonElement element : call.state.list("addresses")) {
            JsonObject address = element.getAsJsonObject();
            if (str(address, "user_id").equals(str(call.user, "id"))) {
                JsonObject row = address.deepCopy();
                row.remove("user_id");
                list.add(row);
            }
        }
        JsonObject info = new JsonObject();
        info.add("userAdress", list);
        return ok("获取成功", info);
    }

    private static double parseMoney(String text) {
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
