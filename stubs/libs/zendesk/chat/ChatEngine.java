// Stand-in for Zendesk Chat's ChatEngine: the chat engine handed to the messaging screen.
package zendesk.chat;

public class ChatEngine {

    private static final ChatEngine ENGINE = new ChatEngine();

    private ChatEngine() {
    }

    public static ChatEngine engine() {
        return ENGINE;
    }
}
