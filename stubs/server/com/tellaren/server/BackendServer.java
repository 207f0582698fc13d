/*
 * Stands in for the app's remote backend (www.videohub.example and the other hosts in stubs/hosts).
 * It listens on 127.0.0.1:80 and computes every answer from the seed data (stubs/server/seed.json)
 * and the request. Posted changes stay in memory until the process ends. Tests call startOnce();
 * main() runs it alone.
 */
package com.tellaren.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

public class BackendServer {
	static final String BASE = "http://www.videohub.example/";
	static final String JSON_TYPE = "application/json; charset=utf-8";
	// the fields sent for each entity (= the app's entity setters); server-only fields are left out
	static final String V = "v_id v_name v_subtitle v_number v_url_video v_cutline v_grade v_time v_img v_bytes v_game v_index_img v_state v_style v_system v_type";
	static final String UV = "uv_id uv_name uv_img uv_url_video uv_cutline uv_number uv_time uv_game uv_system uv_u_id uv_alow";
	static final String G = "g_id g_name g_index g_index_img g_ad_img g_bj_img g_big_type g_type g_state g_grade g_bytes g_date g_time g_game_info g_remark_android g_remark_apple g_url_android g_url_apple g_url_background g_url_install g_url_scan g_url_video";
	static final String H = "s_id s_name s_type s_time s_img s_two_img s_recommend_img s_recommend_img_m s_cutline s_cutline_m s_game_url s_if_recommend";
	static final String N = "n_id n_title n_img n_content n_time n_img_x";
	static final String U = "u_id u_user u_logo u_sex u_idiograph u_tel_email";
	static final String C = "vc_id vc_comment vc_time vc_type vc_u_id vc_u_user vc_v_id";
	static final String VER = "v_id v_android_versioncode v_android_version v_android_content v_android_size v_android_url v_apple_version v_apple_size v_apple_url";
	static final String[] IMAGES = {"img_v/", "img_u/", "img_g/", "img_p/", "js/attached/", "image/"};
	static final Comparator<JSONObject> NEW_V = desc("v_time", "v_id"), NEW_UV = desc("uv_time", "uv_id"),
			NEW_N = desc("n_time", "n_id"), NEW_S = desc("s_time", "s_id"), NEW_G = desc("g_time", "g_id");
	static final Reply NOT_FOUND = new Reply(404, "text/plain; charset=utf-8", "not found".getBytes(UTF_8), false);
	static final int ALL = Integer.MAX_VALUE;

	record Reply(int code, String type, byte[] body, boolean ranged) {
	}

	private static HttpServer server;
	final JSONObject db;
	/** Posted files by path: img_p/u{id}_{n}.png avatars, video_user/uv{id}.mp4 uploads. */
	final Map<String, byte[]> stored = new HashMap<>();
	int avatars;

	BackendServer(JSONObject db) {
		this.db = db;
	}

	/** Starts the server once per JVM; later calls do nothing. */
	public static synchronized void startOnce() {
		if (server != null)
			return;
		try {
			BackendServer b = new BackendServer(JSON.parseObject(new String(Files.readAllBytes(Paths.get("stubs/server/seed.json")), UTF_8)));
			server = HttpServer.create();
			server.createContext("/", b::handle);
			server.setExecutor(Executors.newCachedThreadPool(r -> {
				Thread t = new Thread(r, "backend");
				t.setDaemon(true);
				return t;
			}));
			try {
				server.bind(new InetSocketAddress("127.0.0.1", 80), 50);
			} catch (BindException e) {
				System.err.println("backend: 127.0.0.1:80 is taken, using the server already there");
				return;
			}
			server.start();
		} catch (IOException e) {
			throw new IllegalStateException("backend did not start", e);
		}
	}

	public static void main(String[] args) {
		startOnce();
		System.out.println("backend listening on 127.0.0.1:80");
	}

	void handle(HttpExchange ex) throws IOException {
		try {
			Map<String, String> p = new HashMap<>();
			Map<String, byte[]> f = new HashMap<>();
			form(ex.getRequestURI().getRawQuery(), p);
			byte[] body = ex.getRequestBody().readAllBytes();
			String ct = ex.getRequestHeaders().getFirst("Content-Type");
			if (ct != null && ct.startsWith("multipart/"))
				multipart(body, ct, p, f);
			else
				form(new String(body, UTF_8), p);
			String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
			Reply r;
			try {
				synchronized (this) {
					r = route(path, p, f);
				}
			} catch (RuntimeException e) {
				e.printStackTrace();
				r = new Reply(500, "text/plain", e.toString().getBytes(UTF_8), false);
			}
			send(ex, r);
		} finally {
			ex.close();
		}
	}

