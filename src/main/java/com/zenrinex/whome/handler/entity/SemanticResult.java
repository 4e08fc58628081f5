/*
 * Parses one speech-understanding JSON result into a service type, an intent, a semantic object
 * with slots as a name-to-value object, a data object and the spoken answer. The constructor
 * accepts two layouts. One has an "operation" key, and its semantic object is taken as it is. The
 * other has a "semantic" array, and the slots array of its first element is flattened. Any
 * JSONException is printed and stops parsing, so later fields keep their initial values.
 */
package com.zenrinex.whome.handler.entity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SemanticResult {

    public static final String SERVICE = "service";
    public static final String TEXT = "text";
    public static final String ANSWER = "answer";
    public static final String HISTORY = "history";
    public static final String PROMPT = "prompt";
    public static final String RESULT = "result";
    public static final String DIALOG_STAT = "dialog_stat";
    public static final String SLOTS = "slots";
    public static final String CONTENT = "content";
    public static final String SID = "sid";
    public static final String UUID = "uuid";
    public static final String RC = "rc";
    public static final String EMOTION = "emotion";
    public final static String DEFAULT = "default";
    public final static String NEUTRAL = "neutral";
    public final static String ANGRY = "angry";

    private final static String SEMANTIC_KEY = "semantic";
    private final static String OPERATION_KEY = "operation";
    private final static String INTENT_KEY = "intent";
    private final static String DATA_KEY = "data";

    private final ServiceType serviceType;
    private final String content;

    private String answerText = "";
    private String emotion = "";
    private JSONObject semantic = null;
    private JSONObject data = null;

    protected String sessionId;
    protected String requestUuid;
    private JSONObject rawSemantic = null;
    private String intent;

    public SemanticResult(String service, JSONObject inputJson, String content) {
        // serviceType and content are set before the try, so they hold valid values even when
        // parsing fails.
        this.serviceType = ServiceType.fromString(service);
        rawSemantic = inputJson;
        this.content = content;
        try {
            // "sid" and "uuid" are required. If "sid" is missing, requestUuid, semantic, intent
            // and data all stay null and answerText stays "".
            this.sessionId = inputJson.getString(SID);
            requestUuid = inputJson.getString(UUID);

            // Only the presence of "operation" selects the layout; its value is not checked here.
            boolean isNewFormat = inputJson.has(OPERATION_KEY);
            if (isNewFormat) {
                semantic = inputJson.optJSONObject(SEMANTIC_KEY);
            } else {
                // flatten the slots array into a single name -> value object
                JSONObject sem = inputJson.getJSONArray(SEMANTIC_KEY).getJSONObject(0);
                JSONArray slots = sem.optJSONArray(SLOTS);
                JSONObject newSilots = new JSONObject();
                // A missing slots array leaves newSilots empty, because the loop condition checks
                // for null first.
                for (int i = 0; slots != null && i < slots.length(); ++i) {
                    JSONObject slot = slots.optJSONObject(i);
                    newSilots.put(slot.optString("name"), slot.optString("value"));
                    // Example:
                    // [{"name":"device","value":"lamp"},{"name":"room","value":"hall","normValue":"h"}]
                    // becomes {"device":"lamp","room":"hall","normValue":"h"}. Every slot writes
                    // to the same normValue key, so a later normValue overwrites an earlier one,
                    // and duplicate names keep their last value.
                    if (slot.has("normValue")) {
                        newSilots.put("normValue", slot.optString("normValue"));
                    }
                }
                // Replacing the array inside sem means getSemantic() returns slots as a JSONObject
                // in both layouts, and TppHandler reads it with optJSONObject.
                sem.put("slots", newSilots);
                semantic = sem;
            }

            // In the operation layout the intent is the top-level operation; otherwise it is the
            // "intent" inside the semantic object.
            intent = isNewFormat ? inputJson.getString(OPERATION_KEY) : semantic.getString(INTENT_KEY);
            data = inputJson.optJSONObject(DATA_KEY);

            if (inputJson.has(ANSWER)) {
                JSONObject answer = inputJson.getJSONObject(ANSWER);
                answerText = answer.optString("text", "");
                emotion = answer.optString(EMOTION, "");
                // The default and angry emotions are cleared to "", so getEmotion() only returns
                // other values, such as neutral.
                if (DEFAULT.equals(emotion) || ANGRY.equals(emotion)) {
                    emotion = "";
                }
            } else {
                answerText = "";
                emotion = "";
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public ServiceType getServiceType() {
        return serviceType;
    }

    public String getAnswerText() {
        return answerText;
    }

    public String getEmotion() {
        return emotion;
    }

    public JSONObject getSemantic() {
        return semantic;
    }

    /**
     * Returns null when there is no data object or when it has no "result" array.
     */
    public JSONArray getResult() {
        if (data == null) {
            return null;
        }

        return data.optJSONArray(RESULT);
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getRequestUuid() {
        return requestUuid;
    }

    public String getIntent() {
        return intent;
    }

    public String getContent() {
        return content;
    }
}
