/*
 * Shows a list of ContactContent rows inflated from item_contact_list, each with its title, its
 * text with HTML stripped, and its trimmed phone number. Tapping the phone number passes that
 * row's contact to the ContactSelectListener given to the constructor.
 */
package app.ui.contact

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.text.TextHelper
import dk.dalveno.sundhed.model.ContactContent
import dk.dalveno.sundhed.sund.R
import android.widget.TextView

class ContactAdapter(contactClickListener: ContactSelectListener) : RecyclerView.Adapter<ContactAdapter.ContactViewHolder>() {

    /**
     * Must be assigned before the RecyclerView asks for the item count, because reading a lateinit
     * property too early throws UninitializedPropertyAccessException.
     */
    lateinit var contacts: List<ContactContent>
    private val clickListener = contactClickListener
    class ContactViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun getItemCount(): Int = contacts.size

    /**
     * Holds the content from the moment of binding, so a tap reports the contact the row was
     * showing, not a later lookup by position.
     */
    private class ContactClickListener(contactClickListener: ContactSelectListener, content: ContactContent) :
        View.OnClickListener {
        val clickListener = contactClickListener
        val content = content
        override fun onClick(v: View) {
            clickListener.selectContact(this.content)
        }
    }

    override fun onBindViewHolder(holder: ContactViewHolder, position: Int) {
        val contentList = contacts[position]
        val clickListener = clickListener
        holder.itemView.findViewById<TextView>(R.id.txt_title)!!.text = contentList.field_title
        holder.itemView.findViewById<TextView>(R.id.txt_text)!!.text = TextHelper.stripHtml(contentList.field_content)
        holder.itemView.findViewById<TextView>(R.id.txt_phone_number)!!.text = contentList.field_phone_number.trim()
        // Each rebind of a recycled holder replaces the earlier listener with one for the new
        // contact.
        holder.itemView.findViewById<TextView>(R.id.txt_phone_number)!!.setOnClickListener(ContactClickListener(clickListener, contentList))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) : ContactViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val view = layoutInflater.inflate(R.layout.item_contact_list, parent, false)
        return ContactViewHolder(view)
    }

}