	Reply route(String path, Map<String, String> p, Map<String, byte[]> f) {
		String name = path.substring(path.lastIndexOf('/') + 1);
		if (path.startsWith("app/"))
			return app(path.substring(4).split("/"), p, f);
		if (path.startsWith("mobile/")) {
			JSONObject page = db.getJSONObject("pages").getJSONObject(path.substring(7));
			return page == null ? NOT_FOUND : html(page.getString("title"), page.getString("html"));
		}
		if (path.equals("mgame/game.php")) {
			String gid = p.getOrDefault("gid", "");
			for (JSONObject g : list("htmlGames"))
				if (gid.equals(s(g, "s_game_url")) || gid.equals(s(g, "s_id")))
					return html(s(g, "s_name"), "<img src=\"" + BASE + "img_g/" + s(g, "s_img") + "\" width=\"100%\"><p>" + s(g, "s_cutline") + "</p>");
			return NOT_FOUND;
		}
		if (name.isEmpty())
			return NOT_FOUND;
		for (String dir : IMAGES)
			if (path.startsWith(dir))
				return new Reply(200, "image/png", stored.containsKey(path) ? stored.get(path) : png(name), false);
		if (path.startsWith("video_admin/") || path.startsWith("video_user/"))
			return new Reply(200, "video/mp4", stored.containsKey(path) ? stored.get(path) : derived(name, 64 * 1024), true);
		if (path.startsWith("apk/"))
			return new Reply(200, "application/vnd.android.package-archive", derived(name, 300 * 1024), true);
		return NOT_FOUND;
	}

