/*
 * Decides where a decoded scan result goes. route first checks whether the result parses as an
 * email, MeCard or vCard. For a card it looks for a key inside it; for anything else the whole
 * scanned text is the key. A key found in DiaryManager's cache is opened at once through
 * openEntry, and a cache miss starts a fetch whose callback finishes the routing. A card with no
 * key goes straight to VcardActivity. openEntry picks the target screen from the object's
 * activation state, poster info and type.
 */
package com.elnenia.ui.scancode.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.google.b.l;
import com.elnenia.data.cache.DiaryManager;
import com.elnenia.data.model.ZmObject;
import com.elnenia.data.model.ZmResult;
import com.elnenia.ui.activity.ActivityNavigator;
import com.elnenia.ui.activity.BaseActivity;
import com.elnenia.ui.scancode.vcard.EmailCardParser;
import com.elnenia.ui.scancode.vcard.MeCardParser;
import com.elnenia.ui.scancode.vcard.ParsedVcard;
import com.elnenia.ui.scancode.vcard.SmsCardParser;
import com.elnenia.ui.scancode.vcard.VCardParser;
import com.elnenia.ui.scancode.vcard.VcardData;
import com.elnenia.ui.scancode.vcard.VcardParser;
import com.elnenia.ui.space.activity.VcardActivity;
import com.elnenia.ui.space.zmspace.activity.ActiveSpaceActivity;
import com.elnenia.ui.space.zmspace.activity.ZmSpacePosterActivity;

import java.util.HashMap;

public class ScanResultRouter
{
	final static String TAG = ScanResultRouter.class.getSimpleName();

	public static void route(BaseActivity activity, ZmResult result, Bitmap bitmap)
	{
		// 根据result内容判定是否是标准vcard来做不同处理
		l resultdata = ZmResult.toResultData(result);

		boolean isStandardVcard = EmailCardParser.canParse(resultdata) || MeCardParser.canParse(resultdata) || VCardParser.canParse(resultdata);
		// 判断两种情况
		if (isStandardVcard)
		{
			VcardData vcardData = new VcardData();

			l resultData = ZmResult.toResultData(result);

			String ZHIMA_KEY = null;

			// Labeled block so the email branch can leave with break parse once a server-address
			// number becomes the key, skipping the X-ZHIMA extras check.
			parse:
			{
				ParsedVcard obj;
				// 开始依次匹配
				if (MeCardParser.canParse(resultData))
				{
					new MeCardParser();
					obj = MeCardParser.parse(resultData);
				}
				else if (VCardParser.canParse(resultData))
				{
					new VCardParser();
					obj = VCardParser.parse(resultData);
				}
				else if (EmailCardParser.canParse(resultData))
				{
					new EmailCardParser();
					obj = EmailCardParser.parse(resultData);
					String[] numbers = obj.getNumbers();
					if (numbers != null)
					{
						for (String n : numbers)
						{
							// 以服务器地址开头的直接作为key
							if (n.startsWith("http://qrhost.example"))
							{
								ZHIMA_KEY = n;
								break parse;
							}
						}
					}
				}
				else if (SmsCardParser.canParse(resultData))
				{
					new SmsCardParser();
					obj = SmsCardParser.parse(resultData);
				}
				else
				{
					obj = null;
				}

				// 提取额外的字段
				if (obj != null)
				{
					// A non-empty X-ZHIMA extra supplies the key; an empty string is treated as
					// absent and leaves the key null.
					HashMap<String, String> extra = obj.getExtras();
					if (extra != null)
					{
						String value = extra.get("X-ZHIMA");
						if (value != null && !"".equals(value))
						{
							ZHIMA_KEY = value;
						}
					}
				}
			}

			if (ZHIMA_KEY != null)
			{
				// 首先本地缓存中获取，如果获取不到，远程获取
				ZmObject diaryByKey = DiaryManager.getInstance(activity).getDiaryByKey(ZHIMA_KEY);

				// On a cache miss the callback completes the routing, so this returns before the
				// local open.
				if (diaryByKey == null)
				{
					DiaryManager.getInstance(activity).fetchDiaryByKey(ZHIMA_KEY, new LookupResultCallback(activity, result, bitmap));
					return;
				}

				// 得到该数据，并且打开
				openEntry(activity, diaryByKey, result, bitmap);
			}
			else
			{
				// 进入名片详情
				vcardData.setResult(ZmResult.toResultData(result));
				VcardParser.getInstance().submit(vcardData);
				Intent intent = new Intent(activity, VcardActivity.class);
				intent.putExtra("activity_extra_vcard", vcardData);
				activity.startActivity(intent);
				activity.finish();
			}
		}
		else
		{
			// No card format matched, so the raw scanned text serves as the lookup key.
			String content = result.getText();

			ZmObject obj = DiaryManager.getInstance(activity).getDiaryByKey(result.getText());

			// 本地缓存里面没有,进入远程获取,然后跳转
			if (obj == null)
			{
				DiaryManager.getInstance(activity).fetchDiaryByKey(content, new RemoteResultCallback(activity, content, result, bitmap));
			}
			else
			{
				openEntry(activity, obj, result, bitmap);
			}
		}
	}

	/**
	 * Shared by route and both fetch callbacks, so it must accept objects built by those
	 * callbacks, including GuestProfile and type -1 placeholders.
	 */
	static void openEntry(BaseActivity activity, ZmObject obj, ZmResult result, Bitmap bitmap)
	{

		// 已激活
		if (obj.isActivited())
		{
			// 没有海报信息
			if (obj.getPosterInfo() == null)
			{
				// The scan result and bitmap travel to the space screen under the keys "data" and
				// "bitmap".
				Bundle extras = new Bundle();
				extras.putParcelable("data", result);
				extras.putParcelable("bitmap", bitmap);

				ActivityNavigator.launchSpace(activity, obj, extras, true);
			}
			else
			{
				// With poster info present, the poster screen gets the id from computeId under
				// "activity_extra", and the current activity finishes.
				long key = obj.computeId();
				Intent intent = new Intent(activity, ZmSpacePosterActivity.class);
				intent.putExtra("activity_extra", key);
				activity.startActivity(intent);

				activity.finish();

			}
		}
		else
		{
			int type = obj.getType();

			// An unactivated object of type 7, 5 or 8 opens ActiveSpaceActivity with its id, type
			// and zmid. Any other type, such as the -1 set by the callbacks, is reset to 0 and
			// opened as a space.
			boolean pending = type == 7 || type == 5 || type == 8;

			if (pending)
			{
				Intent intent = new Intent(activity, ActiveSpaceActivity.class);
				intent.putExtra("activity_extra", obj.getZmObjectId());
				intent.putExtra("activity_extra2", obj.getType());
				intent.putExtra("zmid", obj.getZmid());
				activity.startActivity(intent);
				activity.finish();
			}
			else
			{
				Bundle extras = new Bundle();
				extras.putParcelable("data", result);
				extras.putParcelable("bitmap", bitmap);

				// 重置类型
				obj.setType(0);

				ActivityNavigator.launchSpace(activity, obj, extras, true);
			}
		}
	}
}
