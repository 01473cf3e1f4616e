/*
 * Full-screen editor for a single card field: the launching intent gives a type from 0 to 6 and
 * the field's current text, and onCreate turns the type into a title and a freshly built EditText
 * with that field's limits and keyboard. The EditText is added to the layout's container and
 * prefilled; the topbar's cancel button goes to ItemCancelClickListener and its done button to
 * ItemSaveClickListener, both given this activity. Callers such as MyCardEditNameListener (type 0)
 * and MyCardEditAddressListener (type 6) start it for a result. Each resume posts a delayed
 * message to ItemMessageHandler, and leaving by back or destroy hides the soft keyboard first.
 */
package com.elnenia.ui.space.zmspace.bind;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elnenia.R;
import com.elnenia.base.util.KeyboardUtil;
import com.elnenia.base.util.BitmapUtils;
import com.elnenia.ui.activity.BaseActivity;
import com.elnenia.ui.common.view.ZhimaTopbar;

/**
 * 编辑保存项
 */
public class MyCardEditItemActivity extends BaseActivity {
    /**
     * Field kind from the "type" extra, 0 to 6; it stays -1 when the extra is missing, which
     * onCreate rejects.
     */
    public int type;
    /**
     * Topbar caption chosen from type in onCreate.
     */
    private String title;
    /**
     * Text from the "content" extra put into the field on create; null when the extra is absent,
     * which TextView shows as empty.
     */
    private String initialContent;
    /**
     * Built in code per type rather than inflated; the keyboard calls in onDestroy and
     * onBackPressed act on it.
     */
    EditText editText;
    /**
     * Layout group from R.id.container that receives editText.
     */
    private ViewGroup container;
    /**
     * Created with this activity; onResume sends it empty message 0 with a 500 ms delay.
     */
    private Handler handler = new ItemMessageHandler(this);
    /**
     * Listener for the topbar done button, built at field initialisation so it already exists when
     * onCreate attaches it.
     */
    private View.OnClickListener topbarListener = new ItemSaveClickListener(this);

    @SuppressWarnings("deprecation")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before the findViewById calls for the topbar and container below,
        // otherwise those lookups return null.
        setContentView(R.layout.zm_space_card_myedit_item);

        // 获取intent里的type
        Intent intent = getIntent();
        // A missing extra gives -1, which falls to the default case and throws.
        this.type = intent.getIntExtra("type", -1);
        this.initialContent = intent.getStringExtra("content");
        // Every type 0 to 6 has a title; any other value throws IllegalStateException, so the
        // activity cannot finish creating without a valid type. Example: type 3 gives 编辑邮箱.
        switch (this.type) {
        case 0:// 名称
            title = "编辑名称";
        break;
        case 1:// 姓名
            title = "编辑姓名";
        break;
        case 2:// 手机号码
            title = "编辑手机号码";
        break;
        case 3:// 邮箱
            title = "编辑邮箱";
        break;
        case 4:// 公司名称
            title = "编辑公司名称";
        break;
        case 5:// 职位
            title = "编辑职位";
        break;
        case 6:// 地址
            title = "编辑地址";
        break;
        default:
            throw new IllegalStateException("没有对应要编辑的类型");
        }

