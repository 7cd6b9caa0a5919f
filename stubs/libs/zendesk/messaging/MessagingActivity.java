// Stand-in for Zendesk Messaging's MessagingActivity: its builder keeps the engines and toolbar title; show opens nothing.
package zendesk.messaging;

import android.content.Context;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import zendesk.chat.ChatEngine;

public class MessagingActivity {

    private MessagingActivity() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {

        private List<ChatEngine> engines = Collections.emptyList();
        private String toolbarTitle;

        public Builder withEngines(ChatEngine... engines) {
            this.engines = Arrays.asList(engines);
            return this;
        }

        public Builder withToolbarTitle(String title) {
            toolbarTitle = title;
            return this;
        }

        /** The chat service is not rebuilt, so no screen is opened. */
        public void show(Context context) {
        }
    }
}
