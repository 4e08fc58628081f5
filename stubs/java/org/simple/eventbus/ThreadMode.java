// Stand-in for AndroidEventBus (org.simple:androideventbus) ThreadMode: where a @Subscriber method runs.
package org.simple.eventbus;

public enum ThreadMode {
    /** On the main thread, posted through the main Looper. */
    MAIN,
    /** On the thread that called post. */
    POST,
    /** On a background thread. */
    ASYNC
}
