package com.sydalia.stil.overlay;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff.Mode;
import android.graphics.RectF;
import android.hardware.Camera;
import android.hardware.Camera.PictureCallback;
import android.os.AsyncTask;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.View.OnTouchListener;
import android.widget.LinearLayout;

import com.sydalia.stil.GetCameraColorActivity;
import com.sydalia.stil.R;
import com.sydalia.stil.helpers.StilUiHelper;
import com.sydalia.stil.camera.CameraPreview;
import com.sydalia.stil.image.BitmapUtils;
import com.sydalia.stil.model.Axis;

/**
 * Draws a frame where the user touches the transparent surface over the camera preview. It then
 * takes a picture, crops the touched box and passes its color to the activity.
 */
public class CameraOverlay {

	protected SurfaceView surfaceView;

	/**
	 * Written by the touch listener on the UI thread and read later by the background tasks.
	 */
	protected float top, right, bottom, left;
	
	protected int width, height;

	protected SurfaceHolder holder;

	protected Canvas canvas;

	protected Paint paint;

	protected LinearLayout container;//NO USE
	
	protected int outerColor, innerColor;

	protected CameraPreview cameraController;

	protected GetCameraColorActivity activity;
	
	protected Resources resources; 
	
	public CameraOverlay(final SurfaceView surfaceView,
			final GetCameraColorActivity activity, CameraPreview cameraController,
			LinearLayout container, 
			int outerColor, int innerColor, Resources resources) {
		this.container = container;
		this.surfaceView = surfaceView;
		
		//Initialize surface holder
		this.holder = surfaceView.getHolder();
		// Together with setZOrderOnTop, the transparent format lets the preview show through
		// around the drawn frame.
		this.holder.setFormat(PixelFormat.TRANSPARENT);
		
		this.outerColor = outerColor;
		this.innerColor = innerColor;
		this.resources = resources;
		
		//Add touch listener
		OnTouchListener touchListener = 
				new View.OnTouchListener(){

			// Disabling the view stops further onTouch calls, so a second touch cannot start
			// another capture. Touch stays off until enableTouch is called.
			@Override
			public boolean onTouch(View v, MotionEvent event) {
//Tutorial'ı sil
				StilUiHelper.dismissTutorial();
				
//Disable touch
				disableTouch();
//Flash'ı kapat
				CameraOverlay.this.cameraController.disableFlash();
//Noktayı ayarla
//----------------------------------------				
//Sol
				left = event.getX() - CameraOverlay.this.resources.getDimension( R.dimen.cam_rect_edge );
//Üst
				top = event.getY() - CameraOverlay.this.resources.getDimension(R.dimen.cam_rect_edge );
//Sağ
				right = event.getX() + CameraOverlay.this.resources.getDimension(R.dimen.cam_rect_edge );
//Alt
				bottom = event.getY() + CameraOverlay.this.resources.getDimension(R.dimen.cam_rect_edge );
//Surface size
				width = CameraOverlay.this.surfaceView.getWidth();

				// The box set above is a square of side 2 × cam_rect_edge centred on the touch.
				// With an edge of 40, a touch at (100, 200) gives 60,160 to 140,240. The surface
				// size is saved so the photo can be scaled to it.
				height = CameraOverlay.this.surfaceView.getHeight();
				
//Taskı başlat
				//Begin a new task
				new DrawTask().execute("");

				return true;
			}

		};//End touch listener
		
//Set Ontouch Listener
		//Add it to surface view
		surfaceView.setOnTouchListener(touchListener);

//For being able to overlay
		surfaceView.setZOrderOnTop(true);
		
//Get the activity
		this.activity = activity;
//Get Camera Controller
		this.cameraController = cameraController;
		
	}

	/**
	 * Runs on DrawTask's worker thread. Both strokes are cam_rect_edge_dif wide, and the second
	 * box grows by that amount on each side, so the rings sit next to each other. With a dif of 5,
	 * 60,160 to 140,240 becomes 55,155 to 145,245.
	 */
	protected void captureFrame(int outerColor, int innerColor) {

		//Freeze surface for drawing
		canvas = holder.lockCanvas();

		//Erase Canvas
		canvas.drawColor(0, Mode.CLEAR);

		// Draw the rectangular frame here
		//Initialize paint
		paint = new Paint();
		
//Set paint style
		paint.setStyle(Paint.Style.STROKE);

//Set color of paint 		
		paint.setColor(outerColor);
//Set the stroke width
		paint.setStrokeWidth(resources.getDimension(R.dimen.cam_rect_edge_dif));
		
//Define rectangle
		RectF rectF = new RectF( left, top, right, bottom);
		
// Draw the rounded rectangle using paint
		canvas.drawRoundRect(rectF, 25f, 25f, paint);
		
//Initialize paint
		paint = new Paint();
		
//Set paintingmode
		paint.setStyle(Paint.Style.STROKE);

//set color of paint 		
		paint.setColor(innerColor);
		
//Set the stroke width
		paint.setStrokeWidth(resources.getDimension(R.dimen.cam_rect_edge_dif));
		
//Define rectangle
		rectF = new RectF( 
				left - resources.getDimension(R.dimen.cam_rect_edge_dif), 
				top - resources.getDimension(R.dimen.cam_rect_edge_dif),
				right + resources.getDimension(R.dimen.cam_rect_edge_dif), 
				bottom + resources.getDimension(R.dimen.cam_rect_edge_dif));
		
		
// Draw a second, larger rounded rectangle around the first
		canvas.drawRoundRect(rectF, 30f, 30f, paint);
		
		// And finally unfreeze surface
		holder.unlockCanvasAndPost(canvas);
		
//Get picture after drawing
		//Take picture
		this.cameraController.getCamera().takePicture(  null, null,
			new PictureCallback() {

				// The length goes in as a separate parameter because PictureTask takes plain
				// Objects.
				@Override
				public void onPictureTaken(byte[] jpegData, Camera camera) {

//Stop the preview
					
			cameraController.stopPreview();

//Turn off the flash
					cameraController.turnFlashOff();
//Begin picture task
					//Run Picture Task Async
					new PictureTask().execute(jpegData, jpegData.length);

				}

			}

		);
	}
	
