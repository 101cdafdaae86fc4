// Stand-in for the app's backend server: its in-memory state, seeded from a JSON file (seed.json),
// plus the sessions, captchas and SMS codes the account routes issue.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

public class State {

    /** The seeded data, changed by the calls: lists "provinces", "cities", "counties", "estates", "users". */
    public final JsonObject data;
    /** Token to user id. */
    public final Map<String, String> sessions = new HashMap<>();
    /** Phone to the image captcha last shown for it. */
    public final Map<String, String> captchas = new HashMap<>();
    /** Phone to the SMS code last sent to it. */
    public final Map<String, String> smsCodes = new HashMap<>();
    private final Random random = new SecureRandom();

    State(JsonObject data) {
        this.data = data;
    }

    public static State load(String path) throws IOException {
        try (Reader reader = Files.newBufferedReader(Paths.get(path), StandardCharsets.UTF_8)) {
            return new State(JsonParser.parseReader(reader).getAsJsonObject());
        }
    }

    public JsonArray list(String name) {
        if (!data.has(name)) {
            data.add(name, new JsonArray());
        }
        return data.getAsJsonArray(name);
    }

    /** The first element of the list whose field has the value, or null. */
    public JsonObject find(String listName, String field, String value) {
        return find(list(listName), field, value);
    }

    public static JsonObject find(JsonArray array, String field, String value) {
        for (JsonElement element : array) {
            JsonObject object = element.getAsJsonObject();
            if (value.equals(str(object, field))) {
                return object;
            }
        }
        return null;
    }

    /** One more than the largest numeric id in the list. */
    public String nextId(String listName) {
        int max = 0;
        for (JsonElement element : list(listName)) {
            max = Math.max(max, Integer.parseInt(str(element.getAsJsonObject(), "id")));
        }
        return String.valueOf(max + 1);
    }

    /** The field as text, "" when absent or null. */
    public static String str(JsonObject object, String field) {
        JsonElement value = object == null ? null : object.get(field);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    public JsonObject userByToken(String token) {
        String id = sessions.get(token);
        return id == null ? null : find("users", "id", id);
    }

    public String newToken() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    public String digits(int count) {
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < count; i++) {
            code.append(random.nextInt(10));
        }
        return code.toString();
    }
}
