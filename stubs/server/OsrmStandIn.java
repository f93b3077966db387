package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

/**
 * Stand-in for the OSRM route server (router.project-osrm.org) that GpsSimulator asks for a street
 * route: a small HTTP server on this machine. GET /route/v1/driving/{lon,lat;lon,lat;...} answers
 * an OSRM-shaped route whose GeoJSON LineString runs straight through the requested points, with a
 * vertex about every 40 m, computed from the request. Start it and point the app at it with the
 * system property quanetro.osrm.url (see usePropertyOf).
 */
public final class OsrmStandIn implements AutoCloseable {
    public static final String URL_PROPERTY = "quanetro.osrm.url";
    private static final double STEP_METERS = 40.0;
    private static final double SPEED_MPS = 11.0;

    private final HttpServer server;

    private OsrmStandIn(HttpServer server) {
        this.server = server;
    }

    /** Starts the server on a free port of the loopback address. */
    public static OsrmStandIn start() throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/route/v1/driving/", OsrmStandIn::answer);
        server.start();
        return new OsrmStandIn(server);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** Points quanetro.osrm.url at this server. */
    public OsrmStandIn usePropertyOf() {
        System.setProperty(URL_PROPERTY, baseUrl());
        return this;
    }

    @Override
    public void close() {
        server.stop(0);
    }

    private static void answer(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String coordinates = path.substring(path.lastIndexOf('/') + 1);
        String body;
        int status;
        try {
            body = route(coordinates.split(";"));
            status = 200;
        } catch (RuntimeException e) {
            body = "{\"code\":\"InvalidQuery\",\"message\":\"Query string malformed\"}";
            status = 400;
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String route(String[] points) {
        if (points.length < 2) {
            throw new IllegalArgumentException("two points needed");
        }
        double[][] stops = new double[points.length][];
        for (int i = 0; i < points.length; i++) {
            String[] lonLat = points[i].split(",");
            stops[i] = new double[]{Double.parseDouble(lonLat[0]), Double.parseDouble(lonLat[1])};
        }
        StringBuilder line = new StringBuilder();
        double distance = 0.0;
        for (int i = 0; i < stops.length - 1; i++) {
            double[] from = stops[i];
            double[] to = stops[i + 1];
            double legMeters = meters(from, to);
            distance += legMeters;
            int steps = Math.max(1, (int) Math.ceil(legMeters / STEP_METERS));
            for (int step = 0; step < steps; step++) {
                double f = (double) step / steps;
                vertex(line, from[0] + (to[0] - from[0]) * f, from[1] + (to[1] - from[1]) * f);
            }
        }
        double[] last = stops[stops.length - 1];
        vertex(line, last[0], last[1]);
        StringBuilder waypoints = new StringBuilder();
        for (double[] stop : stops) {
            if (waypoints.length() > 0) {
                waypoints.append(',');
            }
            waypoints.append(String.format(Locale.US, "{\"name\":\"\",\"location\":[%.6f,%.6f]}", stop[0], stop[1]));
        }
        return String.format(Locale.US,
                "{\"code\":\"Ok\",\"routes\":[{\"geometry\":{\"type\":\"LineString\",\"coordinates\":[%s]},"
                        + "\"legs\":[],\"weight_name\":\"routability\",\"weight\":%.1f,\"duration\":%.1f,\"distance\":%.1f}],"
                        + "\"waypoints\":[%s]}",
                line, distance / SPEED_MPS, distance / SPEED_MPS, distance, waypoints);
    }

    private static void vertex(StringBuilder line, double lon, double lat) {
        if (line.length() > 0) {
            line.append(',');
        }
        line.append(String.format(Locale.US, "[%.6f,%.6f]", lon, lat));
    }

    /** Great-circle distance between two [lon, lat] points. */
    private static double meters(double[] a, double[] b) {
        double dLat = Math.toRadians(b[1] - a[1]);
        double dLon = Math.toRadians(b[0] - a[0]);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(a[1])) * Math.cos(Math.toRadians(b[1])) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371000.0 * 2 * Math.atan2(Math.sqrt(h), Math.sqrt(1 - h));
    }

    /** Runs the stand-in on its own and prints its address, e.g. for the app's start command. */
    public static void main(String[] args) throws IOException {
        System.out.println(start().baseUrl());
    }
}
