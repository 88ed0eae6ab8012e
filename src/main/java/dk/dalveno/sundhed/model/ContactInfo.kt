/*
 * Pairs a title with a list of ContactContent entries.
 */
package dk.dalveno.sundhed.model

import androidx.annotation.Keep

@Keep
data class ContactInfo(
   val title: String,
   val content: List<ContactContent>
)
