package com.bribenix.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;

/**
 * STAND-IN routes for the institute search (SearchInstitute, InstituteList, InstituteInfo): the
 * interests, districts, courses, trades and institutes of institutes.json, filtered by what each
 * POST gjcareermitraportal/ activity sends. Path 1 (after 10th) has the plain activity names,
 * path 2 (higher education) the "h" ones; a course belongs to one path. Institute searches come in
 * pages of ten with the total "count" and a "next" link ending in "?page=N".
 */
final class InstituteRoutes {

    private static final int PAGE_SIZE = 10;

    /** The search activities of path 1 and path 2, and the filters each reads from the body. */
    private static final String[][] SEARCHES = {
            {"cWinstitute", "hCourseWInstitute", "course"},
            {"cDWiseinstitute", "hCourseDistrictWInstitute", "course district"},
            {"tWiseInstitute", "hTradeWiseInstitute", "trade"},
            {"tDistrictWiseInstitute", "hTradeDisWiseInstitute", "trade district"},
            {"searchIntitute", "hSearchIntitute", "name"},
    };

    private InstituteRoutes() {
    }

    static void register(StandInServer server) {
        server.portal("allinterest", request -> {
            JsonArray interests = new JsonArray();
            for (JsonElement interest : seed(server, "interests")) {
                interests.add(strings(interest.getAsJsonObject(), "interestid", "interestname"));
            }
            return ok(one("allinterest", interests));
        });
        server.portal("alldistrict", request -> ok(one("alldistrict", seed(server, "districts"))));
        for (int path = 1; path <= 2; path++) {
            final int p = path;
            server.portal(p == 1 ? "interestWCourse" : "hInterestWCourse", request -> courses(server, request.content(), p));
            server.portal(p == 1 ? "courseWtrade" : "hCourseWiseTrades", request -> trades(server, request.content(), p));
            server.portal(p == 1 ? "institute" : "hInstituteWDetails", request -> details(server, request.content(), p));
            for (String[] search : SEARCHES) {
                server.portal(search[p - 1], request -> search(server, request, p, search[2]));
            }
        }
    }

    /** The courses of one interest on the path. */
    private static StandInServer.Reply courses(StandInServer server, JsonObject body, int path) {
        if (!body.has("interestid")) {
            return error(400, "interestid value is required");
        }
        JsonObject interest = find(server, "interests", "interestid", body.get("interestid").getAsInt());
        if (interest == null) {
            return error(404, "interest not found");
        }
        JsonArray courses = new JsonArray();
        for (JsonElement course : seed(server, "courses")) {
            JsonObject c = course.getAsJsonObject();
            if (c.get("interest").getAsInt() == interest.get("interestid").getAsInt() && c.get("path").getAsInt() == path) {
                courses.add(strings(c, "courseid", "coursename"));
            }
        }
        if (courses.size() == 0) {
            return error(404, "course not found");
        }
        JsonObject data = interest.deepCopy();
        data.add("course", courses);
        return ok(data);
    }

    /** The trades of one course, and the districts that have an institute teaching it. */
    private static StandInServer.Reply trades(StandInServer server, JsonObject body, int path) {
        int courseId = number(body, "courseid");
        JsonObject course = find(server, "courses", "courseid", courseId);
        if (course == null || course.get("path").getAsInt() != path) {
            return error(404, "course not found");
        }
        JsonArray trades = new JsonArray();
        for (JsonElement trade : seed(server, "trades")) {
            if (trade.getAsJsonObject().get("courseid").getAsInt() == courseId) {
                trades.add(strings(trade.getAsJsonObject(), "tradeid", "tradename", "duration"));
            }
        }
        JsonObject data = one("trades", trades);
        data.add("district", districts(matches(server, path, courseId, 0, null, null)));
        return ok(data);
    }

    /** One page of the institutes that match the filters this activity reads. */
    private static StandInServer.Reply search(StandInServer server, StandInServer.Request request, int path, String filters) {
        JsonObject body = request.content();
        List<JsonObject> found = matches(server, path,
                filters.contains("course") ? number(body, "courseid") : 0,
                filters.contains("trade") ? number(body, "tradeid") : 0,
                filters.contains("district") ? StandInServer.text(body, "districtname") : null,
                filters.contains("name") ? StandInServer.text(body, "institutesearch") : null);
        int page = Integer.parseInt(request.query.getOrDefault("page", "1"));
        int from = (page - 1) * PAGE_SIZE;
        if (page < 1 || page > 1 && from >= found.size()) {
            return error(400, "invalid page");
        }
        JsonArray institutes = new JsonArray();
        for (JsonObject institute : found.subList(from, Math.min(from + PAGE_SIZE, found.size()))) {
            institutes.add(strings(institute, "instituteid", "institutename", "address", "taluka", "district", "phone", "email"));
        }
        JsonObject data = one("institutes", institutes);
        data.add("district", districts(found));
        JsonObject reply = new JsonObject();
        reply.addProperty("status", true);
        reply.addProperty("message", "success");
        reply.addProperty("count", found.size());
        if (from + PAGE_SIZE < found.size()) {
            reply.addProperty("next", "http://" + request.header("Host") + "/" + request.path + "?page=" + (page + 1));
        }
        reply.add("data", data);
        return StandInServer.Reply.json(200, reply);
    }