	Reply app(String[] a, Map<String, String> p, Map<String, byte[]> f) {
		String op = a[0];
		JSONObject r = new JSONObject(true);
		switch (op) {
		case "index": {
			List<JSONObject> v = list("videos");
			r.put("v_index_img", out(top(filter(v, e -> !s(e, "v_index_img").isEmpty()), NEW_V, 0, 5), V));
			r.put("newest", out(top(v, NEW_V, 0, 4), V));
			r.put("week", out(top(v, desc("v_number", "v_id"), 0, 4), V));
			r.put("popularize", out(top(filter(v, e -> "1".equals(s(e, "v_recommend"))), NEW_V, 0, 4), V));
			r.put("remark", out(top(list("userVideos"), NEW_UV, 0, 4), UV));
			break;
		}
		case "videocenter": {
			// videocenter/{user}/0/{cat}/0/{pick}/{offset}; user 1 = user videos by uv_type, pick 3 = editor's picks
			String cat = arg(a, 3);
			int offset = num(arg(a, 6));
			if ("1".equals(arg(a, 1)))
				r.put("video", out(top(filter(list("userVideos"), e -> "0".equals(cat) || cat.equals(s(e, "uv_type"))), NEW_UV, offset, 20), UV));
			else
				r.put("video", out(top(filter(list("videos"), e -> ("0".equals(cat) || cat.equals(s(e, "v_type")))
						&& (!"3".equals(arg(a, 5)) || "1".equals(s(e, "v_recommend")))), NEW_V, offset, 20), V));
			break;
		}
		case "videoweek":
			r.put("video", out(top(list("videos"), desc("v_number", "v_id"), num(arg(a, 1)), 15), V));
			break;
		case "video":
		case "user_video": {
			boolean user = op.equals("user_video");
			String id = arg(a, 1), key = user ? "uv_id" : "v_id", fields = user ? UV : V;
			List<JSONObject> all = list(user ? "userVideos" : "videos");
			List<JSONObject> one = filter(all, e -> id.equals(s(e, key)));
			// the episode list: the opened video first (the app's episode 0), then the others, newest
			List<JSONObject> episodes = new ArrayList<>(one);
			episodes.addAll(top(filter(all, e -> !id.equals(s(e, key))), user ? NEW_UV : NEW_V, 0, ALL));
			r.put("video", out(one, fields));
			r.put("likevideo", out(one.isEmpty() ? one : top(episodes, null, num(p.get("page")) * 10, 10), fields));
			break;
		}
		case "search_video": {
			String kw = p.getOrDefault("kw", "");
			int size = num(p.get("num")) > 0 ? num(p.get("num")) : 20, page = Math.max(1, num(p.get("page")));
			List<JSONObject> found = new ArrayList<>();
			for (JSONObject e : match(list("videos"), "v_name", kw))
				found.add(searchVideo(e, "v_", "video"));
			for (JSONObject e : match(list("userVideos"), "uv_name", kw))
				found.add(searchVideo(e, "uv_", "user"));
			r.put("search_content", top(found, desc("time", "id"), (page - 1) * size, size));
			break;
		}
		case "newscenter": {
			// newscenter/{cat}/{offset} lists a category; plain newscenter searches (page is an offset)
			List<JSONObject> news = a.length > 1 ? filter(list("news"), e -> a[1].equals(s(e, "n_cat")))
					: match(list("news"), "n_title", p.getOrDefault("kw", ""));
			r.put("news", out(top(news, NEW_N, num(a.length > 1 ? arg(a, 2) : p.get("page")), 20), N));
			break;
		}
		case "news":
			r.put("news", out(filter(list("news"), e -> arg(a, 1).equals(s(e, "n_id"))), N));
			break;
		case "html5game": {
			// html5game/{cat}/{order}/{offset}
			int cat = num(arg(a, 1));
			String type = db.getJSONObject("h5Types").getString(String.valueOf(cat));
			List<JSONObject> all = list("htmlGames");
			List<JSONObject> ofCat = filter(all, e -> cat == 0 || s(e, "s_type").equals(type));
			Comparator<JSONObject> hot = Comparator.<JSONObject, Boolean>comparing(e -> !"1".equals(s(e, "s_if_recommend"))).thenComparing(NEW_S);
			List<JSONObject> games;
			if (p.containsKey("kw"))
				games = top(match(all, "s_name", p.get("kw")), NEW_S, 0, ALL);
			else if ("1".equals(p.get("order")))
				games = top(ofCat, NEW_S, 0, ALL);
			else if ("1".equals(arg(a, 2)))
				games = top(ofCat, hot, 0, ALL);
			else
				games = top(ofCat, Comparator.comparingDouble(e -> d(e, "s_id")), 0, ALL);
			r.put("banner", out(top(filter(all, e -> "1".equals(s(e, "s_if_recommend"))), NEW_S, 0, 5), H));
			r.put("top_hot", out(top(ofCat, hot, 0, 8), H));
			r.put("game", out(top(games, null, num(arg(a, 3)), 20), H));
			break;
		}
		case "game": {
			List<JSONObject> g = list("games");
			r.put("android", out(top(g, gameOrder(arg(a, 3)), 0, 20), G));
			r.put("recommend", out(top(filter(g, e -> !s(e, "g_ad_img").isEmpty()), NEW_G, 0, 5), G));
			break;
		}
		case "moregame":
			r.put("query", out(top(list("games"), gameOrder(arg(a, 3)), num(arg(a, 5)), 20), G));
			break;
		case "search":
			r.put("game", out(top(match(list("games"), "g_name", p.getOrDefault("kw", "")), NEW_G,
					(Math.max(1, num(p.get("page"))) - 1) * 20, 20), G));
			break;
		case "gameinfo":
			r.put("info", out(filter(list("games"), e -> arg(a, 1).equals(s(e, "g_id"))), G));
			break;
		case "login": {
			String account = p.getOrDefault("u_tel_email", ""), pwd = p.getOrDefault("u_password", "");
			JSONObject u = find("users", "u_tel_email", account);
			if (p.containsKey("submit1")) {
				boolean ok = !account.isEmpty() && !pwd.isEmpty() && u == null;
				if (ok) {
					JSONObject n = new JSONObject();
					n.put("u_id", String.valueOf(maxId("users", "u_id") + 1));
					n.put("u_user", account);
					n.put("u_tel_email", account);
					n.put("u_logo", "default.png");
					n.put("u_password", pwd);
					db.getJSONArray("users").add(n);
				}
				r.put("type", ok ? "1" : "0");
			} else {
				boolean ok = u != null && pwd.equals(s(u, "u_password"));
				r.put("type", ok ? "1" : "0");
				r.put("user", out(ok ? List.of(u) : List.of(), U));
			}
			break;
		}
		case "home": {
			String id = arg(a, 1);
			JSONObject u = find("users", "u_id", id);
			boolean avatar = f.containsKey("u_logo"), read = !avatar && !p.containsKey("submit");
			if (u != null && avatar) {
				String name = "u" + id + "_" + (++avatars) + ".png";
				stored.put("img_p/" + name, f.get("u_logo"));
				u.put("u_logo", name);
			}
			boolean ok = u != null && (read || avatar || update(u, p));
			r.put("type", ok ? "1" : "0");
			r.put("user", out(ok ? List.of(u) : List.of(), U));
			if (read) {
				r.put("upload", out(top(filter(list("userVideos"), e -> id.equals(s(e, "uv_u_id"))), NEW_UV, 0, ALL), UV));
				r.put("comment", out(top(filter(list("comments"), e -> id.equals(s(e, "vc_u_id"))), desc("vc_time", "vc_id"), 0, ALL), C));
			}
			break;
		}
		case "change_pwd": {
			JSONObject u = find("users", "u_tel_email", p.getOrDefault("user", ""));
			boolean ok = u != null && s(u, "u_password").equals(p.get("u_password")) && p.containsKey("new_pwd");
			if (ok)
				u.put("u_password", p.get("new_pwd"));
			r.put("result", ok ? 1 : 0);
			break;
		}
		case "upload": {
			// upload/{u_id}/{u_user}: the name segment is not used
			String uid = arg(a, 1);
			byte[] file = f.get("uv_url_video");
			if (find("users", "u_id", uid) == null || file == null)
				return new Reply(400, JSON_TYPE, "{\"type\":\"0\"}".getBytes(UTF_8), false);
			String id = String.valueOf(maxId("userVideos", "uv_id") + 1);
			JSONObject v = new JSONObject();
			v.put("uv_id", id);
			v.put("uv_u_id", uid);
			for (String k : "uv_name uv_type uv_game uv_cutline".split(" "))
				v.put(k, p.getOrDefault(k, ""));
			v.put("uv_url_video", "uv" + id + ".mp4");
			v.put("uv_img", "uv" + id + ".jpg");
			v.put("uv_number", "0");
			v.put("uv_time", String.valueOf(System.currentTimeMillis() / 1000));
			stored.put("video_user/uv" + id + ".mp4", file);
			db.getJSONArray("userVideos").add(v);
			r.put("type", "1");
			r.put("upload", out(List.of(v), UV));
			break;
		}
		case "version":
			r.put("version", out(top(list("versions"), desc("v_android_versioncode", "v_id"), 0, ALL), VER));
			break;
		case "get_welcome_pic":
		case "get_ad": {
			JSONObject w = db.getJSONObject(op.equals("get_ad") ? "ad" : "welcome");
			JSONObject g = find("games", "g_id", s(w, "g_id"));
			r.put("pic", BASE + "img_p/" + s(w, "pic"));
			r.put("ginfo", pub(g == null ? new JSONObject() : g, G));
			r.put("down", w.getIntValue("down"));
			break;
		}
		case "test":
			r.put("comment", out(top(list("comments"), desc("vc_time", "vc_id"), 0, ALL), C));
			break;
		default:
			return NOT_FOUND;
		}
		return new Reply(200, JSON_TYPE, JSON.toJSONString(r).getBytes(UTF_8), false);
	}

