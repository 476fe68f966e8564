package api;

import com.welvitra.come.model.ApiResponse;
import com.welvitra.come.model.ChannelConfirmRes;

import typeref.TypeCapture;

public final class ChannelConfirmTypeTokenD extends TypeCapture<ApiResponse<ChannelConfirmRes>> {
}
