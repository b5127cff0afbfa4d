package com.bribenix.standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * STAND-IN routes for the interest test's results: uploadexam/ takes one student's test from the
 * examiner of the token's school and stores it against the seat number; from then on the student
 * lists of LoginRoutes give that student as tested. A seat number that is not among the school's
 * students (login.json) is refused with the message the app handles; a second upload of a stored
 * test keeps the first and answers success, so the app marks it uploaded.
 */
final class TestRoutes {

    /** Seat number → the first upload received for it. */
    private static final Map<String, JsonObject> UPLOADS = new ConcurrentHashMap<>();

    private TestRoutes() {
    }

    static void register(StandInServer server) {
        server.route("POST", "uploadexam/", request -> {
            JsonObject school = LoginRoutes.tokenSchool(server, request);
            if (school == null) {
                return StandInServer.Reply.envelope(401, false, "token not found", null);
            }
            String seat = StandInServer.text(request.body, "seat_no");
            for (JsonElement element : school.getAsJsonArray("students")) {
                JsonObject student = element.getAsJsonObject();
                if (student.get("seat_no").getAsString().equals(seat)) {
                    UPLOADS.putIfAbsent(seat, request.body);
                    student.addProperty("is_test_given", true);
                    return StandInServer.Reply.envelope(200, true, "success", null);
                }
            }
            return StandInServer.Reply.envelope(404, false, "seat number does not exists", null);
        });
    }
}
