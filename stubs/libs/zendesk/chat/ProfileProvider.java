// Stand-in for Zendesk Chat's ProfileProvider: keeps the visitor info it is given.
package zendesk.chat;

public class ProfileProvider {

    private VisitorInfo visitorInfo;

    /** Keeps the visitor info, then runs onDone if one is given. */
    public void setVisitorInfo(VisitorInfo visitorInfo, Runnable onDone) {
        this.visitorInfo = visitorInfo;
        if (onDone != null) {
            onDone.run();
        }
    }
}
