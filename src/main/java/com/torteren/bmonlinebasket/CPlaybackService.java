/*
 * Plays one stream at a time as a foreground service. Each start command posts a notification,
 * replaces any earlier player with a new one and prepares the address in the background. When
 * preparation ends, onPrepared starts playback and broadcasts the player's audio session id.
 * Stopping the service releases the player.
 */
package com.torteren.bmonlinebasket;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.io.IOException;

/**
 * Plays the stream address of the extra "url" in the foreground. Once the stream is prepared and
 * playing, it tells Activityinternetradio through a local broadcast. Releasing the player stops it.
 */
public class CPlaybackService extends Service implements MediaPlayer.OnPreparedListener {
    private static final String CHANNEL_ID = "CPlaybackService";
    private static final int NOTIFICATION_ID = 1;
    /**
     * Null whenever no player exists; releasePlayer keeps this rule, so a second release does
     * nothing.
     */
    private MediaPlayer m_mediaPlayer = null;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // From Android 8 a foreground notification must name an existing channel, so the channel
        // is created before startForeground; creating it again on a later start keeps the same id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW);
            getSystemService(NotificationManager.class).createNotificationChannel(channel);
        }
        String url = intent.getStringExtra("url");
        Notification notification = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.drawable.play)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(url)
                .build();
        startForeground(NOTIFICATION_ID, notification);

        // Each start replaces the earlier player, so choosing another station never leaves two
        // streams playing.
        releasePlayer();
        m_mediaPlayer = new MediaPlayer();
        m_mediaPlayer.setAudioAttributes(new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .build());
        m_mediaPlayer.setOnPreparedListener(this);
        try {
            m_mediaPlayer.setDataSource(url);
            // Returns at once; preparation ends in onPrepared on the main thread, and only then
            // does playback start.
            m_mediaPlayer.prepareAsync();
        } catch (IOException | IllegalArgumentException e) {
            Log.e("CPlaybackService", "Can't play " + url, e);
            // A bad address ends the service at once, and START_NOT_STICKY keeps the system from
            // recreating it without a new intent.
            stopSelf();
        }
        return START_NOT_STICKY;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        mp.start();
        // The action and the extra key are fixed strings; a receiver learns the session id only if
        // it registers for the same action and reads the same key.
        Intent intent = new Intent("b17566ab-194d-4701-8a68-df7682ce8bf8");
        intent.putExtra("6a6bddd0-ce0c-498a-9b71-be64f7fe39d7", mp.getAudioSessionId());
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    private void releasePlayer() {
        if (m_mediaPlayer != null) {
            m_mediaPlayer.release();
            m_mediaPlayer = null;
        }
    }

    @Override
    public void onDestroy() {
        releasePlayer();
        super.onDestroy();
    }
}
