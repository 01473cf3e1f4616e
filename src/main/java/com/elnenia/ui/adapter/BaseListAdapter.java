/*
 * Base for the single-layout list adapters. It inflates one layout per row, or reuses the recycled
 * view, then hands the item for that position to the subclass's bindView. Subclasses can cache
 * view lookups in the row's tag through getHolder and createHolder. An optional footer row adds
 * one to the count, is never enabled, and shifts each bound item back by one position.
 */
package com.elnenia.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

public abstract class BaseListAdapter<T> extends BaseAdapter {
    public Context context;
    protected LayoutInflater inflater;
    protected View.OnClickListener clickListener = null;
    protected int layoutId;
    protected List<T> items;
    /**
     * When true, getCount reports one extra row beyond the items.
     */
    private boolean showFooter = false;

    public BaseListAdapter(Context context, int layoutId, List<T> items) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.layoutId = layoutId;
        this.items = items;
    }

    public void onDataChanged() {
    }

    public void onDataReset() {
    }

    public int getCount() {
        // With the footer on, 5 items report 6 rows.
        return showFooter ? items.size() + 1 : items.size();
    }

    public T getItem(int position) {
        // Positions past the end, such as the footer row, are clamped to the last item.
        if (position >= items.size()) {
            position = items.size() - 1;
        }

        return items.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View contentView, ViewGroup parent) {
        if (contentView == null) {
            // Inflating without a parent means the layout's own root layout params are not applied
            // here.
            contentView = inflater.inflate(layoutId, null);
        }
        // With the footer on, row 3 binds item 2.
        if (showFooter) {
            bindView(getItem(position - 1), position, contentView);
        } else {
            bindView(getItem(position), position, contentView);
        }
        return contentView;
    }

    public boolean isEnabled(int position) {
        // The footer row and any other position at or past items.size() cannot be clicked or
        // selected.
        if (position >= items.size()) {
            return false;
        }
        return super.isEnabled(position);
    }

    public final Object getHolder(View contentView, T item) {
        // createHolder runs once per row view; later binds of a recycled view reuse the holder
        // stored in its tag.
        Object itemHolder = contentView.getTag();
        if (itemHolder == null) {
            itemHolder = createHolder(contentView, item);
            contentView.setTag(itemHolder);
        }
        return itemHolder;
    }

    /**
     * This stores the item itself in the tag, so it and getHolder cannot both use the same view's
     * tag.
     */
    protected final void bindTag(T object, View convertView) {
        convertView.setTag(object);
        convertView.setOnClickListener(clickListener);
    }

    public final void setClickListener(View.OnClickListener listener) {
        clickListener = listener;
    }

    public abstract Object createHolder(View view, T item);

    public abstract void bindView(T object, int position, View view);
}
