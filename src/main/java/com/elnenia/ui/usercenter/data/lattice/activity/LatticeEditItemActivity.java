/*
 * Single-field editor screen. onCreate puts a PlainInputField into the container and preloads it
 * with the "content" extra when one is given. It then wires cancel and save listeners into the top
 * bar and queues message 0 for the handler 300 ms later.
 */
package com.elnenia.ui.usercenter.data.lattice.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elnenia.R;
import com.elnenia.ui.activity.BaseActivity;
import com.elnenia.ui.common.view.ZhimaTopbar;
import com.elnenia.ui.usercenter.data.lattice.editor.BaseInputField;
import com.elnenia.ui.usercenter.data.lattice.editor.PlainInputField;

/**
 * Edits one text value of a product in an editor field. The trimmed text goes back under
 * "content"; the keyboard opens through LatticeEditItemHandler once the screen shows.
 */
public class LatticeEditItemActivity extends BaseActivity {
    BaseInputField inputView;
    /**
     * Created together with the activity, so it exists before onCreate posts to it.
     */
    private LatticeEditItemHandler handler = new LatticeEditItemHandler(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lattice_edit_item);
        // Kept as a field so that code outside onCreate can reach the input.
        inputView = new PlainInputField(this);
        ((FrameLayout) findViewById(R.id.lattice_edit_item_container)).addView(inputView.getView());
        String content = getIntent().getStringExtra("content");
        // Without the extra, the field stays as PlainInputField creates it.
        if (content != null) {
            inputView.setText(content);
        }

        ZhimaTopbar topbar = getTopbar();
        LinearLayout left = (LinearLayout) View.inflate(this, R.layout.left_topbar_cancel_btn, null);
        RelativeLayout right = (RelativeLayout) View.inflate(this, R.layout.edit_send_rightview, null);
        topbar.setLeftView(left);
        topbar.setRightView(right);
        topbar.findViewById(R.id.rl_lefttopView).setOnClickListener(new EditItemCancelListener(this));
        right.setOnClickListener(new EditItemSaveListener(this));
        ((TextView) topbar.findViewById(R.id.tv_ztopbar_middle_title)).setText(R.string.lattice_edit_item_title);
        // The same handler instance receives this message; 0 is the only code sent here.
        handler.sendEmptyMessageDelayed(0, 300);
    }
}
