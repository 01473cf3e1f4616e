/*
 * Shows a contact card decoded from a scanned result. The result is given to four parsers in a
 * fixed order, and the first whose canParse accepts it produces the ParsedVcard. Each field shows
 * the first value, or the placeholder "空" when the value is absent. The top bar gets a
 * save-contact button. One action row appears, showing the email if present, otherwise the
 * website. Binding it starts a DiaryManager fetch keyed by that text. If no parser matches, the
 * layout and top bar still appear, but nothing is filled in or made clickable.
 */
package com.elnenia.ui.space.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elnenia.R;
import com.elnenia.data.cache.DiaryManager;
import com.elnenia.ui.activity.BaseActivity;
import com.elnenia.ui.common.view.ZhimaTopbar;
import com.elnenia.ui.scancode.vcard.EmailCardParser;
import com.elnenia.ui.scancode.vcard.MeCardParser;
import com.elnenia.ui.scancode.vcard.ParsedVcard;
import com.elnenia.ui.scancode.vcard.SmsCardParser;
import com.elnenia.ui.scancode.vcard.VCardParser;
import com.elnenia.ui.scancode.vcard.VcardData;
import com.elnenia.ui.scancode.vcard.VcardParser;
import com.elnenia.ui.image.TitleBarHelper;

public class VcardActivity extends BaseActivity {

	private View.OnClickListener itemClickListener;

	private TextView nameText;
	private TextView nickText;
	private TextView companyText;
	private TextView jobText;
	private TextView phoneText;
	private TextView mobileText;

	
	
	private VcardData vcardData;
	private VcardParser vcardParser;
	
	private ParsedVcard parsedVcard;
	
	String fullName;
	String nickName;
	String companyName;
	String jobTitle;
	String phoneNumber;
	String mobileNumber;
	String emailAddress;
	private String websiteUrl;
	
	private LinearLayout actionLayout;
	TextView actionText;
	
	private View rootView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		// The extra is read as a Serializable and cast to VcardData; the scanned result inside it
		// drives everything below.
		vcardData = (VcardData) intent.getSerializableExtra("activity_extra_vcard");
		
		vcardParser = VcardParser.getInstance();
		
		com.google.b.l data = vcardData.getResult();
		
		new MeCardParser();
		// Order decides ties. A payload that several parsers accept goes to the earliest one,
		// MeCard before vCard before email before SMS.
		if(MeCardParser.canParse(data)){
			parsedVcard = MeCardParser.parse(data);
		}else if(VCardParser.canParse(data)){
			new VCardParser();
			parsedVcard = VCardParser.parse(data);
		}else if(EmailCardParser.canParse(data)){
			new EmailCardParser();
			parsedVcard = EmailCardParser.parse(data);
		}else if(SmsCardParser.canParse(data)){
			new SmsCardParser();
			parsedVcard = SmsCardParser.parse(data);
		}
		
		// A single listener instance is shared by all six detail fields.
		itemClickListener = new VcardNoopListener(this);
		
		rootView = View.inflate(this, R.layout.vcard_activity, null);
		setContentView(rootView);

		// set title
		TitleBarHelper.setup(this, "名片", 8, null);
		ZhimaTopbar topbar = getTopbar();
		
		// The right-hand buttons are inflated apart from the activity layout, configured, and then
		// handed to the top bar with setRightView.
		View v = View.inflate(VcardActivity.this, R.layout.topbar_right_buttons, null);
		RelativeLayout addContact = (RelativeLayout) v.findViewById(R.id.btn_save_contact);
		addContact.setVisibility(View.VISIBLE);
		addContact.setOnClickListener(new VcardAddContactListener(this));
		ImageView image = (ImageView)v.findViewById(R.id.image_save_contact);
		image.setImageResource(R.drawable.topbar_done_icon);
		
