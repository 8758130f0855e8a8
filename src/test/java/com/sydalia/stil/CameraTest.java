/*
 * Drives GetCameraColorActivity under two shadows: one replaces Camera.open and takePicture, the
 * other gives every SurfaceView a holder that draws into a bitmap the test can read. One test
 * follows a touch from hint dismissal to the picked colour, the frame drawn on the overlay and how
 * each result from the colour screen treats that frame; the other checks a camera that cannot be
 * opened.
 */
package com.sydalia.stil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.hardware.Camera;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;

/**
 * The camera screen. The device stands in: a camera whose picture is a real JPEG, left half
 * red and right half blue, and surfaces that give a canvas.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {CameraTest.PictureCamera.class, CameraTest.CanvasSurfaceView.class})
public class CameraTest {

    @Implements(Camera.class)
    public static class PictureCamera extends ShadowCamera {
        /**
         * Static, so each test sets it before building the activity.
         */
        static boolean broken;
        /**
         * The real Camera being shadowed, handed back to the picture callback.
         */
        @RealObject Camera camera;

        @Implementation
        protected static Camera open() {
            // The failure an absent camera gives, which the second test expects to end in a toast
            // and a closed screen.
            if (broken) {
                throw new RuntimeException("no camera");
            }
            return ShadowCamera.open();
        }

        @Implementation
        @Override
        protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
            // A 300 by 400 blue picture whose columns 0 to 149 are then painted red.
            Bitmap picture = Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888);
            new Canvas(picture).drawColor(Color.BLUE);
            for (int x = 0; x < 150; x++) {
                for (int y = 0; y < 400; y++) {
                    picture.setPixel(x, y, Color.RED);
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // At quality 100 the decoded colours stay close to pure red and blue but not exact,
            // hence the test's ranges.
            picture.compress(Bitmap.CompressFormat.JPEG, 100, out);
            // Only the JPEG callback is called, synchronously; shutter and raw are ignored.
            jpeg.onPictureTaken(out.toByteArray(), camera);
        }
    }

    @Implements(SurfaceView.class)
    public static class CanvasSurfaceView extends ShadowSurfaceView {
        /**
         * Every canvas from the holder draws into this 400 by 600 bitmap, so what the activity
         * draws stays readable.
         */
        final Bitmap frame = Bitmap.createBitmap(400, 600, Bitmap.Config.ARGB_8888);
        private final FakeSurfaceHolder holder = new FakeSurfaceHolder() {
            @Override
            public Canvas lockCanvas() {
                return new Canvas(frame);
            }
        };

        @Implementation
        @Override
        protected SurfaceHolder getHolder() {
            return holder;
        }
    }

    @Test
    public void touchDrawsTheFrameAndHandsOnTheTouchedColourThenTheResultKeepsOrClearsTheFrame() throws Exception {
        PictureCamera.broken = false;
        final GetCameraColorActivity camera = Robolectric.setupActivity(GetCameraColorActivity.class);
        camera.cameraPreview.surfaceCreated(camera.cameraPreview.getHolder());
        SurfaceView overlay = camera.findViewById(R.id.RectangleHolderForCamera);
        final Bitmap frame = ((CanvasSurfaceView) Shadow.extract(overlay)).frame;

        // the first-use hint shows and the touch dismisses it
        org.robolectric.shadows.ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
        String hintText = camera.getString(R.string.first_usage_camera_screen_text);
        assertNotNull(StartAndMainScreenTest.findText((ViewGroup) camera.findViewById(android.R.id.content), hintText));

        // The touch lands a quarter of the way across, where the test expects the red half of the
        // picture.
        int x = overlay.getWidth() / 4;
        int y = overlay.getHeight() / 2;
        overlay.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, x, y, 0));
        assertEquals(null, StartAndMainScreenTest.findText((ViewGroup) camera.findViewById(android.R.id.content), hintText));

        TestSupport.await(() -> shadowOf(camera).peekNextStartedActivityForResult() != null);
        Intent show = shadowOf(camera).getNextStartedActivityForResult().intent;
        assertEquals(ShowCameraColorActivity.class.getName(), show.getComponent().getClassName());
        int taken = show.getIntExtra("TAKEN_COLOR", 0);
        // Ranges rather than an exact red absorb JPEG rounding.
        assertTrue(Color.red(taken) > 240 && Color.blue(taken) < 15);

        int edge = (int) camera.getResources().getDimension(R.dimen.cam_rect_edge);
        // The pixel edge pixels above the touch point is expected on the rectangle's top side,
        // drawn in StilColor.
        int onFrame = frame.getPixel(x, y - edge);
        assertEquals(camera.getResources().getColor(R.color.StilColor), onFrame);

        // RESULT_OK keeps the drawn frame and leaves the overlay enabled for more touches.
        shadowOf(camera).receiveResult(show, Activity.RESULT_OK, null);
        assertEquals(onFrame, frame.getPixel(x, y - edge));
        assertTrue(overlay.isEnabled());
        shadowOf(camera).receiveResult(show, Activity.RESULT_CANCELED, null);
        // RESULT_CANCELED clears the frame: the pixel becomes 0, fully transparent.
        assertEquals(0, frame.getPixel(x, y - edge));
    }

    @Test
    public void withoutACameraAnErrorShowsAndTheScreenCloses() {
        // Set before setup so open() throws while the activity starts.
        PictureCamera.broken = true;
        GetCameraColorActivity camera = Robolectric.setupActivity(GetCameraColorActivity.class);
        assertTrue(camera.isFinishing());
        // The toast text is the error string formatted with ERROR.
        assertEquals(camera.getString(R.string.camera_error_text, "ERROR"), ShadowToast.getTextOfLatestToast());
    }
}
