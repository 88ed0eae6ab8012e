/*
 * Declares the app's HTTP endpoints for Retrofit, which turns each method into a Call against the
 * base URL of the Retrofit instance that created the service. Nothing is sent until the caller
 * executes or enqueues the Call, and both Retrofit instances in NetworkModule convert JSON bodies
 * to the model types with Gson. Token calls post form fields, while insurance and notification
 * calls take their headers on each call as a map.
 */
package app.network;

import dk.dalveno.sundhed.model.ClaimsInfo;
import dk.dalveno.sundhed.model.ConsentInfo;
import dk.dalveno.sundhed.model.ContactInfo;
import dk.dalveno.sundhed.model.CoverageInfo;
import dk.dalveno.sundhed.model.HealthInsuranceDetails;
import dk.dalveno.sundhed.model.HealthInsuranceInfo;
import dk.dalveno.sundhed.model.HotlineInfo;
import dk.dalveno.sundhed.model.MessagesInfo;
import dk.dalveno.sundhed.model.NorneRoDetails;
import dk.dalveno.sundhed.model.IxmeRexInfo;
import dk.dalveno.sundhed.model.TokenResponse;

import okhttp3.ResponseBody;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface ApiService {
	/**
	 * Authorization-code exchange: grant_type, the client credentials, the code, the redirect URI
	 * and the scope all go as form fields in the POST body.
	 */
	@POST("security/common/v1/oauth2/token") @FormUrlEncoded Call<TokenResponse> exchangeAuthCode(@Field("grant_type") String grantType, @Field("client_id") String clientId, @Field("client_secret") String clientSecret, @Field("code") String code, @Field("redirect_uri") String redirectUri, @Field("scope") String scope);

	/**
	 * Shares the token path with exchangeAuthCode. The grant_type value and a refresh_token field
	 * in place of code and scope tell the two requests apart.
	 */
	@POST("security/common/v1/oauth2/token") @FormUrlEncoded Call<TokenResponse> requestRefreshToken(@Field("grant_type") String grantType, @Field("client_id") String clientId, @Field("client_secret") String clientSecret, @Field("refresh_token") String refreshToken, @Field("redirect_uri") String redirectUri);

	/**
	 * client_id goes in the query string, while the token and its type hint go in the form body of
	 * the same POST.
	 */
	@POST("security/common/v1/logout") @FormUrlEncoded Call<ResponseBody> revokeToken(@Query("client_id") String clientId, @Field("token_type_hint") String tokenTypeHint, @Field("token") String token);

	/**
	 * Register, unregister and getMessages share one path and differ only by HTTP method
	 * annotation.
	 */
	@POST("glb/notification/device") Call<ResponseBody> registerDevice(@QueryMap Map<String, String> queryParams, @HeaderMap Map<String, String> headers);

	/**
	 * Sends only the given headers, with no body or query values.
	 */
	@DELETE("glb/notification/device") Call<ResponseBody> deleteDeviceToken(@HeaderMap Map<String, String> headers);

	@GET("glb/notification/device") Call<MessagesInfo> getMessages(@HeaderMap Map<String, String> headers);

	/**
	 * These content GETs take no headers or parameters. Each path resolves relative to the base
	 * URL, so it must not start with a slash, or the base's path segments would be dropped.
	 */
	@GET("tryg-paaroerende") Call<ConsentInfo> fetchConsent();

	@GET("samtykke-tryglaegehotline") Call<ConsentInfo> getWebHotlineConsentInfo();

	@GET("tryg-laegehotline") Call<HotlineInfo> getWebHotlineInfo();

	@GET("ixmerex") Call<IxmeRexInfo> getIxmeRexInfo();

	@GET("kontakt") Call<ContactInfo> getContactInfo();

	@GET("coverage") Call<CoverageInfo> getCoverageInfo();

	@GET("coverage-pefo") Call<CoverageInfo> getPersonalCoverageInfo();

	@GET("login-samtykke") Call<ConsentInfo> getWebAppConsentInfo();

	@GET("dk/insurances/health/personalaccident") Call<NorneRoDetails> getNorneRoDetails(@HeaderMap Map<String, String> headers);

	/**
	 * searchKey is substituted into the path and URL-encoded by Retrofit, so a slash inside it
	 * does not create a new path segment.
	 */
	@GET("dk/insurances/health/details/{searchKey}") Call<HealthInsuranceDetails> getWebInsuranceDetails(@HeaderMap Map<String, String> headers, @Path("searchKey") String searchKey);

	@GET("healthInsurance/bookableclaims") Call<ClaimsInfo> getClaimsInfo(@HeaderMap Map<String, String> headers);

	@GET("dk/insurances/health") Call<HealthInsuranceInfo> getInsuranceInfo(@HeaderMap Map<String, String> headers);
}
