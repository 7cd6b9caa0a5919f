/*
 * Maps Payload's Prefill object to three Boolean flags, Contact, Name and Email, each read from
 * the key of that name. They hold flags, not the contact details themselves. Each is null when its
 * key is missing, so unbox with care.
 */
package com.ralrerel.iocl.model.razorpay;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Prefill {
    @SerializedName("Contact")
    @Expose
    private Boolean Contact;
    @SerializedName("Name")
    @Expose
    private Boolean Name;
    @SerializedName("Email")
    @Expose
    private Boolean Email;

    public Boolean getContact() {
        return Contact;
    }

    public void setContact(Boolean contact) {
        this.Contact = contact;
    }

    public Boolean getEmail() {
        return Email;
    }

    public void setEmail(Boolean email) {
        this.Email = email;
    }

    public Boolean getName() {
        return Name;
    }

    public void setName(Boolean name) {
        Name = name;
    }
}
