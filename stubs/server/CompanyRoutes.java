// Stand-in for the app's backend server: the property-company and local-service routes — service types,
// company lists by type, a company's profile, details, pictures, ranges, business items and evaluations,
// inquiries, and evaluating a service order. Counters and scores are computed from the state.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static server.State.str;
import static server.StubServer.ok;
import static server.StubServer.reply;

public class CompanyRoutes {

    public static void register(StubServer stub) {
        stub.on("/appapi/company/typelist", CompanyRoutes::typeList);
        stub.on("/appapi/company/companylist", CompanyRoutes::companyList);
        stub.on("/appapi/company/servicelist", CompanyRoutes::serviceList);
        stub.on("/appapi/Company/com_list", CompanyRoutes::comList);
        stub.on("/appapi/Company/index", CompanyRoutes::index);
        stub.on("/appapi/Company/details", CompanyRoutes::details);
        stub.on("/appapi/Company/company_img", CompanyRoutes::images);
        stub.on("/appapi/Company/company_material", CompanyRoutes::material);
        stub.on("/appapi/Company/propertygoods", CompanyRoutes::business);
        stub.on("/appapi/Company/propertycomment", CompanyRoutes::comments);
        stub.on("/appapi/Company/updateinquiry", CompanyRoutes::inquiry);
        stub.on("/appapi/Company/order_evaluate", CompanyRoutes::evaluate);
    }

    /** COMPANY_TYPE_LIST: LegalServiceTabBean — the banner and the service types. */
    static Object typeList(StubServer.Call call) {
        JsonObject info = new JsonObject();
        info.add("banner_url", call.state.list("companyBanners").deepCopy());
        info.add("menuslist", call.state.list("companyTypes").deepCopy());
        return ok("获取成功", info);
    }

    /** COMPANY_LIST (pid = service type, keyword, page, num): ServicePartnerBean — the companies of that type. */
    static Object companyList(StubServer.Call call) {
        JsonObject info = new JsonObject();
        info.add("company", companies(call, call.param("pid")));
        return ok("获取成功", info);
    }

    /** COM_LIST (type = service type, 0 for all; keyword, page, num): CompanyDataBean — companies and the types. */
    static Object comList(StubServer.Call call) {
        String type = call.param("type");
        JsonArray types = new JsonArray();
        for (JsonElement element : call.state.list("companyTypes")) {
            JsonObject row = new JsonObject();
            row.addProperty("id", element.getAsJsonObject().get("id").getAsInt());
            row.add("icontitle", element.getAsJsonObject().get("icontitle"));
            types.add(row);
        }
        JsonObject info = new JsonObject();
        info.add("company", companies(call, "0".equals(type) ? "" : type));
        info.add("typelist", types);
        return ok("获取成功", info);
    }

    /** COMPANY_SERVICE_LIST (pid = service type, keyword, page, num): ServiceChildListBean — business items of that type. */
    static Object serviceList(StubServer.Call call) {
        JsonArray all = new JsonArray();
        for (JsonElement element : call.state.list("companies")) {
            JsonObject company = element.getAsJsonObject();
            if (!hasType(company, call.param("pid"))) {
                continue;
            }
            for (JsonElement item : company.getAsJsonArray("business")) {
                if (str(item.getAsJsonObject(), "property_name").contains(call.param("keyword"))) {
                    JsonObject row = item.getAsJsonObject().deepCopy();
                    row.add("img", row.remove("url"));
                    all.add(row);
                }
            }
        }
        JsonObject info = new JsonObject();
        info.add("business", RentSaleRoutes.page(call, all));
        return ok("获取成功", info);
    }

