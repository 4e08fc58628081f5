/*
 * Holder of stream delay figures: timestamps, three delay levels, run count, buffer time.
 */
package com.oblatix.player;

public class EZStreamDelayInfo {
    long displayTimeStamp = 0L;
    long stopTimeStamp = 0L;
    long delaySlight = 0L;
    long delayMiddle = 0L;
    long delaySerious = 0L;
    int timesRunning = 0;
    long lastBufferValible = 0L;
}
