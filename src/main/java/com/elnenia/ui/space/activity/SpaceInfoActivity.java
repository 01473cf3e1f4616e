/*
 * Shows a web page linked from a cached space record. It reads an id and a type from the intent,
 * looks the record up through DiaryManager, and loads the record's "more" URL into a zoomable web
 * view. If either extra is missing or no record is found, it shows a network toast and closes. The
 * back key steps through the web view's history before it leaves the activity.
 */
package com.elnenia.ui.space.activity;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebSettings;

import com.elnenia.R;
import com.elnenia.base.exception.NetworkToast;
import com.elnenia.data.cache.DiaryManager;
import com.elnenia.data.model.ZmObject;
import com.elnenia.ui.activity.BaseActivity;
import com.elnenia.ui.common.view.VideoWebView;
import com.elnenia.ui.image.TitleBarHelper;

/** 
 * @Description:   嵌入 webivew 显示 更多 数据
 */
public class SpaceInfoActivity extends BaseActivity{
    
    private VideoWebView webView;
    private ZmObject spaceInfo;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.space_info_activity);
        TitleBarHelper.setup(this, "查看更多", 8, null);
        webView = (VideoWebView) findViewById(R.id.web_space_more_info);
        // The web view client gets this activity, so page navigation callbacks are handled with
        // this screen as context.
        webView.setWebViewClient(new SpaceInfoWebViewClient(SpaceInfoActivity.this));
        WebSettings webSettings = webView.getSettings();
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        
        Intent intent = getIntent();

        // A value of -1 marks a missing extra. The cache lookup runs only when both extras are
        // present; otherwise spaceInfo stays null.
        long spaceId = intent.getLongExtra("activity_extra",-1L);
        int spaceType = intent.getIntExtra("activity_extra2",-1);
        
        if(spaceId != -1L && spaceType !=-1 ){
        	
            spaceInfo = DiaryManager.getInstance(this).findDiary(spaceId, spaceType);
        }
        
        // A null record here covers both cases: missing extras and a cache miss.
        if( spaceInfo != null ){
        	String spaceUrl = spaceInfo.getObjectMoreUrl();
        	webView.loadUrl(spaceUrl);
        	
        }
        else{
            // The activity finishes right after the toast, so no empty web page is left on screen.
            NetworkToast.checkNetworkAndToast(this);
        	finish();
        }
    }
    
    
    @Override
    public void onBackPressed() {
        // Back first walks the web history, for example from a linked page back to the first page.
        // It exits only when there is no page to return to.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
