// Stand-in for the app's backend server: the H5 pages the app shows in its WebViews — the orders tab
// (group_buying/order_types), a service item's page (service_center/goods_list), a mall product's page for the
// goods banners (goods/goods_page), an H5 service type's page (its tourl), a shared neighbourhood post
// (neighbor/share), the download page the invitation link names (download.html) and the seed's documents
// (agreement, privacy, guide, about) at their paths on any host name. They are plain HTML built from the state;
// their buttons call the app's JavaScript bridge, window.WebViewJavascriptBridge.callHandler(name, json), with the
// handler name in data-handler and the JSON argument in data-args. The token comes in the query.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URI;

import static server.State.str;

public class WebPages {

    public static void register(StubServer stub) {
        stub.open("/appapi/group_buying/order_types", WebPages::orders);
        stub.open("/appapi/service_center/goods_list", WebPages::serviceGoods);
        stub.open("/appapi/neighbor/share", WebPages::sharedPost);
        stub.open("/appapi/goods/goods_page", WebPages::goods);
        stub.open("/download.html", WebPages::download);
        for (JsonElement element : stub.state.list("companyTypes")) {
            JsonObject type = element.getAsJsonObject();
            if ("1".equals(str(type, "ish5"))) {
                stub.open(URI.create(str(type, "tourl")).getPath(), call -> serviceType(call, type));
            }
        }
        for (JsonElement element : stub.state.list("documents")) {
            JsonObject document = element.getAsJsonObject();
            for (JsonElement path : document.getAsJsonArray("paths")) {
                stub.open(path.getAsString(), call -> document(document));
            }
        }
    }

    /** The orders tab (token): the user's service orders; a finished one not yet evaluated offers "评价". */
    static Object orders(StubServer.Call call) {
        JsonObject user = call.state.userByToken(call.param("token"));
        if (user == null) {
            return page("我的订单", "<p>登录已失效，请重新登录</p>");
        }
        StringBuilder body = new StringBuilder();
        for (JsonElement element : call.state.list("serviceOrders")) {
            JsonObject order = element.getAsJsonObject();
            if (!str(order, "user_id").equals(str(user, "id"))) {
                continue;
            }
            JsonObject company = call.state.find("companies", "id", str(order, "company_id"));
            JsonObject goTo = new JsonObject();
            goTo.addProperty("id", str(company, "id"));
            body.append("<div class=\"order\"><p>").append(escape(str(order, "title"))).append(" ¥")
                    .append(escape(str(order, "money"))).append("</p>")
                    .append(button("goToCompany", goTo, str(company, "companyname")));
            if ("2".equals(str(order, "status")) && !"1".equals(str(order, "evaluated"))) {
                JsonObject evaluate = new JsonObject();
                evaluate.addProperty("img_url", str(company, "logoIcon"));
                evaluate.addProperty("company_title", str(company, "companyname"));
                evaluate.addProperty("order_id", str(order, "id"));
                body.append(button("orderEvaluate", evaluate, "评价"));
            }
            body.append("</div>\n");
        }
        return page("我的订单", body.length() == 0 ? "<p>暂无订单</p>" : body.toString());
    }

    /** A service item's page (property_id, order_type): the item, its company, and sharing it. */
    static Object serviceGoods(StubServer.Call call) {
        for (JsonElement element : call.state.list("companies")) {
            JsonObject company = element.getAsJsonObject();
            JsonObject item = State.find(company.getAsJsonArray("business"), "id", call.param("property_id"));
            if (item == null) {
                continue;
            }
            JsonObject share = new JsonObject();
            share.addProperty("url", "http://" + StubServer.HOST + "/appapi/service_center/goods_list?property_id="
                    + str(item, "id"));
            share.addProperty("title", str(item, "property_name"));
            share.addProperty("content", str(item, "describe"));
            share.addProperty("img", str(item, "url"));
            JsonObject goTo = new JsonObject();
            goTo.addProperty("id", str(company, "id"));
            return page(str(item, "property_name"), "<p>" + escape(str(item, "describe")) + "</p><p>¥"
                    + escape(str(item, "price")) + "</p>\n" + button("goToCompany", goTo, str(company, "companyname"))
                    + button("shareFromApp", share, "分享"));
        }
        return page("服务", "<p>该服务已下架</p>");
    }

