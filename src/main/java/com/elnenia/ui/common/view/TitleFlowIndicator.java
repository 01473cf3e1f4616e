/*
 * Draws one text title per page of an attached ViewFlow, spaced one view width apart and shifted
 * left by the scroll offset, so the title of the page in view sits centred. The selected title and
 * its neighbours are pinned inside the edges when they would run off, and are pushed apart by the
 * title spacing where pinning makes them overlap. A footer line across the bottom and a small
 * triangle at the horizontal centre are drawn under the titles. setOffset, setCurrentPosition,
 * setViewFlow and setTitleProvider each store their value and invalidate, so the next onDraw
 * recomputes every title position from scratch.
 */
package com.elnenia.ui.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.elnenia.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A FlowIndicator which draws horizontally aligned titles. The FlowIndicator
 * tries to keep the selected title in the middle of the screen and scrolls the
 * other titles when the selected changes. If the edges are reached it lets the
 * selected title move to the sides.
 * 
 */
public class TitleFlowIndicator extends TextView implements ViewFlowListener, FlowIndicator {

    /**
     * Gap in pixels kept between a title pinned to an edge and the neighbour it would otherwise
     * overlap.
     */
    private float titleSpacing;

    // Colors and text sizes
    private Paint textPaint;

    /**
     * Paint for any title drawn within 20 pixels of the horizontal centre; its size defaults to
     * the normal title size.
     */
    private Paint selectedTextPaint;

    /**
     * Paints the footer line; its stroke width is the footer line height passed to initPaints.
     */
    private Paint lineTopPaint;

    /**
     * Fills the centre triangle in the same color as the footer line.
     */
    private Paint trianglePaint;

    // Scroll offset of the titles
    private int offset = 0;

    // strings to draw
    private TitleProvider titleProvider = null;

    // currrent scrolling position
    private int currentPosition = 0;

    /**
     * Footer thickness; onDraw uses it to place the line and the triangle base, and onMeasure adds
     * it to the height.
     */
    private float strokeWidth;

    /**
     * Rebuilt on every draw, first for the footer line and then for the triangle.
     */
    private Path linePath;

    /**
     * Height of the triangle and half of its base width, in pixels.
     */
    private float triangleSize;

    /**
     * Source of the page count and selected position; while it or its adapter is null, one
     * placeholder title is drawn.
     */
    private ViewFlow viewFlow;
    
    /**
     * left and right padding for selected text for making it not on on the very
     * left or edge
     */
    private float edgeMargin;

    /**
     * Set on whichever paint draws each title, just before drawing it.
     */
    private Typeface typeface;

    public TitleFlowIndicator(Context context) {
        super(context);

        // Only the paints are set here; strokeWidth, triangleSize, titleSpacing and edgeMargin
        // keep 0 and typeface stays null.
        initPaints(0xFFAAAAAA, 15.0f, 0xFFFFC445, false, 15.0f, 4, 0xFFFFC445);
    }

