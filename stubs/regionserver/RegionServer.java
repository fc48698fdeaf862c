// Stand-in for the regions' server (SbAPI.ashx), which can't be had here. It answers the five
// calls the app makes (version, login, updateperson, getwatermarkcode, uploadimg) for each
// region, the region in the path: /gx/SbAPI.ashx/login. The records and each region's versions
// come from the data file beside it (regions.txt); what updateperson and uploadimg send is kept
// in memory, and the uploaded photos are written to a folder.
// Start it: java stubs/regionserver/RegionServer.java <port> [data file] [upload folder]
package regionserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RegionServer {
	static final String[] REGIONS = { "gx", "lb", "gy", "yt", "fr", "zh" };

	static class Person {
		String region, id, name, idCard, phone, address;
		int state;
	}

	private final Map<String, String[]> versions = new HashMap<>();
	private final List<Person> people = new ArrayList<>();
	private final File uploads;

	RegionServer(File data, File uploads) throws IOException {
		this.uploads = uploads;
		for (String line : Files.readAllLines(data.toPath(), StandardCharsets.UTF_8)) {
			String[] f = line.split("\t");
			if (f[0].equals("version")) {
				versions.put(f[1], f);
			} else if (f[0].equals("person")) {
				Person p = new Person();
				p.region = f[1];
				p.id = f[2];
				p.name = f[3];
				p.idCard = f[4];
				p.state = Integer.parseInt(f[5]);
				p.phone = f[6];
				p.address = f[7];
				people.add(p);
			}
		}
	}

	public static HttpServer start(int port, String dataFile, String uploadFolder) throws IOException {
		RegionServer regions = new RegionServer(new File(dataFile), new File(uploadFolder));
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		for (String region : REGIONS) {
			server.createContext("/" + region + "/SbAPI.ashx/", regions::handle);
		}
		server.start();
		return server;
	}

	public static void main(String[] args) throws IOException {
		HttpServer server = start(Integer.parseInt(args[0]), args.length > 1 ? args[1] : "stubs/regionserver/regions.txt",
				args.length > 2 ? args[2] : "target/uploads");
		System.out.println("region server stand-in on http://127.0.0.1:" + server.getAddress().getPort() + "/<region>/SbAPI.ashx/");
	}

	private synchronized void handle(HttpExchange exchange) throws IOException {
		String[] path = exchange.getRequestURI().getPath().split("/");
		String region = path[1];
		String method = path.length > 3 ? path[3] : "";
		byte[] body = exchange.getRequestBody().readAllBytes();
		Map<String, byte[]> form = parse(exchange.getRequestHeaders().getFirst("Content-Type"), body);
		String answer;
		switch (method) {
		case "version":
			answer = version(region);
			break;
		case "login":
			answer = login(region, text(form, "n"), text(form, "s"));
			break;
		case "updateperson":
			answer = updatePerson(find(region, text(form, "id")), text(form, "p"), text(form, "a"));
			break;
		case "getwatermarkcode":
			answer = waterMarkCode(find(region, text(form, "id")));
			break;
		case "uploadimg":
			answer = uploadImage(find(region, text(form, "id")), form.get("uploadfile"));
			break;
		default:
			answer = null;
		}
		byte[] out = (answer == null ? "not found" : answer).getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
		exchange.sendResponseHeaders(answer == null ? 404 : 200, out.length);
		try (OutputStream os = exchange.getResponseBody()) {
			os.write(out);
		}
	}

	private String version(String region) {
		String[] v = versions.get(region);
		if (v == null) {
			return answer("01", "无数据", null);
		}
		return answer("00", "成功", "{\"Version\":" + quote(v[2]) + ",\"MinVersion\":" + quote(v[3])
				+ ",\"ExecDate\":" + quote(v[4]) + ",\"Phone\":" + quote(v[5]) + "}");
	}

	private String login(String region, String name, String idCard) {
		for (Person p : people) {
			if (p.region.equals(region) && p.name.equals(name) && p.idCard.equalsIgnoreCase(idCard)) {
				return answer("00", "成功", "{\"ID\":" + quote(p.id) + ",\"State\":" + p.state + ",\"Addr\":"
						+ quote(p.address) + ",\"Phone\":" + quote(p.phone) + "}");
			}
		}
		return answer("01", "无数据", null);
	}

	private String updatePerson(Person p, String phone, String address) {
		if (p == null) {
			return answer("01", "无数据", null);
		}
		if (phone.isEmpty() || address.isEmpty()) {
			return answer("02", "电话和地址不能为空", null);
		}
		p.phone = phone;
		p.address = address;
		return answer("00", "修改成功", null);
	}

	// yyMMddHHmm of this server's clock, then the record's ID in six digits
	private String waterMarkCode(Person p) {
		if (p == null) {
			return answer("01", "无数据", null);
		}
		String code = new SimpleDateFormat("yyMMddHHmm").format(new Date()) + String.format("%06d", Long.parseLong(p.id));
		return answer("00", "成功", "{\"WatermarkCode\":" + quote(code) + ",\"Condition_Name\":" + quote(p.name) + "}");
	}

	private String uploadImage(Person p, byte[] photo) throws IOException {
		if (p == null) {
			return answer("01", "无数据", null);
		}
		if (photo == null || photo.length == 0) {
			return answer("02", "未收到照片", null);
		}
		uploads.mkdirs();
		Files.write(new File(uploads, p.region + "_" + p.id + "_" + System.currentTimeMillis() + ".jpg").toPath(), photo);
		p.state = 11;
		return answer("00", "上传成功，等待审核", null);
	}

	private Person find(String region, String id) {
		for (Person p : people) {
			if (p.region.equals(region) && p.id.equals(id)) {
				return p;
			}
		}
		return null;
	}

	private static String answer(String code, String msg, String result) {
		return "{\"code\":" + quote(code) + ",\"msg\":" + quote(msg) + ",\"result\":[" + (result == null ? "" : result) + "]}";
	}

	private static String quote(String s) {
		return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
	}

	private static String text(Map<String, byte[]> form, String name) {
		byte[] value = form.get(name);
		return value == null ? "" : new String(value, StandardCharsets.UTF_8).trim();
	}

	// url-encoded or multipart/form-data fields, each as its bytes
	static Map<String, byte[]> parse(String contentType, byte[] body) {
		Map<String, byte[]> form = new HashMap<>();
		String raw = new String(body, StandardCharsets.ISO_8859_1);
		if (contentType != null && contentType.startsWith("multipart/form-data")) {
			String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + 9).replace("\"", "");
			for (String part : raw.split(java.util.regex.Pattern.quote(boundary))) {
				int head = part.indexOf("\r\n\r\n");
				int nameAt = part.indexOf("name=\"");
				if (head < 0 || nameAt < 0 || nameAt > head) {
					continue;
				}
				String name = part.substring(nameAt + 6, part.indexOf('"', nameAt + 6));
				String value = part.substring(head + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
				form.put(name, value.getBytes(StandardCharsets.ISO_8859_1));
			}
		} else {
			for (String pair : new String(body, StandardCharsets.UTF_8).split("&")) {
				int eq = pair.indexOf('=');
				if (eq > 0) {
					form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
							URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8).getBytes(StandardCharsets.UTF_8));
				}
			}
		}
		return form;
	}
}