    /** An institute's courses on the path with their trades, grouped by interest. */
    private static StandInServer.Reply details(StandInServer server, JsonObject body, int path) {
        JsonObject institute = find(server, "institutes", "instituteid", number(body, "instituteid"));
        if (institute == null) {
            return error(404, "institute not found");
        }
        Map<Integer, Map<String, JsonArray>> byInterest = new TreeMap<>();
        for (JsonElement tradeId : institute.getAsJsonArray("trades")) {
            JsonObject trade = find(server, "trades", "tradeid", tradeId.getAsInt());
            JsonObject course = find(server, "courses", "courseid", trade.get("courseid").getAsInt());
            if (course.get("path").getAsInt() == path) {
                byInterest.computeIfAbsent(course.get("interest").getAsInt(), key -> new TreeMap<>())
                        .computeIfAbsent(course.get("coursename").getAsString(), key -> new JsonArray())
                        .add(strings(trade, "tradename", "duration"));
            }
        }
        if (byInterest.isEmpty()) {
            return error(404, "course not found");
        }
        JsonArray groups = new JsonArray();
        byInterest.forEach((interest, courses) -> {
            JsonArray list = new JsonArray();
            courses.forEach((name, trades) -> {
                JsonObject course = new JsonObject();
                course.addProperty("coursename", name);
                course.add("trades", trades);
                list.add(course);
            });
            JsonObject group = one("course", list);
            group.addProperty("interest", interest);
            groups.add(group);
        });
        return ok(one("course", groups));
    }

    /**
     * The institutes, by name, that teach a trade of the path (of the course and trade when they
     * are not 0), in the district and with the name part when these are given.
     */
    static List<JsonObject> matches(StandInServer server, int path, int courseId, int tradeId, String district, String name) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : seed(server, "institutes")) {
            JsonObject institute = element.getAsJsonObject();
            boolean teaches = false;
            for (JsonElement id : institute.getAsJsonArray("trades")) {
                JsonObject trade = find(server, "trades", "tradeid", id.getAsInt());
                int course = trade.get("courseid").getAsInt();
                teaches |= find(server, "courses", "courseid", course).get("path").getAsInt() == path
                        && (courseId == 0 || course == courseId) && (tradeId == 0 || id.getAsInt() == tradeId);
            }
            if (teaches && (district == null || institute.get("district").getAsString().equalsIgnoreCase(district))
                    && (name == null || institute.get("institutename").getAsString().toUpperCase().contains(name.toUpperCase()))) {
                found.add(institute);
            }
        }
        found.sort(Comparator.comparing(institute -> institute.get("institutename").getAsString()));
        return found;
    }

    private static JsonArray districts(List<JsonObject> institutes) {
        JsonArray districts = new JsonArray();
        TreeSet<String> names = new TreeSet<>();
        for (JsonObject institute : institutes) {
            names.add(institute.get("district").getAsString());
        }
        names.forEach(districts::add);
        return districts;
    }

    private static JsonArray seed(StandInServer server, String list) {
        return server.data("institutes").getAsJsonArray(list);
    }

    static JsonObject find(StandInServer server, String list, String key, int id) {
        for (JsonElement element : seed(server, list)) {
            if (element.getAsJsonObject().get(key).getAsInt() == id) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /** A copy of the keys of a seed entry, each as a string (ids go to the app as strings). */
    private static JsonObject strings(JsonObject from, String... keys) {
        JsonObject to = new JsonObject();
        for (String key : keys) {
            to.addProperty(key, from.get(key).getAsString());
        }
        return to;
    }

    private static JsonObject one(String key, JsonElement value) {
        JsonObject object = new JsonObject();
        object.add(key, value);
        return object;
    }

    /** An int of the body; 0, as the app sends an id it has not set, when absent. */
    private static int number(JsonObject body, String key) {
        return body.has(key) ? body.get(key).getAsInt() : 0;
    }

    private static StandInServer.Reply ok(JsonObject data) {
        return StandInServer.Reply.envelope(200, true, "success", data);
    }

    private static StandInServer.Reply error(int code, String message) {
        return StandInServer.Reply.envelope(code, false, message, null);
    }
}
