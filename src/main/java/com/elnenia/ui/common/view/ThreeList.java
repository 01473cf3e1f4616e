/*
 * Lays out up to three adapter-supplied item views in three fixed containers inflated from a
 * layout, with a divider between each visible pair. setAdapter registers a data observer and
 * rebuilds the containers through refreshItems, which also gives each item its own click listener
 * object bound to this list. Items past the third are never requested from the adapter. The item
 * click listener is read only when a click is forwarded, so it can be set before or after the
 * adapter.
 */
package com.elnenia.ui.common.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

import com.elnenia.R;

public class ThreeList extends LinearLayout {
    /**
     * Registered with whichever adapter is current; setAdapter moves it from the old adapter to
     * the new one, so only the newest adapter notifies this view.
     */
    private DataSetObserver dataSetObserver = new ThreeListDataObserver(this);

    protected ListAdapter adapter;

    private LinearLayout firstContainer;
    private LinearLayout secondContainer;
    private LinearLayout thirdContainer;
    private View firstDivider;
    private View secondDivider;

    public ThreeList(Context context) {
        this(context, null);
    }

    public ThreeList(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Inflating with this view as root attaches the layout's children directly to it, so the
        // findViewById lookups below resolve against them.
        View.inflate(context, R.layout.three_list_layout, this);

        firstContainer = (LinearLayout) findViewById(R.id.three_list_first_container);
        secondContainer = (LinearLayout) findViewById(R.id.three_list_second_container);
        thirdContainer = (LinearLayout) findViewById(R.id.three_list_third_container);
        firstDivider = findViewById(R.id.three_list_first_divider);
        secondDivider = findViewById(R.id.three_list_second_divider);
    }

    public final void setAdapter(ListAdapter adapter) {
        // Unregister from the old adapter first, otherwise it would keep notifying the shared
        // observer after being replaced.
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(dataSetObserver);
        }

        this.adapter = adapter;
        this.adapter.registerDataSetObserver(dataSetObserver);
        // Builds the item views right away instead of waiting for the next data change.
        refreshItems();
    }

    // Shows at most three adapter items, one per container
    final void refreshItems() {
        // Each refresh creates new item views, so the old ones must go first or a container would
        // hold two items.
        firstContainer.removeAllViews();
        secondContainer.removeAllViews();
        thirdContainer.removeAllViews();

        // Caps the count at three: an adapter of 5 shows items 0 to 2, an adapter of 2 shows items
        // 0 and 1.
        int itemCount = adapter.getCount() > 3 ? 3 : adapter.getCount();
        
        for (int i = 0; i < itemCount; ++i) {
            // A null convertView makes the adapter build a fresh view every time, since nothing is
            // recycled here.
            View item = adapter.getView(i, null, this);

            // Position picks the container: item 0 goes in the first, 1 in the second, 2 in the
            // third, each with a listener object of its own.
            switch (i) {
                case 0:
                    item.setOnClickListener(new ThreeListFirstClickListener(this));
                    firstContainer.addView(item);

                    break;

                case 1:
                    item.setOnClickListener(new ThreeListSecondClickListener(this));
                    secondContainer.addView(item);

                    break;

                case 2:
                    item.setOnClickListener(new ThreeListThirdClickListener(this));
                    thirdContainer.addView(item);

                    break;

                default:
                    break;
            }
        }

        // Unused containers are set GONE so they take no space: 0 items hides everything, 1 shows
        // only the first container and no dividers, 2 shows two containers and the first divider,
        // 3 shows all containers and both dividers.
        if (itemCount == 0) {
            firstContainer.removeAllViews();
            secondContainer.removeAllViews();
            thirdContainer.removeAllViews();

            firstContainer.setVisibility(View.GONE);
            secondContainer.setVisibility(View.GONE);
            thirdContainer.setVisibility(View.GONE);

            firstDivider.setVisibility(View.GONE);
            secondDivider.setVisibility(View.GONE);
        }
        else if (itemCount == 1) {
            firstContainer.setVisibility(View.VISIBLE);
            secondContainer.removeAllViews();
            thirdContainer.removeAllViews();

            secondContainer.setVisibility(View.GONE);
            thirdContainer.setVisibility(View.GONE);

            firstDivider.setVisibility(View.GONE);
            secondDivider.setVisibility(View.GONE);
        }
        else if (itemCount == 2) {
            firstContainer.setVisibility(View.VISIBLE);
            secondContainer.setVisibility(View.VISIBLE);
            thirdContainer.removeAllViews();

            thirdContainer.setVisibility(View.GONE);

            firstDivider.setVisibility(View.VISIBLE);
            secondDivider.setVisibility(View.GONE);
        }
        else if (itemCount == 3) {
            firstContainer.setVisibility(View.VISIBLE);
            secondContainer.setVisibility(View.VISIBLE);
            thirdContainer.setVisibility(View.VISIBLE);

            firstDivider.setVisibility(View.VISIBLE);
            secondDivider.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A null value makes clicks do nothing, because performItemClick checks it each time.
     */
    AdapterView.OnItemClickListener itemClickListener;

    public final void setOnItemClickListener(AdapterView.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    // Forwards a click on one of the items to the item click listener
    static void performItemClick(ThreeList list, View view, int position) {
        // The parent argument is null because this view is not an AdapterView; the id is looked up
        // in the current adapter for that position.
        if (list.itemClickListener != null) {
            list.itemClickListener.onItemClick(null, view, position, list.adapter.getItemId(position));
        }
    }

    /**
     * Sets both dividers to zero height so adjacent items sit directly against each other.
     */
    public final void collapseDividers(int dividerHeight) {
        ViewGroup.LayoutParams layoutParams = firstDivider.getLayoutParams();

        layoutParams.height = 0;
        firstDivider.setLayoutParams(layoutParams);

        layoutParams = secondDivider.getLayoutParams();

        layoutParams.height = 0;
        secondDivider.setLayoutParams(layoutParams);
    }

    /**
     * Both dividers end up with no background drawable.
     */
    public final void clearDividerBackgrounds(Drawable background) {
        firstDivider.setBackgroundDrawable(null);
        secondDivider.setBackgroundDrawable(null);
    }
}
