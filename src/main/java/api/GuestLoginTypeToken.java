/*
 * Gson type token for ApiResponse<GuestLoginResponse>, used by ApiRequestContinuation for
 * callIndex 1.
 */
package api;

import com.welvitra.come.model.ApiResponse;
import com.welvitra.come.model.GuestLoginResponse;

import com.google.gson.reflect.TypeToken;

public final class GuestLoginTypeToken extends TypeToken<ApiResponse<GuestLoginResponse>> {
}
