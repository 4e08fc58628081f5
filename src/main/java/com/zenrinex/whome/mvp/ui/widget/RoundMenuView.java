/*
 * Draws a circular menu, a thick ring split into equal arcs with one per added MenuItem and its
 * icon, plus an optional filled center button, and turns quick taps on them into click callbacks.
 * onDraw recomputes centerX, centerY, innerRadius and sliceOffset from the view size. onTouchEvent
 * uses those same fields to map a touch to the center, a slice or nothing, so hit testing relies
 * on values from the last draw. pressedIndex links the two: a press sets it and redraws to show
 * the selected color, and release or cancel clears it.
 */
package com.zenrinex.whome.mvp.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class RoundMenuView extends View{

	private List<MenuItem> items;
	private int centerX;
	private int centerY;

	private float sliceOffset;
	private int innerRadius;

	private boolean centerVisible = false;
	private int selectedCenterColor;
	private int centerColor;
	private int centerBorderColor;
	private int centerBorderWidth;
	private double radiusRatio;
	private Bitmap centerIcon;
	private View.OnClickListener centerListener;

	private int pressedIndex = -2; // -2:no action, -1:center area, 0-:menu item list
	private long pressTime;

	public RoundMenuView(Context context) {
		super(context);
	}

    public RoundMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundMenuView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

	/**
	 * Returns whole degrees measured clockwise from straight up on screen, since y grows downward:
	 * a touch directly right of center gives 90, directly below gives 180, directly left gives
	 * 270.
	 */
	public static int calculateAngle(float centerX, float centerY, float renX, float renY) {
		double tan = (double) (renY - centerY) / (renX - centerX);
		double temTan = (double) (centerY - centerY) / (2 * centerX - centerX);
		double heng = (Math.abs(tan - temTan) / (1 + tan * temTan));
		double jiaodu3 = Math.atan(heng) / Math.PI * 180;
		double angle = 0;
		if (renX > centerX && renY <= centerY) {
			angle = 90 - jiaodu3;
		} else if (renX > centerX && renY > centerY) {
			angle = 90 + jiaodu3;
		} else if (renX < centerX && renY >= centerY) {
			angle = 270 - jiaodu3;
		} else if (renX < centerX && renY < centerY) {
			angle = 270 + jiaodu3;
		} else if (renX == centerX && renY < centerY) {
			angle = 0;
		} else if (renX == centerX && renY > centerY) {
			angle = 180;
		}
		return (int) angle;
	}

	public static double calculateDistance(float xA, float yA, float xB, float yB) {
		float dx = xA > xB ? xA - xB : xB - xA;
		float dy = yA > yB ? yB-yA : yB-yA;
		return Math.sqrt((dx * dx + dy * dy));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		centerX = getWidth() / 2;
		centerY = getHeight() / 2;
		innerRadius = (int) ((getWidth() / 2) * radiusRatio);

		// draw circle line
		float offset = 30 / 100f;
		// The ring stroke is 30% of the view width, and oval is inset by half of it so the stroke
		// stays inside the view.
		float borderWidth = getWidth() * offset;
		RectF oval = new RectF(borderWidth / 2, borderWidth / 2,
				getWidth() - borderWidth / 2, getHeight() - borderWidth / 2);
		RectF border = new RectF(0, 0, getWidth(), getHeight());

		// draw menu items
		if(items != null && items.size() > 0) {
			// Integer division: with 7 items each slice is 51 degrees, leaving 3 degrees of the
			// circle unused.
			int width = 360/items.size();
			// Slices start half a slice past 3 o'clock, which is canvas angle 0; with 4 items,
			// slice 0 spans 45 to 135 degrees and is centered straight down.
			sliceOffset = (float)width/2;
			for(int i=0; i<items.size(); i++) {
				MenuItem item = items.get(i);
				Paint paint = new Paint();
				paint.setAntiAlias(true);
				if(pressedIndex == i) {
					paint.setColor(item.selectedColor);
				} else {
					paint.setColor(item.normalColor);
				}
				paint.setStyle(Paint.Style.STROKE);
				paint.setStrokeWidth(borderWidth);
				canvas.drawArc(oval, sliceOffset + i*width, width, false, paint);

				Paint p = new Paint();
				p.setAntiAlias(true);
				p.setStrokeWidth(item.borderWidth);
				p.setStyle(Paint.Style.STROKE);
				p.setColor(item.borderColor);
				canvas.drawArc(border, sliceOffset + i*width, width, item.useCenter, p);

				//添加菜单图标
				Matrix matrix = new Matrix();
				// The icon is first centered on the 3 o'clock axis at item.radiusRatio of the half
				// width, then rotated by (i+1)*width, which is the middle of slice i: sliceOffset
				// + i*width + width/2.
				matrix.postTranslate((float)(centerX + (getWidth()/2)*item.radiusRatio - item.icon.getWidth()/2), centerY - item.icon.getHeight()/2);
				matrix.postRotate((i+1)*width, centerX, centerY);
				canvas.drawBitmap(item.icon, matrix, null);
			}
		}


		// draw center button, include box & icon
		if(centerVisible) {
			RectF innerOal = new RectF(centerX - innerRadius, centerY - innerRadius, centerX + innerRadius, centerY + innerRadius);
			Paint p = new Paint();
			p.setAntiAlias(true);
			p.setStrokeWidth(centerBorderWidth);


			if(pressedIndex == -1) {
				p.setColor(selectedCenterColor);
			} else {
				p.setColor(centerColor);
			}
			canvas.drawArc(innerOal, 0, 360, true, p);

			//逻辑与上面相同
			Paint p2 = new Paint();
			p2.setAntiAlias(true);
			p2.setStrokeWidth(centerBorderWidth);
			p2.setStyle(Paint.Style.STROKE);
			p2.setColor(centerBorderColor);
			canvas.drawArc(innerOal, 0, 360, true, p2);

			if(centerIcon != null) {
				canvas.drawBitmap(centerIcon, centerX-centerIcon.getWidth()/2, centerY-centerIcon.getHeight()/2, null);
			}

		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int action = event.getAction();
		switch(action) {
			case MotionEvent.ACTION_DOWN:
				pressTime = new Date().getTime();
				//判断事件是发生在center区域, 还是具体某个menu item按钮区域, 还是无效的区域
				float x = event.getX();
				float y = event.getY();
				int dis = (int)calculateDistance(centerX, centerY, x, y);

				if(dis <= innerRadius) {
					pressedIndex = -1;
				} else if(items != null && dis <= getWidth()/2) {
					int w = 360/items.size();
					int angle = calculateAngle(centerX, centerY, x, y);
					// Subtracting 90 turns calculateAngle's up-based angle into a canvas angle,
					// and subtracting sliceOffset aligns it with slice starts; for example, with 4
					// items a touch right of center gives (360+90-90-45)%360/90 = 3, the slice
					// spanning 315 to 45.
					int index = (360+angle-90-(int)sliceOffset)%360/w;
					pressedIndex = index;
				} else {
					pressedIndex = -2;
				}

				invalidate();
				break;
			case MotionEvent.ACTION_UP:
				// Only a release within 300 ms of the press counts as a click; longer presses just
				// clear the highlight.
				if(new Date().getTime() - pressTime < 300) {
					View.OnClickListener listener = null;
					if(pressedIndex == -1) {
						listener = centerListener;
					} else if(pressedIndex >= 0 && pressedIndex < items.size()) {
						listener = items.get(pressedIndex).listener;
					}
					if(listener != null) {
						listener.onClick(this);
					}
				}
				pressedIndex = -2;
				invalidate();
				break;
			case MotionEvent.ACTION_CANCEL:
				pressedIndex = -2;
				invalidate();
				break;
			default:
				break;
		}
		// Every event is consumed, so ACTION_UP or ACTION_CANCEL arrives and resets the highlight.
		return true;
	}

	public void addItem(MenuItem item) {
		if(item == null) return;
		if(items == null) {
			items = new ArrayList<>();
		}
		items.add(item);
		invalidate();
	}

	/**
	 * Shows the center button, with radiusRatio setting its radius as a fraction of half the view
	 * width; until this is called radiusRatio is 0, so the center area has no radius.
	 */
	public void setCenterButton(int color, int selectedColor, int borderColor, int borderWidth, double radiusRatio, Bitmap centerIcon, View.OnClickListener listener) {
		centerVisible = true;
		centerColor = color;
		this.radiusRatio = radiusRatio;
		selectedCenterColor = selectedColor;
		centerBorderColor = borderColor;
		centerBorderWidth = borderWidth;
		this.centerIcon = centerIcon;
		this.centerListener = listener;
		invalidate();
	}

	/**
	 * Per-slice settings read by onDraw. icon is drawn without a null check, so each added item
	 * needs one; radiusRatio places the icon as a fraction of half the width, and useCenter makes
	 * the thin border arc also draw lines to the center.
	 */
	public static class MenuItem {
		public boolean useCenter = false;
		public int normalColor = 0;
		public int selectedColor = 0x59000000;
		public int borderColor = 0x59000000;
        public int borderWidth = 1;
        public double radiusRatio = 0.67;
		public Bitmap icon;
		public View.OnClickListener listener;

	}
}
