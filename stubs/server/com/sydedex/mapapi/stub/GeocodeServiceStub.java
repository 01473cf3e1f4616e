// Stand-in for the map vendor's reverse-geocoding server, which can't be had. A small in-process
// HTTP server on 127.0.0.1 (ephemeral port) answering <base>/regeo with the places of a small seed
// list, nearest first. The SDK is pointed at it by its setting (GeocodeConfig.serviceUrl, or the
// system property sydedex.geocode.url), never by a fixed address.
package com.sydedex.mapapi.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Takes lat, lon and an optional count from the POST body, or for any other method from the raw
 * URL query, decoding each name=value pair as UTF-8. Each request sorts a copy of SEED by
 * great-circle distance, using the haversine formula on a 6371 km sphere. It then writes the first
 * count places, with count defaulting to 1, and gives each its distance rounded to whole metres. A
 * missing or unparsable lat, lon or count gives status 400 with a fixed error body.
 */
public final class GeocodeServiceStub {

	/** One named place: name, province, city, district, street, latitude, longitude. */
	private static final Object[][] SEED = {
		{ "天安门", "北京市", "北京市", "东城区", "东长安街", 39.908692, 116.397477 },
		{ "北京西站", "北京市", "北京市", "丰台区", "莲花池东路", 39.894910, 116.321920 },
		{ "中关村", "北京市", "北京市", "海淀区", "中关村大街", 39.983424, 116.316833 },
		{ "外滩", "上海市", "上海市", "黄浦区", "中山东一路", 31.240018, 121.490317 },
		{ "陆家嘴", "上海市", "上海市", "浦东新区", "世纪大道", 31.239703, 121.499718 },
		{ "广州塔", "广东省", "广州市", "海珠区", "阅江西路", 23.106414, 113.324553 },
		{ "深圳湾公园", "广东省", "深圳市", "南山区", "滨海大道", 22.509790, 113.950660 },
		{ "西湖", "浙江省", "杭州市", "西湖区", "北山街", 30.259244, 120.148000 },
		{ "春熙路", "四川省", "成都市", "锦江区", "春熙路", 30.657030, 104.080560 },
	};

	private final HttpServer server;

	private GeocodeServiceStub(HttpServer server) {
		this.server = server;
	}

	/** Starts the stand-in on 127.0.0.1 at a free port. */
	public static GeocodeServiceStub start() throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		GeocodeServiceStub stub = new GeocodeServiceStub(server);
		server.createContext("/regeo", stub::reverseGeocode);
		server.start();
		return stub;
	}

	/** The base address to give the SDK's setting. */
	public String baseUrl() {
		return "http://127.0.0.1:" + server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	private void reverseGeocode(HttpExchange exchange) throws IOException {
		String query = "POST".equals(exchange.getRequestMethod()) ? readAll(exchange.getRequestBody())
				: exchange.getRequestURI().getRawQuery();
		Map<String, String> params = parse(query);
		int status = 200;
		String body;
		try {
			double lat = Double.parseDouble(params.get("lat"));
			double lon = Double.parseDouble(params.get("lon"));
			int count = params.containsKey("count") ? Integer.parseInt(params.get("count")) : 1;
			body = answer(lat, lon, count);
		} catch (RuntimeException e) {
			status = 400;
			body = "{\"error\":\"lat and lon are required\"}";
		}
		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
		exchange.sendResponseHeaders(status, bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}

	private static String answer(final double lat, final double lon, int count) {
		List<Object[]> places = new ArrayList<Object[]>();
		for (Object[] place : SEED)
			places.add(place);
		places.sort(Comparator.comparingDouble(p -> distanceMeters(lat, lon, (Double) p[5], (Double) p[6])));
		StringBuilder sb = new StringBuilder("{\"list\":[");
		for (int i = 0; i < Math.min(count, places.size()); i++) {
			Object[] p = places.get(i);
			if (i > 0)
				sb.append(',');
			sb.append("{\"name\":").append(quote(p[0])).append(",\"province\":").append(quote(p[1]))
					.append(",\"city\":").append(quote(p[2])).append(",\"district\":").append(quote(p[3]))
					.append(",\"street\":").append(quote(p[4])).append(",\"lat\":").append(p[5])
					.append(",\"lon\":").append(p[6]).append(",\"distance\":")
					.append(Math.round(distanceMeters(lat, lon, (Double) p[5], (Double) p[6]))).append('}');
		}
		return sb.append("]}").toString();
	}

	private static double distanceMeters(double lat1, double lon1, double lat2, double lon2) {
		double dLat = Math.toRadians(lat2 - lat1);
		double dLon = Math.toRadians(lon2 - lon1);
		double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
				* Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
		return 6371000.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
	}

	private static String quote(Object value) {
		return "\"" + value.toString().replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
	}

	private static Map<String, String> parse(String query) {
		Map<String, String> params = new HashMap<String, String>();
		if (query == null)
			return params;
		for (String pair : query.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0)
				params.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
						URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
		}
		return params;
	}

	private static String readAll(InputStream in) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		byte[] buffer = new byte[1024];
		for (int n; (n = in.read(buffer)) > 0;)
			bytes.write(buffer, 0, n);
		return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
	}
}
