/*
 * Callback that receives the ContactContent of the contact the user selected.
 */
package app.ui.contact;

import dk.dalveno.sundhed.model.ContactContent;

public interface ContactSelectListener {
    void selectContact(ContactContent contactContent);
}
