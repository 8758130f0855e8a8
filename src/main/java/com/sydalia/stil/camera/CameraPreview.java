package com.sydalia.stil.camera;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Build;
import android.view.Display;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.Toast;

import com.sydalia.stil.R;

import java.io.IOException;

//Just a basic camera preview class in order to take pictures in the app.
public class CameraPreview extends SurfaceView implements SurfaceHolder.Callback
{

	protected Camera camera;

	protected SurfaceHolder holder;

	protected Context context;

	protected Display display;

	/**
	 * True while this preview has switched the torch on. toggleTorch sets it, and turnFlashOff and
	 * clearFlashState clear it.
	 */
	protected volatile boolean isTorchOn = false;

	/**
	 * Gates both toggleTorch and turnFlashOff. While false, neither touches the camera.
	 */
	protected volatile boolean isFlashEnabled = true;

	//Check if a camera is available to use
	public static boolean isCameraAvailable()
	{
		// Returns true only if open() succeeds. The finally block releases the camera even on that
		// path, so the check never keeps the camera open.
		Camera tmp = null;
		try
		{
			tmp = Camera.open();
			return true;
		}
		catch (Exception e)
		{
			return false;
		}
		finally
		{
			if(tmp != null)
			{
				tmp.release();
			}
		}
	}

	public CameraPreview(Context context, Display display, Application appHelper)
	{
		super(context);
		this.context = context;

		holder = getHolder();
		holder.addCallback(this);

		// Push buffers are only requested below Honeycomb. Newer platform versions choose the
		// surface type themselves.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB)
			holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);

		this.display = display;
	}

	//Turns off the flashlight if it was turned on by this preview
	public void turnFlashOff()
	{
		if(this.isFlashEnabled && camera != null && isTorchOn)
		{
			Camera.Parameters p = camera.getParameters();
			p.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
			camera.setParameters(p);
			isTorchOn = false;
		}
	}

	//Enable or disable the use of the flash
	public void disableFlash()
	{
		this.isFlashEnabled = false;
	}

	public void enableFlash()
	{
		this.isFlashEnabled = true;
	}

	public void stopPreview() {
		if (camera != null)
            camera.stopPreview();
	}

	public void startPreview() {
		if (camera != null)
            camera.startPreview();
	}

	//Resets the stored torch state without touching the camera
	public void clearFlashState()
	{
		this.isTorchOn = false;
	}

	public Camera getCamera() {
		return this.camera;
	}

	/**
	 * Returns null when the camera cannot be opened, after showing the error toast, so every
	 * caller must null-check.
	 */
	protected Camera getCameraInstance()
	{
		Camera c = null;
		try
		{
			c = Camera.open();
		}
		catch (Exception e)
		{
			Toast.makeText(context, getResources().getString(R.string.camera_error_text, "ERROR"), Toast.LENGTH_LONG).show();
		}
		return c;
	}

	//Toggle the torch on or off
	public void toggleTorch()
	{
		/* check if the application is set to use a flashlight and
		* the user has a flashlight available to use in the phone */
		if(isFlashEnabled && context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH))
		{
			if(camera != null)
			{
				Camera.Parameters p = camera.getParameters();
				// Picks the opposite of the recorded state, so the flag has to match the real
				// torch state for the toggle to work.
				p.setFlashMode(isTorchOn ? Camera.Parameters.FLASH_MODE_OFF : Camera.Parameters.FLASH_MODE_TORCH);
				isTorchOn = !isTorchOn;
				camera.setParameters(p);
			}
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height)
	{
		if(camera != null)
		{
			// Rotation 0 maps to 90 degrees and rotation 270 to 180. Other rotations keep whatever
			// orientation was set before.
			if(this.display.getRotation() == Surface.ROTATION_0)
			{
				camera.setDisplayOrientation(90);}
			if(this.display.getRotation() == Surface.ROTATION_270)
			{camera.setDisplayOrientation(180);}
			try
			{
				// The display is set again because the surface may have changed since
				// surfaceCreated.
				camera.setPreviewDisplay(holder);
				camera.startPreview();
			}
			catch (Exception e)
			{
				Toast.makeText(context, getResources().getString(R.string.camera_error_text, "ERROR"), Toast.LENGTH_LONG).show();
			}}
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder)
	{
		try
		{
			// Opened here and released in surfaceDestroyed, so the camera is held only while the
			// surface exists.
			camera = getCameraInstance();
			if (camera != null)
			{
				camera.setPreviewDisplay(holder);
				camera.startPreview();
			}
		}
		catch (IOException io)
		{
			Toast.makeText(context, getResources().getString(R.string.camera_error_text, "ERROR"), Toast.LENGTH_LONG).show();
		}
	}

	//Cleanup after exiting: i.e. stopping the app or pressing back button or power button etc...
	@Override
	public void surfaceDestroyed(SurfaceHolder holder)
	{
		if (camera != null)
	    {
			// The preview stops before release. Nulling the field makes the later stop, start and
			// torch calls do nothing.
			camera.stopPreview();
			camera.release();
			camera = null;
	    }
	}
}
