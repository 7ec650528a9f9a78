/*
 * Plays audio from the app's assets through shared static MediaPlayers: one for songs and one for
 * each sound effect. Each player is created on first use and reused after a reset.
 */
package wjx.com.guessmusic.Util;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.util.Log;

import java.io.IOException;

/**
 * 音乐与音效播放，文件都在assets中
 */
public class MyPlayer {
    //音效序号
    public final static int ENTER_MP3 = 0;
    public final static int COIN_MP3 = 1;

    private final static String[] TONE_NAMES = {"enter.mp3", "coin.mp3"};

    private static MediaPlayer musicPlayer;
    private static MediaPlayer[] tonePlayers = new MediaPlayer[TONE_NAMES.length];

    /**
     * 播放歌曲，正在播放的歌曲从头换成这一首
     */
    public static void PlaySong(Context context, String fileName) {
        musicPlayer = play(musicPlayer, context, fileName);
    }

    public static void StopSong(Context context) {
        if (musicPlayer != null) {
            musicPlayer.stop();
        }
    }

    /**
     * 播放音效
     */
    public static void PlayTone(Context context, int index) {
        // index must be ENTER_MP3 or COIN_MP3, because it selects both the player slot and the
        // asset name, so TONE_NAMES must list the names in the same order as those constants.
        tonePlayers[index] = play(tonePlayers[index], context, TONE_NAMES[index]);
    }

    private static MediaPlayer play(MediaPlayer player, Context context, String fileName) {
        if (player == null) {
            player = new MediaPlayer();
        }
        // reset clears any earlier source, so setDataSource can be called again on a reused
        // player.
        player.reset();
        try (AssetFileDescriptor fd = context.getAssets().openFd(fileName)) {
            player.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
            player.prepare();
            player.start();
        } catch (IOException e) {
            Log.e("MyPlayer", "play " + fileName, e);
        }
        return player;
    }
}