	/** A profile change: a non-empty u_user, u_sex 男/女, or any u_idiograph. */
	static boolean update(JSONObject u, Map<String, String> p) {
		String nick = p.get("u_user"), sex = p.get("u_sex");
		if (nick != null && !nick.isEmpty())
			u.put("u_user", nick);
		else if ("男".equals(sex) || "女".equals(sex))
			u.put("u_sex", sex);
		else if (p.containsKey("u_idiograph"))
			u.put("u_idiograph", p.get("u_idiograph"));
		else
			return false;
		return true;
	}

	static JSONObject searchVideo(JSONObject e, String pre, String type) {
		JSONObject o = new JSONObject(true);
		String[] keys = {"id", "title", "img", "pc", "url", "desc", "score", "time"};
		String[] from = {"id", "name", "img", "number", "url_video", "cutline", "grade", "time"};
		for (int i = 0; i < keys.length; i++)
			o.put(keys[i], s(e, pre + from[i]));
		o.put("type", type);
		return o;
	}

	// game order (3rd path segment): 0 g_index, 1 grade, 2 newest, 3 recommended first
	static Comparator<JSONObject> gameOrder(String order) {
		switch (order) {
		case "1":
			return desc("g_grade", "g_id");
		case "2":
			return NEW_G;
		case "3":
			return Comparator.<JSONObject, Boolean>comparing(e -> s(e, "g_ad_img").isEmpty()).thenComparing(NEW_G);
		default:
			return Comparator.<JSONObject>comparingDouble(e -> d(e, "g_index")).thenComparingDouble(e -> -d(e, "g_id"));
		}
	}

