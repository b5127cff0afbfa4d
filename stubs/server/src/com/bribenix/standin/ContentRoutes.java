package com.bribenix.standin;

import java.io.IOException;
import java.io.InputStream;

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
                ? new StandInServer.Reply(200, "application/pdf", read("placeholder.pdf"))
                : new StandInServer.Reply(200, "image/png", read("placeholder.png"));
        for (String folder : new String[]{"reports/", "gjcareermitra/", "thumb/"}) {
            server.route("GET", folder, file);
        }
    }

    private static byte[] read(String name) throws IOException {
        try (InputStream in = ContentRoutes.class.getResourceAsStream("/standin/" + name)) {
            return in.readAllBytes();
        }
    }
}
