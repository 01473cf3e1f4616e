/*
 * Fetches the bundling spaces introduction and stores it as session info. requestIntroduction
 * submits a fixed GET path to dataStore. parseSuccess reads the first element of the response's
 * "items" array into a BundlingSpaceList and returns true only when that yields a non-null object.
 * handleSuccess passes a non-null result to DataManager.setSessionInfo.
 */
package com.elnenia.base.protocol;

import android.content.Context;

import com.elnenia.base.log.Logger;
import com.elnenia.base.http.ApiConfig;
import com.elnenia.base.http.HttpMethod;
import com.elnenia.base.http.HttpRequest;
import com.elnenia.data.cache.DataManager;
import com.elnenia.data.model.BundlingSpaceList;

import org.json.JSONArray;
import org.json.JSONException;

public final class SpaceIntroductionProtocol extends ProtocolHandlerBase
{
  /**
   * Null until a parse succeeds; handleSuccess relies on this to skip storing.
   */
  private BundlingSpaceList introduction = null;

  public SpaceIntroductionProtocol(Context context, ApiConfig callback)
  {
    super(context, callback);
  }

  public final BundlingSpaceList getIntroduction()
  {
    return this.introduction;
  }

  public final void requestIntroduction()
  {
    this.path = "user/bundling/spacesintroduction";
    String str = this.baseUrl + this.path;
    HttpRequest request = new HttpRequest(str);
    request.setMethod(HttpMethod.GET);
    setRequest(request);
    this.state = 83;
    this.dataStore.submitRequest(this);
  }

  @Override
  public final boolean parseSuccess()
  {
    // The raw text is read once up front so that both the info log and the error log can include
    // it.
    String str = this.request.getResponseText();
    boolean flag = false;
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
            // Only element 0 is used; any later elements are ignored.
            this.introduction = BundlingSpaceList.fromJson(array.getJSONObject(0));
            if (this.introduction != null)
              flag = true;
          }
        }
      }
      else
      {
        // Any non-zero result code logs the raw response and leaves flag false, so parseSuccess
        // reports failure.
        Logger.getLogger("GetMyChimarksProtocol").info("数据包:<" + str + ">");
      }
    }
    catch (JSONException e)
    {
      // Only JSONException is caught here. flag stays false unless the introduction was already
      // set before the error.
      Logger.getLogger("GetMyChimarksProtocol").error("接收到的数据包:<" + str + ">", e);
    }
    return flag;
  }

  @Override
  public final void handleSuccess()
  {
    // Skips storing when no introduction has been parsed.
    if (this.introduction != null)
      DataManager.getInstance(this.context).setSessionInfo(this.introduction);
  }
}
