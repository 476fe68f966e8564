/*
 * Gson type token for ApiResponse wrapping AdjustAdidBindRes, keeping the generic argument at
 * runtime.
 */
package api;

import com.welvitra.come.model.AdjustAdidBindRes;
import com.welvitra.come.model.ApiResponse;

import com.google.gson.reflect.TypeToken;

public final class AdjustAdidBindTypeToken extends TypeToken<ApiResponse<AdjustAdidBindRes>> {
}
