// Stand-in for Zendesk Chat's VisitorInfo: the visitor's name and phone number, made by a builder.
package zendesk.chat;

/**
 * A builder collects a name and phone number, each null if never set, and build stores both.
 */
public class VisitorInfo {

    private final String name;
    private final String phoneNumber;

    private VisitorInfo(String name, String phoneNumber) {
        this.name = name;
        this.phoneNumber = phoneNumber;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {

        private String name;
        private String phoneNumber;

        public Builder withName(String name) {
            this.name = name;
            return this;
        }

        public Builder withPhoneNumber(String phoneNumber) {
            this.phoneNumber = phoneNumber;
            return this;
        }

        public VisitorInfo build() {
            return new VisitorInfo(name, phoneNumber);
        }
    }
}
