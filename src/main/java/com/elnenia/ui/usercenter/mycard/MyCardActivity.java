/*
 * Shows the user's card in a one-page pager, with save and menu actions in the top bar, and offers
 * static helpers that take the activity as an argument. onCreate loads the object named by the
 * "object_id" extra, builds the top bar and fills a shared static list with one empty
 * BundlingSpace for the pager adapter. It then asks DataManager for session info, passing this
 * activity. onResponse handles state 81 by opening NoCardActivity when the bound-space list is
 * missing or empty, and it dismisses the progress prompt that onRequestStart shows. The helpers
 * build an image path, capture the container view to a file, resize the card layouts by screen
 * size and share the card through the chosen item.
 */
package com.elnenia.ui.usercenter.mycard;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elnenia.R;
import com.elnenia.app.ZhimaApplication;
import com.elnenia.base.cache.UrlMapper;
import com.elnenia.base.email.EmailHelper;
import com.elnenia.base.file.FileUtils;
import com.elnenia.base.protocol.ProtocolHandlerBase;
import com.elnenia.base.protocol.GetBindSpacesProtocol;
import com.elnenia.base.util.BitmapUtils;
import com.elnenia.base.util.SaveCallback;
import com.elnenia.base.util.ScreenUtil;
import com.elnenia.data.cache.AccountManager;
import com.elnenia.data.cache.DataManager;
import com.elnenia.data.cache.DiaryManager;
import com.elnenia.data.model.Card;
import com.elnenia.data.model.ZmObject;
import com.elnenia.data.model.BundlingSpace;
import com.elnenia.ui.activity.BaseActivity;
import com.elnenia.ui.image.TitleBarHelper;
import com.elnenia.ui.common.view.ZhimaTopbar;
import com.elnenia.ui.common.view.ZmVpAdapter;
import com.elnenia.ui.common.view.ActionSheetItem;
import com.elnenia.ui.common.view.ToastUtil;
import com.elnenia.ui.login.activity.LoginMainActivity;
import com.elnenia.ui.share.ShareHelper;
import com.elnenia.ui.share.WeiXinShareHelper;

import java.io.File;
import java.util.ArrayList;

public class MyCardActivity extends BaseActivity {

	protected View container;// 需要截图的View
	/**
	 * Taken from the launching intent's "object_id" extra, or -1 when that extra is absent.
	 */
	private long objectId;
	/**
	 * The object found for objectId. onCreate and shareCard call its methods directly, so the
	 * lookup is expected to return an object.
	 */
	ZmObject card;

	ImageView frontImage, backImage, logoImage;

	TextView nameView, phoneView, companyView;
	ImageView cardImage, portraitCardImage;

	TextView titleView;
	private ViewPager cardPager;
	private Button prevButton, nextButton;
	int pageIndex = 0;
	/**
	 * resizeCardViews sets layout params on infoLayout, qrLayout, cardImage and portraitCardImage,
	 * so these views must be bound before it runs.
	 */
	LinearLayout headerLayout;
	LinearLayout qrLayout;
	LinearLayout infoLayout;

	/**
	 * This list is static and shared by all instances. Each onCreate replaces it with a fresh
	 * one-item list and each onDestroy sets it to null, so one instance's teardown also clears the
	 * list for another live instance, and readers must handle null.
	 */
	public static ArrayList<BundlingSpace> cards;
	private ZmVpAdapter<BundlingSpace> pagerAdapter;
	private View.OnClickListener clickListener = new DownloadClickListener(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_app_card_main);
		objectId = getIntent().getLongExtra("object_id", -1);
		card = DiaryManager.getInstance(this).getDiaryById(objectId);
		pageIndex = 0;

		TitleBarHelper.setup(this, "二维码", 8, null);
		ZhimaTopbar mTopbar = getTopbar();
		// The right side of the top bar is one inflated layout with two actions: save, handled by
		// CardSaveClickListener, and menu, handled by CardMenuClickListener. Both are made visible
		// before the view is handed to the top bar.
		View rightActionV = View.inflate(this,
				R.layout.include_topbar_menu_v2, null);
		RelativeLayout saveLayout = (RelativeLayout) rightActionV
				.findViewById(R.id.settings_save_bg);
		ImageView settingsSave = (ImageView) rightActionV
				.findViewById(R.id.settings_save);
		settingsSave.setImageResource(R.drawable.action_save);
		saveLayout.setOnClickListener(new CardSaveClickListener(this));
		saveLayout.setVisibility(View.VISIBLE);
		RelativeLayout menuLayout = (RelativeLayout) rightActionV
				.findViewById(R.id.settings_bg);
		ImageView settingsMenu = (ImageView) rightActionV
				.findViewById(R.id.settings);
		settingsMenu.setImageResource(R.drawable.action_menu);
		menuLayout.setOnClickListener(new CardMenuClickListener(this));
		menuLayout.setVisibility(View.VISIBLE);
		mTopbar.setRightVisible(true);
		mTopbar.setRightView(rightActionV);

