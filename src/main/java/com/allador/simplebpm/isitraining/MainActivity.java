/*
 * Shows, in one large text view, a yes or no answer about rain drawn from the current weather
 * conditions, and refreshes it on a timer while the activity lives. onCreate sets the layout and
 * then checks the fine-location permission. If the permission is already held, the timer starts at
 * once. Otherwise a request with code 1 goes out, and onRequestPermissionsResult starts the timer
 * on a grant. Each tick runs updateWeatherView, which queries weather and writes yes, no or an
 * error into the view found through the findView cache; onDestroy cancels the timer and calls c()
 * on apiClient when each exists.
 */
package com.allador.simplebpm.isitraining;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.c;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.a.e;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.c_2;
import com.google.android.gms.ads.h;
import com.google.android.gms.common.api.f;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;

public final class MainActivity extends c {
    /**
     * Created on the first findView call. It maps a boxed Integer view id to the View found for
     * it, so repeated lookups of the same id skip findViewById.
     */
    private HashMap viewCache;
    /**
     * Set in buildApiClient and read again only in onDestroy; updateWeatherView gets its own
     * client from a_2.a(this) and never uses this field.
     */
    private f apiClient;
    /**
     * Stays null until the permission is held or granted, which is why onDestroy checks it before
     * cancelling.
     */
    private Timer weatherTimer;

    /**
     * Called by the timer task on each tick; it only forwards to updateWeatherView.
     */
    public static final void refreshWeather(MainActivity activity) {
        activity.updateWeatherView();
    }

