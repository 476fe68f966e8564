package api;

import com.welvitra.come.model.ApiResponse;

import typeref.TypeCapture;

public final class ApiResponseEmptyTypeToken extends TypeCapture<ApiResponse<Object>> {
}
