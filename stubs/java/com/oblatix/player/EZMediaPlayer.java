// Stand-in for the camera SDK (media player base): owns a PlayM4 play port for the player built on a stream client.
package com.oblatix.player;

import com.oblatix.stream.EZStreamClientManager;

import org.MediaPlayer.PlayM4.Player;

public class EZMediaPlayer {
    boolean m_bFEC;
    int mPlayPort;
    Player mPlayer;

    /** No stream is opened here: the stand-in's client manager carries none. */
    public EZMediaPlayer(EZStreamClientManager manager) {
        this.mPlayer = new Player();
        this.mPlayPort = mPlayer.getPort();
    }

    void freePlayer() {
        if (mPlayer != null && mPlayPort != -1) {
            mPlayer.freePort(mPlayPort);
        }
        mPlayPort = -1;
        mPlayer = null;
    }
}
