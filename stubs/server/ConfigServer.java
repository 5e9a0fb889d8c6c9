// Stand-in for the app's config server (the real one is not to be had): answers the splash request
// GET /splash with {"code":200,"msg":"ok","data":"<ad switch>"}, the switch given by --ad or read from --ad-file
// at each request. Single-file program, not compiled with the app:
//   java stubs/server/ConfigServer.java [--port 18089] [--ad 1 | --ad-file path]
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * Serves one loopback HTTP endpoint: a GET of /splash gets 200 with JSON whose data field is the
 * switch, read fresh from --ad-file on each request or else the fixed --ad value; any other method
 * or path gets a 404 JSON body.
 */
public class ConfigServer {

    public static void main(String[] args) throws IOException {
        int port = 18089;
        String ad = "0";
        Path adFile = null;
        for (int i = 0; i + 1 < args.length; i += 2) {
            switch (args[i]) {
                case "--port" -> port = Integer.parseInt(args[i + 1]);
                case "--ad" -> ad = args[i + 1];
                case "--ad-file" -> adFile = Path.of(args[i + 1]);
                default -> throw new IllegalArgumentException("unknown option " + args[i]);
            }
        }
        if (args.length % 2 != 0) throw new IllegalArgumentException("option without value: " + args[args.length - 1]);
        final String fixedAd = ad;
        final Path file = adFile;
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            try (exchange) {
                String path = exchange.getRequestURI().getPath();
                if (!"GET".equals(exchange.getRequestMethod()) || !"/splash".equals(path)) {
                    send(exchange, 404, "{\"code\":404,\"msg\":\"not found\"}");
                    return;
                }
                String sw = file != null ? Files.readString(file, StandardCharsets.UTF_8).trim() : fixedAd;
                send(exchange, 200, "{\"code\":200,\"msg\":\"ok\",\"data\":\"" + escape(sw) + "\"}");
            }
        });
        server.start();
        System.out.println("ConfigServer listening on http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    private static void send(HttpExchange exchange, int status, String json) throws IOException {
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static String escape(String s) {
        return s.replace("\\", "\\\\").replace("\"", "\\\"");
    }
}
