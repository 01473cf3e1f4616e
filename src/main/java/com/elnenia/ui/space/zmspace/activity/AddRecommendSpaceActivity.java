/*
 * Submits a recommended number for one space. onCreate reads the space id from "activity_extra"
 * (default -1) and a string from "activity_extra2". It looks the space up in DiaryManager and
 * derives its type name with SpaceTypeLookup. The submit button's AddSpaceClickListener triggers
 * submitRecommend, which validates the input and calls DataManager.addDefinedRecommended with this
 * activity as the callback. onResponse handles the state 138 reply and always dismisses the
 * progress view.
 */
package com.elnenia.ui.space.zmspace.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.elnenia.R;
import com.elnenia.base.lookup.SpaceTypeLookup;
import com.elnenia.base.protocol.AddDefinedRecommendedSpacesProtocol;
import com.elnenia.base.protocol.ProtocolHandlerBase;
import com.elnenia.data.cache.DataManager;
import com.elnenia.data.cache.DiaryManager;
import com.elnenia.data.model.ZmObject;
import com.elnenia.ui.activity.BaseActivity;
import com.elnenia.ui.common.view.ToastUtil;
import com.elnenia.ui.common.view.ZhimaTopbar;

/**
 * 添加推荐页面
 */
public class AddRecommendSpaceActivity extends BaseActivity {

    private Button submitButton;
    EditText inputEdit;
    DataManager activationService;

    /**
     * Looked up once in onCreate; its id and type name are sent with every submission.
     */
    ZmObject spaceInfo;

    String typeName;
    private long spaceId;
    /**
     * Passed through unchanged as the last data argument of addDefinedRecommended.
     */
    String extraData;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.add_recommend_space);
        Intent intent = getIntent();
        spaceId = intent.getLongExtra("activity_extra", -1L);
        extraData = intent.getStringExtra("activity_extra2");

        spaceInfo = DiaryManager.getInstance(this).getDiaryById(spaceId);
        // spaceInfo is dereferenced here, so the id from the intent must resolve to a stored
        // space.
        typeName = SpaceTypeLookup.getSpaceTypeName(spaceInfo.getSpaceType());

        ZhimaTopbar topbar = (ZhimaTopbar) findViewById(R.id.navBar);
        LinearLayout navObject = (LinearLayout) View.inflate(this, R.layout.nav_text_layout, null);
        topbar.setLeftView(navObject);

        topbar.findViewById(R.id.title_lay_left).setOnClickListener(new CancelClickListener(this));

        ((TextView) topbar.findViewById(R.id.txt_left)).setText(R.string.space_add_recommend);


        inputEdit = (EditText) findViewById(R.id.recommend_input);
        submitButton = (Button) findViewById(R.id.recommend_submit);
        activationService = DataManager.getInstance(this);

        submitButton.setOnClickListener(new AddSpaceClickListener(this));
    }

    /**
     * 提交输入的推荐号码
     */
    static void submitRecommend(AddRecommendSpaceActivity activity) {
        String input = activity.inputEdit.getText().toString().trim();
        // Empty or whitespace-only input shows a toast and sends nothing.
        if (input.equals("")) {
            ToastUtil.show(activity, R.string.recommend_input_empty);
        } else {
            // Rejects non-digit input or values outside the long range.
            // This happens before the progress view is shown.
            long number;
            try {
                // "00123" parses to 123, while "12a" or a 20-digit value lands in the catch and
                // shows the same toast as empty input.
                number = Long.parseLong(input);
            } catch (NumberFormatException e) {
                ToastUtil.show(activity, R.string.recommend_input_empty);
                return;
            }
            // Shown only after validation passes; onResponse is where it is dismissed.
            activity.showProgressById(null, R.string.activate_requesting_notice);
            activity.activationService.addDefinedRecommended(activity.typeName, activity.spaceInfo.getZmObjectId(),
                    number, activity.extraData, activity);
        }
    }

    @Override
    public final void onRequestStart(ProtocolHandlerBase protocolHandlerbase) {
        super.onRequestStart(protocolHandlerbase);
    }

    @Override
    public final void onResponse(ProtocolHandlerBase protocolHandlerbase) {

        if (protocolHandlerbase.isRequestOk()) {
            if (protocolHandlerbase.getState() == 138) {
                // The cast relies on state 138 being the reply to addDefinedRecommended.
                if (protocolHandlerbase.isResultOk() && ((AddDefinedRecommendedSpacesProtocol) protocolHandlerbase).supportsRetry()) {
                    // the recommendation was added, close this page
                    finish();
                }

                // Runs in both the success and failure cases of state 138, so the server message
                // appears even as the page closes.
                ToastUtil.show(this, protocolHandlerbase.getResultMessage());
            }
        } else {
            ToastUtil.show(this, R.string.connectfailed, Toast.LENGTH_SHORT);
        }
        // Placed after every branch, so replies with other states also clear the progress view.
        dismissProgress();
    }

}
