/*
 * Pairs an authorization code with the state value returned alongside it.
 */
package dk.dalveno.sundhed.model

data class OAuthCodeResponse(
    val code: String,
    val state: String
)
