package com.sydalia.stil.image;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.sydalia.stil.model.Axis;

//Some utility functions for handling bitmap operations
public class BitmapUtils
{
	//Pass any sized bitmap to extract an average color in rgb format for it
	public static int averageColor(Bitmap bitmapIn)
	{
	    // Sums are kept in long to avoid overflow on large bitmaps. An empty bitmap leaves count
	    // at zero, and the division throws ArithmeticException.
	    long red = 0;
	    long green = 0;
	    long blue = 0;
	    long count = 0;
	    for(int y = 0; y < bitmapIn.getHeight(); y++)
	    {
	        for(int x = 0; x < bitmapIn.getWidth(); x++)
	        {
	            int color = bitmapIn.getPixel(x, y);
	            ++count;
	            red = (red + Color.red(color));
	            green = (green + Color.green(color));
	            blue = (blue + Color.blue(color));
	        }
	    }
	    // red/count is long division, so the mean is truncated before rounding: a sum of 7 over 2
	    // pixels gives 3. The result is always opaque.
	    red = Math.round(red/count);
	    green = Math.round(green/count);
	    blue = Math.round(blue/count);
	    return Color.rgb((int)red, (int)green, (int)blue);
	}

	/**
	 * Clamps into 0..width-1 for POINT_X and 0..height-1 for POINT_Y. Any other axis returns the
	 * value unchanged.
	 */
	public static int clampPoint(Axis orientation, int offsetPoint, int width, int height)
	{
	    int op = offsetPoint;
	    if(orientation == Axis.POINT_X)
	    {
	    	if(offsetPoint < 0)
	            op = 0;
	        else if (offsetPoint >= width)
	        	op = width - 1;
	    }
	    else if(orientation == Axis.POINT_Y)
	    {
	    	if(offsetPoint < 0)
	            op = 0;
	        else if (offsetPoint >= height)
	        	op = height - 1;
	    }
	    return op;
	}

	/**
	 * Only the far edge is handled, so point+sub ends at the last pixel. For width 100, sub 20 and
	 * point 90 this gives 79. Negative points pass through.
	 */
	public static int clampOffset(int point, int sub, Axis orientation, int imageWidth, int imageHeight)
	{
	    int p = point;
	    if(orientation == Axis.WIDTH)
	    {
	        // If offset is at edges of the image
	        if (point+sub >= imageWidth)
	            p = imageWidth - sub - 1;
	    }
	    else if(orientation == Axis.HEIGHT)
	    {
	        // If offset is at edges of the image
	        if (point+sub >= imageHeight)
	            p = imageHeight - sub - 1;
	    }
	    return p;
	}

	//Scales the bitmap to fit the target size and centers it on a black background
	public static Bitmap letterbox(Bitmap bm, int targetWidth, int targetHeight)
	{
	    int w = targetWidth;
	    int h = targetHeight;
	    // Non-positive targets or a null bitmap return the input object as it is.
	    if(h <= 0 || w <= 0 || bm == null)
	    	return bm;
	    int nw = bm.getWidth();
	    int nh = bm.getHeight();

	    // widthScale fits the width and heightScale fits the height. For 200x100 into 100x100,
	    // widthScale = 0.5 gives 100x50.
	    float widthScale = w / (float) nw;
	    float heightScale = h / (float) nh;

	    int sourceW = (int) Math.floor(nw * widthScale);
	    int sourceH = (int) Math.floor(widthScale * nh);
	    // If the width fit overflows, the height fit is used instead. For 100x200 into 100x100
	    // this gives 50x100.
	    if(sourceW > w || sourceH > h)
	    {
	    	//Use the other scale
		    sourceW = (int) Math.floor(nw * heightScale);
		    sourceH = (int) Math.floor(nh * heightScale);
	    }

	    // resize the bitmap to fit the screen
	    Bitmap output = Bitmap.createScaledBitmap(bm, sourceW, sourceH, true);

	    Bitmap background = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);

	    /* Place an image on the background bitmap with dimensions of black screen */
	    Canvas canvas = new Canvas(background);
	    Paint paint = new Paint();
	    paint.setColor(Color.BLACK);
	    paint.setStyle(Paint.Style.FILL);
	    canvas.drawRect(0, 0, canvas.getWidth(), canvas.getHeight(), paint);

	    float left,top;
	    // A narrower aspect centres horizontally: for 50x100 in 100x100, left = 25. Otherwise it
	    // centres vertically: for 100x50, top = 25.
	    if(((float)sourceW/sourceH) < ((float)w/h))
	    {
		    //Draw the image in the horizontal middle
		    left = (w - sourceW) / 2.0f;
		    top = 0;
	    }
	    else
	    {
	    	//Draw the image in the vertical middle
	    	left = 0;
	    	top =  (h - sourceH) / 2.0f;
	    }
	    // draw the bitmap onto the background
	    canvas.drawBitmap(output, left, top, null);

	    return background;
	}
}
