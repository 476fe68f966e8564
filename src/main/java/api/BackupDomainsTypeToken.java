package api;

import com.welvitra.come.model.ApiResponse;
import com.welvitra.come.model.BackupDomains;

import typeref.TypeCapture;

public final class BackupDomainsTypeToken extends TypeCapture<ApiResponse<BackupDomains>> {
}
