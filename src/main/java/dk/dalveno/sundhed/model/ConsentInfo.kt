package dk.dalveno.sundhed.model

/**
 * A titled group of consent entries.
 */
data class ConsentInfo (
        val title: String,
        val content: List<ConsentContent>
)
