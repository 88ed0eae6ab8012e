/*
 * Holds a token endpoint's JSON reply, with each snake_case key mapped to a property by Gson's
 * SerializedName annotations.
 */
package dk.dalveno.sundhed.model

import com.google.gson.annotations.SerializedName

/**
 * Gson reads the three Int fields as JSON numbers, so a fractional or out-of-range value in those
 * keys fails parsing.
 */
data class TokenResponse(
    @SerializedName("token_type") val tokenType: String,
    @SerializedName("access_token") val accessToken: String,
    @SerializedName("expires_in") val expiresIn: Int,
    @SerializedName("consented_on") val consentedOn: Int,
    @SerializedName("scope") val scope: String,
    @SerializedName("refresh_token") val refreshToken: String,
    @SerializedName("refresh_token_expires_in") val refreshTokenExpiresIn: Int,
    @SerializedName("id_token") val idToken: String
)
