/*
 * Keeps one OfflineSite per domain in a shared concurrent map. registerDomains creates the sites
 * lazily from the stored application context, and that context must be assigned before any
 * registration.
 */
package offline;

import com.welvitra.come.BaseApplication;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.internal.Intrinsics;

/**
 * 全局管理所有离线站点。
 */
public abstract class OfflineGlobalManager {

    /** 站点 Map，线程安全 */
    public static final ConcurrentHashMap<String, OfflineSite> sites = new ConcurrentHashMap<>();

    /** Application Context 引用 */
    public static BaseApplication appContext;

    /** 批量注册域名，为尚未注册的域名创建 OfflineSite */
    public static void registerDomains(List<String> domains) {
        // Fails fast when appContext was never assigned. Nothing in this class sets it, so callers
        // must set it first.
        if (appContext == null) {
            throw new IllegalStateException("OfflineGlobalManager has not been initialized.");
        }
        for (String domain : domains) {
            // Domains already in the map are skipped, so a name listed twice, or registered again
            // later, keeps its first OfflineSite and that site's state.
            if (!sites.containsKey(domain)) {
                BaseApplication context = appContext;
                if (context == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("appContext");
                    throw null;
                }
                sites.put(domain, new OfflineSite(context, domain));
            }
        }
    }
}
