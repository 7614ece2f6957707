/*
 * Drives a home-screen app widget that shows values read from DataThread: a date, a text shown in
 * one of three views chosen by screen density, a weekday, a week name, a trapeza line, an image
 * downloaded from a URL and a background colour. onUpdate wires the clicks: a refresh broadcast on
 * two icons and, for each instance, a launch of MainActivity from the widget body; it then starts
 * one worker thread per instance. updateWidgetViews and the refresh branch of onReceive follow the
 * same order: push a loading state, start DataThread and poll until it ends, read its values,
 * download the bitmap, then push either the info area or the error area. Pushes after the first
 * one are partial, so the click handlers stay in place.
 */
package host.exp.exponent;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.StrictMode;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;

import com.lorsara.ru.MainActivity;
import com.lorsara.ru.R;

import java.io.InputStream;
import java.net.URL;

public class SPASWidget extends AppWidgetProvider {

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // A full update, sent to every instance through the provider's ComponentName, that carries
        // only the two refresh click handlers; the partial updates that follow build on it.
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.spaswidget);
        ComponentName thisWidget = new ComponentName(context, SPASWidget.class);
        // The refresh icon and the error icon send the same broadcast, which onReceive turns into
        // a reload of all instances.
        views.setOnClickPendingIntent(R.id.appwidget_imgRefresh, buildActionIntent(context, ACTION_REFRESH));
        views.setOnClickPendingIntent(R.id.appwidget_imgError, buildActionIntent(context, ACTION_REFRESH));
        appWidgetManager.updateAppWidget(thisWidget, views);
        for (int id: appWidgetIds) {
            // Tapping the widget body opens MainActivity with the widget id and a fixed module
            // extra; FLAG_ACTIVITY_NEW_TASK is needed because the start comes from a non-activity
            // context.
            Intent intent = new Intent(context, MainActivity.class);
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id);
            intent.putExtra("module","СПАС");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The widget id as request code gives each instance a PendingIntent of its own.
            PendingIntent pendingIntent = PendingIntent.getActivity(context,
                    id, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            RemoteViews views2 = new RemoteViews(context.getPackageName(), R.layout.spaswidget);
            views2.setOnClickPendingIntent(R.id.widgetScreen, pendingIntent);
            // Partial updates add to the views above and keep their click handlers.
            appWidgetManager.partiallyUpdateAppWidget(id, views2);
            // The wait for the data runs on a thread of its own, not on the receiver's main thread.
            new Thread(() -> updateWidgetViews(context,appWidgetManager,id)).start();

        }
    }

    /**
     * Shared by buildActionIntent and the check in onReceive, so a click only triggers a refresh
     * while both use this same constant.
     */
    private static final String ACTION_REFRESH = "";

    /**
     * Blocks the calling thread, never the main one, until DataThread has finished, then fills one
     * widget instance. The loading state is pushed first so the progress bar shows during the wait.
     */
    static void updateWidgetViews(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {

        // The same RemoteViews object is reused for the final push, so these visibility settings
        // remain unless overwritten; each branch below sets all four of these views again.
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.spaswidget);
        views.setViewVisibility(R.id.appwidget_imgIkon, View.GONE);
        views.setViewVisibility(R.id.infoArea, View.GONE);
        views.setViewVisibility(R.id.errorArea, View.GONE);
        views.setViewVisibility(R.id.indeterminateBar, View.VISIBLE);
        appWidgetManager.partiallyUpdateAppWidget(appWidgetId, views);
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // densityDpi is an int such as 420; widening it to float keeps the comparisons below
        // exact.
        float density  = metrics.densityDpi;
        // A new DataThread for each call; its values are read only after isAlive has returned
        // false.
        DataThread dt = new DataThread();
        dt.start();
        String status = "";
        String date = "";
        String text = "";
        String weekDay = "";
        String imageUrl = "";
        String trapeza = "";
        String bgColor = "";
        String weekName = "";
        try {
            // wait for the data thread to finish loading
            do {
                // Sleeping before the first check means at least 300 ms pass even when the data is
                // ready sooner.
                Thread.sleep(300);
            } while (dt.isAlive());

            date = dt.getValue("date");
            text = dt.getValue("text");
            weekDay = dt.getValue("weekday");
            imageUrl = dt.getValue("imageurl");
            trapeza = dt.getValue("trapeza");
            bgColor = dt.getValue("bgColor");
            weekName = dt.getValue("week_name");
        }
        catch (Exception e) {
            // Any failure while waiting or reading, for example an InterruptedException from
            // sleep, makes every field the exception's toString, and that text then appears in the
            // info area; parseColor finds no colour by that name and falls back, and loadBitmap
            // cannot form a URL from it and returns null.
            status = e.toString();
            date = status;
            text = status;
            weekDay = status;
            imageUrl = status;
            trapeza = status;
            bgColor = status;
            weekName = status;
        }
        // Logs the raw dpi value that the layout choice below depends on.
        Log.d("xxxhdpi", Float.toString(density));

        // Downloaded on this worker thread; a null result from a failed load is passed to
        // setImageViewBitmap as it is.
        Bitmap bitmap = loadBitmap(imageUrl);
        // #AARRGGBB form: a grey with partial alpha.
        String wbgColor = "#96484848";
        try {
            // Color.parseColor rejects unknown names and malformed "#" strings with
            // IllegalArgumentException; the fixed fallback colour is used instead. An empty string
            // throws StringIndexOutOfBoundsException, which is not caught here.
            views.setInt(R.id.widgetScreen, "setBackgroundColor", Color.parseColor(bgColor));
        }
        catch (java.lang.IllegalArgumentException e) {
            views.setInt(R.id.widgetScreen, "setBackgroundColor", Color.parseColor(wbgColor));
        }
        // The same text goes into three views; the density check below leaves exactly one of them
        // visible.
        views.setTextViewText(R.id.appwidget_textDate, date);
        views.setTextViewText(R.id.appwidget_textDay, text);
        views.setTextViewText(R.id.appwidget_textDayTwo,text);
        views.setTextViewText(R.id.appwidget_weekName, weekName);
        views.setTextViewText(R.id.appwidget_textDayThree,text);
        views.setTextViewText(R.id.appwidget_textWeekday, weekDay);
        views.setTextViewText(R.id.appwidget_textTrapeza, trapeza);
        views.setImageViewBitmap(R.id.appwidget_imgIkon, bitmap);
        // Set on every run, but only seen when the error branch makes errorArea visible.
        views.setTextViewText(R.id.appwidget_textError, "Попробуйте позже.");
        // The error branch hides the content and the progress bar; the other branch shows the
        // content and hides the error area, so either way the loading state ends.
        if (date == "Error" || text == "Error" || weekDay == "Error" || imageUrl == "Error" || bgColor == "Error" || weekName == "Error")
        {
            views.setViewVisibility(R.id.appwidget_imgIkon, View.GONE);
            views.setViewVisibility(R.id.infoArea, View.GONE);
            views.setViewVisibility(R.id.indeterminateBar, View.GONE);
            views.setViewVisibility(R.id.errorArea, View.VISIBLE);
        }
        else {
            try {

                // Below 400 dpi textDay is shown, from 400 up to but not including DENSITY_XXHIGH
                // (480) textDayTwo, and from 480 up textDayThree; for example 420 dpi picks
                // textDayTwo and 560 dpi picks textDayThree.
                if (density < DisplayMetrics.DENSITY_400) {
                    views.setViewVisibility(R.id.appwidget_textDay, View.VISIBLE);
                    views.setViewVisibility(R.id.appwidget_textDayTwo, View.GONE);
                    views.setViewVisibility(R.id.appwidget_textDayThree, View.GONE);
                } else if (density >= DisplayMetrics.DENSITY_400 && density < DisplayMetrics.DENSITY_XXHIGH) {
                    views.setViewVisibility(R.id.appwidget_textDayTwo, View.VISIBLE);
                    views.setViewVisibility(R.id.appwidget_textDay, View.GONE);
                    views.setViewVisibility(R.id.appwidget_textDayThree, View.GONE);
                } else if (density >= DisplayMetrics.DENSITY_XXHIGH) {

                    views.setViewVisibility(R.id.appwidget_textDayThree, View.VISIBLE);
                    views.setViewVisibility(R.id.appwidget_textDay, View.GONE);
                    views.setViewVisibility(R.id.appwidget_textDayTwo, View.GONE);
                }
                else
                {
                    views.setViewVisibility(R.id.appwidget_textDayThree, View.VISIBLE);
                    views.setViewVisibility(R.id.appwidget_textDay, View.GONE);
                    views.setViewVisibility(R.id.appwidget_textDayTwo, View.GONE);

                }

            } catch (Exception e) {
                Log.d("Error is: ", e.toString());
            }

            views.setViewVisibility(R.id.appwidget_imgIkon, View.VISIBLE);
            views.setViewVisibility(R.id.infoArea, View.VISIBLE);
            views.setViewVisibility(R.id.indeterminateBar, View.GONE);
            views.setViewVisibility(R.id.errorArea, View.GONE);
        }
        // One partial push applies the colour, texts, bitmap and visibilities together, for this
        // one instance only.
        appWidgetManager.partiallyUpdateAppWidget(appWidgetId, views);

    }
    @Override
    public void onReceive(final Context context, Intent intent) {
        // Lets AppWidgetProvider route the standard widget broadcasts, such as updates, to
        // onUpdate before the refresh check runs.
        super.onReceive(context, intent);

        // Repeats the steps of updateWidgetViews, on a thread of its own, but each update targets
        // every instance of this provider rather than one id.
        if (ACTION_REFRESH.equals(intent.getAction())) new Thread(() -> {
            // The refresh intent carries no widget id, so instances are looked up through the
            // provider's ComponentName.
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
            RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.spaswidget);
            ComponentName thisWidget = new ComponentName(context, SPASWidget.class);
            views.setViewVisibility(R.id.appwidget_imgIkon, View.GONE);
            views.setViewVisibility(R.id.infoArea, View.GONE);
            views.setViewVisibility(R.id.errorArea, View.GONE);
            views.setViewVisibility(R.id.indeterminateBar, View.VISIBLE);
            appWidgetManager.partiallyUpdateAppWidget(appWidgetManager.getAppWidgetIds(thisWidget), views);
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            float density  = metrics.densityDpi;
            DataThread dt = new DataThread();
            dt.start();
            String status = "";

            String date = "";
            String text = "";
            String weekDay = "";
            String imageUrl = "";
            String trapeza = "";
            String bgColor = "";
            String weekName = "";
            try {
                // wait for the data thread to finish loading
                do {
                    Thread.sleep(300);
                } while (dt.isAlive());

                date = dt.getValue("date");
                text = dt.getValue("text");
                weekDay = dt.getValue("weekday");
                imageUrl = dt.getValue("imageurl");
                trapeza = dt.getValue("trapeza");
                bgColor = dt.getValue("bgColor");
                weekName = dt.getValue("week_name");
            }
            catch (Exception e) {
                status = e.toString();
                date = status;
                text = status;
                weekDay = status;
                imageUrl = status;
                trapeza = status;
                bgColor = status;
                weekName = status;
            }


            // Same fallbacks as in updateWidgetViews: a failed download gives a null bitmap and an
            // unknown colour gives the fixed grey.
            Bitmap bitmap = loadBitmap(imageUrl);
            String wbgColor = "#96484848";
            try {
                views.setInt(R.id.widgetScreen, "setBackgroundColor", Color.parseColor(bgColor));
            }
            catch (java.lang.IllegalArgumentException e) {
                views.setInt(R.id.widgetScreen, "setBackgroundColor", Color.parseColor(wbgColor));
            }
            views.setTextViewText(R.id.appwidget_textDate, date);
            views.setTextViewText(R.id.appwidget_textDay, text);
            views.setTextViewText(R.id.appwidget_textDayTwo,text);
            views.setTextViewText(R.id.appwidget_weekName, weekName);
            views.setTextViewText(R.id.appwidget_textDayThree,text);
            views.setTextViewText(R.id.appwidget_textWeekday, weekDay);
            views.setTextViewText(R.id.appwidget_textTrapeza, trapeza);
            views.setImageViewBitmap(R.id.appwidget_imgIkon, bitmap);
            views.setTextViewText(R.id.appwidget_textError, "Попробуйте позже.");
            if (date == "Error" || text == "Error" || weekDay == "Error" || imageUrl == "Error" || bgColor == "Error" || weekName == "Error")
            {
                views.setViewVisibility(R.id.appwidget_imgIkon, View.GONE);
                views.setViewVisibility(R.id.infoArea, View.GONE);
                views.setViewVisibility(R.id.indeterminateBar, View.GONE);
                views.setViewVisibility(R.id.errorArea, View.VISIBLE);
            }
            else {
                try {

                    if (density < DisplayMetrics.DENSITY_400) {
                        views.setViewVisibility(R.id.appwidget_textDay, View.VISIBLE);
                        views.setViewVisibility(R.id.appwidget_textDayTwo, View.GONE);
                        views.setViewVisibility(R.id.appwidget_textDayThree, View.GONE);
                    } else if (density >= DisplayMetrics.DENSITY_400 && density < DisplayMetrics.DENSITY_XXHIGH) {
                        views.setViewVisibility(R.id.appwidget_textDayTwo, View.VISIBLE);
                        views.setViewVisibility(R.id.appwidget_textDay, View.GONE);
                        views.setViewVisibility(R.id.appwidget_textDayThree, View.GONE);
                    } else if (density >= DisplayMetrics.DENSITY_XXHIGH) {

                        views.setViewVisibility(R.id.appwidget_textDayThree, View.VISIBLE);
                        views.setViewVisibility(R.id.appwidget_textDay, View.GONE);
                        views.setViewVisibility(R.id.appwidget_textDayTwo, View.GONE);
                    }
                    else
                    {
                        views.setViewVisibility(R.id.appwidget_textDayThree, View.VISIBLE);
                        views.setViewVisibility(R.id.appwidget_textDay, View.GONE);
                        views.setViewVisibility(R.id.appwidget_textDayTwo, View.GONE);

                    }

                } catch (Exception e) {
                    Log.d("Error is: ", e.toString());
                }

                views.setViewVisibility(R.id.appwidget_imgIkon, View.VISIBLE);
                views.setViewVisibility(R.id.infoArea, View.VISIBLE);
                views.setViewVisibility(R.id.indeterminateBar, View.GONE);
                views.setViewVisibility(R.id.errorArea, View.GONE);
            }
            // The ids are looked up again here, so an instance added during the wait also gets the
            // final view.
            appWidgetManager.partiallyUpdateAppWidget(appWidgetManager.getAppWidgetIds(thisWidget), views);
        }).start();
    }

    /**
     * Explicit broadcast to this provider class with the given action. With request code 0 and only
     * FLAG_IMMUTABLE, the same action always maps to the same PendingIntent, so both click
     * targets share it.
     */
    protected PendingIntent buildActionIntent(final Context context, final String action) {
        // getClass() targets the runtime class, so a subclass receives its own refresh broadcasts.
        final Intent intent = new Intent(context, getClass());
        intent.setAction(action);
        return PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
    }

    static Bitmap loadBitmap(String url) {

        // On API level 8 and below nothing is downloaded and null is returned.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.FROYO) {

            // Lifts StrictMode checks on the calling thread so the network read below is not
            // flagged; the policy stays changed on that thread after return.
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();

            StrictMode.setThreadPolicy(policy);

            Bitmap bitmap = null;

            // try-with-resources closes the stream on success and on failure; decodeStream gives
            // null for data it cannot decode, and that null is returned as it is.
            try (InputStream is = new URL(url).openStream()) {

                bitmap = BitmapFactory.decodeStream(is);

            }

            // returns null if the image cannot be loaded

            catch (Exception e) {

                e.printStackTrace();

            }

            return bitmap;

        }
        return null;



    }


}
