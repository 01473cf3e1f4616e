/*
 * Fills a scan-result page with four text fields from a MessageContent, an image from a bitmap,
 * and a top bar with add and scan buttons. onCreateView inflates the layout and keeps the views in
 * fields, and onActivityCreated, which runs after it, fills them, so the two must keep that order.
 * After a system re-creation, onActivityCreated first rebuilds its references from the host
 * ZMProductActivity and the arguments bundle. onResponse reports the outcome of request state 43,
 * the add request.
 */
package com.elnenia.ui.space.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.elnenia.R;
import com.elnenia.app.ZhimaApplication;
import com.elnenia.base.protocol.ProtocolHandlerBase;
import com.elnenia.data.cache.DiaryManager;
import com.elnenia.data.model.MessageContent;
import com.elnenia.ui.activity.BaseActivity;
import com.elnenia.ui.activity.BaseFragment;
import com.elnenia.ui.common.view.ToastUtil;
import com.elnenia.ui.common.view.ZhimaTopbar;
import com.elnenia.ui.image.TitleBarHelper;

/**
 * Shows a scanned code's name, code, type, date and image. Code creates instances through
 * newInstance; the system re-creates them with the public constructor, and only the bitmap is kept
 * in the fragment arguments.
 */
public class QR3000ContentFragment extends BaseFragment {
	/**
	 * The activity and the topbar are held only in fields, so a system re-creation loses them and
	 * onActivityCreated must fetch them again.
	 */
	public static QR3000ContentFragment newInstance(BaseActivity activity,
			MessageContent result, Bitmap bitmap, ZhimaTopbar topbar) {
		QR3000ContentFragment fragment = new QR3000ContentFragment(activity, result, bitmap, topbar);
		Bundle args = new Bundle();
		// The bitmap is also stored as a Parcelable argument, because arguments are the only one
		// of these values that survive re-creation.
		args.putParcelable(ARG_BITMAP, bitmap);
		fragment.setArguments(args);
		return fragment;
	}

	private static final String ARG_BITMAP = "bitmap";

	/** Log TAG. */
	protected static final String TAG = QR3000ContentFragment.class
			.getSimpleName();
	/** Activity. */
	BaseActivity activity;
	/** Business information. */
	MessageContent scanResult;
	/** Business Manager. */
	DiaryManager spaceManager;
	/** UI Component: name. */
	private TextView nameView;
	/** UI Component: code. */
	private TextView codeView;
	/** UI Component: type. */
	private TextView typeView;
	/** UI Component: date. */
	private TextView dateView;
	/** UI Component: Web Preview Icon. */
	private ImageView imageView;
	/** Bitmap. */
	private Bitmap bitmap;
	/** TopBar. */
	private ZhimaTopbar topbar;
	/**
	 * Listener for the second top-bar item, which shows the scan icon.
	 */
	private OnClickListener secondClickListener = new QR3000ScanClickListener(this);
	/**
	 * Listener for the first top-bar item, which shows the add icon.
	 */
	private OnClickListener firstClickListener = new QR3000SaveListener(this);
	private OnClickListener scanClickListener = new QR3000ScanClickListener(this);

	/**
	 * Used when the system re-creates the fragment. onActivityCreated then takes the item, the
	 * activity and the top bar back from ZMProductActivity.
	 */
	public QR3000ContentFragment() {
		spaceManager = DiaryManager.getInstance(ZhimaApplication.getInstance());
	}

	private QR3000ContentFragment(BaseActivity activity,
			MessageContent result, Bitmap bitmap, ZhimaTopbar topbar) {
		this.activity = activity;
		scanResult = result;
		this.bitmap = bitmap;
		this.topbar = topbar;
		spaceManager = DiaryManager.getInstance(ZhimaApplication.getInstance());
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// A null activity marks a fragment built by the public constructor; the host must then be
		// a ZMProductActivity, or the cast throws ClassCastException.
		if (null == activity) {
			activity = (BaseActivity) getActivity();
			topbar = activity.getTopbar();
			scanResult = ((ZMProductActivity) activity).product;
			bitmap = getArguments().getParcelable(ARG_BITMAP);
		}
		// An item that is no longer cached, after the process was restarted, leaves the frame
		// empty, as ZMProductActivity does.
		if (null == scanResult) {
			return;
		}
		// Without a top bar, only the content fields are filled and no buttons are added.
		if (topbar != null) {
			// 设置通用TopBar
			TitleBarHelper.setup((BaseActivity) getActivity(), "扫码结果",
					8, null);
			// 添加自定义按钮
			View rightView = View.inflate(getActivity(),
					R.layout.ui_space_topbar_right, null);
			RelativeLayout topbar_right_item1 = (RelativeLayout) rightView
					.findViewById(R.id.item_right);
			RelativeLayout topbar_right_item2 = (RelativeLayout) rightView
					.findViewById(R.id.item_left);
			ImageView topbar_right_img1 = (ImageView) rightView
					.findViewById(R.id.img_right);

			ImageView topbar_right_img2 = (ImageView) rightView
					.findViewById(R.id.img_left);

			topbar_right_img1
					.setImageResource(R.drawable.detail_qr3000_add_normal);
			topbar_right_img2
					.setImageResource(R.drawable.detail_qr3000_scan_normal);

			topbar_right_item1.setVisibility(View.VISIBLE);
			topbar_right_item2.setVisibility(View.VISIBLE);
			// 设置自定义右边按钮区域
			topbar.setRightVisible(true);
			topbar.setRightView(rightView);

			// 设置监听器
			topbar_right_item1.setOnClickListener(firstClickListener);
			topbar_right_item2.setOnClickListener(secondClickListener);
		}
		nameView.setText(scanResult.getName());
		codeView.setText(scanResult.getCode());
		typeView.setText(scanResult.getKindName());
		dateView.setText(scanResult.getDate());
		// A null bitmap, whether from the caller or from the arguments, falls back to the
		// businessdefault drawable.
		if (bitmap == null) {
			imageView.setImageResource(R.drawable.businessdefault);
		} else {
			imageView.setImageBitmap(bitmap);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// With a null parent, the layout root gets no layout params from the container.
		View baseView = inflater.inflate(R.layout.businessinfo_by_qr, null);
		nameView = ((TextView) baseView.findViewById(R.id.txt_title));
		codeView = (TextView) baseView.findViewById(R.id.txt_code);
		typeView = (TextView) baseView.findViewById(R.id.txt_type);
		dateView = (TextView) baseView.findViewById(R.id.txt_date);
		imageView = (ImageView) baseView.findViewById(R.id.page_image);
		return baseView;
	}

	@Override
	public final void onRequestStart(ProtocolHandlerBase handler) {

	}

	@Override
	public final void onResponse(ProtocolHandlerBase handler) {
		// Runs for every response, so the progress shown for the add request is dismissed whatever
		// the outcome.
		dismissProgress();
		if (handler.isRequestOk()) {
			// 43: add request
			if (handler.getState() == 43) {
				// A failed add shows the server's own result message rather than a fixed string;
				// successful responses of any other state are ignored.
				if (handler.isResultOk()) {
					ToastUtil.show(getActivity(), R.string.msg_add_success);
				} else {
					ToastUtil.show(getActivity(), handler.getResultMessage(),
							Toast.LENGTH_SHORT);
				}
			}
		} else {
			// 返回失败消息
			ToastUtil.show(getActivity(), R.string.msg_network_error);
		}
	}

}
