// A stand-in. A small working replacement for the app's back end, which cannot be had here: it serves the
// JSON the app's parsers read, computed from stubs/backend/data.json on this machine.
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.awt.image.BufferedImage;
import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.concurrent.*;
import javax.imageio.ImageIO;
import org.json.JSONArray;
import org.json.JSONObject;

public final class BackendServer {
	private static HttpServer server;
	private static ExecutorService pool;
	private static JSONObject data;
	private static byte[] png;

	public static synchronized void start(int port) throws IOException {
		if (server != null) return;
		try {
			data = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/backend/data.json")), StandardCharsets.UTF_8));
		} catch (Exception e) {
			throw new IOException("cannot read stubs/backend/data.json", e);
		}
		BufferedImage img = new BufferedImage(60, 60, BufferedImage.TYPE_INT_RGB);
		for (int i = 0; i < 3600; i++) img.setRGB(i % 60, i / 60, 0x90CAF9);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(img, "png", out);
		png = out.toByteArray();
		server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
		server.createContext("/", BackendServer::handle);
		server.setExecutor(pool = Executors.newCachedThreadPool(r -> {
			Thread t = new Thread(r, "backend-stub");
			t.setDaemon(true);
			return t;
		}));
		server.start();
	}

	public static synchronized void stop() {
		if (server == null) return;
		server.stop(0);
		pool.shutdown();
		server = null;
	}

	private static void handle(HttpExchange ex) throws IOException {
		try {
			String path = ex.getRequestURI().getPath(), host = ex.getRequestHeaders().getFirst("Host");
			String base = "http://" + (host != null ? host : "localhost:" + ex.getLocalAddress().getPort()) + "/";
			Map<String, String> q = new HashMap<>();
			for (String pair : ex.getRequestURI().getRawQuery() == null ? new String[0] : ex.getRequestURI().getRawQuery().split("&")) {
				int eq = pair.indexOf('=');
				if (eq > 0) q.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
			}
			Object json = null;
			String html = null;
			if (!ex.getRequestMethod().equals("GET")) path = "";
			if (path.equals("/banner")) json = banners(base);
			else if (path.equals("/home") || path.equals("/list")) json = goods(base, num(q.get("cat"), 0));
			else if (path.equals("/category")) json = category();
			else if (path.equals("/category/goods")) json = items(base, q.get("cid"), num(q.get("start"), 1));
			else if (path.equals("/suggest")) json = suggest(q.getOrDefault("q", ""));
			else if (path.startsWith("/page/")) html = page(path.substring(6), q);
			if (path.startsWith("/img/")) send(ex, 200, "image/png", png);
			else if (html != null) send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
			else if (json != null) send(ex, 200, "application/json; charset=utf-8", json.toString().getBytes(StandardCharsets.UTF_8));
			else send(ex, 404, null, new byte[0]);
		} catch (Exception e) {
			send(ex, 500, null, new byte[0]);
		} finally {
			ex.close();
		}
	}

	private static JSONObject banners(String base) throws Exception {
		JSONArray list = new JSONArray(), all = data.getJSONArray("banners");
		for (int i = 0; i < all.length(); i++) {
			JSONObject b = all.getJSONObject(i);
			String id = b.get("id").toString(), target = b.optString("target"), img = base + "img/banner/" + id + ".png";
			list.put(new JSONObject().put("title", b.getString("title")).put("target", target).put("iphoneimg", img).put("ipadimg", img)
				.put("iphonezimg", img).put("link", base + "page/ad?id=" + id + (target.isEmpty() ? "" : "&target=" + target)));
		}
		return new JSONObject().put("data", list);
	}

	private static JSONObject goods(String base, int cat) throws Exception {
		JSONArray list = new JSONArray(), all = data.getJSONArray("goods");
		for (int i = 0; i < all.length(); i++) {
			JSONObject g = all.getJSONObject(i);
			String id = g.get("num_iid").toString();
			if (cat == 0 || g.getInt("cat") == cat) list.put(new JSONObject().put("num_iid", id).put("pic_url", base + "img/goods/" + id)
				.put("title", g.getString("title")).put("now_price", g.getInt("now_price")).put("origin_price", g.getInt("origin_price"))
				.put("discount", g.getDouble("discount")).put("show_time", g.getString("show_time")));
		}
		return new JSONObject().put("list", list);
	}

