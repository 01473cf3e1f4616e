/*
 * Runs one HttpRequest synchronously over HttpURLConnection. It applies timeouts, headers and the
 * stored access token, then writes the body according to the method: multipart for UPLOAD, raw
 * bytes for POST and PUT, nothing otherwise. A successful DOWNLOAD is streamed to a file with
 * percent callbacks; every other response is read whole as text. Each byte sent or received is
 * counted through addTransferred, and results return only through setters on the request.
 */
package com.elnenia.base.http;

import android.content.Context;

import com.elnenia.base.file.FileUtils;
import com.elnenia.base.http.multipart.FilePart;
import com.elnenia.base.http.multipart.UploadFile;
import com.elnenia.base.http.multipart.MultipartBody;
import com.elnenia.base.http.multipart.MultipartException;
import com.elnenia.base.http.multipart.MultipartPart;
import com.elnenia.data.cache.AccountManager;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/**
 * HTTP执行器（同步，在UpdateTask的后台线程中调用）：发送请求，把返回文本放进
 * HttpRequest.setCookie，状态放进setRetryCount（0为成功，否则为HTTP状态码，I/O错误为-1）。
 * 不解析JSON。
 */
public final class HttpDownloader {

	/** 会话token的请求头 */
	public static final String HEADER_TOKEN = "X-Access-Token";
	/** 上传文件的表单字段名 */
	public static final String PART_NAME = "file";

	private static final int CONNECT_TIMEOUT = 15000;
	private static final int READ_TIMEOUT = 30000;

	private final Context context;

	public HttpDownloader(Context context) {
		this.context = context;
	}

