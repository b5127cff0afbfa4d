package com.bribenix.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * STAND-IN routes for the examiner's login: login/ checks a school's index and password against
 * login.json and issues a token; logout/ withdraws it; studentlist/ and studentlistonline/TEXT
 * answer the students of the token's school (all of them, or those whose seat number is TEXT or
 * whose name holds it).
 */
final class LoginRoutes {

    /** Issued token → school index. */
    private static final Map<String, String> TOKENS = new ConcurrentHashMap<>();

    private LoginRoutes() {
    }

    static void register(StandInServer server) {
        server.route("POST", "login/", request -> {
            String index = StandInServer.text(request.body, "school_index");
            String password = StandInServer.text(request.body, "password");
            JsonObject school = school(server, index);
            if (school == null || !school.get("password").getAsString().equals(password)) {
                return StandInServer.Reply.envelope(401, false, "school_index or password does not exist", null);
            }
            String token = UUID.randomUUID().toString();
            TOKENS.put(token, index);
            JsonObject data = new JsonObject();
            data.addProperty("token", token);
            data.addProperty("school_index", index);
            for (String key : new String[]{"district_code", "block_code", "is_password_set", "role"}) {
                data.add(key, school.get(key));
            }
            return StandInServer.Reply.envelope(200, true, "success", data);
        });
        server.route("GET", "logout/", request -> TOKENS.remove(String.valueOf(request.header("Authorization"))) == null
                ? StandInServer.Reply.envelope(401, false, "token not found", null)
                : StandInServer.Reply.envelope(200, true, "user logged out", null));
        server.route("GET", "studentlist/", request -> students(server, request, null));
        server.route("GET", "studentlistonline/", request ->
                students(server, request, request.path.substring("studentlistonline/".length()).trim().toUpperCase(Locale.ROOT)));
    }

    /** The school that the request's token was issued for, or null. */
    static JsonObject tokenSchool(StandInServer server, StandInServer.Request request) {
        String index = TOKENS.get(String.valueOf(request.header("Authorization")));
        return index == null ? null : school(server, index);
    }

    private static StandInServer.Reply students(StandInServer server, StandInServer.Request request, String search) {
        JsonObject school = tokenSchool(server, request);
        if (school == null) {
            return StandInServer.Reply.envelope(401, false, "token not found", null);
        }
        JsonArray found = new JsonArray();
        for (JsonElement element : school.getAsJsonArray("students")) {
            JsonObject student = element.getAsJsonObject();
            if (search == null || student.get("seat_no").getAsString().equals(search)
                    || student.get("student_name").getAsString().toUpperCase(Locale.ROOT).contains(search)) {
                found.add(student);
            }
        }
        if (found.size() == 0) {
            return StandInServer.Reply.envelope(404, false, "student list not found", null);
        }
        JsonObject data = new JsonObject();
        data.add("student_list", found);
        return StandInServer.Reply.envelope(200, true, "success", data);
    }

    private static JsonObject school(StandInServer server, String index) {
        for (JsonElement element : server.data("login").getAsJsonArray("schools")) {
            if (element.getAsJsonObject().get("school_index").getAsString().equals(index)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }
}
