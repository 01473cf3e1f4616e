/*
 * Vertical picker wheel that draws adapter titles as a stack of text lines and highlights the
 * selected one in a centre band. measureWidth lazily creates the paints and drawables and sizes
 * the columns. createLayouts turns currentItem and its neighbours into StaticLayouts, and onDraw
 * paints them shifted by scrollOffset. Touch goes through a GestureDetector: doScroll moves
 * scrollOffset and turns each full item height into a currentItem change, and settleScroll snaps
 * the leftover offset using a Scroller and handler messages. Any change of item, adapter or cyclic
 * mode drops the layouts and zeroes scrollOffset through clearLayouts, so they are rebuilt on the
 * next draw.
 */
package com.elnenia.ui.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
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

public class WheelView extends View {
    public int defaultTextSize= 16;
    
    private final int initialOffset= -10;
    
    /**
     * Source of item titles and count; when it is null or empty, the selection never changes and
     * title lines stay blank.
     */
    TitledPagerSource adapter= null;
    /**
     * Index of the selected adapter item; updateCurrentItem only stores values in 0..count-1.
     */
    int currentItem= 0;
    
    private static final int[] gradientColors= { -15658735, 11184810, 11184810 };
    
    private GradientDrawable topShadow;
    private GradientDrawable bottomShadow;
    
    private Drawable centerDrawable;
    
    /**
     * Pixel shift of the drawn strip from its resting place: doScroll adds to it, settleScroll
     * works off it, and clearLayouts zeroes it.
     */
    int scrollOffset;
    Scroller scroller;
    int scrollStartOffset;
    
    /**
     * Multi-line layout of the titles around currentItem, one per line; its line spacing also
     * fixes the item height.
     */
    private StaticLayout itemsLayout;
    private int itemsWidth= 0;
    
    private StaticLayout labelLayout;
    private int labelWidth= 0;
    
    /**
     * Layout of the selected title alone, drawn over the centre row in selectedPaint; it is null
     * while scrolling.
     */
    private StaticLayout currentLayout;
    
    /**
     * Number of rows shown; visibleItems / 2 is the row index of the centre row.
     */
    private int visibleItems= 3;
    /**
     * Cached once it is derived from the itemsLayout line spacing; clearLayouts does not reset it.
     */
    private int itemHeight= 0;
    
    private TextPaint itemPaint;
    private TextPaint selectedPaint;
    
    private String label;
    
    /**
     * When true, indices below 0 or past the end wrap around instead of being rejected or clamped.
     */
    boolean isCyclic= false;
    
    private List<OnWheelChangedListener> changedListeners= new LinkedList<OnWheelChangedListener>();
    private List<OnWheelScrollListener> scrollListeners= new LinkedList<OnWheelScrollListener>();
    
    private GestureDetector gestureDetector;
    /**
     * While true, the selected title is drawn inside itemsLayout so it moves with the strip, and
     * currentLayout is not kept.
     */
    boolean isScrolling;
    
