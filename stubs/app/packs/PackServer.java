package app.packs;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Stand-in for the sticker pack server, which can't be had: an HTTP server on 127.0.0.1 (a free
 * port) that answers GET /<folder>/<name>.zip with a zip holding one folder <name>/ of a few small
 * placeholder PNGs (one solid colour each), and 404 for anything else. Point the downloads at it
 * with System.setProperty("packs.base.url", server.baseUrl()). Runs under Robolectric (the PNGs
 * are drawn with android.graphics.Bitmap).
 */
public class PackServer {
    private static final int[] COLORS = {Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW};
    private final List<byte[]> images = new ArrayList<>();
    private HttpServer server;

    public PackServer start() throws IOException {
        for (int color : COLORS) {
            Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(color);
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
            images.add(png.toByteArray());
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    /** http://127.0.0.1:PORT/ */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (!"GET".equals(exchange.getRequestMethod()) || !path.endsWith(".zip")) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        String name = path.substring(path.lastIndexOf('/') + 1, path.length() - ".zip".length());
        byte[] zip = zip(name);
        exchange.getResponseHeaders().set("Content-Type", "application/zip");
        exchange.sendResponseHeaders(200, zip.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(zip);
        }
    }

    private byte[] zip(String name) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry(name + "/"));
            for (int i = 0; i < images.size(); i++) {
                zip.putNextEntry(new ZipEntry(name + "/" + (i + 1) + ".png"));
                zip.write(images.get(i));
            }
        }
        return bytes.toByteArray();
    }
}
