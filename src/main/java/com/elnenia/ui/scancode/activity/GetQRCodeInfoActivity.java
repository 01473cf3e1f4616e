/*
 * Opens the space page for a key passed in as the launching intent's data string. The key is first
 * looked up in DiaryManager's local cache, and a hit is launched at once. On a miss, a fetch
 * starts with this activity as its callback, and onResponse later launches launchSpaceSimple with
 * a non-null object built from the response.
 */
package com.elnenia.ui.scancode.activity;

import android.content.Intent;
import android.os.Bundle;

import com.elnenia.R;
import com.elnenia.base.protocol.SpaceFetchProtocol;
import com.elnenia.base.protocol.ProtocolHandlerBase;
import com.elnenia.data.cache.DiaryManager;
import com.elnenia.data.model.GuestProfile;
import com.elnenia.data.model.ZmObject;
import com.elnenia.ui.activity.ActivityNavigator;
import com.elnenia.ui.activity.BaseActivity;
import com.elnenia.ui.common.view.ToastUtil;

public class GetQRCodeInfoActivity extends BaseActivity
{
	private String qrContent;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		Intent intent = getIntent();

		// 得到二维码内容key
		qrContent = intent.getDataString();

		// A missing data string ends the activity here, and the return keeps the lookup from
		// running on a null key.
		if (qrContent == null)
		{
			ToastUtil.show(getApplicationContext(), "内容不能为空!");
			finish();
			return;
		}

		// 先从本地缓存中获取diary
		showProgressById(null, R.string.common_doing_please_wait);
		String key = qrContent;

		ZmObject obj = DiaryManager.getInstance(this).getDiaryByKey(key);

		if (obj != null)
			ActivityNavigator.launchSpaceSimple(this, obj, true);
		else
		{
			showProgress(null, getString(R.string.common_doing_please_wait));
			DiaryManager.getInstance(this).fetchDiaryByKey(key, this);
		}
	}

	@Override
	public final void onRequestStart(ProtocolHandlerBase request)
	{
	}

	@Override
	public final void onResponse(ProtocolHandlerBase request)
	{
		dismissProgress();

		ZmObject obj = null;

		// A failed request becomes a bare ZmObject of type -1 carrying the key. An ok request with
		// state 9 but a failed result becomes a GuestProfile carrying the key.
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
						obj.setCode(qrContent);
					}
				}
				else
				{
					obj = new GuestProfile();
					obj.setCode(qrContent);
				}
			}
		}
		else
		{
			obj = new ZmObject();
			obj.setCode(qrContent);
			obj.setType(-1);
		}

		// Only an ok request whose state is not 9 reaches here with null, so launchSpaceSimple is
		// never handed null.
		if (obj == null)
		{
			obj = new ZmObject();
			obj.setCode(qrContent);
			obj.setType(-1);
		}

		ActivityNavigator.launchSpaceSimple(this, obj, true);
	}

}
