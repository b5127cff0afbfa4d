package com.bribenix.standin;

/**
 * STAND-IN routes for the content host (the app's setting content_url): every PDF, report page
 * and thumbnail the app asks for is answered with a plain placeholder, a one-page PDF for a .pdf
 * path and a small image for any other.
 */
final class ContentRoutes {

    private ContentRoutes() {
    }

    static void register(StandInServer server) {
        StandInServer.Route file = request -> request.path.endsWith(".pdf")
                ? StandInServer.Reply.file("application/pdf", "placeholder.pdf")
                : StandInServer.Reply.file("image/png", "placeholder.png");
        for (String folder : new String[]{"reports/", "gjcareermitra/", "thumb/"}) {
            server.route("GET", folder, file);
        }
    }
}
