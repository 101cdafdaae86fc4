// Stand-in for the app's backend server: the app version check and the releases' downloads.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import static server.State.str;
import static server.StubServer.ok;
import static server.StubServer.reply;

public class UpdateRoutes {

    public static void register(StubServer stub) {
        stub.open("/appapi/user/queryAppUpdateInfo", UpdateRoutes::updateInfo);
        for (JsonElement element : stub.state.list("app_versions")) {
            JsonObject release = element.getAsJsonObject();
            stub.open(URI.create(str(release, "app_path")).getPath(), call -> apk(release));
        }
    }

    /** A release's app_path: a small package (a zip archive) that holds the release's version and message. */
    static Object apk(JsonObject release) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("assets/release.txt"));
            String text = str(release, "version_num") + "\n" + str(release, "message") + "\n";
            zip.write(text.getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        return bytes.toByteArray();
    }

    /**
     * APP_UPDATE_INFO (versionNum, systemType): code "2" when no seeded release of that system is newer than the
     * caller's version; else code "1" with the newest release, forced (isMust "1") when any release newer than the
     * caller's is marked is_must "1", since the caller would skip it.
     */
    static Object updateInfo(StubServer.Call call) {
        String current = call.param("versionNum");
        JsonObject newest = null;
        boolean must = false;
        for (JsonElement element : call.state.list("app_versions")) {
            JsonObject release = element.getAsJsonObject();
            if (!str(release, "system_type").equals(call.param("systemType"))
                    || compare(str(release, "version_num"), current) <= 0) {
                continue;
            }
            must |= "1".equals(str(release, "is_must"));
            if (newest == null || compare(str(release, "version_num"), str(newest, "version_num")) > 0) {
                newest = release;
            }
        }
        if (newest == null) {
            return reply(2, "已是最新版本");
        }
        JsonObject info = new JsonObject();
        info.addProperty("id", str(newest, "id"));
        info.addProperty("version_num", str(newest, "version_num"));
        info.addProperty("app_path", str(newest, "app_path"));
        info.addProperty("message", str(newest, "message"));
        info.addProperty("time", str(newest, "time"));
        info.addProperty("isMust", must ? "1" : "0");
        return ok("发现新版本", info);
    }

    /** Compares dotted version numbers part by part as numbers ("2.10.0" is newer than "2.9.1"). */
    static int compare(String a, String b) {
        String[] left = a.split("\\.");
        String[] right = b.split("\\.");
        for (int i = 0; i < Math.max(left.length, right.length); i++) {
            int l = i < left.length ? parse(left[i]) : 0;
            int r = i < right.length ? parse(right[i]) : 0;
            if (l != r) {
                return Integer.compare(l, r);
            }
        }
        return 0;
    }

    private static int parse(String part) {
        try {
            return Integer.parseInt(part.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
