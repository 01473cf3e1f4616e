/*
 * Vertical wheel picker drawn as text from a TitledPagerSource. Paints and drawables are created
 * lazily, and StaticLayouts are built on demand. itemLayout stacks the titles around currentItem
 * as newline-separated lines. currentLayout draws the selected title in bold over the middle row
 * while the wheel is not scrolling. doScroll turns a pixel delta into whole-item moves of
 * currentItem plus a leftover scrollOffset, and snapToItem animates that leftover with the
 * Scroller, stepped through messages to scrollHandler. Any change of item, adapter or scroll state
 * must clear the layouts so onDraw rebuilds the text.
 */
package com.elnenia.ui.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.FloatMath;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;

import com.elnenia.R;

import java.util.LinkedList;
import java.util.List;

public class ShortWheelView extends View {

    private static final int[] gradientColors = {0xFF111111, 0x00AAAAAA, 0x00AAAAAA};
    public int padding = 16;
    private final int baseOffset = -10;
    private List<OnShortWheelScrollListener> scrollListeners = new LinkedList<>();
    /**
     * While null, touches are consumed without effect and every text line is blank.
     */
    TitledPagerSource adapter = null;
    /**
     * Changed only through setCurrentItem, which notifies WheelScrollListeners and clears the
     * layouts.
     */
    int currentItem = 0;
    private GradientDrawable topShadow;
    private GradientDrawable bottomShadow;
    private Drawable selectionDrawable;
    private int contentWidth = 0;
    private int labelWidth = 0;
    private TextPaint itemPaint;
    private StaticLayout itemLayout;
    private TextPaint selectedPaint;
    private StaticLayout currentLayout;
    /**
     * visibleCount / 2 + 1 rows are built above and below the current item. For example, 3 gives 5
     * lines in all.
     */
    private int visibleCount = 3;  // number of visible items
    private StaticLayout labelLayout;
    private String label;
    /**
     * Cached from itemLayout's line spacing once it is known. Nothing in the class resets it
     * afterwards.
     */
    private int itemHeight = 0;
    private List<WheelScrollListener> wheelListeners = new LinkedList<>();
    /**
     * When true, indexes wrap modulo the item count instead of stopping at the first and last
     * item.
     */
    boolean cyclic = false;
    private GestureDetector.SimpleOnGestureListener gestureListener = new WheelGestureListener(this);
    private GestureDetector gestureDetector;
    /**
     * The message codes for the handler; removeScrollMessages drops both 0 and 1.
     */
    private final int stateIdle = 0;
    Scroller scroller;
    boolean scrolling;
    int lastTouchValue;
    /**
     * Pixel shift of the text strip from its rest position. Positive values move the text down and
     * reveal earlier items.
     */
    int scrollOffset;
    private final int stateScrolling = 1;

    Handler scrollHandler = new WheelScrollHandler(this);

    public ShortWheelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public ShortWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ShortWheelView(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        gestureDetector = new GestureDetector(context, gestureListener);
        // With long press off, a held finger still produces scroll events instead of a long-press
        // callback.
        gestureDetector.setIsLongpressEnabled(false);
        scroller = new Scroller(context);
    }

    /**
     * currentItem is kept as is, so it must still be a valid index for the new source.
     */
    public final void setAdapter(TitledPagerSource adapter) {
        this.adapter = adapter;
        this.clearLayouts();
        this.invalidate();
    }

    public final void resetVisibleCount(int newCount) {
        // Only redraws; the new count affects the text and measurement when the layouts are next
        // rebuilt or the view is next measured.
        this.visibleCount = newCount;
        invalidate();
    }

    public final void addWheelListener(WheelScrollListener listener) {
        this.wheelListeners.add(listener);
    }

    public final int getCurrentItem() {
        return this.currentItem;
    }

