/*
 * Callback for the fetch that ScanResultRouter.route starts when a non-card scan's text is not in
 * the local cache. The response is always turned into an object that carries the scanned text as
 * its code. That object is the fetched one, a GuestProfile for an ok state-9 response without one,
 * or a type -1 ZmObject otherwise. The object then goes to ScanResultRouter.openEntry together
 * with the scan result and bitmap.
 */
package com.elnenia.ui.scancode.activity;

import android.graphics.Bitmap;

import com.elnenia.R;
import com.elnenia.base.http.ApiConfig;
import com.elnenia.base.log.Logger;
import com.elnenia.base.protocol.SpaceFetchProtocol;
import com.elnenia.base.protocol.ProtocolHandlerBase;
import com.elnenia.data.model.GuestProfile;
import com.elnenia.data.model.ZmObject;
import com.elnenia.data.model.ZmResult;
import com.elnenia.ui.activity.BaseActivity;

final class RemoteResultCallback implements ApiConfig
{
	private final BaseActivity activity;
	private final String text;
	private final ZmResult result;
	private final Bitmap bitmap;

	RemoteResultCallback(BaseActivity activity, String text, ZmResult result, Bitmap bitmap)
	{
		this.activity = activity;
		this.text = text;
		this.result = result;
		this.bitmap = bitmap;
	}

	@Override
	public final void onResponse(ProtocolHandlerBase request)
	{
		activity.dismissProgress();

		ZmObject obj = null;
		if (request.isRequestOk())
		{
			if (request.getState() == 9)
			{
				if (request.isResultOk())
				{
					SpaceFetchProtocol response = (SpaceFetchProtocol) request;

					obj = response.getZmObject();

					if (obj == null)
					{
						obj = new GuestProfile();
						obj.setCode(text);
					}
				}
				else
				{
					obj = new GuestProfile();
					obj.setCode(text);
				}
			}
		}
		else
		{
			obj = new ZmObject();
			obj.setCode(text);
			obj.setType(-1);
		}

		// Covers an ok request whose state is not 9, so openEntry never receives null.
		if (obj == null)
		{
			obj = new ZmObject();
			obj.setCode(text);
			obj.setType(-1);
		}

		ScanResultRouter.openEntry(activity, obj, result, bitmap);
	}

	@Override
	public final void onRequestStart(ProtocolHandlerBase request)
	{
		// Errors while showing the progress dialog are only logged, under the router's tag.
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
