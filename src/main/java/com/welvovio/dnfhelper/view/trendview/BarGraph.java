/*
 * A custom View that draws a bar chart of BarItem values into a cached ARGB bitmap and copies that
 * bitmap onto the canvas in every onDraw. The bitmap is rebuilt only when it is missing or
 * needsRedraw is set; setBars and touch down, up or cancel set it. The other setters only change
 * fields, which take effect at the next rebuild. Each rebuild stores on every BarItem a Path and a
 * Region enlarged by a stroke width, and onTouchEvent hit-tests against these to track the pressed
 * bar and report clicks to the BarClickListener.
 */
package com.welvovio.dnfhelper.view.trendview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.drawable.NinePatchDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.yljt.dnfhelper.R;

import java.util.ArrayList;

public class BarGraph extends View {

	public int valueFontSize = 30;//每个bar显示的高度文字的大小
	public int axisLabelFontSize = 15;//bar底下标签的字体大小
	/**
	 * Used as raw pixels: unlike the padding and font sizes, it is never multiplied by density.
	 */
	public int barWidth = 35;//bar的宽度
	public float paddingValue = 7;//bar两侧的间距

	private ArrayList<BarItem> bars = new ArrayList<BarItem>();
	private Paint paint = new Paint();
	private Rect mBarRect = null;

	private boolean showBarText = true;//true 显示每个bar顶上的数字，false 不显示
	private boolean showAxis = true;//true 显示bar底下的标签，false 不显示
	private Bitmap cacheBitmap;

	private BarClickListener barClickListener;

	/**
	 * -1 means no bar is pressed. ACTION_DOWN inside a bar sets it to that bar's index.
	 */
	private int selectedIndex = -1;
	/**
	 * Set by setBars and touch events, and cleared once the cache is rebuilt.
	 */
	private boolean needsRedraw = false;
	private Context mContext = null;

	public BarGraph(Context context) {
		super(context);
		mContext = context;
	}

	public BarGraph(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
	}

	/**
	 * Returns the live list; changing it does not set needsRedraw, so the chart is only redrawn
	 * with the change at the next rebuild trigger.
	 */
	public ArrayList<BarItem> getBars() {
		return bars;
	}

	@Override
	protected void onDetachedFromWindow() {
		// Recycling frees the pixel memory, and setting the field to null makes onDraw allocate a
		// new bitmap if the view is attached again.
		if(cacheBitmap!=null) {
			cacheBitmap.recycle();
			cacheBitmap = null;
		}
		super.onDetachedFromWindow();
	}

