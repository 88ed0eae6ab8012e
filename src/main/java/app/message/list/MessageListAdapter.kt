/*
 * Shows a list of MessageContent rows. Each row hides its unread indicator when readStatus is true
 * and shows a shortened title, the date reordered with the day first and the subtitle. Each row
 * also gets a MessageClickListener built from the shared callback and that row's item. The
 * messages list is set from outside and read by position.
 */
package app.message.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import dk.dalveno.sundhed.model.MessageContent
import dk.dalveno.sundhed.sund.R
import timber.log.Timber

class MessageListAdapter(private val messageClickListener: MessageClickCallback) : RecyclerView.Adapter<RecyclerView.ViewHolder>(){

    /**
     * Must be assigned before the RecyclerView asks for the item count, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var messages: List<MessageContent>

    /*
             Function to return size of list
        */
    override fun getItemCount() = messages.size


    class MessageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /*
         Inflates the message item layout and returns its view holder
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        MessageViewHolder(LayoutInflater.from(parent.context).inflate(
            R.layout.item_message_list, parent, false))

    /*
          This method is called for binding ViewHolders to data.
      */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as MessageViewHolder).itemView.apply {
            val listItem = messages[position]
            val clickListener = messageClickListener
            if (listItem.readStatus){
                findViewById<ImageView>(R.id.img_message_indicator)!!.visibility = View.GONE
            } else {
                findViewById<ImageView>(R.id.img_message_indicator)!!.visibility = View.VISIBLE
            }
            var titleText = listItem.title
            // Titles longer than 24 characters are cut to 24 plus "...", so a 30-character title
            // shows 27 characters.
            if (titleText != null && titleText.length > 24){
                titleText = titleText.substring(0,24)
                titleText += "..."
                Timber.d("Representation titleText : $titleText")
            }

            findViewById<TextView>(R.id.txt_message_title)!!.text = titleText
            // Only the part before the first space is kept, so a time after the date is dropped;
            // the date needs three slash-separated parts or the indexing below throws.
            val list = listItem.date.split(" ")
            var outputDateStr = ""
            val inputDate: String = list[0]
            Timber.d("inputDate : $inputDate")
            // Reorders the date parts, e.g. yyyy/MM/dd into dd/MM/yyyy (day first)
            val parts = inputDate.split("/")
            // Any parts after the third are ignored, since only indexes 0 to 2 are joined.
            val date = parts[2] + "/" + parts[1] + "/" + parts[0]

            outputDateStr = date.trim()
            Timber.d("outputDate : $outputDateStr")
            findViewById<TextView>(R.id.txt_message_date)!!.text = outputDateStr

            findViewById<TextView>(R.id.txt_message_subtitle)!!.text = listItem.subtitle

            // A new listener on every bind carries this row's item, so a recycled view does not
            // keep the previous row's message.
            setOnClickListener(MessageClickListener(clickListener, listItem))


        }
    }
}
