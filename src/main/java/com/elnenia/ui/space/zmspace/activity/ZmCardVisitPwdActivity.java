/*
 * Shows a password entry screen for a card looked up from the intent extras, styling the top bar
 * by the card's space type and wiring a back button on the left and a submit area on the right
 * through listener objects that receive this activity. Two confirm dialogs are built here, and
 * tipDialog is the one the hardware back key opens instead of leaving. A timer runs a
 * keyboard-hiding task once, half a second after creation, and onDestroy cancels that timer.
 */
package com.elnenia.ui.space.zmspace.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elnenia.R;
import com.elnenia.data.cache.DiaryManager;
import com.elnenia.data.model.ZmObject;
import com.elnenia.ui.activity.BaseActivity;
import com.elnenia.ui.common.view.ConfirmDialog;
import com.elnenia.ui.common.view.ZhimaTopbar;

public class ZmCardVisitPwdActivity extends BaseActivity {

	private Intent intent;

	private ConfirmDialog tipDialog;

	ZmObject card;

	EditText pwdInput;

	ConfirmDialog pwdDialog;

	private java.util.Timer timer;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.zmspace_cardvisitpwd_activity);
		intent = getIntent();
		// Both extras fall back to -1 when absent, and the id and type pair goes to findDiary
		// unchanged.
		long cardId = intent.getLongExtra("activity_extra", -1);
		int zType = intent.getIntExtra("activity_extra2", -1);
		DiaryManager diaryManager = DiaryManager
				.getInstance(ZmCardVisitPwdActivity.this.getApplicationContext());
		card = diaryManager.findDiary(cardId, zType);
		ZhimaTopbar ztb = this.getTopbar();
		// Space types 5 to 8 each pick their own top bar background, and any other type keeps the
		// default one.
		switch (card.getSpaceType()) {
		case 5:
			ztb.setBackgroundResource(R.drawable.topbar_bg_viewboy);
			break;
		case 6:
			ztb.setBackgroundResource(R.drawable.topbar_bg_viewgirl);
			break;
		case 7:
			ztb.setBackgroundResource(R.drawable.topbar_bg_viewstar);
			break;
		case 8:
			ztb.setBackgroundResource(R.drawable.topbar_bg_viewslience);
			break;
		}
		
		View child = View.inflate(this, R.layout.zmspace_bar_button, null);
		View leftview = View.inflate(this, R.layout.zmspace_bar_leftbutton, null);
		RelativeLayout backLayout = (RelativeLayout) leftview.findViewById(R.id.topbar_left);
		TextView topTitle = (TextView) leftview.findViewById(R.id.common_top_title);
		topTitle.setText(R.string.visit_card_pwd_title);
		backLayout.setOnClickListener(new VisitPwdBackListener(this));

		ztb.setLeftVisible(true);
		ztb.setLeftView(leftview);
		RelativeLayout rl = (RelativeLayout) child.findViewById(R.id.list_item_layout);
		ImageView iv = (ImageView) child.findViewById(R.id.topbar_right);
		iv.setImageResource(R.drawable.zhisuo_saomiao);
		// The submit listener sits on the enclosing layout, so a tap anywhere in the right-hand
		// bar area counts, not just a tap on the icon.
		rl.setOnClickListener(new VisitPwdSubmitListener(this));
		rl.setVisibility(View.VISIBLE);
		ztb.setRightView(child);
		ztb.setRightVisible(true);

		pwdInput = (EditText) findViewById(R.id.card_visit_pwd);

		tipDialog = new ConfirmDialog(this);

		
		pwdDialog = new ConfirmDialog(this);
		pwdDialog.setMessage(R.string.visitpwd_tip);
		pwdDialog.setNegativeButton(R.string.label_cancel);
		pwdDialog.setListener(new VisitPwdDialogListener(this));
		tipDialog.setMessage(R.string.visitpwd_tip2);
		tipDialog.setListener(new VisitPwdDialogActions(this));
		
		// This is a one-shot task that fires 500 ms after creation on the Timer's own background
		// thread, not the UI thread.
		timer = new java.util.Timer();
		HideKeyboardTask task = new HideKeyboardTask(this);
		timer.schedule(task, 500);
	}

	@Override
	public void onDestroy() {
		// Cancelling drops the pending keyboard task when the activity is destroyed within its
		// first 500 ms.
		if (timer != null) {
			timer.cancel();
		}
		super.onDestroy();
	}
	
	 @Override
	    public boolean onKeyDown(int keyCode, KeyEvent event) {
	        // Returning true consumes the back press, so the activity stays open and only
	        // tipDialog appears, while every other key keeps the default handling.
	        if (keyCode == KeyEvent.KEYCODE_BACK) {	
				tipDialog.show();
	        	return true;
	        	}else {
	        		return super.onKeyDown(keyCode, event);
	        	}
	        }
}
