/*
 * Fetches the visit count of one space, addressed by numeric type and object id, and keeps it for
 * getVisitCount. requestVisitCount submits a GET request to dataStore. parseSuccess reads the
 * first element of the response's "items" array as an int, and handleSuccess does nothing further.
 */
package com.elnenia.base.protocol;

import android.content.Context;

import com.elnenia.base.log.Logger;
import com.elnenia.base.http.ApiConfig;
import com.elnenia.base.http.HttpMethod;
import com.elnenia.base.http.HttpRequest;

import org.json.JSONArray;

public final class VisitorMessageCountProtocol extends ProtocolHandlerBase
{
  /**
   * Starts at 0 and keeps its last value whenever a reply carries no count.
   */
  private int visitCount = 0;

  public VisitorMessageCountProtocol(Context context, ApiConfig callback)
  {
    super(context, callback);
  }

  public final int getVisitCount()
  {
    return this.visitCount;
  }

  public final void requestVisitCount(int spaceType, long objectId)
  {
    // Example: type 2 and id 7 give "visited/2/7/count".
    this.path = "visited/%d/%d/count";
    String str = this.baseUrl + String.format(this.path, new Object[] { Integer.valueOf(spaceType), Long.valueOf(objectId) });
    HttpRequest request = new HttpRequest(str);
    request.setMethod(HttpMethod.GET);
    setRequest(request);
    this.state = 64;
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
          // Only element 0 is read; getInt throws if that element is not a number, which lands in
          // the catch below.
          if ((array != null) && (array.length() > 0))
            this.visitCount = array.getInt(0);
        }
      }
    }
    catch (Exception e)
    {
      // A bad reply is logged with the raw body, and parseSuccess still returns true with the
      // count unchanged.
      Logger.getLogger("GetVisitorMessageCountProtocol").error("接收到的数据包:<" + this.responseBody + ">", e);
    }
    return true;
  }

  @Override
  public final void handleSuccess()
  {
  }
}
