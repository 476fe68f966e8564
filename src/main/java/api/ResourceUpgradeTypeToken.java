/*
 * Gson type token for ApiResponse<ResourceUpgradeRes>, used by ApiRequestContinuation for
 * callIndex 5.
 */
package api;

import com.welvitra.come.model.ApiResponse;
import com.welvitra.come.model.ResourceUpgradeRes;

import com.google.gson.reflect.TypeToken;

public final class ResourceUpgradeTypeToken extends TypeToken<ApiResponse<ResourceUpgradeRes>> {
}
