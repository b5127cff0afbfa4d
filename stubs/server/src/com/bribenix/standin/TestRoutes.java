package com.bribenix.standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * STAND-IN routes for the interest test's results: uploadexam/ takes one student's test from the
 * examiner of the token's school and marks that student as tested in the student lists of
 * LoginRoutes. A seat number that is not among the school's students (login.json)
 * is refused with the message the app handles; a second upload answers success again, so the app
 * marks it uploaded.
 */
final class TestRoutes {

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
                    student.addProperty("is_test_given", true);
                    return StandInServer.Reply.envelope(200, true, "success", null);
                }
            }
            return StandInServer.Reply.envelope(404, false, "seat number does not exists", null);
        });
    }
}
