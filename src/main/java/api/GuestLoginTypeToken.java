package api;

import com.welvitra.come.model.ApiResponse;
import com.welvitra.come.model.GuestLoginResponse;

import typeref.TypeCapture;

public final class GuestLoginTypeToken extends TypeCapture<ApiResponse<GuestLoginResponse>> {
}
