package api;

import com.welvitra.come.model.ApiResponse;
import com.welvitra.come.model.ResourceUpgradeRes;

import typeref.TypeCapture;

public final class ResourceUpgradeTypeToken extends TypeCapture<ApiResponse<ResourceUpgradeRes>> {
}
