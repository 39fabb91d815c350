// Stand-in for MagicIndicator's LinePagerIndicator: a line at the bottom under the selected title's text
// (MODE_WRAP_CONTENT, the one mode the app asks for; lineWidth counts only in MODE_EXACTLY).
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.List;

public class LinePagerIndicator extends View implements IPagerIndicator {
    public static final int MODE_WRAP_CONTENT = 1;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float lineHeight;
    private TextView selectedTitle;

    public LinePagerIndicator(Context context) {
        super(context);
    }

    /**
     * The library draws according to MODE_MATCH_EDGE, MODE_WRAP_CONTENT or MODE_EXACTLY and
     * follows drags; this stub ignores the mode and moves the line only when a page is selected.
     */
    public void setMode(int mode) {
    }

    public void setLineHeight(float lineHeight) {
        this.lineHeight = lineHeight;
    }

    public void setLineWidth(float lineWidth) {
    }

    public void setColors(int color) {
        paint.setColor(color);
    }

    @Override
    public void onPageSelected(int position, List<View> titles) {
        selectedTitle = (TextView) titles.get(position);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float center = selectedTitle.getLeft() + selectedTitle.getWidth() / 2f;
        float width = selectedTitle.getPaint().measureText(selectedTitle.getText().toString());
        canvas.drawRect(center - width / 2, getHeight() - lineHeight, center + width / 2, getHeight(), paint);
    }
}
