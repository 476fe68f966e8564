package factory;

import android.app.Activity;

import app.admin.AdminLinkDialog;

import kotlin.jvm.functions.Function0;

/** Lazy initializers; kind 1 builds MainActivity's admin trigger. */
public final class AdminDialogFactory implements Function0<Object> {
    public final int kind;
    public final Object owner;

    public AdminDialogFactory(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        if (kind == 1) {
            return new AdminLinkDialog((Activity) owner);
        }
        throw new IllegalStateException("AdminDialogFactory kind " + kind);
    }
}