    // Refreshes the weather right away and then every 10 minutes
    private final void startWeatherTimer() {
        // The field keeps only the latest Timer and onDestroy cancels only that one, so this
        // method is meant to run once per activity.
        this.weatherTimer = new Timer();
        // TimerTask.run executes on the Timer's own background thread, not the UI thread, with a
        // first delay of 0 ms.
        this.weatherTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                MainActivity.refreshWeather(MainActivity.this);
            }
        }, 0L, 600000L);
    }

    /**
     * Request code 1 must match the check in onRequestPermissionsResult. If the permission is
     * already held, the timer starts with no prompt.
     */
    private final void checkLocationPermission() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
        } else {
            this.startWeatherTimer();
        }

    }

    private final void buildApiClient() {
        // Runs after checkLocationPermission in onCreate, so the timer's first tick may already be
        // scheduled before this client exists; the weather query does not depend on it.
        this.apiClient = (new f.a_2(this)).a(com.google.android.gms.a.a_2.c).b();
        f client = this.apiClient;
        if (client != null) {
            client.b();
        }

    }

    /**
     * The permission is checked again on every tick, so a permission revoked later switches the
     * view to the permission message instead of querying.
     */
    private final void updateWeatherView() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            e snapshotClient = com.google.android.gms.a.a_2.a(this);
            Intrinsics.checkExpressionValueIsNotNull(snapshotClient, "Awareness.getSnapshotClient(this)");
            // The query is asynchronous: this method returns at once, and the listener updates the
            // view when the task completes, whether it succeeds or fails.
            Intrinsics.checkExpressionValueIsNotNull(snapshotClient.a().addOnCompleteListener(new OnCompleteListener<com.google.android.gms.a.b.a_2>() {
                @Override
                public final void onComplete(Task<com.google.android.gms.a.b.a_2> task) {
                    Intrinsics.checkParameterIsNotNull(task, "it");
                    // This is the default size for the yes and no answers; only the failure branch
                    // lowers it to 12, so the answer shows large and the error shows small.
                    float textSize = 120.0F;
                    TextView textView;
                    if (task.isSuccessful()) {
                        com.google.android.gms.a.b.a_2 result = task.getResult();
                        Intrinsics.checkExpressionValueIsNotNull(result, "it.result");
                        com.google.android.gms.a.c.b weather = result.a();
                        Intrinsics.checkExpressionValueIsNotNull(weather, "it.result.weather");
                        // contains scans the array linearly, so {3, 6} gives yes, while {3} or an
                        // empty array gives no.
                        int[] conditions = weather.a();
                        Intrinsics.checkExpressionValueIsNotNull(conditions, "weather");
                        // Condition 6 is rain
                        boolean isRaining = ArraysKt.contains(conditions, 6);
                        if (isRaining) {
                            TextView yesView = (TextView)MainActivity.this.findView(ViewIds.id.textView);
                            Intrinsics.checkExpressionValueIsNotNull(yesView, "textView");
                            yesView.setText(MainActivity.this.getString(R.string.yes));
                            textView = (TextView)MainActivity.this.findView(ViewIds.id.textView);
                            Intrinsics.checkExpressionValueIsNotNull(textView, "textView");
                        } else {
                            TextView noView = (TextView)MainActivity.this.findView(ViewIds.id.textView);
                            Intrinsics.checkExpressionValueIsNotNull(noView, "textView");
                            noView.setText(MainActivity.this.getString(R.string.no));
                            textView = (TextView)MainActivity.this.findView(ViewIds.id.textView);
                            Intrinsics.checkExpressionValueIsNotNull(textView, "textView");
                        }
                    } else {
                        TextView errorView = (TextView)MainActivity.this.findView(ViewIds.id.textView);
                        Intrinsics.checkExpressionValueIsNotNull(errorView, "textView");
                        errorView.setText(MainActivity.this.getString(R.string.weather_error));
                        textView = (TextView)MainActivity.this.findView(ViewIds.id.textView);
                        Intrinsics.checkExpressionValueIsNotNull(textView, "textView");
                        textSize = 12.0F;
                    }

                    // Both success branches keep 120, and the failure branch sets 12.
                    textView.setTextSize(textSize);
                }
            }), "Awareness.getSnapshotCli\u2026  }\n                    }");
        } else {
            // No query is made without the permission, and the message is shown at 12 sp.
            TextView messageView = (TextView)this.findView(ViewIds.id.textView);
            Intrinsics.checkExpressionValueIsNotNull(messageView, "textView");
            messageView.setText(this.getString(R.string.permission_text));
            TextView sizeView = (TextView)this.findView(ViewIds.id.textView);
            Intrinsics.checkExpressionValueIsNotNull(sizeView, "textView");
            sizeView.setTextSize(12.0F);
        }

    }

    /**
     * setContentView must have run first, because adView is found in the inflated layout and cast
     * to AdView.
     */
    private final void initAds() {
        h.a(this, "ca-app-pub-0000000000000000~0000000000");
        c_2 adRequest = (new c_2.a_2()).a();
        ((AdView)this.findView(ViewIds.id.adView)).a(adRequest);
    }

    /**
     * On a miss the result of findViewById is stored. A null result is stored as null, so get
     * returns null again and the lookup repeats on the next call.
     */
    public View findView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View cached = (View)this.viewCache.get(id);
        View result;
        if (cached == null) {
            cached = this.findViewById(id);
            result = cached;
            this.viewCache.put(id, cached);
            return result;
        } else {
            result = cached;
            return result;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before checkLocationPermission, because the timer's first tick
        // may run at once and look up textView.
        this.setContentView(R.layout.activity_main);
        this.checkLocationPermission();
        this.buildApiClient();
        this.initAds();
    }

    @Override
    protected void onDestroy() {
        // The timer is cancelled before super.onDestroy, so no further tick starts an update for a
        // finishing activity.
        if (this.weatherTimer != null) {
            this.weatherTimer.cancel();
        }
        if (this.apiClient != null) {
            this.apiClient.c();
        }
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Intrinsics.checkParameterIsNotNull(permissions, "permissions");
        Intrinsics.checkParameterIsNotNull(grantResults, "grantResults");
        // Only code 1 is handled. An empty grantResults, which Android returns when the request is
        // cancelled, or a denial leaves the timer unstarted, so the view keeps its layout text.
        if (requestCode == 1) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                this.startWeatherTimer();
            }
        }

    }
}
