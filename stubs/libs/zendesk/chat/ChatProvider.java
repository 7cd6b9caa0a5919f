// Stand-in for Zendesk Chat's ChatProvider: nothing of it is used beyond obtaining it.
package zendesk.chat;

public class ChatProvider {
}
