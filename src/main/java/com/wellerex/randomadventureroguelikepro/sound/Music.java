/*
 * Wraps one MediaPlayer that plays on the music stream. startSong replaces the current player with
 * a prepared, looping one and starts it. stop halts and resets the player, and isPlaying reports
 * false when there is no player.
 */
package com.wellerex.randomadventureroguelikepro.sound;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;

/**
 * Custom made media player
 */
public class Music {
	
	private MediaPlayer mediaPlayer;

    public Music() {
    	mediaPlayer = new MediaPlayer();
    
    	mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
    	// Starts playback when an asynchronous prepare of this same player finishes. Players
    	// created by startSong are not given this listener.
    	mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
			
			@Override
			public void onPrepared(MediaPlayer mp) {
				if (mp == mediaPlayer) {
					mediaPlayer.start();			
				}
			}
		});
    	// The player is released once it completes, so it must be replaced, as startSong does,
    	// before anything plays again.
    	mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			
			@Override
			public void onCompletion(MediaPlayer mp) {
				mp.release();						
			}
		});
    }

    public MediaPlayer getMediaPlayer() {
    	return mediaPlayer;
    }
    
    public boolean isPlaying() {
    	if (mediaPlayer != null) {
    		return mediaPlayer.isPlaying();
    	}
    	return false;
    }
    
    public void setMediaPlayer(MediaPlayer mediaPlayer) {
    	this.mediaPlayer = mediaPlayer;
    }
    
    public void startGameMusic() {
    		mediaPlayer.start();
    }
    
    public void startSong(Context ctx, int songID) {
    	// The old player is released and replaced; create returns an already prepared player,
    	// or null if it fails.
    	if (mediaPlayer != null) {
    		mediaPlayer.release();
    	}
    	mediaPlayer = MediaPlayer.create(ctx, songID);
        if (mediaPlayer!=null) {
        	mediaPlayer.setLooping(true);
        	mediaPlayer.start();
        }
    }
    
    public void stop() {
    	// Only a player that is playing gets stopped. reset then returns it to the idle state, so
    	// it must be set up again before start.
    	if (mediaPlayer!=null && this.mediaPlayer.isPlaying()) {
    		this.mediaPlayer.stop();
    		this.mediaPlayer.reset();
        }
    }

}
