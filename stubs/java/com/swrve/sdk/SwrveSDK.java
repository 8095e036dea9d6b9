// Stand-in for the Swrve messaging SDK's entry point (com.swrve.sdk.SwrveSDK), which the package
// registry does not serve. createInstance keeps the application, app id, API key and configuration
// it is given; userUpdate, event and identify record the attributes, events and external user id
// the app sends, and identify answers with the id it keeps for that user; it contacts no server.
// In place of the campaigns the SDK's server hands out, a test names in campaigns the event that
// triggers an in-app message and the message's text: when the app sends that event, the message
// screen (SwrveInAppMessageActivity) opens, unless the configuration turned showing off; likewise
// conversations names the event that opens a conversation (ConversationActivity).
package com.swrve.sdk;

import android.app.Application;
import android.content.Intent;

import com.swrve.sdk.config.SwrveConfig;
import com.swrve.sdk.conversations.ui.ConversationActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class SwrveSDK {
    private static SwrveSDK instance;

    public final Application application;
    public final int appId;
    public final String apiKey;
    public final SwrveConfig config;
    /** The user attributes sent through userUpdate, the latest value of each. */
    public final Map<String, String> userAttributes = new HashMap<>();
    /** The events sent through event, in order: the name, then its payload if it had one. */
    public final List<Object[]> events = new ArrayList<>();
    /** The Swrve id kept for each external user id that identify was given. */
    public final Map<String, String> identities = new HashMap<>();
    /** The in-app message campaigns: the triggering event's name and the message's text. */
    public final Map<String, String> campaigns = new HashMap<>();
    /** The conversation campaigns: the triggering event's name and the conversation's text. */
    public final Map<String, String> conversations = new HashMap<>();

    private SwrveSDK(Application application, int appId, String apiKey, SwrveConfig config) {
        this.application = application;
        this.appId = appId;
        this.apiKey = apiKey;
        this.config = config;
    }

    public static synchronized SwrveSDK createInstance(Application application, int appId, String apiKey, SwrveConfig config) {
        instance = new SwrveSDK(application, appId, apiKey, config);
        return instance;
    }

    /** The instance createInstance made, or null before it ran. */
    public static synchronized SwrveSDK getInstance() {
        return instance;
    }

    /**
     * Records the user's attributes on the instance. Like the SDK, it needs createInstance to have
     * run first.
     */
    public static synchronized void userUpdate(Map<String, String> attributes) {
        checkInstanceCreated();
        instance.userAttributes.putAll(attributes);
    }

    public static synchronized void event(String name) {
        checkInstanceCreated();
        instance.events.add(new Object[]{name});
        instance.showCampaign(name);
    }

    public static synchronized void event(String name, Map<String, ?> payload) {
        checkInstanceCreated();
        instance.events.add(new Object[]{name, new HashMap<>(payload)});
        instance.showCampaign(name);
    }

    /** Opens the in-app message or conversation of the campaign the event triggers, if there is one and showing is on. */
    private void showCampaign(String name) {
        String message = campaigns.get(name), conversation = conversations.get(name);
        if (config.autoShowDisabled) return;
        if (message != null) application.startActivity(new Intent(application, SwrveInAppMessageActivity.class)
                .putExtra(SwrveInAppMessageActivity.MESSAGE, message).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        if (conversation != null) application.startActivity(new Intent(application, ConversationActivity.class)
                .putExtra(SwrveInAppMessageActivity.MESSAGE, conversation).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /**
     * Ties the external user id to a Swrve id (one per external id, kept for later calls) and
     * reports it to the response; an empty id is refused through onError.
     */
    public static void identify(String externalUserId, SwrveIdentityResponse response) {
        String swrveId;
        synchronized (SwrveSDK.class) {
            checkInstanceCreated();
            if (externalUserId == null || externalUserId.isEmpty()) {
                swrveId = null;
            } else {
                swrveId = instance.identities.get(externalUserId);
                if (swrveId == null) {
                    swrveId = "swrve-" + (instance.identities.size() + 1);
                    instance.identities.put(externalUserId, swrveId);
                }
            }
        }
        if (response == null) return;
        if (swrveId == null) response.onError(400, "External user id cannot be empty");
        else response.onSuccess("Identify success", swrveId);
    }

    /** The push token the app handed over (setRegistrationId), or null before one was. */
    public String registrationId;

    public synchronized void setRegistrationId(String registrationId) {
        this.registrationId = registrationId;
    }

    public static void checkInstanceCreated() {
        if (instance == null) {
            throw new RuntimeException("Please call SwrveSDK.createInstance first");
        }
    }
}
