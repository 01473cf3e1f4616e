package com.sydedex.mapapi.core;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.Proxy;
import java.net.UnknownHostException;
import java.net.UnknownServiceException;

/**
 * HTTP 请求基类
 * <p>
 * 负责建立 GET/POST 连接、读取响应并交给子类解析，失败时按设定次数重试。
 * 
 * <br/>
 * 
 * getParamArray()：GET 请求的参数片段，按顺序拼接在 getBaseUrl() 之后<br/>
 * 
 * getPostData()：POST 请求发送的数据<br/>
 * 
 * parseResponse()：解析响应流<br/>
 * 
 * getFallback()：重试全部失败后调用
 */
public abstract class HttpRequestTask<T, V> {

	/** 重试请求次数 */
	protected int maxRetries = 1;
	/** 超时时间 */
	protected int timeout = 20;
	/** 重试间隔（秒） */
	protected int retryDelay = 0;
	/** 错误码 */
	protected int errorCode = 0;
	/** 基础 URL */
	protected String baseUrl = "";
	/** HTTP请求参数 */
	protected T params;
	/** 接口URL */
	protected String requestUrl = "";

	/* HTTP 代理 */
	protected Proxy proxy;

	protected String tag;

	/**
	 * @param params
	 *            请求参数
	 * @param proxy
	 *            Http代理服务
	 * @param url
	 *            基础 URL
	 * @param tag
	 *            标记
	 */
	public HttpRequestTask(T params, Proxy proxy, String url, String tag) {
		this.proxy = proxy;
		this.params = params;
		// These replace the field initializers. With maxRetries at 1, the first failure skips the
		// sleep and throws.
		this.maxRetries = 1;
		this.timeout = 5;
		this.retryDelay = 2;
		this.tag = tag;

		baseUrl = url;
	}

	/**
	 * 此方法一般用于POST请求，对于GET请求，请不要覆写此方法。
	 * 
	 * @return 用于POST的数据
	 */
	protected byte[] getPostData() {
		return null;
	}

	/**
	 * @return 生成参数键值对
	 */
	private String joinParams() {
		String[] tmpParams = getParamArray();
		// A null array leaves the GET URL as the bare base URL.
		if (tmpParams == null) {
			return "";
		}

		StringBuilder sb = new StringBuilder();
		if (tmpParams != null) {
			for (String param : tmpParams) {
				sb.append(param);
			}
		}

		return sb.toString();
	}

	/**
	 * 同步执行请求。
	 * 
	 * @return 开发者指定的返回值类型 V；请求参数为空时返回 null
	 * @throws MapException
	 *             应用开发者自定义的异常，用于显示错误信息
	 */
	public final V execute() throws MapException {
		// Null params skip the request entirely, and getFallback is not called in that case.
		if (params != null) {
			return executeWithRetry();
		}

		return null;
	}

	/**
	 * 内置的定制化重试处理
	 * 
	 * @return 算法服务请求结果
	 * @throws MapException
	 *             应用开发者自定义的异常，用于显示错误信息
	 */
	private V executeWithRetry() throws MapException {
		HttpURLConnection conn = null;
		InputStream is = null;
		V data = null;

		// 计数只在失败时递增
		for (int retry = 0; retry < maxRetries;) {
			try {
				// hasParams() false selects a POST of getPostData() to getBaseUrl(); true selects
				// a GET.
				if (!hasParams()) {

					requestUrl = getBaseUrl();
					byte[] postData = getPostData();

					conn = HttpConnectionFactory.openPostConnection(requestUrl, postData, this.proxy);
				} else {
					// Fragments are joined with no separator, so each one must carry its own '?'
					// or '&'.
					requestUrl = getBaseUrl() + joinParams();
					conn = HttpConnectionFactory.openGetConnection(requestUrl, this.proxy);
				}

				// 获取解析流
				is = openStream(conn);
				// Read errors while buffering surface as MapException and trigger a retry, just
				// like connection errors.
				data = parseResponse(bufferStream(is)); // 先把流数据全部读入内存再解析

				// 不需要重试了
				break;
			} catch (MapException e) {
				// Only MapException counts as a failed attempt. Other exceptions leave the loop at
				// once, after the finally cleanup.
				retry++;
				if (retry >= maxRetries) {
					// A fallback result, when there is one, is returned in place of the last
					// failure; otherwise the failure is rethrown carrying its detail.
					data = getFallback();
					if (data == null)
						throw new MapException(e.getDetail());
					return data;
				}

				try {
					// 等待通信进行重试
					Thread.sleep(retryDelay * 1000); // 重试间隔 默认间隔是 2秒
				} catch (InterruptedException ie) {
					throw new MapException(ie.getMessage());
				}
			} finally {
				// This also runs after a successful break. A close failure then throws instead of
				// returning the parsed data.
				if (null != is) {
					try {
						is.close();
						is = null;		// Help GC
					} catch (IOException e) {
						throw new MapException("IO 操作异常 - IOException");
					}
				}

				if (null != conn) {
					conn.disconnect();
					conn = null;	// Help GC
				}
			}
		}

		return data;
	}

