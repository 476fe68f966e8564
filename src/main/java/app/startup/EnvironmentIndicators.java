package app.startup;

import java.util.Arrays;
import java.util.List;

/**
 * Well-known indicators of rooted, hooked, emulated or modified environments, read by
 * DeviceIntegrityProbe's environment signal collection.
 */
public final class EnvironmentIndicators {

    /** Library names that hooking frameworks map into the process (/proc/self/maps). */
    public static final List<String> hookMapKeywords = Arrays.asList(
            "frida", "gadget", "gum-js", "xposed", "lsposed", "edxposed", "substrate", "riru", "zygisk",
            "sandhook", "yahfa", "libpine", "dobby");

    /** Default frida-server ports on localhost. */
    public static final List<String> fridaPorts = Arrays.asList("27042", "27043");

    /** Root managers and su apps. */
    public static final List<String> rootPackages = Arrays.asList(
            "com.topjohnwu.magisk", "io.github.vvb2060.magisk", "io.github.huskydg.magisk",
            "me.weishu.kernelsu", "me.bmax.apatch", "eu.chainfire.supersu", "com.koushikdutta.superuser",
            "com.noshufou.android.su", "com.noshufou.android.su.elite", "com.thirdparty.superuser",
            "com.yellowes.su", "com.kingroot.kinguser", "com.kingo.root", "com.smedialink.oneclickroot",
            "com.zhiqupk.root.global", "com.alephzain.framaroot");

    /** su binaries and root manager files. */
    public static final List<String> rootPaths = Arrays.asList(
            "/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/su", "/su/bin/su", "/system/bin/.ext/.su",
            "/system/usr/we-need-root/su-backup", "/system/xbin/daemonsu", "/data/local/su", "/data/local/bin/su",
            "/data/local/xbin/su", "/system/sd/xbin/su", "/system/bin/failsafe/su", "/cache/su", "/data/su",
            "/dev/su", "/system/app/Superuser.apk", "/system/app/SuperSU.apk", "/sbin/.magisk", "/data/adb/magisk",
            "/data/adb/magisk.db", "/data/adb/ksu", "/data/adb/ksud", "/data/adb/ap", "/data/adb/modules");

    /** Verified boot and OEM unlock properties (orange / unlocked state). */
    public static final List<String> bootloaderProperties = Arrays.asList(
            "ro.boot.verifiedbootstate", "ro.boot.vbmeta.device_state", "vendor.boot.verifiedbootstate",
            "vendor.boot.vbmeta.device_state", "ro.boot.veritymode", "sys.oem_unlock_allowed");

    /** Mount entries left by Magisk, KernelSU and APatch. */
    public static final List<String> rootMountKeywords = Arrays.asList(
            "magisk", "/sbin/.magisk", "/debug_ramdisk", "core/mirror", "core/img", "kernelsu", "/data/adb/modules",
            "apatch");

    /** Device nodes and files of QEMU, Genymotion, Nox, BlueStacks and other emulators. */
    public static final List<String> emulatorFiles = Arrays.asList(
            "/dev/socket/qemud", "/dev/qemu_pipe", "/dev/goldfish_pipe", "/sys/qemu_trace",
            "/system/lib/libc_malloc_debug_qemu.so", "/system/bin/qemu-props", "/system/bin/qemud",
            "/system/lib/vboxguest.ko", "/system/lib/vboxsf.ko", "/fstab.vbox86", "/init.vbox86.rc",
            "/ueventd.vbox86.rc", "/fstab.andy", "/ueventd.andy.rc", "/fstab.nox", "/init.nox.rc",
            "/ueventd.nox.rc", "/system/bin/nox-prop", "/system/bin/nox-vbox-sf", "/system/lib/libnoxspeedup.so",
            "/system/bin/ttVM-prop", "/system/bin/droid4x-prop", "/system/lib/libdroid4x.so",
            "/system/bin/microvirt-prop", "/system/bin/microvirtd", "/data/.bluestacks.prop",
            "/system/bin/bstfolder", "/ueventd.android_x86.rc", "/x86.prop", "/fstab.ranchu", "/init.ranchu.rc",
            "/ueventd.ranchu.rc", "/fstab.goldfish", "/init.goldfish.rc", "/ueventd.goldfish.rc");

    /** QEMU and emulator system properties. */
    public static final List<String> qemuProperties = Arrays.asList(
            "ro.kernel.qemu", "ro.boot.qemu", "ro.kernel.qemu.gles", "ro.kernel.qemu.avd_name", "qemu.hw.mainkeys",
            "qemu.sf.fake_camera", "qemu.sf.lcd_density", "qemu.gles", "init.svc.qemud", "init.svc.qemu-props",
            "init.svc.goldfish-logcat", "init.svc.goldfish-setup", "ro.boot.qemu.avd_name", "ro.genymotion.version",
            "ro.bluestacks.version", "ro.noxplayer.version");

    /** Shared folder mounts of VirtualBox-based and QEMU emulators. */
    public static final List<String> emulatorMounts = Arrays.asList(
            "vboxsf", "/mnt/shared", "/mnt/windows", "/dev/block/vda", "virtiofs", "goldfish");

    /** Xposed, EdXposed and LSPosed files. */
    public static final List<String> xposedPaths = Arrays.asList(
            "/system/framework/XposedBridge.jar", "/system/bin/app_process32_xposed",
            "/system/bin/app_process64_xposed", "/system/lib/libxposed_art.so", "/system/lib64/libxposed_art.so",
            "/system/xposed.prop", "/data/adb/lspd", "/data/adb/modules/zygisk_lsposed",
            "/data/adb/modules/riru_lsposed", "/data/adb/modules/riru_edxposed", "/data/adb/riru",
            "/data/misc/riru", "/data/data/de.robv.android.xposed.installer",
            "/data/data/org.meowcat.edxposed.manager", "/data/data/org.lsposed.manager");

    /** Files left by Shizuku's starter. */
    public static final List<String> shizukuPaths = Arrays.asList(
            "/data/local/tmp/shizuku", "/data/local/tmp/shizuku_starter", "/data/user_de/0/moe.shizuku.privileged.api",
            "/data/data/moe.shizuku.privileged.api");

    /** LineageOS build properties. */
    public static final List<String> lineageProperties = Arrays.asList(
            "ro.lineage.version", "ro.lineage.build.version", "ro.lineage.display.version", "ro.lineage.releasetype",
            "ro.lineage.device", "ro.modversion", "ro.build.display.id", "ro.build.flavor");

    /** LineageOS platform files. */
    public static final List<String> lineageFiles = Arrays.asList(
            "/system/framework/org.lineageos.platform.jar", "/system/framework/org.lineageos.platform-res.apk",
            "/system/etc/permissions/org.lineageos.platform.xml", "/system/priv-app/LineageParts",
            "/system/priv-app/LineageSettingsProvider");

    private EnvironmentIndicators() {
    }
}
