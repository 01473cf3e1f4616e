/*
 * Forwards a diary to the user's own diary or to one of the user's spaces, picked from a
 * single-choice list. The targets list runs parallel to the adapter rows. Row 0 is always the
 * own-diary entry, and spaces are appended when the session info requested in onCreate comes back.
 * That request and the forward request both report to onResponse, which tells them apart by
 * protocol type. forward() sends the checked target's key and the trimmed title to
 * DiaryPublishProtocol.
 */
package com.elnenia.ui.diary.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import com.elnenia.R;
import com.elnenia.base.exception.NetworkToast;
import com.elnenia.base.lookup.SpaceTypeLookup;
import com.elnenia.base.protocol.DiaryPublishProtocol;
import com.elnenia.base.protocol.ProtocolHandlerBase;
import com.elnenia.data.cache.AccountManager;
import com.elnenia.data.cache.DataManager;
import com.elnenia.data.model.BundlingSpace;
import com.elnenia.ui.activity.BaseActivity;
import com.elnenia.ui.common.view.ToastUtil;

import java.util.ArrayList;

/**
 * 转发日记到自己的日志或自己的一个空间
 */
public class DiaryForwardActivity extends BaseActivity {

    long userId;
    long diaryId;

    private EditText titleInput;
    private ListView targetList;
    private ArrayAdapter<String> targetAdapter;
    /** 转发目标，与列表行一一对应："user"或"空间类型/空间id" */
    private final ArrayList<String> targets = new ArrayList<String>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.diary_forward);
        Intent i = getIntent();
        userId = i.getLongExtra("user_Id", -1);
        diaryId = i.getLongExtra("diary_Id", -1);

        titleInput = (EditText) findViewById(R.id.diary_forward_title);
        targetList = (ListView) findViewById(R.id.diary_forward_targets);
        targetAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_single_choice);
        targetList.setAdapter(targetAdapter);
        targetList.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
        targetAdapter.add(getString(R.string.diary_forward_to_mine));
        targets.add("user");
        // The own-diary row is checked by default, so forward() has a target even before the
        // spaces load.
        targetList.setItemChecked(0, true);

        findViewById(R.id.diary_forward_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.diary_forward_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                forward();
            }
        });
        // 自己的空间也可作为转发目标
        DataManager.getInstance(this).requestSessionInfo(0, this);
    }

    final void forward() {
        // With no checked row the position is negative; the upper bound guards against a checked
        // row that has no matching key.
        int position = targetList.getCheckedItemPosition();
        if (position < 0 || position >= targets.size()) {
            ToastUtil.show(getApplicationContext(), R.string.diary_forward_no_target);
            return;
        }
        ArrayList<String> syncList = new ArrayList<String>();
        // Only one target is sent, wrapped in a list because the protocol takes a list of sync
        // targets.
        syncList.add(targets.get(position));
        showProgressById(null, R.string.progress_please_wait);
        new DiaryPublishProtocol(this, this).forward(diaryId, titleInput.getText().toString().trim(), syncList);
    }

    @Override
    public void onResponse(ProtocolHandlerBase protocol) {
        dismissProgress();
        // Only the forward request uses DiaryPublishProtocol; any other protocol arriving here is
        // the session info reply.
        if (protocol instanceof DiaryPublishProtocol) {
            if (protocol.isRequestOk()) {
                if (protocol.isResultOk()) {
                    ToastUtil.show(getApplicationContext(), R.string.diary_forward_done);
                    finish();
                } else {
                    ToastUtil.show(getApplicationContext(), protocol.getResultMessage());
                }
            } else {
                NetworkToast.checkNetworkAndToast(getApplicationContext());
            }
        } else if (protocol.isRequestOk() && protocol.isResultOk()) {
            // On a successful session reply, each space on the current user's page becomes a row
            // with a key like "<type name>/<space id>" built through SpaceTypeLookup. A failed
            // reply adds nothing, leaving only the own-diary target.
            long me = AccountManager.getInstance(this).getUserId();
            for (BundlingSpace space : DataManager.getInstance(this).getBsPage(me).getItems()) {
                targetAdapter.add(space.getTitle());
                targets.add(SpaceTypeLookup.getSpaceTypeName(space.getType()) + "/" + space.getId());
            }
        }
    }

}