	/**
	 * 获取服务请求输入流
	 * 
	 * @return 服务请求输入流
	 * @throws MapException
	 *             应用开发者自定义的异常，用于显示错误信息
	 */
	private static InputStream openStream(HttpURLConnection conn)
			throws MapException {
		InputStream is;
		try {
			is = conn.getInputStream(); // 获取服务器响应的输入流
		} catch (ProtocolException e) {
			throw new MapException("协议解析错误 - ProtocolException");
		} catch (UnknownHostException e) {
			throw new MapException("未知主机 - UnKnowHostException");
		} catch (UnknownServiceException e) {
			throw new MapException("服务器连接失败 - UnknownServiceException");
		} catch (IOException e) {
			throw new MapException("IO 操作异常 - IOException");
		}

		return is;
	}

	/**
	 * 重试全部失败后调用
	 * 
	 * @return 备用结果
	 */
	protected V getFallback() {
		return null;
	}

	/**
	 * 将输入流全部读入内存，并关闭原输入流
	 * 
	 * @param is
	 *            服务请求输入流
	 * @return 内存中的输入流
	 * @throws MapException
	 *             应用开发者自定义的异常，用于显示错误信息
	 */
	private static InputStream bufferStream(InputStream is)
			throws MapException {
		ByteArrayOutputStream bos = new ByteArrayOutputStream();

		byte[] buffer = new byte[2048];

		try {
			int size;
			size = is.read(buffer);
			// read returns -1 at end of stream; a zero-length read just loops again.
			while (size >= 0) {
				bos.write(buffer, 0, size);
				bos.flush();
				size = is.read(buffer);
			}
		} catch (IOException e) {
			throw new MapException("IO 操作异常 - IOException");
		} finally {
			try {
				bos.close();
			} catch (IOException e) {
				throw new MapException("IO 操作异常 - IOException");
			}

			if (is != null) {
				try {
					is.close();
					is = null;	// Help GC
				} catch (IOException e) {
					throw new MapException("IO 操作异常 - IOException");
				}
			}
		}

		return new ByteArrayInputStream(bos.toByteArray());
	}

	/**
	 * 读取输入流中的所有数据，输入流为空时返回 null
	 * 
	 * @param inputStream
	 *            响应的输入流
	 */
	protected static byte[] readBytes(final InputStream inputStream) {
		// An IOException mid-read returns null rather than the bytes read so far.
		if (inputStream == null) {
			return null;
		}

		ByteArrayOutputStream outputStream = new ByteArrayOutputStream();

		try {
			int read;

			while ((read = inputStream.read()) != -1) {
				outputStream.write(read);
			}
		} catch (IOException e1) {
			return null;
		}

		byte[] result = outputStream.toByteArray();
		try {
			outputStream.close();
		} catch (IOException e) {
			e.printStackTrace();
		}

		return result;
	}

	/**
	 * 根据得到的流来获取字符串
	 * 
	 * @param is
	 *            InputStream
	 * @return 字符串
	 * @throws MapException
	 *             应用开发者自定义的异常，用于显示错误信息
	 */
	protected static String readString(InputStream is) throws MapException {
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		String result;

		try {
			byte buffer[] = new byte[1024];
			int size = 0;
			while ((size = is.read(buffer)) != -1) {
				bos.write(buffer, 0, size);
				bos.flush();
			}
		} catch (IOException e) {
			throw new MapException("IO 操作异常 - IOException");
		} finally {
			try {
				bos.close();
			} catch (IOException e) {
				throw new MapException("IO 操作异常 - IOException");
			}

			// The caller's stream is closed here, so it cannot be reused after this call.
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
					throw new MapException("IO 操作异常 - IOException");
				}
			}
		}

		try {
			result = new String(bos.toByteArray(), "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			result = new String();
		}

		return result;
	}

	/**
	 * 获取构造时传入的基础 URL
	 * 
	 * @return 基础 URL
	 */
	public final String getUrl() {
		// This is the URL given to the constructor; requests use getBaseUrl(), which subclasses
		// define separately.
		return baseUrl;
	}

	/**
	 * 获取Get方式请求的参数，子Task可以覆盖此方法来提供请求参数。
	 * 
	 * @return 依次拼接在请求地址之后的参数片段
	 */
	protected abstract String[] getParamArray();

	/**
	 * 获取请求地址，GET 请求时参数拼接在其后
	 * 
	 * @return 请求地址
	 */
	protected abstract String getBaseUrl();

	/**
	 * 该方法用于区分Get和Post请求的同名接口，对于Get请求的此方法应该返回true, Post请求则返回false
	 * 
	 * @return true: Get ,false:POST
	 */
	protected abstract boolean hasParams();

	/**
	 * 服务请求结果解析方法
	 * 
	 * @param in
	 *            HTTP请求的响应结果
	 * @return 开发者期望的服务请求结果数据
	 * @throws MapException
	 *             应用开发者自定义的异常，用于显示错误信息
	 */
	protected abstract V parseResponse(InputStream in) throws MapException;
}
