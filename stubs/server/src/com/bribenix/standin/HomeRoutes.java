package com.bribenix.standin;

import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

/**
 * STAND-IN routes for the home screen: a student's interest-test result by seat number
 * (POST result/) from the "results" of home.json, answered only once its result_date has come,
 * and the values that the app's remote settings publish (GET remoteconfig/, the "remoteConfig" of
 * home.json).
 */
final class HomeRoutes {

    private static final DateTimeFormatter RESULT_DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private HomeRoutes() {
    }

    static void register(StandInServer server) {
        server.route("POST", "result/", request -> {
            String seat = StandInServer.text(request.body, "seatnumber").trim();
            if (seat.isEmpty()) {
                return StandInServer.Reply.envelope(400, false, "seatnumber value is required", null);
            }
            JsonObject results = server.data("home").getAsJsonObject("results");
            JsonObject result = results.getAsJsonObject(seat.toUpperCase(Locale.ROOT));
            if (result == null) {
                return StandInServer.Reply.envelope(404, false, "result not found", null);
            }
            String date = result.get("result_date").getAsString();
            if (LocalDateTime.now().isBefore(LocalDateTime.parse(date, RESULT_DATE))) {
                JsonObject declared = new JsonObject();
                declared.addProperty("result_date", date);
                return StandInServer.Reply.envelope(403, false, "result not declared", declared);
            }
            return StandInServer.Reply.envelope(200, true, "success", result);
        });
        server.route("GET", "remoteconfig/", request -> StandInServer.Reply.json(200, server.data("home").get("remoteConfig")));
    }
}
