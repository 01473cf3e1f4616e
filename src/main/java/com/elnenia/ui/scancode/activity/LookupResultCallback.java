/*
 * Callback for the key fetch that ScanResultRouter.route starts when a parsed card's key is not
 * cached. A progress dialog appears when the request starts and is hidden on response. A fetched
 * object with a non-empty title is opened through ScanResultRouter.openEntry with the original
 * scan result and bitmap. Anything else shows the scan as a plain card in VcardActivity and
 * finishes the current activity.
 */
package com.elnenia.ui.scancode.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.elnenia.R;
import com.elnenia.base.http.ApiConfig;
import com.elnenia.base.log.Logger;
import com.elnenia.base.protocol.SpaceFetchProtocol;
import com.elnenia.base.protocol.ProtocolHandlerBase;
import com.elnenia.data.model.ZmObject;
import com.elnenia.data.model.ZmResult;
import com.elnenia.ui.activity.BaseActivity;
import com.elnenia.ui.scancode.vcard.VcardData;
import com.elnenia.ui.scancode.vcard.VcardParser;
import com.elnenia.ui.space.activity.VcardActivity;

final class LookupResultCallback implements ApiConfig
{
	private final BaseActivity activity;
	private final ZmResult result;
	private final Bitmap bitmap;

	LookupResultCallback(BaseActivity activity, ZmResult result, Bitmap bitmap)
	{
		super();
		this.activity = activity;
		this.result = result;
		this.bitmap = bitmap;
	}

	@Override
	public final void onResponse(ProtocolHandlerBase request)
	{
		activity.dismissProgress();

		ZmObject obj = null;
		// Only an ok request with state 9 and an ok result yields an object; every other response
		// falls through to the card view.
		if (request.isRequestOk() && request.getState() == 9)
		{
			if (request.isResultOk())
			{
				SpaceFetchProtocol response = (SpaceFetchProtocol) request;
				obj = response.getZmObject();
			}
		}

		// 成功获取结果,用以显示
		if (obj != null && !TextUtils.isEmpty(obj.getTitle()))
		{
			ScanResultRouter.openEntry(activity, obj, result, bitmap);
		}
		else
		{
			// The card view gets the scan result's data, and the data is also submitted to the
			// VcardParser instance before VcardActivity starts.
			VcardData vcardData = new VcardData();

			vcardData.setResult(ZmResult.toResultData(result));
			VcardParser.getInstance().submit(vcardData);

			Intent intent = new Intent(activity, VcardActivity.class);
			intent.putExtra("activity_extra_vcard", vcardData);
			activity.startActivity(intent);
			activity.finish();
		}
	}

	@Override
	public final void onRequestStart(ProtocolHandlerBase request)
	{
		// A failure while showing the dialog is logged under the router's tag rather than thrown
		// to the caller.
		try
		{
			activity.showProgress(null, activity.getString(R.string.common_doing_please_wait));
		}
		catch (Exception e)
		{
			Logger log = Logger.getLogger(ScanResultRouter.TAG);
			log.error(e.getMessage(), e);
		}
	}

}
