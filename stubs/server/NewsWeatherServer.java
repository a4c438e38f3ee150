// Stand-in for the news and weather servers the app posts to (https://news.example and
// https://api.example; they can't be had): one small HTTP server on this machine that answers both
// endpoints from a data file (news-weather.txt beside this file); it also serves the RTB bidding
// service stand-in (RtbBidder, its "rtb|" lines) and the app's own server (AppServer: compliance id,
// attribution, policy, reports, virus check) under the same host. HttpClient.LOCAL_HOSTS (system
// property matrix.localHosts=true) points the app's requests at HttpClient.BASE_URL, where this
// server listens. Run: java -cp target/classes:PROTOBUF_NANO_JAR:ANDROID_ALL_JAR server.NewsWeatherServer 8080 stubs/server/news-weather.txt
package server;

import com.google.protobuf.nano.MessageNano;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.zip.CRC32;

import nano.News;
import nano.Weather;

public class NewsWeatherServer implements AutoCloseable {
    /** News items in one page. */
    public static final int PAGE_SIZE = 5;

    private final HttpServer server;
    private final List<String[]> news = new ArrayList<>();
    private final List<String[]> places = new ArrayList<>();

    /**
     * Data lines, '|' separated ('#' starts a comment):
     * news|TITLE|SOURCE, in the order pages list them;
     * weather|ADDRESS|CITY|CODE|TEMPERATURE|TEXT|HEALTH|COMFORT|UMBRELLA, the weather of the place
     * that callers from ADDRESS are in ("*": any other caller);
     * rtb|PLACEMENT|ECPM, what the bidding service's networks pay for a placement now;
     * attribution|, policy| and virus| lines, the app's own server's (AppServer).
     */
    public NewsWeatherServer(int port, Path data) throws IOException {
        Map<String, Integer> ecpms = new HashMap<>();
        List<String[]> attributions = new ArrayList<>();
        List<String[]> policies = new ArrayList<>();
        Set<String> harmful = new HashSet<>();
        for (String line : Files.readAllLines(data, StandardCharsets.UTF_8)) {
            String[] fields = line.split("\\|", -1);
            if (line.startsWith("news|") && fields.length == 3) news.add(fields);
            else if (line.startsWith("weather|") && fields.length == 9) places.add(fields);
            else if (line.startsWith("rtb|") && fields.length == 3) ecpms.put(fields[1], Integer.parseInt(fields[2]));
            else if (line.startsWith("attribution|") && fields.length == 4) attributions.add(fields);
            else if (line.startsWith("policy|") && fields.length == 6) policies.add(fields);
            else if (line.startsWith("virus|") && fields.length == 2) harmful.add(fields[1]);
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        new RtbBidder(server, ecpms);
        // The policy's version changes with the data file.
        CRC32 version = new CRC32();
        version.update(Files.readAllBytes(data));
        new AppServer(server, attributions, policies, harmful, version.getValue());
        server.createContext("/weather/news/get_news_list", exchange -> {
            News.GetNewsListRequest request = MessageNano.mergeFrom(new News.GetNewsListRequest(), body(exchange));
            reply(exchange, newsPage(Math.max(request.page, 1)));
        });
        server.createContext("/weather/get_weather", exchange -> {
            MessageNano.mergeFrom(new Weather.GetWeatherRequest(), body(exchange));
            reply(exchange, weatherFor(exchange.getRemoteAddress().getAddress().getHostAddress()));
        });
        server.start();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** Page 1 holds the first PAGE_SIZE items; a page past the end is empty. */
    News.GetNewsListResponse newsPage(int page) {
        News.GetNewsListResponse response = new News.GetNewsListResponse();
        response.page = page;
        int from = Math.min((page - 1) * PAGE_SIZE, news.size());
        List<News.newsObj> items = new ArrayList<>();
        for (String[] fields : news.subList(from, Math.min(from + PAGE_SIZE, news.size()))) {
            News.newsObj item = new News.newsObj();
            item.title = fields[1];
            item.source = fields[2];
            items.add(item);
        }
        response.newsList = items.toArray(new News.newsObj[0]);
        return response;
    }

    /** The weather of the caller's place: its address's line, else the "*" line, else none. */
    Weather.GetWeatherResponse weatherFor(String address) {
        String[] place = null;
        for (String[] fields : places) {
            if (fields[1].equals(address)) place = fields;
            else if (place == null && fields[1].equals("*")) place = fields;
        }
        if (place == null) return null;
        Weather.GetWeatherResponse response = new Weather.GetWeatherResponse();
        response.location = new Weather.Location();
        response.location.city = place[2];
        response.realtime = new Weather.Realtime();
        response.realtime.code = place[3];
        response.realtime.temperature = Float.parseFloat(place[4]);
        response.realtime.text = place[5];
        response.lifeIndex = new Weather.LifeIndex();
        response.lifeIndex.health = place[6];
        response.lifeIndex.comfort = place[7];
        response.lifeIndex.umbrella = place[8];
        return response;
    }

    static byte[] body(HttpExchange exchange) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (InputStream in = exchange.getRequestBody()) {
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) bytes.write(buffer, 0, n);
        }
        return bytes.toByteArray();
    }

    /** Answers the message, or 404 for none. */
    static void reply(HttpExchange exchange, MessageNano message) throws IOException {
        if (message == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        byte[] bytes = MessageNano.toByteArray(message);
        exchange.getResponseHeaders().set("Content-Type", "application/x-protobuf");
        exchange.sendResponseHeaders(200, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    @Override
    public void close() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Path data = Paths.get(args.length > 1 ? args[1] : "stubs/server/news-weather.txt");
        new NewsWeatherServer(port, data);
        System.out.println("news, weather, RTB bids and the app's own server on http://127.0.0.1:" + port + " from " + data);
    }
}
