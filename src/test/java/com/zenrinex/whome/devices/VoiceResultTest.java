/*
 * Checks how speech results are read into a SemanticResult before any handler sees them.
 * ServiceType maps a service name onto the app's own service or OTHER. The constructor takes
 * intent, slots and answer from the JSON only when the JSON carries a session id. Each test builds
 * its JSON inline, so no server or handler is involved.
 */
package com.zenrinex.whome.devices;

import com.zenrinex.whome.handler.entity.SemanticResult;
import com.zenrinex.whome.handler.entity.ServiceType;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** How a speech result is read before the handlers act on it. */
@RunWith(RobolectricTestRunner.class)
public class VoiceResultTest {

    @Test
    public void serviceNamesPickTheOwnServiceOrOther() {
        // The bare lower-case name, an upper-case name with a dotted suffix and another vendor's
        // smart-home service all map to the app's own type. Unknown names and null give OTHER.
        assertEquals(ServiceType.ZENRINEX, ServiceType.fromString("zenrinex"));
        assertEquals(ServiceType.ZENRINEX, ServiceType.fromString("ZENRINEX.device"));
        assertEquals(ServiceType.ZENRINEX, ServiceType.fromString("IFLYTEK.smartHome"));
        assertEquals(ServiceType.OTHER, ServiceType.fromString("weather"));
        assertEquals(ServiceType.OTHER, ServiceType.fromString(null));
    }

    @Test
    public void oldFormatTakesTheIntentFromTheSemanticAndFlattensItsSlots() throws Exception {
        SemanticResult result = new SemanticResult("IFLYTEK.smartHome", new JSONObject("{\"sid\":\"s\",\"uuid\":\"u\","
                + "\"semantic\":[{\"intent\":\"turnOn\",\"slots\":[{\"name\":\"device\",\"value\":\"AC\"},"
                + "{\"name\":\"room\",\"value\":\"Living Room\",\"normValue\":\"living\"}]}],"
                + "\"answer\":{\"text\":\"On\",\"emotion\":\"default\"}}"), "tpp");
        assertEquals("turnOn", result.getIntent());
        // The slot array is flattened into one object keyed by each slot's name. A slot's
        // normValue also lands under its own key, so "room" and "normValue" sit side by side.
        JSONObject slots = result.getSemantic().getJSONObject(SemanticResult.SLOTS);
        assertEquals("AC", slots.getString("device"));
        assertEquals("Living Room", slots.getString("room"));
        assertEquals("living", slots.getString("normValue"));
        assertEquals("On", result.getAnswerText());
        // The answer's emotion is not taken over, so it reads as an empty string even though the
        // JSON has one.
        assertEquals("", result.getEmotion());
    }

    @Test
    public void resultWithoutSessionIdKeepsOnlyServiceAndContent() throws Exception {
        SemanticResult result = new SemanticResult("zenrinex",
                new JSONObject("{\"operation\":\"turnOn\",\"answer\":{\"text\":\"On\"}}"), "tpp");
        // Without "sid" only the service type and the third constructor argument are kept. The
        // intent stays null and the answer text is empty, although the JSON holds one.
        assertEquals(ServiceType.ZENRINEX, result.getServiceType());
        assertEquals("tpp", result.getContent());
        assertNull(result.getIntent());
        assertEquals("", result.getAnswerText());
    }
}
