package com.bribenix.standin;

import com.google.gson.JsonElement;

/**
 * STAND-IN routes for the portal: the video list (POST gjcareermitraportal/ "videoUrls") from
 * portal.json, the article PDFs (a three-page article.pdf for each name in its "articles") and the
 * videos the list links to (placeholder.mp4 for any path under videos/).
 */
final class PortalRoutes {

    private PortalRoutes() {
    }

    static void register(StandInServer server) {
        server.portal("videoUrls", request -> StandInServer.Reply.envelope(200, true, "success",
                server.data("portal").get("videoUrls")));
        for (JsonElement article : server.data("portal").getAsJsonArray("articles")) {
            server.route("GET", "reports/" + article.getAsString(), request -> StandInServer.Reply.file("application/pdf", "article.pdf"));
        }
        server.route("GET", "videos/", request -> StandInServer.Reply.file("video/mp4", "placeholder.mp4"));
    }
}
