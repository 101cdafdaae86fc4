// Stand-in for the app's backend server: the news and life articles — one page of the list and the article page.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static server.State.str;
import static server.StubServer.ok;

public class ArticleRoutes {

    public static void register(StubServer stub) {
        stub.on("/appapi/article/lifeEverything", ArticleRoutes::lifeEverything);
        stub.open("/appapi/index/article", ArticleRoutes::article);
    }

    /** LIFE_EVERYTHING (startIndex = page number from 1, pageSize): one page of the articles, newest first. */
    static Object lifeEverything(StubServer.Call call) {
        int page = Math.max(1, call.intParam("startIndex", 1));
        int size = Math.max(1, call.intParam("pageSize", 10));
        JsonArray articles = newestFirst(call.state);
        JsonArray lists = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(page * size, articles.size()); i++) {
            lists.add(articles.get(i));
        }
        JsonObject info = new JsonObject();
        info.add("lists", lists);
        return ok("获取成功", info);
    }

    /** The article page (GET id), opened in the app's web view; each opening counts one more read. */
    static Object article(StubServer.Call call) {
        JsonObject article = call.state.find("articles", "id", call.param("id"));
        if (article == null) {
            return NoticeRoutes.page("文章不存在", "", "该文章不存在或已删除");
        }
        article.addProperty("click", article.get("click").getAsInt() + 1);
        return NoticeRoutes.page(str(article, "title"), str(article, "ctime"), str(article, "content"));
    }

    /** All articles in the shape of HomeDataBean.ArticleBean (link in "url"), newest first. */
    static JsonArray newestFirst(State state) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : state.list("articles")) {
            found.add(element.getAsJsonObject());
        }
        found.sort((a, b) -> str(b, "ctime").compareTo(str(a, "ctime")));
        JsonArray sorted = new JsonArray();
        for (JsonObject article : found) {
            JsonObject shown = article.deepCopy();
            shown.remove("content");
            shown.addProperty("url", "http://" + StubServer.HOST + "/appapi/index/article?id=" + str(article, "id"));
            sorted.add(shown);
        }
        return sorted;
    }
}
