// Stand-in for the app's backend server: the neighbourhood routes — post classes, posts (list, detail, publish with
// pictures), replies to posts and answers to replies, likes, collects, reports, deletes, and the user's own lists.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import static server.State.str;
import static server.StubServer.ok;
import static server.StubServer.reply;

/**
 * Kinds ("state" of the like, delete and report calls): 1 a post, 2 a reply to a post, 3 an answer to a reply.
 * Lists: "neighbor_classes" (seeded), "posts", "replies" (kind 2 or 3, pid = the post or reply answered),
 * "thumbups", "collects", "browses", "reports" ({userid, kind, target}).
 */
public class NeighbourRoutes {

    public static void register(StubServer stub) {
        stub.on("/appapi/neighbor/class_list", NeighbourRoutes::classList);
        stub.on("/appapi/neighbor/posts_list", NeighbourRoutes::postsList);
        stub.on("/appapi/neighbor/posts_info", NeighbourRoutes::postsInfo);
        stub.on("/appapi/neighbor/add_posts", NeighbourRoutes::addPosts);
        stub.on("/appapi/neighbor/posts_reply", NeighbourRoutes::postsReply);
        stub.on("/appapi/neighbor/add_reply", NeighbourRoutes::addReply);
        stub.on("/appapi/neighbor/reply_info", NeighbourRoutes::replyInfo);
        stub.on("/appapi/neighbor/reply_commit", NeighbourRoutes::replyCommit);
        stub.on("/appapi/neighbor/thumbup_status", call -> toggle(call, "thumbups", kind(call), "点赞成功", "取消点赞"));
        stub.on("/appapi/neighbor/collection_status", call -> toggle(call, "collects", "1", "收藏成功", "取消收藏"));
        stub.on("/appapi/neighbor/report", NeighbourRoutes::report);
        stub.on("/appapi/neighbor/delete", NeighbourRoutes::delete);
        stub.on("/appapi/neighbor/own_list", NeighbourRoutes::ownList);
        stub.on("/appapi/neighbor/own_posts", call -> page(call, posts(call, "mine")));
        stub.on("/appapi/neighbor/own_history", call -> page(call, posts(call, call.param("state"))));
        stub.on("/appapi/neighbor/own_reply", NeighbourRoutes::ownReply);
    }

    /** NEIGHBOR_CLASS_LIST: the post classes (NeighbourHoodTabTitleBean). */
    static Object classList(StubServer.Call call) {
        JsonObject info = new JsonObject();
        info.add("class_list", call.state.list("neighbor_classes"));
        return ok("获取成功", info);
    }

    /** POSTS_LIST (page, num, class_id, is_local): the class's posts, newest first; is_local 1 keeps the user's estate's. */
    static Object postsList(StubServer.Call call) {
        List<JsonObject> posts = new ArrayList<>();
        for (JsonObject post : live(call.state, "posts")) {
            if (str(post, "class_id").equals(call.param("class_id")) && (!"1".equals(call.param("is_local"))
                    || str(post, "estateid").equals(str(call.user, "defaultEstateid")))) {
                posts.add(0, post);
            }
        }
        return page(call, posts);
    }

    /** POSTS_INFO (id): the post (counted as browsed by the user) and the count and first replies under it. */
    static Object postsInfo(StubServer.Call call) {
        JsonObject post = find(call.state, "posts", call.param("id"));
        if (post == null) {
            return reply(0, "内容已被删除");
        }
        post.addProperty("browsing_count", post.get("browsing_count").getAsInt() + 1);
        JsonObject browse = mark(call, "browses", "1", str(post, "id"));
        if (browse != null) {
            call.state.list("browses").remove(browse);
        }
        call.state.list("browses").add(newMark(call, "1", str(post, "id")));
        List<JsonObject> replies = new ArrayList<>();
        for (JsonObject reply : replies(call, "2", str(post, "id"))) {
            replies.add(replyView(call, reply));
        }
        JsonObject replyList = pageOf(call, replies, 1, 10);
        replyList.addProperty("count", String.valueOf(replies.size()));
        JsonObject info = new JsonObject();
        info.add("posts_info", postView(call, post));
        info.add("reply_list", replyList);
        return ok("获取成功", info);
    }

    /** ADD_POSTS (class_id, title, info URL-encoded, tmp_file[]): a new post in the class from the user's estate. */
    static Object addPosts(StubServer.Call call) {
        String title = call.param("title").trim();
        String text = decoded(call.param("info")).trim();
        if (title.isEmpty() || text.isEmpty()) {
            return reply(0, "标题和内容不能为空");
        }
        if (find(call.state, "neighbor_classes", call.param("class_id")) == null) {
            return reply(0, "分类不存在");
        }
        JsonObject post = record(call, "posts", text);
        post.addProperty("class_id", call.param("class_id"));
        post.addProperty("title", title);
        post.addProperty("browsing_count", 0);
        post.add("files", RepairRoutes.keepFiles(call));
        return ok("发布成功", null);
    }

