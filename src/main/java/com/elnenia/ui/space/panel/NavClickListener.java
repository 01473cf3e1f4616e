/*
 * Handles taps on the nav icons of SpaceNavPlugin. It reads the ContactPath stored as the view's
 * tag and switches on its platform type. Type 3 opens WeiXinInfoActivity with a display name and
 * the URL. Types 2, 6, 5 and 1 open the URL in a web browser under a fixed title. Every other
 * type, including the -1 extension entry, opens ZmSpaceVedioImageActivity with the panel's style
 * id and the item's id. Any exception is logged, not thrown.
 */
package com.elnenia.ui.space.panel;

import android.content.Intent;
import android.view.View;

import com.elnenia.base.log.Logger;
import com.elnenia.data.model.Card;
import com.elnenia.data.model.ContactPath;
import com.elnenia.data.model.ZmOrganization;
import com.elnenia.ui.image.IntentUtils;
import com.elnenia.ui.space.activity.WeiXinInfoActivity;
import com.elnenia.ui.space.zmspace.activity.ZmSpaceVedioImageActivity;

final class NavClickListener implements View.OnClickListener {
	final SpaceNavPlugin owner;

	NavClickListener(SpaceNavPlugin owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		// 社交网址
		try {
			// A view with a null tag or a non-ContactPath tag throws here, and the catch below
			// handles it.
			ContactPath p = (ContactPath) v.getTag();
			switch (p.getPlatformType()) {
			case 3:// 微信
				Intent intent = new Intent(owner.owner, WeiXinInfoActivity.class);
				// Item type 7 is cast to Card and type 6 to ZmOrganization. Each cast result is
				// stored on the owner. Any other type sends the intent without activity_extra.
				if (owner.item.getType() == 7) {// 名片
					owner.groupItem = (Card) owner.item;
					intent.putExtra("activity_extra", owner.groupItem.getPersonName());
				} else if (owner.item.getType() == 6) {
					owner.profileItem = (ZmOrganization) owner.item;
					intent.putExtra("activity_extra", owner.profileItem.getContactName());
				}
				intent.putExtra("activity_extra2", p.getUrl());
				owner.owner.startActivity(intent);
				break;
			case 2:
				openPage(p.getUrl(), "新浪微博");
				break;
			case 6:
				openPage(p.getUrl(), "腾讯微博");
				break;
			case 5:
				openPage(p.getUrl(), "人人主页");
				break;
			case 1:
				openPage(p.getUrl(), "主页");
				break;
			default:// 其他的取通用数据打开,空间
				Intent in = new Intent(owner.owner,
						ZmSpaceVedioImageActivity.class);
				// The style id comes from the owner's GridPanel and the id from the bound item's
				// computeId.
				in.putExtra("styleId", owner.panel.getStyleId());
				in.putExtra("activity_extra", owner.item.computeId());
				owner.startActivity(in);

				break;
			}
		} catch (Exception e) {
			// Logging under SpaceNavPlugin.TAG means no tap error reaches the view system.
			Logger.getLogger(SpaceNavPlugin.TAG).error(e.getMessage(), e);
		}
	}

	// 网页打开
	private void openPage(String url, String navTitle) {
		IntentUtils.openWebBrowser(owner.owner, url, navTitle);
	}

}
