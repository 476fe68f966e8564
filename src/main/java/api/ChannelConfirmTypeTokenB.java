package api;

import com.welvitra.come.model.ApiResponse;
import com.welvitra.come.model.ChannelConfirmRes;

import typeref.TypeCapture;

public final class ChannelConfirmTypeTokenB extends TypeCapture<ApiResponse<ChannelConfirmRes>> {
}
