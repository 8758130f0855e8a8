/*
 * Shows one notification for a feed post when its id differs from the last one stored.
 * onStartCommand calls checkNewsfeed, which gives a callback to FacebookFeedJob.fetchNewsfeed.
 * That callback checks the post id with saveIfNewPost and, only for a new id, starts
 * NewsfeedFetchTask. The task downloads and letterboxes the image on a background thread, then
 * builds a big-picture notification whose tap opens the post link. The only shared state is the
 * last post id kept in shared preferences.
 */
package com.sydalia.stil.service;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.sydalia.stil.R;
import com.sydalia.stil.callback.SuggestionCallback;
import com.sydalia.stil.helpers.FacebookFeedJob;
import com.sydalia.stil.image.BitmapUtils;
import com.sydalia.stil.model.ImageInfo;

import java.io.InputStream;
import java.net.URL;

public class FacebookNewsfeedNotifierService extends Service {

	@Override
	public IBinder onBind(Intent intent) {
		// Returning null means clients cannot bind; the service is only started.
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();

	}

	/**
	 * content must be a URI string, because tapping the notification fires ACTION_VIEW on it.
	 */
	protected void showNotification(Context context, String title, String content, Bitmap contentImage) {
		PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, new Intent(Intent.ACTION_VIEW,
				Uri.parse(content)), PendingIntent.FLAG_UPDATE_CURRENT);

		NotificationCompat.BigPictureStyle notificationStyle = new NotificationCompat.BigPictureStyle();
		notificationStyle.setBigContentTitle(getString(R.string.facebook_newsfeed_notification_title));
		notificationStyle.setSummaryText(title);
		// contentImage is null when the download failed, and the notification is then shown with
		// no picture.
		notificationStyle.bigPicture(contentImage);

		NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
		builder.setSmallIcon(R.drawable.notification_img).setContentTitle(getString(R.string.facebook_newsfeed_notification_title))
				.setContentText(title).setContentIntent(pendingIntent).setAutoCancel(true).setStyle(notificationStyle);
		NotificationManager mNotifyMgr = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

		// The fixed id 1 makes each new post replace the previous notification instead of adding
		// another.
		mNotifyMgr.notify(1, builder.build());
	}

	/**
	 * Returns true and stores postId unless it equals the stored id. For example, with "A" stored,
	 * "A" returns false and "B" stores B and returns true. On first use nothing is stored, so any
	 * id counts as new.
	 */
	protected boolean saveIfNewPost(String postId) {
		SharedPreferences sharedPrefs = getSharedPreferences("stil_app_prefs", Context.MODE_PRIVATE);
		String oldPostId = sharedPrefs.getString(
				getResources().getString(R.string.facebook_last_post_id_resource_key), null);

		if (oldPostId != null && oldPostId.equals(postId))
			return false;

		SharedPreferences.Editor editor = sharedPrefs.edit();
		editor.putString(getResources().getString(R.string.facebook_last_post_id_resource_key), postId);
		// apply writes in the background, but later reads through these preferences already see
		// the new id.
		editor.apply();

		return true;
	}

	/**
	 * Parameters arrive in the order image URL, Context, title, link, and doInBackground casts
	 * them by that position.
	 */
	private class NewsfeedFetchTask extends AsyncTask<Object, String, ImageInfo> {

		@Override
		protected ImageInfo doInBackground(Object... params) {
			Bitmap bitmap = null;
			try {
				URL imageUrl = new URL((String)params[0]);

				// try-with-resources closes the stream even if decoding fails.
				try (InputStream imageStream = (InputStream) imageUrl.getContent()) {
					bitmap = BitmapFactory.decodeStream(imageStream);
				}
				// The bitmap is fitted into 300 by 150 for the big-picture style.
				bitmap = BitmapUtils.letterbox(bitmap, 300, 150);
			} catch (Exception e) {
				// Any failure, including a bad URL or decode error, leaves bitmap null instead of
				// dropping the notification.
				e.printStackTrace();
				bitmap = null;
			}

			// message becomes the title and link becomes the subtitle, which showNotification
			// parses as the tap URI.
			return new ImageInfo((Context)params[1], (String) params[2], (String) params[3], bitmap);
		}

		@Override
		protected void onPostExecute(ImageInfo imageInfo) {
			showNotification(imageInfo.getContext(), imageInfo.getTitle(), imageInfo.getSubtitle(),
					imageInfo.getBitmap());
		}

	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		checkNewsfeed();
		// The fetch and the notification go on in their own tasks, so the service stops here.
		stopSelf(startId);

		// START_NOT_STICKY means the system does not restart the service after killing it, so each
		// check needs a new start.
		return Service.START_NOT_STICKY;
	}

	public void checkNewsfeed() {
		FacebookFeedJob.fetchNewsfeed(new SuggestionCallback() {

			@Override
			public void onSuggestionChosen(String postId, String message, String link, String imageUrl, Context context) {
				// Only notify about posts that were not shown before
				if (saveIfNewPost(postId)){
					// message becomes the notification title and link becomes the tap URI.
					// The Context handed to the callback is not used.
					new NewsfeedFetchTask().execute(imageUrl, getBaseContext(), message, link);
				}
			}
		}, this);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}
}
