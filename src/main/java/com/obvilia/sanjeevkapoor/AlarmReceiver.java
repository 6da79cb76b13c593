/*
 * Shows a fixed "live event" notification and a toast whenever the broadcast arrives. Tapping the
 * notification opens AskMe. On Ice Cream Sandwich and later it uses a custom layout through
 * NotificationCompat and passes the message as the "text" extra. Older versions build a plain
 * deprecated Notification without that extra. Both paths post with id 0, so each alarm replaces
 * the previous notification.
 */
package com.obvilia.sanjeevkapoor;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.widget.RemoteViews;
import android.widget.Toast;

public class AlarmReceiver extends BroadcastReceiver {

	
	@Override
	public void onReceive(Context context, Intent intent) {
		
		
		
		// The text is fixed, so every alarm shows the same message.
		generateNotification(context, "Watch Alex's live event on official Alex Example app");
		Toast.makeText(context, "Alarm received!", Toast.LENGTH_LONG).show();

	}
	

	
	
	@SuppressWarnings("deprecation")
	private void generateNotification(Context context, String message) {
		// Picks the custom-layout path from API 14 onward and the legacy Notification API below
		// it.
		if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.ICE_CREAM_SANDWICH){
				RemoteViews  remoteViews  = new RemoteViews(context.getPackageName(),                
					    R.layout.notification);
				
				
				
				Intent intent = new Intent(context,
					    AskMe.class);
					intent.putExtra("text",message);
					// Request code 0 with FLAG_UPDATE_CURRENT reuses any matching pending intent
					// and replaces its "text" extra with this message.
					PendingIntent pIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

				 NotificationCompat.Builder  builder = new NotificationCompat.Builder(context)
					    .setSmallIcon(R.drawable.ic_launcher)
					    .setTicker("ExampleTV")
					    .setAutoCancel(true)
					    .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
					    .setContentIntent(pIntent)
					    .setContent(remoteViews);
				 // Only vibration and lights come from the defaults, since the sound was already
				 // set explicitly.
				 builder.setDefaults(Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS);
				 // The layout views are filled in before build(), so the built notification
				 // includes them.
				 remoteViews.setImageViewResource(R.id.imagenotileft, R.drawable.ic_launcher);
				 remoteViews.setTextViewText(R.id.notificationTxt,message);
							 
				NotificationManager notificationmanager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
					// Id 0 makes a new alarm replace the notification already shown.
					notificationmanager.notify(0, builder.build());
					
			}else{
			int icon = R.drawable.ic_launcher;
			long when = System.currentTimeMillis();
			NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
			Notification notification = new Notification(icon, message, when); 
			// The empty title leaves the message as the only visible line.
			String title = "";
			Intent notificationIntent = new Intent(context, AskMe.class);
			// CLEAR_TOP with SINGLE_TOP brings back an existing AskMe instead of stacking a new
			// one; this intent carries no "text" extra.
			notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
			PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, notificationIntent, 0);

			

			// Set the info for the views that show in the notification panel.
		

			notification.setLatestEventInfo(context, message, title, pendingIntent);
			
			// Removed when tapped, and sound, lights and vibration all come from the system
			// defaults.
			notification.flags |= Notification.FLAG_AUTO_CANCEL;
			notification.defaults |= Notification.DEFAULT_SOUND;
			notification.defaults |= Notification.DEFAULT_LIGHTS;
			notification.defaults |= Notification.DEFAULT_VIBRATE;
			notificationManager.notify(0, notification);
			}
		
	}

	

}
