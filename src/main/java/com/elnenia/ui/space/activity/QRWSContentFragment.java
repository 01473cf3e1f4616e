/*
 * Shows a scanned barcode with a fixed not-found message, the barcode text, and either the scanned
 * bitmap or a default barcode icon. newInstance keeps the activity, content, bitmap and top bar in
 * fields and puts only the content in the arguments. onCreateView must run before
 * onActivityCreated, which fills the views found there. When a top bar exists, share and save
 * buttons go on its right side. onResponse turns collect request results into toasts.
 */
package com.elnenia.ui.space.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elnenia.R;
import com.elnenia.base.protocol.ProtocolHandlerBase;
import com.elnenia.ui.activity.BaseActivity;
import com.elnenia.ui.activity.BaseFragment;
import com.elnenia.ui.common.view.ToastUtil;
import com.elnenia.ui.common.view.ZhimaTopbar;
import com.elnenia.ui.image.TitleBarHelper;

public class QRWSContentFragment extends BaseFragment {
    protected final static String TAG = QRWSContentFragment.class.getSimpleName();
    BaseActivity activity;
    String content;
    /**
     * Only the private constructor assigns this field; nothing else sets it.
     */
    private Bitmap bitmap;
    
    private ImageView qrImage;
    private TextView notFoundText;
    private TextView barcodeText;
    private ZhimaTopbar topbar;
    
    /**
     * All three listeners are created once per instance with this fragment. secondClickListener
     * goes on the save icon's layout, firstClickListener on the share icon's layout and
     * closeClickListener on the close button.
     */
    private View.OnClickListener secondClickListener = new QRWSSaveListener (this);
    
    private View.OnClickListener firstClickListener = new QRWSShareListener (this);

    private View.OnClickListener closeClickListener = new QRWSMenuListener (this);
    
    /**
     * Bundle key under which newInstance stores the content and onActivityCreated reads it back.
     */
    private static final String ARG_CONTENT = "content";
    
    /**
     * Public no-arg constructor, used when the system re-creates the fragment. onActivityCreated
     * then restores the content, activity and top bar.
     */
    public QRWSContentFragment() {
        super();
    }
    
    /**
     * Private; callers use newInstance. All four values are kept in plain fields
     * set here.
     */
    private QRWSContentFragment(BaseActivity activity, String content, Bitmap bitmap, ZhimaTopbar topbar) {
        super();
        this.activity = activity;
        this.content = content;
        this.bitmap = bitmap;
        this.topbar = topbar;
    }
    
    /**
     * The content is stored in the arguments as well as in the field; the bitmap and the top bar
     * are kept only in fields.
     */
    public static QRWSContentFragment newInstance(BaseActivity activity, String content, Bitmap bitmap, ZhimaTopbar topbar) {
        QRWSContentFragment fragment = new QRWSContentFragment(activity, content, bitmap, topbar);
        Bundle args = new Bundle();
        args.putString(ARG_CONTENT, content);
        fragment.setArguments(args);
        
        return fragment;
    }
    
    
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A re-created fragment takes its content back from the arguments and its activity and top
        // bar from the activity. The bitmap is not kept, so the barcode icon shows instead.
        if ( null == activity ) {
            activity = (BaseActivity) getActivity();
            topbar = activity.getTopbar();
            if ( null != getArguments() ) {
                content = getArguments().getString(ARG_CONTENT);
            }
        }

        // Without a top bar the title and buttons are skipped, while the text and image below are
        // still filled.
        if ( null != topbar ) {
            TitleBarHelper.setup((BaseActivity)getActivity(), "扫码结果", 8, null);
            // The right-side view is inflated without a parent. Its first layout gets the share
            // icon and its second the save icon, and both are made visible before the view is
            // given to the top bar and the listeners are attached.
            View rightview = View.inflate(getActivity(), R.layout.view_titlebar_right, null);
            RelativeLayout firstLayout = (RelativeLayout) rightview.findViewById(R.id.first_layout);
            RelativeLayout secondLayout = (RelativeLayout) rightview.findViewById(R.id.second_layout);
            ImageView firstIcon = (ImageView) rightview.findViewById(R.id.icon_first);
            ImageView secondIcon = (ImageView) rightview.findViewById(R.id.icon_second);
            firstIcon.setImageResource(R.drawable.icon_share);
            secondIcon.setImageResource(R.drawable.icon_save);
            firstLayout.setVisibility(View.VISIBLE);
            secondLayout.setVisibility(View.VISIBLE);
            topbar.setRightVisible(true);
            topbar.setRightView(rightview);
            firstLayout.setOnClickListener(firstClickListener);
            secondLayout.setOnClickListener(secondClickListener);
        }
        
        notFoundText.setText("未查找到此商品");
        // The content follows a fixed label and spacing. A null content appears as the text "null"
        // through string concatenation.
        barcodeText.setText("条码内容      " + content);
        if ( null == bitmap ) {
            qrImage.setImageResource(R.drawable.icon_barcode);
        }
        else {
            qrImage.setImageBitmap(bitmap);
        }
    }
    
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent. The three views are kept for onActivityCreated, and the close
        // button gets closeClickListener.
        View view = inflater.inflate(R.layout.fragment_qrws_content, null);

        qrImage = (ImageView) view.findViewById(R.id.iv_qr_image);
        notFoundText = (TextView) view.findViewById(R.id.txt_not_found);
        barcodeText = (TextView) view.findViewById(R.id.txt_barcode);
        view.findViewById(R.id.btn_qrws_close).setOnClickListener(closeClickListener);
        
        return view;
    }

    
    @Override
    public final void onRequestStart(ProtocolHandlerBase protocolhandlerbase) {
    }
    
    @Override
    public final void onResponse(ProtocolHandlerBase protocolhandlerbase) {
        // The progress indicator is dismissed first on every response.
        dismissProgress();
            
        if ( protocolhandlerbase.isRequestOk() ) {
            // When the request succeeds, only state 43 is handled: a good result shows the fixed
            // success string and a bad one the server's message. A failed request shows the
            // generic failure toast, and other states show nothing.
            if ( protocolhandlerbase.getState() == 43 ) {
                if ( protocolhandlerbase.isResultOk() ) {
                    ToastUtil.show(getActivity(), R.string.txt_qr_collect_success);
                }
                else {
                    ToastUtil.show(getActivity(), protocolhandlerbase.getResultMessage(), 0);
                }
            }
        }
        else {
            // request failed
            ToastUtil.show(getActivity(), R.string.txt_request_failed);
        }
    }
}
