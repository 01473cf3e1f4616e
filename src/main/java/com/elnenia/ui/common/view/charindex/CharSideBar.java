/*
 * Vertical A-Z index strip that draws its letters in equal slots. On touch, it shows the touched
 * letter in a floating hint window and scrolls a bound ListView to the first row of that letter.
 * setListView has to run before the first touch, because onTouchEvent reads listView and needs its
 * adapter to be a SectionIndexer. The hint window is added as soon as the view is built and stays
 * added until hideHint removes it.
 */
package com.elnenia.ui.common.view.charindex;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.elnenia.R;

/**
 * 字符索引条View
 */
public class CharSideBar extends View {
	private char[] letters; // 用于显示的字符数组
	private ListView listView; // 与之绑定的ListView
	private Context context;
	/**
	 * Filled from the list's adapter in setListView, and filled again on touch if it is still null
	 * then.
	 */
	private SectionIndexer indexer = null;
	// 提示
	private TextView hintView;
	/**
	 * Kept so hideHint can remove the window that createHintTextView added.
	 */
	private WindowManager windowManager;

	/**
	 * 为了在java代码中new CharSideBar时使用
	 * 
	 * @param context
	 */
	public CharSideBar(Context context) {
		super(context);
		init(context);
	}

	/**
	 * 为了在layout布局文件中使用此自定义控件
	 * 
	 * @param context
	 * @param attrs
	 */
	public CharSideBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	/**
	 * 为了在layout布局文件中使用此自定义控件，并且这个控件要有特殊的样式，通过style文件定义
	 * 
	 * @param context
	 * @param attrs
	 * @param defStyle
	 */
	public CharSideBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	/**
	 * Context初始化
	 * 
	 * @param context
	 */
	private void init(Context context) {
		this.context = context;
		char[] letters = { 'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'I', 'J',
				'K', 'L', 'M', 'N', 'O', 'P', 'Q', 'R', 'S', 'T', 'U', 'V',
				'W', 'X', 'Y', 'Z' };
		this.letters = letters;
		// Every constructor runs this, so the hint window exists right after construction.
		createHintTextView();
	}

	/**
	 * 设置与此索引条绑定的ListView
	 * 
	 * @param listView
	 */
	public final void setListView(ListView listView) {
		this.listView = listView;
		// The cast throws ClassCastException unless the adapter implements SectionIndexer; a null
		// adapter leaves indexer null until a touch retries.
		this.indexer = (SectionIndexer) listView.getAdapter();
	}

	/**
	 * 创建显示焦点的提示字符
	 */
	private void createHintTextView() {
		hintView = (TextView) LayoutInflater.from(context).inflate(
				R.layout.char_index_hint, null);
		hintView.setVisibility(View.INVISIBLE);
		windowManager = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);

		// With these flags the overlay never receives touches or focus, so gestures keep reaching
		// this strip.
		WindowManager.LayoutParams lp = new WindowManager.LayoutParams(
				WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
				WindowManager.LayoutParams.TYPE_APPLICATION,
				WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
						| WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
				PixelFormat.TRANSLUCENT);

		windowManager.addView(hintView, lp);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		super.onTouchEvent(event);

		float y = event.getY();
		// Each letter owns a slot of getHeight()/26 pixels, using integer division; a height of
		// 520 gives 20-pixel slots, so y = 45 maps to index 2, 'C'. Touches above or below the
		// strip are clamped to the first or last letter.
		int index = (int) y / (getHeight() / letters.length);
		if (index >= letters.length) {
			index = letters.length - 1;
		} else if (index < 0) {
			index = 0;
		}

		// Down and move update the hint and scroll the list; up, cancel and any other action hide
		// the hint.
		if (event.getAction() == MotionEvent.ACTION_DOWN
				|| event.getAction() == MotionEvent.ACTION_MOVE) {
			hintView.setVisibility(View.VISIBLE);
			hintView.setText("" + letters[index]);

			if (null == indexer) {
				indexer = (SectionIndexer) listView.getAdapter();
			}

			// The char is passed as its code, which ContactAdapter compares with the uppercased
			// first pinyin letter; -1 means no row starts with it, so the list stays put.
			int position_section = indexer.getPositionForSection(letters[index]);

			if (position_section != -1) {
				listView.setSelection(position_section);
			}
		} else {
			hintView.setVisibility(View.INVISIBLE);
		}

		// Consuming every event, including the down, keeps the rest of the gesture coming to this
		// view.
		return true;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		Paint paint = new Paint(Paint.FAKE_BOLD_TEXT_FLAG);
		paint.setColor(0xFF595C61);
		paint.setTextSize(18.0F);
		paint.setColor(getResources().getColor(R.color.color_dc9c6));
		paint.setTextAlign(Paint.Align.CENTER);
		paint.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD));
		float x = getMeasuredWidth() / 2;
		int slot_height = (int) getHeight() / letters.length;
		for (int i = 0; i < letters.length; i++) {
			String txt = String.valueOf(letters[i]);
			// Letters are centred horizontally, and each baseline sits 5 pixels below the bottom
			// of its slot, so with 20-pixel slots 'A' is drawn at y = 25.
			float y = (i + 1) * slot_height + 5;
			canvas.drawText(txt, x, y, paint);
		}
		super.onDraw(canvas);
	}

	public final void hideHint() {
		if (windowManager != null) {
			// Nothing adds the hint back afterwards, so the hint cannot appear again after this
			// call.
			windowManager.removeView(hintView);
		}
	}

}