    /** A mall product's page (product_id): name, packing, price, description (HTML) and pictures. */
    static Object goods(StubServer.Call call) {
        JsonObject good = call.state.find("goods", "product_id", call.param("product_id"));
        if (good == null) {
            return page("商品", "<p>该商品已下架</p>");
        }
        StringBuilder body = new StringBuilder("<h1>").append(escape(str(good, "pname"))).append("</h1>\n<p>")
                .append(escape(str(good, "keyword"))).append("</p>\n<p>¥").append(escape(str(good, "price")))
                .append("</p>\n").append(str(good, "pdesc")).append("\n");
        for (JsonElement image : good.getAsJsonArray("imgs")) {
            body.append("<img src=\"").append(escape(image.getAsString())).append("\">\n");
        }
        return page(str(good, "pname"), body.toString());
    }

    /** The download page: a link to the app_path of the newest Android release (system_type "1"). */
    static Object download(StubServer.Call call) {
        JsonObject newest = null;
        for (JsonElement element : call.state.list("app_versions")) {
            JsonObject release = element.getAsJsonObject();
            if ("1".equals(str(release, "system_type")) && (newest == null
                    || UpdateRoutes.compare(str(release, "version_num"), str(newest, "version_num")) > 0)) {
                newest = release;
            }
        }
        if (newest == null) {
            return page("下载", "<p>暂无可下载的版本</p>");
        }
        return page("下载", "<p><a href=\"" + escape(str(newest, "app_path")) + "\">下载 "
                + escape(str(newest, "version_num")) + " 版</a></p>\n<p>" + escape(str(newest, "message")) + "</p>\n");
    }

    /** A shared neighbourhood post (id), for anyone with the link: title, writer, community, time, text and pictures. */
    static Object sharedPost(StubServer.Call call) {
        JsonObject post = call.state.find("posts", "id", call.param("id"));
        if (post == null || post.has("deleted")) {
            return page("安心邻里", "<p>该内容不存在或已被删除</p>");
        }
        JsonObject writer = call.state.find("users", "id", str(post, "userid"));
        StringBuilder body = new StringBuilder("<h1>").append(escape(str(post, "title"))).append("</h1>\n<p>")
                .append(escape(str(writer, "realname"))).append(" · ")
                .append(escape(str(call.state.find("estates", "id", str(post, "estateid")), "name"))).append(" · ")
                .append(escape(str(post, "ctime"))).append("</p>\n<p>").append(escape(str(post, "info"))).append("</p>\n");
        for (JsonElement image : RepairRoutes.images(post)) {
            body.append("<img src=\"").append(escape(str(image.getAsJsonObject(), "imgurl"))).append("\">\n");
        }
        return page(str(post, "title"), body.toString());
    }

    /** An H5 service type's page: the companies of that type with their introduction, address and phones. */
    static Object serviceType(StubServer.Call call, JsonObject type) {
        StringBuilder body = new StringBuilder();
        for (JsonElement element : call.state.list("companies")) {
            JsonObject company = element.getAsJsonObject();
            if (!company.getAsJsonArray("types").contains(type.get("id"))) {
                continue;
            }
            body.append("<div class=\"company\"><h2>").append(escape(str(company, "companyname"))).append("</h2><p>")
                    .append(escape(str(company, "introducedata"))).append("</p><p>")
                    .append(escape(str(company, "address"))).append("</p>");
            for (JsonElement phone : company.getAsJsonArray("phones")) {
                body.append("<p><a href=\"tel:").append(escape(phone.getAsString())).append("\">")
                        .append(escape(phone.getAsString())).append("</a></p>");
            }
            body.append("</div>\n");
        }
        return page(str(type, "icontitle"), body.length() == 0 ? "<p>暂无服务商入驻</p>" : body.toString());
    }

    /** A seeded document (agreement, privacy policy, guide, about): its title and paragraphs. */
    static Object document(JsonObject document) {
        StringBuilder body = new StringBuilder("<h1>").append(escape(str(document, "title"))).append("</h1>\n");
        for (JsonElement paragraph : document.getAsJsonArray("paragraphs")) {
            body.append("<p>").append(escape(paragraph.getAsString())).append("</p>\n");
        }
        return page(str(document, "title"), body.toString());
    }

    private static String button(String handler, JsonObject args, String label) {
        return "<button data-handler=\"" + handler + "\" data-args='" + escape(args.toString())
                + "' onclick=\"WebViewJavascriptBridge.callHandler(this.dataset.handler, this.dataset.args)\">"
                + escape(label) + "</button>\n";
    }

    private static String page(String title, String body) {
        return "<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\"><title>" + escape(title) + "</title></head><body>\n"
                + body + "</body></html>\n";
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("'", "&#39;");
    }
}
