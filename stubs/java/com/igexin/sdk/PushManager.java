// A small stand-in for the GeTui push SDK (PushManager), written for this project's calls. It talks to
// no push server: it starts the push service the app gives, records the intent service, keeps the tags
// and alias it is given, and transmit() hands a payload to the registered intent service the way a
// transmitted message from the server would arrive.
package com.igexin.sdk;

import android.app.Service;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();

    private Class<? extends GTIntentService> intentService;
    private final List<String> tags = new ArrayList<>();
    private String alias;

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public <T extends Service> void initialize(Context context, Class<T> userServiceClass) {
        context.startService(new Intent(context, userServiceClass));
    }

    public <T extends GTIntentService> void registerPushIntentService(Context context, Class<T> userIntentServiceClass) {
        intentService = userIntentServiceClass;
    }

    /** Returns 0 (done); the tags replace those set before. */
    public int setTag(Context context, Tag[] tags, String sn) {
        this.tags.clear();
        for (Tag tag : tags) {
            this.tags.add(tag.getName());
        }
        return 0;
    }

    public boolean bindAlias(Context context, String alias) {
        this.alias = alias;
        return true;
    }

    public boolean unBindAlias(Context context, String alias, boolean isSelf) {
        if (alias != null && alias.equals(this.alias)) {
            this.alias = null;
        }
        return true;
    }

    public List<String> getTags() {
        return new ArrayList<>(tags);
    }

    public String getAlias() {
        return alias;
    }

    /** Starts the registered intent service with a transmitted payload; false when none is registered. */
    public boolean transmit(Context context, String taskId, byte[] payload) {
        if (intentService == null) {
            return false;
        }
        context.startService(new Intent(context, intentService)
                .putExtra(GTIntentService.EXTRA_TASK_ID, taskId)
                .putExtra(GTIntentService.EXTRA_PAYLOAD, payload));
        return true;
    }
}
