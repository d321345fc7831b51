package com.wellerex.randomadventureroguelike.game.sound;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;

public class Music
{
    private MediaPlayer mediaPlayer;   // O objeto que irá tocar a música

    //Inicializando o objeto com o media player.
    public Music()
    {
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener()
        {
            public void onPrepared(MediaPlayer player)     // quando preparado, inicializa reprodução
            {
                // Only the player held in the field is started, so a player that was replaced
                // before it finished preparing stays silent.
                if (player == mediaPlayer)
                    mediaPlayer.start(); // Reproduz a música atual
            }
        });
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener()
        {
            // Once released, this player cannot be restarted, but the field still refers to it.
            public void onCompletion(MediaPlayer player)   // quando completo, libera o MediaPlayer
            {
                player.release();
            }
        });
    }

    public MediaPlayer getMediaPlayer()
    {
        return mediaPlayer;
    }

    public boolean isPlaying()
    {
        if(mediaPlayer != null)
            return mediaPlayer.isPlaying();
        else
            return false;
    }

    public void setMediaPlayer(MediaPlayer mediaPlayer)
    {
        this.mediaPlayer = mediaPlayer;
    }
    public void startGameMusic()
    {
        // Usando o media player atual
        mediaPlayer.start();
    }

    //Inicializa um novo som a partir de seu id, não um objeto MediaPlayer
    public void startSong(Context context, int songId)
    {
        // Inicializando a nova musica com base no id da musica ao invés de passar o MediaPlayer
        if (mediaPlayer != null)
            mediaPlayer.release();
        mediaPlayer = MediaPlayer.create(context, songId);
        // MediaPlayer.create returns null when the resource cannot be prepared, so nothing is
        // played then.
        if (mediaPlayer != null)
        {
            // Songs started this way loop, so the completion listener set in the constructor never
            // applies to them.
            mediaPlayer.setLooping(true);
            mediaPlayer.start();    // Reproduz a música atual
        }
    }

    //Para e reinicia o MediaPlayer
    public void stop()
    {
        // Only a playing player is stopped and reset; a paused one keeps its state.
        if (mediaPlayer != null && mediaPlayer.isPlaying())
        {
            mediaPlayer.stop();
            mediaPlayer.reset();
        }
    }
}
