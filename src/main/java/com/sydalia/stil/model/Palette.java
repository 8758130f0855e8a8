/*
 * A named palette of three colors with seasons and a background Drawable built on demand.
 * setColors keeps the raw array for matchesColor and stores '#'-prefixed copies of its first three
 * entries. loadBackground builds the background from those three through TemplateComposer only
 * when none is cached, and clearBackground makes the next call rebuild it.
 */
package com.sydalia.stil.model;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

import com.sydalia.stil.color.ColorDistance;
import com.sydalia.stil.image.TemplateComposer;

public class Palette {

	private String name, firstColor, secondColor,thirdColor ;
	private Season[] seasons;
	
	private Drawable background;
	
	private String[] colorHexes;

	//Main Constructor
	public Palette(String name, Season[] seasons, Gender[] genders,
			String[] colors) {
		// colors needs at least three entries, or setColors throws ArrayIndexOutOfBoundsException;
		// later entries count only in matchesColor.
		setColors(colors);
		setName(name);
		setGenders(genders);
		setSeasons(seasons);
	}
	
	//Check if this Palette contains selected color
	public boolean matchesColor(int selectedColor) {
		// colorHexes keeps the strings as given, so '#' is added here when it is missing, as the
		// setters do.
		for(String pColor : colorHexes) {
			int mColor1 = Color.parseColor(pColor.startsWith("#")?pColor:"#"+pColor);
			// Returns on the first entry within distance 25, inclusive.
			if(ColorDistance.rgbDistance(mColor1, selectedColor)<=25) {
				return true;
			}
		}
		return false;
	}
	
	//Getters and Setters
	public String getName() {
		return name;
	}

	public String getSecondColor() {
		return secondColor;
	}

	public Season[] getSeasons() {
		return seasons;
	}

	public String getFirstColor() {
		return firstColor;
	}

	public String getThirdColor() {
		return thirdColor;
	}
	
	public Drawable getBackground() {
		return background;
	}

	public void clearBackground(){
		this.background = null;
	}
	
	public void setColors(String[] colors) {
		this.colorHexes = colors;
		setFirstColor(colors[0]);
		setSecondColor(colors[1]);
		setThirdColor(colors[2]);
	}

	public void setGenders(Gender[] genders) {
		//TODO: SET GENDER
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setSeasons(Season[] seasons) {
		this.seasons = seasons;
	}

	public void setSecondColor(String cc) {
		// Example: "ff0000" becomes "#ff0000", while "#ff0000" is kept as is.
		secondColor = cc.startsWith("#")?cc:"#"+cc;
	}

	public void setFirstColor(String cc) {
		firstColor = cc.startsWith("#")?cc:"#"+cc;
	}

	public void setThirdColor(String cc) {
		thirdColor = cc.startsWith("#")?cc:"#"+cc;
	}
	
	public void loadBackground(AssetManager assets, Context context, Gender[] selectedGenders){
		// A cached background is reused, so a later call with other genders keeps the old drawable
		// until clearBackground.
		if(background == null){
		Drawable backdrop = TemplateComposer.createTemplate(
			this.getFirstColor(), 
			this.getSecondColor(), 
			this.getThirdColor(), assets,context, selectedGenders);
			this.setBackground(backdrop);
		}
	}

	public void setBackground(Drawable background) {
		this.background = background;
	}
	
}
