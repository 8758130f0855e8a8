/*
 * A HorizontalScrollView whose onTouchEvent always returns false without calling super, so touches
 * never scroll it.
 */
package com.sydalia.stil.customwidget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

public class HScroll extends HorizontalScrollView{
	public HScroll(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
//Touch events are not handled by this view
	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		return false;
		
	}
	
}
