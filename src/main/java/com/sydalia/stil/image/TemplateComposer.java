/*
 * Builds an outfit preview picture from template images in the app's assets, with the template set
 * chosen by gender. The shirt, pants and shoe layers are recolored with the given hex colors and
 * stacked over a background and a person figure. If an asset fails to open, the result is null
 * instead of an exception.
 */
package com.sydalia.stil.image;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.sydalia.stil.helpers.StilUiHelper;
import com.sydalia.stil.model.Gender;

import java.io.IOException;

public class TemplateComposer
{
	/**
	 * Works only on BitmapDrawable input. Copying to a mutable ARGB_8888 bitmap lets the pixels be
	 * rewritten without touching the drawable's own bitmap.
	 */
	private static Bitmap tintBitmap(Drawable d, String colorHex)
	{
		// An unparseable color string throws IllegalArgumentException, which createTemplate does
		// not catch.
		int color = Color.parseColor(colorHex);
		Bitmap imgBitmap = ((BitmapDrawable)d).getBitmap().copy(Bitmap.Config.ARGB_8888, true);
	    int[] pixels = new int[imgBitmap.getHeight()*imgBitmap.getWidth()];
	    imgBitmap.getPixels(pixels, 0, imgBitmap.getWidth(), 0, 0, imgBitmap.getWidth(), imgBitmap.getHeight());
	    // Only pixels equal to 0 keep their value. Every other pixel, including semi-transparent
	    // edges, becomes the solid tint, so the layer turns into a flat silhouette.
	    for(int i=0; i<pixels.length; i++)
	    {
	    	//Recolor every pixel that is not fully transparent
	    	if(pixels[i] != 0)
	    		pixels[i] = color;
	    }
	    imgBitmap.setPixels(pixels, 0, imgBitmap.getWidth(), 0, 0, imgBitmap.getWidth(), imgBitmap.getHeight());
	    return imgBitmap;
	}

	public static Bitmap toBitmap(Drawable drawable)
	{
	    if (drawable instanceof BitmapDrawable)
	        return ((BitmapDrawable) drawable).getBitmap().copy(Bitmap.Config.ARGB_8888, true);

	    // Other drawables are rasterized at their intrinsic size. A drawable that reports -1 (no
	    // intrinsic size) makes createBitmap throw.
	    Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
	    Canvas canvas = new Canvas(bitmap);
	    drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
	    drawable.draw(canvas);

	    return bitmap;
	}

	public static Drawable createTemplate(String topColor,
			String bottomColor, String shoeColor, AssetManager assets, Context context, Gender[] suitableGenders)
	{
		try
		{
			String shirtPath;
			String shoesPath;
			String pantsPath;
			String personPath;
			// The male set is used only for a non-null array holding exactly one MALE entry. Null,
			// empty or mixed arrays fall back to the woman set.
			if(suitableGenders != null && suitableGenders.length == 1 && suitableGenders[0].equals(Gender.MALE))
			{
				shirtPath = "suggestion_pics_templates/shirt.png";
				shoesPath = "suggestion_pics_templates/shoe.png";
				pantsPath = "suggestion_pics_templates/pants.png";
				personPath = "suggestion_pics_templates/icon.png";
			}
			else
			{
				shirtPath = "suggestion_pics_templates/shirt_woman.png";
				shoesPath = "suggestion_pics_templates/shoe_woman.png";
				pantsPath = "suggestion_pics_templates/pants_woman.png";
				personPath = "suggestion_pics_templates/icon_woman.png";
			}
			Bitmap shirt = tintBitmap(StilUiHelper.createScaledDrawable(assets.open(shirtPath), shirtPath, 750, context), topColor);
			Bitmap bottom = tintBitmap(StilUiHelper.createScaledDrawable(assets.open(pantsPath), pantsPath, 750, context), bottomColor);
			Bitmap shoes = tintBitmap(StilUiHelper.createScaledDrawable(assets.open(shoesPath), shoesPath, 750, context), shoeColor);
			Drawable background = StilUiHelper.createScaledDrawable(assets.open("suggestion_pics_templates/background.png"), "suggestion_pics_templates/background.png", 750, context);
			Drawable person = StilUiHelper.createScaledDrawable(assets.open(personPath), personPath, 750, context);

			// The canvas takes the background's size and every layer is drawn at 0,0, so the
			// assets must share its dimensions to line up.
			Bitmap imgBitmap = Bitmap.createBitmap(background.getIntrinsicWidth(), background.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
		    Canvas canvas = new Canvas(imgBitmap);
		    //First draw the background
		    Bitmap background_bitmap = toBitmap(background);
		    canvas.drawBitmap(background_bitmap, 0, 0, null);

		    //Then draw the person on top of the background
		    Bitmap person_bitmap = toBitmap(person);
		    canvas.drawBitmap(person_bitmap, 0, 0, null);

		    //Lastly draw the user items
		    canvas.drawBitmap(shirt, 0, 0, null);
		    canvas.drawBitmap(bottom, 0, 0, null);
		    canvas.drawBitmap(shoes, 0, 0, null);

		    return new BitmapDrawable(context.getResources(), imgBitmap);
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
		// Reached after an asset fails to open; callers receive null and must handle it.
		return null;
	}
}
