/*
 * Composite editor inflated from a layout: a text field capped at 300 characters, a create button,
 * an emoji panel and a toggle. The panel pages through EmojiParser's emoji list in a ViewFlow with
 * a circle indicator, and the toggle swaps between the panel and the soft keyboard. The emoji
 * pager reports clicks to clickListener, while the text field and the toggle get listener objects
 * built with this view. toggleFaceContainer does the swap, given the clicked toggle view.
 */
package com.elnenia.ui.common.view;

import android.content.Context;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.elnenia.R;
import com.elnenia.base.util.KeyboardUtil;
import com.elnenia.ui.image.EmojiParser;

public class ZhimaEditView extends LinearLayout {
    
    private Context context = null;
    private ViewFlow viewFlow = null;
    ViewGroup contentContainer = null;
    private Button actionButton = null;

    EditText editText = null;

    /**
     * Built during field initialization, so it already exists when the constructor hands it to the
     * emoji pager adapter.
     */
    private OnClickListener clickListener = new EditViewClickListener(this);
    
    public ZhimaEditView(Context context) {
        this(context, null);
    }

    public ZhimaEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        
        // 初始化View
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflates with this view as parent and attaches the result, so the findViewById lookups
        // below find the inflated children.
        inflater.inflate(R.layout.zhima_editview, this);
        
        editText = (EditText) findViewById(R.id.editText_editWidget);
        viewFlow = (ViewFlow) findViewById(R.id.viewflow);
        contentContainer = (ViewGroup) findViewById(R.id.face_container);
        actionButton = (Button)findViewById(R.id.zhima_editview_createbutton);
       
        // 定义文本框中输入文字的长度
        InputFilter[] filters = new InputFilter[] { new InputFilter.LengthFilter(300) };
        // setFilters replaces any filters declared on the field in XML.
        editText.setFilters(filters);
        
        com.elnenia.ui.adapter.FacePagerAdapter adapter = new com.elnenia.ui.adapter.FacePagerAdapter(this.context, EmojiParser
                .getInstance(this.context).getEmojiList());
        adapter.setClickListener(clickListener);
        viewFlow.setAdapter(adapter);
        
        viewFlow.setFlowIndicator((CircleFlowIndicator) findViewById(R.id.indic));
        
        editText.setOnClickListener(new EditTextClickListener(this));
        findViewById(R.id.toggle_bottombar).setOnClickListener(
                new ToggleClickListener(this));
    }

    /**
     * Never returns null: without the inflated field, it returns a new EditText that is not part
     * of this view.
     */
    public final EditText getEditText() {
        if (editText != null) {
            return editText;
        }
        return new EditText(context);
    }

    /**
     * Returns the emoji panel, or null when it was not inflated.
     */
    public final ViewGroup getContentContainer() {
        if (contentContainer != null) {
            return contentContainer;
        }
        return null;
    }
    
    /**
     * Like getEditText, falls back to a new, detached Button rather than returning null.
     */
    public final Button getActionButton() {
        if (actionButton != null) {
            return actionButton;
        }
        return new Button(context);
    }

    /**
     * toggleView must be an ImageView. Only GONE counts as hidden: a hidden panel is opened after
     * the keyboard is put away, while a VISIBLE or INVISIBLE panel is closed and the keyboard
     * brought back.
     */
    static void toggleFaceContainer(ZhimaEditView view, View toggleView) {
        int visibility = view.contentContainer.getVisibility();
        ImageView toggleImage = (ImageView) toggleView;
        if (visibility == View.GONE) {
            KeyboardUtil.hideKeyboard(view.editText);
            toggleImage.setImageResource(R.drawable.edit_toggle_keyboard);
            view.contentContainer.setVisibility(View.VISIBLE);
        } else {
            KeyboardUtil.showKeyboard(view.editText);
            toggleImage.setImageResource(R.drawable.edit_toggle_emoji);
            view.contentContainer.setVisibility(View.GONE);
        }
    }
}