	List<JSONObject> list(String key) {
		List<JSONObject> l = new ArrayList<>();
		for (Object o : db.getJSONArray(key))
			l.add((JSONObject) o);
		return l;
	}

	JSONObject find(String key, String field, String value) {
		for (JSONObject e : list(key))
			if (s(e, field).equals(value))
				return e;
		return null;
	}

	int maxId(String key, String field) {
		int max = 0;
		for (JSONObject e : list(key))
			max = Math.max(max, num(s(e, field)));
		return max;
	}

	static List<JSONObject> filter(List<JSONObject> l, Predicate<JSONObject> keep) {
		List<JSONObject> r = new ArrayList<>();
		for (JSONObject e : l)
			if (keep.test(e))
				r.add(e);
		return r;
	}

	/** Case-insensitive substring match; an empty keyword matches nothing. */
	static List<JSONObject> match(List<JSONObject> l, String field, String kw) {
		String k = kw.toLowerCase(Locale.ROOT);
		return filter(l, e -> !k.isEmpty() && s(e, field).toLowerCase(Locale.ROOT).contains(k));
	}

	/** Sorted (when order is given), then [offset, offset+size). */
	static List<JSONObject> top(List<JSONObject> l, Comparator<JSONObject> order, int offset, int size) {
		List<JSONObject> r = new ArrayList<>(l);
		if (order != null)
			r.sort(order);
		int from = Math.min(offset, r.size());
		return new ArrayList<>(r.subList(from, (int) Math.min((long) from + size, r.size())));
	}

	/** Newest/highest first; ties: higher id first. */
	static Comparator<JSONObject> desc(String key, String id) {
		return Comparator.<JSONObject>comparingDouble(e -> -d(e, key)).thenComparingDouble(e -> -d(e, id));
	}

	static JSONArray out(List<JSONObject> l, String fields) {
		JSONArray r = new JSONArray();
		for (JSONObject e : l)
			r.add(pub(e, fields));
		return r;
	}

	/** Only the entity's fields, each a string ("" when unset); the version code stays a number. */
	static JSONObject pub(JSONObject e, String fields) {
		JSONObject o = new JSONObject(true);
		for (String k : fields.split(" "))
			o.put(k, k.equals("v_android_versioncode") ? (Object) e.getIntValue(k) : s(e, k));
		return o;
	}

	static String s(JSONObject e, String key) {
		Object v = e.get(key);
		return v == null ? "" : v.toString();
	}

	static double d(JSONObject e, String key) {
		try {
			return Double.parseDouble(s(e, key));
		} catch (NumberFormatException x) {
			return 0;
		}
	}

	static String arg(String[] a, int i) {
		return i < a.length ? a[i] : "";
	}

	/** A non-negative number, 0 when missing or bad. */
	static int num(String s) {
		try {
			return Math.max(0, Integer.parseInt(s.trim()));
		} catch (RuntimeException e) {
			return 0;
		}
	}

	static Reply html(String title, String body) {
		String h = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\"><title>"
				+ title + "</title></head><body><h3>" + title + "</h3>" + body + "</body></html>";
		return new Reply(200, "text/html; charset=utf-8", h.getBytes(UTF_8), false);
	}

	/** Bytes of the given length that depend only on the name. */
	static byte[] derived(String name, int length) {
		byte[] b = new byte[length];
		new Random(name.hashCode()).nextBytes(b);
		return b;
	}

