/*
 * ImageView that draws an upload percentage over its picture. setProgress stores the value and
 * requests a redraw. onDraw then draws the normal image, shades the band that is not yet done, and
 * writes the number in the centre.
 */
package com.example.surcer.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 上传进度显示在图片上：未上传部分加遮罩，中间显示百分比
 */
public class ProcessImageView extends ImageView {
	private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	/**
	 * Read as a percent; at 0 or below onDraw adds nothing to the image.
	 */
	private int progress = 0;

	public ProcessImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setProgress(int progress) {
		this.progress = progress;
		// postInvalidate rather than invalidate, so progress can be reported from a worker thread.
		postInvalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (progress <= 0) {
			return;
		}
		paint.setColor(Color.parseColor("#80000000"));
		// The shade runs from progress% of the height down to the bottom, so on a 200 px view at
		// 30 it covers y 60 to 200 and shrinks upward to nothing at 100.
		canvas.drawRect(0, getHeight() * progress / 100f, getWidth(), getHeight(), paint);
		paint.setColor(Color.WHITE);
		// Text height is an eighth of the view height, e.g. 25 px on a 200 px view.
		paint.setTextSize(getHeight() / 8f);
		paint.setTextAlign(Paint.Align.CENTER);
		canvas.drawText(progress + "%", getWidth() / 2f, getHeight() / 2f, paint);
	}
}
