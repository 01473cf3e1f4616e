/*
 * Builds a regeo request from the params, the key and the client string, and turns the JSON reply
 * into Android Address objects. HttpRequestTask drives it: getBaseUrl, hasParams and getParamArray
 * supply the URL parts, and parseResponse consumes the response stream. The same params object is
 * held by the base class as this.params, so maxResults caps both the count sent to the server and
 * the items parsed from the reply.
 */
package com.sydedex.mapapi.core;

import android.location.Address;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.Proxy;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 逆地理编码：GET &lt;GeocodeConfig.serviceUrl&gt;/regeo?lon=&amp;lat=&amp;count=&amp;key=&amp;client=，
 * 返回 JSON {"list":[{"name","province","city","district","street","lat","lon"}]}，近者在前。
 */
public class ReverseGeocodeTask extends HttpRequestTask<ReverseGeocodeParams, List<Address>>
{
  protected final String key;
  protected final String clientInfo;

  public ReverseGeocodeTask(ReverseGeocodeParams params, Proxy proxy, String key, String clientInfo, String tag)
  {
    super(params, proxy, GeocodeConfig.serviceUrl, tag);
    this.key = key;
    this.clientInfo = clientInfo;
  }

  @Override
  protected String getBaseUrl()
  {
    // getUrl() returns the service URL passed to the base constructor, which here is
    // GeocodeConfig.serviceUrl.
    return getUrl() + "/regeo";
  }

  @Override
  protected boolean hasParams()
  {
    return true;
  }

  @Override
  protected String[] getParamArray()
  {
    // The whole query goes out as one element that already carries its leading "?", so the base
    // class does not need to join several parameters.
    return new String[] { "?" + queryString() };
  }

  final String queryString()
  {
    // Coordinates and count are concatenated as Java number text without encoding; only the key
    // and client string go through encode.
    return "lon=" + this.params.longitude + "&lat=" + this.params.latitude + "&count=" + this.params.maxResults
        + "&key=" + encode(this.key) + "&client=" + encode(this.clientInfo);
  }

  private static String encode(String value)
  {
    try
    {
      // A null value is sent as an empty parameter rather than the text "null".
      return URLEncoder.encode(value == null ? "" : value, "UTF-8");
    }
    catch (UnsupportedEncodingException e)
    {
      // UTF-8 is a standard charset, so this branch is not expected to run; if it did, the
      // parameter would be sent empty.
      return "";
    }
  }

  @Override
  protected List<Address> parseResponse(InputStream in)
    throws MapException
  {
    List<Address> result = new ArrayList<Address>();
    try
    {
      // The whole body is read into one string first; a missing "list" array throws JSONException,
      // which becomes a MapException below.
      JSONArray list = new JSONObject(readString(in)).getJSONArray("list");
      // Extra entries past maxResults are ignored, and a cap of zero or less yields an empty list.
      for (int i = 0; (i < list.length()) && (i < this.params.maxResults); i++)
      {
        JSONObject item = list.getJSONObject(i);
        Address address = new Address(Locale.CHINA);
        address.setFeatureName(item.optString("name"));
        address.setAdminArea(item.optString("province"));
        address.setLocality(item.optString("city"));
        address.setSubLocality(item.optString("district"));
        address.setThoroughfare(item.optString("street"));
        // lat and lon use getDouble, so an entry without them aborts the whole parse, while
        // missing text fields fall back to optString's empty string.
        address.setLatitude(item.getDouble("lat"));
        address.setLongitude(item.getDouble("lon"));
        // The line joins the parts with no separator, so province "A", city "B" and an empty
        // district give "AB" followed by street and name.
        address.setAddressLine(0, item.optString("province") + item.optString("city") + item.optString("district")
            + item.optString("street") + item.optString("name"));
        result.add(address);
      }
    }
    catch (JSONException e)
    {
      // Any JSON failure discards all entries parsed so far and surfaces as one MapException.
      throw new MapException("协议解析错误 - ProtocolException");
    }
    return result;
  }
}