    /**
     * Does nothing with no items. Out-of-range indexes wrap when cyclic: with 5 items, -7 becomes
     * -2 and then 3, and 12 becomes 2. Otherwise they are ignored. A real change clears the
     * layouts and resets scrollOffset to 0, then notifies every listener before redrawing.
     */
    private void setCurrentItem(int index, boolean animated) {
        if (adapter == null || adapter.getCount() == 0) {
            return;
        }

        if (index < 0 || index >= adapter.getCount()) {
            if (this.cyclic) {
                while (index < 0) {
                    index += adapter.getCount();
                }
                index %= adapter.getCount();
            } else {
                // CURRENTLY: don't scroll outsize the legal area
                return;
            }
        }

        if (index != this.currentItem) {
            clearLayouts();

            int old = currentItem;
            currentItem = index;

            for (WheelScrollListener listener : wheelListeners) {
                listener.onCurrentItemChanged(currentItem);
            }

            invalidate();
        }
    }

    public final void resetCurrentItem(int index) {
        setCurrentItem(index, false);
    }

    private void clearLayouts() {
        itemLayout = null;
        currentLayout = null;
        scrollOffset = 0;
    }

    /**
     * Gets wheel item text to be drawn
     *
     * @param relativeOffset item index, wrapped around when the wheel is cyclic
     * @return Wheel item text
     */
    private String getItemText(int relativeOffset) {
        String text = null;
        if (adapter != null && adapter.getCount() != 0) {
            int count = adapter.getCount();
            // When not cyclic, an index outside 0 to count-1 yields null. buildDisplayText turns
            // null into an empty line, so blank rows appear past the ends. Cyclic example: with 4
            // items, -1 maps to 3.
            if (relativeOffset >= 0 && relativeOffset < count || cyclic) {
                while (relativeOffset < 0) {
                    relativeOffset += count;
                }
                relativeOffset %= count;
                return adapter.getTitle(relativeOffset);
            }
        }
        return text;
    }

    /**
     * Builds text depending on current value
     */
    private String buildDisplayText(boolean formatForScrolling) {
        StringBuilder itemsText = new StringBuilder();
        // For visibleCount 3, halfCount is 2, so lines currentItem-2 to currentItem+2 are built,
        // joined by 4 newlines.
        int halfCount = visibleCount / 2 + 1;

        for (int i = currentItem - halfCount; i <= currentItem + halfCount; i++) {
            // When not scrolling, the current item's line is left empty because currentLayout
            // draws it in bold. While scrolling, the strip carries it instead.
            if (formatForScrolling || i != currentItem) {
                String text = getItemText(i);
                if (text != null) {
                    if (text.length() > 3) {
                        // Titles longer than three characters keep only their first three; for
                        // example, "January" becomes "Jan...".
                        text = text.substring(0, 3) + "...";
                    }
                    itemsText.append(text);
                }
            }
            if (i < currentItem + halfCount) {
                itemsText.append("\n");
            }
        }

        return itemsText.toString();
    }

    /**
     * Returns max item length that can be present
     */
    private int getMaxItemLength() {
        // A positive adapter.getPosition() is used directly as the maximum length. Otherwise the
        // titles from currentItem - visibleCount/2 up to currentItem + visibleCount, clamped to
        // the item range, are scanned, and the longest after truncation is taken, which is at most
        // 6 characters.
        TitledPagerSource adapter = this.adapter;
        if (adapter == null) {
            return 0;
        }

        int maxLength = adapter.getPosition();
        if (maxLength > 0) {
            return maxLength;
        }

        String maxLengthItem = null;
        int halfCount = visibleCount / 2;
        int start = Math.max(currentItem - halfCount, 0);
        int end = Math.min(currentItem + visibleCount, adapter.getCount());
        for (int i = start; i < end; i++) {
            String text = adapter.getTitle(i);
            if (text != null && (maxLengthItem == null || maxLengthItem.length() < text.length())) {
                if (text.length() > 3) {
                    maxLengthItem = text.substring(0, 3) + "...";
                } else {
                    maxLengthItem = text;
                }
            }
        }
        if (maxLengthItem != null) {
            return maxLengthItem.length();
        }
        return 0;
    }

    /** Returns height of wheel item */
    final int getItemHeight() {
        // Before the layout has more than two lines, the height is split evenly; for example, 150
        // px / 3 gives 50. A height of 0 makes this 0.
        if (itemHeight != 0) {
            return itemHeight;
        } else if (itemLayout != null && itemLayout.getLineCount() > 2) {
            itemHeight = itemLayout.getLineTop(2) - itemLayout.getLineTop(1);
            return itemHeight;
        }

        return getHeight() / visibleCount;
    }