    public WheelView(Context context) {
        super(context);
        
        init(context);
    }
    
    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        
        init(context);
    }
    
    public WheelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        
        init(context);
    }
    
    private void init(Context context) {
        // Long-press detection is turned off. Field initializers run before the constructor body
        // calls init, so gestureListener already exists here.
        gestureDetector= new GestureDetector(context, gestureListener);
        gestureDetector.setIsLongpressEnabled(false);
        
        scroller= new Scroller(context);
    }
    
    public final void setAdapter(TitledPagerSource adapter) {
        this.adapter= adapter;
        clearLayouts();
        invalidate();
    }
    
    public final void setVisibleItems(int count) {
        this.visibleItems= count;
        invalidate();
    }
    
    public final void addChangedListener(OnWheelChangedListener listener) {
        changedListeners.add(listener);
    }
    
    public final int getCurrentItem() {
        return currentItem;
    }
    
    /**
     * With no adapter or an empty one, nothing happens. Out-of-range indices are dropped when not
     * cyclic and wrapped when cyclic: with count 5, index -7 becomes -2 and then 3, and index 12
     * becomes 2.
     */
    private void updateCurrentItem(int index, boolean notify) {
        if (adapter == null || adapter.getCount() == 0) {
            return;
        }
        
        if (index < 0 || index >= adapter.getCount()) {
            if (isCyclic) {
                while (index < 0) {
                    index+= adapter.getCount();
                }
                index%= adapter.getCount();
            }
            else {
                return;
            }
        }
        
        // A real change clears the layouts, which also zeroes scrollOffset, then reports the new
        // index to every changed listener and redraws.
        if (index != currentItem) {
            clearLayouts();
            
            int old= this.currentItem;
            this.currentItem= index;
            
            int value= this.currentItem;
            for (OnWheelChangedListener listener : changedListeners) {
                listener.onChanged(value);
            }
            
            invalidate();
        }
    }
    
    public final void setCurrentItem(int index) {
        updateCurrentItem(index, false);
    }
    
    public final void setCyclic(boolean isCyclic) {
        this.isCyclic= isCyclic;
        invalidate();
        clearLayouts();
    }
    
    /**
     * Drops both item layouts and the scroll offset but keeps the label layout; onDraw rebuilds
     * the layouts lazily.
     */
    private void clearLayouts() {
        itemsLayout= null;
        currentLayout= null;
        scrollOffset= 0;
    }
    
    /**
     * Returns null for no adapter, an empty adapter, or an out-of-range index when not cyclic;
     * cyclic indices wrap the same way as in updateCurrentItem.
     */
    private String getItemText(int index) {
        if (adapter != null && adapter.getCount() != 0) {
            
            int count= adapter.getCount();
            if ((index >= 0 && index < count) || isCyclic) {
                while (index < 0) {
                    index+= count;
                }
                index%= count;
                return adapter.getTitle(index);
            }
        }
        return null;
    }
    
    /**
     * Builds visibleItems/2+1 titles above and below currentItem, one per line with no trailing
     * newline. For example, visibleItems 3 gives lines for currentItem-2..currentItem+2: five
     * lines, with the selected one at index 2. Missing titles leave empty lines so that line
     * numbers stay tied to positions.
     */
    private String buildItemsText(boolean isCurrent) {
        StringBuilder sb= new StringBuilder();
        int size= visibleItems / 2 + 1;
        
        for (int i= currentItem - size; i <= currentItem + size; i++) {
            // The selected line is left empty unless isCurrent, because currentLayout draws it
            // separately.
            if (isCurrent || i != currentItem) {
                String text= getItemText(i);
                if (text != null) {
                    // Titles over four characters become their first four plus "...", so no line
                    // exceeds seven characters.
                    if (text.length() > 4) {
                        text= text.substring(0, 4) + "...";
                    }
                    sb.append(text);
                }
            }
            if (i < currentItem + size) {
                sb.append("\n");
            }
        }
        
        return sb.toString();
    }
    
    /**
     * Returns a character count used to size the item column. A positive adapter.getPosition()
     * wins. Otherwise it is the longest truncated title from currentItem - visibleItems/2 up to
     * currentItem + visibleItems, clamped to the adapter, so at most 7.
     */
    private int getMaxTextLength() {
        TitledPagerSource adapter= this.adapter;
        if (adapter == null) {
            return 0;
        }
        
        int length= adapter.getPosition();
        if (length > 0) {
            return length;
        }
        
        String maxText= null;
        int addItems= this.visibleItems / 2;
        for (int i= Math.max(currentItem - addItems, 0); i < Math.min(currentItem + visibleItems, adapter.getCount()); i++ ) {
            String text= adapter.getTitle(i);
            if (text != null && (maxText == null || maxText.length() < text.length())) {
                maxText= text.length() > 4 ? text.substring(0, 4) + "..." : text;
            }
        }
        
        return maxText != null ? maxText.length() : 0;
    }
    
    final int getItemHeight() {
        if (itemHeight != 0) {
            return itemHeight;
        }
        else if (itemsLayout != null && itemsLayout.getLineCount() > 2) {
            itemHeight= itemsLayout.getLineTop(2) - itemsLayout.getLineTop(1);
            return itemHeight;
        }
        return getHeight() / visibleItems;
    }
    
    /**
     * Lazily creates the paints, the centre drawable and the shadow gradients on first call;
     * onDraw calls this itself when nothing has been measured yet.
     */
    private int measureWidth(int size, int mode) {
        int newWidth= 0;
        
        if (itemPaint == null) {
            itemPaint= new TextPaint(Paint.ANTI_ALIAS_FLAG);
            float defaultSize = getResources().getDimension(R.dimen.comm_content_text_size);
			itemPaint.setTextSize(defaultSize);
        }
        
        if (selectedPaint == null) {
            selectedPaint= new TextPaint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
            float defaultSize = getResources().getDimension(R.dimen.comm_content_text_size);
			selectedPaint.setTextSize(defaultSize);
            selectedPaint.setShadowLayer(0.1F, 0.0F, 0.1F, -4144960);
        }
        
        if (centerDrawable == null) {
            centerDrawable= getContext().getResources().getDrawable(R.drawable.wheel_drawable_center);
        }
        
        if (topShadow == null) {
            topShadow= new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, gradientColors);
        }
        
        if (bottomShadow == null) {
            bottomShadow= new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, gradientColors);
        }
        
        int maxLength= getMaxTextLength();
        if (maxLength > 0) {
            // Item column width is the character count times the ceiling width of "0", plus 110
            // px; e.g. 7 characters at 10 px each gives 70 + 110 = 180.
            itemsWidth= (int) (maxLength * FloatMath.ceil(Layout.getDesiredWidth("0", itemPaint)));
        }
        else {
            itemsWidth= 0;
        }
        itemsWidth+= 110;
        
        labelWidth= 0;
        if (label != null && label.length() > 0) {
            labelWidth= (int) FloatMath.ceil(Layout.getDesiredWidth(label, selectedPaint));
        }
        
        boolean recalculate= false;
        if (mode == MeasureSpec.EXACTLY) {
            newWidth= size;
            recalculate= true;
        }
        else {
            // The natural width adds 10 px of padding on each side, matching the canvas
            // translate(10, 10) in onDraw.
            newWidth= itemsWidth + labelWidth + 2 * 10;
            if (labelWidth > 0) {
                newWidth+= 0;
            }
            
            newWidth= Math.max(newWidth, getSuggestedMinimumWidth());
            
            if (mode == MeasureSpec.AT_MOST && size < newWidth) {
                newWidth= size;
                recalculate= true;
            }
        }
        
        // When the width is imposed, the space inside the padding is split between items and label
        // in their natural proportion; e.g. items 180, label 60 and maxWidth 120 give items 90 and
        // label 30. A width of 20 px or less leaves itemsWidth at or below zero, and no layouts
        // are built.
        if (recalculate) {
            int maxWidth= newWidth - 2 * 10 - 0;
            if (maxWidth <= 0) {
                labelWidth= itemsWidth= 0;
            }
            
            if (labelWidth > 0) {
                itemsWidth= (int) ((double) itemsWidth * maxWidth / (itemsWidth + labelWidth));
                labelWidth= maxWidth - itemsWidth;
            }
            else {
                itemsWidth= maxWidth + 0;
            }
        }
        
        if (itemsWidth > 0) {
            createLayouts(itemsWidth, labelWidth);
        }
        
        return newWidth;
    }
    
    /**
     * Each layout is rebuilt only when it is missing or wider than asked; otherwise it is widened
     * in place with increaseWidthTo. Items align to the opposite edge when a label exists so they
     * sit beside it, and every layout uses 50 px of extra line spacing.
     */
    private void createLayouts(int widthItems, int widthLabel) {
        if (itemsLayout == null || itemsLayout.getWidth() > widthItems) {
            itemsLayout= new StaticLayout(buildItemsText(isScrolling), itemPaint, widthItems, widthLabel > 0 ? Layout.Alignment.ALIGN_OPPOSITE : Layout.Alignment.ALIGN_CENTER, 1, 50, false);
        }
        else {
            itemsLayout.increaseWidthTo(widthItems);
        }
        
        // While scrolling, currentLayout is dropped because the strip already carries the selected
        // title; otherwise it holds the selected title, truncated like the others.
        if (!isScrolling && (currentLayout == null || currentLayout.getWidth() > widthItems)) {
            String text= adapter != null ? adapter.getTitle(currentItem) : null;
            if (text != null && text.length() > 4) {
                text= text.substring(0, 4) + "...";
            }
            currentLayout= new StaticLayout(text != null ? text : "", selectedPaint, widthItems, widthLabel > 0 ? Layout.Alignment.ALIGN_OPPOSITE : Layout.Alignment.ALIGN_CENTER, 1, 50, false);
        }
        else if (isScrolling) {
            currentLayout= null;
        }
        else {
            currentLayout.increaseWidthTo(widthItems);
        }
        
        if (widthLabel > 0) {
            if (labelLayout == null || labelLayout.getWidth() > widthLabel) {
                labelLayout= new StaticLayout(label, selectedPaint, widthLabel, Layout.Alignment.ALIGN_NORMAL, 1, 50, false);
            }
            else {
                labelLayout.increaseWidthTo(widthLabel);
            }
        }
    }
    
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode= MeasureSpec.getMode(widthMeasureSpec);
        int heightMode= MeasureSpec.getMode(heightMeasureSpec);
        int widthSize= MeasureSpec.getSize(widthMeasureSpec);
        int heightSize= MeasureSpec.getSize(heightMeasureSpec);
        
        int width= measureWidth(widthSize, widthMode);
        
        int height;
        if (heightMode == MeasureSpec.EXACTLY) {
            height= heightSize;
        }
        else {
            if (itemsLayout == null) {
                height= 0;
            }
            else {
                // Natural height is rows times item height, plus 20 px of padding, minus 50; e.g.
                // 3 rows of 80 px give 210. Before any layout exists it is 0.
                height= Math.max(getItemHeight() * visibleItems + 2 * 10 - 50, getSuggestedMinimumHeight());
            }
            
            if (heightMode == MeasureSpec.AT_MOST) {
                height= Math.min(height, heightSize);
            }
        }
        setMeasuredDimension(width, height);
    }
    
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        
        // Layouts may be null after clearLayouts: if nothing was ever measured, measure against
        // the current width, otherwise rebuild from the stored widths.
        if (itemsLayout == null) {
            if (itemsWidth == 0) {
                measureWidth(getWidth(), MeasureSpec.EXACTLY);
            }
            else {
                createLayouts(itemsWidth, labelWidth);
            }
        }
        
        if (itemsWidth > 0) {
            canvas.save();
            
            canvas.translate(10, 10);
            canvas.save();
            canvas.translate(0, -itemsLayout.getLineTop(1) + scrollOffset);
            itemPaint.setColor(getResources().getColor(R.color.comm_text_color_gray));
            itemPaint.drawableState= getDrawableState();
            itemsLayout.draw(canvas);
            canvas.restore();
            
            selectedPaint.setColor(getResources().getColor(R.color.comm_text_color_orange));
            selectedPaint.setFakeBoldText(true);
            selectedPaint.drawableState= getDrawableState();
            
            Rect bounds= new Rect();
            itemsLayout.getLineBounds(visibleItems / 2, bounds);
            
            // draw label
            if (labelLayout != null) {
                canvas.save();
                canvas.translate(itemsLayout.getWidth() + 0, bounds.top);
                labelLayout.draw(canvas);
                canvas.restore();
            }
            
            // draw current value
            if (currentLayout != null) {
                canvas.save();
                // The selected title follows scrollOffset too, so it moves in step with the strip.
                canvas.translate(0, bounds.top + scrollOffset);
                currentLayout.draw(canvas);
                canvas.restore();
            }
            
            canvas.restore();
        }
        
        // draw center
        int center = (getHeight() / 2);
        int d = (getItemHeight() / 2);
        // The centre band is one item tall and spans the full width, centred vertically; e.g.
        // height 210 and item height 80 give 65 to 145.
        centerDrawable.setBounds(0, center - d, getWidth(), center + d);
        centerDrawable.draw(canvas);
    }
    
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Events go to the gesture detector first, and an ACTION_UP it does not consume snaps the
        // wheel. Returning true keeps the rest of each gesture coming here, even with no adapter.
        if (adapter != null && !gestureDetector.onTouchEvent(event) && event.getAction() == MotionEvent.ACTION_UP) {
            settleScroll();
        }
        return true;
    }
    
    /**
     * Adds delta to scrollOffset and turns whole item heights into item steps, with a positive
     * offset moving to earlier items. For example, item height 80, currentItem 5 and offset 170
     * give count 2 and pos 3, leaving an offset of 10.
     */
    static void doScroll(WheelView view, int delta) {
        view.scrollOffset+= delta;
        
        int count= view.scrollOffset / view.getItemHeight();
        int pos= view.currentItem - count;
        if (view.isCyclic && view.adapter.getCount() > 0) {
            while (pos < 0) {
                pos+= view.adapter.getCount();
            }
            pos%= view.adapter.getCount();
        }
        else if (view.isScrolling) {
            if (pos < 0) {
                count= view.currentItem;
                pos= 0;
            }
            else if (pos >= view.adapter.getCount()) {
                count= view.currentItem - view.adapter.getCount() + 1;
                pos= view.adapter.getCount() - 1;
            }
        }
        else {
            pos= Math.min(Math.max(pos, 0), view.adapter.getCount() - 1);
        }
        
        // changing the current item resets the offset, so keep it here
        int offset= view.scrollOffset;
        if (pos != view.currentItem) {
            view.updateCurrentItem(pos, false);
        }
        else {
            view.invalidate();
        }
        
        view.scrollOffset= offset - view.getItemHeight() * count;
        // Offsets past the view height are folded back by keeping the remainder plus one height;
        // e.g. height 210 and offset 500 give 80 + 210 = 290.
        if (view.scrollOffset > view.getHeight()) {
            view.scrollOffset= view.scrollOffset % view.getHeight() + view.getHeight();
        }
    }
    
    /**
     * Replaces any pending scroll message with msgUpdateScroll.
     */
    static void scheduleUpdate(WheelView view, int value) {
        view.sendMessage(view.msgUpdateScroll);
    }
    
    /**
     * Gets this view; it is handed to the GestureDetector in init.
     */
    private GestureDetector.SimpleOnGestureListener gestureListener= new WheelGestureListener(this);
    
    /**
     * Message codes for scrollHandler; sendMessage and removeMessages deal only with these two.
     */
    private final int msgUpdateScroll= 0;
    private final int msgFlingScroll= 1;
    
    /**
     * Clears both pending scroll codes before sending, so a new request replaces whichever one was
     * pending.
     */
    final void sendMessage(int type) {
        removeMessages();
        scrollHandler.sendEmptyMessage(type);
    }
    
    final void removeMessages() {
        scrollHandler.removeMessages(msgUpdateScroll);
        scrollHandler.removeMessages(msgFlingScroll);
    }
    
    Handler scrollHandler= new WheelScrollHandler(this);
    
    /**
     * Snaps to an item after touch ends. Beyond half an item height, the target becomes the
     * neighbour (if one exists or the wheel is cyclic) by moving offset one item height plus 1
     * past zero; e.g. item height 80, offset 50 and currentItem 3 give 50 - 81 = -31. If more than
     * 1 px remains, a 400 ms Scroller run over that distance starts and msgFlingScroll is posted;
     * otherwise scrolling stops at once.
     */
    final void settleScroll() {
        if (adapter == null) {
            return;
        }
        
        scrollStartOffset= 0;
        int offset= scrollOffset;
        int itemHeight= getItemHeight();
        // A positive offset requires a previous item to exist; a zero or negative offset requires
        // a next item.
        boolean needToIncrease= offset > 0 ? currentItem > 0 : currentItem < adapter.getCount() - 1;
        if ((isCyclic || needToIncrease) && Math.abs((float) offset) > (float) itemHeight / 2) {
            if (offset < 0) {
                offset+= itemHeight + 1;
            }
            else {
                offset-= itemHeight + 1;
            }
        }
        
        if (Math.abs(offset) > 1) {
            scroller.startScroll(0, 0, 0, offset, 400);
            sendMessage(msgFlingScroll);
        }
        else {
            stopScrolling();
        }
    }
    
    /**
     * Marks a scroll in progress only once; layouts built from now on keep the selected title in
     * the strip.
     */
    final void startScrolling() {
        if (!isScrolling) {
            isScrolling= true;
            
            for (Object o : scrollListeners) {}
        }
    }
    
    /**
     * Always clears the layouts and redraws, even when not scrolling, so the next draw rebuilds
     * currentLayout at rest.
     */
    final void stopScrolling() {
        if (isScrolling) {
            for (Object o : scrollListeners) {
            }
            isScrolling= false;
        }
        
        clearLayouts();
        invalidate();
    }
}
