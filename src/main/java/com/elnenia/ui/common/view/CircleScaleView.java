/*
 * Draws a pie chart with a percentage label on each slice. setData stores parallel arrays of
 * values, sweep angles and colours plus text style, then invalidates; onDraw fills one wedge per
 * value inside a square the size of the smaller side, forcing the last wedge to close the circle,
 * and then places each label at two-thirds of the radius. onDraw reads values.length, so setData
 * must be called before the first draw.
 */
package com.elnenia.ui.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

public class CircleScaleView extends View{
    private int textColor;
    /**
     * Values are fractions shown as value * 100 with a percent sign; angles are in degrees, one
     * per value at the same index.
     */
    private float[] values;
    private float[] angles;
    private int[] colors;
    private Paint arcPaint;
    private RadialGradient gradient;
    private int textSize;
    public CircleScaleView(Context context, AttributeSet attrs) {
        super(context, attrs);
       arcPaint = new Paint();
       arcPaint.setAntiAlias(true);
        
    }

    public void setData(float[] values, float[] angles, int[] colors, int textColor, int textSize) {
        this.values = values;
        this.angles = angles;
        this.colors = colors;
        this.textColor = textColor;
        this.textSize = textSize;
        invalidate();
    }
    @Override
    protected void onDraw(Canvas canvas) {
        float diameter;
        float radius;
        float x;
        float y;
        
        float width = this.getWidth();
        float height = this.getHeight();
        Paint p = new Paint();
        p.setColor(textColor);
        p.setTextSize(textSize);
        // The pie uses the smaller side as its diameter and sits at the top-left corner of the
        // view.
        if (width < height) {
            diameter = width;
            radius = diameter / 2;
        } else {
            diameter = height;
            radius = diameter / 2;
        }
        float innerRadius = radius * 2 / 3;
        float startAngle = 0F;
        for (int i = 0; i < values.length; i++) {

            float angle = angles[i];
         
            RectF oval = new RectF(0, 0, diameter, diameter);
            // Colours cycle by index: 5 values with 3 colours use 0, 1, 2, 0, 1.
            int index = i % (colors.length);
            // Both gradient stops use the same colour, so each wedge is filled with a single solid
            // colour.
            gradient = new RadialGradient(1, 1, 1, colors[index],
                    colors[index], Shader.TileMode.MIRROR);
            arcPaint.setShader(gradient);
            // The last sweep is recomputed so the pie ends at 360: with angles 120, 120, 100 the
            // last wedge starts at 240 and sweeps 120 instead of 100.
            if (i == (values.length - 1)) {
            	// the last slice closes the circle
            	angle = 360 - startAngle; 
            	startAngle = 360 - angle;
            }
            canvas.drawArc(oval, startAngle, 
            		 angle, true, arcPaint);
           
            startAngle += angle;
            
        }
        for (int j = 0; j < values.length; j++) {
            float value = values[j];
            float angle = angles[j];
            
            // startAngle is 360 after the first loop, equivalent to 0 for cos and sin; each label
            // sits at its slice's mid-angle using the original angles, so with angles 120 and 120
            // the first label lands at 60 degrees.
            float q = angle / 2 + startAngle;
            // Offsets are relative to the circle's centre; with radius 90 the label point is 60 px
            // out.
            x = (float) (innerRadius * Math.cos(toRadians(q)));
            y = (float) (innerRadius * Math.sin(toRadians(q)));
            FloatPoint labelPoint = new FloatPoint();
            labelPoint.x = x;
            labelPoint.y = y;

            // Adds radius to move from centre-relative to view coordinates and shifts left by
            // 4r/15; a value of 0.25 is printed as 25.0%.
            canvas.drawText(value*100 + "%", labelPoint.x + radius -
            		 4 * radius / 15, labelPoint.y + radius, p);
           
            startAngle += angle;
        }
        
    }
    
    private static float toRadians(float angdeg) {
        // Converts degrees to radians in float precision.
        return (float) ((angdeg / 180) * Math.PI);
    }
}