	@Override
	public void onDraw(Canvas canvas) {

		if (cacheBitmap == null || needsRedraw) {

			cacheBitmap = Bitmap.createBitmap(getWidth(), getHeight(),
					Bitmap.Config.ARGB_8888);
			Canvas cacheCanvas = new Canvas(cacheBitmap);
			cacheCanvas.drawColor(Color.TRANSPARENT);

			NinePatchDrawable popup = (NinePatchDrawable) getResources().getDrawable(R.drawable.popup_black);

			float BAR_WIDTH = barWidth;
			// dp values become pixels here. At density 2, PADDING is 14px, STROKE_WIDTH is 8px and
			// AXIS_HEIGHT is 60px.
			float PADDING = paddingValue * mContext.getResources().getDisplayMetrics().density;
			int STROKE_WIDTH = (int) (4 * mContext.getResources().getDisplayMetrics().density);
			float AXIS_HEIGHT = 30 * mContext.getResources().getDisplayMetrics().density;

			float baseLine = 0;
			// baseLine is the height of a bar holding the maximum value. With value text shown, it
			// also leaves room for the text height plus 24dp, so the popup above the tallest bar
			// stays inside the view.
			if (showBarText) {
				paint.setTextSize(valueFontSize * mContext.getResources().getDisplayMetrics().scaledDensity);
				Rect r = new Rect();
				paint.getTextBounds("$", 0, 1, r);
				float textHeight = Math.abs(r.top - r.bottom);
				baseLine = getHeight() - AXIS_HEIGHT - textHeight - 24 * mContext.getResources().getDisplayMetrics().density;
			} else {
				baseLine = getHeight() - AXIS_HEIGHT;
			}

			if (showAxis) {
				paint.setColor(Color.BLACK);
				paint.setStrokeWidth(2 * mContext.getResources().getDisplayMetrics().density);
				paint.setAlpha(50);
				paint.setAntiAlias(true);
				// The axis line sits 10dp below the bar bottoms, at low alpha.
				cacheCanvas.drawLine(0, getHeight() - AXIS_HEIGHT + 10 * mContext.getResources().getDisplayMetrics().density, getWidth(), getHeight() - AXIS_HEIGHT
						+ 10 * mContext.getResources().getDisplayMetrics().density, paint);
			}

			// Bars are scaled against the largest value, so the tallest bar's top sits baseLine
			// above the bar bottom. When every value is 0 the bars stay empty.
			float maxValue = 0;
			// maxValue starts at 0, so if every value is negative, maxValue stays 0 and all bars
			// get zero height.
			for (BarItem item : bars) {
				maxValue = item.getValue() > maxValue ? item.getValue()
						: maxValue;
			}

			mBarRect = new Rect();

			int i = 0;
			for (BarItem item : bars) {
				// Each bar has PADDING on both sides, so neighbouring bars are 2*PADDING apart.
				// With a width of 35 and padding of 14, bar 0 spans 14 to 49 and bar 1 spans 77 to
				// 112. Bars past the view width fall outside the bitmap.
				int left = (int) (i * BAR_WIDTH + (2 * i + 1)
						* PADDING);
				// With a value of 50, a maximum of 100 and a baseLine of 200, the top sits 100px
				// above the bar bottom.
				int top = (int) (getHeight() - AXIS_HEIGHT - (maxValue == 0 ? 0 : item.getValue() / maxValue)
						* baseLine);
				int right = (int) ((1 + i) * BAR_WIDTH + (2 * i + 1)
						* PADDING);
				int bottom = (int) (getHeight() - AXIS_HEIGHT);
				mBarRect.set(left, top, right, bottom);

				paint.setColor(item.getColor());
				paint.setAlpha(255);
				cacheCanvas.drawRect(mBarRect, paint);
				Path p = new Path();
				// The Path and Region extend STROKE_WIDTH beyond the bar on every side, so touch
				// targets and the selection highlight are larger than the drawn bar.
				p.addRect(
						new RectF(mBarRect.left - STROKE_WIDTH,
								mBarRect.top - STROKE_WIDTH, mBarRect.right
								+ STROKE_WIDTH, mBarRect.bottom
								+ STROKE_WIDTH), Path.Direction.CW);
				item.setPath(p);
				Region r = new Region(mBarRect.left - STROKE_WIDTH,
						mBarRect.top - STROKE_WIDTH, mBarRect.right
						+ STROKE_WIDTH, mBarRect.bottom + STROKE_WIDTH);
				item.setRegion(r);

				if (showAxis) {
					paint.setTextSize(axisLabelFontSize * mContext.getResources().getDisplayMetrics().scaledDensity);
					// The label is centred under the bar, with its baseline 3sp above the bottom
					// of the view.
					int xPos = (int) ((mBarRect.left + mBarRect.right) / 2 - paint
							.measureText(item.getText()) / 2);
					int yPos = (int) (getHeight() - 3 * mContext.getResources().getDisplayMetrics().scaledDensity);
					cacheCanvas.drawText(item.getText(), xPos, yPos, paint);
				}
				//绘制文字
				if (showBarText) {

					paint.setTextSize(valueFontSize * mContext.getResources().getDisplayMetrics().scaledDensity);
					paint.setColor(Color.WHITE);
					Rect r2 = new Rect();
					// Only the first character is measured; its height sets how tall the popup is.
					paint.getTextBounds(item.getTopText(), 0, 1, r2);

					// The popup spans the text width plus 10dp on each side, and reaches from the
					// bar top up by the text height plus 18dp.
					int popupLeft = (int) ((mBarRect.left + mBarRect.right) / 2
							- paint.measureText(item.getTopText()) / 2 - 10 * mContext.getResources().getDisplayMetrics().density);
					int popupTop = (int) (mBarRect.top + (r2.top - r2.bottom) - 18 * mContext.getResources().getDisplayMetrics().density);
					int popupRight = (int) ((mBarRect.left + mBarRect.right)
							/ 2 + paint.measureText(item.getTopText()) / 2 + 10 * mContext.getResources().getDisplayMetrics().density);
					int popupBottom = mBarRect.top;
					popup.setBounds(popupLeft, popupTop, popupRight,
							popupBottom);
					popup.draw(cacheCanvas);

					String TopText = item.getTopText();
					float hPos = (int) ((mBarRect.left + mBarRect.right) / 2 - paint
							.measureText(item.getTopText()) / 2);
					// vPos is the popup's vertical midpoint. The text baseline is then moved down
					// by 0.7 times half the text height, so the glyphs sit roughly centred.
					float vPos = mBarRect.top - ((mBarRect.top - popupTop) / 2f);
					cacheCanvas.drawText(TopText, hPos, vPos + (Math.abs(r2.top - r2.bottom)/2f) * 0.7f, paint);

				}

				// The highlight appears only while a bar is pressed and a click listener is set.
				if (selectedIndex == i && barClickListener != null) {
					paint.setColor(Color.parseColor("#33B5E5"));
					paint.setAlpha(100);
					cacheCanvas.drawPath(item.getPath(), paint);
					paint.setAlpha(255);
				}

				i++;
			}
			needsRedraw = false;

		}

		canvas.drawBitmap(cacheBitmap, 0, 0, null);

	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {

		Point p = new Point();
		p.x = (int) event.getX();
		p.y = (int) event.getY();
		int cnt = 0;
		for (BarItem item : bars) {
			Region r = new Region();
			// Sets the region to the stored path clipped to the stored rectangle; both cover the
			// same enlarged bar.
			r.setPath(item.getPath(), item.getRegion());
			if (r.contains(p.x, p.y)
					&& event.getAction() == MotionEvent.ACTION_DOWN) {
				selectedIndex = cnt;
			} else if (event.getAction() == MotionEvent.ACTION_UP) {
				if (r.contains(p.x, p.y) && barClickListener != null) {
					if(selectedIndex > -1) barClickListener.onBarClicked(selectedIndex);
					selectedIndex  = -1;
				}
			} else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
				selectedIndex = -1;
			}
			cnt++;
		}

		// Only these actions change the selection state, so move events cause no rebuild.
		if (event.getAction() == MotionEvent.ACTION_DOWN
				|| event.getAction() == MotionEvent.ACTION_UP
				|| event.getAction() == MotionEvent.ACTION_CANCEL) {
			needsRedraw = true;
			postInvalidate();
		}
		
		// Returning true consumes every event, so the view keeps receiving the rest of a gesture
		// after ACTION_DOWN.
		return true;

	}
	
