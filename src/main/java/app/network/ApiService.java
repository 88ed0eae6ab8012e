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

import j.l0;

import java.util.Map;

import m.h0.b_2;
import m.h0.c;
import m.h0.e_2;
import m.h0.f_2;
import m.h0.j_2;
import m.h0.o;
import m.h0.s;
import m.h0.t;
import m.h0.u;

/**
 * One interface serves both hosts; each method works only through the Retrofit instance whose base
 * URL holds its path.
 */
public interface ApiService {
	/**
	 * Exchange and refresh share one endpoint; the grant_type value and the fields sent decide
	 * which flow runs.
	 */
	@o("security/common/v1/oauth2/token") @e_2 m.d<TokenResponse> exchangeAuthCode(@c("grant_type") String grantType, @c("client_id") String clientId, @c("client_secret") String clientSecret, @c("code") String code, @c("redirect_uri") String redirectUri, @c("scope") String scope);

	@o("security/common/v1/oauth2/token") @e_2 m.d<TokenResponse> requestRefreshToken(@c("grant_type") String grantType, @c("client_id") String clientId, @c("client_secret") String clientSecret, @c("refresh_token") String refreshToken, @c("redirect_uri") String redirectUri);

	/**
	 * client_id uses a different parameter annotation from token_type_hint and token.
	 */
	@o("security/common/v1/logout") @e_2 m.d<l0> logout(@t("client_id") String clientId, @c("token_type_hint") String tokenTypeHint, @c("token") String token);

	/**
	 * Register, unregister and fetchMessages share one path and differ only by HTTP method
	 * annotation.
	 */
	@o("glb/notification/device") m.d<l0> registerDevice(@u Map<String, String> queryParams, @j_2 Map<String, String> headers);

	@b_2("glb/notification/device") m.d<l0> unregisterDevice(@j_2 Map<String, String> headers);

	@f_2("glb/notification/device") m.d<MessagesInfo> fetchMessages(@j_2 Map<String, String> headers);

	/**
	 * Content calls take no header map, unlike the device and insurance calls.
	 */
	@f_2("tryg-paaroerende") m.d<ConsentInfo> fetchConsent();

	@f_2("samtykke-tryglaegehotline") m.d<ConsentInfo> fetchConsentHotline();

	@f_2("tryg-laegehotline") m.d<HotlineInfo> fetchHealthHotline();

	@f_2("ixmerex") m.d<IxmeRexInfo> fetchIxmeRex();

	@f_2("kontakt") m.d<ContactInfo> fetchContact();

	@f_2("coverage") m.d<CoverageInfo> fetchCoverage();

	@f_2("coverage-pefo") m.d<CoverageInfo> fetchCoveragePefo();

	@f_2("login-samtykke") m.d<ConsentInfo> fetchLoginConsent();

	@f_2("dk/insurances/health/personalaccident") m.d<NorneRoDetails> fetchPersonalAccident(@j_2 Map<String, String> headers);

	/**
	 * searchKey is substituted into the {searchKey} path segment.
	 */
	@f_2("dk/insurances/health/details/{searchKey}") m.d<HealthInsuranceDetails> fetchHealthInsuranceDetails(@j_2 Map<String, String> headers, @s("searchKey") String searchKey);

	@f_2("healthInsurance/bookableclaims") m.d<ClaimsInfo> fetchBookableClaims(@j_2 Map<String, String> headers);

	@f_2("dk/insurances/health") m.d<HealthInsuranceInfo> fetchHealthInsurance(@j_2 Map<String, String> headers);
}
