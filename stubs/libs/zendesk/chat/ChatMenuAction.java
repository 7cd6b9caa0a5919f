// Stand-in for Zendesk Chat's ChatMenuAction: the chat menu actions that can be offered.
package zendesk.chat;

public enum ChatMenuAction {
    END_CHAT
}
