/*
 * Fetches one official notice by id and keeps it for callers of getNotice. requestNotice builds a
 * GET URL from the id and submits this handler to dataStore. parseSuccess takes the first element
 * of the response's "items" array as the notice and stamps it with the requested id. handleSuccess
 * does nothing, so the result lives only in this object.
 */
package com.elnenia.base.protocol;

import android.content.Context;

import com.elnenia.base.log.Logger;
import com.elnenia.base.http.ApiConfig;
import com.elnenia.base.http.HttpMethod;
import com.elnenia.base.http.HttpRequest;
import com.elnenia.data.model.Notice;

import org.json.JSONArray;

public final class OfficialNoticeProtocol extends ProtocolHandlerBase
{
  /**
   * Stored when the request is made so that parseSuccess can stamp the parsed notice with it.
   */
  private long noticeId;
  private Notice notice;

  public OfficialNoticeProtocol(Context context, ApiConfig callback)
  {
    super(context, callback);
  }

  public final Notice getNotice()
  {
    return this.notice;
  }

  public final void requestNotice(long noticeId)
  {
    this.noticeId = noticeId;
    this.path = "notice/official/%d";
    String str = this.baseUrl + String.format(this.path, new Object[] { Long.valueOf(noticeId) });
    HttpRequest request = new HttpRequest(str);
    request.setMethod(HttpMethod.GET);
    setRequest(request);
    this.state = 20;
    this.dataStore.submitRequest(this);
  }

  @Override
  public final boolean parseSuccess()
  {
    try
    {
      if (this.resultCode == 0)
      {
        JSONArray array;
        if (!this.responseJson.isNull("items"))
        {
          array = this.responseJson.getJSONArray("items");
          if ((array != null) && (array.length() > 0))
          {
            // Only element 0 is read; any further entries in the array are ignored.
            this.notice = Notice.fromJson(array.getJSONObject(0));
            if (this.notice != null)
              this.notice.setId(this.noticeId);
          }
        }
      }
    }
    catch (Exception e)
    {
      // Errors are logged with the raw response body. parseSuccess still returns true, and notice
      // keeps whatever value it had before the error.
      Logger.getLogger("GetOfficeNoticeProtocol").error("接收到的数据包:<" + this.responseBody + ">", e);
    }
    return true;
  }

  @Override
  public final void handleSuccess()
  {
  }
}
