/*
 * Inflates a card of header, title, grid and arrow into this layout and configures the grid from
 * the CardView styleable attributes. setAdapter wraps the caller's adapter in a GridPageAdapter
 * paged by the column count and registers an observer on it, and updateArrowVisibility shows the
 * arrow only when the items exceed one row. Grid item clicks, grid touches and arrow clicks go to
 * helper listeners that receive this card, and setCardListener stores the PhotoClickCallback in a
 * package-private field.
 */
package com.elnenia.ui.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elnenia.R;

public class CardView extends RelativeLayout {

	private String title;
	private int numColumns;

	private TextView titleView;
	private View headerView;
	private ImageView arrowView;
	private GridView gridView;
	private GridPageAdapter adapter;

	protected Context context;

	PhotoClickCallback listener;

	/**
	 * Created at field initialisation, before the constructor body runs, and reused by every
	 * setAdapter call.
	 */
	private DataSetObserver dataObserver = new CardAdapterObserver(this);

	public CardView(Context context) {
		this(context, null);
	}

	public CardView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		LayoutInflater inflater = (LayoutInflater) this.context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.card_view, this);

		headerView = findViewById(R.id.header);
		titleView = (TextView) findViewById(R.id.title);
		gridView = (GridView) findViewById(R.id.grid);
		gridView.setVerticalFadingEdgeEnabled(false);
		arrowView = (ImageView) findViewById(R.id.arrow);
		arrowView.setVisibility(View.GONE);

		gridView.setOnItemClickListener(new CardItemClickListener(this));
		arrowView.setOnClickListener(new CardBackClickListener(this));

		TypedArray a = context.obtainStyledAttributes(attrs,
				R.styleable.CardView);

		// Attributes are read by position in the styleable array; a missing title leaves whatever
		// text the layout defines.
		title = a.getString(0);
		if (title != null) {
			titleView.setText(title);
		}

		// Defaults to 3; the same value pages the adapter and sets the arrow threshold.
		numColumns = a.getInteger(1, 3);
		gridView.setNumColumns(numColumns);
		gridView.setOnTouchListener(new TouchHandler(this));

		// grid view padding
		int p = a.getDimensionPixelSize(9, -1);
		int l, r, t, b;
		if (p >= 0) {
			l = t = r = b = p;
		} else {
			l = a.getDimensionPixelSize(11, 0);
			t = a.getDimensionPixelSize(13, 0);
			r = a.getDimensionPixelSize(12, 0);
			b = a.getDimensionPixelSize(10, 0);
		}
		gridView.setPadding(l, t, r, b);

		// grid view margins
		p = a.getDimensionPixelSize(2, -1);
		if (p >= 0) {
			l = t = r = b = p;
		} else {
			l = a.getDimensionPixelSize(4, 0);
			t = a.getDimensionPixelSize(6, 0);
			r = a.getDimensionPixelSize(5, 0);
			b = a.getDimensionPixelSize(3, 0);
		}
		// Mutates the inflated grid's existing RelativeLayout params in place rather than
		// assigning new ones.
		LayoutParams layoutparams = (LayoutParams) gridView.getLayoutParams();
		layoutparams.setMargins(l, t, r, b);

		// Spacings are applied only when given, so the grid otherwise keeps its own defaults.
		p = a.getDimensionPixelSize(14, -1);
		if (p >= 0) {
			gridView.setHorizontalSpacing(p);
		}

		p = a.getDimensionPixelSize(15, -1);
		if (p >= 0) {
			gridView.setVerticalSpacing(p);
		}

		a.recycle();
	}

	public final void setAdapter(BaseAdapter adapter) {

		// A null or empty adapter is ignored and any previous adapter stays installed.
		if (adapter == null || adapter.isEmpty()) {
			return;
		}

		this.adapter = new GridPageAdapter(this, adapter, numColumns);
		this.adapter.registerDataSetObserver(dataObserver);

		updateArrowVisibility();
		gridView.setAdapter(this.adapter);
	}

	public final void setCardListener(PhotoClickCallback listener) {
		this.listener = listener;
	}

	final void updateArrowVisibility() {
		boolean show = false;
		// Compares the wrapper's item count to one row: with 3 columns, 4 items show the arrow and
		// 3 hide it.
		if (adapter != null && adapter.getItemCount() > numColumns) {
			show = true;
		}
		if (show) {
			arrowView.setVisibility(View.VISIBLE);
		} else {
			arrowView.setVisibility(View.GONE);
		}
	}
}
