/*
 * Shows the text of a scanned code and, under it, one tappable row for each result that
 * ScanResultParser extracts from that text. If nothing is parsed, the result area is hidden.
 * newInstance keeps the activity, content and top bar in fields and also puts the content in the
 * arguments, so a fragment re-created through the no-arg constructor can restore them in
 * onActivityCreated. onCreateView must run first, because onActivityCreated writes into the views
 * it looks up. When a top bar exists, share and save buttons go on its right side, and onResponse
 * turns collect request results into toasts.
 */
package com.elnenia.ui.space.activity;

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
import com.elnenia.ui.scancode.model.ScanResult;
import com.elnenia.ui.scancode.result.ScanResultParser;

import java.util.List;

public class QRContentFragment extends BaseFragment {
    protected final static String TAG = QRContentFragment.class.getSimpleName();
    BaseActivity activity;
    String content;
    
    private TextView contentText;
    private ViewGroup resultContainer;
    private ZhimaTopbar topbar;

    /**
     * Each instance creates all three listeners once, passing this fragment. secondClickListener
     * goes on the save icon's layout, firstClickListener on the share icon's layout and
     * closeClickListener on the close button.
     */
    private View.OnClickListener secondClickListener = new QRContentSaveListener (this);
    
    private View.OnClickListener firstClickListener = new QRContentShareListener (this);

    private View.OnClickListener closeClickListener = new QRContentMenuListener (this);
    
    /**
     * Bundle key under which newInstance stores the content and onActivityCreated reads it back.
     */
    private static final String ARG_CONTENT = "content";
    
    public QRContentFragment() {
        super();
    }
    
    /**
     * Used by newInstance. Activity, content and top bar are kept in plain fields set here.
     */
    private QRContentFragment(BaseActivity activity, String content, ZhimaTopbar topbar) {
        super();
        this.activity = activity;
        this.content = content;
        this.topbar = topbar;
    }
    
    /**
     * Besides the fields set by the private constructor, the content is copied into the arguments
     * bundle, which Android keeps when it re-creates the fragment.
     */
    public static QRContentFragment newInstance(BaseActivity activity, String content, ZhimaTopbar topbar) {
        QRContentFragment fragment = new QRContentFragment(activity, content, topbar);
        Bundle args = new Bundle();
        args.putString(ARG_CONTENT, content);
        fragment.setArguments(args);
        
        return fragment;
    }
    
    
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The content is read back from the arguments whenever the field is null, whether or not
        // the activity is already set. A null content with no arguments stays null.
        if ( null == content && null != getArguments() ) {
            content = getArguments().getString(ARG_CONTENT);
        }
        // A null activity occurs after re-creation or when newInstance was given null. In both
        // cases the activity and its top bar are taken from the host.
        if ( null == activity ) {
            activity = (BaseActivity) getActivity();
            topbar = activity.getTopbar();
        }

        // Without a top bar the title and the right-hand buttons are skipped, but the content text
        // and the results still render.
        if ( null != topbar ) {
            TitleBarHelper.setup((BaseActivity)getActivity(), "扫码结果", 8, null);
            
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
        
        // contentText and resultContainer were found in onCreateView, which runs before
        // onActivityCreated.
        contentText.setText(content);
        
        ScanResultParser parser = new ScanResultParser();
        List<ScanResult> result = parser.parse(content);
        // An empty parse result hides the whole result area rather than leaving an empty container
        // on screen.
        if ( result.isEmpty() ) {
            resultContainer.setVisibility(View.GONE);
        }
        else {
            resultContainer.setVisibility(View.VISIBLE);
            int size = result.size();
            for ( int i=0 ; i<size ; i++ ) {
                ScanResult r = result.get(i);
                View item = View.inflate(getActivity(), R.layout.view_scan_small_item, null);
                TextView title = (TextView) item.findViewById(R.id.txt_title);
                TextView subTitle = (TextView) item.findViewById(R.id.text_content);
                View divider = item.findViewById(R.id.line_bottom);
                title.setText(r.getTitle().getText());
                subTitle.setText(r.getSubtitle());
                // Only the last row hides its bottom divider. With three results, rows 0 and 1
                // keep it and row 2 drops it.
                if ( i >= size-1 ) {
                    divider.setVisibility(View.GONE);
                }
                else {
                    divider.setVisibility(View.VISIBLE);
                }
                // Each row is tagged with its ScanResult and gets its own QRTagClickListener built
                // on this fragment. Rows are appended in parse order at full width.
                item.setTag(r);
                item.setOnClickListener(new QRTagClickListener (this));
                resultContainer.addView(item, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        }
    }
    
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_qr_content, null);

        contentText = (TextView) view.findViewById(R.id.text_content);
        resultContainer = (ViewGroup) view.findViewById(R.id.container_result);
        view.findViewById(R.id.btn_close).setOnClickListener(closeClickListener);
        
        return view;
    }

    
    @Override
    public final void onRequestStart(ProtocolHandlerBase protocolhandlerbase) {
    }
    
    @Override
    public final void onResponse(ProtocolHandlerBase protocolhandlerbase) {
        // The progress indicator is dismissed first on every response, successful or not.
        dismissProgress();
            
        if ( protocolhandlerbase.isRequestOk() ) {
            // When the request succeeds, only state 43 is acted on and other states pass silently.
            // A good result shows the fixed success string, and a bad one shows the server's
            // result message.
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