    /** POSTS_REPLY (post_id, state 1 by time / 2 by likes / 3 newest first, page, num): the replies the user may see. */
    static Object postsReply(StubServer.Call call) {
        List<JsonObject> replies = replies(call, "2", call.param("post_id"));
        if ("2".equals(call.param("state"))) {
            replies.sort(Comparator.comparingInt(r -> -count(call.state, "thumbups", "2", str(r, "id"))));
        } else if ("3".equals(call.param("state"))) {
            replies.sort(Comparator.comparingInt(r -> -Integer.parseInt(str(r, "id"))));
        }
        return page(call, replies);
    }

    /** ADD_REPLY (pid, info URL-encoded, state 1: pid is a post / 2: pid is a reply, is_secret). */
    static Object addReply(StubServer.Call call) {
        String text = decoded(call.param("info")).trim();
        boolean toPost = "1".equals(call.param("state"));
        JsonObject target = find(call.state, toPost ? "posts" : "replies", call.param("pid"));
        if (text.isEmpty()) {
            return reply(0, "回复内容不能为空");
        }
        if (target == null) {
            return reply(0, "内容已被删除");
        }
        JsonObject reply = record(call, "replies", text);
        reply.addProperty("kind", toPost ? "2" : "3");
        reply.addProperty("pid", call.param("pid"));
        reply.addProperty("post_id", toPost ? str(target, "id") : str(target, "post_id"));
        reply.addProperty("is_secret", "1".equals(call.param("is_secret")) ? "1" : "0");
        return ok("回复成功", null);
    }

    /** REPLY_INFO (reply_id): one reply (NeighbourHoodReplyBean.ReplyBean). */
    static Object replyInfo(StubServer.Call call) {
        JsonObject reply = find(call.state, "replies", call.param("reply_id"));
        return reply == null ? reply(0, "内容已被删除") : ok("获取成功", replyView(call, reply));
    }

    /** REPLY_COMMIT (reply_id, state, page, num): the answers to a reply, in the order given. */
    static Object replyCommit(StubServer.Call call) {
        return page(call, replies(call, "3", call.param("reply_id")));
    }

    /** THUMBUP_STATUS (id, state: kind, absent for a post) and COLLECTION_STATUS (id): the user's mark on or off. */
    static Object toggle(StubServer.Call call, String list, String kind, String on, String off) {
        String target = call.param("id");
        if (find(call.state, "1".equals(kind) ? "posts" : "replies", target) == null) {
            return reply(0, "内容已被删除");
        }
        JsonObject mark = mark(call, list, kind, target);
        if (mark != null) {
            call.state.list(list).remove(mark);
            return ok(off, null);
        }
        call.state.list(list).add(newMark(call, kind, target));
        return ok(on, null);
    }

    /** REPORT (id, info URL-encoded, state: kind): a report on someone's post or reply, kept for the moderators. */
    static Object report(StubServer.Call call) {
        String text = decoded(call.param("info")).trim();
        if (text.isEmpty()) {
            return reply(0, "请输入举报内容");
        }
        JsonObject report = newMark(call, kind(call), call.param("id"));
        report.addProperty("info", text);
        call.state.list("reports").add(report);
        return ok("举报成功", null);
    }

    /** NEIGHBOR_DELETE (id, state: kind): the user's own post, reply or answer is gone. */
    static Object delete(StubServer.Call call) {
        JsonObject item = find(call.state, "1".equals(kind(call)) ? "posts" : "replies", call.param("id"));
        if (item == null || !str(item, "userid").equals(str(call.user, "id"))) {
            return reply(0, "只能删除自己发布的内容");
        }
        item.addProperty("deleted", true);
        return ok("删除成功", null);
    }

