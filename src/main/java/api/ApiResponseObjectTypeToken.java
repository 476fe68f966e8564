package api;

import com.welvitra.come.model.ApiResponse;

import typeref.TypeCapture;

public final class ApiResponseObjectTypeToken extends TypeCapture<ApiResponse<Object>> {
}
