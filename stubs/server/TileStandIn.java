package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * Stand-in for the OpenStreetMap tile server (tile.openstreetmap.org) the maps draw from: a small
 * HTTP server on this machine that answers GET /{z}/{x}/{y}.png with a 256 px PNG, a plain land
 * colour with the tile's edge drawn in, so the grid shows where tiles meet. Point the maps at it
 * with the system property quanetro.tiles.url (see usePropertyOf).
 */
public final class TileStandIn implements AutoCloseable {
    public static final String URL_PROPERTY = "quanetro.tiles.url";
    private static final Pattern TILE = Pattern.compile("/(\\d+)/(\\d+)/(\\d+)\\.png");

    private final HttpServer server;

    private TileStandIn(HttpServer server) {
        this.server = server;
    }

    /** Starts the server on a free port of the loopback address. */
    public static TileStandIn start() throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", TileStandIn::answer);
        server.start();
        return new TileStandIn(server);
    }

    /** The base URL as osmdroid wants it, ending in a slash. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** Points quanetro.tiles.url at this server. */
    public TileStandIn usePropertyOf() {
        System.setProperty(URL_PROPERTY, baseUrl());
        return this;
    }

    @Override
    public void close() {
        server.stop(0);
    }

    private static void answer(HttpExchange exchange) throws IOException {
        Matcher tile = TILE.matcher(exchange.getRequestURI().getPath());
        if (!tile.matches()) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        byte[] png = png();
        exchange.getResponseHeaders().set("Content-Type", "image/png");
        exchange.sendResponseHeaders(200, png.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(png);
        }
    }

    private static byte[] png() throws IOException {
        BufferedImage image = new BufferedImage(256, 256, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(0xF2, 0xEF, 0xE9));
        g.fillRect(0, 0, 256, 256);
        g.setColor(new Color(0xC8, 0xC4, 0xBC));
        g.drawRect(0, 0, 255, 255);
        g.dispose();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ImageIO.write(image, "png", bytes);
        return bytes.toByteArray();
    }

    /** Runs the stand-in on its own and prints its address, e.g. for the app's start command. */
    public static void main(String[] args) throws IOException {
        System.out.println(start().baseUrl());
    }
}