    /** OWN_LIST: the user's counts (NeighbourHoodOwnBean.Own). */
    static Object ownList(StubServer.Call call) {
        String me = str(call.user, "id");
        int receivedLikes = 0;
        int receivedReplies = 0;
        int receivedBrowses = 0;
        for (JsonObject post : live(call.state, "posts")) {
            if (str(post, "userid").equals(me)) {
                receivedLikes += count(call.state, "thumbups", "1", str(post, "id"));
                receivedReplies += replies(call, "2", str(post, "id")).size();
                receivedBrowses += post.get("browsing_count").getAsInt();
            }
        }
        JsonObject own = new JsonObject();
        own.addProperty("id", me);
        own.addProperty("user_name", str(call.user, "realname"));
        own.addProperty("estate_name", estateName(call.state, call.user));
        own.addProperty("own_posts", String.valueOf(posts(call, "mine").size()));
        own.addProperty("own_reply", String.valueOf(ownReplies(call).size()));
        own.addProperty("own_collect", String.valueOf(posts(call, "1").size()));
        own.addProperty("own_thumbup", String.valueOf(posts(call, "2").size()));
        own.addProperty("own_browse", String.valueOf(posts(call, "3").size()));
        own.addProperty("received_thumbup", String.valueOf(receivedLikes));
        own.addProperty("received_reply", String.valueOf(receivedReplies));
        own.addProperty("received_browse", String.valueOf(receivedBrowses));
        JsonObject info = new JsonObject();
        info.add("title_list", own);
        return ok("获取成功", info);
    }