    private int measureWidth(int widthSize, int widthMode) {
        int width;
        int maxLength;
        // Paints and drawables are created here on first measure, so onDraw relies on measureWidth
        // having run at least once.
        if (itemPaint == null) {
            itemPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
            itemPaint.setTextSize(getResources().getDimension(R.dimen.wheel_text_size));
        }
        if (selectedPaint == null) {
            selectedPaint = new TextPaint(
                    TextPaint.ANTI_ALIAS_FLAG
                            | TextPaint.DITHER_FLAG);
            selectedPaint.setTextSize(getResources().getDimension(R.dimen.wheel_text_size));
            selectedPaint.setShadowLayer(0.1f, 0, 0.1f, 0xFFC0C0C0);
        }

        if (selectionDrawable == null) {
            selectionDrawable = getContext().getResources().getDrawable(R.drawable.wheel_val);
        }

        if (topShadow == null) {
            topShadow = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, gradientColors);
        }
        if (bottomShadow == null) {
            bottomShadow = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, gradientColors);
        }

        width = widthSize;
        maxLength = getMaxItemLength();
        if (maxLength > 0) {
            // Width is the length times the width of "0", rounded up; for example, 6 characters at
            // 20 px gives 120. The fixed 110 below is added even when the length is 0.
            contentWidth = (int) (maxLength * FloatMath.ceil(Layout.getDesiredWidth("0", itemPaint)));
        } else {
            contentWidth = 0;
        }
        contentWidth += 110;

        labelWidth = 0;
        if (label != null && label.length() > 0) {
            labelWidth = (int) FloatMath.ceil(Layout
                    .getDesiredWidth(label, selectedPaint));
        }

        boolean recalculate = false;
        if (widthMode == MeasureSpec.EXACTLY) {
            recalculate = true;
        } else {
            // Wanted width is content plus label plus a 20 px margin, the 10 px insets onDraw uses
            // on each side.
            width = contentWidth + labelWidth + 20;
            if (labelWidth > 0) {
                width += 0; // label offset
            }

            // Check against our minimum width
            width = Math.max(width, getSuggestedMinimumWidth());

            if (widthMode == MeasureSpec.AT_MOST && widthSize < width) {
                width = widthSize;
                recalculate = true;
            }
        }

        // An exact width, or an AT_MOST limit smaller than wanted, splits width - 20 by the two
        // shares. For example, content 230, label 70 and width 220 give 200, then content 153 and
        // label 47. A width of 20 or less leaves no positive content width, so no layouts are
        // built.
        if (recalculate) {
            // recalculate width
            int pureWidth = width - 20;

            if (pureWidth <= 0) {
                labelWidth = contentWidth = 0;
            }

            if (labelWidth > 0) {
                int widthForContent = (int) ((double) contentWidth * pureWidth / (contentWidth + labelWidth));
                contentWidth = widthForContent;
                labelWidth = pureWidth - widthForContent;
            } else {
                contentWidth = pureWidth;
            }
        }

        if (contentWidth > 0) {
            buildLayouts(contentWidth, labelWidth);
        }
        return width;
    }

    /**
     * Each layout is rebuilt when missing or wider than the space, and otherwise widened in place.
     * Text is right-aligned when a label sits beside it and centred otherwise, with 50 px of extra
     * line spacing.
     */
    private void buildLayouts(int contentWidth, int labelWidth) {
        // Items layout
        if (itemLayout == null || itemLayout.getWidth() > contentWidth) {
            itemLayout = new StaticLayout(buildDisplayText(scrolling), itemPaint, contentWidth,
                    labelWidth > 0 ? Layout.Alignment.ALIGN_OPPOSITE : Layout.Alignment.ALIGN_CENTER, 1.0f,
                    50,
                    false);
        } else {
            itemLayout.increaseWidthTo(contentWidth);
        }

        // While scrolling, currentLayout is dropped so only the moving strip is drawn.
        if (!scrolling && (currentLayout == null || currentLayout.getWidth() > contentWidth)) {
            String itemText;
            itemText = adapter != null ? adapter.getTitle(currentItem) : null;
            if (itemText != null && itemText.length() > 3) {
                itemText = itemText.substring(0, 3) + "...";
            }
            currentLayout = new StaticLayout(itemText == null ? "" : itemText, selectedPaint, contentWidth,
                    labelWidth > 0 ? Layout.Alignment.ALIGN_OPPOSITE : Layout.Alignment.ALIGN_CENTER, 1.0f, 50,
                    false);
        } else if (scrolling) {
            currentLayout = null;
        } else {
            currentLayout.increaseWidthTo(contentWidth);
        }

        if (labelWidth > 0) {
            if (labelLayout == null || labelLayout.getWidth() > labelWidth) {
                labelLayout = new StaticLayout(label, selectedPaint, labelWidth,
                        Layout.Alignment.ALIGN_NORMAL, 1.0f, 50, false);
            } else {
                labelLayout.increaseWidthTo(labelWidth);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        int width = measureWidth(widthSize, widthMode);

        int height;
        // Without an exact height, the height is item height times the row count plus 20, minus
        // 50; for example, 80 * 3 + 20 - 50 = 210. It is raised to the suggested minimum and
        // capped by an AT_MOST size. With no itemLayout it starts at 0.
        if (heightMode == MeasureSpec.EXACTLY) {
            height = heightSize;
        } else {
            height = 0;

            if (itemLayout != null) {
                height = getItemHeight() * visibleCount + 20 - 50;

                height = Math.max(height, getSuggestedMinimumHeight());
            }

            if (heightMode == MeasureSpec.AT_MOST) {
                height = Math.min(height, heightSize);
            }
        }

        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Layouts cleared by clearLayouts are rebuilt here. If no width was ever computed, the
        // view's actual width is used as an exact width.
        if (itemLayout == null) {
            if (contentWidth == 0) {
                measureWidth(getWidth(), MeasureSpec.EXACTLY);
            } else {
                buildLayouts(contentWidth, labelWidth);
            }
        }

        if (contentWidth > 0) {
            canvas.save();

            // Draw items
            canvas.translate(10, 10);
            canvas.save();
            canvas.translate(0, -itemLayout.getLineTop(1) + scrollOffset);
            itemPaint.setColor(getResources().getColor(R.color.wheel_item_text));
            itemPaint.drawableState = getDrawableState();
            itemLayout.draw(canvas);
            canvas.restore();

            // Draw current value
            selectedPaint.setColor(getResources().getColor(R.color.wheel_value_text));
            selectedPaint.setFakeBoldText(true);
            selectedPaint.drawableState = getDrawableState();
            Rect rect = new Rect();
            itemLayout.getLineBounds(visibleCount / 2, rect);

            if (labelLayout != null) {
                canvas.save();
                canvas.translate(itemLayout.getWidth()
                        + 0, rect.top);
                labelLayout.draw(canvas);
                canvas.restore();
            }

            if (currentLayout != null) {
                canvas.save();
                canvas.translate(0, rect.top
                        + scrollOffset);
                currentLayout.draw(canvas);
                canvas.restore();
            }

            canvas.restore();
        }

      // The selection bar is one item tall and centred on the view height; for example, height 150
      // with item 50 spans 50 to 100.
      int center = getHeight() / 2;
      int offset = getItemHeight() / 2 ;
      selectionDrawable.setBounds(0, center-offset, getWidth(), center+offset);
      selectionDrawable.draw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (adapter == null) {
            return true;
        }

        // Returning true keeps the gesture stream coming. A release the detector did not handle
        // snaps the wheel to an item.
        if (!gestureDetector.onTouchEvent(event) && event.getAction() == MotionEvent.ACTION_UP) {
            snapToItem();
        }

        return true;
    }

    /**
     * Adds the delta to the scroll offset and moves the current item by the
     * number of whole item heights scrolled.
     */
    static void doScroll(ShortWheelView view, int delta) {
        // Example: item height 50, currentItem 4 and offset 0 plus delta 120 gives count 2 and pos
        // 2. The item becomes 2, and the offset becomes 120 - 100 = 20. getItemHeight must be
        // nonzero here.
        view.scrollOffset += delta;
        int count = view.scrollOffset / view.getItemHeight();
        int pos = view.currentItem - count;
        if (view.cyclic && view.adapter.getCount() > 0) {
            while (pos < 0) {
                pos += view.adapter.getCount();
            }
            pos %= view.adapter.getCount();
        } else if (view.scrolling) {
            // While scrolling and not cyclic, the move stops at the end and the excess stays in
            // the offset. With currentItem 1 and count 2, pos becomes 0, count 1, and the offset
            // is 120 - 50 = 70.
            if (pos < 0) {
                count = view.currentItem;
                pos = 0;
            } else if (pos >= view.adapter.getCount()) {
                count = view.currentItem - view.adapter.getCount() + 1;
                pos = view.adapter.getCount() - 1;
            }
        } else {
            pos = Math.min(Math.max(pos, 0), view.adapter.getCount() - 1);
        }

        // setCurrentItem clears the offset, so keep it
        int offset = view.scrollOffset;
        if (pos != view.currentItem) {
            view.setCurrentItem(pos, false);
        } else {
            view.invalidate();
        }

        view.scrollOffset = offset - view.getItemHeight() * count;
        if (view.scrollOffset > view.getHeight()) {
            // An offset beyond the view height is folded back; for example, height 150 and offset
            // 400 give 250.
            view.scrollOffset = view.scrollOffset % view.getHeight() + view.getHeight();
        }
    }

    /**
     * The state argument is ignored; code 0, the stateIdle value, is always sent.
     */
    static void sendIdleMessage(ShortWheelView view, int state) {
        view.sendScrollMessage(0);
    }

    final void sendScrollMessage(int state) {
        // Clearing both codes first leaves at most one step message queued.
        removeScrollMessages();
        scrollHandler.sendEmptyMessage(state);
    }

    final void removeScrollMessages() {
        scrollHandler.removeMessages(0);
        scrollHandler.removeMessages(1);
    }

    /**
     * The animation covers whatever offset remains. If the drag passed half an item and a
     * neighbour exists in that direction, or the wheel is cyclic, the target shifts by one item
     * plus a pixel. For example, item height 50, offset 30 and currentItem 3 give 30 - 51 = -21.
     * An offset within 1 px stops at once.
     */
    final void snapToItem() {
        if (this.adapter == null) return;
        lastTouchValue = 0;
        int scroll = scrollOffset;
        int itemHeight = getItemHeight();

        boolean moveUp = true;

        // Check whether the wheel can move further in the scroll direction
        if (scrollOffset > 0) {
            // Move up?
            if (currentItem > 0) {
                moveUp = true;
            } else {
                moveUp = false;
            }
        } else {
            // Move down?
            if (currentItem < this.adapter.getCount() - 1) {
                moveUp = true;
            } else {
                moveUp = false;
            }
        }

        if (cyclic || moveUp) {
            if (Math.abs((float) scroll) > (itemHeight / 2.0f)) {
                if (scrollOffset < 0) {
                    scroll += itemHeight + 1;
                } else {
                    scroll -= itemHeight + 1;
                }
            }
        }

        if (Math.abs(scroll) > 1) {
            //Animate snapping
            scroller.startScroll(0, 0, 0, scroll, 400);
            sendScrollMessage(this.stateScrolling);
        } else {
            stopScrolling();
        }
    }

    /**
     * Starts scrolling
     */
    final void startScrolling() {
        // Once scrolling is set, the next layout build puts the current item in the strip and
        // drops currentLayout.
        if (!scrolling) {
            scrolling = true;
            for (OnShortWheelScrollListener listener: scrollListeners) {

            }
        }
    }

    final void stopScrolling() {
        if (scrolling) {
            for (OnShortWheelScrollListener listener : scrollListeners) {
            }
            scrolling = false;
        }
        // Clearing also resets scrollOffset, so the next draw shows the bold current item at rest.
        clearLayouts();
        invalidate();
    }
}
