/*
 * Holds a Context, a title, a subtitle and a Bitmap describing one image. The four-argument
 * constructor fills them through the setters, while the empty constructor leaves every field null.
 */
package com.sydalia.stil.model;

import android.content.Context;
import android.graphics.Bitmap;

public class ImageInfo {

	private Context context;
	
	private String title;
	
	private String subtitle;
	
	/**
	 * Kept by reference; the setter stores the given bitmap itself.
	 */
	private Bitmap bitmap;

	public ImageInfo() {//Empty Constructor
	}
	
	public ImageInfo(Context context, String title, String subtitle,
			Bitmap bitmap) {//Main Constructor
		// set properties
		setContext(context);
		setTitle(title);
		setSubtitle(subtitle);
		setBitmap(bitmap);		
	}
	
	//Getters and Setters
	public Bitmap getBitmap() {
		return bitmap;
	}

	public Context getContext() {
		return context;
	}
	
	public String getTitle(){
		return this.title;
	}
	
	public String getSubtitle() {
		return subtitle;
	}

	public void setBitmap(Bitmap bitmap) {
		this.bitmap = bitmap;
	}

	public void setContext(Context context) {
		this.context = context;
	}
	
	public void setTitle(String title){
		this.title = title;
	}
	
	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}
}
