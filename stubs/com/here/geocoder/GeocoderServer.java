// Stand-in for the HERE Geocoder API 6.2 (retired): a local HTTP server on 127.0.0.1 answering GET /6.2/geocode.json?searchtext=...
// with the same JSON shape (Response.View[0].Result[0].Location.NavigationPosition[0].Latitude/Longitude, or an empty View)
// from the address table it is handed. Point the setting "geocoder" at getBaseUrl().
package com.here.geocoder;

import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GeocoderServer {
    private final HttpServer server;
    /** The query strings received, in order. */
    public final List<String> queries = new ArrayList<>();

    /** table: address (as searched) to {latitude, longitude}; an address not in it is answered with no result. */
    public GeocoderServer(final Map<String, double[]> table) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/6.2/geocode.json", ex -> {
            String q = ex.getRequestURI().getRawQuery();
            synchronized (queries) { queries.add(q); }
            String text = null;
            for (String p : q == null ? new String[0] : q.split("&"))
                if (p.startsWith("searchtext=")) text = URLDecoder.decode(p.substring(11), "UTF-8");
            double[] ll = text == null ? null : table.get(text);
            String view = ll == null ? "" : "{\"_type\":\"SearchResultsViewType\",\"ViewId\":0,\"Result\":[{\"Relevance\":1.0,\"MatchLevel\":\"houseNumber\","
                    + "\"Location\":{\"LocationType\":\"point\",\"DisplayPosition\":{\"Latitude\":" + ll[0] + ",\"Longitude\":" + ll[1] + "},"
                    + "\"NavigationPosition\":[{\"Latitude\":" + ll[0] + ",\"Longitude\":" + ll[1] + "}]}}]}";
            byte[] body = ("{\"Response\":{\"MetaInfo\":{},\"View\":[" + view + "]}}").getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json");
            ex.sendResponseHeaders(text == null ? 400 : 200, body.length);
            try (OutputStream o = ex.getResponseBody()) { o.write(body); }
        });
        server.start();
    }

    public String getBaseUrl() { return "http://127.0.0.1:" + server.getAddress().getPort(); }

    public void stop() { server.stop(0); }
}