		topbar.setRightVisible(true);
		topbar.setRightView(v);
		
		
		// get the uiLayout
		nameText = (TextView) rootView.findViewById(R.id.name_text);
		nickText = (TextView) rootView.findViewById(R.id.nick_text);
		companyText = (TextView) rootView.findViewById(R.id.company_text);
		jobText = (TextView) rootView.findViewById(R.id.job_text);
		phoneText = (TextView) rootView.findViewById(R.id.phone_text);
		mobileText = (TextView) rootView.findViewById(R.id.mobile_text);
		actionText = (TextView) rootView.findViewById(R.id.action_text);
		actionLayout = (LinearLayout) rootView.findViewById(R.id.layour_action);

		
		// get data 
		if(parsedVcard == null){
			// With no parsed card, the method returns before the text fields, the action row and
			// the click listeners are set up.
			return ;
		}
	
			// A null array, an empty array, or an empty first element all give "空", and only index
			// 0 is ever read. For example, names {"", "Li"} show "空".
			fullName = (parsedVcard.getNames() == null ? "空" :  (parsedVcard.getNames().length > 0 ? (TextUtils.isEmpty(parsedVcard.getNames()[0]) ? "空" :  parsedVcard.getNames()[0]) : "空"));
			nickName = (parsedVcard.getNicknames() == null ? "空" : (parsedVcard.getNicknames().length > 0 ? (TextUtils.isEmpty(parsedVcard.getNicknames()[0]) ? "空" :  parsedVcard.getNicknames()[0]) : "空"));
			companyName = (TextUtils.isEmpty(parsedVcard.getOrganization()) ? "空" :  parsedVcard.getOrganization() );
			jobTitle = (TextUtils.isEmpty(parsedVcard.getTitle()) ?  "空" :  parsedVcard.getTitle());
			phoneNumber = (parsedVcard.getPhoneNumbers() == null ? "空" :(parsedVcard.getPhoneNumbers().length > 0 ?  (TextUtils.isEmpty(parsedVcard.getPhoneNumbers()[0]) ? "空" :  parsedVcard.getPhoneNumbers()[0]) : "空"));
			mobileNumber = (parsedVcard.getMobileNumbers() == null ? "空" : (parsedVcard.getMobileNumbers().length > 0 ? ((TextUtils.isEmpty(parsedVcard.getMobileNumbers()[0])) ? "空" :  parsedVcard.getMobileNumbers()[0]) : "空"));
			emailAddress = (TextUtils.isEmpty(parsedVcard.getEmail()) ? "空" :  parsedVcard.getEmail());
			websiteUrl = (TextUtils.isEmpty(parsedVcard.getUrl()) ?  "空" :  parsedVcard.getUrl());
			
		
		nameText.setText(fullName);
		nickText.setText(nickName);
		companyText.setText(companyName);
		jobText.setText(jobTitle);
		phoneText.setText(phoneNumber);
		mobileText.setText(mobileNumber);
		
		// "空" doubles as the absence marker, so email wins over website. A card with both shows
		// only the email.
		if(!"空".equals(emailAddress) ){
			actionLayout.setVisibility(View.VISIBLE);
			actionText.setText(emailAddress);
			// The type code passed alongside the text is 7 for the email and 6 for the website;
			// VcardActionListener receives it.
			bindAction(7, emailAddress);
		}else if(!"空".equals(websiteUrl)){
			actionLayout.setVisibility(View.VISIBLE);
			actionText.setText(websiteUrl);
			bindAction(6, websiteUrl);
		}else{
			// With neither value present, the action row is hidden and bindAction is not called.
			actionLayout.setVisibility(View.GONE);
		}
		
		
		nameText.setOnClickListener(itemClickListener);
		nickText.setOnClickListener(itemClickListener);
		companyText.setOnClickListener(itemClickListener);
		jobText.setOnClickListener(itemClickListener);
		phoneText.setOnClickListener(itemClickListener);
		mobileText.setOnClickListener(itemClickListener);
	}
	
	/**
	 * bindAction starts a diary lookup keyed by the shown text, with VcardCallback receiving the
	 * result. It then attaches a click listener that carries the type and the text. onCreate calls
	 * it at most once.
	 */
	private void bindAction(int type , String content){
		DiaryManager dManager = DiaryManager.getInstance(this);
		dManager.fetchDiaryByKey(content, new VcardCallback(this));
		actionText.setOnClickListener(new VcardActionListener(this, type, content));
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// The parser reference is dropped after the superclass teardown.
		vcardParser = null;
	}
}