    /** OWN_REPLY (page, num): the user's replies and answers, newest first (MyNeighbourHodReplyListBean). */
    static Object ownReply(StubServer.Call call) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject reply : ownReplies(call)) {
            JsonObject post = find(call.state, "posts", str(reply, "post_id"));
            JsonObject row = replyView(call, reply);
            row.addProperty("state", str(reply, "kind"));
            row.addProperty("status", "2");
            row.addProperty("post_id", post == null ? "0" : str(post, "id"));
            row.addProperty("post_title", post == null ? "" : str(post, "title"));
            row.addProperty("class_name", post == null ? "" : str(find(call.state, "neighbor_classes",
                    str(post, "class_id")), "name"));
            rows.add(0, row);
        }
        return ok("获取成功", pageOf(call, rows, 0, 0));
    }

    /** The user's posts ("mine") or the posts the user collected (1), liked (2) or browsed (3), newest first. */
    private static List<JsonObject> posts(StubServer.Call call, String which) {
        String list = "1".equals(which) ? "collects" : "2".equals(which) ? "thumbups" : "browses";
        List<JsonObject> posts = new ArrayList<>();
        for (JsonObject post : live(call.state, "posts")) {
            if ("mine".equals(which) ? str(post, "userid").equals(str(call.user, "id"))
                    : mark(call, list, "1", str(post, "id")) != null) {
                posts.add(0, post);
            }
        }
        return posts;
    }

    private static List<JsonObject> ownReplies(StubServer.Call call) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject reply : live(call.state, "replies")) {
            if (str(reply, "userid").equals(str(call.user, "id"))) {
                mine.add(reply);
            }
        }
        return mine;
    }

    /** The live replies of the kind under the post or reply, oldest first; a secret one only for its writer and the poster. */
    private static List<JsonObject> replies(StubServer.Call call, String kind, String pid) {
        JsonObject post = find(call.state, "posts", pid);
        List<JsonObject> replies = new ArrayList<>();
        for (JsonObject reply : live(call.state, "replies")) {
            if (str(reply, "kind").equals(kind) && str(reply, "pid").equals(pid) && (!"1".equals(str(reply, "is_secret"))
                    || str(reply, "userid").equals(str(call.user, "id")) || str(post, "userid").equals(str(call.user, "id")))) {
                replies.add(reply);
            }
        }
        return replies;
    }

    /** One page (page, num) of posts or replies as the app's beans show them: {list}. */
    private static Object page(StubServer.Call call, List<JsonObject> items) {
        List<JsonObject> views = new ArrayList<>();
        for (JsonObject item : items) {
            views.add(item.has("title") ? postView(call, item) : replyView(call, item));
        }
        return ok("获取成功", pageOf(call, views, 0, 0));
    }

    /** {list, page, num} of the views on the page (page and num from the call, or the ones given when they are not 0). */
    private static JsonObject pageOf(StubServer.Call call, List<JsonObject> views, int page, int num) {
        page = page > 0 ? page : Math.max(1, call.intParam("page", 1));
        num = num > 0 ? num : Math.max(1, call.intParam("num", 10));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * num; i < views.size() && list.size() < num; i++) {
            list.add(views.get(i));
        }
        JsonObject info = new JsonObject();
        info.add("list", list);
        info.addProperty("page", String.valueOf(page));
        info.addProperty("num", String.valueOf(num));
        return info;
    }

    /** A post in the shape of NeighbourHoodItem / PostsInfoBean. */
    private static JsonObject postView(StubServer.Call call, JsonObject post) {
        String id = str(post, "id");
        JsonArray images = new JsonArray();
        for (JsonElement image : RepairRoutes.images(post)) {
            images.add(image.getAsJsonObject().get("imgurl"));
        }
        JsonObject view = author(call, post);
        view.addProperty("title", str(post, "title"));
        view.addProperty("class_name", str(find(call.state, "neighbor_classes", str(post, "class_id")), "name"));
        view.addProperty("status", "2");
        view.addProperty("browsing_count", str(post, "browsing_count"));
        view.addProperty("commit_count", String.valueOf(replies(call, "2", id).size()));
        view.addProperty("thumbup_count", String.valueOf(count(call.state, "thumbups", "1", id)));
        view.addProperty("have_thumbup", mark(call, "thumbups", "1", id) == null ? "0" : "1");
        view.addProperty("collect_count", String.valueOf(count(call.state, "collects", "1", id)));
        view.addProperty("have_collecting", mark(call, "collects", "1", id) == null ? "0" : "1");
        view.addProperty("img_count", String.valueOf(images.size()));
        view.add("img_list", images);
        view.addProperty("is_share", "1");
        view.addProperty("share_url", "http://" + StubServer.HOST + "/appapi/neighbor/share?id=" + id);
        return view;
    }

    /** A reply or answer in the shape of NeighbourHoodReplyBean.ReplyBean. */
    private static JsonObject replyView(StubServer.Call call, JsonObject reply) {
        String id = str(reply, "id");
        JsonObject view = author(call, reply);
        view.addProperty("is_secret", str(reply, "is_secret"));
        view.addProperty("thumbup_count", String.valueOf(count(call.state, "thumbups", str(reply, "kind"), id)));
        view.addProperty("have_thumbup", mark(call, "thumbups", str(reply, "kind"), id) == null ? "0" : "1");
        view.addProperty("commit_count", String.valueOf(replies(call, "3", id).size()));
        return view;
    }

    /** The fields every post and reply shows: id, text, time, writer, the writer's estate and whether it is the user's. */
    private static JsonObject author(StubServer.Call call, JsonObject item) {
        JsonObject writer = call.state.find("users", "id", str(item, "userid"));
        JsonObject view = new JsonObject();
        view.addProperty("id", str(item, "id"));
        view.addProperty("info", str(item, "info"));
        view.addProperty("ctime", str(item, "ctime"));
        view.addProperty("poster_name", str(writer, "realname"));
        view.addProperty("replyer_name", str(writer, "realname"));
        view.addProperty("estate_name", str(call.state.find("estates", "id", str(item, "estateid")), "name"));
        view.addProperty("is_own", str(item, "userid").equals(str(call.user, "id")) ? "1" : "0");
        return view;
    }

    /** A new post or reply of the user, from the user's estate, added to the list. */
    private static JsonObject record(StubServer.Call call, String list, String text) {
        JsonObject item = new JsonObject();
        item.addProperty("id", call.state.nextId(list));
        item.addProperty("userid", str(call.user, "id"));
        item.addProperty("estateid", str(call.user, "defaultEstateid"));
        item.addProperty("info", text);
        item.addProperty("ctime", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        call.state.list(list).add(item);
        return item;
    }

    private static JsonObject newMark(StubServer.Call call, String kind, String target) {
        JsonObject mark = new JsonObject();
        mark.addProperty("userid", str(call.user, "id"));
        mark.addProperty("kind", kind);
        mark.addProperty("target", target);
        return mark;
    }

    /** The user's mark of the kind on the target in the list, or null. */
    private static JsonObject mark(StubServer.Call call, String list, String kind, String target) {
        for (JsonElement element : call.state.list(list)) {
            if (element.equals(newMark(call, kind, target))) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private static int count(State state, String list, String kind, String target) {
        int count = 0;
        for (JsonElement element : state.list(list)) {
            JsonObject mark = element.getAsJsonObject();
            count += str(mark, "kind").equals(kind) && str(mark, "target").equals(target) ? 1 : 0;
        }
        return count;
    }

    /** The call's kind ("state"): 2 a reply, 3 an answer, anything else a post. */
    private static String kind(StubServer.Call call) {
        String state = call.param("state");
        return "2".equals(state) || "3".equals(state) ? state : "1";
    }

    private static List<JsonObject> live(State state, String list) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement element : state.list(list)) {
            if (!element.getAsJsonObject().has("deleted")) {
                items.add(element.getAsJsonObject());
            }
        }
        return items;
    }

    /** The item of the list with the id, unless deleted; null if none. */
    private static JsonObject find(State state, String list, String id) {
        JsonObject item = state.find(list, "id", id);
        return item == null || item.has("deleted") ? null : item;
    }

    private static String estateName(State state, JsonObject user) {
        return str(state.find("estates", "id", str(user, "defaultEstateid")), "name");
    }

    /** The app URL-encodes its texts before posting them; a text that is not encoded stays as it is. */
    private static String decoded(String text) {
        try {
            return URLDecoder.decode(text, "UTF-8");
        } catch (IllegalArgumentException | UnsupportedEncodingException e) {
            return text;
        }
    }
}
