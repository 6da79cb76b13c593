/*
 * Serves the app's HTTP requests on loopback ports 80, 8080 and 443, using one handler for all
 * three: the content service is answered from stubs/data and the Graph API from graph.json. handle
 * merges the form fields of a POST into the query parameters, with putIfAbsent letting the query
 * keep any name both give, then picks a branch by the Host header. Users, questions and Graph
 * posts stay in memory for the life of the JVM, while the other tables are read from their files
 * on every request. handle is synchronized, so requests take turns on that shared state.
 */
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stands in for the app's backend (the content service under its many host names, the ad service,
 * the live stream controller) and for Facebook's Graph API. stubs/hosts points every host the app
 * names here: HTTP on ports 80 and 8080, graph.facebook.com also over HTTPS on 443. Answers are
 * computed from stubs/data and the request; users, points, questions, likes and comments live in
 * memory. Content feeds are {@code <items><item>...</item></items>}, one tag per data column.
 * <pre>
 * Service?req=1                  recipe categories: id, name, link (= Service?req=1&id=category id: its recipes)
 * Service?req=8|9|10|11|12|14|15 video blogs, passion, inspiration, interviews, stories, brands, restaurants;
 *                                &id= just that item, its page URL as body
 * Service?req=13&user_id=        the contest page (HTML) for that user
 * Service?req=16&user_id=&user_points_id=  adds the activity's value (points.csv) to the user: user_id, points
 * Service?req=17&user_id=        rank (among all users by points), name, points, image
 * Service?req=19 | 20            the next live Ask Me event ("NA" fields when none) | the earlier ones
 *                                (askme.csv gives each date as days from today, so the schedule stays current)
 * Service?req=21                 the points table: id, text, value
 * Service?req=24 | 25&user_id=   redeem | claim: id, is_run (Yes once the user has min points), link (the app adds the user id)
 * Service?req=26                 version
 * search.jsp?key=                recipes whose name contains key, ignoring case
 * UserRegister?fb_id=&name=      plain text: the user's id (a known fb_id keeps its id)
 * AskMe?user_id=                 POST with the question in form field "message" (400 when blank); answers the user's questions
 * controller/Controller?id=dvr   plain text: that stream's URL
 * redeem.jsp | claim.jsp?user_id= the pages behind req=24 | 25
 * Service?app=3&module=1&req=screen&position=n   ad slot: banner (position 3 an image, others a page)
 * AddServ?...                    ad: Adver (Image holds the banner's HTML)
 * anything else                  a file under stubs/data/www (any .mp4: the placeholder clip)
 * graph.facebook.com: /me, /ExampleChefPage (and DemoChefPage), /{page}/feed, /{id}/picture (the page's, its cover's or a user's),
 *   POST /{post id}/likes and /{post id}/comments?message=; access_token= names the user (id from its hash)
 * </pre>
 */
public class StubServer implements HttpHandler {

	private static final Path DATA = Paths.get("stubs/data"), WWW = DATA.resolve("www");
	private static final Map<String, String> TABLES = Map.of("8", "videoblogs", "9", "passion", "10", "inspiration",
			"11", "interviews", "12", "stories", "14", "brands", "15", "restaurants");
	private final Properties app = new Properties();
	private final List<Map<String, String>> users;
	private final Map<String, List<String>> questions = new HashMap<>();
	private final JSONObject graph;

	private StubServer() throws Exception {
		app.load(Files.newBufferedReader(DATA.resolve("app.properties")));
		users = table("users");
		graph = new JSONObject(Files.readString(DATA.resolve("graph.json")));
		JSONObject page = graph.getJSONObject("page"), from = new JSONObject();
		for (String k : new String[] { "id", "name", "category" })
			from.put(k, page.get(k));
		JSONArray posts = graph.getJSONArray("posts");
		for (int i = 0; i < posts.length(); i++)
			posts.getJSONObject(i).put("from", from);
	}

	/** Starts the server once per JVM (a system property marks it, since test sandboxes load this class anew). */
	public static synchronized void start() {
		if (System.getProperty("backend.started") != null)
			return;
		try {
			StubServer handler = new StubServer();
			InetAddress lo = InetAddress.getLoopbackAddress();
			char[] pass = "changeit".toCharArray();
			KeyStore keys = KeyStore.getInstance(new File(System.getProperty("javax.net.ssl.trustStore", "target/graph.jks")), pass);
			KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
			kmf.init(keys, pass);
			SSLContext ssl = SSLContext.getInstance("TLS");
			ssl.init(kmf.getKeyManagers(), null, null);
			HttpsServer https = HttpsServer.create(new InetSocketAddress(lo, 443), 0);
			https.setHttpsConfigurator(new HttpsConfigurator(ssl));
			for (HttpServer s : new HttpServer[] { HttpServer.create(new InetSocketAddress(lo, 80), 0),
					HttpServer.create(new InetSocketAddress(lo, 8080), 0), https }) {
				s.createContext("/", handler);
				s.start();
			}
			System.setProperty("backend.started", "yes");
		} catch (Exception e) {
			throw new IllegalStateException("stub server", e);
		}
	}

	@Override
	public synchronized void handle(HttpExchange ex) throws IOException {
		try {
			Map<String, String> q = params(ex.getRequestURI().getRawQuery());
			if (ex.getRequestMethod().equals("POST"))
				q.putAll(params(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
			String host = ex.getRequestHeaders().getFirst("Host");
			if (host.startsWith("graph."))
				graph(ex, ex.getRequestURI().getPath().substring(1).split("/"), q);
			else
				content(ex, ex.getRequestURI().getPath(), q, "http://" + host);
		} catch (Exception e) {
			e.printStackTrace();
			send(ex, 500, "text/plain", e.toString());
		}
		ex.close();
	}

	private void content(HttpExchange ex, String path, Map<String, String> q, String base) throws Exception {
		Map<String, String> user = find(users, "id", q.get("user_id"));
		switch (path) {
		case "/Service":
			if (q.containsKey("app"))
				banner(ex, q);
			else
				service(ex, q, user, base);
			return;
		case "/search.jsp":
			List<Map<String, String>> found = new ArrayList<>();
			String key = q.getOrDefault("key", "").trim().toLowerCase();
			for (Map<String, String> r : table("recipes"))
				if (!key.isEmpty() && r.get("name").toLowerCase().contains(key))
					found.add(r);
			send(ex, 200, "text/xml", items(found, false));
			return;
		case "/UserRegister":
			Map<String, String> u = find(users, "fb_id", q.get("fb_id"));
			if (u == null && q.get("fb_id") != null) {
				u = row("id", String.valueOf(users.size() + 1), "fb_id", q.get("fb_id"), "name", q.getOrDefault("name", ""), "points", "0");
				users.add(u);
			}
			send(ex, u == null ? 400 : 200, "text/plain", u == null ? "fb_id missing" : u.get("id"));
			return;
		case "/AskMe":
			List<String> asked = questions.computeIfAbsent(q.get("user_id"), k -> new ArrayList<>());
			String message = q.get("message");
			boolean post = ex.getRequestMethod().equals("POST"), blank = message == null || message.isBlank();
			if (post && !blank)
				asked.add(message);
			List<Map<String, String>> rows = new ArrayList<>();
			for (String m : asked)
				rows.add(row("message", m));
			send(ex, post && blank ? 400 : 200, "text/xml", items(rows, false));
			return;
		case "/controller/Controller":
			Map<String, String> live = find(table("askme"), "dvr_id", q.get("id"));
			send(ex, live == null ? 404 : 200, "text/plain", live == null ? "NA" : live.get("link"));
			return;
		case "/redeem.jsp":
		case "/claim.jsp":
			String kind = path.substring(1, path.indexOf('.'));
			send(ex, 200, "text/html", page(app.getProperty(kind + ".title"), user));
			return;
		case "/AddServ":
			String landing = app.getProperty("ad.landing");
			send(ex, 200, "text/xml", element("Adver", row("Image", "<a href=\"" + landing + "\"><img src=\""
					+ app.getProperty("ad.image") + "\" width=\"100%\"/></a>", "Url", landing, "Clickable", landing)));
			return;
		}
		Path file = WWW.resolve(path.substring(1)).normalize();
		if (!Files.isRegularFile(file) && path.endsWith(".mp4"))
			file = WWW.resolve("video/clip.mp4");
		if (!file.startsWith(WWW) || !Files.isRegularFile(file))
			send(ex, 404, "text/plain", "not found: " + path);
		else
			send(ex, 200, URLConnection.guessContentTypeFromName(file.toString()), Files.readAllBytes(file));
	}

	private void service(HttpExchange ex, Map<String, String> q, Map<String, String> user, String base) throws Exception {
		String req = q.getOrDefault("req", "").trim(), id = q.get("id");
		List<Map<String, String>> rows = new ArrayList<>();
		switch (req) {
		case "1":
			if (id != null)
				rows = where(table("recipes"), "cat", id);
			else
				for (Map<String, String> c : rows = table("categories"))
					c.put("link", base + "/Service?platform=Android&req=1&id=" + c.get("id"));
			break;
		case "13":
			send(ex, 200, "text/html", page(app.getProperty("contest"), user));
			return;
		case "16":
			Map<String, String> activity = find(table("points"), "id", q.get("user_points_id"));
			if (user != null && activity != null)
				user.put("points", String.valueOf(points(user) + Integer.parseInt(activity.get("value"))));
			if (user != null)
				rows.add(row("user_id", user.get("id"), "points", user.get("points")));
			break;
		case "17":
			if (user != null) {
				int rank = 1;
				for (Map<String, String> u : users)
					rank += points(u) > points(user) ? 1 : 0;
				rows.add(row("rank", String.valueOf(rank), "name", user.get("name"), "points", user.get("points"),
						"image", "http://graph.facebook.com/" + user.get("fb_id") + "/picture"));
			}
			break;
		case "19":
		case "20":
			List<Map<String, String>> events = table("askme");
			for (Map<String, String> e : events)
				e.put("date", LocalDate.now().plusDays(Long.parseLong(e.get("date"))).toString());
			events.sort(Comparator.comparing(StubServer::when));
			LocalDateTime now = LocalDateTime.now();
			for (Map<String, String> e : events) {
				boolean past = !when(e).isAfter(now);
				e.put("is_live", past ? "no" : "yes");
				if (past == req.equals("20"))
					rows.add(past ? 0 : rows.size(), e);
			}
			if (req.equals("19")) {
				if (rows.isEmpty()) {
					rows.add(new LinkedHashMap<>(events.get(0)));
					rows.get(0).replaceAll((k, v) -> "NA");
				}
				rows = rows.subList(0, 1);
			}
			break;
		case "21":
			rows = table("points");
			break;
		case "24":
		case "25":
			String kind = req.equals("24") ? "redeem" : "claim";
			boolean runs = user != null && points(user) >= Integer.parseInt(app.getProperty(kind + ".min"));
			rows.add(row("id", app.getProperty(kind + ".id"), "is_run", runs ? "Yes" : "No", "link", base + "/" + kind + ".jsp?user_id="));
			break;
		case "26":
			rows.add(row("version", app.getProperty("version")));
			break;
		default:
			if (!TABLES.containsKey(req)) {
				send(ex, 404, "text/plain", "unknown req " + req);
				return;
			}
			rows = table(TABLES.get(req));
			if (id != null)
				rows = where(rows, "id", id);
		}
		send(ex, 200, "text/xml", items(rows, id != null));
	}

	/** The ad service: one advertiser (app.properties) in every screen's slot. */
	private void banner(HttpExchange ex, Map<String, String> q) throws IOException {
		String url = app.getProperty("3".equals(q.get("position")) ? "ad.image" : "ad.page");
		send(ex, 200, "text/xml", element("banner", row("id", q.get("req") + "-" + q.get("position"), "name", app.getProperty("ad.name"),
				"phone_url", url, "logo", app.getProperty("ad.image"), "tab_url", url, "landingUrl", app.getProperty("ad.landing"),
				"isCloseable", "Yes")));
	}

	private void graph(HttpExchange ex, String[] path, Map<String, String> q) throws Exception {
		JSONObject me = fbUser(q.get("access_token")), page = graph.getJSONObject("page"), post = null;
		JSONArray posts = graph.getJSONArray("posts");
		for (int i = 0; i < posts.length(); i++)
			if (posts.getJSONObject(i).getString("id").equals(path[0]))
				post = posts.getJSONObject(i);
		boolean isPage = graph.getJSONArray("aliases").toString().contains("\"" + path[0] + "\"") || path[0].equals(page.getString("id"));
		if (path.length == 2 && path[1].equals("picture")) {
			boolean isCover = path[0].equals(page.getJSONObject("cover").getString("cover_id"));
			send(ex, 200, "image/png", Files.readAllBytes(WWW.resolve(isPage ? "img/chef.png" : isCover ? "img/cover.png" : "img/user.png")));
		} else if (isPage && path.length == 1) {
			// The page itself is returned without any access token, whereas the real Graph API
			// requires one for every read.
			send(ex, 200, "application/json", page.toString());
		} else if (me == null) {
			send(ex, 400, "application/json", "{\"error\":{\"message\":\"An active access token must be used.\",\"type\":\"OAuthException\",\"code\":2500}}");
		} else if (path[0].equals("me")) {
			send(ex, 200, "application/json", me.toString());
		} else if (isPage && path[1].equals("feed")) {
			JSONArray data = new JSONArray();
			for (int i = 0; i < Math.min(posts.length(), Integer.parseInt(q.getOrDefault("limit", "25"))); i++)
				data.put(posts.get(i));
			send(ex, 200, "application/json", new JSONObject().put("data", data).toString());
		} else if (post != null && path.length == 2 && path[1].matches("likes|comments") && ex.getRequestMethod().equals("POST")) {
			JSONArray list = post.getJSONObject(path[1]).getJSONArray("data");
			JSONObject from = new JSONObject().put("id", me.get("id")).put("name", me.get("name"));
			if (path[1].equals("likes")) {
				if (!list.toString().contains("\"id\":\"" + me.get("id") + "\""))
					list.put(from);
				send(ex, 200, "application/json", "true");
			} else {
				String cid = post.get("id") + "_" + (list.length() + 1);
				list.put(new JSONObject().put("id", cid).put("message", q.getOrDefault("message", "")).put("like_count", 0).put("from", from)
						.put("created_time", LocalDateTime.now(ZoneOffset.UTC).format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'+0000'"))));
				send(ex, 200, "application/json", new JSONObject().put("id", cid).toString());
			}
		} else {
			send(ex, 404, "application/json", "{\"error\":{\"message\":\"Unsupported request.\",\"type\":\"GraphMethodException\"}}");
		}
	}

	/** The Facebook user a session's token stands for: id and name derived from the token alone. */
	private JSONObject fbUser(String token) throws Exception {
		// Unlike the real Graph API, which rejects tokens it did not issue, any non-blank token is
		// accepted here. Only a missing or blank token gives null, and graph then answers 400.
		if (token == null || token.isBlank())
			return null;
		// The token's hashCode, taken as unsigned 32 bits, is added to 200000000000 to form the
		// id; the same value modulo the number of names in graph.json picks the name. So one token
		// always maps to the same user.
		long hash = token.hashCode() & 0xffffffffL;
		JSONArray names = graph.getJSONArray("users");
		String id = String.valueOf(200000000000L + hash);
		return new JSONObject().put("id", id).put("name", names.getString((int) (hash % names.length())))
				.put("picture", new JSONObject().put("data", new JSONObject().put("url", "http://graph.facebook.com/" + id + "/picture")));
	}

	private static LocalDateTime when(Map<String, String> event) {
		return LocalDateTime.of(LocalDate.parse(event.get("date")), LocalTime.parse(event.get("time")));
	}

	private static int points(Map<String, String> user) {
		return Integer.parseInt(user.get("points"));
	}

	private static String page(String title, Map<String, String> user) {
		return "<html><body><h2>" + esc(title) + "</h2><p>" + (user == null ? "Sign in to take part."
				: esc(user.get("name")) + ", you have " + user.get("points") + " points.") + "</p></body></html>";
	}

	/** A data file stubs/data/name.csv: a header of column names, then one row a line, '|' between values. */
	private static List<Map<String, String>> table(String name) throws IOException {
		List<String> lines = Files.readAllLines(DATA.resolve(name + ".csv"));
		String[] cols = lines.get(0).split("\\|");
		List<Map<String, String>> rows = new ArrayList<>();
		for (String line : lines.subList(1, lines.size())) {
			String[] v = line.split("\\|", -1);
			Map<String, String> r = new LinkedHashMap<>();
			for (int i = 0; i < cols.length; i++)
				r.put(cols[i], v[i]);
			rows.add(r);
		}
		return rows;
	}

	private static List<Map<String, String>> where(List<Map<String, String>> rows, String col, String value) {
		List<Map<String, String>> out = new ArrayList<>();
		for (Map<String, String> r : rows)
			if (r.get(col).equals(value))
				out.add(r);
		return out;
	}

	private static Map<String, String> find(List<Map<String, String>> rows, String col, String value) {
		List<Map<String, String>> found = value == null ? List.of() : where(rows, col, value);
		return found.isEmpty() ? null : found.get(0);
	}

	private static Map<String, String> row(String... kv) {
		Map<String, String> r = new LinkedHashMap<>();
		for (int i = 0; i < kv.length; i += 2)
			r.put(kv[i], kv[i + 1]);
		return r;
	}

	/** The feed; for one item asked by id, its "page" column is sent as "body" (the page the app shows). */
	private static String items(List<Map<String, String>> rows, boolean one) {
		StringBuilder b = new StringBuilder("<items>");
		for (Map<String, String> r : rows) {
			Map<String, String> item = new LinkedHashMap<>();
			r.forEach((k, v) -> item.put(one && k.equals("page") ? "body" : k, v));
			b.append(element("item", item));
		}
		return b.append("</items>").toString();
	}

	private static String element(String name, Map<String, String> tags) {
		StringBuilder b = new StringBuilder("<" + name + ">");
		tags.forEach((k, v) -> b.append('<').append(k).append('>').append(esc(v)).append("</").append(k).append('>'));
		return b.append("</" + name + ">").toString();
	}

	private static String esc(String s) {
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}

	private static Map<String, String> params(String query) {
		Map<String, String> m = new HashMap<>();
		if (query != null)
			for (String kv : query.split("&"))
				if (kv.indexOf('=') > 0)
					m.putIfAbsent(URLDecoder.decode(kv.substring(0, kv.indexOf('=')), StandardCharsets.UTF_8),
							URLDecoder.decode(kv.substring(kv.indexOf('=') + 1), StandardCharsets.UTF_8));
		return m;
	}

	private static void send(HttpExchange ex, int code, String type, String body) throws IOException {
		send(ex, code, type + "; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
	}

	private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(code, body.length);
		ex.getResponseBody().write(body);
	}
}