        // 生成对应的输入框
        if (this.type == 0) {
            EditText s = new EditText(this);
            s.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            // Space name is capped at 20 characters; extra typed or pasted text is cut off by the
            // filter.
            s.setFilters(new InputFilter[] { new InputFilter.LengthFilter(20) });
            s.setBackgroundResource(R.drawable.param_edit_bg);
            s.setHint("请输入空间名称");
            s.setPadding(BitmapUtils.dpToPx(this, 15), BitmapUtils.dpToPx(this, 10), BitmapUtils.dpToPx(this, 15),
                    BitmapUtils.dpToPx(this, 10));
            s.setSingleLine(true);
            ((ViewGroup.MarginLayoutParams)s.getLayoutParams()).setMargins(BitmapUtils.dpToPx(this, 10),BitmapUtils.dpToPx(this, 20), BitmapUtils.dpToPx(this, 20), BitmapUtils.dpToPx(this, 10));;
            editText = s;
        } else if (this.type == 1) {
            EditText s = new EditText(this);
            s.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            // Real name: at most 10 characters, with a person-name keyboard.
            s.setFilters(new InputFilter[] { new InputFilter.LengthFilter(10) });
            s.setBackgroundResource(R.drawable.param_edit_bg);
            s.setHint("请输入真实姓名");
            s.setPadding(BitmapUtils.dpToPx(this, 15), BitmapUtils.dpToPx(this, 10), BitmapUtils.dpToPx(this, 15),
                    BitmapUtils.dpToPx(this, 10));
            s.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PERSON_NAME);
            s.setSingleLine(true);
            ((ViewGroup.MarginLayoutParams)s.getLayoutParams()).setMargins(BitmapUtils.dpToPx(this, 10),BitmapUtils.dpToPx(this, 20), BitmapUtils.dpToPx(this, 20), BitmapUtils.dpToPx(this, 10));;
            editText = s;
        } else if (this.type == 2) {
            EditText s = new EditText(this);
            s.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            s.setBackgroundResource(R.drawable.param_edit_bg);
            s.setHint("请输入手机号");
            s.setPadding(BitmapUtils.dpToPx(this, 15), BitmapUtils.dpToPx(this, 10), BitmapUtils.dpToPx(this, 15),
                    BitmapUtils.dpToPx(this, 10));
            s.setSingleLine(true);
            // Phone keypad and no length filter.
            s.setInputType(InputType.TYPE_CLASS_PHONE);
            ((ViewGroup.MarginLayoutParams)s.getLayoutParams()).setMargins(BitmapUtils.dpToPx(this, 10),BitmapUtils.dpToPx(this, 20), BitmapUtils.dpToPx(this, 20), BitmapUtils.dpToPx(this, 10));;
            editText = s;
        } else if (this.type == 3) {
            EditText s = new EditText(this);
            s.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            s.setBackgroundResource(R.drawable.param_edit_bg);
            s.setHint("请输入邮箱");
            s.setPadding(BitmapUtils.dpToPx(this, 15), BitmapUtils.dpToPx(this, 10), BitmapUtils.dpToPx(this, 15),
                    BitmapUtils.dpToPx(this, 10));
            s.setSingleLine(true);
            // Email keyboard; no length cap.
            s.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
            ((ViewGroup.MarginLayoutParams)s.getLayoutParams()).setMargins(BitmapUtils.dpToPx(this, 10),BitmapUtils.dpToPx(this, 20), BitmapUtils.dpToPx(this, 20), BitmapUtils.dpToPx(this, 10));;
            editText = s;
        } else if (this.type == 4) {
            EditText s = new EditText(this);
            s.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            // Company name shares the 20-character cap of the space name.
            s.setFilters(new InputFilter[] { new InputFilter.LengthFilter(20) });
            s.setBackgroundResource(R.drawable.param_edit_bg);
            s.setHint("请输入公司名称");
            s.setPadding(BitmapUtils.dpToPx(this, 15), BitmapUtils.dpToPx(this, 10), BitmapUtils.dpToPx(this, 15),
                    BitmapUtils.dpToPx(this, 10));
            s.setSingleLine(true);
            ((ViewGroup.MarginLayoutParams)s.getLayoutParams()).setMargins(BitmapUtils.dpToPx(this, 10),BitmapUtils.dpToPx(this, 20), BitmapUtils.dpToPx(this, 20), BitmapUtils.dpToPx(this, 10));;
            editText = s;
        } else if (this.type == 5) {
            EditText s = new EditText(this);
            s.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            // Position field: no filter and the default text keyboard.
            s.setBackgroundResource(R.drawable.param_edit_bg);
            s.setHint("请输入职位");
            s.setPadding(BitmapUtils.dpToPx(this, 15), BitmapUtils.dpToPx(this, 10), BitmapUtils.dpToPx(this, 15),
                    BitmapUtils.dpToPx(this, 10));
            s.setSingleLine(true);
            ((ViewGroup.MarginLayoutParams)s.getLayoutParams()).setMargins(BitmapUtils.dpToPx(this, 10),BitmapUtils.dpToPx(this, 20), BitmapUtils.dpToPx(this, 20), BitmapUtils.dpToPx(this, 10));;
            editText = s;
        } else if (this.type == 6) {
            EditText s = new EditText(this);
            s.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            // Address field: single line, no length cap; its starting text comes from the address
            // view on MyCardEditActivity.
            s.setBackgroundResource(R.drawable.param_edit_bg);
            s.setHint("请输入地址");
            s.setPadding(BitmapUtils.dpToPx(this, 15), BitmapUtils.dpToPx(this, 10), BitmapUtils.dpToPx(this, 15),
                    BitmapUtils.dpToPx(this, 10));
            s.setSingleLine(true);
            ((ViewGroup.MarginLayoutParams)s.getLayoutParams()).setMargins(BitmapUtils.dpToPx(this, 10),BitmapUtils.dpToPx(this, 20), BitmapUtils.dpToPx(this, 20), BitmapUtils.dpToPx(this, 10));;
            editText = s;
        } else {
            throw new IllegalStateException("没有对应要编辑的类型");
        }

        // The topbar comes from the layout set above; its side views are replaced by the card
        // topbar layouts inflated next, and the button ids below are found inside those.
        ZhimaTopbar topbar = (ZhimaTopbar) findViewById(R.id.topbar);
        LinearLayout l = (LinearLayout) View.inflate(this, R.layout.zm_space_card_topbar_left, null);
        RelativeLayout r = (RelativeLayout) View.inflate(this, R.layout.zm_space_card_topbar_right_button, null);
        
        topbar.setRightView(r);
        topbar.setLeftView(l);
        
        // Cancel lives in the inflated left view; the done button, its icon and its visibility are
        // in the right view.
        topbar.findViewById(R.id.zm_button_cancel).setOnClickListener(new ItemCancelClickListener(this));
        ((ImageView)topbar.findViewById(R.id.zm_button_right_icon)).setImageResource(R.drawable.topbar_done_icon);
        topbar.findViewById(R.id.zm_button_right).setOnClickListener(this.topbarListener);
        // The right button is made visible here after its listener is attached.
        topbar.findViewById(R.id.zm_button_right).setVisibility(View.VISIBLE);

        ((TextView) topbar.findViewById(R.id.zm_topbar_middle_view)).setText(title);

        // The field is added to this container first and then given the initial content.
        this.container = (ViewGroup) findViewById(R.id.container);
        // 把editText添加进去
        container.addView(this.editText);

        // 填入原来的内容
        editText.setText(this.initialContent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Posted on every resume, so each return to the screen fires the handler again 500 ms
        // later.
        handler.sendEmptyMessageDelayed(0, 500);
    }

    @Override
    public void onDestroy() {
        // The keyboard is hidden from editText before the activity is torn down.
        KeyboardUtil.hideKeyboard(this.editText);
        super.onDestroy();
    }

    // 按返回键时退出
    @Override
    public void onBackPressed() {
        // Same keyboard hide before the default back handling finishes the activity.
        KeyboardUtil.hideKeyboard(this.editText);
        super.onBackPressed();
    }

}
