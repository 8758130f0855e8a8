package com.sydalia.stil.customwidget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

//Vertical Scroll 
//Dikey kaydırma sınıfı
public class VScroll extends ScrollView{

	public VScroll(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
//Touch events are not handled by this view
	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// Always false, so finger drags never reach ScrollView's own scrolling code.
		return false;
	}
}