    /** COMPANY_INDEX (companyid): CompanyInfoBean; each view counts in see_number. */
    static Object index(StubServer.Call call) {
        JsonObject company = call.state.find("companies", "id", call.param("companyid"));
        if (company == null) {
            return reply(0, "商家不存在");
        }
        increment(company, "see_number");
        JsonArray ranges = new JsonArray();
        for (JsonElement element : company.getAsJsonArray("ranges")) {
            JsonObject row = new JsonObject();
            row.add("id", element.getAsJsonObject().get("id"));
            row.add("title", element.getAsJsonObject().get("title"));
            ranges.add(row);
        }
        JsonObject view = summary(company);
        view.addProperty("phone", str(company, "phone"));
        view.add("phones", company.get("phones"));
        JsonObject info = new JsonObject();
        info.add("company", view);
        info.add("company_range", ranges);
        return ok("获取成功", info);
    }

    /** DETAILS (id): CompanyDetails — profile, album (imgtype 1), credentials (imgtype 2) and ranges. */
    static Object details(StubServer.Call call) {
        JsonObject company = call.state.find("companies", "id", call.param("id"));
        if (company == null) {
            return reply(0, "商家不存在");
        }
        JsonObject desc = new JsonObject();
        for (String field : new String[]{"id", "companyname", "address", "img", "introducedata", "mtime", "phone"}) {
            desc.addProperty(field, str(company, field));
        }
        JsonObject info = new JsonObject();
        info.add("company", desc);
        info.add("company_img1", pictures(company, "1", true));
        info.add("company_img2", pictures(company, "2", true));
        info.add("company_range", company.getAsJsonArray("ranges").deepCopy());
        return ok("获取成功", info);
    }

    /** COMPANY_IMG (id, imgtype): CompanyPhotoesBean. */
    static Object images(StubServer.Call call) {
        JsonObject company = call.state.find("companies", "id", call.param("id"));
        if (company == null) {
            return reply(0, "商家不存在");
        }
        JsonObject info = new JsonObject();
        info.add("img", pictures(company, call.param("imgtype"), false));
        return ok("获取成功", info);
    }

    /** COMPANY_MATERIAL (id): CompanyRangeListBean — the business ranges with their introductions. */
    static Object material(StubServer.Call call) {
        JsonObject company = call.state.find("companies", "id", call.param("id"));
        if (company == null) {
            return reply(0, "商家不存在");
        }
        JsonArray list = new JsonArray();
        for (JsonElement element : company.getAsJsonArray("ranges")) {
            JsonObject row = element.getAsJsonObject().deepCopy();
            row.remove("id");
            list.add(row);
        }
        JsonObject info = new JsonObject();
        info.add("list", list);
        return ok("获取成功", info);
    }

    /** COMPANY_BUSINESS (id, page, num): CompanyProjectBean — one page of the company's business items. */
    static Object business(StubServer.Call call) {
        JsonObject company = call.state.find("companies", "id", call.param("id"));
        if (company == null) {
            return reply(0, "商家不存在");
        }
        JsonObject info = new JsonObject();
        info.add("business", RentSaleRoutes.page(call, company.getAsJsonArray("business")));
        return ok("获取成功", info);
    }

