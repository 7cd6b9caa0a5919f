// Stand-in for Zendesk Chat's ChatConfiguration: the pre-chat form flag and menu actions, made by a builder.
package zendesk.chat;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * A builder collects a pre-chat form flag and menu actions, defaulting to false and an empty list,
 * and build stores both.
 */
public class ChatConfiguration {

    private final boolean preChatFormEnabled;
    private final List<ChatMenuAction> chatMenuActions;

    private ChatConfiguration(boolean preChatFormEnabled, List<ChatMenuAction> chatMenuActions) {
        this.preChatFormEnabled = preChatFormEnabled;
        this.chatMenuActions = chatMenuActions;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {

        private boolean preChatFormEnabled;
        private List<ChatMenuAction> chatMenuActions = Collections.emptyList();

        public Builder withPreChatFormEnabled(boolean enabled) {
            preChatFormEnabled = enabled;
            return this;
        }

        public Builder withChatMenuActions(ChatMenuAction... actions) {
            chatMenuActions = Arrays.asList(actions);
            return this;
        }

        public ChatConfiguration build() {
            return new ChatConfiguration(preChatFormEnabled, chatMenuActions);
        }
    }
}
