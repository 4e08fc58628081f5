package com.zenrinex.whome.app;

/**
 * Events posted on the app's EventBus: a bare {@link Event}, or an event with data.
 */
public class AppEvents {
    public enum Event {
        ACCOUNT_UPDATE,
        ACCOUNT_UPDATE_DONE,
        HOME_SYNC,
        FAMILY_SYNC,
        DEVICE_UPDATE,
        SECURITY_CHILD_SYNC,
        SHOW_ADD_HOME_DIALOG,
        WXLOGIN,
        PUSH_MESSAGE,
        REPAIRS_ADD_SUCCESS,
        OBLATIX_NAME_UPDATE,
        OBLATIX_SOUND_UPDATE,
        OBLATIX_DEVICE_DELETE,
        OBLATIX_DETECTOR_STATUS_UPDATE
    }

    public static class EventMessage {
        public Event event;
        public Object data;
    }

    /**
     * The same event with data under its other name; subscribers that test for EventMessage see it too.
     */
    public static class EventPayload extends EventMessage {
    }
}