    public TitleFlowIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Reads android:typeface and android:textStyle as raw ints from the android namespace,
        // both defaulting to 0.
        int typefaceIndex = attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "typeface", 0);
        int styleIndex = attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "textStyle", 0);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.titleFlowIndicatorAttrs);
        String fontName = a.getString(R.styleable.titleFlowIndicatorAttrs_android_typeface);

        final int defaultFooterColor = 0xFFFFC445;
        
        int lineColor = a.getColor(R.styleable.titleFlowIndicatorAttrs_lineColor, defaultFooterColor);
        strokeWidth = a.getDimension(R.styleable.titleFlowIndicatorAttrs_lineWidth, 4.0f);
        triangleSize = a.getDimension(R.styleable.titleFlowIndicatorAttrs_triangleSize, 10.0f);

        int selectedColor = a.getColor(R.styleable.titleFlowIndicatorAttrs_selectedColor, defaultFooterColor);
        boolean selectedBold = a.getBoolean(R.styleable.titleFlowIndicatorAttrs_selectedBold, false);

        final int defaultTitleTextColor = 0xFFAAAAAA;
        int titleColor = a.getColor(R.styleable.titleFlowIndicatorAttrs_titleColor, defaultTitleTextColor);
        float titleSize = a.getDimension(R.styleable.titleFlowIndicatorAttrs_titleSize, 15.0f);
        // Falls back to the plain title size, so without the attribute both paints draw text at
        // the same size.
        float selectedSize = a.getDimension(R.styleable.titleFlowIndicatorAttrs_selectedTitleSize, titleSize);

        titleSpacing = a.getDimension(R.styleable.titleFlowIndicatorAttrs_titleSpacing, 10.0f);
        edgeMargin = a.getDimension(R.styleable.titleFlowIndicatorAttrs_edgeMargin, 0.0f);
        a.recycle();

        initPaints(titleColor, titleSize, selectedColor, selectedBold, selectedSize, strokeWidth, lineColor);

        switch (typefaceIndex) {
            case 1:
                typeface = Typeface.SANS_SERIF;
                break;
            case 2:
                typeface = Typeface.SERIF;
                break;
            case 3:
                typeface = Typeface.MONOSPACE;
                break;
            default:
                typeface = Typeface.DEFAULT;
                break;
        }
        // A font name from the styleable replaces the chosen base face, loaded from that path in
        // the app assets.
        if (fontName != null) {
            typeface = Typeface.createFromAsset(context.getAssets(), fontName);
        }
        // Applies the textStyle index (for example bold) to whichever base face was chosen above.
        typeface = Typeface.create(typeface, styleIndex);

    }

    private void initPaints(int titleColor, float titleSize, int selectedColor, boolean seletedBold,
            float selectedSize, float footerLineHeight, int footerIndicatorColor) {

        textPaint = new Paint();
        textPaint.setColor(titleColor);
        textPaint.setTextSize(titleSize);
        textPaint.setAntiAlias(true);

        selectedTextPaint = new Paint();
        selectedTextPaint.setColor(selectedColor);
        selectedTextPaint.setTextSize(selectedSize);
        selectedTextPaint.setFakeBoldText(seletedBold);
        selectedTextPaint.setAntiAlias(true);

        lineTopPaint = new Paint();
        lineTopPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        lineTopPaint.setStrokeWidth(footerLineHeight);
        lineTopPaint.setColor(footerIndicatorColor);

        trianglePaint = new Paint();
        trianglePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        trianglePaint.setColor(footerIndicatorColor);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        Paint mTextBoundsPaint = textPaint;
        final int textOffset = 0;

        List<Rect> rect_array = new ArrayList<Rect>();
        // Defaults to one title so the view still shows something before a flow with an adapter is
        // attached.
        int count = 1;
        if (viewFlow != null && viewFlow.getAdapter() != null) {
            count = viewFlow.getAdapter().getCount();
        }

        for (int i = 0; i < count; i++) {

            String cImageTitle = getTitle(i);

            Rect bounds = new Rect();
            bounds.right = (int) mTextBoundsPaint.measureText(cImageTitle);
            bounds.bottom = (int) (mTextBoundsPaint.descent() - mTextBoundsPaint.ascent());

            int width = bounds.right - bounds.left;
            int height = bounds.bottom - bounds.top;

            // Centres each title in a slot one view width wide and shifts it by the scroll offset;
            // with width 480, text width 80 and offset 480, title 1 gets left 240 - 40 - 480 + 480
            // = 200, centred on screen.
            bounds.left = this.getWidth() / 2 - width / 2 - offset + (this.getWidth() * i);
            bounds.right = bounds.left + width;
            bounds.top = 0;
            bounds.bottom = height;

            rect_array.add(bounds);
        }

        int imageCount = 1;
        if (viewFlow != null && viewFlow.getAdapter() != null) {
            imageCount = viewFlow.getAdapter().getCount();
        }

        // Falls back to an empty rect when there are no titles, so the edge checks below have
        // something to work on.
        Rect bounds = rect_array.isEmpty() ? new Rect() : rect_array.get(currentPosition);

        int width = bounds.right - bounds.left;

        // The selected title is kept inside the view: past the left edge it is pinned at
        // edgeMargin, past the right edge it is pinned edgeMargin short of it.
        if (bounds.left < 0) {
            alignRectLeft(bounds, width);
        }

        // check if on the right
        if (bounds.right > this.getLeft() + this.getWidth()) {

            alignRectRight(bounds, width);
        }

        if (currentPosition > 0) {
            // Walks from the selected title leftwards so each title's right neighbour is already
            // adjusted when it is compared against it.
            for (int i = currentPosition - 1; i >= 0; i--) {

                bounds = rect_array.get(i);
                width = bounds.right - bounds.left;

                if (bounds.left < 0) {

                    alignRectLeft(bounds, width);

                    if (i < imageCount - 1 && currentPosition != i) {

                        Rect curRect = rect_array.get(i + 1);

                        // A pinned title that comes within 10 pixels of its neighbour gets its
                        // left edge moved to titleSpacing before that neighbour; only left and
                        // bottom are used when drawing.
                        if (bounds.right + 10 > curRect.left) {

                            bounds.left = curRect.left - (width + (int) titleSpacing);

                        }

                    }

                }

            }
        }

        if (currentPosition < imageCount - 1) {

            // Mirrors the left pass: walks rightwards so the left neighbour is already placed,
            // pinning titles past the right edge and spacing them after that neighbour.
            for (int i = currentPosition + 1; i < imageCount; i++) {

                bounds = rect_array.get(i);
                width = bounds.right - bounds.left;

                if (bounds.right > this.getLeft() + this.getWidth()) {

                    alignRectRight(bounds, width);

                    if (i > 0 && currentPosition != i) {

                        Rect curRect = rect_array.get(i - 1);

                        if (bounds.left - 10 < curRect.right) {

                            bounds.left = curRect.right + (int) titleSpacing;

                        }

                    }

                }

            }
        }

        // draw titles
        for (int i = 0; i < count; i++) {

            String cImageTitle = this.getTitle(i);

            bounds = rect_array.get(i);

            // Only titles with at least one edge strictly inside the view's horizontal span are
            // drawn.
            if ((bounds.left > this.getLeft() && bounds.left < this.getLeft() + this.getWidth())
                    || (bounds.right > this.getLeft() && bounds.right < this.getLeft() + this.getWidth())) {

                Paint textPaint = this.textPaint;

                // Highlighting depends on where a title is, not on its index: with width 480 the
                // centre is 240, so a title centred at 255 (off by 15) uses the selected paint.
                if (Math.abs((bounds.left + bounds.right) / 2 - this.getWidth() / 2) < 20) {
                    textPaint = this.selectedTextPaint;

                }

                textPaint.setTypeface(typeface);

                // The text baseline is the rect bottom, which equals the measured text height
                // (descent minus ascent).
                canvas.drawText(cImageTitle, bounds.left, bounds.bottom + textOffset, textPaint);

            }

        }
        // draw footer line
        linePath = new Path();
        // Pulls the line up by about half its thickness so the full stroke stays inside the view;
        // strokeWidth 4 gives adjust 1 and y = height - 2, while 3 gives 1.5 and y = (int)(height
        // - 2.5).
        float adjust = (strokeWidth % 2.0f == 1.0f) ? strokeWidth / 2.0f : strokeWidth / 2.0f - 1.0f;
        int height = (int) (getHeight() - 1 - adjust);
        linePath.moveTo(0, height);
        linePath.lineTo(getWidth(), height);
        linePath.close();
        canvas.drawPath(linePath, lineTopPaint);

        // draw triangle
        linePath = new Path();
        // Apex at the horizontal centre pointing up, with its base resting on top of the footer
        // stroke and 2 * triangleSize wide.
        linePath.moveTo(getWidth() / 2, getHeight() - strokeWidth - triangleSize);
        linePath.lineTo(getWidth() / 2 + triangleSize, getHeight() - strokeWidth);
        linePath.lineTo(getWidth() / 2 - triangleSize, getHeight() - strokeWidth);
        linePath.close();
        canvas.drawPath(linePath, trianglePaint);

    }

    private void alignRectRight(Rect bounds, int width) {

        // Measured against getLeft() + getWidth(), the same bound the right-edge checks in onDraw
        // use.
        bounds.right = this.getLeft() + this.getWidth() - (int) edgeMargin;
        bounds.left = bounds.right - width;

    }

    private void alignRectLeft(Rect bounds, int width) {

        // Keeps the title's width and moves it so its left edge is edgeMargin from the view's
        // left.
        bounds.left = (int) edgeMargin + 0;
        bounds.right = bounds.left + width;

    }

    private String getTitle(int pos) {
        // Placeholder text such as "title 2" is used until a title provider is set.
        String title = "title " + pos;
        if (titleProvider != null) {
            title = titleProvider.getTitle(pos);
        }

        return title;
    }

    public final void setTitleProvider(TitleProvider provider) {
        this.titleProvider = provider;
        invalidate();
    }

    @Override
    public final void setOffset(final int offset) {
        this.offset = offset;
        invalidate();
    }

    @Override
    public final void setCurrentPosition(int position) {
        this.currentPosition = position;
        invalidate();

    }

    @Override
    public final void setViewFlow(ViewFlow view) {

        viewFlow = view;
        // Takes the flow's current selection right away so the first draw already highlights the
        // right title.
        currentPosition = view.getSelectedItemPosition();
        invalidate();

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);

        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // Unless the parent fixes the height, it is computed from the content: for text height 20,
        // triangleSize 10 and strokeWidth 4 it is 20 + 10 + 4 + 10 = 44. The width is always taken
        // as given.
        if (heightMode != MeasureSpec.EXACTLY) {

            Rect bounds = new Rect();
            bounds.bottom = (int) (textPaint.descent() - textPaint.ascent());
            heightSize = (bounds.bottom - bounds.top) + (int) triangleSize + (int) strokeWidth + 10;
        }

        setMeasuredDimension(widthSize, heightSize);

    }


    /**
     * As a ViewFlow's indicator: the flow is attached, its scroll position (pixels) moves the
     * titles and the flow's selected page is the current title.
     */
    @Override
    public final void onFlowAttached(ViewFlow view) {
        setViewFlow(view);
    }

    @Override
    public final void onPageSelected(int position) {
        // The current position comes from the flow rather than the argument; the argument is
        // passed on as the scroll offset.
        if (viewFlow != null) {
            currentPosition = viewFlow.getSelectedItemPosition();
        }
        setOffset(position);
    }

    @Override
    public final void onScrollStateChanged(int state) {
    }
}
