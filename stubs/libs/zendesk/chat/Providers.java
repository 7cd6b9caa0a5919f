// Stand-in for Zendesk Chat's Providers: hands out the profile and chat providers.
package zendesk.chat;

public class Providers {

    private final ProfileProvider profileProvider = new ProfileProvider();
    private final ChatProvider chatProvider = new ChatProvider();

    public ProfileProvider profileProvider() {
        return profileProvider;
    }

    public ChatProvider chatProvider() {
        return chatProvider;
    }
}