    /** PROPERTY_COMMENT (id, page, num): CompanyPropertyCommentBean — the company's evaluations, newest first. */
    static Object comments(StubServer.Call call) {
        JsonObject company = call.state.find("companies", "id", call.param("id"));
        if (company == null) {
            return reply(0, "商家不存在");
        }
        JsonArray newestFirst = new JsonArray();
        JsonArray all = company.getAsJsonArray("comments");
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject row = all.get(i).getAsJsonObject().deepCopy();
            row.remove("user_id");
            newestFirst.add(row);
        }
        JsonObject info = new JsonObject();
        info.add("list", RentSaleRoutes.page(call, newestFirst));
        return ok("获取成功", info);
    }

    /** UPDATE_INQUIRY (companyid): one more inquiry for the company. */
    static Object inquiry(StubServer.Call call) {
        JsonObject company = call.state.find("companies", "id", call.param("companyid"));
        if (company == null) {
            return reply(0, "商家不存在");
        }
        increment(company, "inquiry_number");
        return ok("操作成功", null);
    }

    /**
     * ORDER_EVALUATE (orderid, star, content): the user's finished service order gets its evaluation, which
     * joins the company's evaluations; an order is evaluated once.
     */
    static Object evaluate(StubServer.Call call) {
        JsonObject order = call.state.find("serviceOrders", "id", call.param("orderid"));
        if (order == null || !str(order, "user_id").equals(str(call.user, "id"))) {
            return reply(0, "订单不存在");
        }
        if ("1".equals(str(order, "evaluated"))) {
            return reply(0, "该订单已评价");
        }
        double star;
        try {
            star = Double.parseDouble(call.param("star"));
        } catch (NumberFormatException e) {
            star = 0;
        }
        if (star <= 0 || star > 5) {
            return reply(0, "请为服务打分");
        }
        if (call.param("content").trim().isEmpty()) {
            return reply(0, "请输入评价内容");
        }
        JsonObject company = call.state.find("companies", "id", str(order, "company_id"));
        JsonObject comment = new JsonObject();
        comment.addProperty("user_id", str(call.user, "id"));
        comment.addProperty("realname", str(call.user, "realname"));
        comment.addProperty("avatar", str(call.user, "avatar"));
        comment.addProperty("content", call.param("content"));
        comment.addProperty("star", call.param("star"));
        comment.addProperty("ctime", String.valueOf(System.currentTimeMillis() / 1000));
        company.getAsJsonArray("comments").add(comment);
        order.addProperty("evaluated", "1");
        return ok("评价成功", null);
    }

    /** The companies of a service type ("" for all) whose name contains the keyword, one page, as CompanyInfo. */
    private static JsonArray companies(StubServer.Call call, String type) {
        JsonArray all = new JsonArray();
        for (JsonElement element : call.state.list("companies")) {
            JsonObject company = element.getAsJsonObject();
            if ((type.isEmpty() || hasType(company, type)) && str(company, "companyname").contains(call.param("keyword"))) {
                JsonObject view = summary(company);
                JsonArray titles = new JsonArray();
                for (JsonElement range : company.getAsJsonArray("ranges")) {
                    JsonObject title = new JsonObject();
                    title.addProperty("companyid", company.get("id").getAsInt());
                    title.addProperty("id", range.getAsJsonObject().get("id").getAsInt());
                    title.add("title", range.getAsJsonObject().get("title"));
                    titles.add(title);
                }
                view.add("title", titles);
                all.add(view);
            }
        }
        return RentSaleRoutes.page(call, all);
    }

    /** The fields CompanyInfo beans share; fenzhi is the average star of the evaluations ("5.0" with none). */
    private static JsonObject summary(JsonObject company) {
        JsonObject view = new JsonObject();
        for (String field : new String[]{"id", "companyname", "logoIcon", "see_number", "inquiry_number", "deal"}) {
            view.addProperty(field, str(company, field));
        }
        view.addProperty("service_url", "");
        double total = 0;
        JsonArray comments = company.getAsJsonArray("comments");
        for (JsonElement comment : comments) {
            total += Double.parseDouble(str(comment.getAsJsonObject(), "star"));
        }
        view.addProperty("fenzhi", String.format("%.1f", comments.size() == 0 ? 5.0 : total / comments.size()));
        return view;
    }

    private static JsonArray pictures(JsonObject company, String type, boolean withId) {
        JsonArray list = new JsonArray();
        for (JsonElement element : company.getAsJsonArray("imgs")) {
            JsonObject img = element.getAsJsonObject();
            if (type.equals(str(img, "imgtype"))) {
                JsonObject row = new JsonObject();
                if (withId) {
                    row.add("id", img.get("id"));
                }
                row.add("img", img.get("img"));
                list.add(row);
            }
        }
        return list;
    }

    private static boolean hasType(JsonObject company, String type) {
        for (JsonElement element : company.getAsJsonArray("types")) {
            if (element.getAsString().equals(type)) {
                return true;
            }
        }
        return false;
    }

    private static void increment(JsonObject company, String field) {
        company.addProperty(field, String.valueOf(Integer.parseInt(str(company, field)) + 1));
    }
}