	/** A 64x40 PNG in one colour taken from the name. */
	static byte[] png(String name) {
		int w = 64, h = 40, c = name.hashCode() & 0x7f7f7f | 0x404040;
		byte[] raw = new byte[h * (w * 3 + 1)];
		for (int y = 0; y < h; y++)
			for (int x = 0; x < w; x++) {
				int i = y * (w * 3 + 1) + 1 + x * 3;
				raw[i] = (byte) (c >> 16);
				raw[i + 1] = (byte) (c >> 8);
				raw[i + 2] = (byte) c;
			}
		Deflater z = new Deflater();
		z.setInput(raw);
		z.finish();
		byte[] packed = new byte[raw.length + 64];
		int n = z.deflate(packed);
		z.end();
		ByteArrayOutputStream o = new ByteArrayOutputStream();
		o.writeBytes(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
		chunk(o, "IHDR", ByteBuffer.allocate(13).putInt(w).putInt(h).put(new byte[] {8, 2, 0, 0, 0}).array());
		chunk(o, "IDAT", Arrays.copyOf(packed, n));
		chunk(o, "IEND", new byte[0]);
		return o.toByteArray();
	}

	static void chunk(ByteArrayOutputStream o, String type, byte[] data) {
		ByteBuffer b = ByteBuffer.allocate(12 + data.length).putInt(data.length).put(type.getBytes(ISO_8859_1)).put(data);
		CRC32 crc = new CRC32();
		crc.update(b.array(), 4, 4 + data.length);
		o.writeBytes(b.putInt((int) crc.getValue()).array());
	}

	static void form(String s, Map<String, String> p) {
		if (s == null || s.isEmpty())
			return;
		for (String kv : s.split("&")) {
			int e = kv.indexOf('=');
			try {
				p.put(URLDecoder.decode(e < 0 ? kv : kv.substring(0, e), UTF_8), e < 0 ? "" : URLDecoder.decode(kv.substring(e + 1), UTF_8));
			} catch (IllegalArgumentException ignored) {
				// a malformed pair is left out
			}
		}
	}

	/** Splits a multipart/form-data body: text parts go to p (UTF-8), parts with a filename to f. */
	static void multipart(byte[] body, String contentType, Map<String, String> p, Map<String, byte[]> f) {
		Matcher m = Pattern.compile("boundary=\"?([^\";]+)").matcher(contentType);
		if (!m.find())
			return;
		byte[] delim = ("\r\n--" + m.group(1)).getBytes(ISO_8859_1);
		int i = indexOf(body, Arrays.copyOfRange(delim, 2, delim.length), 0);
		while (i >= 0) {
			int start = i + delim.length - 2;
			int head = indexOf(body, "\r\n\r\n".getBytes(ISO_8859_1), start);
			int next = head < 0 ? -1 : indexOf(body, delim, head + 4);
			if (next < 0)
				return;
			String headers = new String(body, start, head - start, UTF_8);
			String name = attr(headers, "name"), file = attr(headers, "filename");
			byte[] data = Arrays.copyOfRange(body, head + 4, next);
			if (name != null && file != null)
				f.put(name, data);
			else if (name != null)
				p.put(name, new String(data, UTF_8));
			i = next + 2;
		}
	}

	static String attr(String headers, String key) {
		Matcher m = Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(headers);
		return m.find() ? m.group(1) : null;
	}

	static int indexOf(byte[] a, byte[] b, int from) {
		outer: for (int i = from; i <= a.length - b.length; i++) {
			for (int j = 0; j < b.length; j++)
				if (a[i + j] != b[j])
					continue outer;
			return i;
		}
		return -1;
	}

	/** Writes the reply; ranged replies honour "Range: bytes=S-E" (206, or 416 when S is past the end). */
	static void send(HttpExchange ex, Reply r) throws IOException {
		Headers h = ex.getResponseHeaders();
		h.set("Content-Type", r.type());
		h.set("Cache-Control", "no-cache");
		byte[] b = r.body();
		int code = r.code(), from = 0, length = b.length;
		String range = ex.getRequestHeaders().getFirst("Range");
		if (r.ranged()) {
			h.set("Accept-Ranges", "bytes");
			Matcher m = range == null ? null : Pattern.compile("bytes=(\\d{1,18})-(\\d{0,18})").matcher(range.trim());
			if (m != null && m.matches()) {
				long s = Long.parseLong(m.group(1));
				long e = m.group(2).isEmpty() ? b.length - 1 : Math.min(Long.parseLong(m.group(2)), b.length - 1);
				if (s >= b.length || e < s) {
					h.set("Content-Range", "bytes */" + b.length);
					code = 416;
					length = 0;
				} else {
					h.set("Content-Range", "bytes " + s + "-" + e + "/" + b.length);
					code = 206;
					from = (int) s;
					length = (int) (e - s + 1);
				}
			}
		}
		ex.sendResponseHeaders(code, length == 0 ? -1 : length);
		if (length == 0)
			return;
		try (OutputStream o = ex.getResponseBody()) {
			o.write(b, from, length);
		} catch (IOException ignored) {
			// the client hung up early (the download size probe reads only the headers)
		}
	}
}
