// Stand-in for iFlytek AIUI (com.iflytek.aiui) AIUIAgent. The speech service and its cloud are absent: the agent keeps the service's state (idle, ready, working) and answers each command on the main thread with the events the service sends for it; recognition, synthesis and cloud sync do not happen (sync commands answer "no network").
package com.iflytek.aiui;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public class AIUIAgent {
    private static final int EVENT_ERROR = 2;
    private static final int EVENT_STATE = 3;
    private static final int EVENT_WAKEUP = 4;
    private static final int EVENT_SLEEP = 5;
    private static final int EVENT_CMD_RETURN = 8;
    private static final int EVENT_START_RECORD = 11;
    private static final int EVENT_STOP_RECORD = 12;
    private static final int EVENT_TTS = 15;

    private static final int STATE_IDLE = 1;
    private static final int STATE_READY = 2;
    private static final int STATE_WORKING = 3;

    private static final int CMD_GET_STATE = 1;
    private static final int CMD_START = 5;
    private static final int CMD_STOP = 6;
    private static final int CMD_WAKEUP = 7;
    private static final int CMD_RESET_WAKEUP = 8;
    private static final int CMD_SET_PARAMS = 10;
    private static final int CMD_SYNC = 13;
    private static final int CMD_START_RECORD = 22;
    private static final int CMD_STOP_RECORD = 23;
    private static final int CMD_QUERY_SYNC_STATUS = 24;
    private static final int CMD_TTS = 27;

    private static final int TTS_START = 1;
    private static final int TTS_SPEAK_BEGIN = 1;
    private static final int TTS_SPEAK_COMPLETED = 5;

    private static final int ERROR_NO_NETWORK = 20001;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private AIUIListener mListener;
    private String mParams;
    private int mState = STATE_IDLE;
    private boolean mRecording;

    private AIUIAgent(String params, AIUIListener listener) {
        mParams = params;
        mListener = listener;
    }

    /** Starts the (absent) service, which reports itself ready. */
    public static AIUIAgent createAgent(Context context, String params, AIUIListener listener) {
        AIUIAgent agent = new AIUIAgent(params, listener);
        agent.setState(STATE_READY);
        return agent;
    }

    public void sendMessage(AIUIMessage message) {
        switch (message.msgType) {
            case CMD_GET_STATE:
                post(EVENT_STATE, mState, 0, "", null);
                break;
            case CMD_START:
                if (mState == STATE_IDLE) {
                    setState(STATE_READY);
                }
                break;
            case CMD_STOP:
                setState(STATE_IDLE);
                break;
            case CMD_WAKEUP:
                if (mState != STATE_IDLE) {
                    post(EVENT_WAKEUP, 0, 0, "", null);
                    setState(STATE_WORKING);
                }
                break;
            case CMD_RESET_WAKEUP:
                if (mState == STATE_WORKING) {
                    post(EVENT_SLEEP, 0, 0, "", null);
                    setState(STATE_READY);
                }
                break;
            case CMD_SET_PARAMS:
                mParams = message.params;
                break;
            case CMD_START_RECORD:
                if (!mRecording) {
                    mRecording = true;
                    post(EVENT_START_RECORD, 0, 0, "", null);
                }
                break;
            case CMD_STOP_RECORD:
                if (mRecording) {
                    mRecording = false;
                    post(EVENT_STOP_RECORD, 0, 0, "", null);
                }
                break;
            case CMD_SYNC:
            case CMD_QUERY_SYNC_STATUS:
                Bundle data = new Bundle();
                data.putInt("sync_dtype", message.arg1);
                data.putString("sid", "");
                data.putString("result", "");
                post(EVENT_CMD_RETURN, message.msgType, ERROR_NO_NETWORK, "", data);
                break;
            case CMD_TTS:
                if (message.arg1 == TTS_START) {
                    // Speaking begins and completes at once in this stub, with no progress events
                    // between; the AIUI service reports progress while it plays the synthesized
                    // audio.
                    post(EVENT_TTS, TTS_SPEAK_BEGIN, 0, "", null);
                    post(EVENT_TTS, TTS_SPEAK_COMPLETED, 0, "", null);
                }
                break;
            default:
                post(EVENT_ERROR, ERROR_NO_NETWORK, 0, "command " + message.msgType + " needs the AIUI service", null);
                break;
        }
    }

    public void destroy() {
        mHandler.removeCallbacksAndMessages(null);
        mListener = null;
        mState = STATE_IDLE;
    }

    private void setState(int state) {
        mState = state;
        post(EVENT_STATE, state, 0, "", null);
    }

    private void post(final int eventType, final int arg1, final int arg2, final String info, final Bundle data) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    mListener.onEvent(new AIUIEvent(eventType, arg1, arg2, info, data));
                }
            }
        });
    }
}