		titleView = (TextView) findViewById(R.id.cpr_title);
		cardPager = (ViewPager) findViewById(R.id.index_card_vp);
		prevButton = (Button) findViewById(R.id.cpr_prev_btn);
		nextButton = (Button) findViewById(R.id.cpr_next_btn);
		titleView.setText(card.getTitle());
		// A single placeholder BundlingSpace gives the pager exactly one page; the title view is
		// then hidden, so the title set above does not appear.
		cards = new ArrayList<BundlingSpace>();
		cards.add(new BundlingSpace());
		titleView.setVisibility(View.GONE);
		pagerAdapter = new CardPagerAdapter(this, this, cards, 1, 100);
		cardPager.setAdapter(pagerAdapter);
		cardPager.setOnPageChangeListener(new CardPageChangeListener(this));
		// 获取绑定的空间，没有时打开“暂无二维卡”
		DataManager.getInstance(this).requestSessionInfo(0, this);
	}

	// 生成保存图片的文件路径
	static String getImageFilePath(MyCardActivity activity, String name) {
		// Example: name "card" gives "card.png" in the picture directory.
		return FileUtils.getPicturePath(name + ".png");
	}

	// 根据所选的分享项分享名片
	static void shareCard(MyCardActivity activity, ActionSheetItem item, int position, String imagePath) {
		// The image URL is read here but is used only by the diary branch.
		String imageUrl = activity.card.getImageUrl();
		String shareText;
		// Card objects use the card share template and any other object uses the object template.
		// Both fill in the title, the content and the object's more-URL, with a fixed default link
		// when that URL is null.
		if (activity.card instanceof Card) {
			shareText = String.format(ZhimaApplication.getInstance().getString(R.string.card_share_text), activity.card.getTitle(),
					activity.card.getContent(),
					activity.card.getObjectMoreUrl() == null ? "http://www.cardsite.example" : activity.card.getObjectMoreUrl());
		} else {
			shareText = String.format(ZhimaApplication.getInstance().getString(R.string.object_share_text), activity.card.getTitle(),
					activity.card.getContent(),
					activity.card.getObjectMoreUrl() == null ? "http://www.cardsite.example" : activity.card.getObjectMoreUrl());
		}
		// Each share item id selects one channel, and unknown ids do nothing. share_weixin gets
		// only the image path; the MMS, Sina, QQ, Renren and email channels get shareText together
		// with the image.
		switch (item.getId()) {
		case R.id.share_weixin:
			WeiXinShareHelper.getInstance(activity).shareImage(activity, imagePath, true);
			break;
		case R.id.share_mms:
			ShareHelper.sendMms(activity, "", shareText, imagePath);
			break;
		case R.id.share_sina:
			ShareHelper.shareToSina(activity, shareText, imagePath);
			break;
		case R.id.share_qqweibo:
			ShareHelper.shareToQq(activity, shareText, imagePath);
			break;
		case R.id.share_renren:
			ShareHelper.shareToRenren(activity, shareText, imagePath);
			break;
		case R.id.share_diary:
			// 需要登录后才能分享
			if (AccountManager.getInstance(activity).isLoggedIn()) {
				// An imageUrl matching no mapped prefix is passed on unchanged.
				ShareHelper.shareDiary(activity, "", "", UrlMapper.getInstance().mapUrlWithWidth(imageUrl, ""), "");
				break;
			}
			// Without a login the user is sent to the login screen, and nothing is shared on this
			// click.
			activity.startActivity(new Intent(activity, LoginMainActivity.class));
			break;
		case R.id.share_email:
			// The email attaches the captured image as a file URI built from imagePath.
			EmailHelper.sendEmail(activity, "", shareText, Uri.fromFile(new File(imagePath)), "");
			break;
		default:
			break;
		}
	}

	// 截取名片View并保存
	static void captureCard(MyCardActivity activity, String path, SaveCallback callback) {
		// With no container set, this method neither saves nor invokes the callback.
		if (activity.container != null) {
			// The save result goes through a ForwardingTaskCallback that wraps the caller's
			// callback together with the activity.
			BitmapUtils.saveViewAsImage(activity, path, activity.container, new ForwardingTaskCallback(activity, callback));
		}
	}

	// 根据屏幕尺寸调整名片布局
	static void resizeCardViews(MyCardActivity activity, int screenSize) {
		// The sizes are fixed pixel values chosen by an exact match on screenSize, and any
		// unlisted size uses the default, which matches the 480 case. Example: landscape at 720
		// gives info 500x200, QR 500x500, and card 480x450 with a bottom margin of 40.
		if (ScreenUtil.isLandscape()) {
			switch (screenSize) {
			case 480: {
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(330, 130);
				LinearLayout.LayoutParams qrParams = new LinearLayout.LayoutParams(330, 330);
				LinearLayout.LayoutParams cardParams = new LinearLayout.LayoutParams(310, 290);
				activity.infoLayout.setLayoutParams(params);
				activity.qrLayout.setLayoutParams(qrParams);
				cardParams.setMargins(10, 10, 10, 30);
				activity.cardImage.setLayoutParams(cardParams);
				break;
			}
			case 540: {
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(400, 160);
				LinearLayout.LayoutParams qrParams = new LinearLayout.LayoutParams(400, 400);
				LinearLayout.LayoutParams cardParams = new LinearLayout.LayoutParams(380, 360);
				activity.infoLayout.setLayoutParams(params);
				activity.qrLayout.setLayoutParams(qrParams);
				cardParams.setMargins(10, 10, 10, 30);
				activity.cardImage.setLayoutParams(cardParams);
				break;
			}
			case 720:
			case 800:
			case 854:
			case 960: {
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(500, 200);
				LinearLayout.LayoutParams qrParams = new LinearLayout.LayoutParams(500, 500);
				LinearLayout.LayoutParams cardParams = new LinearLayout.LayoutParams(480, 450);
				cardParams.setMargins(10, 10, 10, 40);
				activity.infoLayout.setLayoutParams(params);
				activity.qrLayout.setLayoutParams(qrParams);
				activity.cardImage.setLayoutParams(cardParams);
				break;
			}
			default: {
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(330, 130);
				LinearLayout.LayoutParams qrParams = new LinearLayout.LayoutParams(330, 330);
				LinearLayout.LayoutParams cardParams = new LinearLayout.LayoutParams(310, 290);
				activity.infoLayout.setLayoutParams(params);
				activity.qrLayout.setLayoutParams(qrParams);
				cardParams.setMargins(10, 10, 10, 30);
				activity.cardImage.setLayoutParams(cardParams);
				break;
			}
			}
		} else {
			// In portrait only portraitCardImage is resized. For example, 540 gives 400x560, and
			// an unlisted size falls back to 330x460, the same as 480.
			switch (screenSize) {
			case 480: {
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(330, 460);
				activity.portraitCardImage.setLayoutParams(params);
				break;
			}
			case 540: {
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(400, 560);
				activity.portraitCardImage.setLayoutParams(params);
				break;
			}
			case 720:
			case 800:
			case 854:
			case 960: {
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(500, 700);
				activity.portraitCardImage.setLayoutParams(params);
				break;
			}
			default: {
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(330, 460);
				activity.portraitCardImage.setLayoutParams(params);
				break;
			}
			}
		}
	}

	@Override
	public final void onRequestStart(ProtocolHandlerBase protocol) {
		// Shows the wait prompt that onResponse later dismisses.
		showProgress("", "请稍等...");
	}

	@Override
	public final void onResponse(ProtocolHandlerBase rsp) {
		if (rsp.isRequestOk()) {
			// Only state 81 is handled; other successful states do nothing but dismiss the
			// progress prompt.
			switch (rsp.getState()) {
			case 81:// 获取有多少个绑定的空间
				// The cast assumes that state 81 responses are always GetBindSpacesProtocol
				// instances.
				GetBindSpacesProtocol protocol = (GetBindSpacesProtocol) rsp;
				// This local list shadows the static cards field, so the pager's placeholder list
				// is left unchanged.
				ArrayList<BundlingSpace> cards;
				if (protocol.getPagedList() != null) {
					cards = protocol.getPagedList().getItems();
				} else {
					cards = new ArrayList<BundlingSpace>();
				}
				// A null paged list, null items or an empty item list all open NoCardActivity;
				// this activity is not finished and stays beneath it.
				if (cards == null || cards.isEmpty()) {
					startActivity(new Intent(this, NoCardActivity.class));
				}
				break;
			}
		} else {
			ToastUtil.show(getApplicationContext(), R.string.net_work_error);
		}
		// Runs on success, failure and unhandled states alike, so the prompt from onRequestStart
		// always closes.
		dismissProgress();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		// Clears the shared static list after the base teardown.
		cards = null;
	}
}
