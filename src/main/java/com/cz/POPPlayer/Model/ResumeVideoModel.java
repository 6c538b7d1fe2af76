/*
 * Public mutable holder of an int stream id, a long start time and a playlist id, passed to the
 * constructor in that order.
 */
package com.cz.POPPlayer.Model;

public class ResumeVideoModel {
    public int stream_id;
    public String playlistId;
    public long startTime;

    public ResumeVideoModel(int stream_id, long startTime, String playlistId) {
        this.stream_id = stream_id;
        this.startTime = startTime;
        this.playlistId = playlistId;
    }

}
