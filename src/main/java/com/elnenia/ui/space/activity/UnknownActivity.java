/*
 * Shows a scanned result in one of two content fragments. The choice depends on whether
 * QrWebChecker accepts the result's format. It reads the display text and an optional bundle
 * holding the result and its bitmap. It also attaches an IdolFragment, hidden, to the suggestion
 * container. Fragments are added only on a fresh start, not when the activity is restored from
 * saved state.
 */
package com.elnenia.ui.space.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.elnenia.R;
import com.elnenia.base.util.BitmapUtils;
import com.elnenia.data.model.ZmResult;
import com.elnenia.ui.activity.BaseActivity;
import com.elnenia.ui.scancode.checker.QrWebChecker;

/** 
 * @ClassName:  UnknownActivity   
 * @Description:   处理未知类型
 */
public class UnknownActivity extends BaseActivity {

	private String extraText ;
	
	private boolean isWebContent;
	
	private Bitmap qrBitmap;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.unknown_activity);
		View viewInfo = findViewById(R.id.layout);
		// The minimum height is the screen height minus the status bar minus 50dp. For example,
		// 1920 px minus 75 px minus 150 px (50dp at density 3) gives 1695 px.
		viewInfo.setMinimumHeight(BitmapUtils.screenHeight - BitmapUtils.getStatusBarHeight(this) - BitmapUtils.dpToPx(this, 50f));
		viewInfo.requestLayout();
		Intent intent = getIntent();
		Bundle bundle = intent.getBundleExtra("bundle");
		
		extraText = intent.getStringExtra("activity_extra");
		ZmResult data = null;
		// The bundle is optional. Without the bundle or its data, isWebContent stays false and the
		// plain content fragment is used.
		if(bundle!=null){
			data = bundle.getParcelable("data");
			qrBitmap = bundle.getParcelable("bitmap");
			if(data!=null)
				isWebContent = QrWebChecker.check(data.getFormat());
		}
		

		// On restore, the fragment manager re-creates the fragments added earlier. Adding them
		// again here would stack duplicates in the containers.
		if (savedInstanceState != null)
			return;
		FragmentManager fragmentManager = getSupportFragmentManager();  
        FragmentTransaction ft = fragmentManager.beginTransaction();
        IdolFragment fragment=IdolFragment.newInstance(getSupportFragmentManager());
        
        // Only the web-content fragment receives the scanned bitmap. Both fragments get the extra
        // text and the top bar.
        if(isWebContent)
        	ft.add(R.id.layout_qr_content, QRWSContentFragment.newInstance(this,extraText,qrBitmap,getTopbar()));
        else
        	ft.add(R.id.layout_qr_content, QRContentFragment.newInstance(this,extraText,getTopbar()));
        ft.add(R.id.layout_qr_sugg, fragment);
        // The suggestion fragment is added and hidden in the same transaction, so it is attached
        // but never visible after this commit.
        ft.hide(fragment);
        ft.commit(); 
        
	}
	
}
