/*
 * Fills the contact RecyclerView each time the contacts LiveData changes. Every change installs a
 * new LinearLayoutManager and a new ContactAdapter holding the delivered list, both reached
 * through the fragment's current view.
 */
package app.ui.contact;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import dk.dalveno.sundhed.model.ContactContent;
import dk.dalveno.sundhed.sund.R;
import dk.dalveno.sundhed.ui.contact.ContactFragment;

import java.util.List;

public final class ContactsObserver implements Observer {

    public final ContactFragment fragment;

    public ContactsObserver(ContactFragment contactFragment) {
        this.fragment = contactFragment;
    }

    @Override
    public final void onChanged(Object value) {
        ContactFragment contactFragment = this.fragment;
        List<ContactContent> list = (List) value;

        // The fragment's view must exist here; if getView() is null, the cast yields null and
        // setLayoutManager throws.
        View view = contactFragment.getView();
        ((RecyclerView) (view == null ? null : view.findViewById(R.id.recycler_vw_contacts))).setLayoutManager(new LinearLayoutManager(contactFragment.getContext()));
        ContactAdapter adapter = new ContactAdapter(contactFragment.self);
        // The list is assigned directly, not copied, so the adapter holds exactly what the
        // LiveData delivered, null included.
        adapter.contacts = list;
        adapter.notifyDataSetChanged();
        View contentView = contactFragment.getView();
        ((RecyclerView) (contentView != null ? contentView.findViewById(R.id.recycler_vw_contacts) : null)).setAdapter(adapter);
    }
}
