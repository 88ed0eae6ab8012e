/*
 * Forwards a tap to a ContactSelectListener with the ContactContent fixed at construction, so each
 * listener instance reports its own contact.
 */
package app.ui.contact;

import android.view.View;

import dk.dalveno.sundhed.model.ContactContent;

public final class ContactClickListener implements View.OnClickListener {

    public final ContactContent contactContent;
    public final ContactSelectListener contactSelectListener;

    public ContactClickListener(ContactSelectListener contactSelectListener, ContactContent contactContent) {
        this.contactSelectListener = contactSelectListener;
        this.contactContent = contactContent;
    }

    @Override
    public final void onClick(View view) {
        ContactSelectListener listener = this.contactSelectListener;
        ContactContent content = this.contactContent;
        // Neither field is checked for null, so a null listener fails only when the view is
        // clicked.
        listener.selectContact(content);
    }
}
