package dk.dalveno.sundhed.model

/**
 * Kept as a String; converting it to a number would drop leading zeros.
 */
data class InsuredOrPolicyHolder(
    val firstName: String,
    val lastName: String,
    val civilRegistrationNumber: String
) {
    // The policy responses are logged whole; the person's name and CPR number stay out of the log.
    override fun toString() = "InsuredOrPolicyHolder(***)"
}
