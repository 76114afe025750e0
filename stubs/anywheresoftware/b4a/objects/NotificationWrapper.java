// Stand-in for B4A Core (NotificationWrapper): builds an android.app.Notification on a channel and posts it.
package anywheresoftware.b4a.objects;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class NotificationWrapper extends AbsObjectWrapper<Notification> {
    private int importance = NotificationManager.IMPORTANCE_DEFAULT;
    private boolean sound = true, vibrate = true, light = true;
    private String icon = "icon";

    // importance: 0 min, 1 low, 2 default, 3 high
    public void Initialize2(int importance) {
        this.importance = new int[] {NotificationManager.IMPORTANCE_MIN, NotificationManager.IMPORTANCE_LOW,
                NotificationManager.IMPORTANCE_DEFAULT, NotificationManager.IMPORTANCE_HIGH}[Math.max(0, Math.min(3, importance))];
    }

    public void setSound(boolean b) { sound = b; }
    public void setVibrate(boolean b) { vibrate = b; }
    public void setLight(boolean b) { light = b; }
    public void setIcon(String drawableName) { icon = drawableName; }

    // activity: a module class (its activity opens on tap) or anything else (the app's launch activity).
    public void SetInfoNew(BA ba, CharSequence title, CharSequence body, Object activity) {
        Context ctx = BA.applicationContext;
        NotificationManager nm = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
        String channelId = "channel_" + importance + (sound ? "s" : "") + (vibrate ? "v" : "") + (light ? "l" : "");
        NotificationChannel ch = new NotificationChannel(channelId, "Notifications", importance);
        if (!sound) ch.setSound(null, null);
        ch.enableVibration(vibrate);
        ch.enableLights(light);
        nm.createNotificationChannel(ch);
        Intent in = activity instanceof Class ? new Intent(ctx, (Class<?>) activity)
                : ctx.getPackageManager().getLaunchIntentForPackage(ctx.getPackageName());
        if (in == null) in = new Intent();
        int id = ctx.getResources().getIdentifier(icon, "drawable", ctx.getPackageName());
        setObject(new Notification.Builder(ctx, channelId)
                .setSmallIcon(id != 0 ? id : android.R.drawable.ic_dialog_info)
                .setContentTitle(title).setContentText(body)
                .setContentIntent(PendingIntent.getActivity(ctx, 0, in, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT))
                .build());
    }

    public void Notify(int id) {
        ((NotificationManager) BA.applicationContext.getSystemService(Context.NOTIFICATION_SERVICE)).notify(id, getObject());
    }
}
