package api;

import com.welvitra.come.model.ApiResponse;

import com.google.gson.reflect.TypeToken;

public final class ApiResponseEmptyTypeToken extends TypeToken<ApiResponse<Object>> {
}
