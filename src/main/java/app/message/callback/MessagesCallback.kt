/*
 * Handles the reply to a messages request. A successful body is saved as JSON in KeystorePrefs.
 * When its list is present, it also becomes the view model's messagesInfo, and the unread count is
 * recomputed from it. When the view model already holds stored messages JSON, each message read in
 * the previous list replaces the entry with the same id in the fresh list before saving, so read
 * marks survive a refresh. Failures and unsuccessful codes are only logged and leave the view
 * model and stored JSON unchanged.
 */
package app.message.callback

import app.secure.prefs.KeystorePrefs
import com.google.gson.GsonBuilder
import dk.dalveno.sundhed.model.MessageContent
import dk.dalveno.sundhed.model.MessagesInfo
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

class MessagesCallback(private val viewModel: ProfileViewModel) : Callback<MessagesInfo> {
    override fun onFailure(call: Call<MessagesInfo>, t: Throwable) {
        Timber.d("We got error : + $t")
    }

    override fun onResponse(
        call: Call<MessagesInfo>,
        response: Response<MessagesInfo>
    ) {
        if (response.isSuccessful) {
            var messages = response.body()
            Timber.d("Code : " + response.code())
            Timber.d(messages.toString())

            // With no stored JSON, the body is stored as received, without any merging.
            if (viewModel.getMessagesJson() == null) {
                val jsonString = GsonBuilder().create().toJson(messages)
                val prefs = KeystorePrefs(viewModel.application)
                prefs.messages = jsonString
            } else {
                // The previous list is kept in cachedMessages before the merge, and its read
                // messages are picked by messageRead.
                viewModel.cachedMessages=viewModel.messagesInfo
                val readMessages = viewModel.messagesInfo.msgContent.filter { message ->
                    message.messageRead
                }

                if (messages != null) {
                    val msgContent = messages.msgContent
                    if (msgContent != null) {
                        // Keeps the read status of already read messages in the fresh list
                        for (element in readMessages) {
                            Timber.d("element : $element")
                            if (msgContent.map { message ->
                                    message.id
                                }.contains(element.id)
                            ) {
                                Timber.d("Engaging element")
                                Timber.d("Updating message status")
                                // The fresh list is changed in place, so it must be an ArrayList
                                // at runtime or this cast throws.
                                val updatedContent = messages?.msgContent as ArrayList<MessageContent>
                                val index = updatedContent.map { message ->
                                    message.id
                                }.indexOf(
                                    element.id
                                )
                                Timber.d("index : $index")
                                element.readStatus = true
                                // The previous message object, now with readStatus true, replaces
                                // the fresh one; for example, a read id 7 found at index 2 puts
                                // the old item at index 2.
                                updatedContent.set(index, element)
                                messages = MessagesInfo(updatedContent)
                            } else {
                                Timber.d("Skipping element")
                            }
                        }

                        var jsonString = GsonBuilder().create().toJson(messages)
                        Timber.d("Updated MessageContent : ${messages?.msgContent}")
                        Timber.d("JsonString : $jsonString")

                        val prefs = KeystorePrefs(viewModel.application)
                        prefs.messages = jsonString
                    }
                }
            }
            // The unread badge follows the list just fetched
            val fetched = messages
            // A null body or list leaves the previous messagesInfo and unread count as they were.
            if (fetched?.msgContent != null) {
                viewModel.messagesInfo = fetched
                viewModel.unreadCountData.value = fetched.msgContent.count { !it.readStatus }.toString()
            }
        } else {
            Timber.d("Response is not successful , code : " + response.code())
            Timber.d("Response is not successful , code : $response")
        }
    }
}
