/*
 * Shows one coupon found by search, with its title, text, validity span, remaining count and
 * picture, all read from the launching intent's extras, and wires the close, claim, open-space and
 * preview views to listeners that each get this activity. After a claim request, onResponse
 * reports the outcome by toast and, on success, refreshes the remaining count from the reply.
 */
package com.elnenia.ui.space.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.elnenia.R;
import com.elnenia.base.protocol.ProtocolHandlerBase;
import com.elnenia.base.protocol.RetrieveCouponProtocol;
import com.elnenia.ui.activity.BaseActivity;
import com.elnenia.ui.common.view.ToastUtil;
import com.elnenia.ui.image.ImageLoader;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 检索到的优惠券详情: claim it, open the space that offers it, or preview its picture. The search
 * list passes the coupon's fields as extras.
 */
public class RetriConponInfoActivity extends BaseActivity {

	/**
	 * The ids and type default to -1 when the extra is missing, and imageUrl to null.
	 */
	long couponId;
	long spaceId;
	int spaceType;
	String imageUrl;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.retri_coupon_info_activity);

		Intent intent = getIntent();
		// The extra keys are spelled as the sender writes them ("conponId", "pophoPath"), so a
		// spelling change here must be matched on the sending side.
		spaceId = intent.getLongExtra("targetId", -1);
		spaceType = intent.getIntExtra("targetType", -1);
		couponId = intent.getLongExtra("conponId", -1);
		imageUrl = intent.getStringExtra("pophoPath");
		// A missing time defaults to 0, the epoch instant, which is then formatted in the device's
		// default zone like any other time.
		long beginTime = intent.getLongExtra("beginTime", 0);
		long endTime = intent.getLongExtra("endTime", 0);

		((TextView) findViewById(R.id.coupon_title)).setText(intent.getStringExtra("title"));
		((TextView) findViewById(R.id.coupon_content)).setText(intent.getStringExtra("content"));
		// The pattern gives text of the form year.month.day, and the begin and end dates are
		// joined by a hyphen.
		SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd");
		((TextView) findViewById(R.id.coupon_time)).setText(format.format(new Date(beginTime))
				+ "-" + format.format(new Date(endTime)));
		// The first count comes from the "remain" extra, 0 if absent; a successful claim later
		// overwrites it.
		showRemain(intent.getIntExtra("remain", 0));

		ImageView imageView = (ImageView) findViewById(R.id.coupon_image);
		// With no picture URL nothing is loaded and no preview listener is set, so the image keeps
		// its layout drawable and ignores taps.
		if (!TextUtils.isEmpty(imageUrl)) {
			ImageLoader.getInstance().displayImage(imageUrl, imageView, getActivityId(),
					R.drawable.businessdefault, "s");
			imageView.setOnClickListener(new RetriCouponPreviewListener(this));
		}

		findViewById(R.id.coupon_close).setOnClickListener(new RetriCouponCloseListener(this));
		findViewById(R.id.coupon_retrieve).setOnClickListener(new RetriCouponLoadListener(this));
		findViewById(R.id.coupon_open_space).setOnClickListener(new RetriCouponOpenListener(this));
	}

	/**
	 * A negative count shows the promotion_remaining label followed by the unlimited text; zero or
	 * more is passed into the coupon_remain format. For example, -1 shows the label plus 不限, and 5
	 * shows the format filled with 5.
	 */
	private void showRemain(int remain) {
		// 小于0表示不限
		((TextView) findViewById(R.id.coupon_remain)).setText(remain < 0 ? getString(R.string.promotion_remaining)
				+ "：不限" : getString(R.string.coupon_remain, remain));
	}

	@Override
	public final void onRequestStart(ProtocolHandlerBase request) {
	}

	@Override
	public final void onResponse(ProtocolHandlerBase response) {
		// The claim is the only request this screen sends.
		dismissProgress();
		// Three outcomes: a failed request gives the no-network toast, a request the server
		// rejects gives the server's message, and success gives the success toast and a new count.
		if (response.isRequestOk()) {
			if (response.isResultOk()) {
				ToastUtil.show(getApplicationContext(), R.string.coupon_retrieve_success,
						Toast.LENGTH_SHORT);
				// The cast relies on the claim being the only request, and the count in the reply
				// replaces the one from the extras.
				showRemain(((RetrieveCouponProtocol) response).getCount());
			} else {
				ToastUtil.show(getApplicationContext(), response.getResultMessage(),
						Toast.LENGTH_SHORT);
			}
		} else {
			ToastUtil.show(getApplicationContext(), R.string.toast_no_network, Toast.LENGTH_SHORT);
		}
	}
}
