package com.bribenix.standin;

import com.google.gson.JsonObject;

import java.time.LocalDate;

/**
 * STAND-IN routes for the app's start: the exam-date flags that SplashScreen asks for.
 */
final class AppRoutes {

    private AppRoutes() {
    }

    static void register(StandInServer server) {
        // The test is open between test_from and test_to; results are out from result_from on.
        server.route("GET", "examresultstatus/", request -> {
            JsonObject exam = server.data("app").getAsJsonObject("exam");
            if (exam == null || !exam.has("test_from")) {
                // An error code, as SplashScreen reads "date not declare" from an error body.
                return StandInServer.Reply.envelope(400, false, "date not declare", null);
            }
            LocalDate today = LocalDate.now();
            JsonObject flags = new JsonObject();
            flags.addProperty("test_flag", !today.isBefore(date(exam, "test_from")) && !today.isAfter(date(exam, "test_to")));
            flags.addProperty("result_flag", !today.isBefore(date(exam, "result_from")));
            return StandInServer.Reply.envelope(200, true, "success", flags);
        });
    }

    private static LocalDate date(JsonObject exam, String key) {
        return LocalDate.parse(exam.get(key).getAsString());
    }
}
