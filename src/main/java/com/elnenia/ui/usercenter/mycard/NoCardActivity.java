package com.elnenia.ui.usercenter.mycard;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.elnenia.R;
import com.elnenia.base.network.NetworkStatus;
import com.elnenia.ui.activity.BaseActivity;
import com.elnenia.ui.image.TitleBarHelper;
import com.elnenia.ui.space.activity.WebBrowserActivity;
import com.elnenia.ui.space.zmspace.bind.BindSpaceActivity;

/**
 * 暂无二维卡：绑定空间、关于我们
 */
public class NoCardActivity  extends BaseActivity implements View.OnClickListener{
	private Button bindButton;
	private Button aboutButton;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.st_no_card);
		
		TitleBarHelper.setup(this, "暂无二维卡", 8, null);
		
		bindButton = (Button)findViewById(R.id.bind_button);
		aboutButton = (Button)findViewById(R.id.about_button);
		
		bindButton.setOnClickListener(this);
		aboutButton.setOnClickListener(this);
		
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// The bind button opens BindSpaceActivity with no extras.
		case R.id.bind_button:
			Intent intent = new Intent(this, BindSpaceActivity.class);
			startActivity(intent);
			break;
		case R.id.about_button:
			intent = new Intent(this, WebBrowserActivity.class);
	        // The about page loads the remote page when connected and the bundled asset copy when
	        // offline. The URL travels in "activity_extra" and the title in "activity_extra2".
	        if (NetworkStatus.isConnected())
	        	intent.putExtra("activity_extra", "http://mrs.vendor.example/mobile/about");
	        else
	        	intent.putExtra("activity_extra", "file:///android_asset/about_us.html");
	        intent.putExtra("activity_extra2", getString(R.string.aboutTitle));
			startActivity(intent);
			break;
		}
	}

}