	private static JSONObject category() throws Exception {
		JSONObject result = new JSONObject();
		JSONArray groups = data.getJSONArray("groups");
		for (int i = 0; i < groups.length(); i++) {
			JSONArray subs = groups.getJSONObject(i).getJSONArray("subs"), list = new JSONArray();
			for (int j = 0; j < subs.length(); j++) list.put(new JSONObject().put("name", subs.getJSONObject(j).getString("name")).put("cid", subs.getJSONObject(j).get("cid").toString()));
			result.put(groups.getJSONObject(i).getString("name"), list);
		}
		return result;
	}

	private static JSONObject items(String base, String cid, int start) throws Exception {
		JSONArray list = new JSONArray(), all = data.getJSONArray("items");
		for (int i = 0, n = 0; i < all.length() && list.length() < 30; i++) {
			JSONObject it = all.getJSONObject(i);
			if (!it.get("cid").toString().equals(cid) || ++n < Math.max(start, 1)) continue;
			String id = it.get("item_id").toString();
			list.put(new JSONObject().put("title", it.getString("title")).put("sold", it.get("sold").toString()).put("pic_path", base + "img/item/" + id)
				.put("price", it.getDouble("price")).put("price_with_rate", it.getDouble("price_with_rate")).put("discount", it.getDouble("discount")).put("item_id", id));
		}
		return new JSONObject().put("list", list);
	}

	private static JSONObject suggest(String key) throws Exception {
		JSONArray result = new JSONArray(), groups = data.getJSONArray("groups");
		Set<String> names = new LinkedHashSet<>();
		for (int i = 0; i < groups.length(); i++)
			for (int j = 0; j < groups.getJSONObject(i).getJSONArray("subs").length(); j++) names.add(groups.getJSONObject(i).getJSONArray("subs").getJSONObject(j).getString("name"));
		List<String> titles = titles("goods");
		titles.addAll(titles("items"));
		names.addAll(titles);
		for (String name : names) {
			if (key.isEmpty() || result.length() == 10) break;
			if (name.toLowerCase().contains(key.toLowerCase())) result.put(new JSONArray().put(name).put(String.valueOf(titles.stream().filter(t -> t.contains(name)).count())));
		}
		return new JSONObject().put("result", result);
	}

	private static String page(String kind, Map<String, String> q) throws Exception {
		String body = kind.equals("login") ? "<h1>登录</h1>" : null, key = q.getOrDefault("q", "");
		if (kind.equals("search")) {
			body = "<h1>搜索 " + esc(key) + "</h1><ul>";
			for (String t : titles("goods")) if (t.toLowerCase().contains(key.toLowerCase())) body += "<li>" + esc(t) + "</li>";
			body += "</ul>";
		}
		String[] source = kind.equals("goods") ? new String[] {"goods", "num_iid"} : kind.equals("item") ? new String[] {"items", "item_id"} : kind.equals("ad") ? new String[] {"banners", "id"} : null;
		for (int i = 0; source != null && body == null && i < data.getJSONArray(source[0]).length(); i++) {
			JSONObject o = data.getJSONArray(source[0]).getJSONObject(i);
			if (o.get(source[1]).toString().equals(q.get("id"))) body = "<h1>" + esc(o.getString("title")) + "</h1>";
		}
		return body == null ? null : "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + esc(kind) + "</title></head><body>" + body + "</body></html>";
	}

	private static List<String> titles(String array) throws Exception {
		List<String> result = new ArrayList<>();
		for (int i = 0; i < data.getJSONArray(array).length(); i++) result.add(data.getJSONArray(array).getJSONObject(i).getString("title"));
		return result;
	}

	private static int num(String s, int fallback) {
		return s != null && s.trim().matches("-?\\d{1,9}") ? Integer.parseInt(s.trim()) : fallback;
	}

	private static String esc(String s) {
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}

	private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
		if (type != null) ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
		if (body.length > 0) ex.getResponseBody().write(body);
	}
}
