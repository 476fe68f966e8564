/*
 * Gson type token for ApiResponse<ChannelConfirmRes>, used by ApiRequestContinuation indexes 2 and
 * 3.
 */
package api;

import com.welvitra.come.model.ApiResponse;
import com.welvitra.come.model.ChannelConfirmRes;

import com.google.gson.reflect.TypeToken;

public final class ChannelConfirmTypeToken extends TypeToken<ApiResponse<ChannelConfirmRes>> {
}
