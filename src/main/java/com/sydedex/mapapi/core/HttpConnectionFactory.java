/*
 * Creates HttpURLConnection objects for GET requests and form-encoded POST requests, optionally
 * through a proxy, with 20-second connect and read timeouts. Both public methods share open(),
 * which parses the URL and applies the timeouts. Every checked exception becomes a MapException
 * with a fixed message, and the original cause is not attached.
 */
package com.sydedex.mapapi.core;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.Proxy;
import java.net.URL;

/**
 * 打开 HTTP 连接（可经代理）。失败以 MapException 报出。
 */
public final class HttpConnectionFactory
{
  /**
   * Milliseconds, used for both the connect timeout and the read timeout.
   */
  private static final int TIMEOUT = 20000;

  private HttpConnectionFactory()
  {
  }

  private static HttpURLConnection open(String url, Proxy proxy)
    throws MapException
  {
    try
    {
      URL target = new URL(url);
      // A null proxy opens the connection without an explicit proxy.
      HttpURLConnection conn = (HttpURLConnection)(proxy == null ? target.openConnection() : target.openConnection(proxy));
      conn.setConnectTimeout(TIMEOUT);
      conn.setReadTimeout(TIMEOUT);
      return conn;
    }
    catch (MalformedURLException e)
    {
      throw new MapException("URL 格式错误 - MalformedURLException");
    }
    catch (IOException e)
    {
      throw new MapException("IO 操作异常 - IOException");
    }
  }

  public static HttpURLConnection openGetConnection(String url, Proxy proxy)
    throws MapException
  {
    HttpURLConnection conn = open(url, proxy);
    try
    {
      conn.setRequestMethod("GET");
    }
    catch (IOException e)
    {
      throw new MapException("协议解析错误 - ProtocolException");
    }
    return conn;
  }

  public static HttpURLConnection openPostConnection(String url, byte[] body, Proxy proxy)
    throws MapException
  {
    HttpURLConnection conn = open(url, proxy);
    try
    {
      conn.setRequestMethod("POST");
      conn.setDoOutput(true);
      conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
      // The body is written and the stream closed here, so callers get a connection whose request
      // body is already supplied; a null body sends nothing.
      OutputStream out = conn.getOutputStream();
      if (body != null)
        out.write(body);
      out.close();
    }
    catch (IOException e)
    {
      // On failure the connection is disconnected before the exception is thrown, so the caller
      // never receives it.
      conn.disconnect();
      throw new MapException("IO 操作异常 - IOException");
    }
    return conn;
  }
}
