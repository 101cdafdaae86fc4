// Stand-in for the app's backend server: face routes — may the user upload faces (IS_UPLOAD_FACE), the upload
// itself (ASK_UPLOAD_FACE, multipart "file[]"), the user's faces (FACE), deleting one (DEL_FACE) and the images.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import static server.State.str;
import static server.StubServer.ok;
import static server.StubServer.reply;

public class FaceRoutes {

    public static void register(StubServer stub) {
        stub.on("/appapi/doorlock/isUploadFace", FaceRoutes::mayUpload);
        stub.on("/appapi/askdoorlock/uploadFace", FaceRoutes::upload);
        stub.on("/appapi/user/getFace", FaceRoutes::faces);
        stub.on("/appapi/user/delFace", FaceRoutes::delete);
        stub.open("/appapi/user/faceImage", call -> {
            JsonObject face = call.state.find("faces", "id", call.param("id"));
            return Base64.getDecoder().decode(face == null ? "" : str(face, "image"));
        });
    }

    /** IS_UPLOAD_FACE: residents with a bound house may; guest 1 lets owners upload visitors' faces too. */
    static Object mayUpload(StubServer.Call call) {
        int guest = -1;
        for (JsonElement element : call.state.list("bindings")) {
            JsonObject binding = element.getAsJsonObject();
            if (str(binding, "userid").equals(str(call.user, "id"))) {
                guest = Math.max(guest, "2".equals(str(binding, "type")) ? 1 : 0);
            }
        }
        if (guest < 0) {
            return reply(0, "请先认证房屋");
        }
        JsonObject info = new JsonObject();
        info.addProperty("guest", guest);
        return ok("获取成功", info);
    }

    /** ASK_UPLOAD_FACE (facetype Y owner / F visitor, sign, file[]): stores each picture as one face of the user. */
    static Object upload(StubServer.Call call) {
        String facetype = call.param("facetype");
        List<byte[]> files = call.fileContents;
        if (!facetype.matches("[YF]") || files.isEmpty()) {
            return reply(0, "请选择人脸照片");
        }
        for (byte[] file : files) {
            JsonObject face = new JsonObject();
            String id = call.state.nextId("faces");
            face.addProperty("id", id);
            face.addProperty("userid", str(call.user, "id"));
            face.addProperty("facetype", facetype);
            face.addProperty("ctime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
            face.addProperty("image", Base64.getEncoder().encodeToString(file));
            call.state.list("faces").add(face);
        }
        return ok("上传成功", null);
    }

    /** FACE: {list: [{id, imgurl, status, ctime, overdue, facetype}]} of the user's faces. */
    static Object faces(StubServer.Call call) {
        JsonArray list = new JsonArray();
        for (JsonElement element : call.state.list("faces")) {
            JsonObject face = element.getAsJsonObject();
            if (str(face, "userid").equals(str(call.user, "id"))) {
                JsonObject item = new JsonObject();
                item.addProperty("id", str(face, "id"));
                item.addProperty("imgurl", "http://" + StubServer.HOST + "/appapi/user/faceImage?id=" + str(face, "id"));
                item.addProperty("status", "1");
                item.addProperty("ctime", str(face, "ctime"));
                item.addProperty("overdue", "N");
                item.addProperty("facetype", str(face, "facetype"));
                list.add(item);
            }
        }
        JsonObject info = new JsonObject();
        info.add("list", list);
        return ok("获取成功", info);
    }

    /** DEL_FACE (id): removes one of the user's faces. */
    static Object delete(StubServer.Call call) {
        JsonObject face = call.state.find("faces", "id", call.param("id"));
        if (face == null || !str(face, "userid").equals(str(call.user, "id"))) {
            return reply(0, "人脸不存在");
        }
        call.state.list("faces").remove(face);
        return ok("删除成功", null);
    }
}