	/**
	 * 设置bar底下标签的字体大小
	 * @param FONT_SIZE
	 */
	public void setAXIS_LABEL_FONT_SIZE(int FONT_SIZE) {
		// This setter, like the other size and visibility setters, does not invalidate; the new
		// value shows only at the next rebuild.
		this.axisLabelFontSize = FONT_SIZE;
	}

	/**
	 * 设置bar的宽度
	 * @param barWidth
	 */
	public void setBarWidth(int barWidth) {
		this.barWidth = barWidth;
	}

	/**
	 * 设置图标数据
	 * @param bars
	 */
	public void setBars(ArrayList<BarItem> bars) {
		// The list is kept by reference, so the caller and getBars share it with the view.
		this.bars = bars;
		needsRedraw = true;
		postInvalidate();
	}

	/**
	 * 设置图标单击事件
	 * @param listener
	 */
	public void setOnBarClickedListener(BarClickListener listener) {
		this.barClickListener = listener;
	}

	/**
	 * 设置每个bar两侧的间距
	 * @param PADDING
	 */
	public void setPaddingValue(float PADDING) {
		// Given in dp, because it is multiplied by display density when drawn.
		this.paddingValue = PADDING;
	}

	/**
	 * 设置bar图标标签的显示
	 * @param showAxis
	 */
	public void setShowAxis(boolean showAxis) {
		this.showAxis = showAxis;
	}

	/**
	 * 是否显示图表上面的文字
	 * @param showBarText
	 */
	public void setShowBarText(boolean showBarText) {
		this.showBarText = showBarText;
	}

	/**
	 * 设置bar显示文字样式(标签除外)
	 * @param FONT_SIZE
	 */
	public void setVALUE_FONT_SIZE(int FONT_SIZE) {
		this.valueFontSize = FONT_SIZE;
	}

}
