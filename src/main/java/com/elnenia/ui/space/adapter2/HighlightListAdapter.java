/*
 * Adapter for a list of ZmObject rows that marks one chosen row and draws the rest in a normal
 * colour. createHolder looks up a row's views once. bindView then colours the row background by
 * even or odd position, colours the name by whether the row is the selected one, and shows the
 * password badge. The highlight and normal colours are read once from the TypedArray passed to the
 * constructor. setSelectedPosition and setItems only change fields, so their effect appears the
 * next time rows are bound.
 */
package com.elnenia.ui.space.adapter2;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elnenia.R;
import com.elnenia.data.model.ZmObject;
import com.elnenia.ui.adapter.BaseListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 名片夹List列表适配器 主要功能：<br/>
 * <p>
 * 高亮选中对象。要求类型为<code>ZmObject</code>
 * </p>
 */
public final class HighlightListAdapter extends BaseListAdapter {

	@Override
	public Object createHolder(View v, Object holder) {
		HighlightHolder hd= new HighlightHolder((byte) 0);
		hd.root =v;
		hd.nameText =(TextView) v.findViewById(R.id.tv_space_recmd_name);
		hd.badge=(ImageView)v.findViewById(R.id.iv_space_recmd);
		return hd;
	}

	@Override
	public void bindView(Object obj, int i, View v) {
		ZmObject item =(ZmObject) obj;
		HighlightHolder hd =(HighlightHolder) getHolder(v, item);
		// Row backgrounds alternate: positions 0, 2 and 4 get dark_background, while 1, 3 and 5
		// get com21.
		if(i%2==0){
			hd.root.setBackgroundColor(context.getResources().getColor(R.color.dark_background));
		}else{
			hd.root.setBackgroundColor(context.getResources().getColor(R.color.com21));	
		}
		
		// selectedPosition starts at 0, so row 0 is highlighted until setSelectedPosition is
		// called.
		if(selectedPosition ==i){
		   hd.nameText.setTextColor(highlightColor);
		}else{
		   hd.nameText.setTextColor(normalColor);
		}
		hd.nameText.setText(item.getName());
		
		if(item.isNeedAccessPassword()){
			hd.badge.setVisibility(View.VISIBLE);
		}else{
		   hd.badge.setVisibility(View.GONE);
		}
		// Row 0 never shows the badge, even when its item needs an access password, because this
		// check runs last.
		if(i==0){
			hd.badge.setVisibility(View.GONE);
		}
		
	}
	
	@Override
	public Object getItem(int pos){
		return getZmObject(pos);
	}
	
    private boolean highlightEnabled= true;
    private int selectedPosition;
    private int highlightColor;
    private int normalColor;
    
	
	@SuppressWarnings("unchecked")
	public HighlightListAdapter(Context context, TypedArray ta,int layoutResId,
			List<ZmObject> items,boolean highlightEnabled) {
		super(context, R.layout.list_space_recmd_cell, items);
		this.highlightEnabled =true; // 始终启用高亮，忽略参数
		// 初始化颜色
		if(ta!=null){
			if(ta.hasValue(R.styleable.AppType_highlight_color)){
				highlightColor=ta.getColor(R.styleable.AppType_highlight_color, -1);
			}
			if(ta.hasValue(R.styleable.AppType_normal_color)){
				normalColor=ta.getColor(R.styleable.AppType_normal_color, -1);
			}
		}
		
	}
	
	public final ZmObject getZmObject(int pos){
		return (ZmObject) super.getItem(pos);
	}
	
	@Override
	public long getItemId(int pos){
		return super.getItemId(pos);
	}
	
	@Override
	public int getCount(){
		return super.getCount();
	}
	
	/**
	 * Only swaps the list reference; the caller must notify the adapter to redraw.
	 */
	public final void setItems(ArrayList<ZmObject> items){
		this.items=items;
	}
	
	/**
	 * 设置高亮的位置
	 */
	public final void setSelectedPosition(int which){
		// No redraw happens here; the new highlight shows once rows are bound again.
		selectedPosition =which;
	}

}
