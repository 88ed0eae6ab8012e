/*
 * Immutable record of token type, access token, expiry, consent value and scope.
 */
package dk.dalveno.sundhed.model

data class SundhedAccessToken(
    val token_type: String,
    val access_token: String,
    val expires_in: Long,
    val consented_on: Int,
    val scope: String
)
