// Stand-in for the maker's SDK crop frame: a frame inset by setMargin, moved or resized by dragging.
package stark.common.basic.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class CutView extends View {
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint shadePaint = new Paint();
    private final float touchSlop;
    private final float minSize;
    private float ml, mt, mr, mb;
    private float lastX, lastY;
    private boolean dragL, dragT, dragR, dragB;

    public CutView(Context context) {
        this(context, null);
    }

    public CutView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        touchSlop = 24 * density;
        minSize = 48 * density;
        framePaint.setColor(Color.WHITE);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(2 * density);
        shadePaint.setColor(0x80000000);
    }

    /** Insets of the frame from this view's edges, in pixels. */
    public void setMargin(float left, float top, float right, float bottom) {
        ml = left;
        mt = top;
        mr = right;
        mb = bottom;
        invalidate();
    }

    /** The frame as {left, top, right, bottom} in this view's pixels. */
    public float[] getCutArr() {
        float left = Math.min(Math.max(ml, 0), getWidth());
        float top = Math.min(Math.max(mt, 0), getHeight());
        return new float[]{left, top, Math.max(left, getWidth() - Math.max(mr, 0)), Math.max(top, getHeight() - Math.max(mb, 0))};
    }

    public int getRectWidth() {
        return getWidth();
    }

    public int getRectHeight() {
        return getHeight();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float[] f = getCutArr();
        canvas.drawRect(0, 0, getWidth(), f[1], shadePaint);
        canvas.drawRect(0, f[3], getWidth(), getHeight(), shadePaint);
        canvas.drawRect(0, f[1], f[0], f[3], shadePaint);
        canvas.drawRect(f[2], f[1], getWidth(), f[3], shadePaint);
        canvas.drawRect(f[0], f[1], f[2], f[3], framePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        float[] f = getCutArr();
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            dragL = Math.abs(x - f[0]) < touchSlop;
            dragR = !dragL && Math.abs(x - f[2]) < touchSlop;
            dragT = Math.abs(y - f[1]) < touchSlop;
            dragB = !dragT && Math.abs(y - f[3]) < touchSlop;
            if (!dragL && !dragR && !dragT && !dragB && (x < f[0] || x > f[2] || y < f[1] || y > f[3])) return false;
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dx = x - lastX, dy = y - lastY;
            if (!dragL && !dragR && !dragT && !dragB) {
                dx = Math.max(-f[0], Math.min(dx, getWidth() - f[2]));
                dy = Math.max(-f[1], Math.min(dy, getHeight() - f[3]));
                setMargin(f[0] + dx, f[1] + dy, getWidth() - f[2] - dx, getHeight() - f[3] - dy);
            } else {
                float w = f[2] - f[0] - minSize, h = f[3] - f[1] - minSize;
                if (dragL) f[0] += Math.max(-f[0], Math.min(dx, w));
                if (dragR) f[2] += Math.min(getWidth() - f[2], Math.max(dx, -w));
                if (dragT) f[1] += Math.max(-f[1], Math.min(dy, h));
                if (dragB) f[3] += Math.min(getHeight() - f[3], Math.max(dy, -h));
                setMargin(f[0], f[1], getWidth() - f[2], getHeight() - f[3]);
            }
        }
        lastX = x;
        lastY = y;
        return true;
    }
}
