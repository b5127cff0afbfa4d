package com.bribenix.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * STAND-IN routes for the admin and coordinator reports: schooldata/ answers the schools of a
 * district in reports.json; districtwisedevice/ one row per district summed from its schools
 * (aptitude and interest tests, schools logged in, devices); gjcareermitraportal/
 * districtcoursereportssc and districtcoursereporthsc, for each course of that path in
 * institutes.json, how many of the district's institutes teach it. Each call needs a token that
 * login/ issued to an admin; schooldata/ also serves the coordinator of that district.
 */
final class ReportRoutes {

    private ReportRoutes() {
    }

    static void register(StandInServer server) {
        server.route("POST", "schooldata/", request -> {
            String district = district(request);
            StandInServer.Reply refused = refuse(server, request, district);
            if (refused != null) {
                return refused;
            }
            JsonObject found = find(server, district);
            if (found == null) {
                return StandInServer.Reply.envelope(404, false, "district not found", null);
            }
            JsonObject data = new JsonObject();
            data.add("schools", found.getAsJsonArray("schools"));
            return StandInServer.Reply.envelope(200, true, "ok", data);
        });
        server.route("GET", "districtwisedevice/", request -> {
            StandInServer.Reply refused = refuse(server, request, null);
            if (refused != null) {
                return refused;
            }
            JsonArray reports = new JsonArray();
            for (JsonElement element : server.data("reports").getAsJsonArray("districts")) {
                JsonObject row = new JsonObject();
                int[] sums = new int[4];
                for (JsonElement school : element.getAsJsonObject().getAsJsonArray("schools")) {
                    JsonObject s = school.getAsJsonObject();
                    sums[0] += s.get("aptitude").getAsInt();
                    sums[1] += s.get("interest").getAsInt();
                    sums[2] += s.get("login").getAsBoolean() ? 1 : 0;
                    sums[3] += s.get("totaldevice").getAsInt();
                }
                row.add("DistrictName", element.getAsJsonObject().get("district"));
                row.addProperty("aptitude", sums[0]);
                row.addProperty("interest", sums[1]);
                row.addProperty("schools", sums[2]);
                row.addProperty("total", sums[3]);
                reports.add(row);
            }
            JsonObject data = new JsonObject();
            data.add("reports", reports);
            return StandInServer.Reply.envelope(200, true, "ok", data);
        });
        server.portal("districtcoursereportssc", request -> interest(server, request, 1));
        server.portal("districtcoursereporthsc", request -> interest(server, request, 2));
    }

    /** The district's course rows of the path (1 after SSC, 2 after HSC). */
    private static StandInServer.Reply interest(StandInServer server, StandInServer.Request request, int path) {
        String district = district(request);
        StandInServer.Reply refused = refuse(server, request, null);
        if (refused != null) {
            return refused;
        }
        if (find(server, district) == null) {
            return StandInServer.Reply.envelope(404, false, "district not found", null);
        }
        JsonObject institutes = server.data("institutes");
        JsonArray result = new JsonArray();
        for (JsonElement element : institutes.getAsJsonArray("courses")) {
            JsonObject course = element.getAsJsonObject();
            if (course.get("path").getAsInt() != path) {
                continue;
            }
            JsonObject row = new JsonObject();
            row.add("interestname", InstituteRoutes.find(server, "interests", "interestid",
                    course.get("interest").getAsInt()).get("interestname"));
            row.add("coursename", course.get("coursename"));
            row.addProperty("institutecount",
                    InstituteRoutes.matches(server, path, course.get("courseid").getAsInt(), 0, district, null).size());
            result.add(row);
        }
        JsonObject data = new JsonObject();
        data.add("result", result);
        return StandInServer.Reply.envelope(200, true, "ok", data);
    }

    /**
     * The refusal for a request whose token login/ did not issue, or issued to a user who may not
     * see it: anyone but an admin, save the coordinator of the district asked for.
     */
    private static StandInServer.Reply refuse(StandInServer server, StandInServer.Request request, String district) {
        JsonObject user = LoginRoutes.tokenSchool(server, request);
        if (user == null) {
            return StandInServer.Reply.envelope(401, false, "token not found", null);
        }
        String role = user.get("role").getAsString();
        boolean own = district != null && role.equals("coordinator") && user.get("district_code").getAsString().equalsIgnoreCase(district);
        return role.equals("admin") || own ? null : StandInServer.Reply.envelope(403, false, "invalid user", null);
    }

    private static JsonObject find(StandInServer server, String district) {
        for (JsonElement element : server.data("reports").getAsJsonArray("districts")) {
            if (element.getAsJsonObject().get("district").getAsString().equalsIgnoreCase(district)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private static String district(StandInServer.Request request) {
        return StandInServer.text(request.content(), "district");
    }
}
