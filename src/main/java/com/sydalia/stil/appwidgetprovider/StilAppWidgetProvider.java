package com.sydalia.stil.appwidgetprovider;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.preference.PreferenceManager;
import android.widget.RemoteViews;

import com.sydalia.stil.PopupDialogActivity;
import com.sydalia.stil.R;
import com.sydalia.stil.image.TemplateComposer;
import com.sydalia.stil.loader.SuggestionManager;
import com.sydalia.stil.model.Palette;

/**
 * Redraws every placed widget with an image composed from the current suggestion's three colours.
 */
public class StilAppWidgetProvider extends AppWidgetProvider {
    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {

        // For each widget that needs an update:
        //   - Create a RemoteViews object whose image opens the popup dialog
        //   - Set the current suggestion's image in the RemoteViews object
        //   - Tell the AppWidgetManager to show that views object for the widget.
        final int N = appWidgetIds.length;
        for (int i=0; i<N; i++) {
            int appWidgetId = appWidgetIds[i];
            Intent intent = new Intent(context, PopupDialogActivity.class);
            // Request code 0 and the same intent are used for every widget, so all widgets share
            // one PendingIntent that opens the popup dialog.
            PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, 0);

            RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.appwidget_layout);
            views.setOnClickPendingIntent(R.id.imageViewSuggestion, pendingIntent);

            // Every widget gets the same suggestion. If none is cached, this may call
            // nextSuggestion, which broadcasts another widget update. That second pass finds the
            // suggestion cached and does not advance again.
            Palette palette = SuggestionManager.getCurrentSuggestion(
                    context,
                    PreferenceManager.getDefaultSharedPreferences(context),
                    context.getResources(),
                    context.getAssets()
            );
            Drawable img = TemplateComposer.createTemplate(
                    palette.getFirstColor(),
                    palette.getSecondColor(),
                    palette.getThirdColor(),
                    context.getAssets(),
                    context,
                    SuggestionManager.getGenders(
                            PreferenceManager.getDefaultSharedPreferences(context),
                            context.getResources()
                    )
            );
            // A null drawable is caught here. The widget is then updated with its click intent but
            // no new image.
            try {
                views.setImageViewBitmap(R.id.imageViewSuggestion, ((BitmapDrawable)img).getBitmap());
            } catch(NullPointerException e) {
                e.printStackTrace();
            }

            // Tell the AppWidgetManager to perform an update on the current app widget
            appWidgetManager.updateAppWidget(appWidgetId, views);
        }
    }
}
