// Stand-in for Zendesk Chat's Chat: the singleton that keeps the account it was initialised with and hands out its providers; connects to nothing.
package zendesk.chat;

import android.content.Context;

public enum Chat {
    INSTANCE;

    private final Providers providers = new Providers();
    private Context context;
    private String accountKey;
    private String appId;

    public void init(Context context, String accountKey, String appId) {
        this.context = context;
        this.accountKey = accountKey;
        this.appId = appId;
    }

    public Providers providers() {
        return providers;
    }
}