	/**
	 * Clears only the drawn frame. The preview under the transparent surface is not touched.
	 */
	public void clearCanvas(){
		//just clears the applied color
		if(holder!=null){
			canvas = holder.lockCanvas();
			
			//Erase Canvas
			canvas.drawColor(0, Mode.CLEAR);	
			
			holder.unlockCanvasAndPost(canvas);
		}
	}
	
	public void enableTouch(){
		surfaceView.setEnabled(true);
	}
	
	public void disableTouch(){
		surfaceView.setEnabled(false);
	}
	
	private class PictureTask extends
	AsyncTask<Object, Void, String> {
		
		@Override
		protected String doInBackground(Object... params) {

				//Gets the image as bitmap, sampled down by four
				BitmapFactory.Options bitmapSampleSize = new BitmapFactory.Options();
				// A sample size of 4 decodes at a quarter of the width and height, so 4000×3000
				// becomes 1000×750.
				bitmapSampleSize.inSampleSize = 4;
				
				Bitmap bitmap = BitmapFactory.decodeByteArray(
						(byte[]) params[0], 0,
						((Integer) params[1]).intValue(), bitmapSampleSize);
			
				// Landscape frames are turned 90° to match the portrait surface, so 1000×750
				// becomes 750×1000.
				if(bitmap.getWidth()>bitmap.getHeight()){
					Matrix matrix = new Matrix();
					matrix.postRotate(90);
					bitmap = Bitmap.
							createBitmap(
							bitmap,
							0,
							0, 
							bitmap.getWidth(), 
							bitmap.getHeight(), 
							matrix, 
							true);
				}
// Scale the image to the surface size
				bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
// Crop the touched area from the bitmap
				int left = BitmapUtils.clampPoint(Axis.POINT_X, 
						Math.round(CameraOverlay.this.left),
						bitmap.getWidth(), bitmap.getHeight());
				
				int top = BitmapUtils.clampPoint(Axis.POINT_Y,
						Math.round(CameraOverlay.this.top),
						bitmap.getWidth(), bitmap.getHeight());
				
				// After scaling to width×height, bitmap pixels line up with touch coordinates.
				// createBitmap throws if the box crosses the bitmap edge, so the corner and sizes
				// are fitted to the bitmap size first.
				Bitmap subImage = 
						Bitmap.createBitmap(bitmap, 
								left, 
								top, 
								BitmapUtils.clampOffset(Math.round(right-
 								           CameraOverlay.this.left), Math.round(CameraOverlay.this.left), Axis.WIDTH,
								           bitmap.getWidth(), bitmap.getHeight()),
								 BitmapUtils.clampOffset(
										 Math.round(bottom-
										 CameraOverlay.this.top),Math.round(CameraOverlay.this.top), Axis.HEIGHT,
										 bitmap.getWidth(), bitmap.getHeight()));
				int rgbColor = BitmapUtils.averageColor(subImage);
				// Called on the worker thread, before onPostExecute.
				activity.openShowCameraColor(rgbColor);
				return "Executed";

		}

		@Override
		protected void onPostExecute(String result) {
			// Runs on the UI thread once the color has been handed over. It closes the progress
			// shown by DrawTask.onPreExecute.
			super.onPostExecute(result);
//Close progress dialog
			activity.hideProgress();

		}

		@Override
		protected void onProgressUpdate(Void... values) {
			super.onProgressUpdate(values);
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}
	}
	
	
	private class DrawTask
	extends AsyncTask<String, Void, String> {

		@Override
		protected String doInBackground(String... params) {
//Draw the frame and take the picture
			captureFrame(outerColor, innerColor);
			return "Executed";
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
		}

		@Override
		protected void onProgressUpdate(Void... values) {
			super.onProgressUpdate(values);
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// Shown on the UI thread before drawing starts. This task never hides it;
			// PictureTask.onPostExecute does.
			activity.showProgress();

		}
	}
	
}
