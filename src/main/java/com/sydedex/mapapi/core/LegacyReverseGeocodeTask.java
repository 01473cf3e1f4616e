/*
 * Variant of ReverseGeocodeTask that reports no parameters through hasParams() and instead
 * supplies the UTF-8 bytes of queryString() as the POST body.
 */
package com.sydedex.mapapi.core;

import java.net.Proxy;

/**
 * 旧版逆地理编码：同样的参数以表单 POST 到 &lt;GeocodeConfig.serviceUrl&gt;/regeo，返回格式相同。
 */
public final class LegacyReverseGeocodeTask extends ReverseGeocodeTask
{
  public LegacyReverseGeocodeTask(ReverseGeocodeParams params, Proxy proxy, String key, String clientInfo, String tag)
  {
    super(params, proxy, key, clientInfo, tag);
  }

  @Override
  protected boolean hasParams()
  {
    return false;
  }

  @Override
  protected byte[] getPostData()
  {
    try
    {
      // Java guarantees UTF-8 support, so the empty-array fallback should not run.
      return queryString().getBytes("UTF-8");
    }
    catch (java.io.UnsupportedEncodingException e)
    {
      return new byte[0];
    }
  }
}
