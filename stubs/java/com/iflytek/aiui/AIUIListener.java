// Stand-in for iFlytek AIUI (com.iflytek.aiui) AIUIListener: receives the agent's events on the main thread.
package com.iflytek.aiui;

public interface AIUIListener {
    void onEvent(AIUIEvent event);
}