	public final void execute(HttpRequest request) {
		HttpURLConnection conn = null;
		try {
			// A request without a method is sent as GET.
			HttpMethod method = request.getMethod() == null ? HttpMethod.GET : request.getMethod();
			conn = (HttpURLConnection) new URL(request.getUrl()).openConnection();
			conn.setConnectTimeout(CONNECT_TIMEOUT);
			conn.setReadTimeout(READ_TIMEOUT);
			conn.setUseCaches(false);
			conn.setRequestProperty("Connection", request.isKeepAlive() ? "keep-alive" : "close");
			conn.setRequestProperty("Accept", "application/json");
			if (request.getHeaders() != null) {
				for (Map.Entry<String, String> header : request.getHeaders().entrySet()) {
					conn.setRequestProperty(header.getKey(), header.getValue());
				}
			}
			// With a null context no token is looked up, so the request goes out without
			// HEADER_TOKEN unless its own headers carry one.
			String token = context == null ? null : AccountManager.getInstance(context).getAccessToken();
			// a token given by the protocol itself (in its headers) wins
			if (token != null && token.length() > 0
					&& (request.getHeaders() == null || !request.getHeaders().containsKey(HEADER_TOKEN))) {
				conn.setRequestProperty(HEADER_TOKEN, token);
			}

			switch (method) {
			case UPLOAD:
				conn.setRequestMethod("POST");
				// UPLOAD always goes out as POST with a multipart body built from the request's
				// files.
				writeMultipart(conn, request);
				break;
			case DOWNLOAD:
				// DOWNLOAD sends no body; its response is written to a file further down.
				conn.setRequestMethod("GET");
				break;
			default:
				// Other methods use the enum name as the HTTP verb; only POST and PUT get a body,
				// so for example DELETE sends none.
				conn.setRequestMethod(method.name());
				if ((method == HttpMethod.POST || method == HttpMethod.PUT)) {
					// A null body is sent as zero bytes, which gives Content-Length 0.
					byte[] body = request.getBody() == null ? new byte[0]
							: request.getBody().getBytes(request.getCharset());
					conn.setDoOutput(true);
					conn.setRequestProperty("Content-Type",
							request.getContentType() + "; charset=" + request.getCharset());
					// The length is known in advance, so the body is streamed with a fixed length
					// instead of being buffered or chunked.
					conn.setFixedLengthStreamingMode(body.length);
					OutputStream out = conn.getOutputStream();
					out.write(body);
					out.close();
					request.addTransferred(body.length);
				}
				break;
			}

			int status = conn.getResponseCode();
			// Only 2xx counts as success; a 304, for example, is read from the error stream and
			// 304 is stored as the status.
			boolean ok = status >= 200 && status < 300;
			// A failed DOWNLOAD takes the else branch, so the server's error text is stored
			// instead of a file being written.
			if (method == HttpMethod.DOWNLOAD && ok) {
				download(conn, request);
				request.setCookie("");
			} else {
				// getErrorStream can be null when the response has no body; that case stores "".
				InputStream in = ok ? conn.getInputStream() : conn.getErrorStream();
				request.setCookie(in == null ? "" : new String(readAll(in, request), request.getCharset()));
			}
			request.setRetryCount(ok ? 0 : status);
		} catch (IOException e) {
			// Timeouts and other connection errors are IOExceptions and end here with -1, as do
			// multipart errors below.
			request.setRetryCount(-1);
		} catch (MultipartException e) {
			request.setRetryCount(-1);
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
	}

	/**
	 * Builds the whole multipart body in memory, with every file read fully, so its exact length
	 * can be set before sending.
	 */
	private void writeMultipart(HttpURLConnection conn, HttpRequest request)
			throws IOException, MultipartException {
		String boundary = "----------------tj2iHyt4Gn9dL0bm7aR6";
		MultipartBody body = new MultipartBody();
		if (request.getParts() != null) {
			for (UploadFile part : request.getParts()) {
				String path = part.getPath();
				// A file that cannot be read is sent as an empty part under its name rather than
				// being dropped.
				byte[] bytes = FileUtils.readFileBytes(path);
				body.addPart(new FilePart(PART_NAME, FileUtils.getFileName(path),
						bytes == null ? new byte[0] : bytes, FileUtils.getMimeType(path)));
			}
		}
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		DataOutputStream data = new DataOutputStream(buffer);
		if (body.getParts() != null) {
			for (MultipartPart part : body.getParts()) {
				// Each part is preceded by a "--boundary" line and followed by CRLF; the body ends
				// with "--boundary--". Two files therefore give two opening delimiter lines and
				// one closing line.
				data.writeBytes("--" + boundary + "\r\n");
				part.write(data);
				data.writeBytes("\r\n");
			}
		}
		data.writeBytes("--" + boundary + "--\r\n");
		data.flush();
		byte[] bytes = buffer.toByteArray();
		conn.setDoOutput(true);
		conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
		conn.setFixedLengthStreamingMode(bytes.length);
		OutputStream out = conn.getOutputStream();
		out.write(bytes);
		out.close();
		request.addTransferred(bytes.length);
	}

	private void download(HttpURLConnection conn, HttpRequest request) throws IOException {
		File target = new File(request.getDirectoryPath());
		// setDirectory created the path as a folder; the file takes its place
		if (target.isDirectory()) {
			target.delete();
		}
		// getContentLength is -1 when the server gives no length; then only the final 100 is
		// reported.
		long total = conn.getContentLength();
		long done = 0;
		int reported = -1;
		InputStream in = conn.getInputStream();
		OutputStream out = new FileOutputStream(target);
		try {
			byte[] buf = new byte[8192];
			int n;
			while ((n = in.read(buf)) != -1) {
				out.write(buf, 0, n);
				done += n;
				request.addTransferred(n);
				if (total > 0) {
					// Capped at 99, so 100 is sent only after the whole stream has been written;
					// for example, total 2000 and done 1500 give 75. A percent is reported only
					// when it changes.
					int percent = (int) Math.min(99, done * 100 / total);
					if (percent != reported) {
						reported = percent;
						notifyProgress(request, percent);
					}
				}
			}
		} finally {
			out.close();
			in.close();
		}
		// Sent after both streams are closed, so a callback that sees 100 finds the file complete.
		notifyProgress(request, 100);
	}

	/**
	 * Requests without a callback simply get no progress reports.
	 */
	private void notifyProgress(HttpRequest request, int percent) {
		if (request.getCallback() != null) {
			request.getCallback().onProgress(new HttpProgress(percent));
		}
	}

	/**
	 * Reads until end of stream, counting each chunk as transferred, and closes the stream even if
	 * a read fails.
	 */
	private byte[] readAll(InputStream in, HttpRequest request) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try {
			byte[] buf = new byte[8192];
			int n;
			while ((n = in.read(buf)) != -1) {
				out.write(buf, 0, n);
				request.addTransferred(n);
			}
		} finally {
			in.close();
		}
		return out.toByteArray();
	}
}
