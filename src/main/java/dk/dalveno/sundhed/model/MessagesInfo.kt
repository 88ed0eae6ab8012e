/*
 * Wraps a replaceable list of MessageContent items in one object.
 */
package dk.dalveno.sundhed.model

data class MessagesInfo(
    var msgContent: List<MessageContent>
)
