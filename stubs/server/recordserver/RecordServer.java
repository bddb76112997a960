/*
 * Stand-in for the record server that RoomActivity asks (its Json_Url), which can't be had here.
 * It answers GET /app_sdk/Web-services/Displayrecord.php?PackageName=...&DAId=... on 127.0.0.1
 * with {"json_data":{"Fake_video":"...","Video_cnt":"..."}} from the records file beside it
 * (records.tsv: PackageName, DAId, Fake_video, Video_cnt), and an unknown record with a body that
 * has no json_data. The app keeps its URL: point Java's proxy settings at this server
 * (-Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=PORT).
 *
 *     java stubs/server/recordserver/RecordServer.java PORT [RECORDS_FILE]
 */
package recordserver;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

public class RecordServer {
    public static final String RECORDS = "stubs/server/recordserver/records.tsv";

    public static HttpServer start(int port, Path recordsFile) throws IOException {
        Map<String, String[]> records = new HashMap<>();
        for (String line : Files.readAllLines(recordsFile, StandardCharsets.UTF_8)) {
            String[] fields = line.split("\t");
            if (fields.length == 4) {
                records.put(fields[0] + "\t" + fields[1], fields);
            }
        }
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/app_sdk/Web-services/Displayrecord.php", exchange -> {
            Map<String, String> query = new HashMap<>();
            String rawQuery = exchange.getRequestURI().getRawQuery();
            for (String pair : rawQuery == null ? new String[0] : rawQuery.split("&")) {
                int equals = pair.indexOf('=');
                if (equals > 0) {
                    query.put(pair.substring(0, equals), URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8));
                }
            }
            String[] record = records.get(query.get("PackageName") + "\t" + query.get("DAId"));
            String body = record == null ? "{\"status\":\"0\",\"message\":\"no record\"}"
                    : "{\"json_data\":{\"Fake_video\":\"" + json(record[2]) + "\",\"Video_cnt\":\"" + json(record[3]) + "\"}}";
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        return server;
    }

    private static String json(String value) {
        return value.replace("\\", "\\\\").replace("\"", "\\\"");
    }

    public static void main(String[] args) throws IOException {
        start(Integer.parseInt(args[0]), Path.of(args.length > 1 ? args[1] : RECORDS));
        System.out.println("record server on 127.0.0.1:" + args[0]);
    }
}
