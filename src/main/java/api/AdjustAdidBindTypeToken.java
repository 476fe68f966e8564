package api;

import com.welvitra.come.model.AdjustAdidBindRes;
import com.welvitra.come.model.ApiResponse;

import typeref.TypeCapture;

public final class AdjustAdidBindTypeToken extends TypeCapture<ApiResponse<AdjustAdidBindRes>> {
}
