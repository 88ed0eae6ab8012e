package app.message.callback

import app.secure.prefs.KeystorePrefs
import com.google.gson.GsonBuilder
import dk.dalveno.sundhed.model.MessageContent
import dk.dalveno.sundhed.model.MessagesInfo
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Stores the fetched messages as JSON in KeystorePrefs, carrying over read state from the
 * in-memory list.
 */
class MessagesCallback(private val viewModel: ProfileViewModel) : Callback<MessagesInfo> {
    /**
     * Failures and unsuccessful responses leave the stored messages unchanged.
     */
    override fun onFailure(call: Call<MessagesInfo>, t: Throwable) {
        n.a.a.a("We got error : + $t")
    }

    override fun onResponse(
        call: Call<MessagesInfo>,
        response: Response<MessagesInfo>
    ) {
        if (response.isSuccessful) {
            var messages = response.body()
            n.a.a.a("Code : " + response.code())
            n.a.a.a(messages.toString())

            // With no cached JSON, the response is stored as is and no read state is merged.
            if (viewModel.getMessagesJson() == null) {
                val jsonString = GsonBuilder().create().toJson(messages)
                val prefs = KeystorePrefs(viewModel.application)
                prefs.messages = jsonString
            } else {
                viewModel.cachedMessages=viewModel.messagesInfo
                // Selected by messageRead, while the copy put into the fresh list is flagged
                // through readStatus.
                val readMessages = viewModel.messagesInfo.msgContent.filter { MessageContent ->
                    MessageContent.messageRead
                }

                if (messages != null) {
                    val msgContent = messages.msgContent
                    // A null body or null list stores nothing.
                    if (msgContent != null) {
                        // Keeps the read status of already read messages in the fresh list
                        for (element in readMessages) {
                            n.a.a.a("element : $element")
                            if (msgContent.map { MessageContent ->
                                    MessageContent.id
                                }.contains(element.id)
                            ) {
                                n.a.a.a("Engaging element")
                                n.a.a.a("Updating message status")
                                // Assumes the parsed list is an ArrayList, which is what Gson
                                // builds for List fields; otherwise the cast throws.
                                val updatedContent = messages?.msgContent as ArrayList<MessageContent>
                                val index = updatedContent.map { MessageContent ->
                                    MessageContent.id
                                }.indexOf(
                                    element.id
                                )
                                n.a.a.a("index : $index")
                                element.readStatus = true
                                // The cached object replaces the server's entry at the same id, so
                                // any newer server fields for that message are lost.
                                updatedContent.set(index, element)
                                messages = MessagesInfo(updatedContent)
                            } else {
                                n.a.a.a("Skipping element")
                            }
                        }

                        var jsonString = GsonBuilder().create().toJson(messages)
                        n.a.a.a("Updated MessageContent : ${messages?.msgContent}")
                        n.a.a.a("JsonString : $jsonString")

                        val prefs = KeystorePrefs(viewModel.application)
                        prefs.messages = jsonString
                    }
                }
            }
            // The unread badge follows the list just fetched
            val fetched = messages
            if (fetched?.msgContent != null) {
                viewModel.messagesInfo = fetched
                viewModel.stringData.i(fetched.msgContent.count { !it.readStatus }.toString())
            }
        } else {
            n.a.a.a("Response is not successful , code : " + response.code())
            n.a.a.a("Response is not successful , code : $response")
        }
    }
}
